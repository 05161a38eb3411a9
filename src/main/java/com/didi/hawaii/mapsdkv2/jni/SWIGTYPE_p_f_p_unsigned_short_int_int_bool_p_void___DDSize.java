/*
 * Opaque long wrapper for a native pointer; the no-argument constructor and a null argument to
 * getCPtr both give 0.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SWIGTYPE_p_f_p_unsigned_short_int_int_bool_p_void___DDSize {
  public transient long swigCPtr; 
  public SWIGTYPE_p_f_p_unsigned_short_int_int_bool_p_void___DDSize(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_p_unsigned_short_int_int_bool_p_void___DDSize() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_p_unsigned_short_int_int_bool_p_void___DDSize obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
