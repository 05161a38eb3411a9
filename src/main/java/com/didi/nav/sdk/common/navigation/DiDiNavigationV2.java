package com.didi.nav.sdk.common.navigation;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.DiDiTtsText;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.utils.DynamicRouteUtils;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.RouteFunction;
import com.didi.nav.sdk.common.utils.ToastHelper;
import com.didi.nav.sdk.common.utils.TrackTrafficIconHolder;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.DriverRouteParam;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.TtsInfo;
import com.fenrano.api.TtsListener;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.TrafficEventInfo2;
import com.fenrano.api.InnerProjection;

import java.util.ArrayList;
import java.util.List;

@MethodTrace(classPattern = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {
    public static final String TAG = "DiDiNavigationV2";
    /**
     * Minimum gap in milliseconds (12 × 1000 = 12000) between two off-route failure messages, and
     * between two net-weak toasts. Each has its own timestamp field.
     */
    public static final long TOAST_INTERVAL = 12 * 1000;

    public static final int STATE_LANE_LINE_SHOW = 0x00;
    public static final int STATE_LANE_LINE_HIDE = 0x01;
    // 刷新状态，即已经显示有车道线，然后更新某个元素
    public static final int STATE_LANE_LINE_UPDATE = 0x02;

    public static final int CALLYAWROADCON2_TIME = 9000;

    public NavSpeedInfo lastNavSpeedInfo;
    public NaviPoi mNaviPoi;

    public long link;

    public boolean isOperation;
    public boolean isFastNavi;

    public InnerProjection projection;

    public OffRouteListener offRouteListener;
    public DynamicRouteListener.TextParam textParam;

    public NavTouchToCloseView.TouchToCloseStatusChangedListener touchToCloseStatusChangedListener;
    public DiDiNavigationContract.INavigationView.NavigationClickListener navigationClickListener;
    public LocalNavigationListener localNavigationListener;
    public DynamicRouteListener.RouteSimpleInfo recRoute;
    // 主线路
    public DynamicRouteListener.RouteSimpleInfo mainRoute;
    public DynamicRouteListener outDynamicRouteListener;
    public NaviMissionListener outNaviMissionListener;
    public NavTtsCallback navTtsCallback;
    public ZoomToBestParamsGetter zoomToBestParamsGetter;
    public MapOperationCallback mapOperationCallback;
    public NavCloseCallback navCloseCallback;
    public NavPassPointListener mNavPassPointListener;
    public UseForAmapUploaderListener useForAmapUploaderListener;
    public NavigationInfoListener navigationInfoListener;
    public EtaEdaInfoCallBack etaEdaInfoCallBack;
    public OnServerErrorListener onServerErrorListener;
    public DayNightChangeListener dayNightChangeListener;
    public OnRouteChangeNaviInnerListener onRouteChangeNaviInnerListener;
    public float trafficCarPercent;
    public List<LatLng> pointListForTraffic;
    public NavigationTrafficResult trafficResult;
    public List<TrafficEventInfo2> trafficIconList;
    public TrackTrafficIconHolder trackTrafficIconHolder;

    @Nullable
    public List<SimpleRoute> currentRoutes;

    public int bridgeParallelRoad;
    public int mainSideParallelRoad;

    public int topLineMargin;
    public int leftLineMargin;
    public int rightLineMargin;

    // 全览边界
    public List<DidiMap.ViewBounds> fullScreenviewBounds;
    public List<DidiMap.ViewBounds> fullScreenviewBoundsInBigInfo;
    // 底部的padding
    public int defaultBottom;
    public int currentBottom;

    public int defaultTopLineMargin = 0;
    public int fullScreenEdgeTop = 0;
    public int fullScreenEdgeLeft = 0;
    public int fullScreenEdgeRight = 0;
    public int fullScreenEdgeBottom = 0;
    public int fullScreenEdgeTopInBigInfo = 0;
    public int fullScreenEdgeLeftInBigInfo = 0;
    public int fullScreenEdgeRightInBigInfo = 0;
    public int fullScreenEdgeBottomInBigInfo = 0;
    public int fullScreenLaneHeight = 0;
    public int fullScreenLaneHeightInBigInfo;
    public int defaultFullScreenEdgeTop = 0; // 全览情况下，头部的预留边界

    public boolean isHighWayEntry;

    public int dynamicType;
    public boolean isFullAllMode;

    public BigViewData cachedBigViewData;
    public NavEndData cachedNavEndData;

    public NavigationAdapter navigation;

    public Handler mHandler = new Handler();
    public boolean isNavVoiceOpen;
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();

    // 车道线是否在显示
    public boolean isLaneShowing;
    public long roadyawShowTime;
    public long dynamicViewShowTime;

    public boolean isSendOffStatus = false;
    public boolean isCarpool;
    public boolean isCarpoolTrip = false;
    public boolean isDolphin = false;
    public String cardType = "";

    public int wayPointSize = -1;

    public int mCurrentEda;

    public boolean mIsAllowVoiceAssist;

    public boolean mIsMapRouterViewV9;

    public long mNavAutoZoomBackDelay = 8*1000;

    public String illegalParkingTitle = "";

    public String mTripId = "";

    public RouteSwitchOrAvoidJamTts mRouteSwitchOrAvoidJamTts;

    public String currentRoadName = "";
    // 是否允许路况说明播报
    public boolean isAllowTrafficCause = false;

    // 是否需要提前播报
    public boolean needIncreasePlayPriority = false;
    public int avoidJamType = -1;
    public TrafficCauseInfo trafficCauseInfo = null;

    /**
     * Stores a TTS item together with its savedTime.
     */
    public class RouteSwitchOrAvoidJamTts {
        public TtsInfo ttsTextInfo;
        public long savedTime;

        public RouteSwitchOrAvoidJamTts(TtsInfo ttsInfo, long savedTime) {
            this.ttsTextInfo = ttsInfo;
            this.savedTime = savedTime;
        }

        @Override
        public String toString() {
            return "RouteSwitchOrAvoidJamTts{" +
                    "ttsTextInfo=" + ttsTextInfo +
                    ", savedTime=" + savedTime +
                    '}';
        }
    }

    /**
     * Route search that runs through the navigation adapter using the CALC_TYPE_DRAW_NAV scene.
     */
    public IDiDiRoutePlanner routePlanner = new IDiDiRoutePlanner() {
        @Override
        public void getRoute(@NonNull NaviPoi starPoi, @NonNull NaviPoi endPoi, List<DriverRouteParam.WayPoint> list, final GetSingleRouteCallback callback) {
            // Only the first route of the result is passed on. A missing route or a null wrapper
            // becomes onFail, with the message taken from the wrapper.
            getRoutes(starPoi, endPoi, list, new GetRoutesCallback() {
                @Override
                public void onFail(String errMsg) {
                    callback.onFail(errMsg);
                }

                @Override
                public void onFinishToSearch(SearchRouteResultWrapper searchRouteResultWrapper) {
                    NaviRoute passengerRoute = RouteFunction.getFirstRouteFromSearchRouteResultWrapper(searchRouteResultWrapper);

                    // The wrapper is checked separately because getRecommendInfo is read from it.
                    if (passengerRoute != null && searchRouteResultWrapper != null) {
                        callback.onSuccess(passengerRoute, searchRouteResultWrapper.getRecommendInfo());
                    } else {
                        callback.onFail(RouteFunction.getErrMessageFromSearchRouteResultWrapper(searchRouteResultWrapper));
                    }

                }

                @Override
                public void onRetryFail() {
                    callback.onRetryFail();
                }
            });
        }

        @Override
        public void getRoutes(@NonNull NaviPoi starPoi, @NonNull NaviPoi endPoi, List<DriverRouteParam.WayPoint> list, final GetRoutesCallback callback) {
            // When there is no navigation adapter, nothing is searched and the callback is never
            // invoked.
            if (navigation == null) {
                return;
            }

            navigation.searchNavigationRoute(starPoi, endPoi, list, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_NAV, new NaviApi.SearchRouteCallback() {
                @Override
                public void onFinishToSearch(SearchRouteResultWrapper searchRouteResultWrapper) {
                    callback.onFinishToSearch(searchRouteResultWrapper);
                }

                @Override
                public void onRetryFail() {
                    callback.onRetryFail();
                }

                // Cancellation is not passed on, so the caller's callback gets no call in this
                // case.
                @Override
                public void onSearchCancel() {

                }
            });


        }
    };

    public boolean isGpsWeak = false;
    public int gpsType = 0;
    public int nextPointIndex = -1;
    public int navStatus = 0;

    // 目前的订单ID
    public String orderId = "";

    public boolean isUseOperationAutoBack = true;
    public int naviType = 3;
    public boolean useNavFullViewV2 = false;
    public boolean useNavNewQuickBtn = false;
    public int omegaOrderStage;
    public NavigationAdapter.ViewMode navMode = NavigationAdapter.ViewMode.LIGHT;

    public int curNavViewType = 1;
    public int showFullScreenTime = -1;

    public View.OnClickListener navReportClickListener;
    public View.OnClickListener navQuickSettingClickListener;

    /**
     * Last time the off-route failure message was shown, in milliseconds, used with
     * TOAST_INTERVAL.
     */
    public long lastTimeWhenShowOffRouteToast = 0;
    /**
     * Last time the net-weak toast was shown, in milliseconds, used with TOAST_INTERVAL.
     */
    public long lastTimeWhenShowNetWeakToast = 0;
    public int orderStage;
    public boolean isNearRoad = true;
    public boolean isIllegalParkingMode = false;
    public boolean isMapVisibility = true;

    /**
     * 是否允许在轻导航态刷新路线
     **/
    public boolean mIsAllowRefreshRouterWhenLightNav = false;

    @Nullable
    public DiDiNavigationContract.INavigationView navView;

    public boolean isHighWayShow = false;

    public CountDownTimer timerCountDown = null;
    public ViewGroup baseBottomWindowViewGroup = null;
    public ViewGroup baseBottomWindowViewGroupV2 = null;

    public int type = -1;
    public boolean isOnTouchingClose;

    public NaviApi.SearchOffRouteCallback offSearchRouteCallback = new NaviApi.SearchOffRouteCallback() {

        // Full navigation reports with context; light navigation reports with orderId only.
        private void reportOffRouteFailed() {
            if (isInFullNav()) {
                NavigationOmegaReport.fullOffRouteFailedReport(orderId, context);
            } else {
                NavigationOmegaReport.lightOffRouteFailedReport(orderId);
            }
        }

        // Maps an error code to a toast string id, or returns -1 when there is no tip. The two
        // codes are different values, so at most one branch applies.
        private int getRetroGradeTipResId(String errCode) {
            int hitReason = -1;
            if (MapNavApollo.getYwRetroGradeTipsEnable() && !TextUtils.isEmpty(errCode)) {
                if (errCode.equalsIgnoreCase("31010")) {
                    hitReason = R.string.nav_roadyaw_toast_one_way_yaw;
                }

                if (errCode.equalsIgnoreCase("31011")) {
                    hitReason = R.string.nav_roadyaw_toast_one_way_road_onroad_error;
                }
            }
            return hitReason;
        }

        @Override
        public void onFinishToSearch(ArrayList<NaviRoute> naviRouteList, String errCode, boolean internationalRisk) {
            MR2Log.i(TAG, "onFinishToSearch " + (naviRouteList == null ? "null" : naviRouteList.size()) + ", " + errCode + ", " + internationalRisk);
            boolean isFail = false;
            if (!TextUtils.isEmpty(errCode)) {
                int errCodeInt = -1;
                // Codes not listed here keep errCodeInt at -1, match no case below, and do not
                // count as a failure on their own.
                switch (errCode) {
                    case "30000": // 失败
                        errCodeInt = 0;
                        break;
                    case "30012":
                        errCodeInt = 1;
                        break;
                    case "30009":
                        errCodeInt = 2;
                        break;
                    case "31005":
                        errCodeInt = 3;
                        break;
                    case "-1": //请求失败
                        errCodeInt = 4;
                        break;
                }
                switch (errCodeInt) {
                    // Cases 0 and 1 toast and speak their message only when internationalRisk is
                    // set. Every mapped code ends the call after reportOffRouteFailed, so
                    // offRouteListener gets neither onSuccess nor onFail.
                    case 0:
                        isFail = true;

                        if (internationalRisk) {
                            String strValue = context.getResources().getString(R.string.nav_off_route_for30000);
                            if (navView != null) {
                                navView.offRouteToast(strValue);
                            }
                            if (navTtsCallback != null) {
                                navTtsCallback.ttsCallback(new DiDiTtsText(strValue));
                            }
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                        isFail = true;
                        break;
                    case 1:
                        if (internationalRisk) {
                            String textReason = context.getResources().getString(R.string.nav_off_route_close_failed);
                            if (navView != null) {
                                navView.offRouteToast(textReason);
                            }
                            if (navTtsCallback != null) {
                                navTtsCallback.ttsCallback(new DiDiTtsText(textReason));
                            }
                        }
                        isFail = true;
                        break;
                }
            }

            if (isFail) {
                reportOffRouteFailed();
                return;
            }

            if (!TextUtils.isEmpty(errCode)) {
                // This code returns silently, with no failure report and no offRouteListener call.
                if (errCode.equals("31013")) {
                    MR2Log.i(TAG, "off route code 31013 return");
                    return;
                }
                if (errCode.equals("31012")) {
                    MR2Log.i(TAG, "off route code 31012 toast");
                    // This code is not a failure: after the toast and report, normal route
                    // handling continues below.
                    ToastHelper.showSighToast(context, "您已偏离规划路线");

                    NavigationOmegaReport.navYawResidentialReport(orderId, isInFullNav(), getRouteId());
                }
            }

            // Returns -1 unless the Apollo switch is on and errCode is one of the two codes mapped
            // in getRetroGradeTipResId.
            int retroGradeTipResId = getRetroGradeTipResId(errCode);

            // The list must be non-empty and its first entry non-null. An empty list, or a null
            // first entry, goes to the failure branch.
            if (naviRouteList != null && naviRouteList.size() > 0 && naviRouteList.get(0) != null) {
                NaviRoute naviRoute = naviRouteList.get(0);
                // The retrograde tip takes priority, so the toll text is not spoken when a tip is
                // shown.
                if (retroGradeTipResId != -1 && navView != null) {
                    navView.offRouteToast(context.getResources().getString(retroGradeTipResId));
                } else if (naviRoute.isTollRoute() && navTtsCallback != null) {
                    navTtsCallback.ttsCallback(new DiDiTtsText(naviRoute.getTollText()));
                }

                if (offRouteListener != null) {
                    offRouteListener.onSuccess(naviRouteList.get(0), errCode);
                }

                // The new route replaces the current one, so the multi-route card, the yaw window
                // and the yaw reason view are closed.
                hideMultiRouteCard("offRoute", true);
                hideRoadYawWindow();
                forceCloseYawReasonView("onFinishToSearch");
            } else {
                final long currentTimeMS = System.currentTimeMillis();
                // The retrograde tip is shown every time without the TOAST_INTERVAL check. Only
                // the internationalRisk message is throttled.
                boolean toastReason = retroGradeTipResId != -1 && navView != null;
                if (toastReason) {
                    navView.offRouteToast(context.getResources().getString(retroGradeTipResId));
                } else {
                    // This uses its own timestamp, separate from the net-weak toast. The stamp is
                    // updated even when both navTtsCallback and navView are null. For example,
                    // failures at 0 s and 5 s produce one message, and the next one can appear at
                    // 12 s or later.
                    if (internationalRisk && currentTimeMS - lastTimeWhenShowOffRouteToast >= TOAST_INTERVAL) {
                        lastTimeWhenShowOffRouteToast = currentTimeMS;
                        if (navTtsCallback != null) {
                            navTtsCallback.ttsCallback(new DiDiTtsText(context.getResources().getString(R.string.nav_off_route_failed)));
                        }
                        if (navView != null) {
                            navView.offRouteToast(context.getResources().getString(R.string.nav_off_route_failed_later));
                        }
                    }
                }
                // The failure is reported and onFail is called even when the message was
                // suppressed by the throttle.
                reportOffRouteFailed();
                if (offRouteListener != null) {
                    offRouteListener.onFail(errCode);
                }
            }
        }

        @Override
        public void onSearchProgress(int status) {
            MR2Log.i(TAG, "onBeginToSearch " + status);
        }

        @Override
        public void onFinishParallelRoad(ArrayList<NaviRoute> routes, String requestId) {
            if (offRouteListener != null) {
                offRouteListener.onFinishParallelRoad(routes, requestId);
            }
        }

        @Override
        public void onParallelRoadFail() {
            if (offRouteListener != null) {
                offRouteListener.onParallelRoadFail();
            }
        }

        @Override
        public void onSearchTimeout() {
            final long currentTimeMS = System.currentTimeMillis();
            // The timestamp moves forward even when the map is hidden and no toast is shown, so a
            // hidden-map timeout still uses up the 12 s window.
            if (currentTimeMS - lastTimeWhenShowNetWeakToast >= TOAST_INTERVAL) {
                lastTimeWhenShowNetWeakToast = currentTimeMS;
                if (isMapVisibility && navView != null) {
                    navView.offRouteToast(context.getResources().getString(R.string.nav_off_route_failed_net));
                }
                MR2Log.i(TAG, " onOffRouteRequestTimeOut");
            }
        }

        @Override
        public void onSearchStart() {
            if (offRouteListener != null) {
                offRouteListener.onRetryFail();
            }
            reportOffRouteFailed();
        }

        @Override
        public void onSearchStop() {

        }

        @Override
        public void onRoutesFound(ArrayList<NaviRoute> routes, String requestId) {
            MR2Log.i(TAG, " onFinishPassengerSyncRoud:" + requestId);

            // This toast shows only for requestId "0" while the map is visible. Other request ids
            // are only logged.
            if (isMapVisibility && navView != null && "0".equals(requestId)) {
                navView.offRouteToast(context.getResources().getString(R.string.nav_off_route_by_passenger));
            }
        }
    };

    public TtsListener ttsListener = new TtsListener() {

        @Override
        public void stopTts() {
            MR2Log.i(TAG, " initTts");
        }

        @Override
        public void postTtsStrToAiServer(String str) {
            // The text reaches navTtsCallback only while navigation voice is on.
            if (isNavVoiceOpen) {
                if (navTtsCallback != null) {
                    navTtsCallback.postTtsStrToAiServer(str);
                }
            }
        }

        @Override
        public void textToSpeech(TtsInfo ttsInfo) {
            // A null TtsInfo is ignored entirely. Otherwise the uploader listener receives every
            // item, whether or not voice is on.
            if (ttsInfo != null) {
                if (useForAmapUploaderListener != null) {
                    useForAmapUploaderListener.textToSpeech(ttsInfo);
                }

                // The pass report needs both a non-empty eventId and voice switched on.
                if (!TextUtils.isEmpty(ttsInfo.eventId)) {
                    if (isNavVoiceOpen) {
                        NavigationOmegaReport.ttsPassReport(ttsInfo.eventId);
                    }
                }

                MR2Log.i(TAG, "textToSpeech  ttsInfo.text:" + ttsInfo.text
                        + "ttsInfo.type:" + ttsInfo.type + ",isNavVoiceOpen:" + isNavVoiceOpen
                        + " subType=" + ttsInfo.subType);
                // Speech is sent only while voice is on and a callback is set.
                if (isNavVoiceOpen && navTtsCallback != null) {
                    DynamicRouteUtils.isRouteSwitchOrAvoidJamTts(ttsInfo);
                    isDolphin();
                    navTtsCallback.ttsCallback(convert2DidiTtsText(ttsInfo));
                }
            }


        }
    };

    public long lastTimeCallYawRoadCon2 = 0;
    public boolean isNorthMode = false;
}
