/*
 * Static, unsynchronized counter, timestamp and limit values shared across the package;
 * resetInterruptionCount sets the counter back to zero.
 */
package com.fenrano.api;

class OmegaUploadState {
    public static int interruptionCount = 0;
    private static final long OG_UPLOAD_SAMPLE_TIME_MS = 900_000;
    public static long lastOmegaUploadTime = 0L;
    public static int interruptionLimit = 900;

    static final String SENSOR_INTERRUPTION_KEY = "pub_sensor_interruption_bt";

    static void resetInterruptionCount() {
        interruptionCount = 0;
    }
}
