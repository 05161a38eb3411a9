/*
 * Java handle for a native gradient stop that holds a color and a float position, both accessed
 * through MapEngineJNIBridge. delete frees native memory only when swigCMemOwn is set, then zeroes
 * the pointer.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class DMapGradientStop {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public DMapGradientStop(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DMapGradientStop obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_DMapGradientStop(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  /**
   * Wraps the returned pointer without ownership, so deleting nothing is possible through it; it
   * returns null when the native side returns 0.
   */
  public SWIGTYPE_p_DMapVector4ub getColor() {
    long cPtr = MapEngineJNIBridge.DMapGradientStop_color_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_DMapVector4ub(cPtr, false);
  }

  public float getPosition() {
    return MapEngineJNIBridge.DMapGradientStop_position_get(swigCPtr, this);
  }

  /**
   * Only the color's pointer is passed; a null value becomes 0 through getCPtr.
   */
  public void setColor(SWIGTYPE_p_DMapVector4ub value) {
    MapEngineJNIBridge.DMapGradientStop_color_set(swigCPtr, this, SWIGTYPE_p_DMapVector4ub.getCPtr(value));
  }

  public void setPosition(float value) {
    MapEngineJNIBridge.DMapGradientStop_position_set(swigCPtr, this, value);
  }

  public DMapGradientStop() {
    this(MapEngineJNIBridge.new_DMapGradientStop(), true);
  }

}
