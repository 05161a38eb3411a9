/*
 * Counts accelerometer and gyroscope callbacks in shared static counters and reports real against
 * expected counts as one analytics event. Reports happen either every fifteen minutes, driven by
 * the timestamps passed to uploadAccGyroRealExceptNumber, or once when sensors are disabled, where
 * the expected count is estimated from wall-clock time. lastOmegaUploadTime is the shared window
 * start; 0 means no window is open, and each report clears the counters. uploadOmega forwards
 * other events only while an Apollo-controlled switch is on.
 */
package com.didi.vdr.omegautils;

import android.app.ActivityManager;

import com.didi.vdr.VDRApolloProxy;
import com.didi.vdr.VDRSensorTraceManager;
import com.fenrano.api.SdkExtensions;
import com.fenrano.api.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class SensorDataOmegaUtils {
    /**
     * Expected callback rate in Hz, used only by the disable path; a 30000 ms gap gives 30000 *
     * 100 / 1000 = 3000 expected callbacks.
     */
    public static long EXCEPT_SENSOR_FREQUENCY = 100;
    public static int accRealNumber = 0;
    public static int gyroRealNumber = 0;

    /**
     * Fixed expectation for the periodic report, equal to 15 minutes at 100 Hz: 900 s * 100 =
     * 90000.
     */
    public static int accExpectNumber = 90000;
    public static int gyroExpectNumber = 90000;

    /**
     * Window start in milliseconds; 0 marks no open window, and the next periodic call opens one.
     */
    public static long lastOmegaUploadTime = 0;

    public static final String OG_SENSOR_REGISTER_STATUS = "pub_sensor_register_failed_bt";
    public static final String OG_SENSOR_INTERRUPTION = "pub_sensor_interruption_bt";

    /**
     * 900000 ms between periodic reports.
     */
    public static final long OG_UPLOAD_SAMPLE_TIME_MS = 15 * 60 * 1000;


    public static void accRealNumberCount() {
        accRealNumber++;
    }

    public static void gyroRealNumberCount() {
        gyroRealNumber++;
    }

    public static void resetSensorRealNumber() {
        accRealNumber = 0;
        gyroRealNumber = 0;
    }

    /**
     * getMyMemoryState fills in this process's importance; anything other than foreground,
     * including merely visible, counts as background.
     */
    private static boolean isAppInBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    //每隔15min上报一次传感器实际回调次数与期望次数，上报后计数清零
    public static void uploadAccGyroRealExceptNumber(long accUpdateTime) {
        // The first call only opens the window, so nothing is reported until fifteen minutes of
        // timestamps have passed.
        if (lastOmegaUploadTime == 0) {
            lastOmegaUploadTime = accUpdateTime;
        } else {
            // accUpdateTime is compared against a millisecond constant, so it is treated as
            // milliseconds.
            long gap = accUpdateTime - lastOmegaUploadTime;
            if (gap >= OG_UPLOAD_SAMPLE_TIME_MS) {
                // For example, 81000 real callbacks against 90000 expected give a ratio of 0.9.
                float accRealRatioExpect = (float) accRealNumber / accExpectNumber;
                float gyroRealRatioExpect = (float) gyroRealNumber / gyroExpectNumber;

                Map<String, Object> params = new HashMap<>();
                params.put("android_acc_real_expect", accRealNumber + "," + accExpectNumber);
                params.put("android_gyro_real_expect", gyroRealNumber + "," + gyroExpectNumber);
                params.put("android_acc_real_ratio_expect", String.valueOf(accRealRatioExpect));
                params.put("android_gyro_real_ratio_expect", String.valueOf(gyroRealRatioExpect));
                params.put("device_model", DeviceInfo.getModel());
                params.put("order_id", VDRSensorTraceManager.mOrderId);
                params.put("driver_state", VDRSensorTraceManager.mDriverState);
                String isBackGround = String.valueOf(isAppInBackground());
                params.put("is_back_ground", isBackGround);
                SdkExtensions.logEventWithParams(OG_SENSOR_INTERRUPTION, params);

                // The new window starts at this timestamp instead of 0, so the next report follows
                // fifteen minutes later without an opening call.
                lastOmegaUploadTime = accUpdateTime;

                resetSensorRealNumber();
            }
        }

    }

    public static void uploadAccGyroRealExceptNumberInDisableSensor() {
        // With no open window there is nothing to measure, and the counters are left as they are.
        if (lastOmegaUploadTime == 0) {
            return;
        } else {
            // The window start came from timestamps passed to the periodic method, so this gap is
            // only meaningful when those are wall-clock milliseconds.
            long gap = System.currentTimeMillis() - lastOmegaUploadTime;
            // Integer division: a 9 ms gap gives 900 / 1000 = 0, and no report is sent.
            long accTheoryNumber = (gap * EXCEPT_SENSOR_FREQUENCY) / 1000;

            if (accTheoryNumber > 0) {
                float accRealRatioExpect = (float) accRealNumber / accTheoryNumber;
                // The gyroscope is measured against the same theoretical count, since both sensors
                // are assumed to run at EXCEPT_SENSOR_FREQUENCY.
                float gyroRealRatioExpect = (float) gyroRealNumber / accTheoryNumber;

                Map<String, Object> params = new HashMap<>();
                params.put("android_acc_real_expect", accRealNumber + "," + accTheoryNumber);
                params.put("android_gyro_real_expect", gyroRealNumber + "," + accTheoryNumber);
                params.put("android_acc_real_ratio_expect", String.valueOf(accRealRatioExpect));
                params.put("android_gyro_real_ratio_expect", String.valueOf(gyroRealRatioExpect));
                params.put("device_model", DeviceInfo.getModel());
                params.put("order_id", VDRSensorTraceManager.mOrderId);
                params.put("driver_state", VDRSensorTraceManager.mDriverState);
                String isBackGround = String.valueOf(isAppInBackground());
                params.put("is_back_ground", isBackGround);
                SdkExtensions.logEventWithParams(OG_SENSOR_INTERRUPTION, params);

                // Closing the window with 0 makes the next periodic call open a fresh one instead
                // of measuring across the disabled period.
                lastOmegaUploadTime = 0;
                resetSensorRealNumber();
            }
        }
    }

    /**
     * The event is dropped without sending when VDRApolloProxy.isEskfOmegaUpload returns false.
     */
    public static void uploadOmega(String eventId, HashMap<String, Object> params) {
        if (VDRApolloProxy.isEskfOmegaUpload()) {
            SdkExtensions.logEventWithParams(eventId, params);
        }
    }
}
