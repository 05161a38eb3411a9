package com.fenrano.api;

/**
 * Switches of the map SDK's device-info collection.
 */
public class DMapUtilCore {
    private static volatile boolean collectInfoEnable = true;

    public static boolean isCollectInfoEnable() {
        return collectInfoEnable;
    }
}
