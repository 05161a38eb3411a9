/*
 * Tracks location fixes over sampling windows using shared static state. recordLocation counts
 * each positive fix and remembers gaps of at least 1500 ms between consecutive fixes. Once a
 * window of at least 15 minutes has passed, it sends one stats event and starts a new window.
 * resetCounters clears the window's count and gaps, while resetTimes forgets the previous fix and
 * the window start but leaves the counters.
 */
package com.fenrano.api;

import com.didi.vdr.VDRApolloProxy;

import java.util.HashMap;
import java.util.Map;

public class LocationDelayStats {
    public static final String NAV_OUTPUT_EVENT = "pub_loc_output_to_nav_bt";

    public static final long OG_UPLOAD_SAMPLE_TIME_MS = 900 * 1000L; //每隔 15 分钟上传一次
    public static final long MIN_DELAY_THRESHOLD_MS = 1500L;

    public static int locTotalCount = 0; //总上报定位次数
    public static long lastOmegaUploadTime = 0; //上次上传 omega 时间戳
    /**
     * Keyed by the earlier fix's time: fixes at 10000 then 12000 store 10000 -> 2000.
     */
    public static HashMap<Long, Long> delayInfoMap = new HashMap<>(); //记录时间变量 ts -> 上报延时
    public static long lastLocationTime = 0; // 上次定位的时间

    public static void resetCounters() {
        locTotalCount = 0;
        delayInfoMap.clear();
    }

    public static void resetTimes() {
        lastOmegaUploadTime = 0;
        lastLocationTime = 0;
    }

    public static void recordLocation(long locTime) {
        if (locTime <= 0) {
            return;
        }

        // record loc count
        locTotalCount += 1;

        // record location delay
        long delayTime = locTime - lastLocationTime;
        // The previous-time check skips the first fix after a reset. A gap of 1000 ms, or a
        // negative gap from an out-of-order time, is not stored.
        if (lastLocationTime > 0 && delayTime >= MIN_DELAY_THRESHOLD_MS) {
            delayInfoMap.put(lastLocationTime, delayTime);
        }
        lastLocationTime = locTime;

        // report to omega and reset counters
        if (lastOmegaUploadTime == 0) {
            // The first fix only opens the window. Nothing is sent until a later fix is at least
            // 900000 ms past it, e.g. a window starting at 1000 closes on a fix at 901000.
            lastOmegaUploadTime = locTime;
        } else if ((locTime - lastOmegaUploadTime) >= OG_UPLOAD_SAMPLE_TIME_MS) {
            // report to omega
            if (VDRApolloProxy.isEskfOmegaUpload()) {
                Map<String, Object> params = new HashMap<>();
                // Normal and other modes report under different keys, so their counts stay apart.
                if (LocationService.isNormalMode) {
                    params.put("loc_total_count", locTotalCount);
                    if (!delayInfoMap.isEmpty()) {
                        params.put("delay_info_array", delayInfoMap.toString());
                    }
                } else {
                    params.put("loc_total_count_vdr", locTotalCount);
                    if (!delayInfoMap.isEmpty()) {
                        params.put("delay_info_array_vdr", delayInfoMap.toString());
                    }
                }
                params.put("device_model", DeviceInfo.getModel());
                params.put("order_id", FlpLocationManager.mOrderId);
                params.put("driver_state", FlpLocationManager.mDriverState);
                params.put("is_back_ground", AppStateMonitor.getInstance().getState() == AppStateMonitor.AppState.BACKGROUND);
                StatsReporter.report(NAV_OUTPUT_EVENT, params);
            }

            // reset
            lastOmegaUploadTime = locTime;
            // Runs whether or not the upload switch is on, so each window's counts start from
            // zero. The count sent includes the fix that closed the window.
            resetCounters();
        }
    }
}
