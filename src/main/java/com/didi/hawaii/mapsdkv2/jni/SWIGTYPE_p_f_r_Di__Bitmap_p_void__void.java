/*
 * Wraps a native pointer value in a long and exposes it through getCPtr, which yields 0 for null.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_r_Di__Bitmap_p_void__void {
  public transient long swigCPtr; 
  public SWIGTYPE_p_f_r_Di__Bitmap_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_r_Di__Bitmap_p_void__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_r_Di__Bitmap_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
