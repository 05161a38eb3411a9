/*
 * Native cell holding one unsigned char pointer: the no-argument constructor allocates an owned
 * cell, assign stores a pointer into it, value reads it back, and cast exposes the cell's own
 * address for calls that expect a pointer to a pointer. Wrappers returned by frompointer, value
 * and cast never own their memory.
 */
package com.didi.llb_tts_sdk.jni;

public class ng_char_pp {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public ng_char_pp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ng_char_pp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(ng_char_pp obj) {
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
        LLabTTSJNI.delete_ng_char_pp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ng_char_pp() {
    this(LLabTTSJNI.new_ng_char_pp(), true);
  }

  /**
   * A stored pointer of 0 comes back as null rather than as a wrapper around address 0.
   */
  public SWIGTYPE_p_unsigned_char value() {
    long cPtr = LLabTTSJNI.ng_char_pp_value(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public SWIGTYPE_p_p_unsigned_char cast() {
    long cPtr = LLabTTSJNI.ng_char_pp_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_unsigned_char(cPtr, false);
  }

  public static ng_char_pp frompointer(SWIGTYPE_p_p_unsigned_char t) {
    long cPtr = LLabTTSJNI.ng_char_pp_frompointer(SWIGTYPE_p_p_unsigned_char.getCPtr(t));
    return (cPtr == 0) ? null : new ng_char_pp(cPtr, false);
  }

  /**
   * Stores value's address, or 0 when value is null.
   */
  public void assign(SWIGTYPE_p_unsigned_char value) {
    LLabTTSJNI.ng_char_pp_assign(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

}
