/*
 * Wraps a native unsigned char array that Java reads and writes one element at a time through
 * LLabTTSJNI calls. Each instance keeps a raw address plus an ownership flag; delete, finalize and
 * swigRelease each clear the flag before the address is zeroed, so owned memory is freed at most
 * once.
 */
package com.didi.llb_tts_sdk.jni;

public class CharArray {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public CharArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CharArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(CharArray obj) {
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
        LLabTTSJNI.delete_CharArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CharArray(long nelements) {
    this(LLabTTSJNI.new_CharArray(nelements), true);
  }

  /**
   * Returns short so an unsigned byte keeps its range, e.g. 200 stays 200 rather than the -56 a
   * Java byte would give.
   */
  public short getitem(long index) {
    return LLabTTSJNI.CharArray_getitem(swigCPtr, this, index);
  }

  public void setitem(long index, short value) {
    LLabTTSJNI.CharArray_setitem(swigCPtr, this, index, value);
  }

  public SWIGTYPE_p_unsigned_char cast() {
    long cPtr = LLabTTSJNI.CharArray_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public static CharArray frompointer(SWIGTYPE_p_unsigned_char t) {
    long cPtr = LLabTTSJNI.CharArray_frompointer(SWIGTYPE_p_unsigned_char.getCPtr(t));
    return (cPtr == 0) ? null : new CharArray(cPtr, false);
  }

}
