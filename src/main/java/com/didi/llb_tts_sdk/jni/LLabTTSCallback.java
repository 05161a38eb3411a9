/*
 * Java side of a native callback object whose three hooks, onOmega, onLog and onData, a subclass
 * overrides; LLabTTSJNI routes native calls to those overrides through its SwigDirector methods.
 * The constructor creates the native object and then connects it to this Java instance. Each hook,
 * when called on an exact LLabTTSCallback, forwards to the native virtual method.
 */
package com.didi.llb_tts_sdk.jni;

public class LLabTTSCallback {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public LLabTTSCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LLabTTSCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(LLabTTSCallback obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LLabTTSJNI.delete_LLabTTSCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LLabTTSCallback() {
    this(LLabTTSJNI.new_LLabTTSCallback(), true);
    // Connects the new native object back to this instance with mem_own and weak_global both true;
    // it must follow this() because it needs the address that call stores.
    LLabTTSJNI.LLabTTSCallback_director_connect(this, swigCPtr, true, true);
  }

  // Subclasses call the explicit native base implementation so the director does not recurse back into Java.
  public void onOmega(String strKey, String strOmegaInfo) {
    if (getClass() == LLabTTSCallback.class) LLabTTSJNI.LLabTTSCallback_onOmega(swigCPtr, this, strKey, strOmegaInfo); else LLabTTSJNI.LLabTTSCallback_onOmegaSwigExplicitLLabTTSCallback(swigCPtr, this, strKey, strOmegaInfo);
  }

  public void onLog(String strTag, String strLog) {
    if (getClass() == LLabTTSCallback.class) LLabTTSJNI.LLabTTSCallback_onLog(swigCPtr, this, strTag, strLog); else LLabTTSJNI.LLabTTSCallback_onLogSwigExplicitLLabTTSCallback(swigCPtr, this, strTag, strLog);
  }

  public void onData(String strTaskId, SWIGTYPE_p_unsigned_char data, int length) {
    // Data is passed by its address, 0 when null, and length is an int here, unlike the long in
    // LLabTTSApi.onData.
    if (getClass() == LLabTTSCallback.class) LLabTTSJNI.LLabTTSCallback_onData(swigCPtr, this, strTaskId, SWIGTYPE_p_unsigned_char.getCPtr(data), length); else LLabTTSJNI.LLabTTSCallback_onDataSwigExplicitLLabTTSCallback(swigCPtr, this, strTaskId, SWIGTYPE_p_unsigned_char.getCPtr(data), length);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    LLabTTSJNI.LLabTTSCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    LLabTTSJNI.LLabTTSCallback_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clears ownership first so the following delete only zeroes the address and does not free the
   * native object.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
