/*
 * Wraps a raw native pointer in a long so Java can pass it around opaquely; getCPtr maps a null
 * wrapper to 0.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_DMapVector2f_p_void__void {
  public transient long swigCPtr; 
  public SWIGTYPE_p_f_DMapVector2f_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_DMapVector2f_p_void__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_DMapVector2f_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
