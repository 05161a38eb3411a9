/*
 * Java side of a SWIG director: the no-argument constructor creates a native object and connects
 * it to this instance, so native calls to OnGetImage and OnGetActionBubble can reach Java
 * overrides. swigCMemOwn decides whether delete frees the native object, and the ownership methods
 * change it on both sides.
 */
package com.didi.hawaii.mapsdkv2.jni;

public class SwigEnlargeCallback {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public SwigEnlargeCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SwigEnlargeCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the native delete runs at most once, only while this wrapper owns
   * the memory, and the pointer is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEngineJNIBridge.delete_SwigEnlargeCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Object OnGetImage(int id, String size) {
    // The exact class calls the virtual native method; a subclass uses the explicit variant, which
    // runs the base implementation instead of looping back into its own override.
    return (getClass() == SwigEnlargeCallback.class) ? MapEngineJNIBridge.SwigEnlargeCallback_OnGetImage(swigCPtr, this, id, size) : MapEngineJNIBridge.SwigEnlargeCallback_OnGetImageSwigExplicitSwigEnlargeCallback(swigCPtr, this, id, size);
  }

  public Object OnGetActionBubble(String str, int width, int height) {
    return (getClass() == SwigEnlargeCallback.class) ? MapEngineJNIBridge.SwigEnlargeCallback_OnGetActionBubble(swigCPtr, this, str, width, height) : MapEngineJNIBridge.SwigEnlargeCallback_OnGetActionBubbleSwigExplicitSwigEnlargeCallback(swigCPtr, this, str, width, height);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MapEngineJNIBridge.SwigEnlargeCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MapEngineJNIBridge.SwigEnlargeCallback_change_ownership(this, swigCPtr, true);
  }

  public SwigEnlargeCallback() {
    // The native object must exist and be owned before director_connect, which reads swigCPtr and
    // swigCMemOwn.
    this(MapEngineJNIBridge.new_SwigEnlargeCallback(), true);
    MapEngineJNIBridge.SwigEnlargeCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
