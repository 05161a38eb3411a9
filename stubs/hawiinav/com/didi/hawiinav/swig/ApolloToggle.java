/*
 * Stand-in for the DiDi navigation engine's SWIG director class com.didi.hawiinav.swig.ApolloToggle
 * (its native library is not available here). The base toggle is off and has no experiment.
 */
package com.didi.hawiinav.swig;

public class ApolloToggle {
  public boolean allow() {
    return false;
  }

  public ApolloExperiment getExperiment() {
    return null;
  }
}
