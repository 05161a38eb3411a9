/*
 * Carries a native pointer value as a plain long, with no ownership flag and no cleanup, so
 * nothing here ever frees it.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_char32_t_int_r_float_p_void__Di__Bitmap {
  public transient long swigCPtr; 
  /**
   * The boolean parameter is ignored; only cPtr is stored.
   */
  public SWIGTYPE_p_f_char32_t_int_r_float_p_void__Di__Bitmap(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_char32_t_int_r_float_p_void__Di__Bitmap() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_char32_t_int_r_float_p_void__Di__Bitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
