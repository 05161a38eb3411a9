/*
 * Java handle for a native point with x, y and z doubles. Every accessor passes swigCPtr and this
 * to MapEngineJNIBridge. The no-argument constructor allocates a new native object and owns it,
 * while the two-argument one wraps an existing pointer with the given ownership flag.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class DDMapPointD {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DDMapPointD(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DDMapPointD obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees native memory only when this wrapper owns it, then zeroes the pointer, so later calls,
   * including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_DDMapPointD(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public double getX() {
    return MapEngineJNIBridge.DDMapPointD_x_get(swigCPtr, this);
  }

  public double getY() {
    return MapEngineJNIBridge.DDMapPointD_y_get(swigCPtr, this);
  }

  public double getZ() {
    return MapEngineJNIBridge.DDMapPointD_z_get(swigCPtr, this);
  }

  public void setX(double value) {
    MapEngineJNIBridge.DDMapPointD_x_set(swigCPtr, this, value);
  }

  public void setY(double value) {
    MapEngineJNIBridge.DDMapPointD_y_set(swigCPtr, this, value);
  }

  public void setZ(double value) {
    MapEngineJNIBridge.DDMapPointD_z_set(swigCPtr, this, value);
  }

  public DDMapPointD() {
    this(MapEngineJNIBridge.new_DDMapPointD(), true);
  }

}
