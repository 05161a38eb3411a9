/*
 * Opaque native pointer holder; it has no delete, so it never frees memory, and it ignores
 * futureUse.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_DMapVector4ub {
  public transient long swigCPtr;

  public SWIGTYPE_p_DMapVector4ub(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_DMapVector4ub() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_DMapVector4ub obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
