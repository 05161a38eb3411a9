package com.fenrano.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Reports location anomalies (jumps, GPS time gaps, caught exceptions) as statistics events.
 */
public class ErrorReporter {
    private static final Random RANDOM = new Random();

    /**
     * True for about percent out of 100 calls.
     */
    public static boolean isSampledByPercent(int percent) {
        if (percent <= 0) {
            return false;
        }
        return percent >= 100 || RANDOM.nextInt(100) < percent;
    }

    public static void reportError(Exception e, String where) {
        Map<String, Object> params = new HashMap<>();
        params.put("where", where);
        params.put("error", String.valueOf(e));
        StatsReporter.report("map_locsdk_error", params);
    }

    /**
     * A gap between the last raw GPS fix and the delivered one; -1 when none was delivered.
     */
    public static void reportGpsTimeGap(long lastGpsLocalTime, long deliveredLocalTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("gps_time", lastGpsLocalTime);
        params.put("loc_time", deliveredLocalTime);
        StatsReporter.report("map_locsdk_gps_time_gap", params);
    }

    public static void reportJump(double distance, long elapsedMillis, String from, String to) {
        Map<String, Object> params = new HashMap<>();
        params.put("distance", distance);
        params.put("elapsed", elapsedMillis);
        params.put("from", from);
        params.put("to", to);
        StatsReporter.report("map_locsdk_jump", params);
    }

    /**
     * Notes a change of the current location: which source replaced which.
     */
    public static void report(DidiLocation old, DidiLocation current, String from) {
        if (old == null || current == null || old.getSource() == null
                || old.getSource().equals(current.getSource())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("old_source", old.getSource());
        params.put("new_source", current.getSource());
        params.put("from", from);
        StatsReporter.report("map_locsdk_source_change", params);
    }
}
