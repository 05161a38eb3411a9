/*
 * Reads remote toggle configuration that decides which ESKF and VDR trace experiments run on this
 * device, and caches most results in static fields. Each request method queries ConfigManager
 * once, stores the result behind a sentinel (a null array or -1), and later calls return the
 * cached value. A device listed in the exclusion string forces every ESKF-related group to 0
 * before any experiment toggle is read. The is/get helpers derive booleans and timing values from
 * those cached arrays, and ESKF values take precedence over VDR sampling values where both exist.
 * The device-list and min-frequency getters are not cached and read configuration on each call.
 */
package com.didi.vdr;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import android.text.TextUtils;

import com.didi.vdr.omegautils.OmegaUtils;
import com.fenrano.api.ConfigManager;
import com.fenrano.api.ParamConverter;
import com.fenrano.api.ControlVariate;
import com.fenrano.api.DeviceInfo;

import java.util.Arrays;

public class VDRApolloProxy {
    public static final String LOCSDK_ESKF_VIRTUAL_GYROSCOPE = "eskf_virtual_gyroscope_control";
    public static final String LOCSDK_ESKF_VIRTUAL_GYROSCOPE_PARAM_PHONE_TYPE = "phone_type";

    /**
     * -1 means not yet requested; set once by requestSfcShortTermExperiment. If the config itself
     * returns -1, the sentinel stays and the toggle is read again on the next call.
     */
    public static int sLocEskGroup = -1;
    /**
     * Same sentinel scheme, used by requestSfcLongTermExperiment.
     */
    public static int sSfcLongTermLocEskGroup = -1;
    /**
     * Cached [group, sampleTime, delayTime]; null until requestESKFExperiment first runs.
     */
    public static int[] sESKFExperiments;
    /**
     * Cached [sensorDelayUs, gnssEnable, nmeaEnable, sampleTime, gnssStatusEnable]; null until
     * requestVDRSensorSample first runs.
     */
    public static int[] sVDRSensorSamples;
    /**
     * Cached sample param of the omega upload toggle: -1 means not yet read, 0 means off.
     */
    public static int sample = -1;
    public static double[] eskfMemoryInfoControlConfig;

    /**
     * 当前设备型号是否在不使用ESKF的列表中
     * @return
     */
    public static boolean isDeviceTypeNotUseForEskf() {
        // The list comes from getDeviceTypeVersionControl, which returns "" when its toggle is
        // off, so a disabled toggle excludes no device.
        String deviceTypeNotForEskfStr = getDeviceTypeVersionControl();
        if (TextUtils.isEmpty(deviceTypeNotForEskfStr)) {
            LogHelper.INSTANCE.forceLogBamai("deviceTypeNotForEskfStr is error");
            return false;
        }
        String deviceModel = DeviceInfo.getModel();
        LogHelper.INSTANCE.forceLogBamai("Device Model:" + deviceModel);
        if (TextUtils.isEmpty(deviceModel)) {
            LogHelper.INSTANCE.forceLogBamai("deviceModel is error");
            return false;
        }
        // Java's split drops trailing empty strings, so a list made only of commas, such as ",,,",
        // yields length 0 and returns false below.
        String[] strings_temp = deviceTypeNotForEskfStr.split(",");
        if (strings_temp == null || strings_temp.length == 0) {
            LogHelper.INSTANCE.forceLogBamai("the strings_temp is error");
            return false;
        }
        boolean isDeviceNotUseForVDR = false;
        for (String model : strings_temp) {
            // Entries are trimmed and compared case-insensitively and empty entries are skipped.
            // With the list "A1, b2" and model "B2", the entry " b2" trims to "b2", matches, and
            // the method returns true.
            if (!TextUtils.isEmpty(model) && deviceModel.equalsIgnoreCase(model.trim())) {
                isDeviceNotUseForVDR = true;
                break;
            }
        }
        return isDeviceNotUseForVDR;
    }

    /**
     * Returns [group, sampleTime, delayTime], computed once and shared by all later calls. An
     * excluded device or a disallowed toggle caches {0,0,0}; otherwise each missing param defaults
     * to 0.
     */
    public static int[] requestESKFExperiment() {
        if (sESKFExperiments == null) {
            int[] eskfExperiments = new int[]{0, 0, 0};
            if (isDeviceTypeNotUseForEskf()) {
                // Caching here keeps the exclusion check from running again on later calls.
                sESKFExperiments = eskfExperiments;
                return eskfExperiments;
            }
            ControlVariate toggle = ConfigManager.getToggle("map_loc_duid_locsdk_use_eskf_experiment", false);
            if (toggle.allow()) {
                ParamConverter experiment = toggle.getConfig();
                int group = experiment.getIntParam("group", 0);
                int sampleTime = experiment.getIntParam("sample_time", 0);
                int delayTime = experiment.getIntParam("delay_time", 0);
                eskfExperiments[0] = group;
                eskfExperiments[1] = sampleTime;
                eskfExperiments[2] = delayTime;
                LogHelper.INSTANCE.forceLogBamai("requestESKFExperiment => group:" + group + " sampleTime:" + sampleTime + " delayTime:" + delayTime);
            } else {
                LogHelper.INSTANCE.forceLogBamai("AB_LOCSDK_VDR_ESKF_EXPERIMENT is not allow");
            }
            sESKFExperiments = eskfExperiments;
        }
        return sESKFExperiments;
    }

    /**
     * Short-term SFC ESKF group, resolved once. It is 0 for an excluded device or a disallowed
     * toggle, and otherwise the loc_eskf_group param, which defaults to 0.
     */
    public static int requestSfcShortTermExperiment() {
        if (-1 == sLocEskGroup) {
            if (isDeviceTypeNotUseForEskf()) {
                sLocEskGroup = 0;
                return sLocEskGroup;
            }
            ControlVariate toggle = ConfigManager.getToggle("map_loc_duid_sfc_locsdk_use_eskf_experiment", false);
            if (toggle.allow()) {
                ParamConverter experiment = toggle.getConfig();
                int group = experiment.getIntParam("loc_eskf_group", 0);
                sLocEskGroup = group;
                LogHelper.INSTANCE.forceLogBamai("requestSfcExperiment => sfc short-term experiment:" + group);
            } else {
                sLocEskGroup = 0;
                LogHelper.INSTANCE.forceLogBamai("requestSfcExperiment is not allow");
            }
        }
        return sLocEskGroup;
    }

    /**
     * Long-term counterpart that reads loc_eskf_group from the sfc_map_drive2 toggle, with the
     * same caching and exclusion rules.
     */
    public static int requestSfcLongTermExperiment() {
        if (-1 == sSfcLongTermLocEskGroup) {
            if (isDeviceTypeNotUseForEskf()) {
                sSfcLongTermLocEskGroup = 0;
                return sSfcLongTermLocEskGroup;
            }
            ControlVariate toggle = ConfigManager.getToggle("sfc_map_drive2", false);
            if (toggle.allow()) {
                ParamConverter experiment = toggle.getConfig();
                int group = experiment.getIntParam("loc_eskf_group", 0);
                sSfcLongTermLocEskGroup = group;
                LogHelper.INSTANCE.forceLogBamai("requestSfcMapDriver2Experiment => sfc long-term experiment:" + group);
            } else {
                sSfcLongTermLocEskGroup = 0;
                LogHelper.INSTANCE.forceLogBamai("requestSfcMapDriver2Experiment is not allow");
            }
        }
        return sSfcLongTermLocEskGroup;
    }

    /**
     * Unlike the ESKF requests, no device exclusion applies here.
     */
    public static int[] requestVDRSensorSample() {
        if (sVDRSensorSamples == null) {
            ControlVariate toggle = ConfigManager.getToggle("loc_sdk_vdr_sensor_sample", false);
            // These defaults apply when the toggle is off: a 20000 µs sensor delay with every
            // feature disabled. With the toggle on, the param defaults differ: a missing
            // sensor_delay gives 10000 and a missing sample_time gives 7200.
            int[] vdrSamples = {20000, 0, 0, 0, 0};
            if (toggle.allow()) {
                ParamConverter experiment = toggle.getConfig();
                vdrSamples[0] = experiment.getParam("sensor_delay", 10000).intValue();
                vdrSamples[1] = experiment.getParam("gnss_enable", 0).intValue();
                vdrSamples[2] = experiment.getParam("nmea_enable", 0).intValue();
                vdrSamples[3] = experiment.getParam("sample_time", 7200).intValue();
                vdrSamples[4] = experiment.getParam("gnss_status_enable", 0).intValue();
            }
            LogHelper.INSTANCE.forceLogBamai("requestVDRSensorSample samples:" + Arrays.toString(vdrSamples));
            sVDRSensorSamples = vdrSamples;
        }
        return sVDRSensorSamples;
    }

    /**
     * 新版trace是否记录GNSS测量数据
     * @return
     */
    public static boolean isVDRNewTraceGnssEnable() {
        // Index 1 holds gnss_enable; any nonzero value turns it on.
        return requestVDRSensorSample()[1] != 0;
    }

    public static boolean isVDRNewTraceGnssStatusEnable() {
        // Index 4 holds gnss_status_enable.
        return requestVDRSensorSample()[4] != 0;
    }

    public static boolean isVDRNewTraceNmeaEnable() {
        // Index 2 holds nmea_enable.
        return requestVDRSensorSample()[2] != 0;
    }

    /**
     * A positive ESKF sample_time overrides the VDR one. ESKF {0,0,0} with VDR sample_time 7200
     * gives 7200, while an ESKF sample_time of 3600 gives 3600 whatever the VDR value is.
     * Non-positive values in both give 0.
     */
    public static int getVDRNewTraceSampleTime() {
        int[] eskfExperiments = requestESKFExperiment();
        int[] vdrSamples = requestVDRSensorSample();
        if (eskfExperiments[1] > 0) {
            return eskfExperiments[1];
        } else if (vdrSamples[3] > 0) {
            return vdrSamples[3];
        } else {
            return 0;
        }
    }

    /**
     * IMU传感器采样间隔（微秒）
     */
    public static int getVDRTraceIMUSensorDelay() {
        int[] eskfExterments = requestESKFExperiment();
        int[] vdrSensorSamples = requestVDRSensorSample();
        // An active ESKF experiment (a positive sample time, or group 1 or 2) fixes the interval
        // at 10000 µs. Otherwise the configured sensor_delay is used, falling back to 20000 µs if
        // it is not positive. With both toggles off, the VDR default array yields 20000.
        if (eskfExterments[1] > 0 || 1 == eskfExterments[0] || 2 == eskfExterments[0]) {
            return 5000 * 2;
        } else if (vdrSensorSamples[0] > 0) {
            return vdrSensorSamples[0];
        } else {
            return 20000;
        }
    }

    /**
     * Not cached: reads vdrsdk_sensor_frequency on each call and returns -1 when the toggle is off
     * or min_frequency_us is absent.
     */
    public static long getSensorMinFrequencyUS() {
        long sensorMinFrequencyUS = -1;
        ControlVariate toggle = ConfigManager.getToggle("vdrsdk_sensor_frequency", false);
        if (toggle.allow()) {
            ParamConverter experiment = toggle.getConfig();
            sensorMinFrequencyUS = experiment.getParam("min_frequency_us", -1L).longValue();
        }
        LogHelper.INSTANCE.forceLogBamai(String.format("vdrsdk_sensor_frequency min_frequency_us:" + sensorMinFrequencyUS));
        return sensorMinFrequencyUS;
    }


    public static boolean isEskfOmegaUpload() {
        // Only the sample value is cached; the sampling decision is delegated to OmegaUtils on
        // each call. A value of 0, from a disallowed toggle or a missing param, returns false
        // without calling it.
        if (sample == -1) {
            ControlVariate toggle = ConfigManager.getToggle("eskf_omega_upload_control", false);
            if (toggle.allow()) {
                ParamConverter experiment = toggle.getConfig();
                sample = experiment.getIntParam("sample", 0);
            } else {
                sample = 0;
            }
        }
        return sample != 0 && -1 != sample && OmegaUtils.isSampledByPermil(sample);
    }

    /**
     * True when any of three experiments routes ESKF to FLP: ESKF group 1 or 2, or either SFC
     * group equal to 1. Calling this resolves and caches all three experiments.
     */
    public static boolean isOnlyOpenESKFToFlp() {
        int[] eskfExperiments = requestESKFExperiment();
        int sfcShortTermExperiment = requestSfcShortTermExperiment();
        int sfcLongTermExperiment = requestSfcLongTermExperiment();

        if (eskfExperiments[0] == 1
                || eskfExperiments[0] == 2
                || sfcShortTermExperiment == 1
                || sfcLongTermExperiment == 1) {
            return true;
        }
        return false;
    }

    /**
     * Only ESKF group 2 counts as all-scene; group 1 alone satisfies isOnlyOpenESKFToFlp but not
     * this check.
     */
    public static boolean isEskfAllSceneToFlp() {
        int[] eskfExperiments = requestESKFExperiment();
        if (eskfExperiments[0] == 2) {
            return true;
        }
        return false;
    }

    /**
     * Returns delay_time from the ESKF experiment, which is 0 for an excluded device or a
     * disallowed toggle.
     */
    public static int getFlpAllSceneDelayTime() {
        int[] eskfExperiments = requestESKFExperiment();
        return eskfExperiments[2];
    }

    /**
     *获取手机类型的风控值
     * @return
     */
    public static String getDeviceTypeVersionControl() {
        // Read fresh on each call and "" when the toggle is off; isDeviceTypeNotUseForEskf splits
        // the result as a comma-separated model list.
        String deviceTypeVersionControl = "";

        ControlVariate toggle = ConfigManager.getToggle("eskf_device_type_version_control", false);
        if (toggle.allow()) {
            ParamConverter experiment = toggle.getConfig();

            deviceTypeVersionControl = experiment.getParam("device_type", "");
        }

        return deviceTypeVersionControl;
    }

    /**
     * 判断是否对该设备打开虚拟陀螺仪功能
     * @return
     */
    public static boolean isVirtualGyroscopeForEskf() {
        // Uses the same matching rules as isDeviceTypeNotUseForEskf, but here a match enables the
        // feature instead of excluding the device. An empty or disabled list returns false.
        String virtualGyroscopeStr = getVirtualGyroscopeControl();
        if (TextUtils.isEmpty(virtualGyroscopeStr)) {
            LogHelper.INSTANCE.forceLogBamai("virtualGyroscopeStr is error");
            return false;
        }
        String deviceModel = DeviceInfo.getModel();
        LogHelper.INSTANCE.forceLogBamai("Device Model:" + deviceModel);
        if (TextUtils.isEmpty(deviceModel)) {
            LogHelper.INSTANCE.forceLogBamai("deviceModel is error");
            return false;
        }
        String[] strings_temp = virtualGyroscopeStr.split(",");
        if (strings_temp == null || strings_temp.length == 0) {
            LogHelper.INSTANCE.forceLogBamai("strings_temp is error");
            return false;
        }
        boolean isDeviceUseForVDR = false;
        for (String model : strings_temp) {
            if (!TextUtils.isEmpty(model) && deviceModel.equalsIgnoreCase(model.trim())) {
                isDeviceUseForVDR = true;
                break;
            }
        }
        return isDeviceUseForVDR;

    }
    /**
     * 获得虚拟陀螺仪的手机型号风控
     * @return
     */
    public static String getVirtualGyroscopeControl() {
        // Read on each call; "" when the LOCSDK_ESKF_VIRTUAL_GYROSCOPE toggle is off, otherwise
        // the phone_type param.
        String virtualGyroscopeControl = "";
        ControlVariate toggle = ConfigManager.getToggle(LOCSDK_ESKF_VIRTUAL_GYROSCOPE, false);
        if (toggle.allow()) {
            ParamConverter experiment = toggle.getConfig();
            virtualGyroscopeControl = experiment.getParam(LOCSDK_ESKF_VIRTUAL_GYROSCOPE_PARAM_PHONE_TYPE, "");
        }
        LogHelper.INSTANCE.forceLogBamai("getVirtualGyroscopeControl success:" + virtualGyroscopeControl);
        return virtualGyroscopeControl;
    }

}
