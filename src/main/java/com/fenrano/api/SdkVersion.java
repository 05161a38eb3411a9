/*
 * Holds the map SDK version string as a constant and returns it from getVersion.
 */
package com.fenrano.api;

/**
 * 地图 SDK 版本号。
 */
public class SdkVersion {
    public static final String VERSION = "1.1.5.304";

    public static String getVersion() {
        return VERSION;
    }
}
