/*
 * Turns remote feature toggles read from ConfigManager into booleans, numbers, arrays or a small
 * object for the location code. Each method looks up a named ControlVariate. When allow() is false
 * it returns a fixed fallback (false, true, null, 300 or a default array); otherwise it reads
 * params from getConfig, each with its own default. Instance methods go through the lazily created
 * shared instance from getInstance, while static methods need no instance. Only the Wi-Fi
 * navigation experiment is cached; every other method queries ConfigManager again on each call.
 */
package com.didi.flp.utils;

import com.fenrano.api.ConfigManager;
import com.fenrano.api.ParamConverter;
import com.fenrano.api.ControlVariate;

public class ApolloProxy {
    /**
     * Created lazily under the class lock in getInstance and never reset.
     */
    public static ApolloProxy mInstances;
    /**
     * Filled on the first requestWifiLocationNavigationExperiment call and never refreshed, so
     * later toggle changes are not seen.
     */
    public static WifiLocationNavigationExperiment sWifiLocationNavigationExperiment;

    public static class WifiLocationNavigationExperiment {
        /**
         * Stays -1 when the toggle is off or has no group param.
         */
        public int group = -1;
        public boolean isOpen = false;
    }

    public boolean requestSensorTrace4Test() {
        return ConfigManager.getConfig("flpsdk_sensor_trace_for_test").allow();
    }

    // Layout: [enable, accuracy limit, map-matching distance limit]
    public static long[] getFilterBadGpsParams() {
        // The enable param also defaults to 0 when the toggle is allowed, so an allowed toggle
        // without params yields {0, 75, 100} and the filter stays off.
        long[] params = {0, 75, 100};
        ControlVariate feature = ConfigManager.getConfig("didi_vdr_filter_bad_gps");
        if (feature.allow()) {
            params[0] = feature.getConfig().getParam("enable", 0).intValue();
            params[1] = feature.getConfig().getParam("acc_limit", 75).intValue();
            params[2] = feature.getConfig().getParam("mm_dist_limit", 100).intValue();
        }
        return params;
    }

    public static long[] getFilterTunnelGpsNoSatellites() {
        // Layout is [enable, satellite count, Snr, continuous tunnel satellite count]. The
        // defaults differ by path: disallowed gives {0, -1, -1, 0}, while allowed but with missing
        // params gives {0, 3, 20, 2}.
        long[] params = {0, -1, -1, 0};
        ControlVariate feature = ConfigManager.getConfig("flpsdk_filter_tunnel_gps_without_satellites");
        if (feature.allow()) {
            params[0] = feature.getConfig().getParam("enable", 0).intValue();
            params[1] = feature.getConfig().getParam("nSatNum", 3).intValue();
            params[2] = feature.getConfig().getParam("Snr", 20).intValue();
            params[3] = feature.getConfig().getParam("continuous_tunnel_nSatNum", 2).intValue();
        }
        return params;
    }

    public boolean requestAllowVDRElevatedRoadDetaction() {
        return ConfigManager.getConfig("vdrsdk_elevated_road_detaction").allow();
    }

    public boolean requestAllowBluetoothAbsoluteLoc() {
        ControlVariate feature = ConfigManager.getConfig("flpsdk_use_bluetooth_absolute_loc");
        if (!feature.allow()) {
            return false;
        }
        // The param is read as a string and must equal "true" exactly, so "TRUE" or "1" count as
        // false; the same holds for the other string toggles below.
        return feature.getConfig().getParam("apply_loc", "false").equals("true");
    }

    public boolean requestAllowFusion() {
        ControlVariate feature = ConfigManager.getConfig("flpsdk_fusion_strategy");
        if (!feature.allow()) {
            return false;
        }
        return feature.getConfig().getParam("apply_fusion", "false").equals("true");
    }

    public boolean requestAllowUpdateTunnelFlag() {
        ControlVariate feature = ConfigManager.getConfig("flpsdk_update_tunnel");
        if (!feature.allow()) {
            return false;
        }
        return feature.getConfig().getParam("enable", "false").equals("true");
    }

    public boolean requestUseBluetoothLocInTunnel() {
        ControlVariate feature = ConfigManager.getConfig("locsdk_start_bluetooth_transfer");
        if (!feature.allow()) {
            // Unlike most toggles here, a disallowed toggle returns true, so Bluetooth locations
            // in a tunnel are used by default.
            return true;
        }
        return feature.getConfig().getParam("flp_use_loc_in_tunnel", "true").equals("true");
    }

    /**
     * Reads the same toggle as requestUseBluetoothLocInTunnel, but a different param; this one
     * also defaults to true on both paths.
     */
    public boolean requestUseBluetoothLocExitingTunnel() {
        ControlVariate feature = ConfigManager.getConfig("locsdk_start_bluetooth_transfer");
        if (!feature.allow()) {
            return true;
        }
        return feature.getConfig().getParam("flp_use_loc_exiting_tunnel", "true").equals("true");
    }

    public boolean requestGpsOutInTunnel() {
        ControlVariate feature = ConfigManager.getConfig("flp_sdk_gps_out_tunnel");
        if (!feature.allow()) {
            return false;
        }
        return feature.getConfig().getParam("enable", "false").equals("true");
    }

    public boolean requestNewBadGpsScene() {
        ControlVariate feature = ConfigManager.getConfig("flp_sdk_new_bad_gps");
        if (!feature.allow()) {
            return false;
        }
        // The param default here is "true", so an allowed toggle without an enable param turns
        // this on, whereas requestGpsOutInTunnel would stay off.
        return feature.getConfig().getParam("enable", "true").equals("true");
    }

    public boolean requestUploadBtLoc4Statistics() {
        return ConfigManager.getConfig("flpsdk_upload_bluetooth_location_4_statistics").allow();
    }

    public long requestBluetoothRelativeLocTime() {
        ControlVariate feature = ConfigManager.getConfig("flpsdk_use_bt_loc_relative_time");
        if (!feature.allow()) {
            // 300 is returned both when the toggle is off and when the time_ms param is missing.
            return 300;
        }
        return feature.getConfig().getParam("time_ms", 300).intValue();
    }

    public int[] getFilterGpsUsingBtLocConfigure() {
        ControlVariate feature = ConfigManager.getConfig("flpsdk_filter_gps_using_bt_loc");
        if (!feature.allow()) {
            // A null return means the toggle is off, so callers must check for null before
            // indexing.
            return null;
        }
        ParamConverter config = feature.getConfig();
        // Order: max count, max speed, max HDOP, max line-angle change, line count, max angle; any
        // missing param becomes 0.
        return new int[]{config.getParam("FILTER_COUNT_MAX", 0).intValue(), config.getParam("FILTER_SPEED_MAX", 0).intValue(), config.getParam("FILTER_HDOP_MAX", 0).intValue(), config.getParam("LOC_LINE_ANGLE_CHANGED_MAX", 0).intValue(), config.getParam("LOC_LINE_COUNT", 0).intValue(), config.getParam("FILTER_ANGLE_MAX", 0).intValue()};
    }

    public int[] getGnssShadeIdentifyConfigure() {
        ControlVariate feature = ConfigManager.getConfig("flpsdk_gnss_shade_identify");
        if (!feature.allow()) {
            return null;
        }
        ParamConverter config = feature.getConfig();
        // Seven entries in order: enable, identify time, GNSS info valid time, absolute threshold,
        // relative threshold, relative line angle, relative change interval.
        return new int[]{config.getParam("enable", 0).intValue(), config.getParam("identify_time", 30).intValue(), config.getParam("gnss_info_valid_time", 2).intValue(), config.getParam("gnss_absolute_threshold_value", 5).intValue(), config.getParam("gnss_relative_threshold_value", 4).intValue(), config.getParam("gnss_relative_line_angle", 10).intValue(), config.getParam("gnss_relative_change_interval", 1).intValue()};
    }

    // Intervals are configured in seconds and returned in milliseconds
    public long[] requestNLPConfigure() {
        ControlVariate feature = ConfigManager.getConfig("flpsdk_nlp_request_configure");
        if (!feature.allow()) {
            return null;
        }
        ParamConverter config = feature.getConfig();
        // Order is normal min, normal max, fusion min, fusion max; with no params set this gives
        // {20000, 60000, 10000, 30000}.
        return new long[]{config.getParam("normal_min_interval", 20L).longValue()*1000, config.getParam("normal_max_interval", 60L).longValue()*1000, config.getParam("fusion_min_interval", 10L).longValue()*1000, config.getParam("fusion_max_interval", 30L).longValue()*1000};
    }

    /**
     * Being static synchronized already holds the ApolloProxy.class monitor, so the inner block
     * re-enters the same lock; every call locks, unlike the double-checked
     * FusionLocationProvider.getInstance.
     */
    public static synchronized ApolloProxy getInstance() {
        ApolloProxy apolloProxy;
        synchronized (ApolloProxy.class) {
            if (mInstances == null) {
                mInstances = new ApolloProxy();
            }
            apolloProxy = mInstances;
        }
        return apolloProxy;
    }

    /**
     * The model is uppercased and matched by substring, brand by brand. Each inner if has an empty
     * body, so each brand maps to one result: for example, "Huawei VTR-L29" becomes "HUAWEI
     * VTR-L29" and returns "P9". A null model throws on toUpperCase.
     */
    public String getPhoneType(String model) {
        model = model.toUpperCase();
        // The brand order decides ties: a model containing both "NEXUS" and "OPPO" returns
        // "NEXUS_6P".
        if (model.indexOf("NEXUS") >= 0) {
            if (model.indexOf("NEXUS 6P") < 0) {
            }
            return "NEXUS_6P";
        } else if (model.indexOf("HUAWEI") >= 0) {
            if (model.indexOf("EVA") >= 0) {
                return "P9";
            }
            if (model.indexOf("VTR") < 0) {
            }
            return "P9";
        } else if (model.indexOf("XIAOMI") >= 0) {
            if (model.indexOf("MI NOTE") >= 0) {
                return "MINOTE";
            }
            if (model.indexOf("MI 6") < 0) {
            }
            return "MINOTE";
        } else if (model.indexOf("OPPO") >= 0) {
            if (model.indexOf("OPPO R9") < 0) {
            }
            return "OPPO_R9M";
        } else {
            if (model.indexOf("VIVO") < 0) {
            }
            return "DEFAULT";
        }
    }

    /**
     * If the toggle is off on the first call, the cached result keeps isOpen false and group -1
     * for the rest of the process.
     */
    public static WifiLocationNavigationExperiment requestWifiLocationNavigationExperiment() {
        if (sWifiLocationNavigationExperiment == null) {
            WifiLocationNavigationExperiment wifiLocationNavigationExperiment = new WifiLocationNavigationExperiment();
            ControlVariate feature = ConfigManager.getConfig("map_loc_duid_locsdk_loc_enhance_experiment");
            if (feature.allow()) {
                ParamConverter config = feature.getConfig();
                // Uses getIntParam, unlike the other methods, which call getParam and then
                // intValue.
                wifiLocationNavigationExperiment.group = config.getIntParam("group", -1);
                wifiLocationNavigationExperiment.isOpen = true;
            }
            sWifiLocationNavigationExperiment = wifiLocationNavigationExperiment;
        }
        return sWifiLocationNavigationExperiment;
    }

    public static boolean isOpenWifiLocationNav() {
        WifiLocationNavigationExperiment requestWifiLocationNavigationExperiment = requestWifiLocationNavigationExperiment();
        if (requestWifiLocationNavigationExperiment.isOpen) {
            int group = requestWifiLocationNavigationExperiment.group;
            // Only groups 1 and 3 enable navigation, so group 2, or -1 from a missing param,
            // returns false even when the experiment is open.
            if (group == 1 || group == 3) {
                return true;
            }
        }
        return false;
    }

    public static boolean requestLocLostEskfOutputControl() {
        ControlVariate feature = ConfigManager.getConfig("loc_lost_eskf_output_control");
        // The result equals feature.allow(); no params are read.
        if (feature.allow()) {
            return true;
        }
        return false;
    }
}
