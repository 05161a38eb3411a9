/*
 * Java handle for a native line with two MOPoint ends, p1 and p2, accessed through
 * MapEngineJNIBridge. delete frees native memory only when this wrapper owns it.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class MOLine {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public MOLine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MOLine obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_MOLine(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  /**
   * Each call builds a new wrapper that doesn't own the point's memory, or returns null when the
   * pointer is 0.
   */
  public MOPoint getP1() {
    long cPtr = MapEngineJNIBridge.MOLine_p1_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MOPoint(cPtr, false);
  }

  public MOPoint getP2() {
    long cPtr = MapEngineJNIBridge.MOLine_p2_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MOPoint(cPtr, false);
  }

  /**
   * Passes both the point's pointer and the object itself; a null point gives pointer 0.
   */
  public void setP1(MOPoint value) {
    MapEngineJNIBridge.MOLine_p1_set(swigCPtr, this, MOPoint.getCPtr(value), value);
  }

  public void setP2(MOPoint value) {
    MapEngineJNIBridge.MOLine_p2_set(swigCPtr, this, MOPoint.getCPtr(value), value);
  }

  public MOLine() {
    this(MapEngineJNIBridge.new_MOLine(), true);
  }

}
