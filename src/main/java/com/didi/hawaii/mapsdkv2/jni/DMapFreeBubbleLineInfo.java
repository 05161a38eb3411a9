/*
 * Java handle for a native record holding one image-name string, which is read and written through
 * MapEngineJNIBridge using swigCPtr. An object built with no arguments owns its native memory and
 * frees it in delete, which finalize also calls. A pointer wrapped with cMemoryOwn false is never
 * freed here.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class DMapFreeBubbleLineInfo {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DMapFreeBubbleLineInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DMapFreeBubbleLineInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_DMapFreeBubbleLineInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getImageName() {
    return MapEngineJNIBridge.DMapFreeBubbleLineInfo_imageName_get(swigCPtr, this);
  }

  public void setImageName(String value) {
    MapEngineJNIBridge.DMapFreeBubbleLineInfo_imageName_set(swigCPtr, this, value);
  }

  public DMapFreeBubbleLineInfo() {
    this(MapEngineJNIBridge.new_DMapFreeBubbleLineInfo(), true);
  }

}
