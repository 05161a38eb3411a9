/*
 * Builds and sends analytics events for navigation screens. Each method starts a MapNavOmega chain
 * with a fixed event name, adds one key-value pair per argument and calls report to send it; no
 * state is kept between calls. clickFastRoadView and clickDynamicRouteView read the user, city or
 * travel id from the NavigationGlobalInfo singleton instead of taking them as arguments. Each of
 * these two methods also skips reporting when its input is missing.
 */
package com.didi.nav.sdk.common.utils;

import com.fenrano.api.nav.utils.MR2Log;
import android.text.TextUtils;

import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;

public class DidiNaviOmegaReport {
    /**
     * Public code values for callers; no method here reads them, and each report method takes a
     * plain int and sends it as given.
     */
    public static final int LIGHT_REFER_AUTO = 2;
    public static final int LIGHT_REFER_CLICK = 1;
    public static final int OMEGA_ORDER_STAGE_DEFAULT = 0;
    public static final int OMEGA_ORDER_STAGE_PICKUP = 1;
    public static final int OMEGA_ORDER_STAGE_SELFDRIVING = 4;
    public static final int OMEGA_ORDER_STAGE_SENDOFF = 3;
    public static final int OMEGA_ORDER_STAGE_WAIT = 2;
    public static final int REFER_CARMATE_ORDER_FINISH = 4;
    public static final int REFER_DEST_CONFIRM = 1;
    public static final int REFER_DRIVER_MARKET = 5;
    public static final int REFER_HOME_PAGE = 0;
    public static final int REFER_LIGHT_NAVI = 3;
    public static final int REFER_MAP_THEME_PAGE = 6;
    public static final int REFER_MULTI_ROUTES = 2;

    public static void showCameraIconInLightNavi(String passengerId) {
        MapNavOmega.add("pub_map_selfdriving_innavi_electroniceye_sw").add("passenger_id", passengerId).report();
    }

    public static void gotoLightNavi(String passengerId, String pattern, int refer, int startType, String tripId, int tripStep) {
        MapNavOmega.add("pub_map_selfdriving_innavi_lightnavi_sw").add("passenger_id", passengerId).add("pattern", pattern).add("refer", Integer.valueOf(refer)).add("start_type", Integer.valueOf(startType)).add("tripid", tripId).add("trip_step", Integer.valueOf(tripStep)).report();
    }

    public static void gotoFullNavi(String passengerId, String pattern, int refer, int startType, String tripId, int tripStep, String way) {
        MapNavOmega.add("pub_map_selfdriving_navi_sw").add("passenger_id", passengerId).add("pattern", pattern).add("refer", Integer.valueOf(refer)).add("start_type", Integer.valueOf(startType)).add("tripid", tripId).add("trip_step", Integer.valueOf(tripStep)).add("way", way).report();
    }

    public static void clickFullviewBtn(String passengerId, String pattern, String naviType) {
        MapNavOmega.add("pub_map_selfdriving_innavi_fullview_ck").add("passenger_id", passengerId).add("pattern", pattern).add("navi_type", naviType).report();
    }

    public static void clickRefreshBtn(String passengerId, String pattern) {
        MapNavOmega.add("pub_map_selfdriving_innavi_refresh_ck").add("passenger_id", passengerId).add("pattern", pattern).report();
    }

    public static void clickSoundswitchBtn(String passengerId, String pattern, int switchStatus) {
        MapNavOmega.add("pub_map_selfdriving_innavi_soundswitch_ck").add("passenger_id", passengerId).add("pattern", pattern).add("switch", Integer.valueOf(switchStatus)).report();
    }

    public static void clickStopnavi(String passengerId) {
        MapNavOmega.add("pub_map_selfdriving_stopnavi_ck").add("passenger_id", passengerId).report();
    }

    public static void showFastModeTips(String passengerId, String naviType, int informationType, String tripId) {
        MapNavOmega.add("pub_map_selfdriving_innavi_speedinformation_sw").add("passenger_id", passengerId).add("navi_type", naviType).add("information_type", Integer.valueOf(informationType)).add("tripid", tripId).report();
    }

    public static void clickChangeModeBtn(String passengerId, String pattern, String naviType, String tripId) {
        MapNavOmega.add("pub_map_selfdriving_innavi_speedswitch_ck").add("passenger_id", passengerId).add("pattern", pattern).add("navi_type", naviType).add("tripid", tripId).report();
    }

    public static void completeNavi(String passengerId, String pattern, String naviType, String way, String tripId, int tripStep, int remainDist, int remainTime) {
        MapNavOmega.add("pub_map_selfdriving_innavi_completenavi").add("passenger_id", passengerId).add("pattern", pattern).add("navi_type", naviType).add("tripid", tripId).add("way", way).add("trip_step", Integer.valueOf(tripStep)).add("remain_dist", Integer.valueOf(remainDist)).add("remain_time", Integer.valueOf(remainTime)).report();
    }

    /**
     * Key spelling differs between events: most send the trip as "tripid", while this event and
     * gotoPortrailFromLandscape use "trip_id". Keep each event's keys as they are, since they are
     * the names that are recorded.
     */
    public static void gotoLandscapeFromPortrail(String passengerId, String tripId) {
        MapNavOmega.add("pub_selfdriving_navi_horiz_en").add("passenger_id", passengerId).add("trip_id", tripId).report();
    }

    public static void gotoPortrailFromLandscape(String passengerId, String tripId) {
        MapNavOmega.add("pub_selfdriving_navi_horiz_ex").add("passenger_id", passengerId).add("trip_id", tripId).report();
    }

    public static void showFastRoadView(String passengerId, String naviType, String tripId) {
        MapNavOmega.add("pub_map_selfdriving_innavi_chargepopup_sw").add("passenger_id", passengerId).add("navi_type", naviType).add("tripid", tripId).report();
    }

    /**
     * Short overload: fills the extra arguments with sceneType "", fastRoadType -1, triggerTiming
     * 1 and avoidJamType -1. The event therefore omits event_id and type_status, sends
     * trigger_timing 1, and sends avoidjam_type -1 only when cardType is "avoidjam".
     */
    public static void clickFastRoadView(String naviType, String clickType, String tripId, String cardType, long stayTime, String pattern, String oid, boolean isForeground) {
        clickFastRoadView(naviType, clickType, tripId, cardType, stayTime, pattern, oid, isForeground, "", -1, 1, -1);
    }

    /**
     * Argument names differ from the keys they fill: nativeType goes to navi_type, action to
     * click_type, travelId to tripid, travelStatus to pattern and doubtReportStayTime to
     * stay_time. The user id comes from NavigationGlobalInfo rather than from an argument.
     */
    public static void clickFastRoadView(String nativeType, String action, String travelId, String cardType, long doubtReportStayTime, String travelStatus, String oid, boolean isForeground, String sceneType, int fastRoadType, int triggerTiming, int avoidJamType) {
        // An empty or null action skips both the report and its log line.
        if (!TextUtils.isEmpty(action)) {
            MapNavOmega.OmgEventAdder adder = MapNavOmega.add("pub_map_selfdriving_innavi_chargepopup_ck").add("passenger_id", NavigationGlobalInfo.getInstance().getUserId()).add("navi_type", nativeType).add("click_type", action).add("card_type", cardType).add("stay_time", Long.valueOf(doubtReportStayTime)).add("tripid", travelId).add("pattern", travelStatus).add("order_id", oid).add("show_type", isForeground ? "foreground" : "background").add("trigger_timing", Integer.valueOf(triggerTiming));
            // Optional keys: event_id is added only for a non-empty sceneType, and type_status
            // only for a fastRoadType of 0 or more.
            if (!TextUtils.isEmpty(sceneType)) {
                adder.add("event_id", sceneType);
            }
            if (fastRoadType > -1) {
                adder.add("type_status", Integer.valueOf(fastRoadType));
            }
            // avoidjam_type is sent only for the "avoidjam" card: cardType "avoidjam" with
            // avoidJamType 2 adds avoidjam_type=2, while any other card type omits the key
            // whatever avoidJamType is.
            if (TextUtils.equals(cardType, "avoidjam")) {
                MR2Log.i("Omage", "clickFastRoadView: avoidJamType = " + avoidJamType);
                adder.add("avoidjam_type", Integer.valueOf(avoidJamType));
            }
            adder.report();
            // Logged after report, showing the parameters held by the adder.
            MR2Log.i("Omage", "pub_map_selfdriving_innavi_chargepopup_ck : " + adder.getParams());
        }
    }

    public static void naviTouchToCloseOfEndSlide(String oid, int os, int status) {
        int orderStage;
        // Maps os to order_stage: 1 stays 1, and any other value, including 0, becomes 2.
        if (os == 1) {
            orderStage = 1;
        } else {
            orderStage = 2;
        }
        MR2Log.i("DidiNaviOmegaReport", "naviTouchToCloseOfEndSlide, oid:" + oid + ", os:" + os + ", stu:" + status);
        MapNavOmega.add("map_d_localnavi_end_sd").add("order_id", oid).add("order_stage", Integer.valueOf(orderStage)).add("status", Integer.valueOf(status)).report();
    }

    public static void clickDynamicRouteView(String orderId, int defaultClick, DynamicRouteListener.RouteSimpleInfo defaultRouteInfo, DynamicRouteListener.RouteSimpleInfo diffRouteInfo) {
        // Both route summaries are needed to compare distance and eta, so a null one stops the
        // report, leaving only a log line.
        if (defaultRouteInfo == null || diffRouteInfo == null) {
            MR2Log.i("clickDynamicRouteView", "route info is null");
            return;
        }
        // pub_diia_triggertime is the wall-clock time in milliseconds at the call. route_type is 1
        // when the default route's eta exceeds the alternative's by more than 180, else 2. For
        // example, eta 600 vs 400 differs by 200 and gives 1, while 500 vs 400 differs by 100 and
        // gives 2; a difference of exactly 180 also gives 2.
        MapNavOmega.add("map_wyc_avoid_jam_carshare_ck").add("pub_city_id", NavigationGlobalInfo.getInstance().getCityId()).add("pub_driver_id", NavigationGlobalInfo.getInstance().getUserId()).add("order_id", orderId).add("pub_diia_triggertime", Long.valueOf(System.currentTimeMillis())).add("travel_id", NavigationGlobalInfo.getInstance().getTraverId()).add("is_route_click", Integer.valueOf(defaultClick)).add("old_route_distance", Long.valueOf(defaultRouteInfo.eda)).add("new_route_distance", Long.valueOf(diffRouteInfo.eda)).add("old_route_eta", Long.valueOf(defaultRouteInfo.eta)).add("new_route_eta", Long.valueOf(diffRouteInfo.eta)).add("route_type", Integer.valueOf(defaultRouteInfo.eta - diffRouteInfo.eta > 180 ? 1 : 2)).report();
    }
}
