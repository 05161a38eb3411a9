package com.fenrano.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the location requests per tag, for the SDK's logs.
 */
public class RequestTracker {
    private static volatile RequestTracker instance;
    private final Map<String, Integer> counts = new LinkedHashMap<>();

    public static RequestTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }

    public synchronized void record(String key) {
        Integer n = counts.get(key);
        counts.put(key, n == null ? 1 : n + 1);
        LocationLogger.logBamai("request record " + key + " x" + counts.get(key));
    }
}
