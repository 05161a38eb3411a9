/*
 * Wraps one native record describing a link: an id, a level, and a pointer to geographic points
 * with a count. The wrapper holds only an address and ownership flag, and every field access goes
 * through the JNI layer. RGReasonForUnreasonableLinkAttrArray and
 * RGReasonForUnreasonableLinkAttr_pp build wrappers of this type over native memory they address.
 */
package com.didi.hawiinav.swig;

import java.math.BigInteger;

public class RGReasonForUnreasonableLinkAttr {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public RGReasonForUnreasonableLinkAttr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RGReasonForUnreasonableLinkAttr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native record, and the flag is cleared first to rule out
      // a second free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swig_hawiinav_didiJNI.delete_RGReasonForUnreasonableLinkAttr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public RGGeoPoint_t getLinkGeos() {
    long cPtr = swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkGeos_get(swigCPtr, this);
    // The point is wrapped without ownership, and null comes back when the stored pointer is 0.
    return (cPtr == 0) ? null : new RGGeoPoint_t(cPtr, false);
  }
  
  public int getLinkGeosCnt() {
    // The count is a separate field; the getter does not tie it to linkGeos, so a caller must keep
    // the two in step.
    return swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkGeosCnt_get(swigCPtr, this);
  }
  
  public BigInteger getLinkId() {
    // The id crosses JNI as a BigInteger, which lets it hold a value beyond the signed long range.
    return swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkId_get(swigCPtr, this);
  }
  
  public int getLinkLevel() {
    return swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkLevel_get(swigCPtr, this);
  }
  
  public void setLinkGeos(RGGeoPoint_t value) {
    // Only the point's address is stored, with 0 for null; the Java object is passed so it stays
    // reachable for the call.
    swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkGeos_set(swigCPtr, this, RGGeoPoint_t.getCPtr(value), value);
  }
  
  public void setLinkGeosCnt(int value) {
    swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkGeosCnt_set(swigCPtr, this, value);
  }
  
  public void setLinkId(BigInteger value) {
    // The BigInteger value is handed to the JNI layer for conversion to the native id.
    swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkId_set(swigCPtr, this, value);
  }
  
  public void setLinkLevel(int value) {
    swig_hawiinav_didiJNI.RGReasonForUnreasonableLinkAttr_linkLevel_set(swigCPtr, this, value);
  }
  
  public RGReasonForUnreasonableLinkAttr() {
    // The new native record is owned by this wrapper.
    this(swig_hawiinav_didiJNI.new_RGReasonForUnreasonableLinkAttr(), true);
  }
  
}
