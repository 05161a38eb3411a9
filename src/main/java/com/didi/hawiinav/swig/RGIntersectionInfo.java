/*
 * Wraps one native intersection record: the Java object keeps only its address, and every getter
 * or setter passes that address to the JNI layer to read or write one field in native memory. The
 * no-argument constructor allocates a record this wrapper owns, so delete or finalization frees
 * it. Wrappers built with ownership false, such as those handed out by RGIntersectionList.get,
 * only drop their address when deleted.
 */
package com.didi.hawiinav.swig;

public class RGIntersectionInfo {
  /**
   * Native address of the record; it becomes 0 after delete, and later accessors then pass 0 to
   * the native side.
   */
  public transient long swigCPtr;
  /**
   * True only when this wrapper must free the native record itself.
   */
  public transient boolean swigCMemOwn;
  
  public RGIntersectionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RGIntersectionInfo obj) {
    // A null wrapper maps to address 0, which is how setters elsewhere pass "no object" across
    // JNI.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete or a later finalizer
        // never frees the same record again.
        swigCMemOwn = false;
        swig_hawiinav_didiJNI.delete_RGIntersectionInfo(swigCPtr);
      }
      // Even a non-owning wrapper forgets its address here, though nothing is freed for it.
      swigCPtr = 0;
    }
  }
  
  public String getOutRoadName() {
    // Passing this alongside the address keeps the wrapper reachable until the native call
    // returns, so a finalizer cannot free the record mid-call.
    return swig_hawiinav_didiJNI.RGIntersectionInfo_outRoadName_get(swigCPtr, this);
  }
  
  public int getPointIndex() {
    return swig_hawiinav_didiJNI.RGIntersectionInfo_pointIndex_get(swigCPtr, this);
  }
  
  public RGGeoPoint_t getPosition() {
    long cPtr = swig_hawiinav_didiJNI.RGIntersectionInfo_position_get(swigCPtr, this);
    // The point is wrapped with ownership false, so deleting the returned object frees nothing,
    // and a native address of 0 becomes null.
    return (cPtr == 0) ? null : new RGGeoPoint_t(cPtr, false);
  }
  
  public int getType() {
    return swig_hawiinav_didiJNI.RGIntersectionInfo_type_get(swigCPtr, this);
  }
  
  public void setOutRoadName(String value) {
    swig_hawiinav_didiJNI.RGIntersectionInfo_outRoadName_set(swigCPtr, this, value);
  }
  
  public void setPointIndex(int value) {
    swig_hawiinav_didiJNI.RGIntersectionInfo_pointIndex_set(swigCPtr, this, value);
  }
  
  public void setPosition(RGGeoPoint_t value) {
    // A null value is sent as address 0, while the Java object is passed along so it stays
    // reachable for the call.
    swig_hawiinav_didiJNI.RGIntersectionInfo_position_set(swigCPtr, this, RGGeoPoint_t.getCPtr(value), value);
  }
  
  public void setType(int value) {
    swig_hawiinav_didiJNI.RGIntersectionInfo_type_set(swigCPtr, this, value);
  }
  
  public RGIntersectionInfo() {
    this(swig_hawiinav_didiJNI.new_RGIntersectionInfo(), true);
  }
  
}
