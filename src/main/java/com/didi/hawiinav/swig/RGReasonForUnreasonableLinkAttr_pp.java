/*
 * Wraps a native cell that holds one pointer to a link-attribute record, so native code can pass a
 * record out through a pointer-to-pointer. value reads the stored pointer and assign writes it.
 * cast exposes the cell's own address as an opaque pointer-to-pointer type, and frompointer wraps
 * such an address without taking ownership.
 */
package com.didi.hawiinav.swig;

public class RGReasonForUnreasonableLinkAttr_pp {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public RGReasonForUnreasonableLinkAttr_pp(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RGReasonForUnreasonableLinkAttr_pp obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only a cell from the no-argument constructor is owned; freeing it never frees the record
      // it points to, since only the cell's address is passed.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swig_hawiinav_didiJNI.delete_RGReasonForUnreasonableLinkAttr_pp(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public static RGReasonForUnreasonableLinkAttr_pp frompointer(SWIGTYPE_p_p__RGReasonForUnreasonableLinkAttr t) {
    // No ownership is taken over the wrapped address, and address 0 yields null.
    long cPtr = swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_pp_frompointer(SWIGTYPE_p_p__RGReasonForUnreasonableLinkAttr.getCPtr(t));
    return (cPtr == 0) ? null : new RGReasonForUnreasonableLinkAttr_pp(cPtr, false);
  }
  
  public RGReasonForUnreasonableLinkAttr value() {
    long cPtr = swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_pp_value(swigCPtr, this);
    // The stored record is wrapped non-owning, so deleting it frees nothing; a stored 0 gives
    // null.
    return (cPtr == 0) ? null : new RGReasonForUnreasonableLinkAttr(cPtr, false);
  }
  
  public void assign(RGReasonForUnreasonableLinkAttr value) {
    // Only the record's address is stored, with 0 for null, so the record must stay alive while
    // the cell refers to it.
    swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_pp_assign(swigCPtr, this, RGReasonForUnreasonableLinkAttr.getCPtr(value), value);
  }
  
  public SWIGTYPE_p_p__RGReasonForUnreasonableLinkAttr cast() {
    long cPtr = swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_pp_cast(swigCPtr, this);
    // The opaque result is non-owning and refers to this cell's memory.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__RGReasonForUnreasonableLinkAttr(cPtr, false);
  }
  
  public RGReasonForUnreasonableLinkAttr_pp() {
    // The new cell is owned by this wrapper; what it holds before assign is set natively.
    this(swig_hawiinav_didiJNI.new_RGReasonForUnreasonableLinkAttr_pp(), true);
  }
  
}
