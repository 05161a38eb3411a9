package com.fenrano.api;

import java.util.EnumMap;
import java.util.Map;

/**
 * The SDK's clock, and the time of the latest fix from each position source.
 */
public class LocationTimeTracker {
    private static final LocationTimeTracker INSTANCE = new LocationTimeTracker();
    private final Map<PositionSource, Long> lastTimes = new EnumMap<>(PositionSource.class);

    public static LocationTimeTracker getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public synchronized void markLocationTime(PositionSource source, long time) {
        lastTimes.put(source, time);
    }
}
