/*
 * Gives index-based access to a native array of link-attribute records. The array is either
 * allocated by the int constructor, which makes it owning, or laid over an existing record's
 * address by frompointer without taking ownership. cast goes the other way, returning the array's
 * address as a non-owning record wrapper.
 */
package com.didi.hawiinav.swig;

public class RGReasonForUnreasonableLinkAttrArray {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public RGReasonForUnreasonableLinkAttrArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RGReasonForUnreasonableLinkAttrArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only arrays from the int constructor own their memory; views from frompointer are dropped
      // without a free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swig_hawiinav_didiJNI.delete_RGReasonForUnreasonableLinkAttrArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public static RGReasonForUnreasonableLinkAttrArray frompointer(RGReasonForUnreasonableLinkAttr t) {
    // The record's address is reused as the array start; a null t is passed as 0 and yields a null
    // result.
    long cPtr = swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttrArray_frompointer(RGReasonForUnreasonableLinkAttr.getCPtr(t), t);
    return (cPtr == 0) ? null : new RGReasonForUnreasonableLinkAttrArray(cPtr, false);
  }
  
  public RGReasonForUnreasonableLinkAttr getitem(int index) {
    // Unlike the other accessors, this wraps the result with ownership true, so the returned
    // object frees its native pointer on its own when deleted or finalized.
    return new RGReasonForUnreasonableLinkAttr(swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttrArray_getitem(swigCPtr, this, index), true);
  }
  
  public void setitem(int index, RGReasonForUnreasonableLinkAttr value) {
    // The element is located by index and filled from value's native record, with address 0 for
    // null.
    swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttrArray_setitem(swigCPtr, this, index, RGReasonForUnreasonableLinkAttr.getCPtr(value), value);
  }
  
  public RGReasonForUnreasonableLinkAttr cast() {
    long cPtr = swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttrArray_cast(swigCPtr, this);
    // The returned record shares the array's memory and is non-owning, so it must not outlive this
    // array.
    return (cPtr == 0) ? null : new RGReasonForUnreasonableLinkAttr(cPtr, false);
  }
  
  public RGReasonForUnreasonableLinkAttrArray(int nelements) {
    // The nelements value is passed to the native allocation, and the result is owned by this
    // wrapper.
    this(swig_hawiinav_didiJNI.new_RGReasonForUnreasonableLinkAttrArray(nelements), true);
  }
  
}
