/*
 * Wraps one native road-link record: the Java side holds only an address and ownership flag, and
 * every property is read or written live in native memory through the JNI layer. Nothing is cached
 * in Java, so a getter returns whatever the last setter or native code stored. An owning wrapper,
 * made by the no-argument constructor, frees the record in delete or at finalization. Non-owning
 * wrappers, such as those from RGLinkList.get, leave the memory to their list.
 */
package com.didi.hawiinav.swig;

public class RGLinkInfo {
  /**
   * Native address of the link record; delete sets it to 0.
   */
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public RGLinkInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RGLinkInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the record, and the flag is cleared first so a finalizer
      // running after an explicit delete frees nothing more.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        swig_hawiinav_didiJNI.delete_RGLinkInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public int getDirection() {
    // Each getter passes this with the address so the wrapper cannot be finalized while the native
    // read is running.
    return swig_hawiinav_didiJNI.RGLinkInfo_direction_get(swigCPtr, this);
  }
  
  public int getEndIndex() {
    // The start and end index fields are independent; no setter checks one against the other.
    return swig_hawiinav_didiJNI.RGLinkInfo_endIndex_get(swigCPtr, this);
  }
  
  public int getEtaSpeed() {
    return swig_hawiinav_didiJNI.RGLinkInfo_etaSpeed_get(swigCPtr, this);
  }
  
  public boolean getIsElevated() {
    return swig_hawiinav_didiJNI.RGLinkInfo_isElevated_get(swigCPtr, this);
  }
  
  public boolean getIsMainRoad() {
    return swig_hawiinav_didiJNI.RGLinkInfo_isMainRoad_get(swigCPtr, this);
  }
  
  public int getLimitSpeed() {
    return swig_hawiinav_didiJNI.RGLinkInfo_limitSpeed_get(swigCPtr, this);
  }
  
  public long getLinkId() {
    // The link id crosses JNI as a Java long.
    return swig_hawiinav_didiJNI.RGLinkInfo_linkId_get(swigCPtr, this);
  }
  
  public int getLinkType() {
    return swig_hawiinav_didiJNI.RGLinkInfo_linkType_get(swigCPtr, this);
  }
  
  public String getRoadName() {
    // The road name is converted to a Java String on every call, so each call yields a new String.
    return swig_hawiinav_didiJNI.RGLinkInfo_roadName_get(swigCPtr, this);
  }
  
  public int getRoadType() {
    return swig_hawiinav_didiJNI.RGLinkInfo_roadType_get(swigCPtr, this);
  }
  
  public int getStartIndex() {
    return swig_hawiinav_didiJNI.RGLinkInfo_startIndex_get(swigCPtr, this);
  }
  
  public int getTrafficStatus() {
    return swig_hawiinav_didiJNI.RGLinkInfo_trafficStatus_get(swigCPtr, this);
  }
  
  public void setDirection(int value) {
    // Each setter writes straight into native memory, with no range or consistency check on the
    // Java side.
    swig_hawiinav_didiJNI.RGLinkInfo_direction_set(swigCPtr, this, value);
  }
  
  public void setEndIndex(int value) {
    swig_hawiinav_didiJNI.RGLinkInfo_endIndex_set(swigCPtr, this, value);
  }
  
  public void setEtaSpeed(int value) {
    swig_hawiinav_didiJNI.RGLinkInfo_etaSpeed_set(swigCPtr, this, value);
  }
  
  public void setIsElevated(boolean value) {
    swig_hawiinav_didiJNI.RGLinkInfo_isElevated_set(swigCPtr, this, value);
  }
  
  public void setIsMainRoad(boolean value) {
    swig_hawiinav_didiJNI.RGLinkInfo_isMainRoad_set(swigCPtr, this, value);
  }
  
  public void setLimitSpeed(int value) {
    swig_hawiinav_didiJNI.RGLinkInfo_limitSpeed_set(swigCPtr, this, value);
  }
  
  public void setLinkId(long value) {
    swig_hawiinav_didiJNI.RGLinkInfo_linkId_set(swigCPtr, this, value);
  }
  
  public void setLinkType(int value) {
    swig_hawiinav_didiJNI.RGLinkInfo_linkType_set(swigCPtr, this, value);
  }
  
  public void setRoadName(String value) {
    // The string is handed to the JNI layer, which fills the native field from it.
    swig_hawiinav_didiJNI.RGLinkInfo_roadName_set(swigCPtr, this, value);
  }
  
  public void setRoadType(int value) {
    swig_hawiinav_didiJNI.RGLinkInfo_roadType_set(swigCPtr, this, value);
  }
  
  public void setStartIndex(int value) {
    swig_hawiinav_didiJNI.RGLinkInfo_startIndex_set(swigCPtr, this, value);
  }
  
  public void setTrafficStatus(int value) {
    swig_hawiinav_didiJNI.RGLinkInfo_trafficStatus_set(swigCPtr, this, value);
  }
  
  public RGLinkInfo() {
    // The fresh native record is owned by this wrapper and freed when it is deleted or finalized.
    this(swig_hawiinav_didiJNI.new_RGLinkInfo(), true);
  }
  
}
