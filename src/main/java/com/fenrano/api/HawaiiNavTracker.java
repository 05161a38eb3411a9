/*
 * Builds parameter maps for navigation analytics events and logs them with
 * DMapSdk.logEventWithParams, either directly or through sendEventWithParams. Only
 * reportBindSuccessOrFailRoam uses EventReporter2.trackEvent instead. Most report methods fill a
 * fresh HashMap from their arguments plus context read at call time from OmegaExtParams,
 * NaviContextHolder, HwMapGlobal and HWSystem, then log it under one of the event-name constants
 * or a literal name. Some reports are gated by NaviApolloConfig switches, by a missing trace id,
 * or by value ranges, as in the eta/eda check. Two static fields keep state between calls:
 * clickCounts, read into the multiroute-changed event until it is cleared, and
 * continuousFailedCount, which tracks consecutive failed bindings.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;

import com.didi.hawaii.HwMapGlobal;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.common.utils.OmegaExtParams;
import com.didi.map.outer.model.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field and method is static, so callers use the class directly and never need an instance.
 */
@CrashReportable
public class HawaiiNavTracker {
    /**
     * The event-id constants below are passed as the first argument to the logging calls. A few
     * also act as map keys, or as the channel selector in reportEtaEdaError, so changing a value
     * changes what is recorded and which branch runs.
     */
    @KeepField
    public static final String searchRouteEvent = "hawaii_search_route";
    @KeepField
    public static final String gpsTrackDelayTimeEvent = "omega_track_gps_delay_time";
    /**
     * This constant and navEtaEdaErrorEvent are also the channel values that reportEtaEdaError
     * compares with equals to pick which ratio band applies.
     */
    @KeepField
    public static final String firstEtaEdaErrorEvent  = "hawaii_sdk_first_etaeda_error";
    @KeepField
    public static final String navEtaEdaErrorEvent  = "hawaii_sdk_nav_etaeda_error";
    @KeepField
    public static final String rainbowHeartRateErrorEvent = "hawaii_ios_rainbow_heartRate_error";
    @KeepField
    public static final String triggerDispSwitch = "map_trigger_disp_sw";
    @KeepField
    public static final String navVersionCompEvent = "hawaii_sdk_nav_version_comp";
    @KeepField
    public static final String sendNaviVoiceSwitch = "map_send_navi_voice_sw";
    @KeepField
    public static final String navExceptionDebugEvent = "nav_exception_debug";
    @KeepField
    public static final String sessionIdNotValidEvent ="hawaii_sessionId_not_valid";
    @KeepField
    public static final String gpsFromDiffEvent = "gps_from_diff";
    @KeepField
    public static final String gpsFromDelayedEvent = "gps_from_delayed";
    @KeepField
    public static final String jawNetworkTimeoutStartEvent = "hawaii_navi_jaw_network_timeout_start";
    @KeepField
    public static final String jawNetworkTimeoutEndEvent = "hawaii_navi_jaw_network_timeout_end";
    @KeepField
    public static final String newWayoutStartEvent = "hawaii_navi_new_wayout_start";
    @KeepField
    public static final String newWayoutEndEvent = "hawaii_navi_new_wayout_end";
    @KeepField
    public static final String mjoShowEvent = "map_navi_hmi_mjo_show";
    @KeepField
    public static final String mjoShowSuccessEvent = "map_navi_hmi_mjo_showsuccess";
    @KeepField
    public static final String mjoBackEvent = "map_navi_hmi_mjo_back";
    @KeepField
    public static final String mjoErrorEvent = "map_navi_hmi_mjo_error";
    @KeepField
    public static final String gpsCompensatorOnLocationEvent = "hawaii_location_gps_compensator_onlocation";
    @KeepField
    public static final String gpsCompensatorOnLocationInvalidEvent = "hawaii_location_gps_compensator_onlocation_invalid";
    @KeepField
    public static final String gpsStatusPolicyEvent = "map_navi_gps_status_policy";
    @KeepField
    public static final String gpsStatusTipsEvent = "map_navi_gps_status_tips";
    @KeepField(description = "开始导航时，定位状态埋点")
    public static final String startNavLocateStateEvent = "omega_track_startnavlocate_state";
    @KeepField
    public static final String didiLocationListenerNotWorkEvent = "omega_didilocationlistener_not_work";
    @KeepField
    public static final String gpsStateEvent = "omega_track_gps_state";
    /**
     * gpsStateOpenFailEvent and gpsStateCloseEvent are not logged as events of their own.
     * reportGpsState uses one of them as the parameter key inside the gpsStateEvent payload.
     */
    @KeepField
    public static final String gpsStateOpenFailEvent = "omega_track_gps_state_open_fail";
    @KeepField
    public static final String gpsStateCloseEvent = "omega_track_gps_state_close ";
    @KeepField
    public static final String playTtsEvent = "hawaii_navi_play_tts";
    @KeepField
    public static final String offRouteEvent = "hawaii_off_route";
    @KeepField
    public static final String dynamicRouteEvent = "hawaii_dynamic_route";
    public static final String outwaySuccessEvent = "hawaii_routesearch_outway_success";
    public static final String multirouteChangedEventCounts = "multiroute_changed_event_counts";
    /**
     * clickRouteTimes, clickBubbleTimes and clickBannerTimes are the keys in clickCounts and are
     * also the parameter names in the multiroute-changed payload.
     */
    public static final String clickRouteTimes = "click_route_times";
    public static final String clickBubbleTimes = "click_bubble_times";
    public static final String clickBannerTimes = "click_banner_times";
    public static final String bindSuccessOrFailRoamEvent = "com_map_BindSuccessOrFail_sw_roam";
    public static final String noParkingIconSwitch = "map_guidance_noparking_icon_sw";
    public static final String noParkingBubbleSwitch = "map_guidance_noparking_bubble_sw";
    @KeepField
    public static final String gpsHealthEvent = "map_navi_gps_health";
    @KeepField
    public static final String yawMainToSideEvent = "map_navi_yaw_maintoside";
    @KeepField
    public static final String yawMainToSideExEvent = "pub_map_navi_yaw_maintoside_ex";
    @KeepField
    public static final String yawRetrogradeEvent = "map_navi_yaw_retrograde";
    @KeepField(description = "多路线路名气泡数据埋点")
    public static final String multirouteLabelEvent = "map_navi_multiroute_label";
    @KeepField(description = "众验事件埋点")
    public static final String verificationFilterSdkEvent = "map_verification_filter_sdk";
    @KeepField(description = "统计是否还有业务使用单例导航")
    public static final String naviSingleEvent = "tech_hawaii_navi_single";
    @KeepField(description = "自驾多路线点击路线埋点")
    public static final String selfDrivingRouteSelectionEvent = "map_selfdriving_routeselection_map_route";
    @KeepField(description = "海豚自驾展现-内部路icon/气泡")
    public static final String innaviInternalRouteIconSwitch = "pub_map_selfdriving_innavi_internalrouteicon_sw";


    @KeepField(description = "展现-收费气泡")
    public static final String innaviChargeBubbleSwitch = "pub_map_selfdriving_innavi_chargebubble_sw";

    @KeepField(description = "导航数据用尽")
    public static final String naviPackageEndEvent = "tech_hawaii_navi_package_end";
    @KeepField(description = "矢量图v4埋点")
    public static final String enlargeV4Switch = "map_navi_enlarge_v4_sw";
    @KeepField(description = "TTL短链接请求时埋点")
    public static final String ttlTrafficRequestEvent = "map_selfdriving_ttltraffic_request_bt";
    @KeepField(description = "TTL短链接请求收到回复时埋点")
    public static final String ttlTrafficResponseEvent = "map_selfdriving_ttltraffic_response_bt";
    @KeepField(description = "拆包优化耗时埋点")
    public static final String pkgCostTimeEvent = "tech_hawaii_navi_pkg_cost_time";

    @KeepField(description = "单次导航耗电量埋点")
    public static final String batteryConsumptionEvent = "tech_map_hawaii_sdk_battery_consumption";

    @KeepField(description = "红绿灯读秒-展现")
    public static final String trafficLightCountdownSwitch = "map_trafficlight_countdown_sw";

    @KeepField(description = "红绿灯读秒-消失")
    public static final String trafficLightCountdownPassEvent = "map_trafficlight_countdown_pass_ex";

    @KeepField(description = "红绿灯系统时间误差监控")
    public static final String trafficLightTimeDiffSwitch = "map_trafficlight_time_diff_sw";

    @KeepField(description = "导航sdk过滤司机行中偏航归因")
    public static final String mpRpDeviPopupFilterSdkState = "map_mp_rp_devi_popup_filter_sdk_st";

    public static final String gpsDelayedCountEvent  = "hawaii_gps_delayed_count";

    public static final String verificationFilterEvent  = "map_verification_filter";
    public static final String frequencyEvent  = "frequency";
    public static final String outwayEvent  = "outway";
    public static final String eraseFailEvent  = "com_home_sctx_passenger_EraseFail";

    public static final String navStartFailEvent  = "nav_start_fail";
    /**
     * Click counters stored as strings. putClickCount writes them, getClickCount reads them with a
     * "0" default, clearClickCounts empties the map, and reportMultirouteChanged copies three
     * entries. Values stay in this static map for the life of the process until cleared.
     */
    public static HashMap<String, String> clickCounts = new HashMap<>();
    /**
     * Number of consecutive failed bindings seen by reportBindSuccessOrFailRoam. The next
     * successful binding resets it to 0, and each failure report sends the current value.
     */
    public static int continuousFailedCount = 0;

    /**
     * 全量版本和java版本比较值
     * @param composeVersion 全量包版本
     * @param javaVersion java版本
     */
    public static void reportNavVersionComp(int composeVersion, int javaVersion) {
        // Both versions are sent as ints under navVersion and JavaVersion. No comparison is done
        // here; the pair is only recorded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("navVersion", composeVersion);
        map.put("JavaVersion", javaVersion);
        sendEventWithParams(navVersionCompEvent, map);
    }

    public static void reportTtlTrafficRequest(String tripId, String driverId) {
        HashMap<String, Object> params = new HashMap<>();
        // tripid is read from OmegaExtParams, not from the arguments. The tripId argument fills
        // routeid.
        params.put("tripid", OmegaExtParams.getTripId());
        params.put("routeid", tripId);

        DMapSdk.logEventWithParams(ttlTrafficRequestEvent, params);
    }

    public static void reportTtlTrafficResponse(String tripId, String driverId) {
        HashMap<String, Object> params = new HashMap<>();
        // Same payload shape as the request report, so request and response events can be paired
        // by routeid.
        params.put("tripid", OmegaExtParams.getTripId());
        params.put("routeid", tripId);

        DMapSdk.logEventWithParams(ttlTrafficResponseEvent, params);
    }

    public static void putClickCount(String key, String value) {
        // Overwrites any earlier value for the key. The count must already be formatted as a
        // string, because getClickCount returns the stored string unchanged.
        clickCounts.put(key, value);
    }

    public static void reportNaviSingle(String caller, String version) {
        HashMap<String, Object> params = new HashMap<>();
        // Records the calling package and its version.
        params.put("pkg", caller);
        params.put("version", version);
        DMapSdk.logEventWithParams(naviSingleEvent, params);
    }

    public static void reportDeviResult(String orderId, String targetId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("route_id", targetId);
        params.put("map_type", "didi");

        // The same parameter map is logged under two event names, one right after the other.
        DMapSdk.logEventWithParams("map_d_localnavi_deviresucs_sw", params);
        DMapSdk.logEventWithParams("map_d_localnavi_devireceivesucs_sw", params);
    }

    public static void reportLightDeviResult(String orderId, String targetId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("route_id", targetId);

        // Same pattern as reportDeviResult, but without map_type: one map is logged under two
        // light-navigation event names.
        DMapSdk.logEventWithParams("map_d_locallightnavi_deviresucs_sw", params);
        DMapSdk.logEventWithParams("map_d_locallightnavi_devireceivesucs_sw", params);
    }

    public static void reportEnlargePicNoHide(String enlargePicType, String linkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("enlarge_pic_type", enlargePicType);
        params.put("link_id", linkId);
        DMapSdk.logEventWithParams("map_enlarge_pic_no_hide_bt", params);
    }

    public static void reportMjoError(long mjoId, String linkId, int errCode) {
        HashMap<String, Object> params = new HashMap<>();
        // The MJO reports share order_id, driver_id and page_type, read from OmegaExtParams when
        // the event fires. They therefore reflect the context that is current at that moment.
        params.put("order_id", OmegaExtParams.getOrderId());
        params.put("driver_id", OmegaExtParams.getDriverId());
        params.put("page_type", OmegaExtParams.getSourcePage());
        params.put("mjo_id", mjoId);
        params.put("linkId", linkId);
        params.put("err_code", errCode);
        DMapSdk.logEventWithParams(mjoErrorEvent, params);
    }

    public static void reportNewWayoutStart(int retryCount) {
        // With no trace id, nothing is logged. The matching end report uses the same gate, so
        // start and end events appear only when a trace exists.
        if (NaviContextHolder.getTraceId() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("trace_id", NaviContextHolder.getTraceId());
        params.put("retry", retryCount);
        sendEventWithParams(newWayoutStartEvent, params);
    }

    public static void reportStartNavLocateState(int starnavlocate) {
        HashMap<String, Object> params = new HashMap<>();
        // The state is converted to a string before it is stored, not kept as an int.
        params.put("startnavlocate", String.valueOf(starnavlocate));

        sendEventWithParams(startNavLocateStateEvent, params);
    }

    public static void reportEventType(long eventId, int typeStatus) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("screen_orientation", OmegaExtParams.getScreenOrientation());
        params.put("navigation_type", OmegaExtParams.getNavigationType());
        params.put("trip_id", OmegaExtParams.getTripId());
        params.put("type_status", typeStatus);
    }

    public static void reportNavExceptionDebug(String javaLog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("message", javaLog);
        sendEventWithParams(navExceptionDebugEvent, params);
    }

    public static void reportGpsFromDiff(String diff) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("message", diff);
        sendEventWithParams(gpsFromDiffEvent, params);
    }

    public static void reportInnaviInternalRouteIcon(String tripId) {
        HashMap<String, Object> params = new HashMap<>();
        // passenger_id comes from OmegaExtParams, while the trip id comes from the caller.
        params.put("passenger_id", OmegaExtParams.getPassengerId());
        params.put("tripid", tripId);

        DMapSdk.logEventWithParams(innaviInternalRouteIconSwitch, params);
    }

    public static void reportNaviPackageEnd(String tripId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tripId", tripId);

        DMapSdk.logEventWithParams(naviPackageEndEvent, params);
    }

    public static void sendEvent(String eventId) {
        // Logs with an empty, non-null map, so event-only reports go through the same path as
        // reports with parameters.
        sendEventWithParams(eventId, new HashMap<String, Object>());
    }

    public static void reportNavStartFail(String message){
        HashMap<String, Object> params = new HashMap<>();
        params.put("message", message);
        sendEventWithParams(navStartFailEvent, params);
    }

    public static void reportPlayTts(String tts){
        // Gated by the NaviApolloConfig switch. When the switch is off, the TTS text is never put
        // into a map or logged.
        if (!NaviApolloConfig.isTrackPlayTts()) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("tts", tts);
        sendEventWithParams(playTtsEvent, params);
    }

    public static void reportHasUpdateLinePoints(String test){
        HashMap<String, Object> params = new HashMap<>();
        params.put("test", test);
        sendEventWithParams("boHasUpdateLinePoints", params);
    }

    public static String getClickCount(String key) {
        String strNum = clickCounts.get(key);
        // A missing key reads as "0", so a report made before any click is recorded still carries
        // a count.
        if (strNum == null) return "0";
        return strNum;
    }

    public static void reportMjoBack(long mjoId, int backType) {
        // back_type carries the caller's int code next to the shared MJO context fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", OmegaExtParams.getOrderId());
        params.put("driver_id", OmegaExtParams.getDriverId());
        params.put("page_type", OmegaExtParams.getSourcePage());
        params.put("back_type", backType);
        params.put("mjo_id", mjoId);
        DMapSdk.logEventWithParams(mjoBackEvent, params);
    }

    public static void reportSelfDrivingRouteClick(long odorId, int click) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("click", click);
        params.put("route_id", odorId);

        DMapSdk.logEventWithParams(selfDrivingRouteSelectionEvent, params);
    }

    public static void reportGpsDelayedCount(String orderId, int delayedCount) {
        HashMap<String, Object> params = new HashMap<>();
        // The count is converted to a string, while orderId is passed through unchanged.
        params.put("count", String.valueOf(delayedCount));
        params.put("orderId", orderId);
        sendEventWithParams(gpsDelayedCountEvent, params);
    }
    public static void reportMultirouteLabel(String orderId, String scence, String routes) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("scence", scence);
        params.put("routes", routes);

        DMapSdk.logEventWithParams(multirouteLabelEvent, params);
    }

    public static void reportSessionIdNotValid(int type, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("value", value);
        sendEventWithParams(sessionIdNotValidEvent, params);
    }

    public static void reportTriggerDisp(int type, String info) {
        HashMap<String, Object> params = new HashMap<>();
        // EventID is filled from NaviContextHolder's extra params, not from an argument. type is
        // converted to a string.
        params.put("EventID", NaviContextHolder.getExtraParams());
        params.put("type", String.valueOf(type));
        params.put("info", info);
        sendEventWithParams(triggerDispSwitch, params);
    }

    public static void reportChargeBubble(int naviType, String tripId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("passenger_id", OmegaExtParams.getPassengerId());
        params.put("tripid", tripId);
        // Example: naviType 5 gives "light"; any other value, such as 0 or 4, gives "navi".
        params.put("navi_type", naviType == 5 ? "light" : "navi");
        DMapSdk.logEventWithParams(innaviChargeBubbleSwitch, params);
    }

    public static void reportRainbowHeartRateError() {
        // Sent through sendEvent, so the payload is an empty map.
        sendEvent(rainbowHeartRateErrorEvent);
    }

    public static void reportDidiLocationListenerNotWork() {
        sendEvent(didiLocationListenerNotWorkEvent);
    }

    public static void clearClickCounts() {
        clickCounts.clear();
    }

    public static void reportJawNetworkTimeoutStart() {
        // Gated on the trace id in the same way as the end report, so a timeout start without a
        // trace leaves no orphan event.
        if (NaviContextHolder.getTraceId() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("trace_id", NaviContextHolder.getTraceId());
        sendEventWithParams(jawNetworkTimeoutStartEvent, params);
    }

    public static void reportJawNetworkTimeoutEnd() {
        if (NaviContextHolder.getTraceId() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("trace_id", NaviContextHolder.getTraceId());
        sendEventWithParams(jawNetworkTimeoutEndEvent, params);
    }

    public static void reportEnlargeV4() {
        HashMap<String, Object> params = new HashMap<>();
        // City and driver ids come from HwMapGlobal when the call is made.
        params.put("pub_city_id", HwMapGlobal.getUrbo());
        params.put("pub_driver_id", HwMapGlobal.getUid());
        DMapSdk.logEventWithParams(enlargeV4Switch, params);
    }

    public static void reportMjoShowSuccess(long mjoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", OmegaExtParams.getOrderId());
        params.put("driver_id", OmegaExtParams.getDriverId());
        params.put("page_type", OmegaExtParams.getSourcePage());
        params.put("mjo_id", mjoId);
        DMapSdk.logEventWithParams(mjoShowSuccessEvent, params);
    }

    public static void reportTrafficLightTimeDiff(long diff) {
        HashMap<String, Object> params = new HashMap<>();
        // The time difference is passed through as a raw long, alongside the city and driver ids
        // from HwMapGlobal.
        params.put("time_diff", diff);
        params.put("pub_city_id", HwMapGlobal.getUrbo());
        params.put("pub_driver_id", HwMapGlobal.getUid());

        DMapSdk.logEventWithParams(trafficLightTimeDiffSwitch, params);
    }

    public static void reportGpsState(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // Only one of the two keys is ever set. If GPS is enabled, the payload says GPS is on but
        // positioning failed; if not, it says GPS is off. Each value is a fixed explanatory
        // message.
        if(GpsUtils.isGpsEnabled(context)){
            params.put(gpsStateOpenFailEvent, "手机的GPS已经打开，但是定位异常。");
        }else {
            params.put(gpsStateCloseEvent, "手机的GPS没有打开，所以定位失败。");
        }
        sendEventWithParams(gpsStateEvent, params);
    }

    public static void reportNewWayoutEnd(int retryCount, int resultCode) {
        if (NaviContextHolder.getTraceId() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The trace id gate and the trace_id and retry keys match reportNewWayoutStart; result is
        // added so a start and its end can be joined.
        params.put("trace_id", NaviContextHolder.getTraceId());
        params.put("retry", retryCount);
        params.put("result", resultCode);
        sendEventWithParams(newWayoutEndEvent, params);
    }

    public static void reportBatteryConsumption(int startBattery, int endBattery, int duration) {
        HashMap<String, Object> params = new HashMap<>();
        // Start and end battery levels and the duration are sent as given. The consumption itself
        // is not computed here.
        params.put("begin_battery", startBattery);
        params.put("end_battery", endBattery);
        params.put("duration", duration);

        DMapSdk.logEventWithParams(batteryConsumptionEvent, params);
    }

    public static void reportLoadLibStatus(String libName,
                                     String loadPath,
                                     String status){
        // Gated by the NaviApolloConfig load-lib switch. When the switch is off, library load
        // status is not reported.
        if (!NaviApolloConfig.isTrackInLoadLib()) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("soName", libName);
        params.put("loadLocation", loadPath);
        params.put("status", status);
        DMapSdk.logEventWithParams("map_navigation_load_lib_status", params);
    }

    public static void reportMjoShow(long mjoId, String linkId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", OmegaExtParams.getOrderId());
        params.put("driver_id", OmegaExtParams.getDriverId());
        params.put("page_type", OmegaExtParams.getSourcePage());
        params.put("mjo_id", mjoId);
        params.put("linkId", linkId);
        DMapSdk.logEventWithParams(mjoShowEvent, params);
    }

    public static void reportPickDriverMultiroute(String routeId, String direction, int pickUpScene) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", OmegaExtParams.getOrderId());
        params.put("driver_id", OmegaExtParams.getDriverId());
        params.put("route_id", routeId);
        params.put("direction", direction);
        params.put("pick_up_scene", pickUpScene);
        // trace_id is optional here. When there is no trace, the key is left out instead of being
        // sent as null.
        if (NaviContextHolder.getTraceId() != null) {
            params.put("trace_id", NaviContextHolder.getTraceId());
        }

        DMapSdk.logEventWithParams("map_pick_driver_multiroute_sw", params);
    }

    public static void sendEventWithParams(String eventId, Map<String, Object> map) {
        // Forwards the map unchanged. Methods that call DMapSdk.logEventWithParams directly get
        // the same result, because this adds no step.
        DMapSdk.logEventWithParams(eventId, map);
    }


    public static void reportOutwaySuccess(String eventId, LatLng mCurPoint, long lastGpsTimeStamp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("route_id", eventId);
        // curpoint is formatted as "latitude,longitude". A null mCurPoint throws
        // NullPointerException before anything is logged.
        params.put("curpoint", mCurPoint.latitude + "," + mCurPoint.longitude);
        params.put("last_gps_time", String.valueOf(lastGpsTimeStamp));
        // last_gps_time and phone_time are sent side by side as strings, taken from the argument
        // and from HWSystem.currentTime().
        params.put("phone_time", String.valueOf(HWSystem.currentTime()));
        sendEventWithParams(outwaySuccessEvent, params);
    }

    public static void reportSendNaviVoice(String EventID, String TTS, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("EventID", EventID);
        params.put("TTS", TTS);
        params.put("type", type);
        sendEventWithParams(sendNaviVoiceSwitch, params);
    }

    /**
     * 上报 eta/eda 比值异常埋点
     */
    public static void reportEtaEdaError(int eta, int eda, String channel) {
        float ratio;
        // The channel selects the ratio band. A channel that matches neither constant logs
        // nothing, and a null channel throws NullPointerException from equals.
        if (channel.equals(HawaiiNavTracker.firstEtaEdaErrorEvent)) {
            // 首次算路埋点
            ratio = eta != 0 ? ((float) eda) / eta : Float.MAX_VALUE;
            // Only ratios strictly between 1 and 33 count as normal. Exactly 1 or 33 is reported,
            // and so is a negative ratio from a negative eta.
            if (ratio > 1 && ratio < 33) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            // eta and eda are sent as strings, with no ratio included in the payload.
            params.put("eta", String.valueOf(eta));
            params.put("eda", String.valueOf(eda));
            sendEventWithParams(HawaiiNavTracker.firstEtaEdaErrorEvent, params);
        }else if (channel.equals(HawaiiNavTracker.navEtaEdaErrorEvent)) { //导航中的埋点
            // During navigation, any eta of 0 or less becomes Float.MAX_VALUE and is reported. The
            // lower bound here is 0.01: with eta 600, eda 300 gives 0.5 and counts as normal,
            // while eda 5 gives about 0.0083 and is reported.
            ratio = eta <= 0 ? Float.MAX_VALUE : ((float) eda) / eta;
            if (ratio > 0.01 && ratio < 33) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("eta", String.valueOf(eta));
            params.put("eda", String.valueOf(eda));
            sendEventWithParams(HawaiiNavTracker.navEtaEdaErrorEvent, params);
        }
    }

    public static void reportGpsHealth(String route_id, Map<String, Long> countMap){
        Map<String, Object> params = new HashMap<>();
        // The counts are copied first, so last_routeid overwrites a count with the same key.
        // HashMap.putAll with a null countMap throws NullPointerException.
        params.putAll(countMap);
        params.put("last_routeid", route_id);
        DMapSdk.logEventWithParams(gpsHealthEvent, params);

    }

    public static void reportRequestCostTime(long costTime, String scene, int debug){
        Map<String, Object> params = new HashMap<>();
        params.put("cost_time", costTime);
        params.put("scene", scene);
        // The debug argument is sent under the key type.
        params.put("type", debug);

        DMapSdk.logEventWithParams("tech_hawaii_navi_request_cost_time", params);
    }

    //多路线切换埋点
    public static void reportMultirouteChanged(String orderId, String multirouteDataType, String multirouteDataVersion, String routeId1, String routeId2, String routeId3) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderid", orderId);
        params.put("type", multirouteDataType);
        params.put("datatime", multirouteDataVersion);
        params.put("main_route_id", routeId1);
        params.put("option_route_id1",routeId2);
        params.put("option_route_id2", routeId3);
        // The three click counts come from clickCounts, with "0" for any that were never set. They
        // are not cleared here and stay until clearClickCounts is called.
        params.put(clickRouteTimes,getClickCount(clickRouteTimes));
        params.put(clickBubbleTimes,getClickCount(clickBubbleTimes));
        params.put(clickBannerTimes,getClickCount(clickBannerTimes));
        sendEventWithParams(multirouteChangedEventCounts, params);
    }


    public static void reportGpsFromDelayed(int type, long delayTime, long osTime, long sdkTime) {
        HashMap<String, Object> params = new HashMap<>();
        // All four values, including the delay and both clock readings, are converted to strings.
        params.put("type", String.valueOf(type));
        params.put("delay", String.valueOf(delayTime));
        params.put("osTime", String.valueOf(osTime));
        params.put("sdkTime", String.valueOf(sdkTime));
        sendEventWithParams(gpsFromDelayedEvent, params);
    }

    public static void reportVerificationFilter(String orderId, long missionId, int filter, String filterType) {
        Map<String, Object> map = new HashMap<>();
        map.put("route_id", orderId);
        map.put("mission_id", missionId);
        map.put("filter", filter);
        // filter_type is sent only when filter is 1; any other filter value leaves it out.
        if (filter == 1) {
            map.put("filter_type", filterType);
        }
        // time is HWSystem.currentTime() at the moment of reporting, sent as a number.
        map.put("time", HWSystem.currentTime());
        DMapSdk.logEventWithParams(verificationFilterEvent, map);
    }

    public static void reportEraseFail(LatLng originalLatlng,LatLng formatedLatlng,HashMap extraInfo){
        Map<String, Object> params = new HashMap<>();
        // extraInfo is copied first, so the fixed coordinate keys below win on a key collision. A
        // null extraInfo is skipped, but a null LatLng argument throws NullPointerException.
        if (extraInfo != null) {
            params.putAll(extraInfo);
        }
        params.put("ora_driver_lng",originalLatlng.longitude);
        params.put("ora_driver_lat",originalLatlng.latitude);

        params.put("route_lng",formatedLatlng.longitude);
        params.put("route_lat",formatedLatlng.latitude);
        DMapSdk.logEventWithParams(eraseFailEvent, params);

    }

    public static void reportBindSuccessOrFailRoam(String orderId, MapLocation point){
        // A null point returns before continuousFailedCount is touched, so it neither resets nor
        // extends a streak.
        if (point == null) {
            return;
        }
        //只报告失败的
        if (point.bindSuccess) {
            continuousFailedCount = 0;
            return;
        }
        continuousFailedCount ++;
        // The raw location and the matched location are each wrapped in LatLng to read their
        // coordinates.
        LatLng gpslatLng = new LatLng(point.location);
        LatLng formatLatLng = new LatLng(point.matchedLocation);

        Map<String, Object> params = new HashMap<>();
        // The context map from NaviContextHolder is copied first, so the keys below overwrite any
        // entries with the same names.
        if (NaviContextHolder.getOmegaMap() != null && NaviContextHolder.getOmegaMap().size() > 0) {
            params.putAll(NaviContextHolder.getOmegaMap());
        }
        params.put("route_id", orderId);
        params.put("bindcar_lng_before", gpslatLng.longitude);
        params.put("bindcar_lat_before", gpslatLng.latitude);
        params.put("bindcar_lng_after", formatLatLng.longitude);
        params.put("bindcar_lat_after", formatLatLng.latitude);
        params.put("continuous_failed_count", continuousFailedCount);
        params.put("error_code", 0);
        params.put("timestamp", HWSystem.currentTime());

        // Logged through EventReporter2.trackEvent, not DMapSdk, unlike the other reports in this
        // class.
        EventReporter2.trackEvent(bindSuccessOrFailRoamEvent, params);

    }

    public static void reportYawMainToSide(String trip_id,double confidence, int naviType, String last_route_id, int yaw_type){
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderid", trip_id);
        params.put("confidence", String.valueOf(confidence));
        // type is fixed at "1" and navi_type is the raw int, unlike the Ex variant. trace_id is
        // put even when it is null, because HashMap accepts null values.
        params.put("type", "1");
        params.put("navi_type", naviType);
        params.put("dia_version", NaviApolloConfig.getMmDiaVersion());
        params.put("route_id", last_route_id);
        params.put("trace_id",NaviContextHolder.getTraceId());
        params.put("yaw_type", yaw_type);

        sendEventWithParams(yawMainToSideEvent, params);
    }

    public static void reportYawMainToSideEx(String orderId, String tripId, double confidence, int naviType, String last_route_id, int yaw_type){
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderid", orderId);
        params.put("tripid", tripId);
        params.put("confidence", String.valueOf(confidence));
        params.put("type", "1");
        // Example mapping: 0 gives order_navi, 1 hot_navi, 2 driverself_navi, and 4
        // passengerself_navi. A value of 3 or any other value keeps other_navi.
        String naviString = "other_navi";
        if (naviType == 0) {
            naviString = "order_navi";
        } else if (naviType == 1) {
            naviString = "hot_navi";
        } else if (naviType == 2) {
            naviString = "driverself_navi";
        } else if (naviType == 3) {
            // 3 保持 other_navi
        } else if (naviType == 4) {
            naviString = "passengerself_navi";
        }
        params.put("navi_type", naviString);
        params.put("dia_version", NaviApolloConfig.getMmDiaVersion());
        params.put("route_id", last_route_id);
        // As in reportYawMainToSide, trace_id is put even when null.
        params.put("trace_id",NaviContextHolder.getTraceId());
        params.put("yaw_type", yaw_type);

        sendEventWithParams(yawMainToSideExEvent, params);
    }
    public static void reportYawRetrograde(String orderId, int tips_type, String route_id_last, String route_id_new){
        HashMap<String, Object> params = new HashMap<>();
        params.put("tips_type", tips_type);
        // is_tips_show is always 1 for this event.
        params.put("is_tips_show", 1);
        params.put("order_id", orderId);
        params.put("route_id_last", route_id_last);
        params.put("route_id_new", route_id_new);
        sendEventWithParams(yawRetrogradeEvent, params);
    }

    public static void reportGpsStatusPolicy(int tipsType, DidiLocation didiLocation, String trip_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status_type", tipsType);
        // A null location drops only gps_pt and gps_time. gps_pt is formatted
        // "longitude,latitude".
        if (didiLocation != null) {
            params.put("gps_pt", didiLocation.getLongitude() + "," + didiLocation.getLatitude());
            params.put("gps_time", didiLocation.getTime());
        }
        params.put("route_id", trip_id);
        sendEventWithParams(gpsStatusPolicyEvent, params);
    }

    public static void reportGpsStatusTips(int tipsType, long gps_exception_time, String orderId, String trip_id, LatLng latLng) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tips_type", tipsType);
        // A negative duration leaves tips_duration out; 0 and above are sent.
        if (gps_exception_time >= 0) {
            params.put("tips_duration", gps_exception_time);
        }
        params.put("order_id", orderId);
        params.put("route_id", trip_id);

        if (latLng != null) {
            // vehicle_pt puts longitude first and is left out when latLng is null.
            params.put("vehicle_pt", latLng.longitude + "," + latLng.latitude);
        }

        sendEventWithParams(gpsStatusTipsEvent, params);
    }


    public static void reportVerificationFilterSdk(String orderId, long missionId, int filter, String filterType, int alternative) {
        Map<String, Object> map = new HashMap<>();
        map.put("route_id", orderId);
        map.put("mission_id", missionId);
        map.put("filter", filter);
        // Unlike reportVerificationFilter, filter_type is always sent here, together with
        // alternative.
        map.put("filter_type", filterType);
        map.put("alternative", alternative);
        map.put("time", HWSystem.currentTime());
        DMapSdk.logEventWithParams(verificationFilterSdkEvent, map);
    }

    /**
     * 轻导选路点击埋点
     *
     * @param orderId      orderId
     * @param routeId      routeId
     * @param direction    direction
     * @param pickUpScene  pickUpScene
     */
    public static void reportHmiLightChooseRoute(String orderId, String driverId,
                                                 String routeId, int clickType, String extParam,
                                                 String direction, int pickUpScene, int step) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("driver_id", driverId);
        params.put("route_id", routeId);
        params.put("clickType", clickType);
        params.put("refer", extParam);
        params.put("direction", direction);
        params.put("pick_up_scene", pickUpScene);
        params.put("stage", step);

        // trace_id is added only when a trace exists, as in reportPickDriverMultiroute.
        if (NaviContextHolder.getTraceId() != null) {
            params.put("trace_id", NaviContextHolder.getTraceId());
        }

        DMapSdk.logEventWithParams("map_hmi_light_choose_route", params);
    }

    public static void reportRpTripRouteExplain(int explain_type, String behavior_pos, int pageid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("explain_type", explain_type);
        params.put("order_id", behavior_pos);
        params.put("pageId", pageid);
        DMapSdk.logEventWithParams("map_rp_trip_routeexplain_sw", params);
    }

    public static void reportNaviArrow(String eventId, boolean isShow, boolean isBigArrow,
                                       LatLng roadCode, String OrderID, String LinkID) {
        HashMap<String, Object> params = new HashMap<>();
        // state is "1" when shown and "0" otherwise. navi_type is "1" for a big arrow and "2"
        // otherwise. A null roadCode sends empty strings for the coordinates. The event id comes
        // from the caller, so one payload shape serves several events.
        params.put("state", isShow ? "1" : "0");
        params.put("navi_type", isBigArrow ? "1" : "2");
        params.put("arrow_lng", roadCode != null ? roadCode.longitude : "");
        params.put("arrow_lat", roadCode != null ? roadCode.latitude : "");
        params.put("order_id", OrderID);
        params.put("link_id", LinkID);
        params.put("auto_arrived", "0");
        DMapSdk.logEventWithParams(eventId, params);
    }

    public static void reportPkgCostTime(String orderId, long costTime, int couldInBackground){

        Map<String, Object> params = new HashMap<>();
        params.put("tripId", orderId);
        params.put("cost_time", costTime);
        // couldInBackground is sent under the key type, next to the cost time.
        params.put("type", couldInBackground);
        DMapSdk.logEventWithParams(pkgCostTimeEvent, params);
    }

    public static void reportTrafficLightCountdown(LatLng carLatLng, String jsonVersion, int mmDiaType, int navType, int color, int remainTime, String timeDiff,
                                                   boolean isIntTime, String linkId, int specialType) {
        // Color 1 maps to green, 2 to yellow, and any other value to red, joined to the remaining
        // time; color 2 with 5 left gives "yellow_5". isShow true and isUpload false make the
        // builder stamp pub_diia_triggertime and leave out ex_reason.
        HashMap<String, Object> params= buildTrafficLightParams(true, carLatLng, jsonVersion, mmDiaType,
                navType, false, (color == 1 ? "green" : (color == 2 ? "yellow" : "red")) +"_"+ remainTime, linkId,
                specialType, 0);
        // numeration_type is 2 for integer timing and 1 otherwise. time_diff is added only with
        // integer timing.
        params.put("numeration_type", isIntTime ? 2 : 1);
        if (isIntTime) {
            params.put("time_diff", timeDiff);
        }
        DMapSdk.logEventWithParams(trafficLightCountdownSwitch, params);
    }

    public static void reportTrafficLightCountdownPass(LatLng carLatLng, String jsonVersion, int mmDiaType, int navType, String linkId,
                                                       int color, int remainTime, int redTime, int specialType, int reason) {
        // isShow false and isUpload true make the builder add remove_time and ex_reason, using
        // reason.
        HashMap<String, Object> params= buildTrafficLightParams(false, carLatLng, jsonVersion, mmDiaType,
                navType, true, (color == 1 ? "green" : (color == 2 ? "yellow" : "red")) +"_"+ remainTime, linkId,
                specialType, reason);
        params.put("redlength", redTime);
        DMapSdk.logEventWithParams(trafficLightCountdownPassEvent, params);
        // The finished map is also written to the local log under tag TLHR, after it has been
        // logged as an event.
        HWLog.i("TLHR", CollectionsUtils.getMapString(params));
    }

    public static HashMap<String, Object> buildTrafficLightParams(boolean isShow, LatLng carLatLng, String jsonVersion, int mmDiaType, int navType,
                                                                  boolean isUpload, String status, String linkId, int specialType, int reason) {
        // Shared by both traffic light reports. It returns a mutable map that each caller extends
        // before logging.
        HashMap<String, Object> params= new HashMap<>();
        params.put("pub_city_id", HwMapGlobal.getUrbo());
        params.put("pub_driver_id", HwMapGlobal.getUid());

        String orderId = OmegaExtParams.getOrderId();
        // order_id and trip_id are added only when TextUtils.isEmpty is false, so null and "" are
        // both left out.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("order_id", orderId);
        }
        if (isUpload) {
            // HWSystem.currentTime() is divided by 1000 with integer division. Which key it goes
            // under depends on isUpload.
            params.put("remove_time", HWSystem.currentTime()/1000);
        } else {
            params.put("pub_diia_triggertime", HWSystem.currentTime()/1000);
        }
        // 颜色_剩余时间
        params.put("light_status", status);

        params.put("navigation_type", navType +"");
        // Formatted as "lat:<lat>,lng:<lng>". A null carLatLng throws NullPointerException.
        params.put("light_location", "lat:" + carLatLng.latitude + ",lng:" + carLatLng.longitude);
        params.put("stringversion", jsonVersion);
        params.put("linkpair", linkId);

        // mmDiaType 映射为上报的红绿灯类型
        int trafficType = -1;
        // mmDiaType 1, 2, 3 and 4 map to 0, 6, 2 and 4; any other value gives -1. The result is
        // sent as a string, so mmDiaType 2 sends "6".
        if (mmDiaType == 1) {
            trafficType=0;
        } else if (mmDiaType == 2) {
            trafficType=6;
        } else if (mmDiaType == 3) {
            trafficType=2;
        } else if (mmDiaType == 4) {
            trafficType=4;
        }
        params.put("trafficlighttype", trafficType + "");

        String tripId = OmegaExtParams.getTripId();
        if (!TextUtils.isEmpty(tripId)) {
            params.put("trip_id", tripId);
        }
        params.put("specialtype", specialType);
        // ex_reason is added only for disappear events, where isShow is false.
        if (!isShow) {
            params.put("ex_reason", reason);
        }
        return params;
    }

    public static void reportMpRpDeviPopupFilter(long routeId, long link, boolean filter) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("route_id", routeId);
        params.put("link", link);
        if (filter) {
            params.put("filter", 0);
        } else {
            params.put("filter", 1);
            params.put("filter_type", 1);
        }
        DMapSdk.logEventWithParams(mpRpDeviPopupFilterSdkState, params);
    }

}
