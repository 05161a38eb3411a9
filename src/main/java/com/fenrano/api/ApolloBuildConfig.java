/*
 * Fixed build-time constants for this library: a debug flag parsed as false, package and
 * application ids, release build type, online flavor and version 1.
 */
package com.fenrano.api;

public final class ApolloBuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrano.apollo";
  @Deprecated
  public static final String APPLICATION_ID = "com.fenrano.apollo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0-online";
}
