/*
 * Opaque holder for a native pointer stored as a long, with no memory management.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_p_q_const__char_int_p_float_p_float_p_float_p_void__p_DDBitmap {
  public transient long swigCPtr; 
  public SWIGTYPE_p_f_p_q_const__char_int_p_float_p_float_p_float_p_void__p_DDBitmap(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Default construction gives a wrapper around 0, which getCPtr cannot tell apart from a null
   * argument.
   */
  public SWIGTYPE_p_f_p_q_const__char_int_p_float_p_float_p_float_p_void__p_DDBitmap() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_p_q_const__char_int_p_float_p_float_p_float_p_void__p_DDBitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
