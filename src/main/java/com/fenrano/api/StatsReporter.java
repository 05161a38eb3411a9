package com.fenrano.api;

import java.util.Map;

/**
 * Statistics events of the location SDK. No analytics service is linked, so events go to the
 * SDK's log.
 */
public class StatsReporter {
    public static void report(String event, Map<String, Object> params) {
        LocationLogger.logBamai("[stat] " + event + " " + params);
    }

    public static void logEventWithParams(String event, Map<String, Object> params) {
        report(event, params);
    }
}
