/*
 * Java handle for a native point with x and y doubles, read and written through MapEngineJNIBridge
 * using swigCPtr. The no-argument constructor allocates and owns the native object. delete frees
 * it only when owned and then zeroes the pointer, so a second call or finalize is harmless.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class MOPoint {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public MOPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MOPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_MOPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public double getX() {
    return MapEngineJNIBridge.MOPoint_x_get(swigCPtr, this);
  }

  public double getY() {
    return MapEngineJNIBridge.MOPoint_y_get(swigCPtr, this);
  }

  public void setX(double value) {
    MapEngineJNIBridge.MOPoint_x_set(swigCPtr, this, value);
  }

  public void setY(double value) {
    MapEngineJNIBridge.MOPoint_y_set(swigCPtr, this, value);
  }

  public MOPoint() {
    this(MapEngineJNIBridge.new_MOPoint(), true);
  }

}
