/*
 * Loads the native libraries when the class is first initialized and declares every native entry
 * point the wrapper classes use, each taking a raw object address and usually the wrapper as well.
 * Wrapper methods call these statics; in the other direction the three SwigDirector methods let
 * native code reach Java overrides of LLabTTSCallback. Load failures are caught and logged, so the
 * class still initializes, and if a library did not load, later calls to its native methods throw
 * UnsatisfiedLinkError.
 */
package com.didi.llb_tts_sdk.jni;

import android.util.Log;

public final class LLabTTSJNI {
  static {
    // Libraries load in this order, and any throw skips the remaining loads and swig_module_init,
    // which runs only after all three succeed.
    try {
      System.loadLibrary("llm_ifx");
      System.loadLibrary("llm_tts");
      Log.e("JNIXXX", "llab_tts_sdk load");
      System.loadLibrary("llab_tts_sdk");
      Log.e("JNIXXX", "llab_tts_sdk loaded");
      LLabTTSJNI.swig_module_init();
    } catch (Throwable e) {
      Log.e("JNIXXX", "llab_tts_sdk printStackTrace");
      e.printStackTrace();
    }
  }
  /**
   * Passing the wrapper next to its address, as jarg1_, keeps the wrapper reachable during the
   * call so its finalizer cannot free the memory mid-call.
   */
  public final static native long new_CharArray(long jarg1);
  public final static native short CharArray_getitem(long jarg1, CharArray jarg1_, long jarg2);
  public final static native void CharArray_setitem(long jarg1, CharArray jarg1_, long jarg2, short jarg3);
  public final static native long CharArray_cast(long jarg1, CharArray jarg1_);
  public final static native long CharArray_frompointer(long jarg1);
  public final static native void delete_CharArray(long jarg1);

  public final static native long new_LLabTTSApi();
  public final static native void LLabTTSApi_setCallback(long jarg1, LLabTTSApi jarg1_, long jarg2, LLabTTSCallback jarg2_);
  public final static native void LLabTTSApi_onOmega(long jarg1, LLabTTSApi jarg1_, String jarg2, String jarg3);
  public final static native void LLabTTSApi_onLog(long jarg1, LLabTTSApi jarg1_, String jarg2, String jarg3);
  public final static native void LLabTTSApi_onData(long jarg1, LLabTTSApi jarg1_, String jarg2, long jarg3, long jarg4);
  public final static native String LLabTTSApi_getVersion(long jarg1, LLabTTSApi jarg1_);
  public final static native int LLabTTSApi_init(long jarg1, LLabTTSApi jarg1_, String jarg2, String jarg3, String jarg4, String jarg5);
  /**
   * The task id buffer is passed as a Java byte array with its size, not as a String like the
   * text.
   */
  public final static native int LLabTTSApi_play(long jarg1, LLabTTSApi jarg1_, String jarg2, byte[] jarg3, int jarg4);
  public final static native int LLabTTSApi_setParam(long jarg1, LLabTTSApi jarg1_, int jarg2, long jarg3);
  public final static native int LLabTTSApi_setVolume(long jarg1, LLabTTSApi jarg1_, int jarg2);
  public final static native int LLabTTSApi_setPhoneme(long jarg1, LLabTTSApi jarg1_, String jarg2);
  public final static native int LLabTTSApi_setSpeed(long jarg1, LLabTTSApi jarg1_, int jarg2);
  public final static native int LLabTTSApi_cancelTask(long jarg1, LLabTTSApi jarg1_);
  public final static native int LLabTTSApi_release(long jarg1, LLabTTSApi jarg1_);
  public final static native void delete_LLabTTSApi(long jarg1);

  public final static native long new_ng_charArray(long jarg1);
  public final static native short ng_charArray_getitem(long jarg1, ng_charArray jarg1_, long jarg2);
  public final static native void ng_charArray_setitem(long jarg1, ng_charArray jarg1_, long jarg2, short jarg3);
  public final static native long ng_charArray_cast(long jarg1, ng_charArray jarg1_);
  public final static native long ng_charArray_frompointer(long jarg1);
  public final static native void delete_ng_charArray(long jarg1);

  public final static native long new_ng_char_pp();
  public final static native long ng_char_pp_value(long jarg1, ng_char_pp jarg1_);
  public final static native long ng_char_pp_cast(long jarg1, ng_char_pp jarg1_);
  public final static native long ng_char_pp_frompointer(long jarg1);
  public final static native void ng_char_pp_assign(long jarg1, ng_char_pp jarg1_, long jarg2);
  public final static native void delete_ng_char_pp(long jarg1);

  public final static native void LLabTTSCallback_onOmega(long jarg1, LLabTTSCallback jarg1_, String jarg2, String jarg3);
  public final static native void LLabTTSCallback_onOmegaSwigExplicitLLabTTSCallback(long jarg1, LLabTTSCallback jarg1_, String jarg2, String jarg3);
  public final static native void LLabTTSCallback_onLog(long jarg1, LLabTTSCallback jarg1_, String jarg2, String jarg3);
  public final static native void LLabTTSCallback_onLogSwigExplicitLLabTTSCallback(long jarg1, LLabTTSCallback jarg1_, String jarg2, String jarg3);
  public final static native void LLabTTSCallback_onData(long jarg1, LLabTTSCallback jarg1_, String jarg2, long jarg3, int jarg4);
  public final static native void LLabTTSCallback_onDataSwigExplicitLLabTTSCallback(long jarg1, LLabTTSCallback jarg1_, String jarg2, long jarg3, int jarg4);
  public final static native long new_LLabTTSCallback();
  /**
   * The LLabTTSCallback constructor passes true for both mem_own and weak_global.
   */
  public final static native void LLabTTSCallback_director_connect(LLabTTSCallback obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * take_or_release is true from LLabTTSCallback.swigTakeOwnership and false from
   * swigReleaseOwnership.
   */
  public final static native void LLabTTSCallback_change_ownership(LLabTTSCallback obj, long cptr, boolean take_or_release);
  public final static native void delete_LLabTTSCallback(long jarg1);

  public final static native void swig_module_init();

  /**
   * Native-to-Java entry point that calls the hook through ordinary virtual dispatch, so a
   * subclass override runs.
   */
  public static void SwigDirector_LLabTTSCallback_onOmega(LLabTTSCallback jself, String strKey, String strOmegaInfo) {
    jself.onOmega(strKey, strOmegaInfo);
  }

  public static void SwigDirector_LLabTTSCallback_onLog(LLabTTSCallback jself, String strTag, String strLog) {
    jself.onLog(strTag, strLog);
  }

  /**
   * Wraps the buffer address without ownership, so Java never frees it; an address of 0 becomes
   * null, e.g. data 0 gives onData(id, null, length).
   */
  public static void SwigDirector_LLabTTSCallback_onData(LLabTTSCallback jself, String strTaskId, long data, int length) {
    jself.onData(strTaskId, (data == 0) ? null : new SWIGTYPE_p_unsigned_char(data, false), length);
  }

}
