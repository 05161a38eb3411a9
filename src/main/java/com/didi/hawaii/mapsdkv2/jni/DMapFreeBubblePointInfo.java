/*
 * Java handle for a native record with a single image-name string, accessed through
 * MapEngineJNIBridge. Ownership decides freeing: delete releases native memory only when
 * swigCMemOwn is set, which is the case for objects made by the no-argument constructor, and it
 * zeroes swigCPtr so repeat calls do nothing.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class DMapFreeBubblePointInfo {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DMapFreeBubblePointInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DMapFreeBubblePointInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_DMapFreeBubblePointInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getImageName() {
    return MapEngineJNIBridge.DMapFreeBubblePointInfo_imageName_get(swigCPtr, this);
  }

  public void setImageName(String value) {
    MapEngineJNIBridge.DMapFreeBubblePointInfo_imageName_set(swigCPtr, this, value);
  }

  public DMapFreeBubblePointInfo() {
    this(MapEngineJNIBridge.new_DMapFreeBubblePointInfo(), true);
  }

}
