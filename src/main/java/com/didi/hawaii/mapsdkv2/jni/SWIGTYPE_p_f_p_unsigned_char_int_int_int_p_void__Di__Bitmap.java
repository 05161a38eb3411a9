/*
 * Holds a native address as a long with no ownership; getCPtr returns 0 for a null wrapper.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_p_unsigned_char_int_int_int_p_void__Di__Bitmap {
  public transient long swigCPtr; 
  /**
   * Only cPtr is kept; the second argument has no effect.
   */
  public SWIGTYPE_p_f_p_unsigned_char_int_int_int_p_void__Di__Bitmap(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_p_unsigned_char_int_int_int_p_void__Di__Bitmap() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_p_unsigned_char_int_int_int_p_void__Di__Bitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
