package com.fenrano.api;

/**
 * Installed through CoordTransform.setTimeSource; it drives the expiry check and the GPS week and
 * second.
 */
public interface TimeSource {
    /**
     * Impl must return timestamp in milliseconds.
     *
     * @return timestamp in milliseconds.
     */
    long getTimeMillis();
}
