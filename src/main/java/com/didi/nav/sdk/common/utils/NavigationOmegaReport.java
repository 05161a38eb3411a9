/*
 * Builds and sends driving-navigation tracking events. Each public static method starts a
 * MapNavOmega chain with a fixed or caller-supplied event key, attaches key-value fields, and ends
 * the chain with report(). Shared fields come from global state: the user id and navigation type
 * from NavigationGlobalInfo, the order id and extra params from NavigationGlobal, and coordinates
 * or speed from LocationManagerFacade's last fix. The helper methods at the end turn raw integer
 * codes into report strings or grouped values, and flatten route lists into one string. The class
 * keeps no state of its own, so its methods can be called in any order.
 */
package com.didi.nav.sdk.common.utils;

import com.fenrano.api.nav.utils.MR2Log;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.NavigationGlobal;

import java.util.Date;
import java.util.List;

/**
 * 封装驾车导航埋点
 */
public class NavigationOmegaReport {

    /**
     * The "navi_type" field carries these NAVI_TYPE values. Several methods map global navigation
     * type 3 to NAVI_TYPE_HEAT_NAV and every other type to NAVI_TYPE_ORDER_NAV. When the
     * navigation type is heat navigation, "page_stage" is sent as a single space instead of a
     * number.
     */
    public static final int NAVI_TYPE_HEAT_NAV = 1; //系统热点上车点导航
    public static final int NAVI_TYPE_ORDER_NAV = 2; // 乘客上车点
    /**
     * Light and full navigation status codes. The methods here take navi_status as a plain int, so
     * the caller decides which of these values is passed.
     */
    public static final int NAVI_STATUS_LIGHT_NAV = 1; //轻导航，非全量数据导航
    public static final int NAVI_STATUS_FULL_NAV = 2; //全量数据导航


    /**
     * TextUtils.isEmpty is true for both null and "", so either case sends the tune-up event with
     * no order_id field at all rather than with an empty one.
     */
    public static void initMapReport(String orderID) {
        if (TextUtils.isEmpty(orderID)) {
            MapNavOmega.add("map_d_didimap_tuneup_sw")
                    .report();
        } else {
            MapNavOmega.add("map_d_didimap_tuneup_sw")
                    .add("order_id", orderID)
                    .report();
        }
    }

    /**
     * 导航结束上报
     *
     * @param orderID: 订单id
     */
    public static void navArriveDestinationReport(String orderID) {
        // map_type is a fixed literal. orderID is added as given, with none of the emptiness check
        // that initMapReport makes.
        MapNavOmega.add("map_d_localnavi_end_sw").add("order_id", orderID)
                .add("map_type", "didi").report();
    }

    /**
     * The retry pair sends identical order_id and driver_id fields. The show event here and the
     * click event below differ only in the _sw and _ck suffix of the key.
     */
    public static void navDataRetryShowReport(String orderId) {
        MapNavOmega.add("map_hmi_fullnavfail_click_agin_sw").add("order_id", orderId)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId()).report();
    }

    public static void navDataRetryClickReport(String orderId) {
        MapNavOmega.add("map_hmi_fullnavfail_click_agin_ck").add("order_id", orderId)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId()).report();
    }


    /**
     * 到达目的地埋点
     */
    public static void navArriveDestinationReport(NavArrivedEventBackInfo arrivedEventBackInfo, String trip_id, @NonNull TripTypeEnum tripType) {
        // 确保埋点触发时，navArriveBackInfo不为null，有空指针的风险
        if (arrivedEventBackInfo != null) {
            // A null arrivedEventBackInfo sends nothing. Otherwise every field comes from the
            // arrival info or the caller. The three points are sent as their toString() text,
            // Triptype is the enum's getValue(), and Businesstype is always the string "1".
            MapNavOmega.add("map_navi_HMI_autoclose")
                    .add("userid",NavigationGlobalInfo.getInstance().getUserId())
                    .add("orderid",trip_id)
                    .add("Arrivaltype",arrivedEventBackInfo.getCallBackType())
                    .add("routed",arrivedEventBackInfo.getRouteId())
                    .add("Triptype",tripType.getValue())
                    .add("EndPoint",arrivedEventBackInfo.getDestPoint().toString())
                    .add("ClosePoint",arrivedEventBackInfo.getMatchedPoint().toString())
                    .add("ClosePoint_GPS",arrivedEventBackInfo.getOriginalPoint().toString())
                    .add("Businesstype","1").report();
        }
    }

    /**
     * 切换路线提示展示埋点
     *
     * @param orderID: 订单id
     */
    public static void dynamicRouteSearchReport(String orderID) {
        MapNavOmega.add("map_switchroute_inform_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", orderID)
                .report();
    }

    /**
     * 手动切换路线埋点
     *
     * @param orderID:    订单id
     * @param reason:     点击类型（1：路线，2：气泡，4/5：按钮）
     * @param abTestType: 0 上报 A，其余上报 B
     * @param orderStage: 订单阶段（2：接驾，4：行程）
     */
    public static void dynamicRouteChooseReport(String orderID, int reason, int abTestType, int orderStage) {
        // order_status goes through getOrderStageString (2 gives "pickup", 4 gives "trip"). Every
        // abTestType other than 0 is labelled "B" here, whereas getDynamicType, used by other
        // methods, returns "" for values other than 0 and 1. swtich_method goes through
        // getChooseClickType, so reason 5 is sent as "click_button".
        MapNavOmega.add("map_switchroute_manual_ck")
                .add("driver_ID", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_status", getOrderStageString(orderStage))
                .add("order_ID", orderID)
                .add("ab_test_id", abTestType == 0 ? "A" : "B")
                .add("swtich_method", getChooseClickType(reason))
                .report();
    }

    /**
     * 以传入的事件名上报
     *
     * @param ABType:     0:A，1:B
     * @param orderStage: 订单阶段（2：接驾，4：行程）
     */
    public static void navFullAndBackReport(String omageValue, String tripId, boolean isMapSelfMove,
                                            int ABType, int orderStage) {
        // The event key is whatever the caller passes. isMapSelfMove becomes "Yes" or "No". ABType
        // goes through getDynamicType, so 0 gives "A", 1 gives "B" and 2 gives "".
        MapNavOmega.add(omageValue)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", tripId)
                .add("order_status", getOrderStageString(orderStage))
                .add("jam_forbidden_status", isMapSelfMove ? "Yes" : "No")
                .add("ab_test_id", getDynamicType(ABType))
                .report();
    }

    /**
     * 以传入的事件名上报，附带导航类型、页面阶段、速度和导航页面
     *
     * @param omageValue   对应节点的埋点值
     * @param tripId       订单id
     * @param ABType 0:A，1:B
     * @param orderStage 2：接驾，4：行程
     */
    public static void navFullAndBackReport(String omageValue, String tripId, boolean isMapSelfMove,
                                            int ABType, int orderStage, int naviType, int pageStage, int speed, int naviPage) {
        // This overload sends the same fields as the shorter one, plus navi_type, page_stage,
        // speed and navi_page. page_stage is a single space when naviType is NAVI_TYPE_HEAT_NAV.
        // For example, naviType 1 with pageStage 3 sends " ", and naviType 2 sends 3. The
        // conditional therefore yields either a String or a boxed Integer.
        MapNavOmega.add(omageValue)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", tripId)
                .add("order_status", getOrderStageString(orderStage))
                .add("jam_forbidden_status", isMapSelfMove ? "Yes" : "No")
                .add("ab_test_id", getDynamicType(ABType))
                .add("navi_type", naviType)
                .add("page_stage", naviType == NAVI_TYPE_HEAT_NAV ? " " : pageStage)
                .add("speed", speed)
                .add("navi_page", naviPage)
                .report();
    }

    /**
     * 全量数据上报
     *
     * @param orderID: 订单id
     * @param routeIds: 路线id
     */
    public static void fullAgainReport(String orderID, String routeIds) {
        // The route ids arrive as one preformatted string and are sent unchanged. No driver id is
        // attached to this event.
        MapNavOmega.add("nav_full_all")
                .add("order_id", orderID)
                .add("route_id", routeIds)
                .report();
    }

    /**
     * 躲避拥堵按钮返回埋点
     *
     * @param reasonType: 触发原因
     */
    public static void dynamicRouteReturnReport(int reasonType) {
        // Only the reason code is sent, with no order or driver id.
        MapNavOmega.add("map_navi_avoidjam_btn_bt")
                .add("reason", reasonType)
                .report();
    }

    /**
     * 到达途经点上报
     *
     * @param orderID:  订单id
     * @param routeIds: 路线id
     */
    public static void passPassedReport(String orderID, String routeIds) {
        // type is fixed at 0. time is the current moment formatted by UtilsFunction with the given
        // pattern. travelID is read from NavigationGlobalInfo at call time.
        MapNavOmega.add("map_DriverArrivePassPoint_cb")
                .add("order_id", orderID)
                .add("routeID", routeIds)
                .add("type", 0)
                .add("time", UtilsFunction.formatCurrentTime("yyyy-MM-dd HH:mm:ss"))
                .add("travelID", NavigationGlobalInfo.getInstance().getTraverId())
                .report();
    }

    /**
     * 点击主辅路切换上报
     *
     * @param orderID:  订单id
     * @param isCarpool 是否是拼车
     */
    public static void navMainSideClickReport(String routeid, String orderID, boolean isCarpool, int pageStage, int speed) {
        // The routeid parameter is sent under the "type" key. Global navigation type 3 blanks
        // page_stage and sets navi_type to 1; any other type sends pageStage and navi_type 2.
        // getNavigationType is read twice, once per field.
        MapNavOmega.add("map_change_zhufu_route_ck")
                .add("type", routeid)
                .add("order_id", orderID)
                .add("carpool", isCarpool ? 1 : 0)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("page_stage", NavigationGlobalInfo.getInstance().getNavigationType() == 3 ? " " : pageStage)
                .add("speed", speed)
                .add("navi_type", NavigationGlobalInfo.getInstance().getNavigationType() == 3 ? NAVI_TYPE_HEAT_NAV : NAVI_TYPE_ORDER_NAV)
                .report();
    }

    /**
     * 街景中间图加载成功埋点
     *
     * @param orderID：订单id
     */
    public static void driverStreetMidViewSucSw(String orderID, int eda, String url) {
        // The success event always sends state 0 and includes eda. The failure event below takes
        // state from the caller and omits eda.
        MapNavOmega.add("wyc_map_driv_street_midview_suc_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", orderID)
                .add("eda", eda)
                .add("pic_url", url)
                .add("state", 0)
                .report();
    }

    /**
     * 街景中间图加载失败埋点
     *
     * @param orderID：订单id
     */
    public static void driverStreetMidViewFaiSw(String orderID, String url, int state) {
        MapNavOmega.add("wyc_map_driv_street_midview_fai_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", orderID)
                .add("pic_url", url)
                .add("state", state)
                .report();
    }

    /**
     * 点击桥上桥下按钮埋点
     *
     * @param orderID:  订单id
     * @param linkId:   道路id
     * @param context:  context
     * @param statusId: 状态id
     * @param isShared: 是否拼车
     */
    public static void navBridgeRoadClickReport(String orderID, String linkId, Context context, String statusId, boolean isShared, int pageStage, int speed) {
        // The location comes from the last known fix only; no new location request is made here.
        DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
        // The coordinates stay 0 when there is no last fix, so a (0, 0) position in this event
        // means no location was available.
        double lng = 0;
        double lat = 0;
        if (location != null) {
            lng = location.getLongitude();
            lat = location.getLatitude();
        }
        // status_id is the caller's string here. The two bridge status reports below instead
        // derive 2 or 1 from a boolean.
        MapNavOmega.add("map_hmi_elevated_ck")
                .add("order_id", orderID)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("link_id", linkId)
                .add("longitude_id", lng)
                .add("latitude_id", lat)
                .add("status_id", statusId)
                .add("carpool", isShared ? 1 : 0)
                .add("page_stage", NavigationGlobalInfo.getInstance().getNavigationType() == 3 ? " " : pageStage)
                .add("speed", speed)
                .add("navi_type", NavigationGlobalInfo.getInstance().getNavigationType() == 3 ? NAVI_TYPE_HEAT_NAV : NAVI_TYPE_ORDER_NAV)
                .report();
    }

    /**
     * 桥上桥下按钮展示上报
     *
     * @param isSW:     true 上报展示事件，false 上报消失事件
     * @param orderID:  订单id
     * @param linkID:   道路id
     * @param isFull:   是否是全量导航
     */
    public static void bridgeRoadOriginStatusReport(Context context, boolean isSW, String orderID, String linkID, boolean isFull, boolean isSharedTrip, int eda, int speed) {

        // The last-fix lookup and zero defaults are the same as in navBridgeRoadClickReport.
        DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
        double lng = 0;
        double lat = 0;
        if (location != null) {
            lng = location.getLongitude();
            lat = location.getLatitude();
        }
        // isSW chooses between the show key and the dismiss key. status_id is 2 for full
        // navigation and 1 otherwise. The page_stage field carries the eda argument, or a single
        // space when the global navigation type is 3.
        MapNavOmega.add(isSW ? "map_hmi_elevated_sw" : "map_hmi_elevated_dp")
                .add("order_id", orderID)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("link_id", linkID)
                .add("longitude_id", lng)
                .add("latitude_id", lat)
                .add("status_id", isFull ? 2 : 1)
                .add("carpool", isSharedTrip ? 1 : 0)
                .add("page_stage", NavigationGlobalInfo.getInstance().getNavigationType() == 3 ? " " : eda)
                .add("speed", speed)
                .add("navi_type", NavigationGlobalInfo.getInstance().getNavigationType() == 3 ? NAVI_TYPE_HEAT_NAV : NAVI_TYPE_ORDER_NAV)
                .report();
    }

    /**
     * 桥上桥下状态上报
     *
     * @param isOriginalData: true 上报展示事件，false 上报消失事件
     * @param orderID:        订单id
     * @param linkID:         道路id
     * @param isFullData:     是否是全量数据
     */
    public static void bridgeRoadRealStatusReport(Context context, boolean isOriginalData, String orderID, String linkID, boolean isFullData) {
        // The coordinates fall back to 0 when there is no last fix, as in the other bridge
        // reports.
        DidiLocation location = LocationManagerFacade.getInstance(context).getLastLocation();
        double lng = 0;
        double lat = 0;
        if (location != null) {
            lng = location.getLongitude();
            lat = location.getLatitude();
        }
        // The _a keys carry location and status only, without the carpool, page_stage, speed and
        // navi_type fields the origin-status report adds. isOriginalData picks the show or dismiss
        // key; isFullData maps to status 2 or 1.
        MapNavOmega.add(isOriginalData ? "map_hmi_elevated_sw_a" : "map_hmi_elevated_dp_a")
                .add("order_id", orderID)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("link_id", linkID)
                .add("longitude_id", lng)
                .add("latitude_id", lat)
                .add("status_id", isFullData ? 2 : 1)
                .report();
    }

    /**
     * 语音提示toast埋点
     *
     * @param orderID:  订单id
     * @param chooseID: toast类型
     */
    public static void checkMediaVoiceReport(String orderID, String chooseID) {
        // chooseID is sent as toast_type without any mapping.
        MapNavOmega.add("map_navi_guide_voicetoast")
                .add("order_id", orderID)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("toast_type", chooseID)
                .report();
    }

    /**
     * 手动触发语音口播事件
     *
     * @param orderID: 订单id
     */
    public static void playMannalVoiceReport(String orderID) {
        // The timestamp is epoch milliseconds turned into a string by concatenation with "". The
        // event carries no driver id.
        MapNavOmega.add("Manual_voice_event_id")
                .add("order_id", orderID)
                .add("timestamp", "" + System.currentTimeMillis())
                .report();
    }

    /**
     * 收到导航播报事件上报
     *
     * @param eventID: 事件id
     */
    public static void ttsPassReport(String eventID) {
        // Only the event id is sent.
        MapNavOmega.add("maprouter_received_navi_voice_sw")
                .add("EventID", eventID)
                .report();
    }

    /**
     * 禁停提示关闭上报
     *
     * @param orderID:  订单id
     * @param linkId:   道路id
     * @param stage:    订单阶段（1/2：接驾，3：等待，4：送驾）
     * @param ttsID:    提示文字
     * @param clickType：关闭类型
     */
    public static void hideIllegalTtsReport(String orderID, String linkId, int stage, String ttsID, String clickType) {
        // trip_status goes through getOrderStageByParking. Stages 1 and 2 give "pickup", 3 gives
        // "wait", 4 gives "send", and any other value gives "unknown". The value named clickType
        // is sent as cancel_type.
        MapNavOmega.add("map_navi_hmi_noparkpic_cancel")
                .add("order_id", orderID)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("pic_text", ttsID)
                .add("link_id", linkId)
                .add("cancel_type", clickType)
                .add("trip_status", getOrderStageByParking(stage))
                .report();
    }

    /**
     * 当前定位来源上报
     *
     * @param orderID:   定位provider
     * @param isSuccess: 是否有效
     */
    public static void getCurrentLocationNewReport(String orderID, String isSuccess) {
        // The first parameter is sent under "provider" and the second under "is_effect", both as
        // strings.
        MapNavOmega.add("current_location_provider")
                .add("provider", orderID)
                .add("is_effect", isSuccess)
                .report();
    }

    /**
     * 禁停提示展示上报
     *
     * @param orderID:  订单id
     * @param linkId:   道路id
     * @param ttsID:    提示文字
     * @param stage:    订单阶段（1/2：接驾，3：等待，4：送驾）
     */
    public static void showIllegalTtsReport(String orderID, String linkId, String ttsID, int stage) {
        // This is the show counterpart of hideIllegalTtsReport, with the same fields except
        // cancel_type and the same stage mapping.
        MapNavOmega.add("map_navi_hmi_noparkpic_showsucess")
                .add("order_id", orderID)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("pic_text", ttsID)
                .add("link_id", linkId)
                .add("trip_status", getOrderStageByParking(stage))
                .report();
    }

    /**
     * 详细车道信息出现上报
     */
    public static void showLanePictureSuccessReport() {
        // This method and the next send the same event key. The receiver can tell them apart only
        // by which flag field is present, isLaneBitmap here or isLaneInfo below, each set to the
        // string "true".
        MapNavOmega.add("map_navi_onshowlanefail")
                .add("isLaneBitmap", "true")
                .add("event_id", NavigationGlobal.getExtraParams())
                .report();
    }

    /**
     * 详细车道信息请求埋点
     */
    public static void showLanePictureFailedReport() {
        // event_id is whatever NavigationGlobal.getExtraParams() holds at call time, as in the
        // lane-bitmap report above.
        MapNavOmega.add("map_navi_onshowlanefail")
                .add("isLaneInfo", "true")
                .add("event_id", NavigationGlobal.getExtraParams())
                .report();
    }

    /**
     * 显示导航首页或者导航页
     *
     * @param page: 页面类型
     */
    public static void showNaviDisplaySWReport(String page) {
        // The page type is sent as given, together with the global extra params.
        MapNavOmega.add("map_navi_display_sw")
                .add("type", page)
                .add("event_id", NavigationGlobal.getExtraParams())
                .report();
    }

    /**
     * 自驾导航加载street_view上报
     *
     * @param orderID:  行程id
     * @param eventID:  类型
     * @param poi_type: poi id
     */
    public static void onNaviStreetviewShow(String orderID, int eventID, String poi_type) {
        // The user id goes under passenger_id here, not driver_id. poi_type is sent as poiid and
        // eventID as type.
        MapNavOmega.add("pub_selfdriving_navi_streetview_sw")
                .add("passenger_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("trip_id", orderID)
                .add("poiid", poi_type)
                .add("type", eventID)
                .report();
    }

    /**
     * 拥堵气泡埋点
     *
     * @param pageStatus: 显示页面
     * @param naviStatus: 导航状态
     * @param omageType:  状态码，经 getOmageTypeStatus 转换后上报
     * @param eventID:    事件id
     */
    public static void trafficBubbleShowReport(int pageStatus, int naviStatus, int omageType, long eventID, String orderId, int status, int picStatus) {

        // Two ids are sent. order_id is read from NavigationGlobal, while trip_id is the orderId
        // argument. type_status goes through getOmageTypeStatus, so an input of 401 is sent as 5.
        String tripId = NavigationGlobal.getOrderId();
        String userId = NavigationGlobalInfo.getInstance().getUserId();
        MapNavOmega.add("map_report_bubble_sw")
                .add("page_status", pageStatus)
                .add("navi_status", naviStatus)
                .add("type_status", getOmageTypeStatus(omageType))
                .add("event_id", eventID)
                .add("order_id", tripId)
                .add("trip_id", orderId)
                .add("user_id", userId)
                .add("bubble_status", status)
                .add("navigation_type", NavigationGlobalInfo.getInstance().getNavigationType())
                .add("pic_status", picStatus)
                .report();
    }

    /**
     * 拥堵Qp指标埋点
     *
     * @param pageStatus: 显示页面
     * @param naviStatus: 导航状态
     * @param omageType:  状态码，经 getOmageTypeStatus 转换后上报
     * @param eventID:    事件id
     */
    public static void trafficQpShowReport(int pageStatus, int naviStatus, int omageType, long eventID, String orderId, int picStatus) {

        // The Qp event sends the same fields as the bubble report except bubble_status, and reads
        // its ids the same way.
        String tripId = NavigationGlobal.getOrderId();
        String userId = NavigationGlobalInfo.getInstance().getUserId();
        MapNavOmega.add("map_report_qp_sw")
                .add("page_status", pageStatus)
                .add("navi_status", naviStatus)
                .add("type_status", getOmageTypeStatus(omageType))
                .add("event_id", eventID)
                .add("order_id", tripId)
                .add("trip_id", orderId)
                .add("user_id", userId)
                .add("pic_status", picStatus)
                .add("navigation_type", NavigationGlobalInfo.getInstance().getNavigationType())
                .report();
    }

    /**
     * 车道线错误上报
     *
     * @param orderID:       订单id
     * @param currentTime:   上报为 link_id
     * @param lastLocTime:   上报为 total_count
     * @param paintDuration: 上报为 error_count
     */
    public static void showLaneErrorReport(String orderID,
                                           long currentTime, int lastLocTime, int paintDuration) {

        // The three numeric arguments are sent unchanged under the keys listed in the method
        // comment.
        MapNavOmega.add("map_navi_hmi_lane_error")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", orderID)
                .add("link_id", currentTime)
                .add("total_count", lastLocTime)
                .add("error_count", paintDuration)
                .report();
    }

    /**
     * 上报点击支付按钮
     *
     * @param orderID: 订单id
     * @param linkID:  道路id
     * @param context: context
     */
    public static void openDiDiPayReport(Context context, String orderID, String linkID) {
        // clicktime is the current Date formatted by UtilsFunction.getTimeString. clickspeed comes
        // from getLastKnownLocationSpeed, so it is 0 when there is no fix.
        MapNavOmega.add("map_navigation_paymentbtn_click")
                .add("driverid", NavigationGlobalInfo.getInstance().getUserId())
                .add("orderid", orderID)
                .add("clicktime", UtilsFunction.getTimeString(new Date(System.currentTimeMillis())))
                .add("linkid", linkID)
                .add("clickspeed", getLastKnownLocationSpeed(context))
                .report();
    }

    /**
     * 出现支付按钮时上报
     *
     * @param orderID： 订单id
     * @param linkID：  道路id
     * @param context： context
     */
    public static void didiPayShowBtnReport(String orderID, String linkID, Context context) {
        // This is the show counterpart of openDiDiPayReport, with showtime and showspeed instead.
        // Note that the Context parameter comes last here and first in the click method.
        MapNavOmega.add("map_navigation_paymentbtn_show")
                .add("driverid", NavigationGlobalInfo.getInstance().getUserId())
                .add("orderid", orderID)
                .add("showtime", UtilsFunction.getTimeString(new Date(System.currentTimeMillis())))
                .add("linkid", linkID)
                .add("showspeed", getLastKnownLocationSpeed(context))
                .report();
    }

    /**
     * 导航卡片点击上报
     *
     * @param moduleId: 模块id
     */
    public static void navCardClickReport(String moduleId) {
        // time is epoch milliseconds sent as a string. The card's module id is the only other
        // field.
        MapNavOmega.add("map_navigation_page_click")
                .add("userid", NavigationGlobalInfo.getInstance().getUserId())
                .add("time", String.valueOf(System.currentTimeMillis()))
                .add("module_id", moduleId)
                .report();
    }

    /**
     * 车道线高亮展示埋点
     *
     * @param eventId：   订单id
     * @param laneStatus: 高亮状态
     */
    public static void laneLineHideReport(String eventId, int laneStatus) {
        // The eventId argument is sent as order_id, and laneStatus as highlightline.
        MapNavOmega.add("pub_map_selfdriving_navi_line_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", eventId)
                .add("highlightline", laneStatus)
                .report();
    }

    /**
     * 全量导航偏航重算失败上报，并按网络状态区分上报
     *
     * @param orderId:    订单id
     * @param context:    context
     */
    public static void fullOffRouteFailedReport(String orderId, Context context) {
        // Three events go out in a fixed order: the recalculation-failed event with an empty
        // route_id, then the receive-failed event, then one of two events chosen by connectivity.
        MapNavOmega.add("map_d_localnavi_devirefailed_sw").add("order_id", orderId)
                .add("route_id", "")
                .report();
        MapNavOmega.add("map_d_localnavi_devireceivefailed_sw").add("order_id", orderId).report();
        // Without a connected network the no-network event is sent; otherwise the generic failure
        // event is sent. Both put orderId under the driverid key.
        if (!isNetWork(context)) {
            MapNavOmega.add("com_map_wldzphsb_sw").add("driverid", orderId).report();
        } else {
            MapNavOmega.add("com_map_phsbcs_sw").add("driverid", orderId).report();
        }
    }

    /**
     * 轻导航偏航重算失败上报
     *
     * @param orderId:    订单id
     */
    public static void lightOffRouteFailedReport(String orderId) {
        // Light navigation sends two events, with receive-failed first, which is the reverse of
        // the first two events in fullOffRouteFailedReport. No network check is made here.
        MapNavOmega.add("map_d_locallightnavi_devireceivefailed_sw").add("order_id", orderId).report();
        MapNavOmega.add("map_d_locallightnavi_devirefailed_sw").add("order_id", orderId).report();
    }

    /**
     * 多路线卡片展示上报
     *
     * @param orderId:    订单id
     * @param routes:     路线列表
     */
    public static void navMultiRouteCardShowReport(String orderId, List<SimpleRoute> routes) {
        // A null route list gives route_num 0 and, through buildRouteInfoStr, an empty route_info.
        // timestamp is sent as a long, not a string.
        MapNavOmega.add("map_mp_rp_multiroute_pop_sw")
                .add("order_id", orderId)
                .add("route_num", routes != null ? routes.size() : 0)
                .add("timestamp", System.currentTimeMillis())
                .add("route_info", buildRouteInfoStr(routes))
                .report();
    }

    /**
     * 多路线小气泡展示上报
     *
     * @param orderId:    订单id
     */
    public static void navMultiRouteTipsShowReport(String orderId) {
        // Only the order id and the current epoch milliseconds are sent.
        MapNavOmega.add("map_mp_rp_multiroute_bubble_sw")
                .add("order_id", orderId)
                .add("timestamp", System.currentTimeMillis())
                .report();
    }

    /**
     * 偏航提醒弹窗展示上报
     *
     * @param reason:  偏航原因
     * @param orderId: 订单id
     * @param routeId: 路线id
     * @param link:    link_id
     */
    public static void navYawReasonShowReport(int reason, String orderId, String routeId, long link) {
        // The pop-up show event sends the reason as type, the link id as a long, and the current
        // time in milliseconds.
        MapNavOmega.add("map_mp_rp_proc_devi_popup_sw")
                .add("type", reason)
                .add("order_id", orderId)
                .add("route_id", routeId)
                .add("link", link)
                .add("time", System.currentTimeMillis())
                .report();
    }

    /**
     * 偏航提醒弹窗点击上报
     *
     * @param reason:  偏航原因
     * @param orderId:    订单id
     * @param routeId:    路线id
     * @param link:       link_id
     * @param confirmType: 确认类型
     */
    public static void navYawReasonCloseReport(int reason, String orderId, String routeId, long link, int confirmType) {
        // The click event sends the same fields as the show event above, plus confirm_type.
        MapNavOmega.add("map_mp_rp_proc_devi_popup_ck")
                .add("type", reason)
                .add("order_id", orderId)
                .add("route_id", routeId)
                .add("link", link)
                .add("time", System.currentTimeMillis())
                .add("confirm_type", confirmType)
                .report();
    }

    /**
     * 偏航住宅区上报
     *
     * @param orderId:    订单id
     * @param isOrderNav:    true 上报 2，false 上报 1
     * @param residential:    上报为 route_id
     */
    public static void navYawResidentialReport(String orderId, boolean isOrderNav, String residential) {
        // navi_type is sent as the text "2" or "1", matching the values of NAVI_TYPE_ORDER_NAV and
        // NAVI_TYPE_HEAT_NAV but as strings. The residential argument goes under route_id.
        MapNavOmega.add("map_navi_yaw_residential")
                .add("order_id", orderId)
                .add("navi_type", isOrderNav ? "2" : "1")
                .add("route_id", residential)
                .report();
    }

    /**
     * 点击关闭按钮退出导航时上报
     *
     * @param orderId:    订单id
     */
    public static void navCloseReport(String orderId) {
        // The close-button click carries only the order id.
        MapNavOmega.add("map_d_localnavi_end_ck").add("order_id", orderId).report();
    }

    /**
     * 点击一键上报时上报
     */
    public static void openReportReport() {
        // The one-key report click carries only the driver id.
        MapNavOmega.add("com_mapSet_yjsb_ck").add("driver_id", NavigationGlobalInfo.getInstance().getUserId()).report();
    }

    /**
     * 点击上报按钮埋点
     *
     * @param pageStage: 页面阶段，-1 时上报空白
     * @param speed:     速度
     * @param naviType:  导航类型
     */
    public static void navReportBTNClick(int pageStage, int speed, int naviType) {
        // A pageStage of -1 is sent as a single space. naviType is passed through as given, not
        // derived from the global navigation type.
        MapNavOmega.add("map_report_uploadbegin_ck")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", pageStage == -1 ? " " : pageStage)
                .add("speed", speed)
                .add("navi_type", naviType)
                .report();
    }

    /**
     * 快速设置按钮展示埋点
     *
     * @param pageStage: 页面阶段，0 时上报空白
     * @param speed:     速度
     */
    public static void navFastSettingBtnShow(int pageStage, int speed) {
        // Here a pageStage of 0, not -1, is sent as a single space. The order id comes from
        // NavigationGlobal.
        MapNavOmega.add("map_com_mapset_kssz_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", pageStage == 0 ? " " : pageStage)
                .add("speed", speed)
                .report();
    }

    /**
     * 继续导航按钮展示埋点
     *
     * @param pageStage: 页面阶段，上报时加1
     */
    public static void continueNavBtnShow(int pageStage, int speed, int naviType, int naviStatus, int naviPage) {
        // page_stage is pageStage + 1 unless naviType is NAVI_TYPE_HEAT_NAV. For example,
        // pageStage 0 with naviType 2 sends 1, and naviType 1 sends " ".
        MapNavOmega.add("map_continuenavi_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", naviType == NAVI_TYPE_HEAT_NAV ? " " : pageStage + 1)
                .add("speed", speed)
                .add("navi_type", naviType)
                .add("navi_status", naviStatus)
                .add("navi_page", naviPage)
                .report();
    }

    /**
     * 继续导航按钮点击埋点
     *
     * @param pageStage: 页面阶段，上报时加1
     */
    public static void continueNavBtnClick(int pageStage, int speed, int naviType, int naviStatus, int naviPage) {
        // The continue-button click uses the same fields and the same +1 page_stage rule as the
        // show event above.
        MapNavOmega.add("map_continuenavi_ck")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", naviType == NAVI_TYPE_HEAT_NAV ? " " : pageStage + 1)
                .add("speed", speed)
                .add("navi_type", naviType)
                .add("navi_status", naviStatus)
                .add("navi_page", naviPage)
                .report();
    }

    /**
     * 退出导航按钮展示埋点
     *
     * @param pageStage: 页面阶段，上报时加1
     */
    public static void exitNavBtnShow(int pageStage, int speed, int naviType, int naviStatus, int naviPage) {
        // The exit-button show event also sends pageStage + 1, blanked for heat navigation.
        MapNavOmega.add("map_change_exit_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", naviType == NAVI_TYPE_HEAT_NAV ? " " : pageStage + 1)
                .add("speed", speed)
                .add("navi_type", naviType)
                .add("navi_status", naviStatus)
                .add("navi_page", naviPage)
                .report();
    }

    /**
     * 退出导航按钮点击埋点
     *
     * @param pageStage: 页面阶段，上报时加1
     */
    public static void exitNavBtnClick(int pageStage, int speed, int naviType, int naviStatus, int naviPage) {
        // The exit-button click mirrors the show event, with the same +1 page_stage rule.
        MapNavOmega.add("map_change_exit_ck")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", naviType == NAVI_TYPE_HEAT_NAV ? " " : pageStage + 1)
                .add("speed", speed)
                .add("navi_type", naviType)
                .add("navi_status", naviStatus)
                .add("navi_page", naviPage)
                .report();
    }

    /**
     * 全览按钮展示埋点
     */
    public static void navShowBestView(int pageStage, int speed, int naviType, int naviStatus) {
        // Unlike the continue and exit buttons, page_stage here is sent without the +1 offset, and
        // is blanked only for heat navigation. There is no navi_page field.
        MapNavOmega.add("map_driverrequestbestview_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", naviType == NAVI_TYPE_HEAT_NAV ? " " : pageStage)
                .add("speed", speed)
                .add("navi_type", naviType)
                .add("navi_status", naviStatus)
                .report();
    }

    /**
     * 全览按钮点击埋点
     */
    public static void navClickBestView(int pageStage, int speed, int naviType, int naviStatus) {
        // The click counterpart of navShowBestView uses the same fields. Its event key differs in
        // letter case from the show key.
        MapNavOmega.add("map_DriverRequestBestview_ck")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", naviType == NAVI_TYPE_HEAT_NAV ? " " : pageStage)
                .add("speed", speed)
                .add("navi_type", naviType)
                .add("navi_status", naviStatus)
                .report();
    }

    /**
     * 轻导航引导蒙层展示埋点
     *
     * @param driverId:   司机id
     * @param cityId:     城市id
     * @param orderStage: 订单阶段
     */
    public static void naviGuideMaskShow(String driverId, String cityId, int orderStage) {
        // The same fields are first written to the log under the "DidiNaviOmegaReport" tag.
        // NavigationGlobal.getOrderId() is read once for the log and once more for the event.
        MR2Log.i("DidiNaviOmegaReport", "naviGuideMaskShow, driver_id:" + driverId
                + ", order_id:" + NavigationGlobal.getOrderId()
                + ", cityid:" + cityId
                + ", order_stage:" + orderStage);
        // driver_id is the caller's argument here rather than NavigationGlobalInfo's user id.
        MapNavOmega.add("pub_map_navi_lightnaviguide_sw")
                .add("driver_id", driverId)
                .add("order_id", NavigationGlobal.getOrderId())
                .add("cityid", cityId)
                .add("order_stage", orderStage)
                .report();
    }

    /**
     * 高速看板展示埋点
     *
     * @param orderId:   订单id
     * @param pageStage: 页面阶段
     * @param boardType: 看板类型
     */
    public static void naviHighWayGuideBoardShow(String orderId, int pageStage, int boardType) {
        // pageStage is sent raw, with no blanking or offset.
        MapNavOmega.add("map_navi_highwayguideboard_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", orderId)
                .add("page_stage", pageStage)
                .add("board_type", boardType)
                .report();
    }

    /**
     * 路口放大图展示成功上报
     * @param currentPageStatus 图片类型
     */
    public static void showCrossingEnlargementReport(String orderId,int currentPageStatus){
        // currentPageStatus is sent as pic_type.
        MapNavOmega.add("map_navi_hmi_pic_showsuccess")
                .add("order_id", orderId)
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("pic_type", currentPageStatus)
                .report();
    }

    /**
     * 存在多个导航实例时上报
     */
    public static void selfnaviHasmoreInstanceReport(String result, int count) {
        // The result string is sent as hashcodes, together with the instance count.
        MapNavOmega.add("selfnavi_hasmoreinstance")
                .add("hashcodes", result)
                .add("count", count).report();
    }


    /**
     * 全量导航偏航时上报
     *
     * @param orderID: 订单id
     * @param routeID: 路线id
     */
    public static void navOffRouteInFullReport(String orderID, String routeID) {
        // The full-navigation off-route event; the next method is its light-navigation twin with a
        // different key.
        MapNavOmega.add("map_d_localnavi_devi_sw")
                .add("order_id", orderID)
                .add("route_id", routeID)
                .report();
    }

    /**
     * 轻导航偏航时上报
     *
     * @param orderID: 订单id
     * @param routeID: 路线id
     */
    public static void navOffRouteInLightReport(String orderID, String routeID) {
        // Light-navigation off-route uses the same two fields as the full-navigation version.
        MapNavOmega.add("map_d_locallightnavi_devi_sw")
                .add("order_id", orderID)
                .add("route_id", routeID)
                .report();
    }

    /**
     * 主辅路切换按钮展示上报
     *
     * @param page_stage: 页面阶段，0 时上报空白
     * @param speed:      速度
     */
    public static void navMainSideRoadShow(int page_stage, int speed) {
        // A page_stage of 0 is sent as a single space. navi_type is 1 when the global navigation
        // type is 3, otherwise 2.
        MapNavOmega.add("map_change_zhufu_route_sw")
                .add("driver_id", NavigationGlobalInfo.getInstance().getUserId())
                .add("order_id", NavigationGlobal.getOrderId())
                .add("page_stage", (page_stage == 0 ? " " : page_stage))
                .add("speed", speed)
                .add("navi_type", NavigationGlobalInfo.getInstance().getNavigationType() == 3 ? NAVI_TYPE_HEAT_NAV : NAVI_TYPE_ORDER_NAV)
                .report();
    }

    /**
     * 任务校验过滤结果上报
     */
    public static void mapMissionVerificationReport(String eventID, String goodsType, boolean hasMission, String key) {
        // eventID is sent as route_id and goodsType as mission_id. filter is "1" or "0".
        // filter_type is key only when hasMission is true; otherwise null is passed as its value.
        MapNavOmega.add("map_verification_filter_front_end")
                .add("route_id", eventID)
                .add("mission_id", goodsType)
                .add("filter", hasMission ? "1" : "0")
                .add("filter_type", hasMission ? key : null)
                .add("time", String.valueOf(System.currentTimeMillis()))
                .report();
    }

    /**
     * 获取最近一次定位的速度，无定位时返回0
     */
    public static float getLastKnownLocationSpeed(Context context) {
        // The speed is returned as getSpeed() of the last known fix, or 0 when
        // LocationManagerFacade has none.
        DidiLocation didiLocation = LocationManagerFacade.getInstance(context).getLastLocation();
        if (didiLocation != null)
            return didiLocation.getSpeed();
        else return 0;
    }

    /**
     * 判断是否存在网络
     */
    public static boolean isNetWork(Context context) {
        // The system service is looked up through the application context.
        ConnectivityManager ConnectMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which the next check
        // treats as offline.
        NetworkInfo mNetworkInfo = ConnectMgr.getActiveNetworkInfo();
        // A null or not-connected network gives false. A connected network gives true whether or
        // not it is roaming, since both remaining paths return true.
        if (mNetworkInfo == null || !mNetworkInfo.isConnected()) {
            return false;
        } else if (mNetworkInfo.isRoaming()) {
            return true;
        }
        return true;
    }

    /**
     * This maps the click codes listed for dynamicRouteChooseReport's reason to strings. 3 and
     * every unlisted value give "unknown".
     */
    public static String getChooseClickType(int clickType) {
        switch (clickType) {
            case 1:
                return "click_road";
            case 2:
                return "click_bubble";
            case 4:
            case 5:
                return "click_button";
            default:
                return "unknown";
        }
    }

    /**
     * 将状态码归并为上报类型，未归类且小于100的值原样返回
     */
    public static int getOmageTypeStatus(int type) {
        // The checks run in order. 100–103 become 2, 200–202 become 3, 400–403 become 5, 500–502
        // become 4, 300–399 become 8 (integer division gives 3), and 1000 becomes 10. Any other
        // value of 100 or more becomes 1, for example 104, 203 or 1001. Values below 100,
        // including negatives, are returned unchanged, so 7 stays 7.
        if (type == 100 || type == 101 || type == 102 || type == 103) {
            type = 2;
        } else if (type == 200 || type == 201 || type == 202) {
            type = 3;
        } else if (type == 400 || type == 401 || type == 402 || type == 403) {
            type = 5;
        } else if (type == 500 || type == 501 || type == 502) {
            type = 4;
        } else if (type / 100 == 3) {
            type = 8;
        } else if (type == 1000) {
            type = 10;
        } else if (type >= 100) {
            type = 1;
        }
        return type;
    }

    /**
     * 获取AB实验类型
     *
     * @param type 0:A，1:B
     * @return A、B或空串
     */
    public static String getDynamicType(int type) {
        // Only 0 and 1 produce a label; every other value returns an empty string.
        if (type == 0) {
            return "A";
        } else if (type == 1) {
            return "B";
        }
        return "";
    }

    /**
     * 获取订单阶段
     *
     * @param stage 2：接驾，4：行程
     * @return 阶段名称
     */
    public static String getOrderStageString(int stage) {
        // Only 2 and 4 are named; every other stage, including 1 and 3, gives "unknown".
        switch (stage) {
            case 2:
                return "pickup";
            case 4:
                return "trip";
            default:
                return "unknown";
        }
    }

    /**
     * 获取禁停提示上报的行程阶段
     *
     * @param parking 1/2：接驾，3：等待，4：送驾
     * @return 阶段名称
     */
    public static String getOrderStageByParking(int parking) {
        // Unlike getOrderStageString, stage 1 also counts as pickup here, and 3 and 4 have their
        // own names.
        switch (parking) {
            case 1:
            case 2:
                return "pickup";
            case 3:
                return "wait";
            case 4:
                return "send";
            default:
                return "unknown";
        }
    }

    /**
     * Each route becomes "routeId,time,distance,trafficLightCount,tollInfo,routeTag;" with a
     * trailing semicolon, so two routes give "a,…;b,…;". A null or empty list yields "".
     * StringBuilder.append writes a null field as "null".
     */
    public static String buildRouteInfoStr(List<SimpleRoute> routes) {
        StringBuilder infoSb = new StringBuilder();
        if (routes != null) {
            for (SimpleRoute route : routes) {
                infoSb.append(route.routeId).append(",").append(route.time).append(",")
                        .append(route.distance).append(",")
                        .append(route.trafficLightCount).append(",").append(route.tollInfo).append(",")
                        .append(route.routeTag).append(";");
            }
        }
        return infoSb.toString();
    }


}
