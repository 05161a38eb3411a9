/*
 * Process-wide holder for the last Location, the stack trace recorded with it and the time it was
 * stored; it counts as stale after 30 seconds.
 */
package com.fenrano.api;

import android.location.Location;

import androidx.annotation.Nullable;

public class LocationCache2 {

    public static final long MAX_AGE_MS = 30000L;

    public Location location;

    public long timestampMs;

    public StackTraceElement[] stackTrace;

    private LocationCache2() {
    }

    public static LocationCache2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Before any update, timestampMs is 0, so this reports expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - timestampMs > MAX_AGE_MS;
    }

    @Nullable
    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }

    @Nullable
    public Location getLocation() {
        return location;
    }

    /**
     * Sets all three fields together, stamping the current time.
     */
    public void update(StackTraceElement[] stackTrace, Location location) {
        this.stackTrace = stackTrace;
        this.location = location;
        this.timestampMs = System.currentTimeMillis();
    }

    public static class InstanceHolder {
        public final static LocationCache2 INSTANCE = new LocationCache2();
    }
}
