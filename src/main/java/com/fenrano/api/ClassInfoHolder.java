package com.fenrano.api;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

public final class ClassInfoHolder extends BlockJUnit4ClassRunner {

  /**
   * Passes channelType to BlockJUnit4ClassRunner, which may reject it with InitializationError.
   */
  public ClassInfoHolder(Class<?> channelType) throws InitializationError {
    super(channelType);
  }
}
