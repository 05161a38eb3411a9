/*
 * Java handle for a native record with the string fields lineImg and ptImg, the ints lineX and
 * lineY, and the floats anchorX2Line and anchorY2Line. Each accessor passes swigCPtr and this to
 * MapEngineJNIBridge.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class MapOverlayNotingRect {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Wraps an existing pointer; with cMemoryOwn false, delete only zeroes the pointer and never
   * frees native memory.
   */
  public MapOverlayNotingRect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapOverlayNotingRect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees native memory once, only when owned, then zeroes swigCPtr so a repeat call or finalize
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_MapOverlayNotingRect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public float getAnchorX2Line() {
    return MapEngineJNIBridge.MapOverlayNotingRect_anchorX2Line_get(swigCPtr, this);
  }

  public float getAnchorY2Line() {
    return MapEngineJNIBridge.MapOverlayNotingRect_anchorY2Line_get(swigCPtr, this);
  }

  public String getLineImg() {
    return MapEngineJNIBridge.MapOverlayNotingRect_lineImg_get(swigCPtr, this);
  }

  public int getLineX() {
    return MapEngineJNIBridge.MapOverlayNotingRect_lineX_get(swigCPtr, this);
  }

  public int getLineY() {
    return MapEngineJNIBridge.MapOverlayNotingRect_lineY_get(swigCPtr, this);
  }

  public String getPtImg() {
    return MapEngineJNIBridge.MapOverlayNotingRect_ptImg_get(swigCPtr, this);
  }

  public void setAnchorX2Line(float value) {
    MapEngineJNIBridge.MapOverlayNotingRect_anchorX2Line_set(swigCPtr, this, value);
  }

  public void setAnchorY2Line(float value) {
    MapEngineJNIBridge.MapOverlayNotingRect_anchorY2Line_set(swigCPtr, this, value);
  }

  public void setLineImg(String value) {
    MapEngineJNIBridge.MapOverlayNotingRect_lineImg_set(swigCPtr, this, value);
  }

  public void setLineX(int value) {
    MapEngineJNIBridge.MapOverlayNotingRect_lineX_set(swigCPtr, this, value);
  }

  public void setLineY(int value) {
    MapEngineJNIBridge.MapOverlayNotingRect_lineY_set(swigCPtr, this, value);
  }

  public void setPtImg(String value) {
    MapEngineJNIBridge.MapOverlayNotingRect_ptImg_set(swigCPtr, this, value);
  }

  /**
   * Allocates a new native record and takes ownership, so delete or finalize will free it.
   */
  public MapOverlayNotingRect() {
    this(MapEngineJNIBridge.new_MapOverlayNotingRect(), true);
  }

}
