/*
 * Tracks a low-confidence flag set by VDRLocationPlugin's status callback or by
 * setLowConfidenceStatus, and separately checks whether the five most recent stored fixes all come
 * from the inertial source. start registers the callback; stop removes it and resets the flag to
 * false.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.didi.flp.v3.VDRLocationPlugin;

import java.util.List;

public class LowConfidenceMonitor {

    /**
     * True only while the last callback status was LOW or the setter last passed true.
     */
    public boolean lowConfidence = false;

    public static class LowConfidenceMonitorHolder {
        public static final LowConfidenceMonitor INSTANCE = new LowConfidenceMonitor();
    }

    public static LowConfidenceMonitor getInstance() {
        return LowConfidenceMonitorHolder.INSTANCE;
    }

    public final VDRLocationPlugin.LowConfidenceStatusCallBack callback = new VDRLocationPlugin.LowConfidenceStatusCallBack() {
        @Override
        public void onStatus(@NonNull VDRLocationPlugin.LowConfidenceStatusEnum status) {
            // Any status other than LOW clears the flag.
            lowConfidence = status.equals(VDRLocationPlugin.LowConfidenceStatusEnum.LOW);
            LocationLogger.forceLogBamai("lowConfidenceStatusEnum="+status.name()+"isLowConfidenceStatus="+isLowConfidenceStatus());
        }
    };

    /**
     * Works from LocationStorage, not the flag: with the config switch on, it returns false at the
     * first non-null fix whose source is not inertial, and true otherwise, including for an empty
     * list or one holding only nulls.
     */
    public boolean checkLocationLowConfidence() {
        if (!ApolloLocConfig.isLowConfidenceHelperOpen()) {
            return false;
        }

        boolean isLocLowConfidenceStatus = true;
        List<DidiLocation> recentLocations = LocationStorage.getInstance().getRecentLocations(5);
        for (DidiLocation location : recentLocations) {
            // null and inertial-source entries are skipped
            if (location != null && !DidiLocation.FLP_INERTIAL_SOURCE.equals(location.getSource())) {
                isLocLowConfidenceStatus = false;
                break;
            }
        }

        LocationLogger.forceLogBamai("isLocLowConfidenceStatus="+isLocLowConfidenceStatus);
        return isLocLowConfidenceStatus;
    }

    public boolean isLowConfidenceStatus() {
        return lowConfidence;
    }

    public void setLowConfidenceStatus(boolean isLowConfidenceStatus) {
        // Logs only on a change of value; the assignment below runs either way.
        if (isLowConfidenceStatus != lowConfidence) {
            LocationLogger.forceLogBamai("setLowConfidenceStatus="+isLowConfidenceStatus);
        }
        lowConfidence = isLowConfidenceStatus;
    }

    public void start() {
        VDRLocationPlugin.Companion.getInstance().setLowConfidenceStatusCallBack(callback);
    }

    public void stop() {
        VDRLocationPlugin.Companion.getInstance().removeLowConfidenceStatusCallBack(callback);
        // Reset so a later isLowConfidenceStatus call does not report a status from before stop.
        lowConfidence = false;
    }

    private LowConfidenceMonitor() {
    }
}
