/*
 * Keeps a process-wide zze, which getInstance returns. It starts as a DefaultInstanceProvider
 * built with null, and the volatile field can be reassigned.
 */
package com.fenrano.api;

import com.google.android.gms.internal.common.zze;

public final class DefaultInstanceHolder {
  public static final zze DEFAULT_IMPL = new DefaultInstanceProvider(null);

  public static volatile zze instance = DEFAULT_IMPL;

  public static zze getInstance() {
    return instance;
  }
}
