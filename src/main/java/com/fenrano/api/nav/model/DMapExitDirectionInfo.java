/*
 * Holds a highway exit as two string arrays: the road names actually reachable through it and the
 * direction each branch ends in. The arrays are stored and returned as given, so callers can still
 * change their contents.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * 高速出口信息
 */
public class DMapExitDirectionInfo {
    public final String[] exitNameInfo;//子路实际的可达道路名称
    public final String[] directionInfo;//子路终点方向

    public DMapExitDirectionInfo(String[] exitNameInfo, String[] directionInfo) {
        this.exitNameInfo = exitNameInfo;
        this.directionInfo = directionInfo;
    }

    public String[] getDirectionInfo() {
        return directionInfo;
    }

    public String[] getExitNameInfo() {
        return exitNameInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "DMapExitDirectionInfo{" +
                "exitNameInfo=" + Arrays.toString(exitNameInfo) +
                ", directionInfo=" + Arrays.toString(directionInfo) +
                '}';
    }
}
