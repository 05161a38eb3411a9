/*
 * Java handle on a native speech engine object: every method forwards its arguments, with the
 * stored address and the wrapper itself, to a matching static native call in LLabTTSJNI and
 * returns its int status unchanged. Instances built by the no-argument constructor own the native
 * object, which delete or finalization frees once, after which the address is zero.
 */
package com.didi.llb_tts_sdk.jni;

public class LLabTTSApi {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public LLabTTSApi(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LLabTTSApi obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the native object to another owner: throws if this wrapper does not own it, otherwise
   * clears ownership so delete only zeroes the address, and returns the old address; null yields
   * 0.
   */
  public static long swigRelease(LLabTTSApi obj) {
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

  /**
   * Zeroes the address even when not owned, so repeated calls and a later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LLabTTSJNI.delete_LLabTTSApi(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LLabTTSApi() {
    this(LLabTTSJNI.new_LLabTTSApi(), true);
  }

  /**
   * Sends 0 as the callback address when cb is null.
   */
  public void setCallback(LLabTTSCallback cb) {
    LLabTTSJNI.LLabTTSApi_setCallback(swigCPtr, this, LLabTTSCallback.getCPtr(cb), cb);
  }

  public void onOmega(String key, String omegaData) {
    LLabTTSJNI.LLabTTSApi_onOmega(swigCPtr, this, key, omegaData);
  }

  public void onLog(String level, String log) {
    LLabTTSJNI.LLabTTSApi_onLog(swigCPtr, this, level, log);
  }

  public void onData(String taskId, SWIGTYPE_p_unsigned_char data, long length) {
    LLabTTSJNI.LLabTTSApi_onData(swigCPtr, this, taskId, SWIGTYPE_p_unsigned_char.getCPtr(data), length);
  }

  public String getVersion() {
    return LLabTTSJNI.LLabTTSApi_getVersion(swigCPtr, this);
  }

  public int init(String app_id, String app_key, String app_secret, String sandbox_path) {
    return LLabTTSJNI.LLabTTSApi_init(swigCPtr, this, app_id, app_key, app_secret, sandbox_path);
  }

  /**
   * The caller supplies taskId as a byte buffer with its capacity in taskIdMaxSize; both go to
   * native unchanged.
   */
  public int play(String text, byte[] taskId, int taskIdMaxSize) {
    return LLabTTSJNI.LLabTTSApi_play(swigCPtr, this, text, taskId, taskIdMaxSize);
  }

  public int setParam(int param_id, long param_val) {
    return LLabTTSJNI.LLabTTSApi_setParam(swigCPtr, this, param_id, param_val);
  }

  public int setVolume(int ratio) {
    return LLabTTSJNI.LLabTTSApi_setVolume(swigCPtr, this, ratio);
  }

  public int setPhoneme(String phoneme) {
    return LLabTTSJNI.LLabTTSApi_setPhoneme(swigCPtr, this, phoneme);
  }

  public int setSpeed(int ratio) {
    return LLabTTSJNI.LLabTTSApi_setSpeed(swigCPtr, this, ratio);
  }

  public int cancelTask() {
    return LLabTTSJNI.LLabTTSApi_cancelTask(swigCPtr, this);
  }

  public int release() {
    return LLabTTSJNI.LLabTTSApi_release(swigCPtr, this);
  }

}
