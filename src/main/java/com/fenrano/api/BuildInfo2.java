/*
 * Fixed build constants for the release opensdk flavor: library package name, server base address,
 * build type, debug switch and version string.
 */
package com.fenrano.api;

public final class BuildInfo2 {
    public static final String LIBRARY_PACKAGE_NAME = "com.didi.trackupload.sdk";
    public static final String BASE_URL = "https://tracking.example/api/v2/sdk/YOUR_APP_ID";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "opensdk";
    public static final String VERSION_NAME = "1.2.2.46";
}
