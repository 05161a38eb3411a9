/*
 * Turns remote feature toggles into typed tuning values for the location code. Most methods look
 * up one named toggle through ConfigManager.getConfig and check allow(). If it is allowed, they
 * read parameters from its ParamConverter; if not, they return a hard-coded default, false, zero
 * or null, depending on the method. Three parameter groups (jammer, system-location cache, common
 * control) and the GNSS sample value are read into static fields on first access and reused after
 * that, so later toggle changes do not reach them. Instance methods are reached through the
 * singleton that getInstance creates lazily, and applyApolloToggles also pushes fixed configs into
 * ApolloAgent.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didichuxing.apollo.agent.ApolloAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds both the static cached parameter groups and the accessors that read toggles on each call;
 * static and instance accessors query the same ConfigManager.
 */
public class ApolloLocConfig {
    /**
     * Singleton slot filled by getInstance on its first call; whatever is stored here is what
     * later getInstance calls return.
     */
    public static ApolloLocConfig instance;
    /**
     * Toggle name that applyApolloToggles reads to set useDidi; because the field is static,
     * setInnerToggleName changes it for every caller.
     */
    public static String innerToggleName = "ddlocsdk_inner_toggle_demo";

    /**
     * False until applyApolloToggles copies into it the allow() result of the toggle named by
     * innerToggleName.
     */
    public boolean useDidi = false;

    /**
     * Null until getSysLocCacheParams builds it; later calls return this same object without
     * reading the toggle again.
     */
    public static SysLocCacheParams sysLocCacheParams;

    /**
     * Thresholds for spotting jammed or drifting fixes; getJammerLocParams fills one instance from
     * the find-jammer toggle and caches it, and the initializers here are the values kept when the
     * toggle is closed.
     */
    public static class JammerParams {
        /**
         * Only STRATEGY_NONE is compared in this class: getJammerLocParams sets isOpen to true for
         * any other strategy string, such as "0" or "1".
         */
        public static final String STRATEGY_NONE = "-1";
        public static final String STRATEGY_ZERO = "0";
        public static final String STRATEGY_ONE = "1";

        /**
         * Derived, not read: stays false when the toggle is closed, and otherwise is true exactly
         * when strategyName is not equal to "-1".
         */
        public boolean isOpen = false;
        /**
         * Compared with String.equals against STRATEGY_NONE, so the toggle value must be exactly
         * "-1" to keep detection closed.
         */
        public String strategyName = STRATEGY_NONE;  //干扰定位策略
        public float speedDriftThreshold = 55.6f;    //速度突变判定阈值
        public int distThreshold = 1;                //位移判定阈值
        public int jammerLocationsSizeThreshold = 30;//干扰队列大小阈值，即最多需要存储30个点
        public float abnormalSpeedRatioThreshold = 0.1f;                            //异常速度占比阈值
        public float abnormalSpeedRatioWithWifiThreshold = 0.9f;                            //有WiFi的异常速度占比阈值
        public int distDriftThreshold = 3000;                //连续增长距离阈值
        public float wifiSpeedDriftThreshold = 100;
        public int wifiDistDriftThreshold = 6000;
        public int wifiValidThreshold = 12000;               //最大超时时间
        public int wifiAccThreshold = 100;                   //准确度阈值
        public int inertialDurationS = 120;                  //惯导持续时长
        public int driftStatusOverTimeThreshold = 3000;      //漂移状态超时
        public int lastValidGpsToValidWifiDistThreshold = 0; //上次下发有效GPS到有效Wifi需要的最小移动距离阈值
        public int minQpsIntervalMillis = 8000;              //上次QPS最小间隔时间阈值
        public int lastValidGpsOverTimeThreshold = 0;        //上次有效GPS保持时间
        public int lastDriftGpsOverTimeThreshold = 0;
        public int lastDriftGpsDistThreshold = 3000;
        /**
         * -1 is both this initializer and the fallback passed for max_trace_time_threshold.
         */
        public int maxTraceTimeThreshold = -1;

        @Override
        public String toString() {
            // Text that getJammerLocParams writes with LocationLogger.forceLogBamai right after
            // building the cached instance.
            return "JammerLocParams{" +
                    "strategy='" + strategyName + '\'' +
                    ", jammerLocationsSizeThreshold=" + jammerLocationsSizeThreshold +
                    ", abnormalSpeedRatioThreshold=" + abnormalSpeedRatioThreshold +
                    ", abnormalSpeedRatioWithWifiThreshold=" + abnormalSpeedRatioWithWifiThreshold +
                    ", speedDriftThreshold=" + speedDriftThreshold +
                    ", distDriftThreshold=" + distDriftThreshold +
                    ", wifiSpeedDriftThreshold=" + wifiSpeedDriftThreshold +
                    ", wifiDistDriftThreshold=" + wifiDistDriftThreshold +
                    ", wifiValidThreshold=" + wifiValidThreshold +
                    ", wifiAccThreshold=" + wifiAccThreshold +
                    ", distThreshold=" + distThreshold +
                    ", inertialDurationS=" + inertialDurationS +
                    ", driftStatusOverTimeThreshold=" + driftStatusOverTimeThreshold +
                    ", lastValidGpsToValidWifiDistThreshold=" + lastValidGpsToValidWifiDistThreshold +
                    ", minQpsIntervalMillis=" + minQpsIntervalMillis +
                    ", lastValidGpsOverTimeThreshold=" + lastValidGpsOverTimeThreshold +
                    ", maxTraceTimeThreshold=" + maxTraceTimeThreshold +
                    ", isOpen=" + isOpen +
                    '}';
        }
    }

    /**
     * Null until getJammerLocParams first runs; after that the same instance is returned on every
     * call.
     */
    public static JammerParams jammerParams;

    /**
     * Tuning for the system-location multi-cache; isAllow is set to true only when its toggle is
     * open, and the other fields keep these initializers otherwise.
     */
    public static class SysLocCacheParams {
        public boolean isAllow = false;                                // 功能总开关
        public int recentLocationsMaxSize = 20;                        // 最近定位点最大保存个数
        public int recentLocationsHighConfidenceMinSize = 10;          // 高置信度定位点最少存储个数
        /**
         * 15 * 60 * 1000 = 900,000 ms, the same value getSysLocCacheParams passes as the fallback.
         */
        public int locationsOvertimeThreshold = 15 * 60 * 1000;        // 高于此值可视为超时
        /**
         * 2 * 60 * 1000 = 120,000 ms.
         */
        public int driftLocationsOvertimeThreshold = 2 * 60 * 1000;    // 高于此值视为抖动点超时

        /**
         * Read as a string and converted by LocationUtils2.parseFloat, with 55.6f used both as the
         * string default and as the parse fallback.
         */
        public float speedDriftThreshold = 55.6f;
        public float speedMinThreshold = 1f;
        public int distThreshold = 1;

        public int recentSysLocationsMaxSize = 30; /*系统定位最近定位点数量*/

        @NonNull
        @Override
        public String toString() {
            // Logged once through forceLogBamai when getSysLocCacheParams builds the cached
            // instance.
            return "{ isAllow=" + isAllow +
                    " recentLocationsMaxSize=" + recentLocationsMaxSize +
                    ", recentLocationsHighConfidenceMinSize=" + recentLocationsHighConfidenceMinSize +
                    ", locationOvertimeThreshold=" + locationsOvertimeThreshold +
                    ", driftLocationOvertimeThreshold=" + driftLocationsOvertimeThreshold +
                    ", speedDriftThreshold=" + speedDriftThreshold +
                    ", distThreshold=" + distThreshold +
                    ", speedMinThreshold=" + speedMinThreshold + '}';
        }
    }

    /**
     * Null until initCommonControl runs; each common-control getter calls initCommonControl first,
     * so the value is set before those getters read it.
     */
    public static CommonControlParams commonControlParams;

    /**
     * Settings read once from the common-control toggle; the private constructor leaves creation
     * to the enclosing class, which does it in initCommonControl.
     */
    public static class CommonControlParams {
        public int anrCacheTimeMillis = 1000;
        public int reqWifiCellCacheTime = 15;  //Wifi 与 LBS 缓存时间阈值
        /**
         * True only when the toggle is open and allow_use_wifis_cells_json reads as 1; any other
         * integer, including the fallback 0, leaves it false.
         */
        public boolean allowUseWifisCellsJson = false;
        /**
         * Same rule as allowUseWifisCellsJson, keyed on low_confidence_helper_open.
         */
        public boolean lowConfidenceHelperOpen = false;
        public int driftLowConfOverTimeThreshold = 3000;

        private CommonControlParams() {
        }

        @Override
        public String toString() {
            // initCommonControl logs this text with a prefix that says whether the toggle or the
            // defaults supplied the values.
            return "LocsdkCommonControlApollo{" +
                    "mAnrCacheTimeMillis=" + anrCacheTimeMillis +
                    ", mReqWifiCellCacheTimeSecond=" + reqWifiCellCacheTime +
                    ", mAllowUseWifisCellsJson=" + allowUseWifisCellsJson +
                    ", isAllowLowConfidenceHelperOpen=" + lowConfidenceHelperOpen +
                    ", mDriftAndLowConfidenceStatusOverTimeThreshold=" + driftLowConfOverTimeThreshold +
                    '}';
        }
    }

    /**
     * -1 means not read yet; isGnssStatusSampled replaces it on its first call with the toggle's
     * sample value, or with 0 when the toggle is closed.
     */
    public static int sample = -1; /*Gnss status 相关 omage 上传控制 参数*/


    /**
     * True only when the NTP toggle is open and use_standard_timeref, read with fallback 0, equals
     * 1.
     */
    public boolean isNtpUseStandardTimeRef() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_enabled");
        return fea.allow()
                && 1 == fea.getConfig().getParam("use_standard_timeref", 0);
    }

    public boolean isUseOldCoordinateTransform() {
        ControlVariate fea = ConfigManager.getConfig("loc_use_old_coordinate_transformation");
        return fea.allow();
    }

    /**
     * Shares the ddlocsdk_ntp_stat_enabled toggle with getNtpStatEnabledPercent and
     * getLocTimeMonotonicStatPercent; a closed toggle gives 0 for all three.
     */
    public int getTimeDiffStatPercent() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_stat_enabled");
        if (fea.allow()) {
            return fea.getConfig().getParam("loc_timediff_stat_percent", 0);
        }
        return 0;
    }

    /**
     * Reads no parameter: an open toggle maps straight to 100 and a closed one to 0.
     */
    public int getNtpStatEnabledPercent() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_stat_enabled");
        if (fea.allow()) {
            return 100; // 100表示都会上传
        }
        return 0;
    }

    public int getLocTimeMonotonicStatPercent() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_stat_enabled");
        if (fea.allow()) {
            return fea.getConfig().getParam("loctime_monotonic_stat_percent", 0);
        }
        return 0;
    }

    /**
     * Returns milliseconds as {gps-to-network, wifi-to-cell}; returns null when the toggle is
     * closed or when either string fails to parse.
     */
    public long[] getGps2NetworkAndWifi2CellIntervals() {
        ControlVariate fea = ConfigManager.getConfig("location_continuous_optimize_toggle");
        if (!fea.allow()) {
            return null;
        }

        ParamConverter config = fea.getConfig();
        // Both values are read as strings and parsed below, so a non-numeric value ends up in the
        // catch block.
        String _gcGpsTimeout = config.getParam("gps2network_interval", String.valueOf(30L));
        String _twTimeout = config.getParam("wifi2cell_interval", String.valueOf(0));
        long[] timeouts = new long[2];
        try {
            // Seconds to milliseconds: the default "30" becomes 30 * 1000 = 30,000 ms, and "0"
            // stays 0.
            timeouts[0] = Long.parseLong(_gcGpsTimeout) * 1000L;
            timeouts[1] = Long.parseLong(_twTimeout) * 1000L;
            // The return sits inside the try block, so the array is handed back only when both
            // parses succeed.
            return timeouts;
        } catch (Exception e) {
            // A parse failure such as "30s" throws NumberFormatException; the trace is printed and
            // the method returns null, the same result as a closed toggle.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Constant false; reads no toggle.
     */
    public boolean isAlwaysDisabled() {
        return false;
    }

    public boolean isWriteUnencryptLog() {
        ControlVariate fea = ConfigManager.getConfig("didisdk_write_unencrypt_log");
        return fea.allow();
    }

    /**
     * The toggle is looked up only when JsonUtil.isDriverApp(ctx) reports true; otherwise the
     * method returns false without reading any configuration.
     */
    public static boolean isDriverDomainNameSwitchOn(Context ctx) {
        if (JsonUtil.isDriverApp(ctx)) {
            ControlVariate fea = ConfigManager.getConfig("map_driver_domain_name_switch");
            return fea.allow();
        }
        return false;
    }

    public boolean isWriteLogInDrivingRecorder() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_write_log_in_driving_recorder");
        return fea.allow();
    }

    /**
     * Returns {scan interval, receive expiry, scan-result expiry} in milliseconds, or null when
     * the toggle is closed.
     */
    public static long[] getWifiScanParams() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_refresh_wifi");
        if (!fea.allow()) {
            return null;
        }

        ParamConverter config = fea.getConfig();
        // The fallback of 15 s becomes 15,000 ms.
        long scanInterval = config.getParam("scan_interval", 15L) * 1000L;
        // The fallback of 2 * 60 = 120 s becomes 120,000 ms.
        long timeExpiredInterval = config.getParam("receive_time_expired_interval", 2 * 60L) * 1000L;
        long scanResultTimeExpiredInterval = config.getParam("scan_result_time_expired_interval", 0L) * 1000L;
        // Callers depend on the array positions: index 0 is the scan interval, 1 the receive-time
        // expiry, 2 the scan-result expiry.
        long[] params = new long[3];
        params[0] = scanInterval;
        params[1] = timeExpiredInterval;
        params[2] = scanResultTimeExpiredInterval;
        return params;
    }

    public boolean isLogBamaiInDetail() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_log_bamai_in_detail");
        return fea.allow();
    }

    /**
     * Synchronized, so concurrent first calls create a single instance; later calls still take the
     * lock but only read the field.
     */
    public static synchronized ApolloLocConfig getInstance() {
        if (instance == null) {
            instance = new ApolloLocConfig();
        }
        return instance;
    }

    /**
     * The toggle name is read here and the result is stored in useDidi rather than looked up on
     * each use, so setInnerToggleName has effect only if it runs before this method.
     */
    public void applyApolloToggles() {
        useDidi = ConfigManager.getConfig(innerToggleName).allow();

        LocationLogger.write("-ApolloProxy- apollo toggle to use didi? " + useDidi
                + ", toggle name=" + innerToggleName);

        // Parameter map for the navigation feature config: a single NAVI_FEATURE entry holding a
        // JSON string with two flags.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("NAVI_FEATURE", "{\"canShowRouteBubbles\":\"1\",\"canShowRouteGrayBubbles\":\"0\"}");
        // All three storeConfig calls pass true; the last two pass null instead of a parameter
        // map.
        ApolloAgent.storeConfig("didimap_android_hwi_navi_feature_toggle", true, params);
        //Android 端鱼骨泡泡实验
        ApolloAgent.storeConfig("hawaii_map_fishbone_bubbles", true, null);
        //取消地图离线下载
        ApolloAgent.storeConfig("hawaii_cancel_map_download_task", true, null);
    }

    public static boolean isRefreshCellInfoOnDoubleCard() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_refresh_cell_info_on_double_card");
        return fea.allow();
    }

    /**
     * Gives 500 when the toggle is closed, and 500 is also the fallback when it is open, so only
     * an open toggle with a different timeout value changes the result.
     */
    public static int getRequestCellTimeout() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_request_cell_on_android_q");
        if (fea.allow()) {
            return fea.getConfig().getParam("timeout", 500);
        }
        return 500;
    }

    /**
     * Shares its toggle with getRequestCellTimeout. The check uses equals, which is
     * case-sensitive, so catch_exception must be exactly "true"; "TRUE" gives false here, while
     * isReplaceGoogleFlp would accept it.
     */
    public static boolean isCatchRequestCellException() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_request_cell_on_android_q");
        if (fea.allow()) {
            String catchException = fea.getConfig().getParam("catch_exception", "false");
            return "true".equals(catchException);
        }
        return false;
    }

    /**
     * The same toggle also gates getReverseAddressParams.
     */
    public boolean isReverseAddressAllowed() {
        return ConfigManager.getConfig("locsdk_reverse_address").allow();
    }

    public boolean isGpsManagerGetGpsStatus() {
        return ConfigManager.getConfig("locsdk_gps_manager_get_gps_status").allow();
    }

    public boolean isStopNtpTimeUpdateForGps() {
        return ConfigManager.getConfig("locsdk_stop_ntp_time_update_for_gps").allow();
    }

    /**
     * Returns six integers by position, or null when the toggle is closed; callers index into the
     * array rather than look values up by name.
     */
    public int[] getReverseAddressParams() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_reverse_address");
        if (!fea.allow()) {
            return null;
        }
        int res[] = new int[6];
        // Fallbacks are 1000 and 1 * 60 = 60, then 0 for each of the four flag-like entries; the
        // flags stay integers for callers to compare.
        res[0] = fea.getConfig().getIntParam("min_dis_meter", 1000);/* 最小移动距离调用逆地址 */
        res[1] = fea.getConfig().getIntParam("min_time_second", 1 * 60)/* 最小移动时间调用逆地址 */; //s
        res[2] = fea.getConfig().getIntParam("save_to_local", 0);/* 是否保存地址到本地文件 */
        res[3] = fea.getConfig().getIntParam("use_none_gps", 0);/* 是否允许无GPS情况下触发逆地址 */
        res[4] = fea.getConfig().getIntParam("track_diff_city", 0);/* 打点是否核实跨城 */
        res[5] = fea.getConfig().getIntParam("track_restrict_distance", 0);/* 打点是否核实恶意里程 */
        return res;
    }

    /**
     * Returns {interrupt time threshold, status cache sample time} as doubles, with fallbacks 6.0
     * and 1.0, or null when the toggle is closed.
     */
    public double[] getGpsInterruptParams() {
        ControlVariate fea = ConfigManager.getConfig("gps_interrupt_omega_params_config");
        if (!fea.allow()) {
            return null;
        }
        double[] res = new double[2];
        res[0] = fea.getConfig().getDoubleParam("gps_interrupt_time_threshold", 6.0);
        res[1] = fea.getConfig().getDoubleParam("gps_status_cache_sample_time", 1.0);
        return res;
    }

    /**
     * Builds a new MonitorParams on every call while the toggle is open, so one caller's changes
     * to its copy do not reach another caller.
     */
    public static MonitorParams getMonitorParams() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_monitor_switch");
        if (fea.allow()) {
            MonitorParams monitorParams = new MonitorParams();
            /* NLP漂移监控参数 BEGIN */
            monitorParams.locDriftNlpPercent =
                    fea.getConfig().getIntParam("loc_drift_nlp_percent", 100);/* NLP漂移监控打点采样率 */
            // The _ngps fields below follow these with looser fallbacks: 200 against 100 for
            // speed, 2,000 against 1,000 ms for the time gap, and 1,000 against 500 for distance.
            monitorParams.locDriftNlpMaxSpeedMs =
                    fea.getConfig().getIntParam("loc_drift_nlp_max_speed_ms", 100)/* NLP设备移动速度 m/s */;
            monitorParams.locDriftNlpMinGapTime =
                    fea.getConfig().getIntParam("loc_drift_nlp_min_gap_time", 1 * 1000)/* NLP两次定位最小时间间隔 ms */;
            monitorParams.locDriftNlpMinGapDis =
                    fea.getConfig().getIntParam("loc_drift_nlp_min_gap_dis", 500)/* NLP两次定位点最小距离 M */;

            monitorParams.locDriftNlpMaxSpeedMsNgps =
                    fea.getConfig().getIntParam("loc_drift_nlp_max_speed_ms_ngps", 200)/* NLP设备移动速度 m/s 未开启定位服务 */;
            monitorParams.locDriftNlpMinGapTimeNgps =
                    fea.getConfig().getIntParam("loc_drift_nlp_min_gap_time_ngps", 2 * 1000)/* NLP两次定位最小时间间隔 ms 未开启定位服务 */;
            monitorParams.locDriftNlpMinGapDisNgps =
                    fea.getConfig().getIntParam("loc_drift_nlp_min_gap_dis_ngps", 1000)/* NLP两次定位点最小距离 M 未开启定位服务*/;
            /* NLP漂移监控参数 END */
            return monitorParams;
        } else {
            // Callers must handle null here, unlike getRestrictLatLngArea, which always returns an
            // object.
            return null;
        }
    }

    /**
     * Plain holder filled only by getMonitorParams; its int fields have no initializers, so an
     * instance constructed directly holds zeros.
     */
    public static class MonitorParams {
        /* NLP漂移监控参数 BEGIN */
        public int locDriftNlpPercent;
        public int locDriftNlpMaxSpeedMs;
        public int locDriftNlpMinGapTime;
        public int locDriftNlpMinGapDis;

        public int locDriftNlpMaxSpeedMsNgps;
        public int locDriftNlpMinGapTimeNgps;
        public int locDriftNlpMinGapDisNgps;
        /* NLP漂移监控参数 END */

        @Override
        public String toString() {
            return "LocsdkMonitorParams{" +
                    "loc_drift_nlp_percent=" + locDriftNlpPercent +
                    ", loc_drift_nlp_max_speed_ms=" + locDriftNlpMaxSpeedMs +
                    ", loc_drift_nlp_min_gap_time=" + locDriftNlpMinGapTime +
                    ", loc_drift_nlp_min_gap_dis=" + locDriftNlpMinGapDis +
                    ", loc_drift_nlp_max_speed_ms_ngps=" + locDriftNlpMaxSpeedMsNgps +
                    ", loc_drift_nlp_min_gap_time_ngps=" + locDriftNlpMinGapTimeNgps +
                    ", loc_drift_nlp_min_gap_dis_ngps=" + locDriftNlpMinGapDisNgps +
                    '}';
        }
    }

    /**
     * Always returns a new object. When the toggle is closed, isAllow stays false and every bound
     * and omagePercent is 0, so callers detect a closed toggle through isAllow rather than through
     * null.
     */
    public static RestrictAreaParams getRestrictLatLngArea() {
        RestrictAreaParams res = new RestrictAreaParams();
        ControlVariate fea = ConfigManager.getConfig("locsdk_restrict_latlng_area");
        if (fea.allow()) {
            res.isAllow = true;
            // The fallback box runs from longitude 73.502355 to 135.09567 and from latitude
            // 3.83703 to 53.563624.
            res.minLongitude = fea.getConfig().getDoubleParam("min_longitude", 73.502355);
            res.maxLongitude = fea.getConfig().getDoubleParam("max_longitude", 135.09567);
            res.minLatitude = fea.getConfig().getDoubleParam("min_latitude", 3.83703);
            res.maxLatitude = fea.getConfig().getDoubleParam("max_latitude", 53.563624);
            res.omagePercent = fea.getConfig().getIntParam("omage_percent", 0);
        }
        return res;
    }

    public static class RestrictAreaParams {
        public double minLongitude;
        public double maxLongitude;
        public double minLatitude;
        public double maxLatitude;
        public int omagePercent;
        public boolean isAllow;

        @Override
        public String toString() {
            return "RestrictLatLngArea{" +
                    "isAllow=" + isAllow +
                    ", min_longitude=" + minLongitude +
                    ", max_longitude=" + maxLongitude +
                    ", min_latitude=" + minLatitude +
                    ", max_latitude=" + maxLatitude +
                    ", omage_percent=" + omagePercent +
                    '}';
        }
    }

    /**
     * Never null: returns a new CacheLocParams, whose field initializers apply when the toggle is
     * closed.
     */
    @NonNull
    public static CacheLocParams getCacheLocParams() {
        CacheLocParams res = new CacheLocParams();
        ControlVariate fea = ConfigManager.getConfig("locsdk_cache_loc_params");
        if (fea.allow()) {
            // saveToLocal works differently from the counts. A closed toggle keeps the initializer
            // true, but an open toggle sets it from save_to_local == 1 with fallback 0, so an open
            // toggle whose parameter reads 0 turns saving off.
            res.saveToLocal = (1 == fea.getConfig().getIntParam("save_to_local", 0));
            // Each count passes its current field value, 5, as the fallback.
            res.reqNlpCellPrecellsCount =
                    fea.getConfig().getIntParam("req_nlp_cell_precells_count", res.reqNlpCellPrecellsCount);
            res.reqNlpPreGpsCount = fea.getConfig().getIntParam("req_nlp_pre_gps_count", res.reqNlpPreGpsCount);
            res.reqNlpPreSysNlpCount =
                    fea.getConfig().getIntParam("req_nlp_pre_sys_nlp_count", res.reqNlpPreSysNlpCount);
            res.reqNlpPreNlpCount = fea.getConfig().getIntParam("req_nlp_pre_nlp_count", res.reqNlpPreNlpCount);
        }
        return res;
    }

    public static class CacheLocParams {
        public boolean saveToLocal = true;
        public int reqNlpCellPrecellsCount = 5;
        public int reqNlpPreGpsCount = 5;
        public int reqNlpPreSysNlpCount = 5;
        public int reqNlpPreNlpCount = 5;

        @Override
        public String toString() {
            return "LocsdkCacheLocParams{" +
                    "save_to_local=" + saveToLocal +
                    ", req_nlp_cell_precells_count=" + reqNlpCellPrecellsCount +
                    ", req_nlp_pre_gps_count=" + reqNlpPreGpsCount +
                    ", req_nlp_pre_sys_nlp_count=" + reqNlpPreSysNlpCount +
                    ", req_nlp_pre_nlp_count=" + reqNlpPreNlpCount +
                    '}';
        }
    }

    /**
     * Returns a new AirportSceneFilter.SceneConfig on each call; isAllow is set to true only when
     * the toggle is open, and a closed toggle leaves the config as its own initializers made it.
     */
    public static AirportSceneFilter.SceneConfig getLocSceneParams() {
        AirportSceneFilter.SceneConfig config = new AirportSceneFilter.SceneConfig();
        ControlVariate fea = ConfigManager.getConfig("locsdk_loc_scene");
        if (fea.allow()) {
            config.isAllow = true;
            config.distThreshold = fea.getConfig().getIntParam("dist_threshold", 500);
            config.percent = fea.getConfig().getDoubleParam("percent", 0.2);
            // 30 * 60 * 1000 = 1,800,000 ms fallback.
            config.timeThreshold = fea.getConfig().getIntParam("time_threshold", 30 * 60 * 1000);
            config.orderStatus = fea.getConfig().getIntParam("order_status", 4);
            config.speedThreshold = fea.getConfig().getIntParam("speed_threshold", 40);
        }
        return config;
    }

    /**
     * Returns {normal, fusion} intervals in milliseconds, or null when the toggle is closed; the
     * fallbacks of 20 s and 10 s become 20,000 and 10,000 ms.
     */
    public long[] getNlpRequestIntervals() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_nlp_request_configure");
        if (!fea.allow()) {
            return null;
        }

        ParamConverter config = fea.getConfig();
        long normal = config.getParam("normal_interval", 20L) * 1000L;
        long fusion = config.getParam("fusion_interval", 10L) * 1000L;
        long[] timeouts = new long[2];
        timeouts[0] = normal;
        timeouts[1] = fusion;
        return timeouts;
    }

    /**
     * Builds the jammer thresholds once and caches them in jammerParams; the toggle is read only
     * on that first call, so later toggle changes are not seen. With the toggle closed, the
     * instance keeps its initializers and isOpen stays false.
     */
    public static JammerParams getJammerLocParams() {
        if (jammerParams == null) {
            jammerParams = new JammerParams();
            ControlVariate fea = ConfigManager.getConfig("locsdk_find_jammer_location");
            if (fea.allow()) {
                jammerParams.strategyName = fea.getConfig().getParam("strategy", "-1");
                // Float values arrive as strings and go through LocationUtils2.parseFloat, with
                // the same number used as the string default and as the parse fallback.
                jammerParams.speedDriftThreshold =
                        LocationUtils2.parseFloat(fea.getConfig().getParam("speed_drift_threshold", String.valueOf(55.6f)), 55.6f);
                jammerParams.distThreshold = fea.getConfig().getIntParam("dist_threshold", 1);
                jammerParams.jammerLocationsSizeThreshold =
                        fea.getConfig().getIntParam("jammer_locations_size_threshold", 30);
                jammerParams.abnormalSpeedRatioThreshold =
                        LocationUtils2.parseFloat(fea.getConfig().getParam("abnormal_speed_ratio_threshold", String.valueOf(0.1f)), 0.1f);
                jammerParams.abnormalSpeedRatioWithWifiThreshold =
                        LocationUtils2.parseFloat(fea.getConfig().getParam("abnormal_speed_ratio_with_wifi_threshold", String.valueOf(0.9f)), 0.9f);
                jammerParams.distDriftThreshold = fea.getConfig().getIntParam("dist_drift_threshold", 3000);
                // The 12 * 1000 = 12,000 fallback matches the field initializer.
                jammerParams.wifiValidThreshold = fea.getConfig().getIntParam("wifi_valid_threshold", 12 * 1000);
                jammerParams.wifiDistDriftThreshold = fea.getConfig().getIntParam("wifi_dist_drift_threshold", 6000);
                jammerParams.wifiSpeedDriftThreshold =
                        LocationUtils2.parseFloat(fea.getConfig().getParam("wifi_speed_drift_threshold", String.valueOf(100.f)), 100.f);
                jammerParams.wifiAccThreshold = fea.getConfig().getIntParam("wifi_acc_threshold", 100);
                jammerParams.inertialDurationS = fea.getConfig().getIntParam("inertial_duration_s", 120);
                jammerParams.driftStatusOverTimeThreshold =
                        fea.getConfig().getIntParam("drift_status_overtime_threshold", 3000);
                jammerParams.lastValidGpsToValidWifiDistThreshold =
                        fea.getConfig().getIntParam("vgps_to_vwifi_dist_threshold", 0);
                jammerParams.minQpsIntervalMillis = fea.getConfig().getIntParam("min_qps_interval_millis", 8000);
                jammerParams.lastValidGpsOverTimeThreshold = fea.getConfig().getIntParam("last_valid_gps_over_time", 0);
                jammerParams.lastDriftGpsOverTimeThreshold = fea.getConfig().getIntParam("last_drift_gps_over_time", 0);
                jammerParams.lastDriftGpsDistThreshold =
                        fea.getConfig().getIntParam("last_drift_gps_dist_threshold", 3000);

                jammerParams.maxTraceTimeThreshold =
                        fea.getConfig().getIntParam("max_trace_time_threshold", -1);
                // Evaluated after every read: strategy "-1" keeps detection closed even when the
                // toggle is open, while "0" or "1" opens it.
                jammerParams.isOpen = !jammerParams.strategyName.equals(JammerParams.STRATEGY_NONE);
            }
            // Logged once per build, whether or not the toggle was open.
            LocationLogger.forceLogBamai("[JammerLocParams] = > " + jammerParams.toString());
        }
        return jammerParams;
    }

    /**
     * Compares without regard to case, so "TRUE" or "True" also turns replacement on.
     */
    public boolean isReplaceGoogleFlp() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_global_didinlp_strategy");
        if (fea.allow()) {
            String replace_googleflp = fea.getConfig().getParam("replace_googleflp", "false");
            return "true".equalsIgnoreCase(replace_googleflp);
        }
        return false;
    }

    /**
     * An open toggle gives true when check_bearing, read with fallback 1, equals 1; a closed
     * toggle gives false.
     */
    public boolean isCheckBearing() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_global_didinlp_strategy");
        if (fea.allow()) {
            return 1 == fea.getConfig().getParam("check_bearing", 1);
        }
        return false;
    }

    /**
     * The fallback and the closed-toggle value are both 2 * 60 * 1000 = 120,000 ms.
     */
    public long getReplaceGoogleFlpMinDurationMs() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_global_didinlp_strategy");
        if (fea.allow()) {
            return fea.getConfig().getParam("replace_googleflp_min_duration_ms", 2 * 60 * 1000L);
        }
        return 2 * 60 * 1000L;
    }

    /**
     * Returns a new set of trimmed, lower-cased entries parsed from a semicolon-separated string;
     * the set is empty when the toggle is closed or replace_wifi is empty.
     */
    public Set<String> getReplaceWifiSet() {
        Set<String> wifiSet = new HashSet<>();
        ControlVariate fea = ConfigManager.getConfig("locsdk_global_didinlp_strategy");
        if (fea.allow()) {
            String replace_wifi = fea.getConfig().getParam("replace_wifi", "");
            if (!TextUtils.isEmpty(replace_wifi)) {
                // Empty segments are skipped below. For "AbC ;;Home" the array is ["AbC ", "",
                // "Home"], and the set becomes {"abc", "home"}.
                String[] array = replace_wifi.split(";");
                if (null != array && array.length > 0) {
                    for (int i = 0; i < array.length; ++i) {
                        if (!TextUtils.isEmpty(array[i])) {
                            // Entries that differ only in case or in surrounding spaces collapse
                            // into a single set element.
                            wifiSet.add(array[i].trim().toLowerCase());
                        }
                    }
                }
            }
        }

        return wifiSet;
    }

    /**
     * Uses the same stat_percent key as getDidinlpStatRequestPercent and getDispatchStatPercent,
     * but under a different toggle, so the three percentages are set independently.
     */
    public int getGlobalDidinlpStatPercent() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_global_didinlp_strategy");
        if (fea.allow()) {
            return fea.getConfig().getParam("stat_percent", 0);
        }

        return 0;
    }

    public int getDidinlpStatRequestPercent() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_didinlp_stat_request");
        if (fea.allow()) {
            return fea.getConfig().getParam("stat_percent", 0);
        }

        return 0;
    }

    public boolean isUsePathLogger() {
        return ConfigManager.getConfig("locsdk_use_path_logger").allow();
    }

    /**
     * Same lazy, one-time pattern as getJammerLocParams: the toggle is read on the first call, and
     * the cached object is returned after that.
     */
    public static SysLocCacheParams getSysLocCacheParams() {
        if (sysLocCacheParams == null) {
            sysLocCacheParams = new SysLocCacheParams();
            ControlVariate fea = ConfigManager.getConfig("locsdk_system_location_multi_cache");
            if (fea.allow()) {
                // isAllow is the only field that records whether the toggle was open; the other
                // fields fall back to their initializers either way.
                sysLocCacheParams.isAllow = true;
                /*最近定位点队列相关信息 BEGIN*/
                sysLocCacheParams.recentLocationsMaxSize =
                        fea.getConfig().getIntParam("recent_locations_max_size", 20);
                sysLocCacheParams.recentLocationsHighConfidenceMinSize =
                        fea.getConfig().getIntParam("recent_locations_high_confidence_min_size", 10);
                sysLocCacheParams.locationsOvertimeThreshold =
                        fea.getConfig().getIntParam("locations_overtime_threshold", 15 * 60 * 1000);
                sysLocCacheParams.driftLocationsOvertimeThreshold =
                        fea.getConfig().getIntParam("drift_locations_overtime_threshold", 2 * 60 * 1000/*飘移状态维持超时时间*/);
                // Floats go through the string-then-parseFloat path; 55.6f and 1.0f each serve as
                // both the string default and the parse fallback.
                sysLocCacheParams.speedDriftThreshold =
                        LocationUtils2.parseFloat(fea.getConfig().getParam("speed_drift_threshold", String.valueOf(55.6f)), 55.6f);
                sysLocCacheParams.speedMinThreshold =
                        LocationUtils2.parseFloat(fea.getConfig().getParam("speed_min_threshold", String.valueOf(1.f)), 1.f);
                sysLocCacheParams.distThreshold =
                        fea.getConfig().getIntParam("dist_threshold", 1);

                /*最近定位点队列相关信息 END*/

                /*系统定位最近定位点信息 BEGIN*/
                sysLocCacheParams.recentSysLocationsMaxSize =
                        fea.getConfig().getIntParam("recent_sys_locations_max_size", 30);
                /*系统定位最近定位点信息 END*/
            }
            LocationLogger.forceLogBamai("[SysLocCacheParams] = > " + sysLocCacheParams.toString());
        }
        return sysLocCacheParams;
    }

    public boolean isAllowLowPowerGpsMode() {
        return ConfigManager.getConfig("locsdk_allow_low_power_gps_mode").allow();
    }

    /**
     * Also checks fea for null; a null or closed toggle gives 0.95, which is also the parameter
     * fallback.
     */
    public float getDirectNotifyIntervalRate() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_direct_notify_interval_rate");
        if (null != fea && fea.allow()) {
            return fea.getConfig().getParam("rate", 0.95f);
        } else {
            return 0.95f;
        }
    }

    /**
     * Values are returned as read, without scaling: a fallback interval of 30 * 60 * 1000 =
     * 1,800,000 and a jump speed of 200. Returns null when the toggle is closed.
     */
    public long[] getWrongTimestampJumpParams() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_filter_wrong_timestamp_jump_gps");
        if (!fea.allow()) {
            return null;
        }

        ParamConverter config = fea.getConfig();
        long intervalMoreThanActual = config.getParam("interval_more_than_actual", 30 * 60 * 1000L);
        long jumpSpeed = config.getParam("jump_speed", 200L);
        long[] params = new long[2];
        params[0] = intervalMoreThanActual;
        params[1] = jumpSpeed;
        return params;
    }

    public boolean isGlobalDidinlpEnabled() {
        return ConfigManager.getConfig("locsdk_global_didinlp_enabled").allow();
    }

    /**
     * A closed toggle returns true, but an open toggle returns true only when optm_retry equals 1
     * (fallback 0), so opening the toggle without setting the parameter turns retry off.
     */
    public boolean isDidinlpRequestOptmRetry() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_didinlp_request_optm_v2");
        if (!fea.allow()) {
            return true;
        }
        return 1 == fea.getConfig().getParam("optm_retry", 0);
    }

    /**
     * Same shape as isDidinlpRequestOptmRetry: true when the toggle is closed, otherwise
     * optm_queue == 1.
     */
    public boolean isDidinlpRequestOptmQueue() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_didinlp_request_optm_v2");
        if (!fea.allow()) {
            return true;
        }
        return 1 == fea.getConfig().getParam("optm_queue", 0);
    }

    public boolean isToastShow() {
        return ConfigManager.getConfig("locsdk_toast_show").allow();
    }

    public boolean isFixLoadFromGpsCrash() {
        return ConfigManager.getConfig("is_fix_load_from_gps_crash").allow();
    }

    /**
     * Needs both an open toggle and apply_loc equal to exactly "true" (case-sensitive).
     */
    public boolean requestAllowBluetoothAbsoluteLoc() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_use_bluetooth_absolute_loc");
        if (!fea.allow()) {
            return false;
        }

        ParamConverter config = fea.getConfig();
        String applyLoc = config.getParam("apply_loc", "false");
        return applyLoc.equals("true");
    }

    /**
     * Same rule of an open toggle plus exactly "true", read from the start key.
     */
    public boolean isGpsStuckStatOn() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_gps_stuck_stat");
        if (!fea.allow()) {
            return false;
        }

        ParamConverter config = fea.getConfig();
        String startKey = config.getParam("start", "false");
        return startKey.equals("true");
    }

    /**
     * Shares its toggle with isForceStartBluetoothAtUserOff; the two read different keys, so
     * either can be true without the other.
     */
    public boolean isStartBluetoothTransfer() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_start_bluetooth_transfer");
        if (!fea.allow()) {
            return false;
        }

        ParamConverter config = fea.getConfig();
        String startKey = config.getParam("start", "false");
        return startKey.equals("true");
    }

    public boolean isForceStartBluetoothAtUserOff() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_start_bluetooth_transfer");
        if (!fea.allow()) {
            return false;
        }

        ParamConverter config = fea.getConfig();
        String startKey = config.getParam("force_start_at_user_off", "false");
        return startKey.equals("true");
    }

    /**
     * The default and the fallback are both 30 * 60 * 1000 = 1,800,000, returned without scaling.
     */
    public long getUploadTraceInterval() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_upload_trace_interval");
        if (fea.allow()) {
            return fea.getConfig().getParam("locsdk_upload_trace_interval_value", 30 * 60 * 1000L);
        }
        return 30 * 60 * 1000L;
    }

    public boolean isLocSdkUseFlp() {
        return ConfigManager.getConfig("loc_sdk_use_flp").allow();
    }

    public int getDispatchStatPercent() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_stat_dispatch_enabled");
        if (fea.allow()) {
            return fea.getConfig().getParam("stat_percent", 0);
        }
        return 0;
    }

    public boolean isNlpRequestCellInfo5g() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_nlp_reqeust_cell_info_5g");
        return fea.allow();
    }

    public boolean isNtpEnabled() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_enabled");
        return fea.allow();
    }

    /**
     * Compares the parameter as a string, so only "1" enables adjustment; isNtpUseStandardTimeRef
     * reads its key from the same toggle through the integer overload instead.
     */
    public boolean isAdjustLocTime() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_enabled");
        return fea.allow() && "1".equals(fea.getConfig().getParam("adjust_loc_time", "0"));
    }

    public boolean isAdjustLocTimeMoment() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_enabled");
        return fea.allow() && "1".equals(fea.getConfig().getParam("adjust_loc_time_moment", "0"));
    }

    /**
     * Long.MAX_VALUE both when the toggle is closed and as the fallback, so by default no time
     * difference can exceed the tolerance.
     */
    public long getBootUtcToleranceMs() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_enabled");
        if (fea.allow()) {
            return fea.getConfig().getParam("boot_utc_tolerance_ms", Long.MAX_VALUE);
        }
        return Long.MAX_VALUE;
    }

    public long getTimeDiffCacheToleranceMs() {
        ControlVariate fea = ConfigManager.getConfig("ddlocsdk_ntp_enabled");
        if (fea.allow()) {
            return fea.getConfig().getParam("timediff_cache_tolerance_ms", 0);
        }
        return 0;
    }

    public boolean isAllowTraceAp() {
        return ConfigManager.getConfig("locsdk_allow_trace_ap").allow();
    }

    /**
     * Returns -1 both when the toggle is closed and as the parameter fallback.
     */
    public long getLastCellValidTime() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_last_cell_config");
        if (fea.allow()) {
            return fea.getConfig().getParam("valid_time", -1L);
        }
        return -1L;
    }

    /**
     * threshold_time is in minutes: the fallback of 30 becomes 30 * 60 * 1000 = 1,800,000 ms,
     * which equals the closed-toggle value.
     */
    public long getGpsNoSignalThresholdMs() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_gps_long_time_no_signal_config");
        if (fea.allow()) {
            return fea.getConfig().getParam("threshold_time", 30L) * 60L * 1000L;
        }
        return 30 * 60 * 1000L;
    }

    /**
     * An open toggle falls back to level 2 and a closed toggle gives 0, so opening the toggle
     * alone moves the level from 0 to 2.
     */
    public int getSimulateGpsFilterLevel() {
        ControlVariate fea = ConfigManager.getConfig("locsdk_simluate_gps_filter");
        if (fea.allow()) {
            return fea.getConfig().getParam("filter_level", 2);
        } else {
            return 0;
        }
    }

    public boolean isAlwaysScanWifi() {
        return ConfigManager.getConfig("locsdk_always_scan_wifi").allow();
    }

    public boolean isCellRssiOptm() {
        return ConfigManager.getConfig("locsdk_cell_rssi_optm").allow();
    }

    /**
     * The closed-toggle value and the fallback are the same built-in server name.
     */
    public String getNtpServer() {
        ControlVariate fea = ConfigManager.getConfig("didilocsdk_ntp_server_config");
        if (fea.allow()) {
            return fea.getConfig().getParam("server", "2.android.pool.ntp.org");
        }
        return "2.android.pool.ntp.org";
    }

    public boolean isAddGpsStatusInHuawei() {
        return ConfigManager.getConfig("locsdk_add_gps_status_in_huawei").allow();
    }

    /**
     * Builds commonControlParams once, and later calls return immediately, so toggle changes after
     * the first call are not read. Each getter below calls this method, so the first getter call
     * fixes the values.
     */
    public static void initCommonControl() {
        if (commonControlParams == null) {
            commonControlParams = new CommonControlParams();
            ControlVariate fea = ConfigManager.getConfig("map_locsdk_common_control");
            String log;
            if (fea.allow()) {
                log = "init " + "use apollo: ";
                // The two integer settings pass their current field values as fallbacks; the two
                // flags compare against 1 with a fallback of 0.
                commonControlParams.anrCacheTimeMillis =
                        fea.getConfig().getIntParam("anr_cache_time_millis", commonControlParams.anrCacheTimeMillis);
                commonControlParams.reqWifiCellCacheTime =
                        fea.getConfig().getIntParam("req_wifi_cell_cache_time", commonControlParams.reqWifiCellCacheTime);
                commonControlParams.allowUseWifisCellsJson =
                        1 == fea.getConfig().getIntParam("allow_use_wifis_cells_json", 0);
                commonControlParams.lowConfidenceHelperOpen =
                        1 == fea.getConfig().getIntParam("low_confidence_helper_open", 0);
                commonControlParams.driftLowConfOverTimeThreshold = fea.getConfig()
                        .getIntParam("drift_low_conf_over_time_threshold", 3000);
            } else {
                log = "init " + "use default: ";
            }
            // Written once per initialization, not on each getter call.
            LocationLogger.forceLogBamai(log + commonControlParams.toString());
        }
    }

    /**
     * Instance getter over the same static cache that the static getters below read.
     */
    public int getReqWifiCellCacheTime() {
        //有线程不安全问题, ignore
        initCommonControl();
        return commonControlParams.reqWifiCellCacheTime;
    }

    public static int getCommonControlAnrCacheTime() {
        //有线程不安全问题, ignore
        initCommonControl();
        return commonControlParams.anrCacheTimeMillis;
    }

    public static boolean isAllowUseWifisCellsJson() {
        //有线程不安全问题, ignore
        initCommonControl();
        return commonControlParams.allowUseWifisCellsJson;
    }

    public static boolean isLowConfidenceHelperOpen() {
        //有线程不安全问题, ignore
        initCommonControl();
        return commonControlParams.lowConfidenceHelperOpen;
    }

    public static int getDriftLowConfOverTimeThreshold() {
        //有线程不安全问题, ignore
        initCommonControl();
        return commonControlParams.driftLowConfOverTimeThreshold;
    }

    /**
     * The first call loads the sample value. A value of 0 or -1 returns false without sampling,
     * and any other value goes to SampleUtils.isSampledByPermil.
     */
    public static boolean isGnssStatusSampled() {
        if (-1 == sample) { //尚未读取配置
            ControlVariate fea = ConfigManager.getConfig("gnss_status_omega_upload_control");
            if (fea.allow()) {
                // If the toggle itself yields -1, the not-read marker stays in place, so the next
                // call reads the configuration again; the check below still returns false for it.
                sample = fea.getConfig().getIntParam("sample", 0);
            } else {
                sample = 0;
            }
        }
        if(0 == sample || -1 == sample) {
            return false;
        }
        return SampleUtils.isSampledByPermil(sample);
    }

    /**
     * Instance method that writes a static field, so the new name applies to every caller from the
     * next applyApolloToggles call on.
     */
    public void setInnerToggleName(String toggleName) {
        innerToggleName = toggleName;
    }
}
