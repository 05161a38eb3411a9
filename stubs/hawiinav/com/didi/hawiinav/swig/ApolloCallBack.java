/*
 * Stand-in for the DiDi navigation engine's SWIG director class com.didi.hawiinav.swig.ApolloCallBack
 * (its native library is not available here). The engine asks it for a feature toggle by id; each
 * instance gets its own non-zero handle, which swig_hawiinav_didi.SetApolloCallBack registers.
 */
package com.didi.hawiinav.swig;

import java.util.concurrent.atomic.AtomicLong;

public class ApolloCallBack {
  private static final AtomicLong nextPtr = new AtomicLong(1);

  private final long swigCPtr = nextPtr.getAndIncrement();

  protected static long getCPtr(ApolloCallBack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * No toggle unless a subclass supplies one.
   */
  public ApolloToggle getToggle(byte[] featureId) {
    return null;
  }
}
