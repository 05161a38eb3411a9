package com.fenrano.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a location taken as jammed (drifted) to the SDK's statistics.
 */
public class JammerLocationReporter {
    public static void report(JammerLocationDetector.JammerLocation location) {
        if (location == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("jammer", location.toString());
        StatsReporter.report("map_locsdk_jammer_location", params);
    }
}
