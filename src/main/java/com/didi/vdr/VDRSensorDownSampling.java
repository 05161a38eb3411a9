/*
 * Averages raw accelerometer and gyroscope samples over fixed windows, keeping a separate static
 * running sum, count and window start for each sensor. Each call adds one sample. Once a sample's
 * timestamp is PERIOD_MS or more past the window start, the mean goes into the shared output
 * array, the sum resets, and the window restarts at that sample's time.
 */
package com.didi.vdr;

/**
 * Lowers the accelerometer and gyroscope rates for the VDR engine: samples are averaged over
 * PERIOD_MS; when a period ends the average is put in acc_/gyro_ and true is returned.
 */
public class VDRSensorDownSampling {
    public static final long PERIOD_MS = 10L;
    /**
     * These arrays are overwritten in place at each period end, so read them right after a true
     * return and before the next call.
     */
    public static final float[] acc_ = new float[3];
    public static final float[] gyro_ = new float[3];

    private static final float[] accSum = new float[3];
    private static int accCount;
    /**
     * The value -1 marks that no sample has arrived yet, so the first call opens the window.
     */
    private static long accStart = -1;
    private static final float[] gyroSum = new float[3];
    private static int gyroCount;
    private static long gyroStart = -1;

    public static synchronized boolean accDownSampling(float[] values, long uptimeMillis) {
        if (accStart < 0) {
            accStart = uptimeMillis;
        }
        add(accSum, values);
        accCount++;
        // Example: samples at 0, 4, 8 and 12 ms return false three times. At 12 the call stores
        // the mean of all four samples, and the next window starts at 12 with an empty sum.
        if (uptimeMillis - accStart < PERIOD_MS) {
            return false;
        }
        average(accSum, accCount, acc_);
        accCount = 0;
        accStart = uptimeMillis;
        return true;
    }

    public static synchronized boolean gyroDownSampling(float[] values, long uptimeMillis) {
        if (gyroStart < 0) {
            gyroStart = uptimeMillis;
        }
        add(gyroSum, values);
        gyroCount++;
        if (uptimeMillis - gyroStart < PERIOD_MS) {
            return false;
        }
        average(gyroSum, gyroCount, gyro_);
        gyroCount = 0;
        gyroStart = uptimeMillis;
        return true;
    }

    private static void add(float[] sum, float[] values) {
        for (int i = 0; i < 3 && i < values.length; i++) {
            sum[i] += values[i];
        }
    }

    private static void average(float[] sum, int count, float[] out) {
        for (int i = 0; i < 3; i++) {
            out[i] = count > 0 ? sum[i] / count : 0f;
            sum[i] = 0f;
        }
    }
}
