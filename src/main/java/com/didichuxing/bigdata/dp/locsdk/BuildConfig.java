package com.didichuxing.bigdata.dp.locsdk;

/**
 * 构建时填充
 */
public final class BuildConfig {
    /**
     * These are compile-time constants, so code that reads them gets the values inlined when it is
     * compiled.
     */
    public static final long buildTime = 1761655032959L;
    public static final String BUILD_VERSION = "202510282037";
    public static final String flavor = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.didichuxing.bigdata.dp.locsdk";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
