/*
 * Opaque holder for an unsigned char address with no ownership; futureUse is ignored, and the
 * no-argument constructor holds address 0.
 */
package com.didi.llb_tts_sdk.jni;

public class SWIGTYPE_p_unsigned_char {
  public transient long swigCPtr;

  public SWIGTYPE_p_unsigned_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_unsigned_char() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(SWIGTYPE_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
