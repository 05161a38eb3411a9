/*
 * Holds an opaque native pointer as a long; the no-argument constructor leaves it 0, and getCPtr
 * returns 0 for null.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_bool_p_void__void {
  public transient long swigCPtr; 
  public SWIGTYPE_p_f_bool_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_bool_p_void__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_bool_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
