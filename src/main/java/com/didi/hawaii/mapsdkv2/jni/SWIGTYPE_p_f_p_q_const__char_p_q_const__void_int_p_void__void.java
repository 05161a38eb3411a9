/*
 * Stores a native pointer as a long for passing across JNI; getCPtr turns null into 0.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_p_q_const__char_p_q_const__void_int_p_void__void {
  /**
   * Marked transient so Java serialization never writes the raw address.
   */
  public transient long swigCPtr; 
  public SWIGTYPE_p_f_p_q_const__char_p_q_const__void_int_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_p_q_const__char_p_q_const__void_int_p_void__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_p_q_const__char_p_q_const__void_int_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
