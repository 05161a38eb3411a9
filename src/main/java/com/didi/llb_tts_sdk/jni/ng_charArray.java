/*
 * Same unsigned char array wrapper as CharArray, backed by its own ng_charArray native calls and
 * following identical ownership rules: only arrays built by the nelements constructor are owned,
 * and they are freed at most once.
 */
package com.didi.llb_tts_sdk.jni;

public class ng_charArray {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public ng_charArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ng_charArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws if not owned; otherwise the returned address becomes the caller's to free, since delete
   * then only zeroes it.
   */
  public static long swigRelease(ng_charArray obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LLabTTSJNI.delete_ng_charArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ng_charArray(long nelements) {
    this(LLabTTSJNI.new_ng_charArray(nelements), true);
  }

  public short getitem(long index) {
    return LLabTTSJNI.ng_charArray_getitem(swigCPtr, this, index);
  }

  public void setitem(long index, short value) {
    LLabTTSJNI.ng_charArray_setitem(swigCPtr, this, index, value);
  }

  public SWIGTYPE_p_unsigned_char cast() {
    long cPtr = LLabTTSJNI.ng_charArray_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  /**
   * Wraps an existing buffer without ownership, so deleting the result never frees it; a native
   * result of 0 gives null.
   */
  public static ng_charArray frompointer(SWIGTYPE_p_unsigned_char t) {
    long cPtr = LLabTTSJNI.ng_charArray_frompointer(SWIGTYPE_p_unsigned_char.getCPtr(t));
    return (cPtr == 0) ? null : new ng_charArray(cPtr, false);
  }

}
