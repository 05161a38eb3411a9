/*
 * Build-time constants for a release library build: debug is off, with a fixed package name,
 * version code and version name.
 */
package com.fenrano.api;

public final class BuildConfig3 {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.wefika.horizontalpicker";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 6;
    public static final String VERSION_NAME = "1.1.1";
}
