package com.fenrano.api;

public final class ClassInfoHolder extends ClassHolderBase {

  /**
   * Passes channelType to ClassHolderBase, which may reject it with InvalidSuiteException.
   */
  public ClassInfoHolder(Class<?> channelType) throws InvalidSuiteException {
    super(channelType);
  }
}
