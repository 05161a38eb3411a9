package com.fenrano.api;

public final class DefaultInstanceHolder {
  public static final InstanceProvider DEFAULT_IMPL = new DefaultInstanceProvider(null);

  /**
   * Starts as DEFAULT_IMPL. volatile makes a replacement visible across threads.
   */
  public static volatile InstanceProvider instance = DEFAULT_IMPL;

  public static InstanceProvider getInstance() {
    return instance;
  }
}
