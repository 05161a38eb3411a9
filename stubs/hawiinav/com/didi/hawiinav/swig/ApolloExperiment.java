/*
 * Stand-in for the DiDi navigation engine's SWIG director class
 * com.didi.hawiinav.swig.ApolloExperiment (its native library is not available here). The base
 * experiment has no parameters, so each lookup gives the caller's default.
 */
package com.didi.hawiinav.swig;

public class ApolloExperiment {
  public int getParam(byte[] key, int defaultValue) {
    return defaultValue;
  }

  public float getParam(byte[] key, float defaultValue) {
    return defaultValue;
  }

  public String getParam(byte[] key, String defaultValue) {
    return defaultValue;
  }
}
