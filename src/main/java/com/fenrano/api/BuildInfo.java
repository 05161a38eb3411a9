/*
 * Holds fixed build constants: the package name, version name, build type and a debug flag set to
 * false.
 */
package com.fenrano.api;

/**
 * 编译信息
 */

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.example.tpns";
    public static final String VERSION_NAME = "1.3.7.0.20221018_1027";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
