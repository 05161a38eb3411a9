/*
 * Fixed build constants for a release build: debugging off, no flavor, and matching numeric and
 * dotted version values.
 */
package com.fenrano.api;

public final class BuildConfig2 {
    public static final String APPLICATION_ID = "com.haibin.calendarview";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 369;
    public static final String VERSION_NAME = "3.6.9";
}
