package com.fenrano.api;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.fenrano.api.poibase";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.2.24";
}
