/*
 * Keeps a native address in a public long and hands it back through getCPtr.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_p_DDTextBitmap_p_unsigned_short_int_int_bool_float_p_void__void {
  public transient long swigCPtr; 
  public SWIGTYPE_p_f_p_DDTextBitmap_p_unsigned_short_int_int_bool_float_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_p_DDTextBitmap_p_unsigned_short_int_int_bool_float_p_void__void() {
    swigCPtr = 0;
  }

  /**
   * A null wrapper maps to 0 instead of throwing a NullPointerException, so callers can pass null
   * straight through.
   */
  public static long getCPtr(SWIGTYPE_p_f_p_DDTextBitmap_p_unsigned_short_int_int_bool_float_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
