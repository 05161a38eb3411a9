/*
 * Opaque holder for the address of an unsigned char pointer; it never frees anything, so
 * swigRelease just returns the address, or 0 for null.
 */
package com.didi.llb_tts_sdk.jni;

public class SWIGTYPE_p_p_unsigned_char {
  public transient long swigCPtr;

  public SWIGTYPE_p_p_unsigned_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_p_unsigned_char() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(SWIGTYPE_p_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
