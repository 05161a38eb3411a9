/*
 * Stand-in for the DiDi navigation engine's SWIG module class com.didi.hawiinav.swig.swig_hawiinav_didi
 * (its native library is not available here). It keeps the handle of the registered Apollo callback
 * where the engine would.
 */
package com.didi.hawiinav.swig;

public class swig_hawiinav_didi {
  private static volatile long apolloCallBack;

  public static void SetApolloCallBack(long callBack) {
    apolloCallBack = callBack;
  }
}
