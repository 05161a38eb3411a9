/*
 * Drives the navigation screen. Engine events arrive through the listener fields that startNav
 * registers on the NavigationAdapter. They are cached in cachedNavigationData and pushed to the
 * swappable navView and to optional outside listeners. Most decisions read shared state: navMode
 * (LIGHT versus full navigation), curNavViewType, isFullAllMode and isOperation, plus
 * navStatusManager for map states and navDialogWindowManager for open cards and windows.
 * fullScreen switches between the 2D overview and the 3D follow view, and setNavigationViewMargin
 * carries every padding change to the adapter. stopNav unregisters and nulls the listeners, the
 * adapter and the view, so later calls find nulls and mostly return early.
 */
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
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.fenrano.api.CollectionUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.didi.hawiinav.core.model.CrossingPicDrawable;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.MultiRouteEtaEdaInfo;
import com.didi.nav.sdk.common.utils.TurnIcon;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.TrafficCongestionData;
import com.fenrano.api.NavigationAttachResult;
import com.fenrano.api.NavigationCameraDescriptor;
import com.fenrano.api.RouteIntersection;
import com.fenrano.api.NavigationLaneDescriptor;
import com.fenrano.api.TypedPoint;
import com.fenrano.api.MainThread2;
import android.content.Context;
import com.didi.nav.sdk.common.utils.MapDrawMarker;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import org.json.JSONException;
import org.json.JSONObject;
import com.didi.nav.sdk.common.utils.DidiNaviOmegaReport;
import com.fenrano.api.NavigationNodeDescriptor;
import com.didi.nav.sdk.common.test.MockNavEvent;
import com.fenrano.api.MainThread;
import com.fenrano.api.RemainTrafficInfo;
import org.greenrobot.eventbus.Subscribe;
import com.didi.nav.sdk.common.utils.DidiNaviPref;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import android.widget.RelativeLayout;
import com.fenrano.api.MapElementKey;
import android.graphics.PointF;
import com.didi.nav.sdk.common.navigation.event.OnLineMarginChangedEvent;
import com.didi.nav.sdk.common.test.LineMarginChangedEvent;
import com.fenrano.api.EventBus;
import com.fenrano.api.IDidiMap;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.sd2;
import com.didi.map.base.TrafficEventRoutePoint;
import com.fenrano.api.BitmapDescriptor2;

import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.Modifier;
import java.util.Map;

@MethodTrace(classPattern = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {
    public static final String TAG = "DiDiNavigationV2";
    /**
     * Minimum gap between two off-route failure toasts, and between two weak-network toasts: 12
     * 000 ms. It is measured against lastTimeWhenShowOffRouteToast and
     * lastTimeWhenShowNetWeakToast respectively, so one slow network does not repeat the same
     * message every few seconds.
     */
    public static final long TOAST_INTERVAL = 12 * 1000;

    /**
     * Lane-line states as onLaneLinePicture handles them. 0 shows the lane view, sets
     * isLaneShowing and resets offsets. 1 hides it and clears the cached lane info. 2 refreshes an
     * already visible view without touching margins or the overview bounds.
     */
    public static final int STATE_LANE_LINE_SHOW = 0x00;
    public static final int STATE_LANE_LINE_HIDE = 0x01;
    // 刷新状态，即已经显示有车道线，然后更新某个元素
    public static final int STATE_LANE_LINE_UPDATE = 0x02;

    public static final int CALLYAWROADCON2_TIME = 9000;

    /**
     * Speed info last pushed to the view. onSpeedInfo compares each new value against it with
     * checkEqualsNavSpeedInfo and skips the view update when all five compared fields match.
     * clearData resets it to null, so the next value always counts as a change.
     */
    public NavSpeedInfo lastNavSpeedInfo;
    /**
     * Destination POI stored by setEndNaviPoi, which also passes it to the adapter; only its uid
     * is read here, in the destination street-view report.
     */
    public NaviPoi mNaviPoi;

    /**
     * Link id read from the LinkId key of the yaw-reason JSON in showYawReasonView.
     * forceCloseYawReasonView reports it, together with type, when it actually closes that view.
     */
    public long link;

    /**
     * True while the user is operating the map in full navigation. It is set from
     * onOperationStatus and cleared when changeToFullNav enters a 3D mode. It blocks the MJO view
     * in isEventActive and arms the big-picture, nav-end and illegal-parking dismissals in
     * onMapOperation.
     */
    public boolean isOperation;
    /**
     * Fast-navigation flag, set by initFastNavi and onNaviModeChanged. onRapidDynamicRouteFound
     * drops its card unless it is set, and it picks the highway icon resource and the
     * "fast"/"normal" value sent in click reports.
     */
    public boolean isFastNavi;

    public InnerProjection projection;

    /**
     * Receives off-route search outcomes from offSearchRouteCallback: onSuccess with the first
     * route, onFail with the error code, and the parallel-road and retry results passed straight
     * through.
     */
    public OffRouteListener offRouteListener;
    /**
     * Text params of the latest dynamic route offer, stored by onDynamicRouteFound before any gate
     * runs. Click reports read its avoidEventId and use an empty id while it is null.
     */
    public DynamicRouteListener.TextParam textParam;

    public NavTouchToCloseView.TouchToCloseStatusChangedListener touchToCloseStatusChangedListener;
    public DiDiNavigationContract.INavigationView.NavigationClickListener navigationClickListener;
    public LocalNavigationListener localNavigationListener;
    /**
     * Recommended route entry picked out of textParam.routeList by setAvoidJamType, paired with
     * mainRoute. Carpool click reports send both entries and then set them back to null.
     */
    public DynamicRouteListener.RouteSimpleInfo recRoute;
    // 主线路
    public DynamicRouteListener.RouteSimpleInfo mainRoute;
    /**
     * Outside listener that onDynamicRouteFound informs only after the pass-way dialog check;
     * later gates can still suppress the card it was told about. The other dynamic-route events
     * are forwarded to it unconditionally.
     */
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
    /**
     * Car position along the traffic bar as a fraction, from onCarPositionChange;
     * openTrafficHolder replays it into a freshly attached or re-laid-out view.
     */
    public float trafficCarPercent;
    /**
     * Route shape kept from onPathUpdate, with trafficResult and trafficIconList beside it. They
     * let openTrafficHolder refill a road-conditions holder after a mode or view change without
     * waiting for new engine data.
     */
    public List<LatLng> pointListForTraffic;
    public NavigationTrafficResult trafficResult;
    public List<TrafficEventInfo2> trafficIconList;
    /**
     * Created on the first startNav and destroyed by stopNav; receives every traffic-event list
     * from onTrafficEventsChanged together with order, trip and mode details.
     */
    public TrackTrafficIconHolder trackTrafficIconHolder;

    /**
     * Routes known from the last onRouteChanged that carried a non-empty list;
     * checkMultiRouteReady needs more than one. An empty or null list from the engine leaves the
     * previous value in place.
     */
    @Nullable
    public List<SimpleRoute> currentRoutes;

    /**
     * Bridge road currently offered: 0 for none, 1 or 2 after onParallelRoadUpdate reports road
     * type 1 or 2 as shown. updateParallelRoadStatus restores the bridge button from this value
     * when a switch request ends.
     */
    public int bridgeParallelRoad;
    /**
     * Main or side road currently offered: 0 for none, 1 or 2 after onParallelRoadUpdate reports
     * road type 3 or 4 as shown. It is restored into the main-side button the same way as
     * bridgeParallelRoad.
     */
    public int mainSideParallelRoad;

    /**
     * Line margins from setLineMargins. topLineMargin also grows by the next-direction strip
     * height in resetTopLineMarginWhenNextDirectionChanged. A left or right value of zero is
     * replaced by 13 dp whenever getLeftMargin or getRightMargin finds it zero.
     */
    public int topLineMargin;
    public int leftLineMargin;
    public int rightLineMargin;

    // 全览边界
    public List<DidiMap.ViewBounds> fullScreenviewBounds;
    /**
     * Overview bounds and edges used instead of the plain ones when isLandscapeInBigInfoView is
     * true; stored by initFullScreenViewBoundsInBigInfo.
     */
    public List<DidiMap.ViewBounds> fullScreenviewBoundsInBigInfo;
    // 底部的padding
    public int defaultBottom;
    /**
     * Bottom padding in effect now. Cards raise it to 148, 179, 249 or 260 dp depending on the
     * card and view type, and closing a card or resetToDefaltZoomBack sets it back to
     * defaultBottom. resetFullScreenViewBounds also uses it as the overview's bottom edge while a
     * dynamic or multi-route card reaches higher than fullScreenEdgeBottom.
     */
    public int currentBottom;

    /**
     * Top margin captured at the end of setLineMargins. The next-direction strip height is added
     * on top of it, so it must hold the margin without that strip.
     */
    public int defaultTopLineMargin = 0;
    /**
     * Overview edges from initFullScreenViewBounds. fullScreenEdgeTop changes when the
     * next-direction strip appears or goes away. fullScreenLaneHeight is added to the top edge by
     * resetFullScreenViewBounds while a lane view is showing.
     */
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
    /**
     * True while the 2D overview is active. It is set by fullScreen(1), by setNavigationModel with
     * FULL_2D, by a rotation while in FULL_2D and by onOperationStatus in FULL_2D, and cleared by
     * onResetState. While it is set, MJO, yaw-reason windows, parallel-road buttons and
     * consistent-scene dynamic offers are suppressed.
     */
    public boolean isFullAllMode;

    /**
     * Latest crossing enlargement, kept even when it could not be shown, so
     * checkNeedShowCrossingEnlargementOnBack can show it when the user returns to the follow view.
     * It is cleared by the hide callbacks and by changeToLightNav, and also by hideBigPicture or
     * clearData when asked to clear the cache.
     */
    public BigViewData cachedBigViewData;
    /**
     * Latest destination street view, kept for checkNeedShowNavEndOnBack the same way. It is
     * cleared by onPassSound, refreshRoute, a successful road switch, a changed navigation mode
     * and hideNavEndBigPicture(true).
     */
    public NavEndData cachedNavEndData;

    /**
     * Adapter over the navigation engine, created in the constructor and set to null by stopNav;
     * this is why nearly every method checks it before use.
     */
    public NavigationAdapter navigation;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the presenter; used for the delayed overview step and manual dialog triggers.
     */
    public Handler mHandler = new Handler();
    /**
     * When false, engine speech is neither spoken through navTtsCallback nor posted through
     * postTtsStrToAiServer, and no pass report is sent; the uploader listener still receives every
     * item.
     */
    public boolean isNavVoiceOpen;
    /**
     * Latest value of most guidance items, written by the callbacks even while no view is
     * attached. exchangePortrailAndLandscape and setCurrentNavView read it to repopulate a new
     * view, and navigationInfoListener receives the whole object on updates.
     */
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();

    // 车道线是否在显示
    public boolean isLaneShowing;
    /**
     * Wall-clock times at which the road-yaw window and the dynamic card were shown. A rotation
     * uses them to resume the card countdown, and click reports turn dynamicViewShowTime into
     * whole seconds on screen.
     */
    public long roadyawShowTime;
    public long dynamicViewShowTime;

    /**
     * Send-off state from updateSendOffStatus; checkMultiRouteReady only reports ready while it is
     * set.
     */
    public boolean isSendOffStatus = false;
    /**
     * Carpool flag. It chooses FULL_2D_PASSPOINT over FULL_2D when a dynamic card is open, skips
     * parallel-road yaw handling and adds the route-card click report with both routes.
     */
    public boolean isCarpool;
    /**
     * Carpool trip flag. While set, onModeChanged replaces the engine's light count with the
     * adapter's remaining count up to nextPointIndex.
     */
    public boolean isCarpoolTrip = false;
    public boolean isDolphin = false;
    public String cardType = "";

    /**
     * Count of order way points. onIndexChanged builds one WayPointInfo per index below it, so -1
     * or 0 yields an empty list.
     */
    public int wayPointSize = -1;

    /**
     * Remaining distance last chosen in onIndexChanged; sent with the street mid-view success
     * report.
     */
    public int mCurrentEda;

    public boolean mIsAllowVoiceAssist;

    public boolean mIsMapRouterViewV9;

    /**
     * Delay in ms before an operated map returns to the follow view, 8 000 by default. The
     * constructor replaces it with a non-zero ReqParam value and passes that to the adapter as the
     * lock-car delay; resetZoomBackTimer and onFullScreen use it.
     */
    public long mNavAutoZoomBackDelay = 8*1000;

    /**
     * Title of the illegal-parking view currently shown. It goes into the hide report and is then
     * reset to empty.
     */
    public String illegalParkingTitle = "";

    public String mTripId = "";

    /**
     * Held speech for a route switch or jam-avoid announcement. Both dynamic-route callbacks take
     * it and null it first. Each early exit hands it to playTtsBeforeReturnIfNeed, which speaks it
     * only while it is at most 1 500 ms old.
     */
    public RouteSwitchOrAvoidJamTts mRouteSwitchOrAvoidJamTts;

    public String currentRoadName = "";
    // 是否允许路况说明播报
    public boolean isAllowTrafficCause = false;

    // 是否需要提前播报
    public boolean needIncreasePlayPriority = false;
    /**
     * Result of setAvoidJamType: -1 when fewer than two routes came with the offer, 1 when the
     * main route's eta exceeds the recommended one by more than 180, otherwise 2. It is sent with
     * every dynamic-card click report.
     */
    public int avoidJamType = -1;
    /**
     * Traffic cause currently shown. It is set only by a shown cause during full navigation and
     * cleared when one is hidden, in light navigation, by clearTrafficCauseInfo, and whenever
     * setCurrentNavView attaches a view.
     */
    public TrafficCauseInfo trafficCauseInfo = null;

    /**
     * Pairs a speech item with the wall-clock time it was saved, so playTtsBeforeReturnIfNeed can
     * drop it once it is stale.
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
     * Route planner over the adapter's searchNavigationRoute with the CALC_TYPE_DRAW_NAV scene.
     * getRoute reuses getRoutes and narrows the result to its first route plus the wrapper's
     * recommend info.
     */
    public IDiDiRoutePlanner routePlanner = new IDiDiRoutePlanner() {
        @Override
        public void getRoute(@NonNull NaviPoi starPoi, @NonNull NaviPoi endPoi, List<DriverRouteParam.WayPoint> list, final GetSingleRouteCallback callback) {
            getRoutes(starPoi, endPoi, list, new GetRoutesCallback() {
                @Override
                public void onFail(String errMsg) {
                    callback.onFail(errMsg);
                }

                @Override
                public void onFinishToSearch(SearchRouteResultWrapper searchRouteResultWrapper) {
                    // Success needs both a first route and a non-null wrapper. Any other outcome
                    // becomes onFail with the message RouteFunction derives from the wrapper.
                    NaviRoute passengerRoute = RouteFunction.getFirstRouteFromSearchRouteResultWrapper(searchRouteResultWrapper);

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
            // After stopNav the adapter is null and the request is dropped without calling back
            // either way.
            if (navigation == null) {
                return;
            }

            // Only finish and retry failure reach the caller's callback; cancellation is not
            // passed on.
            navigation.searchNavigationRoute(starPoi, endPoi, list, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRAW_NAV, new NaviApi.SearchRouteCallback() {
                @Override
                public void onFinishToSearch(SearchRouteResultWrapper searchRouteResultWrapper) {
                    callback.onFinishToSearch(searchRouteResultWrapper);
                }

                @Override
                public void onRetryFail() {
                    callback.onRetryFail();
                }

                @Override
                public void onSearchCancel() {

                }
            });


        }
    };

    /**
     * GPS state from onLevelChanged (weak when gpsType is 1) or from onGpsSignalLow.
     * resetNavFullView and a rotation repaint the view from isGpsWeak and gpsType.
     */
    public boolean isGpsWeak = false;
    public int gpsType = 0;
    public int nextPointIndex = -1;
    /**
     * Start mode from startNav(int). It is shown in the normal card; -1 makes setNavigationModel
     * call onCloseByClick, and 1, 2 or 3 make voiceEnterModifyDest refuse. startNav with a real
     * route resets it to 0.
     */
    public int navStatus = 0;

    // 目前的订单ID
    public String orderId = "";

    /**
     * When true, onFullScreen starts the countdown that returns the map to the follow view; set by
     * setUseOperationAutoBack, which also tells the adapter.
     */
    public boolean isUseOperationAutoBack = true;
    /**
     * Navigation type from setNaviType, 3 by default. Traffic reports send 1 for type 0 and 2 for
     * any other, the dynamic card receives whether it is 0, and only type 2 allows the
     * self-driving start marker.
     */
    public int naviType = 3;
    /**
     * Selects the portrait 3D line offset used inside big-view and nav-end layouts: 40 when true,
     * 20 otherwise.
     */
    public boolean useNavFullViewV2 = false;
    /**
     * When false, ending a map operation in onOperationStatus forces navMode back to FULL_3D.
     */
    public boolean useNavNewQuickBtn = false;
    public int omegaOrderStage;
    /**
     * Current view mode. LIGHT means light navigation; every other value, overview included,
     * counts as full navigation in isInFullNav.
     */
    public NavigationAdapter.ViewMode navMode = NavigationAdapter.ViewMode.LIGHT;

    /**
     * View type from setCurNavViewType. 3 is landscape in isLandscape and keeps showDynmicWindow
     * from changing the bottom padding. 2 picks the smaller card heights and blocks zoom-back in
     * fullScreen while a dynamic card is open.
     */
    public int curNavViewType = 1;
    /**
     * One-off countdown length in ms for onFullScreen when positive. showAdvantageRoute sets 3
     * 000, and every zoom-back through fullScreen(2) resets it to -1 so the next overview uses the
     * normal delays.
     */
    public int showFullScreenTime = -1;

    public View.OnClickListener navReportClickListener;
    public View.OnClickListener navQuickSettingClickListener;

    /**
     * Timestamps of the last off-route failure toast and weak-network toast, compared with
     * TOAST_INTERVAL; zero at start so the first message always passes.
     */
    public long lastTimeWhenShowOffRouteToast = 0;
    public long lastTimeWhenShowNetWeakToast = 0;
    /**
     * Order stage from setOrderStage. getTripStage maps 1 and 4 to names, and several reports send
     * 1 for stage 1 and 2 for any other.
     */
    public int orderStage;
    /**
     * Starts true and follows onNightChanged. While false, parallel-road buttons are inert through
     * isNeedEffectOnParallelRoad, and the road-yaw and yaw-reason windows are closed when it turns
     * false.
     */
    public boolean isNearRoad = true;
    /**
     * True from onReportText until the view is clicked, the map is operated in full navigation or
     * onEventReset runs.
     */
    public boolean isIllegalParkingMode = false;
    /**
     * Map visibility from onMapVisibility. Weak-network toasts, the passenger-route toast and the
     * road-yaw window are skipped while it is false.
     */
    public boolean isMapVisibility = true;

    /**
     * 是否允许在轻导航态刷新路线
     **/
    public boolean mIsAllowRefreshRouterWhenLightNav = false;

    @Nullable
    public DiDiNavigationContract.INavigationView navView;

    /**
     * True when the last highway entry or exit callback carried non-null text; onIdsUpdate then
     * uses the goto text instead of the in text.
     */
    public boolean isHighWayShow = false;

    /**
     * Single zoom-back countdown. timerCountDown replaces it; operation changes, landscape map
     * gestures, onResetState, arrival, close, setAutoSetNaviMode(false) and stopNav cancel it.
     */
    public CountDownTimer timerCountDown = null;
    /**
     * Parents for bottom cards; the V2 parent is used whenever isAllowNewCardView is true.
     */
    public ViewGroup baseBottomWindowViewGroup = null;
    public ViewGroup baseBottomWindowViewGroupV2 = null;

    /**
     * Yaw reason type read from the YawReasonType key of the yaw-reason JSON; reported when that
     * view is force-closed.
     */
    public int type = -1;
    /**
     * True from a touch-down on the close control until it is released or cancelled. While set,
     * crossing enlargements are cached but isNeedEffectCrossingEnlargement refuses to show them.
     */
    public boolean isOnTouchingClose;

    /**
     * Receives off-route re-plan results from the adapter; startNav registers it through
     * setNavigationLostListener and stopNav removes it.
     */
    public NaviApi.SearchOffRouteCallback offSearchRouteCallback = new NaviApi.SearchOffRouteCallback() {

        // Sends the off-route failure report for full or light navigation, depending on the mode
        // at the moment of failure.
        private void reportOffRouteFailed() {
            if (isInFullNav()) {
                NavigationOmegaReport.fullOffRouteFailedReport(orderId, context);
            } else {
                NavigationOmegaReport.lightOffRouteFailedReport(orderId);
            }
        }

        // Returns a toast string id for the error codes "31010" and "31011" while the MapNavApollo
        // tip switch is on. -1 means no tip, and both callers test for exactly -1.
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

        // Three passes decide the outcome. Codes mapped below end the call after a failure report.
        // "31013" then ends it silently, while "31012" toasts and reports but continues. Finally a
        // non-empty route list counts as success. For example "30009" fails at once, while an
        // empty code with one route goes straight to the success branch.
        @Override
        public void onFinishToSearch(ArrayList<NaviRoute> naviRouteList, String errCode, boolean internationalRisk) {
            MR2Log.i(TAG, "onFinishToSearch " + (naviRouteList == null ? "null" : naviRouteList.size()) + ", " + errCode + ", " + internationalRisk);
            boolean isFail = false;
            if (!TextUtils.isEmpty(errCode)) {
                int errCodeInt = -1;
                // Codes not listed keep errCodeInt at -1, which matches no case below, so they are
                // judged later by the route list.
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
                    case 0:
                        isFail = true;

                        // The failure text is toasted and spoken only when internationalRisk is
                        // set; the failure itself is reported either way.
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
                if (errCode.equals("31013")) {
                    MR2Log.i(TAG, "off route code 31013 return");
                    return;
                }
                if (errCode.equals("31012")) {
                    MR2Log.i(TAG, "off route code 31012 toast");
                    ToastHelper.showSighToast(context, "您已偏离规划路线");

                    NavigationOmegaReport.navYawResidentialReport(orderId, isInFullNav(), getRouteId());
                }
            }

            // Computed before the route check because both branches prefer this tip toast over
            // their own messages.
            int retroGradeTipResId = getRetroGradeTipResId(errCode);

            // Success: a tip toast takes precedence over speaking the toll text, the listener gets
            // the first route, and the multi-route card (with its toast), the road-yaw window and
            // the yaw-reason view are closed.
            if (naviRouteList != null && naviRouteList.size() > 0 && naviRouteList.get(0) != null) {
                NaviRoute naviRoute = naviRouteList.get(0);
                if (retroGradeTipResId != -1 && navView != null) {
                    navView.offRouteToast(context.getResources().getString(retroGradeTipResId));
                } else if (naviRoute.isTollRoute() && navTtsCallback != null) {
                    navTtsCallback.ttsCallback(new DiDiTtsText(naviRoute.getTollText()));
                }

                if (offRouteListener != null) {
                    offRouteListener.onSuccess(naviRouteList.get(0), errCode);
                }

                hideMultiRouteCard("offRoute", true);
                hideRoadYawWindow();
                forceCloseYawReasonView("onFinishToSearch");
            } else {
                // Failure without a tip: the text is toasted and spoken only with
                // internationalRisk, and at most once per TOAST_INTERVAL. Failures at 0 s, 5 s and
                // 13 s give toasts at 0 s and 13 s only. The failure report and onFail happen
                // every time.
                final long currentTimeMS = System.currentTimeMillis();
                boolean toastReason = retroGradeTipResId != -1 && navView != null;
                if (toastReason) {
                    navView.offRouteToast(context.getResources().getString(retroGradeTipResId));
                } else {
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

        // Throttled like the failure toast with its own timestamp, and shown only while the map is
        // visible; the log line is throttled too.
        @Override
        public void onSearchTimeout() {
            final long currentTimeMS = System.currentTimeMillis();
            if (currentTimeMS - lastTimeWhenShowNetWeakToast >= TOAST_INTERVAL) {
                lastTimeWhenShowNetWeakToast = currentTimeMS;
                if (isMapVisibility && navView != null) {
                    navView.offRouteToast(context.getResources().getString(R.string.nav_off_route_failed_net));
                }
                MR2Log.i(TAG, " onOffRouteRequestTimeOut");
            }
        }

        // Handled like a retry failure: the listener gets onRetryFail and the off-route failure
        // report is sent.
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

            // Only a request id of exactly "0" produces the passenger-route toast, and only while
            // the map is visible and a view exists.
            if (isMapVisibility && navView != null && "0".equals(requestId)) {
                navView.offRouteToast(context.getResources().getString(R.string.nav_off_route_by_passenger));
            }
        }
    };

    /**
     * Speech from the engine, registered in startNav. Each TtsInfo is converted with
     * convert2DidiTtsText before it is handed to navTtsCallback.
     */
    public TtsListener ttsListener = new TtsListener() {

        @Override
        public void stopTts() {
            MR2Log.i(TAG, " initTts");
        }

        @Override
        public void postTtsStrToAiServer(String str) {
            if (isNavVoiceOpen) {
                if (navTtsCallback != null) {
                    navTtsCallback.postTtsStrToAiServer(str);
                }
            }
        }

        // The uploader listener gets every non-null item regardless of the voice switch. The pass
        // report needs the switch on and a non-empty eventId, and speaking needs both the switch
        // and navTtsCallback.
        @Override
        public void textToSpeech(TtsInfo ttsInfo) {
            if (ttsInfo != null) {
                if (useForAmapUploaderListener != null) {
                    useForAmapUploaderListener.textToSpeech(ttsInfo);
                }

                if (!TextUtils.isEmpty(ttsInfo.eventId)) {
                    if (isNavVoiceOpen) {
                        NavigationOmegaReport.ttsPassReport(ttsInfo.eventId);
                    }
                }

                MR2Log.i(TAG, "textToSpeech  ttsInfo.text:" + ttsInfo.text
                        + "ttsInfo.type:" + ttsInfo.type + ",isNavVoiceOpen:" + isNavVoiceOpen
                        + " subType=" + ttsInfo.subType);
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

  /**
   * 包装NavDialogWindowManager，管理业务弹窗的逻辑
   */
  public NavDialogWindowManager navDialogWindowManager;
  /**
   * 包装NavStatusManager，管理地图状态相关的逻辑
   */
  public NavStatusManager navStatusManager;

  /**
   * Dynamic-route events. onDynamicRouteFound runs a chain of gates and shows the card only if all
   * of them pass; the other callbacks mostly forward to the outside listener.
   */
  public DynamicRouteListener dynamicRouteListener = new DynamicRouteListener() {
    @Override
    public void onDynamicRouteFound(DynamicRouteListener.TextParam textParam, int dynamicType, int windowType) {
      MR2Log.i(TAG, "OnDynamicRouteFound textParam:" + textParam + ", type:" + dynamicType + ", windowType:" + windowType + ", currentBottom:" + currentBottom + " cacheTts=" + mRouteSwitchOrAvoidJamTts);
      boolean isInconsistentScence = textParam.isInconsistentScence;
      DiDiNavigationV2.this.textParam = textParam;
      long eta = textParam.eta;
      String eda = textParam.diffEda;
      int jamLen = textParam.diffJamLen;

      setAvoidJamType(textParam);

      // The held speech is taken and cleared before any gate, so the card path never plays it
      // while every early return offers it to playTtsBeforeReturnIfNeed. Each early return also
      // hides the adapter's avoid-jam route scene, so the map does not keep an offer that has no
      // card.
      RouteSwitchOrAvoidJamTts tmpTts = mRouteSwitchOrAvoidJamTts;
      mRouteSwitchOrAvoidJamTts = null;
      // The pass-way dialog is checked before the outside listener hears of the offer. The later
      // gates run after it, so the listener may learn of an offer that never shows.
      if (navDialogWindowManager.isPasswayDialogShow()) {
        MR2Log.e(TAG, "OnDynamicRouteFound isPasswayDialogShow is true, return");
        NavigationOmegaReport.dynamicRouteReturnReport(0);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onDynamicRouteFound(textParam, dynamicType, windowType);
      }

      // In light navigation the card is shown only when setIsAllowRefreshRouterWhenLightNav
      // allowed it.
      if (!mIsAllowRefreshRouterWhenLightNav && !isInFullNav()) {
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }
      if (navView == null) {
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      if (navDialogWindowManager.isMultiRouteShow()) {
        MR2Log.i(TAG, "OnDynamicRouteFound butback cause isMultiRouteShow");
        NavigationOmegaReport.dynamicRouteReturnReport(0);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      if (navDialogWindowManager.isSettingOrOneKeyReportWindowShowing()) {
        MR2Log.i(TAG, "OnDynamicRouteFound butback cause isSettingOrOneKeyReportWindowShowing");
        NavigationOmegaReport.dynamicRouteReturnReport(3);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      // During the overview in full navigation only an inconsistent-scene offer may continue.
      if (!isInconsistentScence && isFullAllMode && isInFullNav()) {
        NavigationOmegaReport.dynamicRouteReturnReport(4);
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      if (!navStatusManager.allowShowDynamicWindow()) {
        if (navStatusManager.isBigMode()) {
          //处于全览态
          NavigationOmegaReport.dynamicRouteReturnReport(2);
        } else if (navStatusManager.isMJOVisible()) {
          //处于路口放大图
          NavigationOmegaReport.dynamicRouteReturnReport(1);
        } else {
          NavigationOmegaReport.dynamicRouteReturnReport(0);
        }
        playTtsBeforeReturnIfNeed(tmpTts);
        if (null != navigation) {
          navigation.hideAvoidJamSelectRouteScene();
        }
        return;
      }

      // Every gate passed: the outside mission, vote card, road-yaw window and yaw-reason view are
      // hidden before the card goes up.
      if (outNaviMissionListener != null) {
        outNaviMissionListener.needHideMission();
      }
      navDialogWindowManager.hideEventVoteBottomView(); // 收到动态路线弹窗，隐藏事件投票卡片

      DiDiNavigationV2.this.dynamicType = dynamicType;
      hideRoadYawWindow();
      forceCloseYawReasonView("OnDynamicRouteFound");

      cardType = DynamicRouteUtils.mapWindowType2CardType(windowType);
      dynamicViewShowTime = System.currentTimeMillis();
      // The card needs the view's pop-tips permission, but its data is cached regardless so a
      // rotation can re-show it with the elapsed time.
      if (navView != null && navView.canShowNaviPopTips()) {
        showDynmicWindow(eta, eda, jamLen, dynamicType, windowType, 0, textParam);
        navDialogWindowManager.setInnerWindowShow(1);
      }
      cachedNavigationData.setDynmicWindowData(
          new CachedNavigationData.DynmicWindowData(dynamicType, windowType, textParam));
    }

    @Override
    public void onRoutesReceived(long requestId, List<NaviRoute> routes) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onRoutesReceived(requestId, routes);
      }
    }

    @Override
    public void onRouteSwitched(long routeId, int routeSwitchCause) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onRouteSwitched(routeId, routeSwitchCause);
      }
    }

    // Closes the dynamic card after a choice and drops its cached data. In full navigation the
    // bottom returns to defaultBottom, fullScreen(2) goes back to the follow view and the choice
    // is reported; light navigation only hides the card.
    @Override
    public void onRouteChoosed(int routeIndex, int type) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onRouteChoosed(routeIndex, type);
      }
      if (navView != null && navDialogWindowManager.isDynamicViewShow()) {
        navDialogWindowManager.setInnerWindowDismiss(1);
        cachedNavigationData.setFastRoadData(null);
        cachedNavigationData.setDynmicWindowData(null);
        if (isInFullNav()) {
          MR2Log.i(TAG, "onRouteChoosed, isInFullNav currentBottom:" + currentBottom + ", defaultBottom:" + defaultBottom + ", type:" + routeIndex + ", chooseType:" + type);
          if (isLandscape()) {
            navView.showNormalCardView();
          }
          currentBottom = defaultBottom;
          navView.hideDynamicView();
          navView.updateHideDynamicView();
          fullScreen(2);
          NavigationOmegaReport
              .dynamicRouteChooseReport(orderId, type, routeIndex, orderStage);
        } else {
          MR2Log.i(TAG, "onRouteChoosed, in lightnavi, type:" + routeIndex + ", chooseType:" + type);
          navView.hideDynamicView();
        }
      }
    }

    // Forwarded to the outside listener always, but reported only in full navigation.
    @Override
    public void onDynamicRouteSearch(int errorCode) {
      if (outDynamicRouteListener != null) {
        outDynamicRouteListener.onDynamicRouteSearch(errorCode);
      }
      if (!isInFullNav()) {
        return;
      }
      NavigationOmegaReport.dynamicRouteSearchReport(orderId);
    }

    // Fast-road offer, needing a view, fast navigation and no pass-way dialog. Full navigation
    // also checks the map state, hides competing views, shows the card through showFastRoadView
    // and caches it for rotation. Light navigation shows it straight into
    // baseBottomWindowViewGroup with neither state check nor cache.
    @Override
    public void onRapidDynamicRouteFound(long eta, String diffEda, String informationH, int diffJamLen,
                  int informationType) {
      MR2Log.i(TAG,
          "onRapidDynamicRouteFound eta:" + eta + ", tollMoney:" + diffEda + ", chooseNewMsg:"
              + informationH + ", information_type:" + informationType + ", isInFullNav():"
              + isInFullNav()
              + ", isFastNavi:" + isFastNavi + " cacheTts=" + mRouteSwitchOrAvoidJamTts
      );

      RouteSwitchOrAvoidJamTts tmpTts = mRouteSwitchOrAvoidJamTts;
      mRouteSwitchOrAvoidJamTts = null;
      if (navView == null || !isFastNavi) {
        playTtsBeforeReturnIfNeed(tmpTts);
        return;
      }
      if (navDialogWindowManager.isPasswayDialogShow()) {
        MR2Log.e(TAG, "onRapidDynamicRouteFound isPasswayDialogShow is true, return");
        playTtsBeforeReturnIfNeed(tmpTts);
        return;
      }

      cardType = "charge";
      if (isInFullNav()) {
        if (!navStatusManager.allowShowDynamicWindow()) { // 其他状态打断，直接返回
          playTtsBeforeReturnIfNeed(tmpTts);
          return;
        }
        if (outNaviMissionListener != null) {
          outNaviMissionListener.needHideMission();
        }
        hideRoadYawWindow();
        forceCloseYawReasonView("onRapidDynamicRouteFound");
        dynamicViewShowTime = System.currentTimeMillis();
        navDialogWindowManager.setInnerWindowShow(1);
        showFastRoadView(eta, diffEda, informationH, informationType, 0);
        cachedNavigationData.setFastRoadData(
            new CachedNavigationData.FastRoadData(eta, diffEda, informationH, informationType));
      } else {
        navDialogWindowManager.setInnerWindowShow(1);
        if (navView != null) {
          navView.showFastRoadView(baseBottomWindowViewGroup, isNightMode(), eta, diffEda,
              informationH, informationType,
              orderId, 0);
        }
      }
      navDialogWindowManager.hideEventVoteBottomView(); // 收到动态路线弹窗，隐藏事件投票卡片
    }

    // Shows the engine's message for an automatic fast-mode switch; no card or window slot is
    // involved.
    @Override
    public void onRapidAutoSwitchRoute(long routeId, String msg, int toastType) {
      MR2Log.i(TAG, "onRapidAutoSwitchRoute routeId:" + routeId + ", msg:" + msg);
      if (navView != null) {
        navView.showFastModeMsg(msg, toastType);
      }
    }

    // Speaks held speech only if it is at most 1 500 ms old. Saved at 10 000 ms and checked at 11
    // 200 ms it plays (1 200 ms); checked at 11 600 ms it is dropped.
    private void playTtsBeforeReturnIfNeed(RouteSwitchOrAvoidJamTts routeSwitchOrAvoidJamTts) {
      if (navTtsCallback == null || routeSwitchOrAvoidJamTts == null) {
        return;
      }
      MR2Log.e(TAG, "playTtsBeforeReturnIfNeed routeSwitchOrAvoidJamTts=" + routeSwitchOrAvoidJamTts);
      long now = System.currentTimeMillis();
      // 如果1500ms后才开始播报，就不播了
      long TIME_OUT_INTERVAL = 1500;
      if (now - routeSwitchOrAvoidJamTts.savedTime > TIME_OUT_INTERVAL) {
        MR2Log.e(TAG, "playTtsBeforeReturnIfNeed Play Tts error");
        return;
      }
      navTtsCallback.ttsCallback(convert2DidiTtsText(routeSwitchOrAvoidJamTts.ttsTextInfo));
    }

    // Needs at least two routes. Of the first two, the one flagged mainRoute becomes mainRoute and
    // the other recRoute; if the first is not flagged, index 1 is taken as main. Main eta 900 and
    // recommended 600 differ by 300, above 180, giving type 1; a difference of exactly 180 gives
    // 2.
    private void setAvoidJamType(DynamicRouteListener.TextParam textParam) {
      if (null == textParam ||
              CollectionUtils.isEmpty(textParam.routeList) ||
              textParam.routeList.size() < 2) {
        MR2Log.i(TAG, "setAvoidJamType: textParam data wrong");
        avoidJamType = -1;
        return;
      }

      List<DynamicRouteListener.RouteSimpleInfo> routeSimpleInfoList = textParam.routeList;
      mainRoute = routeSimpleInfoList.get(0).mainRoute ? routeSimpleInfoList.get(0) : routeSimpleInfoList.get(1);
      recRoute = routeSimpleInfoList.get(0).mainRoute ? routeSimpleInfoList.get(1) : routeSimpleInfoList.get(0);

      long etaDiff = mainRoute.eta - recRoute.eta;
      if (180 < etaDiff) {
        avoidJamType = 1;
      } else {
        avoidJamType = 2;
      }
    }
  };
  /**
   * Mission events from the engine, relayed to outNaviMissionListener.
   */
  public NaviMissionListener naviMissionListener = new NaviMissionListener() {
    @Override
    public void needHideMission() {
      MR2Log.i(TAG, "needHideMission call back");
      if (outNaviMissionListener != null) {
        outNaviMissionListener.needHideMission();
      }
    }

    @Override
    public void needShowMission(NaviMissionInfo naviMissionInfo) {
      MR2Log.i(TAG, "needShowMission naviMissionInfo:" + naviMissionInfo);
      // Either manager can veto. A vetoed mission is reported with its id, or an empty id when the
      // info is null, and reason "other".
      if (!navDialogWindowManager.allowShowMissionWindow()
          || !navStatusManager.allowShowMissionWindow()) {
        NavigationOmegaReport.mapMissionVerificationReport(getRouteId(), naviMissionInfo != null
            ? naviMissionInfo.missionId + ""
            : "", true, "other");
        MR2Log.i(TAG, "needShowMission but return !");
        return;
      }

      // Only when an outside listener exists is the mission passed on and the yaw-reason view
      // closed.
      if (outNaviMissionListener != null) {
        MR2Log.i(TAG, "needShowMission to out");
        outNaviMissionListener.needShowMission(naviMissionInfo);
        forceCloseYawReasonView("needShowMission");
      }
    }
  };

  /**
   * Collects GPS speeds for batched logging; the buffer is logged and emptied once it passes 60
   * characters, and clearData flushes it too.
   */
  public StringBuilder gpsSpeedBuilder = new StringBuilder();
  /**
   * Last distance label and ETA values pushed to the view. The negative starting values are
   * restored by clearData, so the first update after a reset is treated as a change.
   */
  public String lastNextDistance = "-103";
  public StringBuilder nextDistanceStr = new StringBuilder();
  public int lastFinalTime = -101;
  public String lastFinalDist = "-102";

    /**
     * Turn icon source created in the constructor and nulled by stopNav; onItemEvent and
     * onIdsUpdate return early while it is null.
     */
    public TurnIcon turnIcon;
    /**
     * When true and nextPointIndex is -1, onIndexChanged shows the engine's remaining distance as
     * is; otherwise it asks the adapter for the distance to nextPointIndex.
     */
    public boolean isUseSdkDefaultEda = true;


    /**
     * Main guidance callback registered in startNav. Handlers that cache a value write it to
     * cachedNavigationData before checking for a view, so the cache stays current while no view is
     * attached. A rotation replays the cache through this same object.
     */
    public NaviApi.NaviCallback navigationCallback = new NaviApi.NaviCallbackAdapter() {

        @Override
        public void onRouteIdsChanged(List<Long> trafficEventIDs) {
            MR2Log.i(TAG, "onSetTrafficEvent:" + trafficEventIDs);
        }


        // naviType 0 is passed to the holder as 1 and any other type as 2.
        @Override
        public void onTrafficEventsChanged(List<TrafficEventInfo2> trafficEvents) {
            MR2Log.i(TAG, "onSetTrafficEventV2:" + (trafficEvents == null ? "null" : trafficEvents.size()));
            if (trackTrafficIconHolder != null) {
                trackTrafficIconHolder.onSetTrafficEvent(trafficEvents, orderId, getTripId(), isInFullNav(), naviType == 0 ? 1 : 2);
            }
        }

        @Override
        public void onArriveBasicRouteDest() {
            MR2Log.i(TAG, "onArriveBasicRouteDest");
            if (navView != null) {
                navView.onArriveBasicRouteDest();
            }
        }

        // The name is cached even when empty, but the view is updated only with a non-empty name.
        @Override
        public void onUrlReceived(String nextRoadName) {
            cachedNavigationData.setNextRoadName(nextRoadName);
            if (!TextUtils.isEmpty(nextRoadName)) {
                if (navView != null) {
                    navView.updateNextRoadName(nextRoadName);
                }
            }
            MR2Log.i(TAG, "onSetNextRoadName " + nextRoadName);
        }

        @Override
        public void onNameReceived(String roadName) {
            currentRoadName = roadName;
            cachedNavigationData.setCurrentRoadName(roadName);
        }

        // Highway entry: cached with the entry label so a rotation can replay it through
        // onPlayText, and the view gets a show flag that is true for non-null text. onShowText
        // below is the exit counterpart.
        @Override
        public void onPlayText(String entryText, String name) {
            cachedNavigationData.setHighWayEntry(true);
            cachedNavigationData.setHighWayString(entryText);
            cachedNavigationData.setHighwayOutRoadName(name);
            cachedNavigationData.setHighwayEnterExit("入口");
            isHighWayEntry = true;
            isHighWayShow = entryText != null;

            if (navView != null) {
                navView.updateHighWayStatus(isHighWayShow, UtilsFunction.getHighWayResourceId(isFastNavi, true), true);
                if (context != null && context.getResources() != null) {
                    navView.updateDirectionText(context.getResources().getString(R.string.nav_goto_string));
                }
            }
        }


        @Override
        public void onShowText(String showedText, String outRoadName) {
            cachedNavigationData.setHighWayEntry(false);
            cachedNavigationData.setHighwayOutRoadName(outRoadName);
            cachedNavigationData.setHighWayString(showedText);
            cachedNavigationData.setHighwayEnterExit("出口");
            isHighWayEntry = false;
            isHighWayShow = showedText != null;

            if (navView != null) {
                navView.updateHighWayStatus(isHighWayShow, UtilsFunction.getHighWayResourceId(isFastNavi, false), false);
                if (context != null && context.getResources() != null) {
                    navView.updateDirectionText(context.getResources().getString(R.string.nav_goto_string));
                }
            }
        }

        // Enters illegal-parking mode. The title is kept for the later hide report, and the show
        // report is sent only in full navigation.
        @Override
        public void onReportText(String title, String subTitle) {
            MR2Log.i(TAG, "onShowNoParkHint" + " title:" + title + " subTitle:" + subTitle);
            isIllegalParkingMode = true;
            illegalParkingTitle = title;

            if (navView != null) {
                navView.showIllegalParkingView(title, subTitle);
            }
            if (isInFullNav()) {
                NavigationOmegaReport.showIllegalTtsReport(orderId, getLinkId(), illegalParkingTitle, orderStage);
            }

        }

        // Rebuilds currentRoutes with distance, time and light count per route from the adapter,
        // then refreshes the multi-route card if it is open. With no adapter or an empty list,
        // currentRoutes keeps its previous value.
        @Override
        public void onRouteChanged(String routeId, List<NaviRoute> allRoutes, int reason) {
            super.onRouteChanged(routeId, allRoutes, reason);
            MR2Log.d(TAG, "onRouteChanged routeId=" + routeId + " reason=" + reason);
            if (navigation == null) {
                MR2Log.e(TAG, "onRouteChanged navigation is null, routeId=" + routeId + " reason=" + reason);
                return;
            }
            if (onRouteChangeNaviInnerListener != null) {
                onRouteChangeNaviInnerListener.onRouteChange(routeId, allRoutes, reason);
            }

            if (CollectionUtils.isEmpty(allRoutes)) {
                MR2Log.e(TAG, "onRouteChanged allRoutes is null or empty, routeId=" + routeId + " reason=" + reason);
            } else {
                List<SimpleRoute> simpleRoutes = new ArrayList<>();
                MultiRouteEtaEdaInfo multiRouteEtaEdaInfo;
                for (NaviRoute route : allRoutes) {
                    multiRouteEtaEdaInfo = navigation.getMultiRouteEtaEdaInfo(route.getRouteId());
                    SimpleRoute simpleRoute = new SimpleRoute(route.getRouteId(), route.getRouteSignature(), route.getStartName());
                    simpleRoute.distance = multiRouteEtaEdaInfo.distance;
                    simpleRoute.time = multiRouteEtaEdaInfo.time;
                    simpleRoute.trafficLightCount = multiRouteEtaEdaInfo.trafficLightCount;
                    simpleRoutes.add(simpleRoute);
                }
                currentRoutes = simpleRoutes;

                if (navDialogWindowManager != null && navDialogWindowManager.isMultiRouteShow()) {
                    showMultiRouteCard("onRouteChanged");
                }
            }
        }

        @Override
        public void onEvent(TypedPoint poi) {
        }

        // Formats the distance to the next event. Below 1000 it is shown in metres, so 850 gives
        // "850". Above that, the kilometre part plus one truncated decimal: 1250 gives 1 and (1250
        // - 1000) / 100 = 2, so "1.2"; 1999 gives "1.9" and 2050 gives "2".
        @Override
        @MainThread2
        public void onCountChanged(int distance) {
            cachedNavigationData.setDistanceToNextEvent(distance);

            if (navigationInfoListener != null) {
                navigationInfoListener.onNaviInfoUpdate(cachedNavigationData);
            }

            String finalDist;
            String finalUnit;
            if (distance < 1000) {
                finalDist = String.valueOf(distance);
                finalUnit = "米后";
            } else {
                int distmm = distance / 1000;
                int distAfterPointOne = (distance - (distmm * 1000)) / 100;
                if (distAfterPointOne > 0) {
                    finalDist = distmm + "." + distAfterPointOne;
                } else {
                    finalDist = String.valueOf(distmm);
                }
                finalUnit = "公里后";
            }


            // The view is updated only when the formatted label changes, so ticks within the same
            // 100 m above 1 km cause no redraw.
            if (navView != null) {
                if (!lastNextDistance.equalsIgnoreCase(finalDist)) {
                    lastNextDistance = finalDist;

                    // The first argument flags distances under 10.
                    navView.updateNextDistanceView(distance < 10, finalDist, finalUnit);
                    navView.updateNextDistanceValue(distance);

                    // Labels under 1 000 are appended to the log buffer, which is flushed once
                    // longer than 60 characters; a kilometre label flushes the buffer and is
                    // logged on its own.
                    if (distance < 1000) {
                        if (nextDistanceStr.length() > 60) {
                            MR2Log.i(TAG, "onSetDistanceToNextEvent distance " + nextDistanceStr.toString());
                            nextDistanceStr.delete(0, nextDistanceStr.length());
                        } else {
                            nextDistanceStr.append(finalDist).append(finalUnit).append(",");
                        }
                    } else {
                        if (nextDistanceStr.length() > 0) {
                            MR2Log.i(TAG, "onSetDistanceToNextEvent distance " + nextDistanceStr.toString());
                            nextDistanceStr.delete(0, nextDistanceStr.length());
                        }
                        MR2Log.i(TAG, "onSetDistanceToNextEvent distance " + finalDist + "" + finalUnit);
                    }
                }
            }
            // While a big view or nav-end picture is up, its progress bar follows the adapter's
            // turn-distance percent on every distance tick.
            if (isBigMode() || navStatusManager.isNavEnd()) {
                BigViewProgressData viewProgressData = new BigViewProgressData();
                viewProgressData.source = "onSetDistanceToNextEvent";
                viewProgressData.progress = navigation.getTurnDistancePercent();
                if (navView != null) {
                    navView.updateBigViewProgress(viewProgressData);
                }
            }
        }

        @Override
        public void onPointsUpdate(ArrayList<Integer> numberPoints, ArrayList<LatLng> pointList) {
        }

        // gpsType 1 counts as weak; the raw type also goes to the view and the info listener.
        @Override
        public void onLevelChanged(int gpsType) {

            MR2Log.i(TAG, "onGpsSignalChange-gpsType:" + gpsType);
            isGpsWeak = gpsType == 1;
            DiDiNavigationV2.this.gpsType = gpsType;
            if (navView != null) {
                navView.updateGpsSignalView(isGpsWeak);
                navView.updateGpsStatus(gpsType);
            }
            if (navigationInfoListener != null) {
                navigationInfoListener.onGpsStatusChanged(isGpsWeak, gpsType);
            }

        }

        @Override
        public void onGpsSignalLow(boolean isWeak) {
            isGpsWeak = isWeak;
            if (navView != null) {
                navView.updateGpsSignalView(isWeak);
            }
        }

        // For a carpool trip the count from the engine is replaced by the adapter's remaining
        // light count up to nextPointIndex.
        @Override
        @MainThread2
        public void onModeChanged(int lightCount) {
            if (navigation != null && isCarpoolTrip) {
                lightCount = navigation.getRemainingTrafficLightCnt(nextPointIndex);
            }
            cachedNavigationData.setLightLeftCnt(lightCount);

            if (navView != null) {
                navView.updateRouteLightCnt(lightCount);
            }

        }

        // Leaving the select-route scene closes the dynamic card the same way onRouteChoosed does,
        // without the choice report.
        @Override
        public void onPhaseChanged(int navPartition) {

            MR2Log.i(TAG, "onExitSelectRouteScene: reason = " + navPartition);
            if (navView != null) {
                if (navDialogWindowManager.isDynamicViewShow()) {
                    navDialogWindowManager.setInnerWindowDismiss(1);
                    cachedNavigationData.setFastRoadData(null);
                    cachedNavigationData.setDynmicWindowData(null);

                    if (isInFullNav()) {
                        MR2Log.i(TAG, "onRouteChoosed, isInFullNav " + "currentBottom:" + currentBottom + ", defaultBottom:" + defaultBottom);
                        if (isLandscape()) {
                            navView.showNormalCardView();
                        }
                        currentBottom = defaultBottom;
                        navView.hideDynamicView();
                        navView.updateHideDynamicView();
                        fullScreen(2);
                    } else {
                        MR2Log.i(TAG, "onRouteChoosed, in lightnavi");
                        navView.hideDynamicView();
                    }
                }
            }

        }

        // The road-conditions holder follows the new route; the path is kept for openTrafficHolder
        // only while a view exists.
        @Override
        public void onPathUpdate(String routeId, List<LatLng> path) {
            cachedNavigationData.setRouteId(routeId);
            if (navView != null) {
                MapRoadConditionsHolder mapRoadConditionsHolder = navView.getMapRoadConditionsHolder();
                if (mapRoadConditionsHolder != null) {
                    mapRoadConditionsHolder.selectRoute(routeId, path);
                }
                pointListForTraffic = path;
            }
        }

        /**
         * 车道线信息
         */
        @Override
        public void onLaneLinePicture(int state, NavigationLaneDescriptor laneInfo) {
            // A null descriptor is ignored for every state, including hide.
            MR2Log.i(TAG, "onLaneLinePicture state:" + state + ", laneInfo：" + laneInfo);
            if (laneInfo == null) {
                return;
            }

            switch (state) {
                case 0:
                    cachedNavigationData.setLaneState(state);
                    cachedNavigationData.setLaneInfo(laneInfo);
                    if (navigationInfoListener != null) {
                        navigationInfoListener.onShowLaneInfo(state, laneInfo);
                    }

                    if (MapNavApollo.navVoiceUpload()) {
                        NavigationOmegaReport.showNaviDisplaySWReport("1");
                    }

                    if (navView != null) {
                        navView.onLaneLinePicture(state, laneInfo, orderId);
                    }

                    // Showing or hiding lanes changes the 3D line offset and, in the overview, the
                    // top edge of the bounds, so both are reset; a state-2 refresh leaves them
                    // alone.
                    isLaneShowing = true;
                    resetNavigationLineMargin3DOffset("onLaneLinePicture STATE_LANE_LINE_SHOW");
                    if (isFullAllMode && isInFullNav()) {
                        fullScreen(1);
                    }
                    break;
                case 1:
                    cachedNavigationData.setLaneState(state);
                    cachedNavigationData.setLaneInfo(null);
                    if (navView != null) {
                        navView.onLaneLinePicture(state, laneInfo, orderId);
                    }
                    if (navigationInfoListener != null) {
                        navigationInfoListener.onHideLaneInfo();
                    }
                    isLaneShowing = false;
                    resetNavigationLineMargin3DOffset("onLaneLinePicture STATE_LANE_LINE_HIDE");
                    if (isFullAllMode && isInFullNav()) {
                        fullScreen(1);
                    }
                    break;
                case 2:
                    cachedNavigationData.setLaneState(state);
                    cachedNavigationData.setLaneInfo(laneInfo);
                    isLaneShowing = true;
                    if (navView != null) {
                        navView.onLaneLinePicture(state, laneInfo, orderId);
                    }
                    if (navigationInfoListener != null) {
                        navigationInfoListener.onShowLaneInfo(state, laneInfo);
                    }
                    break;
            }
        }

        @Override
        public void onLightModeChanged(boolean enabled) {
        }

        @Override
        public void onVoiceMuteChanged(boolean enabled) {
        }

        @Override
        public void onAutoZoomChanged(boolean enabled) {
        }

        @Override
        public void onRouteLockChanged(boolean enabled) {
        }

        @Override
        public void onGuideStateChanged(boolean enabled) {
        }

        @Override
        public void onStatusChanged(int status) {
        }

        // Lane data from the string source. The info listener is told state 0 even when laneInfo
        // is null, but the view, isLaneShowing and the margins change only for non-null info.
        @Override
        public void onDataReady(String laneString, NavigationLaneDescriptor laneInfo) {

            cachedNavigationData.setLaneString(laneString);
            cachedNavigationData.setLaneInfo(laneInfo);

            if (navigationInfoListener != null) {
                navigationInfoListener.onShowLaneInfo(0, laneInfo);
            }

            if (MapNavApollo.navVoiceUpload()) {
                NavigationOmegaReport.showNaviDisplaySWReport("1");
            }

            if (laneInfo != null) {
                MR2Log.i(TAG, "onShowLanePicture " + "LaneInfo:" +
                        "startIndex=" + laneInfo.startIndex +
                        ",mapPoint=" + laneInfo.position +
                        ",flag=" + laneInfo.laneText +
                        ",lane=" + laneInfo.laneIconUrl +
                        ",laneBitmap=" + (laneInfo.icon != null) +
                        ",laneCount=" + laneInfo.laneCount +
                        ",emptyCount=" + laneInfo.laneShape);

                if (navView != null) {
                    navView.updateLaneView(true, laneInfo);
                }
                isLaneShowing = true;
                resetNavigationLineMargin3DOffset("onLaneLinePicture onShowLanePicture");
                if (isFullAllMode && isInFullNav()) {
                    fullScreen(1);
                }
            } else {
                MR2Log.i(TAG, "onShowLanePicture laneInfo:null");
            }
        }

        // The speed is cached even without a view. The view and the global current speed change
        // only when checkEqualsNavSpeedInfo finds a difference, while the raw speed is always
        // added to the log buffer.
        @Override
        @MainThread2
        public void onSpeedInfo(NavSpeedInfo navSpeedInfo) {
            cachedNavigationData.setNavSpeedInfo(navSpeedInfo);
            if (null == navView) {
                return;
            }

            if (navSpeedInfo != null) {
                if (!checkEqualsNavSpeedInfo(lastNavSpeedInfo, navSpeedInfo)) {
                    lastNavSpeedInfo = navSpeedInfo;
                    navView.updateSpeedStatus(true, navSpeedInfo);
                    if (lastNavSpeedInfo != null) {
                        NavigationGlobalInfo.getInstance().setCurSpeed(lastNavSpeedInfo.getGpsSpeed());
                    }
                }
                if (gpsSpeedBuilder.length() > 60) {
                    MR2Log.i(TAG, "onShowSpeedIcon speed:" + gpsSpeedBuilder.toString());
                    gpsSpeedBuilder.delete(0, gpsSpeedBuilder.length());
                } else {
                    gpsSpeedBuilder.append(navSpeedInfo.getGpsSpeed()).append(",");
                }
            }

        }

        // The map left the follow view in full navigation. With auto-back on, a countdown returns
        // it: 13 000 ms while a dynamic card is open, else showFullScreenTime when positive, else
        // mNavAutoZoomBackDelay. Margins are reset using defaultBottom.
        @Override
        public void onFullScreen() {
            if (!isInFullNav()) {
                MR2Log.i(TAG, "onFullScreen is not isInFullNav return:");
                return;
            }
            MR2Log.i(TAG, "onFullScreen is in Nav:" + isInFullNav());
            if (isUseOperationAutoBack) {
                if (navDialogWindowManager.isDynamicViewShow()) {
                    timerCountDown(13000L);
                } else if (showFullScreenTime > 0) {
                    timerCountDown(showFullScreenTime);
                } else {
                    timerCountDown(mNavAutoZoomBackDelay);
                }
            }
            if (navigation != null) {
                setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, defaultBottom);
            }
        }

        // Allows the MJO view only when both managers allow it and the map is neither being
        // operated nor in the overview.
        @Override
        public boolean isEventActive() {
            if (navDialogWindowManager.allowShowMJO() && navStatusManager.allowChangeToMJO() && !isOperation && !isFullAllMode) {
                MR2Log.i(TAG, "isMJOReady, return true");
                return true;
            } else {
                MR2Log.i(TAG, "isMJOReady, return false, window allow:" + navDialogWindowManager.allowShowMJO() + ", state allow:" + navStatusManager.allowChangeToMJO() + ", isOperation:" + isOperation + ", isFullAllMode:" + isFullAllMode);
                return false;
            }
        }

        // 返回当前与弹窗冲突的状态, 10000 表示无冲突
        @Override
        public int getEventCount() {

            // Checks run in the order of onDynamicRouteFound's gates and return the codes it
            // reports: pass-way dialog 0, settings or report window 3, overview 4, then big mode
            // 2, MJO 1 and any other blocking state 0. The conflict toast appears only while
            // MapNavApollo.isNavTtsToastShow is true.
            if (navDialogWindowManager.isPasswayDialogShow()) {
                MR2Log.e(TAG, "OnDynamicRouteFound isPasswayDialogShow is true, return");
                if (MapNavApollo.isNavTtsToastShow() && context != null) {
                    ToastHelper.showSighToast(context, "Conflict state " + 0);
                }
                MR2Log.i(TAG, "getDialogState, " + 0);
                return 0;
            } else if (navDialogWindowManager.isSettingOrOneKeyReportWindowShowing()) {
                MR2Log.i(TAG, "OnDynamicRouteFound butback cause isSettingOrOneKeyReportWindowShowing");
                if (MapNavApollo.isNavTtsToastShow() && context != null) {
                    ToastHelper.showSighToast(context, "Conflict state " + 3);
                }
                MR2Log.i(TAG, "getDialogState, " + 3);
                return 3;
            } else if (isFullAllMode) {
                // 全览模式下disable所有小屏幕的policy,在onResetSate()后可以继续
                if (MapNavApollo.isNavTtsToastShow() && context != null) {
                    ToastHelper.showSighToast(context, "Conflict state " + 4);
                }
                MR2Log.i(TAG, "getDialogState, " + 4);
                return 4;
            }
            if (navStatusManager.allowShowDynamicWindow()) {
                if (MapNavApollo.isNavTtsToastShow() && context != null) {
                    ToastHelper.showSighToast(context, "No Conflict state " + 10000);
                }
                MR2Log.i(TAG, "getDialogState, " + 10000);
                return 10000;
            } else {
                if (navStatusManager.isBigMode()) {
                    if (MapNavApollo.isNavTtsToastShow() && context != null) {
                        ToastHelper.showSighToast(context, "Conflict state " + 2);
                    }
                    MR2Log.i(TAG, "getDialogState, " + 2);
                    return 2;
                } else if (navStatusManager.isMJOVisible()) {
                    if (MapNavApollo.isNavTtsToastShow() && context != null) {
                        ToastHelper.showSighToast(context, "Conflict state " + 1);
                    }
                    MR2Log.i(TAG, "getDialogState, " + 1);
                    return 1;
                } else {
                    if (MapNavApollo.isNavTtsToastShow() && context != null) {
                        ToastHelper.showSighToast(context, "Conflict state " + 0);
                    }
                    MR2Log.i(TAG, "getDialogState, " + 0);
                    return 0;
                }
            }
        }

        // MJO show and hide requests are ignored while a big view is up; otherwise onMJOVisibility
        // updates state and views.
        @Override
        public void onEventStart() {
            MR2Log.i(TAG, "onShowMJO," + "in-" + navMode + ", isBigMode:" + navStatusManager.isBigMode());
            if (navStatusManager.isBigMode()) {
                return;
            }
            onMJOVisibility(true);
        }

        @Override
        public void onEventStop() {
            MR2Log.i(TAG, "onHideMJO," + "in-" + navMode + ", isBigMode:" + navStatusManager.isBigMode());
            if (navStatusManager.isBigMode()) {
                return;
            }
            onMJOVisibility(false);
        }

        // Leaves illegal-parking mode if it is active. The hide report, with reason "turn", is
        // sent only in full navigation, and only then is the title cleared.
        @Override
        public void onEventReset() {
            MR2Log.i(TAG, "onHideNoParkHint");
            if (isIllegalParkingMode) {
                isIllegalParkingMode = false;
                if (navView != null) {
                    navView.hideIllegalParkingView();
                }
                if (isInFullNav()) {
                    NavigationOmegaReport.hideIllegalTtsReport(orderId, getLinkId(), orderStage, illegalParkingTitle, "turn");
                    illegalParkingTitle = "";
                }
            }
        }

        // The info listener hears every non-null update; the buttons change only in full
        // navigation. Road types 1 and 2 set bridgeParallelRoad and send two reports, types 3 and
        // 4 set mainSideParallelRoad. A hidden type resets its field to 0, and other types change
        // nothing.
        @Override
        public void onParallelRoadUpdate(ParallelRoadInfo parallelRoadInfo) {
            cachedNavigationData.setParallelRoadInfo(parallelRoadInfo);
            if (parallelRoadInfo != null) {
                if (navigationInfoListener != null) {
                    navigationInfoListener.onParallelRoad(parallelRoadInfo, parallelRoadInfo.isShow(), parallelRoadInfo.getRoadType());
                }
            }

            if (navigation == null || !isInFullNav() || parallelRoadInfo == null) {
                return;
            }
            boolean isShow = parallelRoadInfo.isShow();
            boolean isNeedEffect = isNeedEffectOnParallelRoad();
            MR2Log.i(TAG, "onParallelRoad, " + parallelRoadInfo.toString() + ",isNeedEffect:" + isNeedEffect + ", isCarpool:" + isCarpool);
            switch (parallelRoadInfo.getRoadType()) {
                case 1:
                    if (isShow) {
                        bridgeParallelRoad = 1;
                    } else {
                        bridgeParallelRoad = 0;
                    }
                    NavigationOmegaReport.bridgeRoadOriginStatusReport(context, isShow, orderId, getLinkId(), true, isCarpool, orderStage == 1 ? 1 : 2, NavigationGlobalInfo.getInstance().getCurSpeed());
                    NavigationOmegaReport.bridgeRoadRealStatusReport(context, isShow && isNeedEffect, orderId, getLinkId(), true);
                    if (navView != null) {
                        navView.updateBridgeStatus(isShow, 1, isNeedEffect);
                    }
                    break;
                case 2:
                    if (isShow) {
                        bridgeParallelRoad = 2;
                    } else {
                        bridgeParallelRoad = 0;
                    }
                    NavigationOmegaReport.bridgeRoadOriginStatusReport(context, isShow, orderId, getLinkId(), false, isCarpool, orderStage == 1 ? 1 : 2, NavigationGlobalInfo.getInstance().getCurSpeed());
                    NavigationOmegaReport.bridgeRoadRealStatusReport(context, isShow && isNeedEffect, orderId, getLinkId(), false);
                    if (navView != null) {
                        navView.updateBridgeStatus(isShow, 2, isNeedEffect);
                    }
                    break;
                case 3:
                    if (isShow) {
                        mainSideParallelRoad = 1;
                    } else {
                        mainSideParallelRoad = 0;
                    }
                    if (navView != null) {
                        navView.updateMainSideStatus(isShow, 1, isNeedEffect);
                    }
                    break;
                case 4:
                    if (isShow) {
                        mainSideParallelRoad = 2;
                    } else {
                        mainSideParallelRoad = 0;
                    }
                    if (navView != null) {
                        navView.updateMainSideStatus(isShow, 2, isNeedEffect);
                    }
                    break;

            }
        }

        // Carpool and light navigation are skipped. Road types 3 and 6 go to handleRoadYaw as main
        // road, types 4 and 7 as side road.
        @Override
        public void onParallelRoadYaw(ParallelRoadInfo parallelRoadInfo) {
            MR2Log.i(TAG, "onParallelRoadYaw:" + parallelRoadInfo + ", isCarpool:" + isCarpool);
            if (parallelRoadInfo != null && isInFullNav() && !isCarpool) {
                if (parallelRoadInfo.getRoadType() == 3 || parallelRoadInfo.getRoadType() == 6) {
                    handleRoadYaw(parallelRoadInfo.getConfidence(), true, parallelRoadInfo.getMainSideYawType());
                } else if (parallelRoadInfo.getRoadType() == 4 || parallelRoadInfo.getRoadType() == 7) {
                    handleRoadYaw(parallelRoadInfo.getConfidence(), false, parallelRoadInfo.getMainSideYawType());
                }
            }
        }

        // Shows the pay button with the given text and reports it; onRerouteEnd below hides it.
        @Override
        public void onPayButtonShow(String newText) {
            if (navView != null) {
                navView.updatePayStatus(true, newText, isNeedEffect());
            }
            NavigationOmegaReport.didiPayShowBtnReport(orderId, newText, context);
        }

        @Override
        public void onRerouteEnd() {
            if (navView != null) {
                navView.updatePayStatus(false, "", isNeedEffect());
            }
        }

        // Next-next direction. Index -1 clears the icon and cached name and restores the default
        // top margin. Any other index becomes an icon key, with 60, 61 and 62 sharing
        // "nav_icon_end", and the top margin grows by the strip height.
        @Override
        public void onItemEvent(long directionId, String extId) {
            final String prefix = "onContinueTurnDirection, index:" + directionId + ", name:" + extId;
            if (navigation == null || turnIcon == null) {
                MR2Log.e(TAG, prefix + ", navView == null || navigation == null || turnIcon == null, return");
                return;
            }

            cachedNavigationData.setNextDirectionIndex(directionId);
            cachedNavigationData.setNextDirectionRoadname(extId);

            if (directionId == -1) {
                MR2Log.i(TAG, prefix + ", do hide");
                if (navView != null) {
                    navView.updateContinueTurnDirection(null, null, null);
                }
                resetTopLineMarginWhenNextDirectionChanged(false);

                cachedNavigationData.setNextDirectionRoadname("");
                cachedNavigationData.setContinueTurnIcon(null);

                if (navigationInfoListener != null) {
                    navigationInfoListener.onNaviInfoUpdate(cachedNavigationData);
                }
            } else {
                int index = (int) directionId;
                String key = String.valueOf(index);
                if (index == 60 || index == 61 || index == 62) {
                    key = "nav_icon_end";
                }

                Bitmap bitmap = turnIcon.getBigTurnIcon(key);
                String directionText = context.getResources().getString(R.string.nav_in_string);
                MR2Log.i(TAG, prefix + ", key:" + key + ", bitmap:" + bitmap + ", directionText:" + directionText);

                if (navView != null) {
                    navView.updateContinueTurnDirection(bitmap, extId, directionText);
                }
                resetTopLineMarginWhenNextDirectionChanged(true);

                cachedNavigationData.setContinueTurnIcon(bitmap);

                if (navigationInfoListener != null) {
                    navigationInfoListener.onNaviInfoUpdate(cachedNavigationData);
                }
            }
        }

        // The drawable is cached before the gate so a blocked enlargement can still be shown on
        // the way back. The previous view type is passed on so showBigView can hide an older
        // vector map first.
        @Override
        public void onIconLoadedWithIndex(String url, Drawable drawable, int viewIndex) {
            MR2Log.i(TAG, "onShowCrossingEnlargement");
            if (null == drawable) {
                MR2Log.i(TAG, "onShowCrossingEnlargement, drawable is null");
                return;
            }
            int oldViewType = 0;
            if (cachedBigViewData == null) {
                cachedBigViewData = new BigViewData(drawable);
            } else {
                oldViewType = cachedBigViewData.getBigViewType();
                cachedBigViewData.setDrawable(drawable);
            }

            if (!isNeedEffectCrossingEnlargement("onShowCrossingEnlargement")) {
                return;
            }
            if (useForAmapUploaderListener != null && drawable instanceof CrossingPicDrawable) {
                CrossingPicDrawable crossingPicDrawable = (CrossingPicDrawable) drawable;
                String frontPicUrl = crossingPicDrawable.getFrontPicUrl();
                String backPicUrl = crossingPicDrawable.getBackPicUrl();
                useForAmapUploaderListener.onShowCrossingEnlargement(frontPicUrl, backPicUrl);
            }
            if (MapNavApollo.navVoiceUpload()) {
                NavigationOmegaReport.showNaviDisplaySWReport("2");
            }

            if (MapNavApollo.navEnlargeImgShow()) {
                NavigationOmegaReport.showCrossingEnlargementReport(orderId, viewIndex);
            }
            showBigView("onShowCrossingEnlargement", cachedBigViewData, oldViewType);

            if (navigationInfoListener != null) {
                navigationInfoListener.onShowCross(cachedBigViewData);
            }
        }

        // The first entry of directionIdList wins, else indexOfAllIds. Full icons need both normal
        // and big bitmaps, while light navigation gets only the key. Ids 60, 61 and 62 use the end
        // icon and the arrive text; others get the goto text while a highway banner shows, else
        // the in text.
        @Override
        public void onIdsUpdate(int indexOfAllIds, long[] directionIdList) {
            cachedNavigationData.setTurnDirectionIndex(indexOfAllIds);
            cachedNavigationData.setTurnDirectionIndexs(directionIdList);

            if (turnIcon == null) {
                return;
            }

            int dirId;
            if (directionIdList != null && directionIdList.length > 0) {
                dirId = (int) directionIdList[0];
            } else {
                dirId = indexOfAllIds;
            }

            String dirIdKey = String.valueOf(dirId);
            if (dirId == 60 || dirId == 61 || dirId == 62) {
                dirIdKey = "nav_icon_end";
            }

            Bitmap normalBitmap = turnIcon.getNormalTurnIcon(dirIdKey);
            Bitmap bigBitmap = turnIcon.getBigTurnIcon(dirIdKey);

            if (normalBitmap != null && bigBitmap != null && navView != null) {
                navView.updateDirectionIcon(normalBitmap, bigBitmap);
            }

            //轻导航方向信息
            if (!isInFullNav() && navView != null) {
                navView.updateDirectionIcon(dirIdKey);
                MR2Log.i(TAG, "onTurnDirection light " + dirId + ", key:" + dirIdKey);
            }

            String directionText;
            switch (dirId) {
                case 60:
                case 61:
                case 62:
                    directionText = context.getResources().getString(R.string.nav_arrive_string);
                    break;
                default:
                    if (isHighWayShow) {
                        directionText = context.getResources().getString(R.string.nav_goto_string);
                    } else {
                        directionText = context.getResources().getString(R.string.nav_in_string);
                    }
                    break;
            }

            MR2Log.i(TAG, "onTurnDirection all " + dirId + " normalBitmap" + normalBitmap + " bigBitmap " + bigBitmap + ", key:" + dirIdKey + ", directionText:" + directionText);
            if (navView != null) {
                navView.updateDirectionText(directionText);
            }

            cachedNavigationData.setDirectionText(directionText);
            cachedNavigationData.setBigStateIcon(bigBitmap);
            cachedNavigationData.setNormalStateIcon(normalBitmap);
            if (navigationInfoListener != null) {
                navigationInfoListener.onNaviInfoUpdate(cachedNavigationData);
            }
        }

        // Street mid view. A missing drawable or url is reported with code 1, a blocked display
        // with code 2; otherwise it is cached like a crossing enlargement and shown.
        @Override
        public void onIconLoaded(@Nullable String url, @Nullable Drawable drawable) {
            MR2Log.i(TAG, "onShowLiveView");
            if (null == drawable || TextUtils.isEmpty(url)) {
                MR2Log.i(TAG, "onShowLiveView, drawable or url is null");
                NavigationOmegaReport.driverStreetMidViewFaiSw(orderId, url, 1);
            } else {
                int oldViewType = 0;
                if (cachedBigViewData == null) {
                    cachedBigViewData = new BigViewData(drawable);
                } else {
                    oldViewType = cachedBigViewData.getBigViewType();
                    cachedBigViewData.setDrawable(drawable);
                }
                if (!isNeedEffectCrossingEnlargement("onShowLiveView")) {
                    NavigationOmegaReport.driverStreetMidViewFaiSw(orderId, url, 2);
                    return;
                }
                if (useForAmapUploaderListener != null && drawable instanceof CrossingPicDrawable) {
                    CrossingPicDrawable crossingPicDrawable = (CrossingPicDrawable) drawable;
                    String frontPicUrl = crossingPicDrawable.getFrontPicUrl();
                    String backPicUrl = crossingPicDrawable.getBackPicUrl();
                    useForAmapUploaderListener.onShowCrossingEnlargement(frontPicUrl, backPicUrl);
                }
                showBigView("onShowLiveView", cachedBigViewData, oldViewType);
                NavigationOmegaReport.driverStreetMidViewSucSw(orderId, mCurrentEda, url);
            }
        }

        // Hides the lane view and clears lane data; a non-zero laneNum is also reported as a lane
        // error with the link id.
        @Override
        public void onTimeEvent(int roadNum, int laneNum, long linkId) {
            cachedNavigationData.setLaneInfo(null);
            cachedNavigationData.setLaneString(null);

            if (navigationInfoListener != null) {
                navigationInfoListener.onHideLaneInfo();
            }

            MR2Log.i(TAG, "onHideLanePicture: " + "totalLaneNum=" + roadNum + ", emptyCount=" + laneNum + ", linkId = " + linkId);
            if (navView != null) {
                navView.updateLaneView(false, null);
            }

            if (laneNum > 0) {
                NavigationOmegaReport.showLaneErrorReport(orderId, linkId, roadNum, laneNum);
            }
            isLaneShowing = false;
            resetNavigationLineMargin3DOffset("onHideLanePicture");
            if (isFullAllMode && isInFullNav()) {
                fullScreen(1);
            }
        }

        // Stored only while a view exists, so openTrafficHolder replays the last value seen with a
        // view.
        @Override
        public void onCarPositionChange(int position, double offset, float percent) {
            if (navView == null) {
                return;
            }
            trafficCarPercent = percent;
            navView.onCarPositionChange(position, (int) offset, percent);
        }

        // Media type is 2 with a video url, 1 with only an image url, else 0. Show types 0 and 1
        // use different reports; other show types are not reported.
        @Override
        public void onAccidentBubbleShow(TrafficEventInfo2 event) {
            MR2Log.i(TAG, "onAccidentBubbleShow:" + event);
            if (event != null) {
                // 2: 有视频, 1: 有图片, 0: 无
                int mediaType;
                if (!TextUtils.isEmpty(event.getVideoUrl())) {
                    mediaType = 2;
                } else if (!TextUtils.isEmpty(event.getImgUrl())) {
                    mediaType = 1;
                } else {
                    mediaType = 0;
                }
                if (event.getShowType() == 0) {
                    NavigationOmegaReport.trafficQpShowReport(naviType == 0 ? 1 : 2,
                            isInFullNav() ? 3 : 4, event.getType(), event.getId(),
                            getTripId(), mediaType);
                } else if (event.getShowType() == 1) {
                    NavigationOmegaReport.trafficBubbleShowReport(naviType == 0 ? 1 : 2,
                            isInFullNav() ? 3 : 4, event.getType(), event.getId(),
                            getTripId(), event.getBubbleType(), mediaType);
                }
            }
        }

        @Override
        public void onPositionChanged(LatLng point) {
        }

        // Only icon types 1 and -1 produce a toast of the tip.
        @Override
        public void onTextAction(int iconType, String tip) {
            if (iconType == 1) {
                if (context != null) {
                    ToastHelper.showSighToast(context, tip);
                }
            }
            if (iconType == -1) {
                if (context != null) {
                    ToastHelper.showSighToast(context, tip);
                }
            }
        }

        // Remaining distance. The engine's value is used as is only when isUseSdkDefaultEda is
        // true and nextPointIndex is -1, else the adapter's distance to nextPointIndex. Time
        // always comes from the adapter at nextPointIndex, and the view updates only when the
        // minute value or distance label changes.
        @Override
        @MainThread2
        public void onIndexChanged(int distance) {
            cachedNavigationData.setDistanceTotalLeft(distance);
            if (navigation == null || navigation.getCurrentRoute() == null) {
                return;
            }

            int finalDist;
            boolean condition = isUseSdkDefaultEda && nextPointIndex == -1;
            if (condition) {
                finalDist = distance;
            } else {
                finalDist = navigation.getRemainDistance(nextPointIndex);
            }

            if (wayPointSize != -1 || wayPointSize != 0) {
                // Per-way-point distance, time and light count. An exception from the adapter is
                // logged and the previously cached list stays.
                try {
                    List<CachedNavigationData.WayPointInfo> wayPointInfos = new ArrayList<>();
                    for (int i = 0; i < wayPointSize; i++) {
                        CachedNavigationData.WayPointInfo data = new CachedNavigationData.WayPointInfo();
                        data.viaIndex = i;
                        data.distance = navigation.getRemainDistance(i);
                        data.time = navigation.getRemainTime(i);
                        data.trafficLightNum = navigation.getRemainingTrafficLightCnt(i);
                        wayPointInfos.add(data);
                    }

                    cachedNavigationData.setWayPointInfo(wayPointInfos);
                } catch (Exception e) {
                    MR2Log.e(TAG, "generate WayPointInfo error:" + e.getMessage());
                }
            }

            MR2Log.i(TAG, "isUseSdkDefaultEda: " + isUseSdkDefaultEda + ", nextPointIndex: " + nextPointIndex + ", distance: " + distance + ", nextPointIndex" + nextPointIndex + ", getRemainDistance: " + navigation.getRemainDistance(nextPointIndex));
            mCurrentEda = finalDist;
            String dist = UtilsFunction.getEdaValue(finalDist);

            int finalTimeSecond = navigation.getRemainTime(nextPointIndex);
            int finalTime = UtilsFunction.filterTimeToMinutes(finalTimeSecond);
            if (navView != null) {
                if (lastFinalTime != finalTime || !lastFinalDist.equalsIgnoreCase(dist)) {
                    lastFinalTime = finalTime;
                    lastFinalDist = dist;

                    navView.updateEtaEda(finalTime, finalDist, finalTimeSecond);
                    MR2Log.i(TAG, "onSetDistanceTotalLeft time $finalTime dist " + dist + "  finalTime:" + finalTime + ", finalTimeSecond:" + finalTimeSecond + ", finalDist:" + finalDist + ", nextPointIndex:" + nextPointIndex);
                }
            }

            if (etaEdaInfoCallBack != null) {
                etaEdaInfoCallBack.onLeftDistance(finalDist, finalTimeSecond);
            }

            cachedNavigationData.setTimeTotalLeft(finalTimeSecond);
            if (navigationInfoListener != null) {
                navigationInfoListener.onNaviInfoUpdate(cachedNavigationData);
            }
        }

        @Override
        public void onBetterRouteFound(String latString) {
            MR2Log.i(TAG, "onBetterRouteFound text:" + latString);
            if (navView != null) {
                navView.onBetterRouteFound(latString);
            }
        }

        @Override
        public void onDisplayTrafficAccidentDialog(TrafficEventInfo2 msg, boolean isRerouted) {
            if (localNavigationListener != null) {
                localNavigationListener.onDisplayTrafficAccidentDialog(msg, isRerouted);
            }
        }

        // Stored and shown only when allowed and in full navigation; light navigation clears the
        // stored cause. A hidden cause clears the field but is still passed to the view.
        @Override
        public void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo) {
            if (trafficCauseInfo == null) {
                return;
            }
            MR2Log.i(TAG, "onDisplayTrafficCause trafficCauseInfo = " + trafficCauseInfo
                    + " isShow = " + trafficCauseInfo.isShow() + "id = " + trafficCauseInfo.getMessageId()
                    + " json=" + trafficCauseInfo.getJsonStr());

            if (!isAllowTrafficCause) {
                MR2Log.i(TAG, " not allow show traffic cause");
                return;
            }
            if (!isInFullNav()) {
                MR2Log.i(TAG, "onDisplayTrafficCause is not isInFullNav return:");
                DiDiNavigationV2.this.trafficCauseInfo = null;
                return;
            }
            if (!trafficCauseInfo.isShow()) {
                DiDiNavigationV2.this.trafficCauseInfo = null;
            } else {
                DiDiNavigationV2.this.trafficCauseInfo = trafficCauseInfo;
            }

            if (null != navView) {
                navView.onDisplayTrafficCause(trafficCauseInfo);
            }
        }

        @Override
        public void onHideCamera() {
            if (navigationInfoListener != null) {
                navigationInfoListener.onHideCamera();
            }
        }


        // Clears the cached enlargement. In big mode the view returns to normal through
        // setBigMode, which also hides the vector map; otherwise only the vector map is hidden.
        // The progress bar goes to 0 and listeners are told.
        @Override
        public void onHideCrossingEnlargement() {
            MR2Log.i(TAG, "onHideCrossingEnlargement");
            int oldViewType = 0;
            if (cachedBigViewData != null) {
                oldViewType = cachedBigViewData.getBigViewType();
                cachedBigViewData = null;
            }
            if (useForAmapUploaderListener != null) {
                useForAmapUploaderListener.onHideCrossingEnlargement();
            }
            if (navStatusManager.isBigMode() && navView != null) {
                navView.changeBigToNormal();
                setBigMode(false, true, oldViewType);
            } else {
                navigation.hideNewVecEnlargeMap(true, 2 == oldViewType);
            }
            BigViewProgressData viewProgressData = new BigViewProgressData();
            viewProgressData.progress = 0;
            viewProgressData.source = "onHideCrossingEnlargement";
            if (navView != null) {
                navView.updateBigViewProgress(viewProgressData);
            }

            if (navigationInfoListener != null) {
                navigationInfoListener.onHideCross();
            }

        }

        @Override
        public void onHideHighwayFacility() {
            if (navView != null) {
                navView.onHideHighwayFacility();
                cachedNavigationData.setHighwayFacilityList(null);
            }
        }

        @Override
        public void onHidePassPointVerify() {
            if (mNavPassPointListener != null) {
                mNavPassPointListener.onHidePassPointVerify();
            }
        }

        // Acts only on a change of value. Once it turns false, the road-yaw window and yaw-reason
        // view are closed.
        @Override
        public void onNightChanged(boolean isNight) {
            if (isNearRoad == isNight) {
                return;
            }

            MR2Log.i(TAG, "onNearRoad:" + "nearRoad:" + isNight);
            isNearRoad = isNight;
            if (navView != null) {
                navView.updateRoadNetCardView(isNearRoad, isNeedEffect());
            }

            if (!isNearRoad) {
                hideRoadYawWindow();
                forceCloseYawReasonView("onNearRoad");
            }
        }

        @Override
        public void onNotifyTrafficDialogEvent(ClickBlockBubbleParam param) {
            if (localNavigationListener != null) {
                localNavigationListener.onNotifyTrafficDialogEvent(param);
            }
        }

        @Override
        public void onOffRoute(int type) {

            if (isInFullNav()) {
                NavigationOmegaReport.navOffRouteInFullReport(orderId, getRouteId());
            } else {
                NavigationOmegaReport.navOffRouteInLightReport(orderId, getRouteId());
            }
            if (navigationInfoListener != null) {
                navigationInfoListener.onOffRoute(type);
            }
        }

        // Light navigation only forwards to mapOperationCallback. Full navigation ignores the
        // event during the modify-destination scene; otherwise it records isOperation, adjusts
        // zoom and button states and cancels the zoom-back countdown.
        @Override
        public void onOperationStatus(boolean isOperation) {
            if (navigationInfoListener != null) {
                navigationInfoListener.onOperationStatus(isOperation);
            }
            if (isInFullNav()) {
                if (navView == null) {
                    return;
                }

                if (isInModifyScene()) {
                    MR2Log.i(TAG, "onOperationStatus return for isInModifyScene");
                    return;
                }
                DiDiNavigationV2.this.isOperation = isOperation;
                if (isOperation) {
                    // Operating while in FULL_2D keeps the overview flag, operating from any other
                    // mode clears it; big pictures and the illegal-parking view are dismissed.
                    isFullAllMode = navMode == NavigationAdapter.ViewMode.FULL_2D;
                    if (navStatusManager.isBigMode()) {
                        hideBigPicture(false, "onOperationStatus-True");
                    }
                    if (navStatusManager.isNavEnd()) {
                        hideNavEndBigPicture(false, "onOperationStatus-True");
                    }
                    if (isIllegalParkingMode) {
                        clickIllegalParkingView();
                    }
                } else {
                    hideMultiRouteCard("onOperationStatus", false);
                }

                if (navStatusManager.isVoiceAssistMode()
                        || navStatusManager.isBigMode()) {
                    if (isOperation) {
                        navView.updateZoomStatus(false, 2);
                    } else {
                        navView.updateZoomStatus(false, 1);
                    }
                } else {
                    navView.onOperationStatus(isOperation, isNeedEffectOnParallelRoad());
                }
                navView.updateHighSpeedImmersionStatus(!isOperation);

                if (timerCountDown != null) {
                    timerCountDown.cancel();
                    timerCountDown = null;
                }

                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onOperation(isOperation);
                }

                // Ending an operation returns navMode to FULL_3D unless the new quick button is
                // used, and hides the continue button.
                if (!isOperation) {
                    if (!useNavNewQuickBtn) {
                        navMode = NavigationAdapter.ViewMode.FULL_3D;
                    }
                    navView.updateNavContinueBtnStatus(false);
                }

                navView.onOperationStatus(isOperation);
                MR2Log.i(TAG, "onOperationStatus operation:" + isOperation);
            } else {
                if (mapOperationCallback != null) {
                    mapOperationCallback.onOperationStatus(isOperation);
                }
            }
        }

        @Override
        public void onPassCrossing() {
            MR2Log.i(TAG, "onPassCrossing");
            if (navTtsCallback != null) {
                navTtsCallback.onPassCrossing();
            }
        }

        @Override
        public void onPassPassed(String id, NavArrivedEventBackInfo info) {
            NavigationOmegaReport.passPassedReport(orderId, id);
            if (mNavPassPointListener != null) {
                mNavPassPointListener.onPassPassed(id, info);
            }
            if (navigationInfoListener != null) {
                navigationInfoListener.onPassPassed(id, info);
            }
        }

        // Back to the follow view in full navigation: the countdown is cancelled and the overview
        // flag cleared. The road-conditions holder resets only when no dynamic card or continue
        // button is visible.
        @Override
        public void onResetState() {
            if (navView != null && isInFullNav()) {
                MR2Log.i(TAG, "onResetState is in Nav:" + isInFullNav());
                if (timerCountDown != null) {
                    timerCountDown.cancel();
                    timerCountDown = null;
                }
                isFullAllMode = false;
                if (!navDialogWindowManager.isDynamicViewShow() && navView.getMapRoadConditionsHolder() != null && !navView.isNavContinueBtnVisible()) {
                    navView.getMapRoadConditionsHolder().onResetState();
                }
                if (navStatusManager.isVoiceAssistMode() && navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().hideRoadConditionView();
                }

            } else {
                MR2Log.i(TAG, "onResetState return, is not isInFullNav or navView is null ?: " + navView);
            }
        }

        // After an in-navigation route change the self-driving start marker moves to the new
        // route's first point, and the zoom multi-route tips close.
        @Override
        public void onRouteChangeNaviInner(NaviRoute route) {
            if (onRouteChangeNaviInnerListener != null) {
                onRouteChangeNaviInnerListener.onRouteChangeNaviInner(route);
            }
            showSelfDrivingBingRoadStartMarker(route, "onRouteChangeNaviInner");
            if (navView != null) {
                navView.hideZoomMultiRouteTips();
            }
        }

        @Override
        public void onServerError(String errorMsg) {
            super.onServerError(errorMsg);
            if (onServerErrorListener != null) {
                onServerErrorListener.onServerError(errorMsg);
            }
        }

        @Override
        public void onShowCamera(String name, ArrayList<NavigationCameraDescriptor> list) {
            if (navigationInfoListener != null) {
                navigationInfoListener.onShowCamera(name, list);
            }
        }

        @Override
        public void onCameraList(ArrayList<NavigationCameraDescriptor> data) {
            if (navView != null && !isInFullNav()) {
                navView.onExploreCameraEvent(data);
            }
        }

        @Override
        public void onTrafficCongestionChanged(@NonNull TrafficCongestionData data) {
            super.onTrafficCongestionChanged(data);
            if (navigationInfoListener != null) {
                navigationInfoListener.onTrafficCongestionChanged(data);
            }
        }

        // The facility list is cached only while a view exists; setCurrentNavView replays it into
        // the next view.
        @Override
        public void onShowHighwayFacility(ArrayList<NavHighwayFacility> list) {
            if (navView != null) {
                navView.onShowHighwayFacility(list);
                cachedNavigationData.setHighwayFacilityList(list);
            }
            if (navigationInfoListener != null) {
                navigationInfoListener.onShowHighwayFacility(list);
            }
        }

        @Override
        public void onShowPassPointVerify() {
            if (mNavPassPointListener != null) {
                mNavPassPointListener.onShowPassPointVerify();
            }
        }


        // Stored even without a view so openTrafficHolder can replay it later.
        @Override
        public void onTrafficEventListChanged(List<TrafficEventInfo2> trafficEventList) {
            DiDiNavigationV2.this.trafficIconList = trafficEventList;
            if (navView == null) {
                return;
            }
            MapRoadConditionsHolder mapRoadConditionsHolder = navView.getMapRoadConditionsHolder();
            if (mapRoadConditionsHolder != null) {
                mapRoadConditionsHolder.onTrafficEventListChanged(trafficEventList, "onTrafficEventListChanged");
            }
        }

        @Override
        public void onTrafficGetFinish(NavigationTrafficResult result) {
            if (navView != null) {
                trafficResult = result;
                MapRoadConditionsHolder mapRoadConditionsHolder = navView.getMapRoadConditionsHolder();
                if (mapRoadConditionsHolder != null) {
                    mapRoadConditionsHolder.trafficGetFinish(trafficResult);
                }
            }

            if (navigationInfoListener != null) {
                navigationInfoListener.onTrafficGetFinish(result);
            }
        }

        @Override
        public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilities) {
            if (navView != null) {
                navView.onUpdateHighwayFacility(facilities);
                cachedNavigationData.setHighwayFacilityList(facilities);
            }
            if (navigationInfoListener != null) {
                navigationInfoListener.onUpdateHighwayFacility(facilities);
            }
        }

        @Override
        public void onUpdateMapView(String distSdiName, NavigationAttachResult navigationAttachResult, RouteIntersection routeIntersection) {

            if (navigationInfoListener != null) {
                navigationInfoListener.onUpdateMapView(distSdiName, navigationAttachResult, routeIntersection);
            }
        }

        @Override
        public void onMarkerIcon(String id, Drawable drawable) {
        }

        @Override
        public void onLockChanged(boolean isLock) {
        }

        @Override
        public void onProgressUpdate(long progress, int total, int progressSegment) {
        }

        @Override
        public void onHideSpeedIcon() {
        }

        // Forwards its flag to the view's night status and to the day-night listener.
        @Override
        public void onOverviewChanged(boolean isOverview) {
            if (navView != null) {
                navView.updateNavNightStatus(isOverview);
            }
            if (dayNightChangeListener != null) {
                dayNightChangeListener.onChangeNotify(isOverview);
            }
        }

        @Override
        public void onVoiceBroadcast(String content) {
        }

        @Override
        @MainThread2
        public void onArrivalSound() {

        }

        @Override
        public void onPassPointShow() {

        }

        @Override
        public void onRerouteStart() {

        }

        @Override
        public void onCrossingShow() {

        }

        //导航结束回调
        @Override
        public void onArriveDestination(NavArrivedEventBackInfo navArrivedEventBackInfo) {
            // In light navigation, an adapter with no current route ends the call after the
            // report; otherwise light navigation zeroes the ETA and distance. The route is then
            // removed from the map, the close callback and info listener are told, and the
            // countdown is cancelled.
            NavigationOmegaReport.navArriveDestinationReport(orderId);
            MR2Log.i(TAG, "onArriveDestination >>>>>>:");
            hideMultiRouteCard("onArriveDestination", false);
            if (!isInFullNav()) {
                if (navigation != null && navigation.getCurrentRoute() == null) {
                    return;
                }
                if (navView != null) {
                    navView.updateEtaEda(0, 0, 0);
                }
            }
            if (navigation != null) {
                navigation.removeFromMap();
            }

            if (navCloseCallback != null) {
                navCloseCallback.onCloseByArrived(navArrivedEventBackInfo, isInFullNav());
            }

            if (timerCountDown != null) {
                timerCountDown.cancel();
                timerCountDown = null;
            }

            if (navigationInfoListener != null) {
                navigationInfoListener.onArriveDestination(navArrivedEventBackInfo);
            }
        }

        @Override
        public void onOverlayShow() {

        }

        @Override
        public void onOverlayHide() {

        }

        @Override
        public void onCrossingHide() {

        }

        @Override
        public void onHighwayShow() {

        }

        @Override
        public void onHighwayHide() {

        }

        @Override
        public void onOverview() {

        }

        // Handled exactly like onHideCrossingEnlargement.
        @Override
        public void onNaviPause() {
            MR2Log.i(TAG, "onHideLiveView");
            onHideCrossingEnlargement();
        }

        // Vector enlargement: the flag picks vector type 2 or 1. With no cache the previous type
        // is taken as 2, so showBigView first hides a type-2 vector map.
        @Override
        public void onSoundToggled(boolean b) {
            MR2Log.i(TAG, "onNotifyNewEnlargeMapShow");
            int viewType = 2;
            if (cachedBigViewData == null) {
                cachedBigViewData = new BigViewData(b ? 2 : 1);
            } else {
                viewType = cachedBigViewData.getBigViewType();
                cachedBigViewData.setVector(b ? 2 : 1);
            }
            if (!isNeedEffectCrossingEnlargement("onNotifyNewEnlargeMapShow")) {
                return;
            }
            showBigView("onNotifyNewEnlargeMapShow", cachedBigViewData, viewType);
        }

        @Override
        public void onExtraText(String highWayString) {
            if (navView != null) {
                navView.onAvoidJamHighLightRoute(highWayString);
            }
        }

        // Drops the cached destination street view and closes the picture if it is up.
        @Override
        public void onPassSound() {
            MR2Log.i(TAG, "onNotifyStreetViewOfDestHide");
            cachedNavEndData = null;
            hideNavEndBigPicture(true, "onNotifyStreetViewOfDestHide");
        }

        // Needs an active view with an image. The image is cached first so
        // checkNeedShowNavEndOnBack can show it later if the gate blocks it now.
        @Override
        public void onStreetViewOfDestShow(StreetViewOfDest streetViewOfDest) {
            if (null == streetViewOfDest || !streetViewOfDest.isActive() || streetViewOfDest.getImg() == null) {
                MR2Log.e(TAG, "onNotifyStreetViewOfDestShow : " + streetViewOfDest + ", date fail");
                return;
            }

            MR2Log.i(TAG, "onNotifyStreetViewOfDestShow : " + streetViewOfDest);
            if (cachedNavEndData == null) {
                cachedNavEndData = new NavEndData(streetViewOfDest.getImg());
            } else {
                cachedNavEndData.setDrawable(streetViewOfDest.getImg());
            }

            if (!isNeedEffectNavEnd("showNavEnd")) {
                MR2Log.e(TAG, "onNotifyStreetViewOfDestShow, not allow");
                return;
            }

            showNavEnd(streetViewOfDest.getImg(), "onNotifyStreetViewOfDestShow");
            NavigationOmegaReport.onNaviStreetviewShow(getTripId(),
                    isLandscape() ? 1 : 0,
                    mNaviPoi != null ? mNaviPoi.uid : "");

        }

        // Like onHideCrossingEnlargement, but the progress reset happens only in the big-mode
        // branch and no listeners are told.
        @Override
        public void onNotifyNewEnlargeMapHide(boolean z) {
            MR2Log.i(TAG, "onNotifyNewEnlargeMapHide");
            int viewType = 0;
            if (cachedBigViewData != null) {
                viewType = cachedBigViewData.getBigViewType();
                cachedBigViewData = null;
            }
            if (navStatusManager.isBigMode() && navView != null) {
                navView.changeBigToNormal();
                setBigMode(false, true, viewType);
                BigViewProgressData viewProgressData = new BigViewProgressData();
                viewProgressData.progress = 0;
                viewProgressData.source = "onNotifyNewEnlargeMapHide";
                navView.updateBigViewProgress(viewProgressData);
            } else {
                navigation.hideNewVecEnlargeMap(true, 2 == viewType);
            }

        }


        // showYawReasonView closes any open yaw-reason view before deciding whether to show this
        // one.
        @Override
        public void onYawReason(DriverYawReason reason) {
            showYawReasonView(reason);
        }
    };

    @Nullable
    public MapDrawMarker mapDrawMarker;

    /**
     * Offsets in px converted from fixed dp values in the constructor; used by
     * resetNavigationLineMargin3DOffset and notifyBigShow.
     */
    public final int NAVIGATION_LINE_MARGIN_3DOFFSET;
    public final int NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait;
    public final int NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait_NO_LANE;
    /**
     * 导航路线计算是否正在请求中
     */
    public boolean isNavigationRequestLoading = false;
    /**
     * Loading state around road-switch requests. Types 1 and 2 concern the bridge button, 3 and 4
     * the main-side button. A visible button is set to status 3 while loading, and
     * updateParallelRoadStatus restores 1 or 2 from the stored road field afterwards.
     */
    public NaviApi.NavigationStateCallback navigationRequestStateListener = new NaviApi.NavigationStateCallback() {
        @Override
        public void onNavigationStart(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onBegin");
            if (navigationWrapper == null || navView == null) return;

            final int type = navigationWrapper.getType();
            boolean isNeedEffectOnParallelRoad = isNeedEffectOnParallelRoad();
            if (type == 1 || type == 2) {
                if (navView.isBridgeVisable()) {
                    navView.updateBridgeStatus(true, 3, isNeedEffectOnParallelRoad);
                }
            } else if (type == 3 || type == 4) {
                if (navView.isMainSideVisable()) {
                    navView.updateMainSideStatus(true, 3, isNeedEffectOnParallelRoad);
                }
            }
            navView.showLoading();
            isNavigationRequestLoading = true;
        }

        @Override
        public void onNavigationStop(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onFinish");
            hideLoading();
            handleFinishError(navigationWrapper);
        }

        // A cancel hides the loading view and restores the buttons without any toast.
        @Override
        public void onNavigationPause(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onCancel");
            hideLoading();
            handleCancelResult(navigationWrapper);
        }

        // Shows a timeout toast and then restores the buttons as for a cancel.
        @Override
        public void onNavigationResume(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onTimeout");
            ToastHelper.showSighToast(context, "请求超时，稍后再试");
            hideLoading();
            handleCancelResult(navigationWrapper);
        }

        private void hideLoading() {
            isNavigationRequestLoading = false;
            if (navView != null) {
                navView.hideLoading();
            }
        }

        private void handleFinishError(NavigationStateWrapper navigationWrapper) {
            if (navigationWrapper == null || navView == null) return;

            final int errorCode = navigationWrapper.getErrorCode();
            final int type = navigationWrapper.getType();
            // Only a non-zero error restores the buttons, and 90001 also shows a network toast. A
            // zero code leaves the buttons as the road callbacks set them.
            if (errorCode != 0) {
                if (errorCode == 90001) {
                    ToastHelper.showSighToast(context, "网络故障，稍后再试");
                }
                updateParallelRoadStatus(type);
            }

        }

        private void handleCancelResult(NavigationStateWrapper navigationWrapper) {
            if (navigationWrapper == null || navView == null) return;

            updateParallelRoadStatus(navigationWrapper.getType());
        }

        // Puts a visible button back to the road stored by onParallelRoadUpdate; a stored 0 leaves
        // the button as it is.
        private void updateParallelRoadStatus(int type) {
            if (navView == null) return;
            boolean isNeedEffectOnParallelRoad = isNeedEffectOnParallelRoad();
            if (type == 1 || type == 2) {
                if (navView.isBridgeVisable()) {
                    if (bridgeParallelRoad == 1) {
                        navView.updateBridgeStatus(true, 1, isNeedEffectOnParallelRoad);
                    }
                    if (bridgeParallelRoad == 2) {
                        navView.updateBridgeStatus(true, 2, isNeedEffectOnParallelRoad);
                    }
                }
            } else if (type == 3 || type == 4) {
                if (navView.isMainSideVisable()) {
                    if (mainSideParallelRoad == 1) {
                        navView.updateMainSideStatus(true, 1, isNeedEffectOnParallelRoad);
                    }
                    if (mainSideParallelRoad == 2) {
                        navView.updateMainSideStatus(true, 2, isNeedEffectOnParallelRoad);
                    }
                }
            }
        }
    };

    /**
     * Builds the adapter, turn icons and both state managers. A non-zero zoom-back delay from the
     * request parameters replaces the 8 000 ms default and is handed to the adapter.
     */
    public DiDiNavigationV2(@NonNull Context context, @Nullable DidiMap map, ReqParam param,
            @Nullable MapDrawMarker mapDrawMarker) {
        super(context);
        navigation = new NavigationAdapter(context, map, param);
        if (param != null && param.getNavZoomBackDelay() != 0L) {
            mNavAutoZoomBackDelay = param.getNavZoomBackDelay();
            MR2Log.i("DiDiNavigationV2", "use outer zoomback delay:" + mNavAutoZoomBackDelay);
            navigation.setLockCarDelay((int) mNavAutoZoomBackDelay);
        }
        turnIcon = new TurnIcon(context);
        this.mapDrawMarker = mapDrawMarker;
        NAVIGATION_LINE_MARGIN_3DOFFSET = UtilsFunction.dip(context, 73.97959F);
        NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait = UtilsFunction.dip(context, 86.734695F);
        NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait_NO_LANE = UtilsFunction.dip(context, 12.755102F);
        navStatusManager = new NavStatusManager();
        navDialogWindowManager = new NavDialogWindowManager();
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: DiDiNavigationV2 (" + context + "," + map + ","
                + param + "," + mapDrawMarker + ")");
    }

    private boolean isDolphin() {
        return isDolphin;
    }

    /**
     * Top margin for big-view layouts: the view's value minus 7 dp, or 266 dp when there is no
     * view.
     */
    private int getBigmodeTopMargin() {
        if (navView != null) {
            return (navView.getBigmodeTopMargin() - UtilsFunction.dip(context, 7));
        } else {
            // 默认值
            return UtilsFunction.dip(context, 266);
        }
    }

    /**
     * The view's big-mode bottom margin when positive, else defaultBottom.
     */
    private int getBigmodeBottomMargin() {
        if (navView != null && navView.getBigmodeBottomMargin() > 0) {
            return navView.getBigmodeBottomMargin();
        }
        return defaultBottom;
    }

    /**
     * A zero left margin is replaced with 13 dp. In the landscape big-info view the left edge of
     * those overview bounds is returned instead.
     */
    private int getLeftMargin() {
        if (leftLineMargin == 0) {
            leftLineMargin = UtilsFunction.dip(context, 13);
        }

        if (isLandscapeInBigInfoView()) {
            return fullScreenEdgeLeftInBigInfo;
        }
        return leftLineMargin;
    }

    private int getRightMargin() {
        if (rightLineMargin == 0) {
            rightLineMargin = UtilsFunction.dip(context, 13);
        }
        return rightLineMargin;
    }

    /**
     * Buttons react only when both managers allow it and the overview is off.
     */
    private boolean isNeedEffect() {
        return navStatusManager.isNeedEffectButton() && navDialogWindowManager.isNeedEffectButton() && !isFullAllMode;
    }

    /**
     * 过桥/主辅路切换是否需要响应
     *
     * @return 是否需要响应操作
     */
    private boolean isNeedEffectOnParallelRoad() {
        // Same conditions as isNeedEffect, plus isNearRoad.
        boolean isNeedEffectButtonState = navStatusManager.isNeedEffectButton();
        boolean isNeedEffectButtonWindow = navDialogWindowManager.isNeedEffectButton();
        MR2Log.i("DiDiNavigationV2", "isNeedEffectOnParallelRoad ParaR:isNeedEffectButtonState:" + isNeedEffectButtonState +
                ", isNeedEffectButtonWindow:" + isNeedEffectButtonWindow +
                ", isNearRoad:" + isNearRoad + ", isFullAllMode:" + isFullAllMode);
        return isNeedEffectButtonState && isNeedEffectButtonWindow && !isFullAllMode && isNearRoad;
    }


    /**
     * MJO state is 2 when shown and 0 when hidden. Showing it also closes the vote card and any
     * nav-end picture, and with voice assist allowed the assist button is disabled while it shows.
     */
    private void onMJOVisibility(boolean isMJOMap) {
        if (navView == null) return;

        navStatusManager.changeState(isMJOMap ? 2 : 0, "onMJOVisibility:" + isMJOMap);
        navView.updateMJOVisibilityView(isMJOMap);
        if (isMJOMap) {
            navDialogWindowManager.hideEventVoteBottomView();
            if (navStatusManager.isNavEnd()) {
                hideNavEndBigPicture(false, "onMJOVisibility-true");
            }
        }

        if (mIsAllowVoiceAssist) {
            if (navStatusManager.isMJOVisible()) {
                navView.updateVoiceAssistBtnStatus(false);
                MR2Log.i("DiDiNavigationV2", "pauseVoiceAssistant mjo show");
            } else {
                navView.updateVoiceAssistBtnStatus(true);
                MR2Log.i("DiDiNavigationV2", "resumeVoiceAssistant mjo hide");
            }
        }

        MapRoadConditionsHolder handler = navView.getMapRoadConditionsHolder();
        if (handler != null) {
            if (navStatusManager.isMJOVisible()) {
                handler.inMjo();
            } else {
                handler.outMjo();
            }
        }
    }

    /**
     * Maps the view scene: 0 to 1, 1 to 3; -1, any other value or no view gives 0.
     */
    private int getPageStage() {
        if (navView == null)
            return 0;

        if (navView.getCurScene() != -1) {
            if (navView.getCurScene() == 0) {
                return 1;
            } else if (navView.getCurScene() == 1) {
                return 3;
            }
        } else {
            return 0;
        }
        return 0;
    }

    private String getRouteId() {
        if (navigation == null) {
            return "";
        } else {
            return navigation.getRouteId();
        }
    }

    private String getTraceId() {
        if (navigation == null) {
            return "";
        } else {
            return navigation.getTraceId();
        }
    }

    /**
     * Stage 1 maps to "pickup", 4 to "trip" and all others to "unknown".
     */
    private String getTripStage() {
        String stage = "";
        switch (orderStage) {
            case 1: {//接客
                stage = "pickup";
                break;
            }
            case 4: {//行程中
                stage = "trip";
                break;
            }
            default: {
                stage = "unknown";
            }
        }
        return stage;
    }

    private int getEventType(String eventIdStr) {
        int type = -1;
        MR2Log.i("DiDiNavigationV2", "getEventType eventIdStr=" + eventIdStr);
        if (!TextUtils.isEmpty(eventIdStr)) {
            if (navigation != null) {
            }
        }
        return type;
    }

    /**
     * Copies every TtsInfo field into the speech object, with the timestamp turned into a string.
     */
    private DiDiTtsText convert2DidiTtsText(TtsInfo tts) {
        DiDiTtsText text = new DiDiTtsText(tts.type, tts.text, tts.textTag, tts.eventId,
                tts.voiceType, tts.subType, tts.mp3Data, tts.modifyMode, tts.voiceDataOff,
                tts.voiceDataLen, tts.isIncreasePriority, tts.timeStamp + "");

        return text;
    }

    /**
     * The nav-end picture is allowed only with view and adapter, no blocking window, a state that
     * permits it, and full navigation.
     */
    private boolean isNeedEffectNavEnd(String from) {
        String sourceStr = "isNeedEffectNavEnd, source:" + from + ",";
        if (navView == null || navigation == null) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false:" + "navView == null || navigation == null");
            return false;
        } else if (!navDialogWindowManager.allowShowNavEnd()) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false, has window");
            return false;
        } else if (!navStatusManager.allowChangeToNavEnd()) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false, not allowChangeToNavEnd");
            return false;
        } else if (!isInFullNav()) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false:" + "!isInFullNav()");
            return false;
        }
        return true;
    }

    /**
     * A crossing enlargement is allowed only with no blocking window, view and adapter present,
     * full navigation, a state that permits it, and no touch on the close control.
     */
    private boolean isNeedEffectCrossingEnlargement(String from) {
        String sourceStr = "isNeedEffectCrossingEnlargement, source:" + from + ",";
        if (!navDialogWindowManager.allowShowBigview()) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false, has window");
            return false;
        } else if (navView == null || navigation == null) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false:" + "navView == null || navigation == null");
            return false;
        } else if (!isInFullNav()) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false:" + "!isInFullNav()");
            return false;
        } else if (!navStatusManager.allowChangeToBigView()) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false, not allowChangeToBigView");
            return false;
        } else if (isOnTouchingClose) {
            MR2Log.e("DiDiNavigationV2", sourceStr + "false, isOnTouchingClose");
            return false;
        }
        return true;
    }

    /**
     * A null on either side counts as different, so the first value after clearData always reaches
     * the view.
     */
    private boolean checkEqualsNavSpeedInfo(NavSpeedInfo info1, NavSpeedInfo info2) {
        if (info1 == null || info2 == null) {
            return false;
        }
        return info1.getGpsSpeed() == info2.getGpsSpeed() &&
                info1.getSpeedIconKind() == info2.getSpeedIconKind() &&
                info1.getAverageSpeed() == info2.getAverageSpeed() &&
                info1.getRemanenDistance() == info2.getRemanenDistance() &&
                info1.getAverSpeedIconKind() == info2.getAverSpeedIconKind();
    }

    /**
     * Enters the modify-destination scene. MJO goes off, the report and quick-setting windows and
     * yaw views close, any dynamic card is cancelled by its voice path and the mission dialog is
     * dismissed. The state becomes 5 in voice-assist mode, else 4.
     */
    private void innerEnterModifyDest() {
        setEnableMJO(false);
        navDialogWindowManager.hideOneKeyReportAndQuickSettingWindow();
        hideRoadYawWindow();
        forceCloseYawReasonView("innerEnterModifyDest");
        if (navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(false, "innerEnterModifyDest");
        }
        if (navDialogWindowManager.isDynamicViewShow()) {
            // A "charge" card is the fast-road card, which has its own cancel path.
            if (TextUtils.equals("charge", cardType)) {
                voiceCancelFastRoad();
            } else {
                voiceCancelDynamicRoute();
            }
        }
        naviMissionDialogDisMiss();

        int targetState = navStatusManager.isVoiceAssistMode() ? 5 : 4;
        navStatusManager.changeState(targetState, "innerEnterModifyDest");
        onDialogShow(true, 4, "modify_dest");

        if (navView != null) {
            navView.updateShowModifyDestView();
        }
    }

    /**
     * Returns the last point of the list, or null for a null or empty list.
     */
    private LatLng getEndMarkerPosition(List<LatLng> endPointList) {
        if (endPointList != null && !endPointList.isEmpty()) {
            int index = endPointList.size() - 1;
            index = index <= 0 ? 0 : index;
            return endPointList.get(index);
        }
        return null;
    }

    /**
     * 1 while operating, 4 otherwise, as sent in the overview report.
     */
    private int getOperationStatus() {
        return isOperation() ? 1 : 4;
    }

    /**
     * Reports with reason 6 only when the view says it actually closed a yaw-reason view.
     */
    private void forceCloseYawReasonView(String from) {
        if (navView == null) {
            return;
        }
        boolean isSuc = navView.forceCloseYawReasonView(from);
        if (isSuc) {
            NavigationOmegaReport.navYawReasonCloseReport(
                    type, orderId, getRouteId(), link, 6);
        }
    }

    /**
     * Tells the adapter how much the map area shrinks in a big layout. In portrait with view
     * height 2000, topLineMargin 300, big top 800 and offset 260, the ratio is (2000 - 800 - 260)
     * / (2000 - 300 - 260) = 940 / 1440, about 0.65. Landscape, or leaving big mode, sends 1.0.
     */
    private void notifyBigShow(boolean isBigModelOrFullAllMode) {
        float screenAreaHeightShrinkPercent = 1.0f;
        if (isBigModelOrFullAllMode && !isLandscape()) {
            if (navView != null) {
                int preLines = navView.getRealNavigationView().getHeight() - topLineMargin - NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait;
                int bigLines = navView.getRealNavigationView().getHeight() - getBigmodeTopMargin() - NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait;
                screenAreaHeightShrinkPercent = (bigLines) * 1.0f / preLines;
                MR2Log.i("DiDiNavigationV2", "getHeight():" + navView.getRealNavigationView().getHeight() +
                        ", topLineMargin:" + topLineMargin + ", getBigmodeTopMargin():" + getBigmodeTopMargin() +
                        ", NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait:" + NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait +
                        ", normalHeight:" + preLines + ", bigHeight:" + bigLines +
                        ", mapAreaHeightShrinkPercent:" + screenAreaHeightShrinkPercent);
            }
        }
        navigation.notifyBigShow(isBigModelOrFullAllMode, screenAreaHeightShrinkPercent);
    }


    /**
     * Main or side road yaw with a confidence. Above confidence1 a toast may show and the windows
     * close. Between the two thresholds the road-yaw window may show at most once per 9 s and
     * stays. Otherwise, or when yaw handling is off, the windows close. With thresholds 80 and 60,
     * 85 toasts, 70 shows the window and 50 closes it.
     */
    private void handleRoadYaw(int confidence, boolean isMainRoad, int type) {
        if (navView == null) {
            return;
        }

        MapNavApollo.YawConfig yawConfig = MapNavApollo.getYawConfig();

        if (MapNavApollo.isNavTtsToastShow()) {
            ToastHelper.showSighToast(context,
                    "置信度 = " + confidence
                            + ", conf1 = " + yawConfig.confidence1
                            + ", conf2 = " + yawConfig.confidence2,
                    1);
        }
        boolean needDismiss = true;
        if (yawConfig.isAllow) {
            if (confidence > yawConfig.confidence1) {
                if (yawConfig.tips_con1_toast == 1) {
                    MR2Log.i("DiDiNavigationV2", "showRoadYawToast isMainRoad:" + isMainRoad);
                    if (isMainRoad) {
                        ToastHelper.showSighToast(context, R.string.nav_toast_roadyaw_toast_main);
                    } else {
                        ToastHelper.showSighToast(context, R.string.nav_toast_roadyaw_toast_side);
                    }
                    hideRoadYawWindow();
                    forceCloseYawReasonView("handleRoadYaw yawConfig.isAllow");
                }
            } else if (confidence > yawConfig.confidence2) {
                long curTime = System.currentTimeMillis();
                if (curTime - lastTimeCallYawRoadCon2 > (9 * 1000)) {
                    MR2Log.i("DiDiNavigationV2", "onYawRoad over 9s");
                    if (yawConfig.tips_con2_window == 1) {
                        if (isMapVisibility) {
                            if (navDialogWindowManager.allowShowRoadYawWindow()) {
                                if (navStatusManager.allowShowRoadyawWindow()) {
                                    MR2Log.i("DiDiNavigationV2", "onYawRoad middle show true");
                                    // The 9 s clock restarts only when the window actually gets to
                                    // show.
                                    lastTimeCallYawRoadCon2 = curTime;
                                    hideMultiRouteCard("showRoadYawWindow", false);
                                    forceCloseYawReasonView("handleRoadYaw yawConfig.isAllow");
                                    if (navView != null && !navView.canShowNaviPopTips()) {
                                        navDialogWindowManager.setInnerWindowShow(2);
                                        roadyawShowTime = System.currentTimeMillis();
                                    }
                                    cachedNavigationData.setRoadYawData(new CachedNavigationData.RoadYawData(confidence, isMainRoad, type, yawConfig.dia_version));
                                    showRoadYawWindow(cachedNavigationData.getRoadYawData(), 0);
                                } else {
                                    MR2Log.i("DiDiNavigationV2", "onYawRoad state not allow");
                                }
                            } else {
                                MR2Log.i("DiDiNavigationV2", "onYawRoad window not allow");
                            }
                        } else {
                            MR2Log.i("DiDiNavigationV2", "onYawRoad Map is not Visible");
                        }
                    }
                } else {
                    MR2Log.i("DiDiNavigationV2", "onYawRoad in 9s");
                }
                needDismiss = false;
            }
        }
        if (needDismiss) {
            hideRoadYawWindow();
            forceCloseYawReasonView("handleRoadYaw needDismiss");
        }

    }

    /**
     * Drops the cached yaw data, and releases window slot 2 only if the view actually hid a
     * window.
     */
    private void hideRoadYawWindow() {
        if (navView == null) {
            return;
        }

        cachedNavigationData.setRoadYawData(null);
        boolean res = navView.hideRoadYawWindow();
        if (res){
            navDialogWindowManager.setInnerWindowDismiss(2);
        }
    }

    /**
     * Shows an enlargement. Competing views and the nav-end picture are closed, an older vector
     * map of the previous type is hidden, and a vector map is shown for vector data. Then the view
     * switches to big mode with its progress bar at the current turn percent.
     */
    private void showBigView(String source, BigViewData data, int beforeState) {
        MR2Log.i("DiDiNavigationV2", "showBigView, s:" + source + ", :" + data + ", befisv:" + beforeState);

        forceCloseYawReasonView("showBigView " + source);
        if (localNavigationListener != null) {
            localNavigationListener.onBigViewStatusChanged(true);
        }

        if (outNaviMissionListener != null) {
            outNaviMissionListener.needHideMission();
        }
        if (navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(false, "showBigView");
        }
        navDialogWindowManager.hideEventVoteBottomView();
        if (beforeState != 0) {
            if (null != navigation) {
                navigation.hideNewVecEnlargeMap(true, 2 == beforeState);
            }
        }
        if (data.getIsVector()) {
            if (null != navigation) {
                navigation.showNewVecEnlargeMap(2 == data.getBigViewType());
            }
        }
        if (navView == null) {
            return;
        }
        navView.updateBigBitmap(data);
        navView.changeNormalToBig(data.getIsVector());

        setBigMode(true, false, beforeState);

        navView.updateShowBigModeView();
        BigViewProgressData progressData = new BigViewProgressData();
        progressData.progress = navigation.getTurnDistancePercent();
        progressData.source = source;
        navView.updateBigViewProgress(progressData);
    }


    /**
     * Enters or leaves big-view mode and adjusts the navigation margins to match.
     */
    private void setBigMode(boolean isVisible, boolean isUserAction, int beforeState) {
        // Skipped entirely without view or adapter.
        if (null != navView && null != navigation) {
            navView.updateHighSpeedBigViewModeStatus(isVisible);
            if (localNavigationListener != null) {
                localNavigationListener.onBigViewStatusChanged(isVisible);
            }

            // State 1 marks big mode here; leaving sets 0.
            navStatusManager.changeState(isVisible ? 1 : 0, "setBigMode:" + isVisible);

            if (navView.getMapRoadConditionsHolder() != null) {
                navView.getMapRoadConditionsHolder().setShowBigMode(isVisible);
            }

            // Leaving restores normal margins and hides the vector map. Entering uses big-mode
            // margins and returns the camera to the follow view without resetting margins.
            if (!isVisible) {
                setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
                navigation.hideNewVecEnlargeMap(isUserAction, 2 == beforeState);
            } else {
                setNavigationViewMargin(getLeftMargin(), getRightMargin(), getBigmodeTopMargin(), getBigmodeBottomMargin());
            }
            if (isVisible) {
                fullScreen(2, false, false);
            }
            notifyBigShow(isVisible);
            resetNavigationLineMargin3DOffset("setBigMode-" + isVisible);
        }
    }

    /**
     * Callers pass the elapsed display time in the long parameter, 0 on first show. View type 2
     * sets a 148 dp bottom, and the map returns to the follow view first; landscape then switches
     * to big-mode margins.
     */
    private void showRoadYawWindow(CachedNavigationData.RoadYawData data, long orderId) {
        if (this.navView != null && !this.navView.canShowNaviPopTips()) {
            return;
        }

        if (curNavViewType == 2) {
            currentBottom = UtilsFunction.dip(context, 148);
        }
        MR2Log.i("DiDiNavigationV2", "handleRoadYaw currentBottom:" + currentBottom);
        fullScreen(2);

        if (navDialogWindowManager != null) {
            navDialogWindowManager.hideEventVoteBottomView();
        }
        ViewGroup parent = this.baseBottomWindowViewGroup;
        boolean showNewCardView = isAllowNewCardView();
        if (showNewCardView) {
            parent = baseBottomWindowViewGroupV2;
        }
        if (navView != null) {
            navView.showRoadYawWindow(parent, data, isNightMode(), naviType, this.orderId, getRouteId(), getTraceId(), orderId, showNewCardView);
        }

        if (isLandscape()) {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), getBigmodeTopMargin(), getBigmodeBottomMargin());
        }
    }

    /**
     * Goes to 3D first and, 30 ms later, to the 2D overview, updating buttons and reporting the
     * click. The posted step ends quietly if the view or adapter is gone by then.
     */
    private void zoomAllInFullNav() {
        if (navView.getMapRoadConditionsHolder() != null) {
            navView.getMapRoadConditionsHolder().onFullView();
        }
        if (isNorthMode) {
            navigation.changeNavigationViewModel(NavigationAdapter.ViewMode.FULL_3D_NORTH);
        } else {
            navigation.changeNavigationViewModel(NavigationAdapter.ViewMode.FULL_3D);
        }

        hideBigPicture(false, "zoomAllInFullNav");

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == navigation || navView == null) {
                    return;
                }
                navigation.changeNavigationViewModel(isDynamicViewMode() && isCarpool ?
                        NavigationAdapter.ViewMode.FULL_2D_PASSPOINT :
                        NavigationAdapter.ViewMode.FULL_2D);
                navView.updateZoomStatus(true, 2);
                navView.updateZoomAllView();
                navView.updateHighSpeedImmersionStatus(false);
                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onFullView();
                }
                int pageStage = getPageStage();
                NavigationOmegaReport.navFullAndBackReport("com_map_fullView_ck", orderId,
                        navDialogWindowManager.isDynamicViewShow(),
                        navDialogWindowManager.isDynamicViewShow() ? dynamicType : -1,
                        orderStage, navView.getCurScene() == -1 ? 1 : 2, pageStage, NavigationGlobalInfo.getInstance().getCurSpeed(), isOperation ? 2 : 1);
            }
        }, 30);
    }

    /**
     * State 6 marks the nav-end picture; the view switches to it with the cached data before
     * setNavEnd adjusts the margins.
     */
    private void showNavEnd(Drawable navEndBitmap, String source) {
        MR2Log.i("DiDiNavigationV2", "showNavEnd:" + navEndBitmap + ", source:" + source);
        forceCloseYawReasonView("showNavEnd");
        if (outNaviMissionListener != null) {
            outNaviMissionListener.needHideMission();
        }
        navDialogWindowManager.hideEventVoteBottomView();
        navStatusManager.changeState(6, "showNavEnd");
        if (null != navView) {

            navView.changeNormalToNavEnd(cachedNavEndData);

            BigViewProgressData data = new BigViewProgressData();
            data.progress = navigation.getTurnDistancePercent();
            data.source = source;
            navView.updateBigViewProgress(data);
        }
        setNavEnd(true, source);
    }

    /**
     * True enters the nav-end layout with the big-mode top margin and the follow camera; false
     * restores normal margins. Both tell the adapter the new map area and reset the 3D offset.
     */
    private void setNavEnd(boolean isUserAction, String source) {
        if (navView != null && navView.getMapRoadConditionsHolder() != null) {
            navView.getMapRoadConditionsHolder().setShowBigMode(isUserAction);
        }
        if (isUserAction) {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), getBigmodeTopMargin(), currentBottom);
            fullScreen(2, false, false);
        } else {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        }
        notifyBigShow(isUserAction);
        resetNavigationLineMargin3DOffset(source);
    }

    /**
     * State 3 for voice assist, 5 for voice assist inside the modify scene, 4 for the modify scene
     * alone, 0 otherwise; the adapter gets 1 or 0.
     */
    private void setIsVoiceAssistMode(boolean isVoiceAssistMode) {
        boolean isModifyScene = navStatusManager.isModifyScene();
        navStatusManager.changeState(isVoiceAssistMode ? (isModifyScene ? 5 : 3)
                : (isModifyScene ? 4 : 0), "setIsVoiceAssistMode:" + isVoiceAssistMode);

        if (navView != null && navView.getMapRoadConditionsHolder() != null) {
            navView.getMapRoadConditionsHolder().onVoiceAssistModeChange(isVoiceAssistMode);
        }

        if (isVoiceAssistMode) {
            navigation.setVoiceAssistantState(1);
        } else {
            navigation.setVoiceAssistantState(0);
        }

    }

    /**
     * Callers pass, in order, eta, eda text, jam length, dynamic type, window type, elapsed
     * display time in ms and the text params, which reach the view in the same positions. Outside
     * landscape the bottom becomes 260 dp for the new card or 249 dp for the old one, then
     * fullScreen(1) is asked for the overview.
     */
    private void showDynmicWindow(long orderId, String title, int level, int irreversibleEvent, int reminderCategory,
                                  long destinationReminderID, DynamicRouteListener.TextParam vibrateParam) {
        dismissQuickSupplementDialog();

        boolean bWayPoints = (null != navigation) && (!CollectionUtils.isEmpty(navigation.getWayPoints()));
        ViewGroup parent = baseBottomWindowViewGroup;
        boolean showNewCardView = isAllowNewCardView();
        if (showNewCardView) {
            parent = baseBottomWindowViewGroupV2;
        }
        if (navView == null) {
            return;
        }
        navView.showDynamicView(parent, orderId, title, level, irreversibleEvent, isNightMode(), reminderCategory,
                isSendOffStatus, isCarpoolTrip, naviType == 0, destinationReminderID, vibrateParam, bWayPoints, showNewCardView);
        if (curNavViewType != 3) {
            if (showNewCardView) {
                currentBottom = UtilsFunction.dip(context, 260);
            } else {
                currentBottom = UtilsFunction.dip(context, 249);
            }
            MR2Log.i("DiDiNavigationV2", "showDynmicWindow: currentBottom = " + currentBottom);
        }
        fullScreen(1);
        navView.updateShowDynamicView();
    }

    /**
     * Fast-road card. View type 2 sets a 179 dp bottom before the overview is requested; the last
     * long is the elapsed display time.
     */
    private void showFastRoadView(long refreshTime, String title, String desc, int timeOverLine, long followTime) {
        if (navView == null) {
            return;
        }
        navView.showFastRoadView(baseBottomWindowViewGroup, isNightMode(), refreshTime, title, desc, timeOverLine, orderId, followTime);
        if (curNavViewType == 2) {
            currentBottom = UtilsFunction.dip(context, 179);
        }
        fullScreen(1);
        navView.updateShowDynamicView();
    }

    /**
     * Replaces any running countdown. Only onFinish acts, returning the map to the follow view if
     * still in full navigation.
     */
    private void timerCountDown(long endDuration) {
        if (null != timerCountDown) {
            timerCountDown.cancel();
        }
        timerCountDown = null;
        timerCountDown = new CountDownTimer(endDuration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (navigation != null && isInFullNav()) {
                    fullScreen(2);
                }
            }
        }.start();
    }

    /**
     * Refills the road-conditions holder from the stored shape, traffic result, event list and car
     * percent; only in full navigation with a view.
     */
    private void openTrafficHolder(String source) {
        if (isInFullNav() && navView != null) {
            MapRoadConditionsHolder roadConditionsHolder = navView.getMapRoadConditionsHolder();
            if (roadConditionsHolder != null) {
                if (pointListForTraffic != null) {
                    roadConditionsHolder.selectRoute(getRouteId(), pointListForTraffic);
                }
                if (trafficResult != null) {
                    roadConditionsHolder.trafficGetFinish(trafficResult);
                }
                roadConditionsHolder.onTrafficEventListChanged(trafficIconList, "openTrafficHolder-" + source);
                navView.onCarPositionChange(0, 0, trafficCarPercent);
            }
        }
    }

    /**
     * The landscape big-info view uses its own bounds. Otherwise the bottom edge rises to
     * currentBottom when a dynamic or multi-route card is higher; edge 300 with currentBottom 700
     * gives 700. The lane height is added to the top while lanes show.
     */
    private void resetFullScreenViewBounds() {
        if (isLandscapeInBigInfoView()) {
            navigation.setFullScreenViewBounds(fullScreenviewBoundsInBigInfo, fullScreenEdgeLeftInBigInfo,
                    fullScreenEdgeTopInBigInfo + (isLaneShowing ? fullScreenLaneHeight : 0),
                    fullScreenEdgeRightInBigInfo, fullScreenEdgeBottomInBigInfo);
        } else {
            // a bottom card that reaches higher than the default edge pushes the bounds up
            int bottom = fullScreenEdgeBottom;
            if ((navDialogWindowManager.isDynamicViewShow() || navDialogWindowManager.isMultiRouteShow())
                    && currentBottom > fullScreenEdgeBottom) {
                bottom = currentBottom;
            }
            navigation.setFullScreenViewBounds(fullScreenviewBounds, fullScreenEdgeLeft,
                    fullScreenEdgeTop + (isLaneShowing ? fullScreenLaneHeight : 0), fullScreenEdgeRight, bottom);
        }
    }

    /**
     * Repaints the GPS state and hides any lane view in the current view.
     */
    private void resetNavFullView() {
        if (navView == null) {
            return;
        }
        navView.updateGpsSignalView(isGpsWeak);
        navView.updateGpsStatus(gpsType);
        navView.updateLaneView(false, null);
        navView.onLaneLinePicture(1, null, orderId);
    }

    /**
     * Landscape uses the lane offset or 0. Portrait outside big and nav-end layouts uses the lane
     * or no-lane offset; inside them, 40 or 20 depending on useNavFullViewV2.
     */
    private void resetNavigationLineMargin3DOffset(String source) {
        int top;
        if (isLandscape()) {
            top = isLaneShowing ? NAVIGATION_LINE_MARGIN_3DOFFSET : 0;
        } else if (!navStatusManager.isBigMode() && !navStatusManager.isNavEnd()) {
            top = isLaneShowing ? NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait : NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait_NO_LANE;
        } else if (useNavFullViewV2) {
            top = 40;
        } else {
            top = 20;
        }
        MR2Log.i("DiDiNavigationV2", "reset3DOffset v2, s:" + source + ", top:" + top + ", isLandscape:" + isLandscape()
                + ", isLaneShowing:" + isLaneShowing + ", isBigMode:" + navStatusManager.isBigMode()
                + ", isNavEnd:" + navStatusManager.isNavEnd());
        navigation.setNavigationLineMargin3DOffset(0, 0, top, 0);
    }

    /**
     * Portrait full navigation only. With the strip shown the top margin is the default plus its
     * height, so default 200 and height 60 give 260; hiding returns to 200. The overview is
     * refreshed only when its top edge changed.
     */
    private void resetTopLineMarginWhenNextDirectionChanged(boolean isShow) {
        boolean inFullNav = isInFullNav();
        boolean landscape = isLandscape();
        String logPrefix = "resetTopLineMarginWhenNextDirectionChanged, isShow:" + isShow + ", isInFullNav:" + inFullNav
                + ", isLandscape:" + landscape + ", isFullAllMode:" + isFullAllMode;
        if (!inFullNav || landscape) {
            MR2Log.i("DiDiNavigationV2", logPrefix + ", return");
            return;
        }
        int detalHeight = navView != null ? navView.getDetalHeightWithNextDirection() : 0;
        int edgeTop;
        if (isShow) {
            topLineMargin = defaultTopLineMargin + detalHeight;
            edgeTop = defaultFullScreenEdgeTop + detalHeight;
        } else {
            topLineMargin = defaultTopLineMargin;
            edgeTop = defaultFullScreenEdgeTop;
        }
        boolean edgeChanged = fullScreenEdgeTop != edgeTop;
        fullScreenEdgeTop = edgeTop;
        setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        if (isFullAllMode && edgeChanged) {
            fullScreen(1);
        }
        MR2Log.i("DiDiNavigationV2", logPrefix + ", do, topLineMargin:" + topLineMargin + ", fullScreenEdgeTop:"
                + fullScreenEdgeTop + ", detalHeight:" + detalHeight + ", Changed:" + edgeChanged);
    }

    /**
     * Any open yaw-reason view is closed first. A new one needs both managers, the MapNavApollo
     * switch, no overview and non-empty extra data; JSON that does not parse is only logged.
     */
    private void showYawReasonView(DriverYawReason reason) {
        forceCloseYawReasonView("showYawReasonView");
        if (navView != null && !navView.canShowNaviPopTips()) {
            return;
        }
        if (reason == null) {
            MR2Log.i("DiDiNavigationV2", "showYawReasonView, driverYawReason is null");
            return;
        }
        String toastText = reason.getToastText();
        String extraData = reason.getExtraData();
        MR2Log.i("DiDiNavigationV2", "showYawReasonView, toastText = " + toastText + ", extraData = " + extraData);
        MR2Log.i("DiDiNavigationV2", "showYawReasonView, navDialogWindowManager allow = "
                + navDialogWindowManager.allowShowYawReasonWindow() + ", navStatusManager allow = "
                + navStatusManager.allowShowYawReasonWindow() + ", Apollo = " + MapNavApollo.getYawReasonWindowEnable()
                + ", isFullAllMode = " + isFullAllMode);
        if (navDialogWindowManager.allowShowYawReasonWindow() && navStatusManager.allowShowYawReasonWindow()
                && MapNavApollo.getYawReasonWindowEnable() && !isFullAllMode && !TextUtils.isEmpty(extraData)) {
            try {
                // the extra data carries the yawed link and the reason type as JSON
                JSONObject extraJson = new JSONObject(extraData);
                link = extraJson.getLong("LinkId");
                type = extraJson.getInt("YawReasonType");
                ViewGroup parent = baseBottomWindowViewGroup;
                boolean showNewCardView = isAllowNewCardView();
                if (showNewCardView) {
                    parent = baseBottomWindowViewGroupV2;
                }
                if (navView != null) {
                    navView.showYawReasonView(parent, isNightMode(), type, orderId, getRouteId(), link, extraData,
                            toastText, showNewCardView);
                }
            } catch (JSONException e) {
                MR2Log.i("DiDiNavigationV2", "mapCustomConfig exception:" + e);
            }
        }
    }


    /**
     * Checks media voice when coming from light navigation, then sets the mode. FULL_2D sets the
     * overview buttons; 3D modes clear isOperation and reset the road-conditions holder.
     */
    @Override
    public void changeToFullNav(NavigationAdapter.ViewMode viewMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: changeToFullNav (" + viewMode + ")");

        if (navigation == null || navView == null) {
            return;
        }
        if (!isInFullNav()) {
            navView.checkMediaVoice(orderId, isNavVoiceOpen);
        }
        setNavigationModel(viewMode);
        navView.showNavNormalCardView(navStatus);
        navView.updateReportStatus(true);
        navView.updateNavContinueBtnStatus(false);
        switch (navMode) {
            case FULL_2D:
                navView.updateZoomStatus(true, 2);
                navView.updateQuickSettingStatus(false);
                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onFullView();
                }
                break;
            case FULL_3D:
            case FULL_3D_NORTH:
                isOperation = false;
                navView.updateZoomStatus(true, 1);
                navView.updateQuickSettingStatus(true);
                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onResetState();
                }
                break;
            case LIGHT: // nothing to do
            default:
                break;
        }
    }

    /**
     * The cached enlargement is dropped even when there is no view or adapter.
     */
    @Override
    public void changeToLightNav() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: changeToLightNav ()");
        this.cachedBigViewData = null;
        if (navigation == null || navView == null) {
            return;
        }
        setNavigationModel(NavigationAdapter.ViewMode.LIGHT);
        navView.showNavNormalCardView(navStatus);
    }

    @Override
    public boolean checkMultiRouteReady() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: checkMultiRouteReady ()");
        boolean result = false;
        int currentRoutesSize = 0;
        if (currentRoutes != null) {
            currentRoutesSize = currentRoutes.size();
        }
        boolean isFullview = MapNavApollo.getMultiRouteEnable();
        MR2Log.i("DiDiNavigationV2", "checkMultiRouteReady mode=" + navMode + ", currentRoutes size="
                + currentRoutesSize + ",allow=" + isFullview + ",isSendOffStatus=" + isSendOffStatus);

        // Ready only with the MapNavApollo multi-route switch on, send-off status set and at least
        // two routes.
        if (isFullview && isSendOffStatus) {
            result = (currentRoutesSize > 1) ? true : false;
        }

        return result;
    }

    /**
     * Shows the cached enlargement when returning to the follow view; returning true tells
     * fullScreen to stop there.
     */
    @Override
    @MainThread2
    public boolean checkNeedShowCrossingEnlargementOnBack(String source) {
        String logPrefix = "checkIfShowCrossCEOnBack, source:" + source + ",";
        if (cachedBigViewData == null) {
            MR2Log.e("DiDiNavigationV2", logPrefix + "Drawable == null return");
            return false;
        }
        if (navStatusManager.isBigMode()) {
            MR2Log.e("DiDiNavigationV2", logPrefix + "isBigMode return");
            return false;
        }
        if (!isNeedEffectCrossingEnlargement(source)) {
            return false;
        }
        if (outNaviMissionListener != null) {
            outNaviMissionListener.needHideMission();
        }
        navDialogWindowManager.hideEventVoteBottomView();
        MR2Log.i("DiDiNavigationV2", logPrefix + "true, show");
        showBigView("cachedBigViewData", cachedBigViewData, cachedBigViewData.getBigViewType());
        return true;
    }

    @Override
    @MainThread2
    public boolean checkNeedShowNavEndOnBack(String source) {
        String logPrefix = "checkNeedShowNavEndOnBack, source:" + source + ", ";
        if (cachedNavEndData == null) {
            MR2Log.e("DiDiNavigationV2", logPrefix + "Drawable == null return");
            return false;
        }
        if (navStatusManager.isNavEnd()) {
            MR2Log.e("DiDiNavigationV2", logPrefix + "isNavEnd return");
            return false;
        }
        if (!isNeedEffectNavEnd(source)) {
            MR2Log.e("DiDiNavigationV2", logPrefix + "!isNeedEffectNavEnd return");
            return false;
        }
        if (outNaviMissionListener != null) {
            outNaviMissionListener.needHideMission();
        }
        navDialogWindowManager.hideEventVoteBottomView();
        showNavEnd(cachedNavEndData.getDrawable(), "checkNeedShowNavEndOnBack");
        return true;
    }

    @Override
    public void clearTrafficCauseInfo() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: clearTrafficCauseInfo ()");
        trafficCauseInfo = null;
        if (navView != null) {
            navView.onDisplayTrafficCause(null);
        }
    }

    /**
     * Dismissed by click and reported with reason "init" in any mode.
     */
    @Override
    public void clickIllegalParkingView() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: clickIllegalParkingView ()");
        isIllegalParkingMode = false;

        if (navView != null) {
            navView.hideIllegalParkingView();
        }
        // report
        NavigationOmegaReport.hideIllegalTtsReport(orderId, getLinkId(), orderStage, illegalParkingTitle, "init");
        illegalParkingTitle = "";
    }

    /**
     * exceptScan is passed as the clear-cache flag to both picture hides, and a dynamic card is
     * cancelled with position "other".
     */
    @Override
    public void forceCloseAllWindows(boolean exceptScan) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: forceCloseAllWindows (" + exceptScan + ")");
        if (navigation == null || navView == null) {
            return;
        }
        if (navDialogWindowManager.isDynamicViewShow()) {
            cancelDynamicRoute("other");
        }
        hideRoadYawWindow();
        forceCloseYawReasonView("forceCloseAllWindows");
        if (navStatusManager.isBigMode()) {
            hideBigPicture(exceptScan, "forceCloseAllWindows");
        }
        if (navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(exceptScan, "forceCloseAllWindows");
        }
    }

    @Override
    public boolean changeBetterRoute() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: changeBetterRoute ()");
        if (navigation != null) {
            return navigation.changeBetterRoute();
        }
        return false;
    }

    /**
     * 修改目的地
     */
    @Override
    public void changeDestination(NaviPoi naviEndPoi, NaviApi.SearchRouteCallback callBack) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: changeDestination (" + naviEndPoi + "," + callBack + ")");
        if (navigation != null) {
            navigation.changeDestination(naviEndPoi, callBack);
        }
    }

    @Override
    public void doPassPointChangedRequest(List<NavigationNodeDescriptor> passPointList) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: doPassPointChangedRequest (" + passPointList + ")");
        if (navigation != null) {
            navigation.doPassPointChangedRequest(passPointList);
        }
    }

    @Override
    public void audioPermissionForbiden(boolean openSuccess) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: audioPermissionForbiden (" + openSuccess + ")");
        if (navView != null) {
            navView.audioPermissionForbiden(openSuccess);
        }
    }

    /**
     * Rebuilds the full-navigation view after a rotation. Cached guidance is replayed through
     * navigationCallback and the overview or operation state is restored. Then an open dynamic or
     * road-yaw card is re-shown with its elapsed time, or the modify scene is re-entered.
     */
    @Override
    public void exchangePortrailAndLandscape() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: exchangePortrailAndLandscape ()");
        if (navigation == null || navView == null) {
            return;
        }

        if (!isInFullNav()) {
            return;
        }

        if (navMode == NavigationAdapter.ViewMode.FULL_2D) {
            isFullAllMode = true;
        }

        openTrafficHolder("exchangePortrailAndLandscape");

        if (!isVoiceAssistMode()) {
            navView.showNavNormalCardView(navStatus);
        }

        navView.updateGpsSignalView(isGpsWeak);
        navView.updateReportStatus(true);
        navView.updateQuickSettingStatus(true);
        navView.updateGpsStatus(gpsType);
        // Resetting the change sentinels lets every replayed value reach the new view.
        clearData(false);

        if (navigationCallback != null) {
            if (cachedNavigationData.isHighWayEntry()) {
                navigationCallback.onPlayText(cachedNavigationData.getHighWayString(), cachedNavigationData.getHighwayOutRoadName());
            } else {
                navigationCallback.onShowText(cachedNavigationData.getHighWayString(), cachedNavigationData.getHighwayOutRoadName());
            }
            if (cachedNavigationData.getTurnDirectionIndex() >= 0) {
                navigationCallback.onTurnDirection(cachedNavigationData.getTurnDirectionIndex(),
                        cachedNavigationData.getTurnDirectionIndexs());
            }
            navigationCallback.onItemEvent(cachedNavigationData.getNextDirectionIndex(), cachedNavigationData.getNextDirectionRoadname());
            navigationCallback.onNavSpeedInfo(cachedNavigationData.getNavSpeedInfo());
            navigationCallback.onCountChanged(cachedNavigationData.getDistanceToNextEvent());
            navigationCallback.onIndexChanged(cachedNavigationData.getDistanceTotalLeft());
            navigationCallback.onUrlReceived(cachedNavigationData.getNextRoadName());
            navigationCallback.onModeChanged(cachedNavigationData.getLightLeftCnt());
            navigationCallback.onLaneString(cachedNavigationData.getLaneString(), cachedNavigationData.getLaneInfo());
            navigationCallback.onLaneState(cachedNavigationData.getLaneState(), cachedNavigationData.getLaneInfo());
            navigationCallback.onParallelRoadInfo(cachedNavigationData.getParallelRoadInfo());
            navigationCallback.onShowHighwayFacility(cachedNavigationData.getHighwayFacilityList());
        }

        // Outside the overview the operation state is replayed. When not operating, the cached
        // crossing enlargement is tried first and the nav-end picture only if that fails.
        if (isFullAllMode) {
            fullScreen(1);
        } else {
            navigationCallback.onOperationStatus(isOperation);

            if (isOperation) {
                // 横屏且操作
                if (isLandscape()) {
                    navView.updateZoomStatus(true, 1);
                }
            } else {
                String checkBigPictureShowCause = "exchangeTo:" + (isLandscape() ? "landscape" : "portrail");
                // 如果展示路口放大图，则直接返回，否则检查终点大图
                if (!checkNeedShowCrossingEnlargementOnBack(checkBigPictureShowCause)) {
                    checkNeedShowNavEndOnBack(checkBigPictureShowCause);
                }
            }
        }

        if (isOperation && isLandscape()) {
            // 横屏且操作
            navView.onOperationStatus(true, isNeedEffectOnParallelRoad());
        }

        //横竖屏切换需要处理
        if (navDialogWindowManager.isDynamicViewShow()) {
            // Elapsed time is truncated to whole seconds and capped at 12 000 ms; a card shown 7
            // 450 ms ago gives 7 000.
            long allreadyCountTime = ((System.currentTimeMillis() - dynamicViewShowTime) / 1000) * 1000;
            String logPrefix = "exchangePLS,isDynamicViewShow,allreadyCountTime:" + allreadyCountTime + ",";
            if (allreadyCountTime > 12000L) {
                allreadyCountTime = 12000L;
            }
            if (cachedNavigationData.getDynmicWindowData() != null) {
                logPrefix += "showDynmicWindow";
                if (null != navView) {
                    if (navView.canShowNaviPopTips()) {
                        showDynmicWindow(cachedNavigationData.getDynmicWindowData().time,
                                cachedNavigationData.getDynmicWindowData().edaDiff,
                                cachedNavigationData.getDynmicWindowData().diffJamLen,
                                cachedNavigationData.getDynmicWindowData().type,
                                cachedNavigationData.getDynmicWindowData().windowType,
                                allreadyCountTime,
                                cachedNavigationData.getDynmicWindowData().textParam);
                    }
                }
            } else if (cachedNavigationData.getFastRoadData() != null) {
                logPrefix += "showFastRoadView";
                //极速出行气泡
                showFastRoadView(cachedNavigationData.getFastRoadData().eta,
                        cachedNavigationData.getFastRoadData().tollMoney,
                        cachedNavigationData.getFastRoadData().chooseNewMsg,
                        cachedNavigationData.getFastRoadData().information_type,
                        allreadyCountTime);
            } else {
                logPrefix += "null";
                navDialogWindowManager.setInnerWindowDismiss(1);
            }
            MR2Log.i("DiDiNavigationV2", logPrefix);
        } else if (navDialogWindowManager.isRoadYawViewShow()) {
            long allreadyCountTime = ((System.currentTimeMillis() - roadyawShowTime) / 1000) * 1000;
            String logPrefix = "exchangePLS,isRoadYawViewShow,allreadyCountTime:" + allreadyCountTime + ",";
            // The road-yaw window comes back only after at least one whole second; sooner, or with
            // no data, window slot 2 is released.
            if (cachedNavigationData.getRoadYawData() != null && allreadyCountTime > 0L) {
                logPrefix += "show";
                showRoadYawWindow(cachedNavigationData.getRoadYawData(), allreadyCountTime);
            } else {
                logPrefix += "null";
                navDialogWindowManager.setInnerWindowDismiss(2);
            }
            MR2Log.i("DiDiNavigationV2", logPrefix);
        } else if (isInModifyScene()) {
            innerEnterModifyDest();
        }
        // 横竖屏切换，需要重置推线线偏移值
        resetNavigationLineMargin3DOffset("exchangePortrailAndLandscape");
    }

    /**
     * Resets the change sentinels and log buffers and closes big and nav-end pictures.
     * openBigPicture also clears the cached enlargement and is passed to both hides as their
     * clear-cache flag.
     */
    public void clearData(boolean openBigPicture) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: clearData (" + openBigPicture + ")");
        if (openBigPicture) {
            cachedBigViewData = null;
        }

        lastNavSpeedInfo = null;
        lastFinalTime = -101;
        lastFinalDist = "-102";
        lastNextDistance = "-103";

        if (gpsSpeedBuilder != null && gpsSpeedBuilder.length() > 0) {
            MR2Log.i("DiDiNavigationV2", "onShowSpeedIcon speed:" + gpsSpeedBuilder.toString());
            gpsSpeedBuilder.delete(0, gpsSpeedBuilder.length());
        }

        if (nextDistanceStr != null && nextDistanceStr.length() > 0) {
            MR2Log.i("DiDiNavigationV2", "onSetDistanceToNextEvent distance " + nextDistanceStr.toString());
            nextDistanceStr.delete(0, nextDistanceStr.length());
        }

        if (navStatusManager.isBigMode()) {
            hideBigPicture(openBigPicture, "clearData");
        }

        if (navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(openBigPicture, "clearData");
        }
    }

    /**
     * Accepts the offered route and reports the click with its time on screen, then returns full
     * navigation to the follow view. Carpool also reports both routes and clears them.
     */
    @Override
    public void chooseDynamicRoute(String clickPosition) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: chooseDynamicRoute (" + clickPosition + ")");
        if (navigation == null) {
            return;
        }
        navigation.chooseDynamicRoute(true);
        NavigationOmegaReport.navCardClickReport("6_2");
        DidiNaviOmegaReport.clickFastRoadView((isInFullNav() ? "navi" : "light"), clickPosition,
                getTripId(), cardType, (System.currentTimeMillis() - dynamicViewShowTime) / 1000, (isFastNavi ? "fast" : "normal"),
                orderId, isMapVisibility, this.textParam == null ? "" : this.textParam.avoidEventId,
                getEventType(this.textParam == null ? "" : this.textParam.avoidEventId), DynamicRouteUtils.getTripTypeFromTextParams(this.textParam), avoidJamType);
        if (isCarpool) {
            DidiNaviOmegaReport.clickDynamicRouteView(orderId, 1, mainRoute, recRoute);
            mainRoute = null;
            recRoute = null;
        }

        if (isInFullNav()) {
            fullScreen(2);
        }
    }

    /**
     * Mirror of chooseDynamicRoute that rejects the offer.
     */
    @Override
    public void cancelDynamicRoute(String clickPosition) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: cancelDynamicRoute (" + clickPosition + ")");

        if (navigation == null) {
            return;
        }
        navigation.chooseDynamicRoute(false);
        NavigationOmegaReport.navCardClickReport("6_3");
        DidiNaviOmegaReport.clickFastRoadView((isInFullNav() ? "navi" : "light"), clickPosition,
                getTripId(), cardType, (System.currentTimeMillis() - dynamicViewShowTime) / 1000, (isFastNavi ? "fast" : "normal"),
                orderId, isMapVisibility, this.textParam == null ? "" : this.textParam.avoidEventId,
                getEventType(this.textParam == null ? "" : this.textParam.avoidEventId), DynamicRouteUtils.getTripTypeFromTextParams(this.textParam), avoidJamType);

        if (isCarpool) {
            DidiNaviOmegaReport.clickDynamicRouteView(orderId, 0, mainRoute, recRoute);
            mainRoute = null;
            recRoute = null;
        }

        if (isInFullNav()) {
            fullScreen(2);
        }
    }

    /**
     * Both managers must agree.
     */
    @Override
    public boolean allowShowEventReportWindow(boolean allow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: allowShowEventReportWindow (" + allow + ")");
        return navDialogWindowManager.allowShowEventReportWindow(allow) && navStatusManager.allowShowEventReportWindow(allow);
    }

    @Override
    public void forcePassNext() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: forcePassNext ()");
        if (navigation == null) {
            return;
        }
        navigation.forcePassNext();
    }

    /**
     * Public entry: margins are reset to the current line margins before switching.
     */
    @Override
    public void fullScreen(int viewType) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: fullScreen (" + viewType + ")");
        fullScreen(viewType, true, false);
    }

    @Override
    public void audioPermissionForbiddenInCallState(boolean isOn) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: audioPermissionForbiddenInCallState (" + isOn + ")");
        if (navView != null) {
            navView.audioPermissionForbiddenInCallState(isOn);
        }
    }


    @Override
    @Nullable
    public DiDiNavigationContract.INavigationView getView() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getView ()");
        return navView;
    }

    /**
     * Also records edgeTop as defaultFullScreenEdgeTop, the base for the next-direction
     * adjustment.
     */
    @Override
    public void initFullScreenViewBounds(List<DidiMap.ViewBounds> viewBounds, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom, int laneHeight) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: initFullScreenViewBounds (" + viewBounds + "," + edgeLeft+ "," + edgeTop+ "," + edgeRight+ "," + edgeBottom+ "," + laneHeight + ")");
        fullScreenviewBounds = viewBounds;
        fullScreenEdgeLeft = edgeLeft;
        fullScreenEdgeTop = edgeTop;
        fullScreenEdgeRight = edgeRight;
        fullScreenEdgeBottom = edgeBottom;
        fullScreenLaneHeight = laneHeight;
        defaultFullScreenEdgeTop = edgeTop;
    }

    @Override
    public void initFullScreenViewBoundsInBigInfo(List<DidiMap.ViewBounds> viewBounds, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom, int laneHeight) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: initFullScreenViewBoundsInBigInfo (" + viewBounds + "," + edgeLeft+ "," + edgeTop+ "," + edgeRight+ "," + edgeBottom+ "," + laneHeight + ")");
        fullScreenviewBoundsInBigInfo = viewBounds;
        fullScreenEdgeLeftInBigInfo = edgeLeft;
        fullScreenEdgeTopInBigInfo = edgeTop;
        fullScreenEdgeRightInBigInfo = edgeRight;
        fullScreenEdgeBottomInBigInfo = edgeBottom;
        fullScreenLaneHeightInBigInfo = laneHeight;
    }

    public CachedNavigationData getCachedNavigationData() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getCachedNavigationData ()");
        return cachedNavigationData;
    }

    @Override
    public String getCurRoadName() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getCurRoadName ()");
        return currentRoadName;
    }

    @Override
    public boolean isOperation() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isOperation ()");
        return isOperation;
    }

    /**
     * Bypasses the block on zoom-back in view type 2 while a dynamic card is open.
     */
    @Override
    public void fullScreenByAssistant(int event) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: fullScreenByAssistant (" + event + ")");
        fullScreen(event, true, true);
    }

    @Override
    public boolean isInCarpoolTrip() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isInCarpoolTrip ()");
        return isCarpoolTrip;
    }

    @Override
    public int getRemainTime(int idx) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getRemainTime (" + idx + ")");
        return navigation != null ? navigation.getRemainTime(idx) : 0;
    }

    @Override
    public int getRemainDistance(int idx) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getRemainDistance (" + idx + ")");
        return navigation != null ? navigation.getRemainDistance(idx) : 0;
    }

    @Override
    public int getMainSideParallelRoad() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getMainSideParallelRoad ()");
        return mainSideParallelRoad;
    }

    @Override
    public int getBridgeParallelRoad() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getBridgeParallelRoad ()");
        return bridgeParallelRoad;
    }

    @Override
    public boolean getIsFullAllMode() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getIsFullAllMode ()");
        return isFullAllMode;
    }

    @Override
    public int getOrderStage() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getOrderStage ()");
        return orderStage;
    }

    @Override
    public NaviApi.TrafficInfo getTrafficInfo() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getTrafficInfo ()");
        return navigation != null ? navigation.getTrafficInfo() : null;
    }

    @Override
    public List<Long> getOptionalNavRouteIds() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getOptionalNavRouteIds ()");
        return navigation != null ? navigation.getOptionalNavRouteIds() : null;
    }

    @Override
    public MultiRouteEtaEdaInfo getMultiRouteEtaEdaInfo(String routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getMultiRouteEtaEdaInfo (" + routeId + ")");
        return navigation != null ? navigation.getMultiRouteEtaEdaInfo(routeId) : null;
    }

    @Override
    public void highLightAvoidJamMapLine(long routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: highLightAvoidJamMapLine (" + routeId + ")");
        if (navigation == null) {
            return;
        }
        navigation.highLightAvoidJamMapLine(routeId);
    }

    @Override
    public void hideDynamicRouteScene() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: hideDynamicRouteScene ()");
        if (navigation == null) {
            return;
        }
        navigation.hideAvoidJamSelectRouteScene();
    }

    @Override
    public void isUseSdkDefaultEda(boolean isUse) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isUseSdkDefaultEda (" + isUse + ")");
        this.isUseSdkDefaultEda = isUse;
    }

    @Override
    public boolean isAllowVoiceAssist() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: isAllowVoiceAssist ()");
        return navDialogWindowManager.isAllowVoiceAssist();
    }

    @Override
    public String getETAText() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getETAText ()");
        return navView != null ? navView.getETAText() : "";
    }

    @Override
    public String getFormatETAText() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getFormatETAText ()");
        return navView != null ? navView.getFormatETAText() : "";
    }

    @Override
    public String getEDAText() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getEDAText ()");
        return navView != null ? navView.getEDAText() : "";
    }

    @Override
    public void jumpToPay(String from) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: jumpToPay (" + from + ")");

        hideRoadYawWindow();
        forceCloseYawReasonView("jumpToPay");
        UtilsFunction.openPayActivity(context);
        NavigationOmegaReport.openDiDiPayReport(context, orderId, from);
    }

    @Override
    @Nullable
    public LatLng getCurrentSimulateLatLng() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getCurrentSimulateLatLng ()");
        return navigation != null ? navigation.getCurrentSimulateLatLng() : null;
    }

    @Override
    public int getNaviType() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNaviType ()");
        return naviType;
    }

    @Override
    public String getNavigationInfo() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNavigationInfo ()");
        return navigation == null ? "" : navigation.getNaviContext();
    }

    @Override
    public boolean getNavigationRequestLoadingStatus() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNavigationRequestLoadingStatus ()");
        return isNavigationRequestLoading;
    }

    @Override
    public String getNextBroadcast() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getNextBroadcast ()");
        return navigation.getNextVoiceContent();
    }

    @Override
    public String getOrderId() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getOrderId ()");
        return orderId;
    }

    @Override
    @MainThread
    public float getDrivedDistance() {
        return navigation == null ? 0 : navigation.getDrivedDistance();
    }

    /**
     * Event bus subscriber that passes the event type to testShowDialog; any exception is logged.
     */
    @Subscribe
    public void navMockEvent(MockNavEvent event) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: navMockEvent (" + event + ")");
        try {
            testShowDialog(event.type);
        } catch (Exception e) {
            MR2Log.e("DiDiNavigationV2", "navMockEvent event=" + e);
        }
    }

    /**
     * Any mode other than LIGHT counts as full navigation, the 2D overview included.
     */
    @Override
    @MainThread
    public boolean isInFullNav() {
        return navMode != NavigationAdapter.ViewMode.LIGHT;
    }

    @Override
    @MainThread
    public boolean isInModifyScene() {
        return navStatusManager.isModifyScene();
    }

    /**
     * Restores the bottom padding and releases window slot 5 only when the card is open.
     */
    @Override
    @MainThread
    public void hideMultiRouteCard(String from, boolean hasToast) {
        MR2Log.i("DiDiNavigationV2", "hideMultiRouteCard " + "source=" + from + ", show=" + navDialogWindowManager.isMultiRouteShow());
        if (navDialogWindowManager.isMultiRouteShow()) {
            currentBottom = defaultBottom;
            if (navView != null) {
                navView.hideMultiRouteCard();
            }
            if (hasToast) {
                ToastHelper.showSighToast(context, context.getString(R.string.nav_overview_multi_rotue_card_off_route_toast));
            }
            navDialogWindowManager.setInnerWindowDismiss(5);
        }
    }

    @Override
    public void hideDynamicView() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: hideDynamicView ()");
        if (navView != null) {
            navView.hideDynamicView();
        }
    }

    @Override
    @MainThread
    public TrafficCauseInfo getTrafficCauseInfo() {
        if (trafficCauseInfo == null) {
            MR2Log.i("DiDiNavigationV2", "getTrafficCauseInfo trafficCauseInfo is null ");
        } else {
            MR2Log.i("DiDiNavigationV2", "getTrafficCauseInfo trafficCauseInfo=" + trafficCauseInfo
                    + " isShow=" + trafficCauseInfo.isShow()
                    + " id=" + trafficCauseInfo.getMessageId()
                    + " json=" + trafficCauseInfo.getJsonStr());
        }

        return trafficCauseInfo;
    }


    @Override
    public RemainTrafficInfo getRemainTrafficInfo(long routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getRemainTrafficInfo (" + routeId + ")");
        return navigation != null ? navigation.getRemainTrafficInfo(routeId) : null;
    }

    @Override
    public String getFirstVoiceContent() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getFirstVoiceContent ()");
        return navigation.getFirstVoiceContent();
    }

    @Override
    public int getDistanceToNextEvent() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: getDistanceToNextEvent ()");
        return cachedNavigationData == null ? -1 : cachedNavigationData.getDistanceToNextEvent();
    }

    @Override
    public void initFastNavi(boolean isFastNavi) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: initFastNavi (" + isFastNavi + ")");
        this.isFastNavi = isFastNavi;
    }

    @Override
    @MainThread
    public boolean isInFastNavi() {
        return isFastNavi;
    }

    @Override
    @MainThread
    public boolean isMandatoryLocalNav() {
        return navigation == null ? false : navigation.isMandatoryLocalNav();
    }

    @Override
    @MainThread
    public LatLng getMatchedPoint() {
        if (navigation != null) {
            return navigation.getMatchedPoint();
        }

        return null;
    }

    @MainThread
    @Override
    public boolean isNightMode() {
        if (navigation == null) {
            return false;
        }

        return navigation.isNight();
    }

    @MainThread
    @Override
    public boolean isNewTravelV9() {
        return this.mIsMapRouterViewV9;
    }

    @MainThread
    @Override
    public String getCurrentRouteId() {
        return getRouteId();
    }

    @Override
    @MainThread
    public boolean isLandscape() {
        return curNavViewType == 3;
    }

    /**
     * True only in landscape and when the view reports its big-info layout.
     */
    @MainThread
    public boolean isLandscapeInBigInfoView() {
        boolean result = false;
        if (curNavViewType == 3) {
            DiDiNavigationContract.INavigationView navigationView = this.navView;
            if (navigationView != null) {
                result = navigationView.isLandscapeInBigInfoView();
            }
        }
        return result;
    }

    @Override
    @MainThread
    public NavigationAdapter.ViewMode getCurNavMode() {
        return navMode;
    }

    @Override
    @MainThread
    public int getCurNavViewType() {
        return curNavViewType;
    }

    @Override
    @MainThread
    public boolean isBigMode() {
        return navStatusManager.isBigMode();
    }

    @Override
    @MainThread
    public boolean isNavEnd() {
        return navStatusManager.isNavEnd();
    }

    @Override
    @MainThread
    public boolean isVoiceAssistMode() {
        return navStatusManager.isVoiceAssistMode();
    }

    @MainThread
    @Override
    public String getTripId() {
        return mTripId;
    }

    @MainThread
    @Override
    public String getLinkId() {
        return navigation != null ? navigation.getLinkId() : "";
    }

    /**
     * New cards need the V9 flag and a V2 parent.
     */
    @MainThread
    @Override
    public boolean isAllowNewCardView() {
        return isNewTravelV9() && baseBottomWindowViewGroupV2 != null;
    }

    @MainThread
    @Override
    public boolean isDynamicViewMode() {
        return navDialogWindowManager.isDynamicViewShow();
    }

    /**
     * Progress is reset even outside nav end; the state and layout change only while nav end is
     * active.
     */
    @MainThread
    @Override
    public void hideNavEndBigPicture(boolean hasNormal, String from) {
        MR2Log.i("DiDiNavigationV2", "hideNavEndBigPicture, isClearCache:" + hasNormal + ", source:" + from);
        if (hasNormal) {
            cachedNavEndData = null;
        }
        BigViewProgressData progressData = new BigViewProgressData();
        progressData.progress = 0;
        progressData.source = "hideNavEndBigPicture";
        if (this.navView != null) {
            this.navView.updateBigViewProgress(progressData);
        }
        if (this.navStatusManager.isNavEnd()) {
            this.navStatusManager.changeState(0, "hideNavEndBigPicture-" + from);
            if (this.navView != null) {
                this.navView.changeNavEndToNormal();
            }
            setNavEnd(false, "hideNavEndBigPicture-" + from);
        }
    }

    /**
     * The type is read before clearing so setBigMode can hide the matching vector map; without a
     * view the state does not change.
     */
    @MainThread
    @Override
    public void hideBigPicture(boolean hasNormal, String from){
        MR2Log.i("DiDiNavigationV2", "hideBigPicture, isClearCache:" + hasNormal + ", source:" + from);
        int bigPicType = 0;
        if (cachedBigViewData != null){
            bigPicType = cachedBigViewData.getBigViewType();
        }
        if (hasNormal){
            cachedBigViewData = null;
        }
        if (navView == null){
            return;
        }
        navView.changeBigToNormal();
        setBigMode(false, hasNormal, bigPicType);
    }

    @Override
    public void naviMissionDialogShow(long primaryId) {
        MR2Log.i(TAG, "DiDiNavigationV2: naviMissionDialogShow (" + primaryId + ")");
        // The state manager can veto; the yaw-reason view closes only when the adapter exists.
        if (!navStatusManager.allowShowMissionWindow()) {
            MR2Log.i(TAG, "naviMissionDialogShow, but not allowShowMissionWindow");
            return;
        }

        if (null != navigation) {
            navigation.naviMissionDialogShow(primaryId);
            forceCloseYawReasonView("naviMissionDialogShow");
        }
    }

    @Override
    public void naviMissionDialogDisMiss() {
        MR2Log.i(TAG, "DiDiNavigationV2: naviMissionDialogDisMiss ()");
        if (null != navigation) {
            navigation.naviMissionDialogDisMiss();
        }
    }

    @Override
    public void onClickTrafficIconOnTrafficbar(TrafficEventInfo2 event) {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickTrafficIconOnTrafficbar (" + event + ")");

        // A tap on a traffic icon closes an open MJO view first.
        if (navStatusManager.isMJOVisible()) {
            onClickMjoQuitBtn();
            onMJOVisibility(false);
        }

        if (null != localNavigationListener) {
            localNavigationListener.onClickTrafficIconOnTrafficbar(event);
           }
    }

    /**
     * Only gestures during an operation dismiss big pictures, show the buttons and close illegal
     * parking; in landscape any gesture cancels the countdown.
     */
    @Override
    @MainThread2
    public void onMapOperation(boolean isOperate) {

        if (isOperation && isOperate && navStatusManager.isBigMode()) {
            hideBigPicture(false, "onMapOperation-MOVR");
            NavigationOmegaReport.navCardClickReport("9");
        }

        if (isOperation && isOperate && navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(false, "onMapOperation-MOVR");
        }

        if (isOperation && isOperate) {
            if (navView != null) {
                navView.updateQuickSettingStatus(true);
                navView.updateNavContinueBtnStatus(true);
            }
        }

        if (isLandscape() && isOperate) {
            if (null != timerCountDown) {
                MR2Log.i(TAG, "remove timer for onMapOperation");
                timerCountDown.cancel();
                timerCountDown = null;
            }
        }

        if (isOperation && isOperate && isIllegalParkingMode
                && null != (navigationCallback) && isInFullNav()) {
            clickIllegalParkingView();
        }
    }

    /**
     * Scene 1 for fast, 0 for normal, and the choice is persisted. Skins follow with a view, and
     * the nav-end picture is cleared only when the mode actually changes.
     */
    @Override
    public void onNaviModeChanged(boolean isFastNavi) {
        MR2Log.i(TAG, "DiDiNavigationV2: onNaviModeChanged (" + isFastNavi + ")");
        if (null != navigation) {
            if (isFastNavi) {
                navigation.setNaviScene(1);
            } else {
                navigation.setNaviScene(0);
            }
        }
          boolean isChanged = true;
        if (this.isFastNavi == isFastNavi) {
            isChanged = false;
        }
        this.isFastNavi = isFastNavi;
        DidiNaviPref.getInstance(context).setLastNaviIsFast(isFastNavi);

        if (navView != null) {
            DaySkinProvider.getInstance().setisFastMode(isFastNavi);
            NightSkinProvider.getInstance().setisFastMode(isFastNavi);
            navView.onNaviModeChanged(isNightMode(), isFastNavi, isHighWayEntry);
        }

        if (isChanged) {
            hideNavEndBigPicture(true, "onNaviModeChanged-isFastNavi:" + isFastNavi);
        }
    }

    /**
     * Toggles the mode, refreshes with type 3 for fast or 2 for normal, reports and returns the
     * new mode.
     */
    @Override
    public boolean onClickNaviModeChange() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickNaviModeChange ()");
        onNaviModeChanged(!isFastNavi);

        if (isFastNavi) {
                        refreshRoute(3);

        } else {
                        refreshRoute(2);
        }

        //埋点
        DidiNaviOmegaReport.clickChangeModeBtn(NavigationGlobalInfo.getInstance().getUserId(),
                isFastNavi ? "fast" : "normal",
                isInFullNav() ? "navi" : "light",
                getTripId());

        return isFastNavi;
    }

    public void passengerRouteDestinationChanged() {
        MR2Log.i(TAG, "DiDiNavigationV2: passengerRouteDestinationChanged ()");
        //多路线卡片消失
        hideMultiRouteCard("passengerMultiRouteWithRouteId", false);
    }

    /**
     * Landscape only, and skipped while a dynamic or road-yaw card owns the bottom. An open dialog
     * moves the map to big-mode margins; closing restores them.
     */
    @Override
    public void onDialogShow(boolean isShow, int dialogHeight, String from) {
        MR2Log.i(TAG,
                "DiDiNavigationV2: onDialogShow (" + isShow + "," + dialogHeight + "," + from + ")");

        if (isLandscape()) {
            if (!navDialogWindowManager.isDynamicViewShow()
                    && !navDialogWindowManager.isRoadYawViewShow()) {
                if (null != navView) {
                    navView.onDialogShow(isShow, dialogHeight, from);
                }

                if (isShow) {
                    setNavigationViewMargin(getLeftMargin(), getRightMargin(),
                            getBigmodeTopMargin(), getBigmodeBottomMargin());
                } else {
                    setNavigationViewMargin(getLeftMargin(), getRightMargin(),
                            topLineMargin, currentBottom);
                }
            } else {
                MR2Log.i(TAG, "onDialogShow, ret, cause, dyn:" + navDialogWindowManager.isDynamicViewShow() + ", roadyaw:"
                        + navDialogWindowManager.isRoadYawViewShow());
            }
        }
    }

    /**
     * Closes everything the user may still see: MJO, the dynamic card (rejecting its route and
     * reporting), multi-route and yaw views, road conditions and the countdown. The close callback
     * is told.
     */
    @Override
    public void onCloseClick() {
        MR2Log.i(TAG, "DiDiNavigationV2: onCloseClick ()");
        if (null == navView) {
            return;
        }

        if (navStatusManager.isMJOVisible()) {
            onMJOVisibility(false);
        }

            if (navDialogWindowManager.isDynamicViewShow()) {
            if (null != navigation) {
                           navDialogWindowManager.setInnerWindowDismiss(1);
                cachedNavigationData.setFastRoadData(null);
                cachedNavigationData.setDynmicWindowData(null);
                currentBottom = defaultBottom;
                if (null != navView) {
                    navView.hideDynamicView();
                                           boolean isLandBigMap= isInFullNav();
                    DidiNaviOmegaReport.clickFastRoadView(isLandBigMap ? "navi" : "light",
                            "other",
                            getTripId(),
                            cardType,
                            (System.currentTimeMillis() - dynamicViewShowTime) / 1000,
                            isFastNavi ? "fast" : "normal", orderId, true,
                            textParam == null ? "" : textParam.avoidEventId,
                            getEventType(textParam == null ? "" : textParam.avoidEventId),
                            DynamicRouteUtils.getTripTypeFromTextParams(textParam),
                            avoidJamType);

                }
                                    boolean isNeedShowBTDChangeNextRoute= false;
                // After the card is dismissed, the offered route is rejected, with the flag set
                // to false.
                navigation.chooseDynamicRoute(isNeedShowBTDChangeNextRoute);
                if (isCarpool) {
                                           DidiNaviOmegaReport.clickDynamicRouteView(orderId, 0, mainRoute, recRoute);
                    recRoute = null;
                    mainRoute = null;
                }

            }
        }

        hideMultiRouteCard("onCloseClick", false);
        hideRoadYawWindow();

        forceCloseYawReasonView("onCloseClick");

        if (null != navCloseCallback) {
                       navCloseCallback.onCloseByClick();
        }

        //clear map road condition
        if (null != navView) {
            MapRoadConditionsHolder roadConditionsHolder = navView.getMapRoadConditionsHolder();
            if (null != roadConditionsHolder) {
                roadConditionsHolder.stopNavi();
            }
        }

            if (null != timerCountDown) {
            timerCountDown.cancel();
            timerCountDown = null;
        }

        NavigationOmegaReport.navCloseReport(orderId);
        NavigationOmegaReport.navCardClickReport("4");
    }

    @Override
    public void onReceiveSettingsChanged() {
        MR2Log.i(TAG, "DiDiNavigationV2: onReceiveSettingsChanged ()");

        if (null == navView) {
            return;
        }
        MapRoadConditionsHolder roadConditionsHolder = navView.getMapRoadConditionsHolder();
        if (null != roadConditionsHolder) {
            roadConditionsHolder.onReceiveSettingsChanged();
        }
    }

    @Override
    public void setCurRoadNameVisible(boolean visible) {
        MR2Log.i(TAG, "DiDiNavigationV2: setCurRoadNameVisible (" + visible + ")");
        if (null != navigation) {
                     navigation.setCurRoadNameVisible(visible);
        }
    }

    @Override
    public void onClickMjoQuitBtn() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickMjoQuitBtn ()");
        if (null == navView) {
            return;
        }
        if (null != navigation) {
               navigation.closeCurrentMJO();
        }
    }

    /**
     * Any status other than ACTION_DOWN clears the touching flag. Release with execute reports 0;
     * release with cancel reports 1 and tries to show the cached enlargement again.
     */
    @Override
    public void onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus status) {
        MR2Log.i(TAG, "DiDiNavigationV2: onCloseStatusChanged (" + status + ")");
        if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_DOWN) {
            isOnTouchingClose = true;
        } else {
            isOnTouchingClose = false;
            if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_EXECUTE) {
                DidiNaviOmegaReport.naviTouchToCloseOfEndSlide(orderId, omegaOrderStage, 0);
            } else if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_CANCEL) {
                DidiNaviOmegaReport.naviTouchToCloseOfEndSlide(orderId, omegaOrderStage, 1);
                checkNeedShowCrossingEnlargementOnBack("onCloseStatusChanged-UP-CANCEL");
            } else if (status == DiDiNavigationContract.TouchToCloseStatus.ACTION_CANCEL) {
            }
        }
        if (null != touchToCloseStatusChangedListener) {
            touchToCloseStatusChangedListener.onCloseStatusChanged(status);
        }
    }

    @Override
    public void onClickReport() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickReport ()");
        if (null != navReportClickListener) {
            navReportClickListener.onClick(null);
        }
        hideRoadYawWindow();
        forceCloseYawReasonView("onClickReport");
    }

    @Override
    public void onClickQuickSetting() {
        MR2Log.i(TAG, "DiDiNavigationV2: onClickQuickSetting ()");
        if (null != navQuickSettingClickListener) {
            navQuickSettingClickListener.onClick(null);
        }
    }

    /**
     * Ignored without a view; otherwise recorded and passed to the view and the adapter.
     */
    @Override
    public void onMapVisibility(boolean isshow) {
        MR2Log.i(TAG, "DiDiNavigationV2: onMapVisibility (" + isshow + ")");
        DiDiNavigationContract.INavigationView navView=   this.navView;
        if (null == navView) {
            return;
        }
        this.isMapVisibility = isshow;
        navView.onMapVisibility(isshow);
        NavigationAdapter navigationAdapter =  navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setMapVisibility(isshow);
        }
    }

    @Override
    public void onDataRetryClick() {
        MR2Log.i(TAG, "DiDiNavigationV2: onDataRetryClick ()");
        if (null != navCloseCallback) {
            navCloseCallback.onDataRetryClick();
        }
        NavigationOmegaReport.navDataRetryClickReport(orderId);
    }

    /**
     * The state manager is told whether the new type is landscape (3).
     */
    @Override
    public void setCurNavViewType(int type) {
        MR2Log.i(TAG, "DiDiNavigationV2: setCurNavViewType (" + type + ")");
        curNavViewType = type;
        navStatusManager.setIsLandscape(isLandscape());
    }

    @Override
    public void setCalculateRouteCallback(NaviApi.CalculateRouteCallback callback) {
        MR2Log.i(TAG, "DiDiNavigationV2: setCalculateRouteCallback (" + callback + ")");
        NavigationAdapter navigationAdapter = navigation;

        if (null != navigationAdapter) {
               navigationAdapter.setCalculateRouteCallback(callback);
         }
    }

    @Override
    public void setAccidentDialogState(long dialogId, boolean isShow) {
        MR2Log.i(TAG, "DiDiNavigationV2: setAccidentDialogState (" + dialogId + "," + isShow + ")");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
                navigationAdapter.setAccidentDialogState(dialogId, isShow);
           }
    }

    @Override
    public void notifyTrafficDialogShow(long dialogId, boolean isShow) {
        MR2Log.i(TAG, "DiDiNavigationV2: notifyTrafficDialogShow (" + dialogId + "," + isShow + ")");
        NavigationAdapter navigationAdapter = navigation;
        if (null != navigationAdapter) {
                 navigationAdapter.notifyTrafficDialogShow(dialogId, isShow);
        }
    }

    /**
     * State 0 leaves the scene and MJO returns to the setting's value; landscape also restores
     * normal margins.
     */
    @Override
    public void quitModifyDest() {
        MR2Log.i(TAG, "DiDiNavigationV2: quitModifyDest ()");
        navStatusManager.changeState(0, "quitModifyDest");
        setEnableMJO(navDialogWindowManager.isSettingAllowMJO());
        if (isLandscape()) {
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        }
    }

    @Override
    public void refreshRoute(int type) {
        MR2Log.i(TAG, "DiDiNavigationV2: refreshRoute (" + type + ")");
        NavigationAdapter navigationAdapter = navigation;
        if (null != navigationAdapter) {
            navigationAdapter.refreshRoute(type);
            // A refresh drops the cached destination street view.
            hideNavEndBigPicture(true, "refreshRoute-" + type);
        }
    }

    @Override
    public void resetToDefaltZoomBack() {
        MR2Log.i(TAG, "DiDiNavigationV2: resetToDefaltZoomBack ()");
        MR2Log.i(TAG,
                "resetToDefaltZoomBack currentBottom:" + currentBottom + " , defaultBottom:"
                        + defaultBottom);
        currentBottom = defaultBottom;
        fullScreen(2);
    }

    @Override
    public void resetZoomBackTimer() {
        MR2Log.i(TAG, "DiDiNavigationV2: resetZoomBackTimer ()");
        timerCountDown(mNavAutoZoomBackDelay);
    }

    /**
     * Turning auto mode off also stops any countdown.
     */
    @Override
    public void setAutoSetNaviMode(boolean isAuto) {
        MR2Log.i(TAG, "DiDiNavigationV2: setAutoSetNaviMode (" + isAuto + ")");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
            navigationAdapter.setAutoSetNaviMode(isAuto);
                   }
        if (!isAuto) {
            if (null != timerCountDown) {
                timerCountDown.cancel();
                timerCountDown = null;
            }
        }
    }

    @Override
    public void playManualVoice() {
        MR2Log.i(TAG, "DiDiNavigationV2: playManualVoice ()");
        NavigationAdapter navigationAdapter =   navigation;
        if (null == navigationAdapter) {
            return;
        }
        // Reported only when the adapter played something.
        if (navigationAdapter.playManualVoice()) {
            NavigationOmegaReport.playMannalVoiceReport(orderId);
        }
    }

    @Override
    public void sendActionToNG(int action) {
        MR2Log.i(TAG, "DiDiNavigationV2: sendActionToNG (" + action + ")");
        NavigationAdapter navigationAdapter = navigation;
        if (null == navigationAdapter) {
            return;
        }
        navigationAdapter.sendActionToNG(action);
    }

    @Override
    public void selectMapLine(long routeId) {
        MR2Log.i(TAG, "DiDiNavigationV2: selectMapLine (" + routeId + ")");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
                navigationAdapter.selectMapLine(routeId);
        }
    }

    /**
     * Window slot 3 tracks the pass-way dialog, and MJO is off while it shows.
     */
    @Override
    public void onPasswayDialogShow(boolean isShow) {
        MR2Log.i(TAG, "DiDiNavigationV2: onPasswayDialogShow (" + isShow + ")");
        if (isShow) {
            navDialogWindowManager.setInnerWindowShow(3);
            setEnableMJO(false);
        } else {
            navDialogWindowManager.setInnerWindowDismiss(3);
            setEnableMJO(navDialogWindowManager.isSettingAllowMJO());
        }
        DiDiNavigationContract.INavigationView navigationView = navView;
        if (null != navigationView) {
              navigationView.setOuterDialogShow(isShow);
        }
    }

    @Override
    public void rejectChargeRoute() {
        MR2Log.i(TAG, "DiDiNavigationV2: rejectChargeRoute ()");
        NavigationAdapter navigationAdapter =  navigation;
        if (null != navigationAdapter) {
                navigationAdapter.rejectChargeRoute();
       }
    }

    @Override
    public void setEndNaviPoi(NaviPoi endNaviPoi) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setEndNaviPoi (" + endNaviPoi + ")");
        this.mNaviPoi = endNaviPoi;
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setEndNaviPoi(endNaviPoi);
        }
    }

    @Override
    public void setIsAllowRefreshRouterWhenLightNav(boolean isAllow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowRefreshRouterWhenLightNav (" + isAllow + ")");
        this.mIsAllowRefreshRouterWhenLightNav = isAllow;
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setQueryMultiRouteLightOrderNav(isAllow);
        }
    }

    @Override
    public void setNaviType(int type) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNaviType (" + type + ")");
        this.naviType = type;
    }


    @Override
    public void setMapSettingWindowCallBack(DiDiNavigationContract.INavigationPresenter.MapSettingWindowCallBack callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMapSettingWindowCallBack (" + callback + ")");
        this.navDialogWindowManager.setMapSettingWindowCallBack(callback);
    }

    @Override
    public void setMapReportWindowCallBack(DiDiNavigationContract.INavigationPresenter.MapReportWindowCallBack callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMapReportWindowCallBack (" + callback + ")");
        this.navDialogWindowManager.setMapReportWindowCallBack(callback);
    }


    @Override
    public void setDynamicDependenciesView(ViewGroup viewGroup) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicDependenciesView (" + viewGroup + ")");
        this.baseBottomWindowViewGroup = viewGroup;
    }

    @Override
    public void setDynamicDependenciesViewV2(ViewGroup viewGroupV2) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicDependenciesViewV2 (" + viewGroupV2 + ")");
        this.baseBottomWindowViewGroupV2 = viewGroupV2;
    }

    /**
     * Detaches the old view (listener, presenter, removal) and attaches the new one full size. The
     * cached facility list is replayed before the presenter is set.
     */
    @Override
    public void setCurrentNavView(ViewGroup parent, DiDiNavigationContract.INavigationView currentNavView) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setCurrentNavView (" + parent + "," + currentNavView + ")");
        this.trafficCauseInfo = null;
        if (this.navView != null) {
            MR2Log.i("DiDiNavigationV2", "setCurrentNavView  this.navView not  null remove !");
            this.navView.setNavigationClickListener(null);
            this.navView.setPresenter(null);
            this.navView.onRemove();
            if (parent != null) {
                parent.removeView(this.navView.getRealNavigationView());
            }
        }
        this.navView = currentNavView;
        if (currentNavView != null) {
            currentNavView.resetGpsSpeedStatus();
            if (this.navigationCallback != null) {
                if (this.cachedNavigationData.getHighwayFacilityList() == null) {
                    this.navigationCallback.onHideHighwayFacility();
                } else {
                    this.navigationCallback.onShowHighwayFacility(this.cachedNavigationData.getHighwayFacilityList());
                }
            }
            this.navView.setNavigationClickListener(this.navigationClickListener);
            if (parent != null) {
                parent.addView(this.navView.getRealNavigationView(), new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
            this.navView.onViewAdded();
            this.navView.setPresenter(this);
        }
    }

    /**
     * Without an adapter neither the view nor the listener is told.
     */
    @Override
    @MainThread2
    public void setDayNightMode(boolean z) {
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setDayNightMode(z);
            DiDiNavigationContract.INavigationView navigationView = this.navView;
            if (navigationView != null) {
                navigationView.updateNavNightStatus(z);
            }
            DiDiNavigationContract.INavigationPresenter.DayNightChangeListener changeListener = this.dayNightChangeListener;
            if (changeListener != null) {
                changeListener.onChangeNotify(z);
            }
        }
    }

    @Override
    public void setDayNightChangeListener(DiDiNavigationContract.INavigationPresenter.DayNightChangeListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDayNightChangeListener (" + listener + ")");
        this.dayNightChangeListener = listener;
    }

    @Override
    public void setGuideInfo(NaviPoi naviPoi, String str) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setGuideInfo (" + naviPoi + "," + str + ")");
        StringBuilder sb = new StringBuilder();
        sb.append("setGuideInfo, endPoi:");
        sb.append(naviPoi);
        sb.append("recommendInfo size = ");
        sb.append(str == null ? "null" : Integer.valueOf(str.length()));
        MR2Log.i("DiDiNavigationV2", sb.toString());
        if (this.navigation != null) {
            this.navigation.setGuideInfo(naviPoi, str, null);
        }
    }

    @Override
    public void setDidiMap(@Nullable DidiMap didiMap) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDidiMap (" + didiMap + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setDidiMap(didiMap);
        }
    }

    @Override
    public void setDestinationPosition(LatLng destinationPosition) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDestinationPosition (" + destinationPosition + ")");
        if (this.navigation != null) {
            this.navigation.setDestinationPosition(destinationPosition);
        }
    }

    @Override
    public void setElementsInDestBestView(Map<MapElementKey, Integer> map, boolean ignoreOffset) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setElementsInDestBestView (" + map + "," + ignoreOffset + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setElementsInDestBestView(map, ignoreOffset);
        }
    }

    @Override
    public void setDynamicRouteListener(DynamicRouteListener dynamicRouteListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicRouteListener (" + dynamicRouteListener + ")");
        this.outDynamicRouteListener = dynamicRouteListener;
    }

    @Override
    public void setDynamicRouteState(boolean state) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setDynamicRouteState (" + state + ")");
        if (this.navigation != null) {
            this.navigation.setDynamicRouteState(state);
        }
    }

    @Override
    public void setIsAllowNaviOverspeedAnim(boolean isAllow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowNaviOverspeedAnim (" + isAllow + ")");
        DiDiNavigationContract.INavigationView navigationView = this.navView;
        if (navigationView != null) {
            navigationView.setIsAllowNaviOverspeedAnim(isAllow);
        }
    }

    @Override
    public void setMp3PkgDirName(String str) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMp3PkgDirName (" + str + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setMp3PkgDirName(str);
        }
    }

    @Override
    public void setNavCloseCallback(DiDiNavigationContract.INavigationPresenter.NavCloseCallback callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavCloseCallback (" + callback + ")");
        this.navCloseCallback = callback;
    }

    @Override
    public void setNavMissionListener(NaviMissionListener naviMissionListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavMissionListener (" + naviMissionListener + ")");
        this.outNaviMissionListener = naviMissionListener;
    }

    @Override
    public void setNavPassPointListener(DiDiNavigationContract.INavigationPresenter.NavPassPointListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavPassPointListener (" + listener + ")");
        this.mNavPassPointListener = listener;
    }

    @Override
    public void setNavReportClickCallback(View.OnClickListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavReportClickCallback (" + listener + ")");
        this.navReportClickListener = listener;
    }

    @Override
    public void setNavQuickSettingClickCallback(View.OnClickListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavQuickSettingClickCallback (" + listener + ")");
        this.navQuickSettingClickListener = listener;
    }

    @Override
    public void setNGVoicePlayMode(int playMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNGVoicePlayMode (" + playMode + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setNGVoicePlayMode(playMode);
        }
    }

    @Override
    public void setNaviScene(int naviScene) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNaviScene (" + naviScene + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setNaviScene(naviScene);
        }
    }

    @Override
    public void setIsNewTravelV9(boolean newTravelV9) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsNewTravelV9 (" + newTravelV9 + ")");
        this.mIsMapRouterViewV9 = newTravelV9;
    }

    @Override
    public void setLandScapeView(boolean z) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLandScapeView (" + z + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setLandScapeView(z);
        }
    }

    /**
     * Ignored without an adapter. Sets all margins and the bottom and resets the 3D offset, then
     * stores the top as the default for later next-direction changes.
     */
    @Override
    public void setLineMargins(int top, int bottom, int left, int right) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLineMargins (" + top + "," + bottom + "," + left + "," + right + ")");
        if (this.navigation != null) {
            this.defaultBottom = bottom;
            this.leftLineMargin = left;
            this.topLineMargin = top;
            this.rightLineMargin = right;
            this.currentBottom = this.defaultBottom;
            MR2Log.i("DiDiNavigationV2", "setLineMarginBottom currentBottom:" + this.currentBottom + " , defaultBottom:" + this.defaultBottom + " topLineMargin=" + this.topLineMargin);
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), this.topLineMargin, this.currentBottom);
            resetNavigationLineMargin3DOffset("setLineMargins");
            this.defaultTopLineMargin = this.topLineMargin;
        }
    }

    @Override
    public void setLocalNavigationListener(DiDiNavigationContract.INavigationPresenter.LocalNavigationListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLocalNavigationListener (" + listener + ")");
        this.localNavigationListener = listener;
    }

    @Override
    public void setMapOperationCallback(DiDiNavigationContract.INavigationPresenter.MapOperationCallback callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setMapOperationCallback (" + callback + ")");
        this.mapOperationCallback = callback;
    }

    @Override
    public void setLocatorInfoWindowAdapter(DidiMap.MultiPositionInfoWindowLocatorAdapter adapter) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setLocatorInfoWindowAdapter (" + adapter + ")");
        NavigationAdapter navigationAdapter = this.navigation;
        if (navigationAdapter != null) {
            navigationAdapter.setLocatorInfoWindowAdapter(adapter);
        }
    }

    @Override
    public void setGuidelineDest(LatLng guidelineDest) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setGuidelineDest (" + guidelineDest + ")");
        if (this.navigation != null) {
            this.navigation.setGuidelineDest(guidelineDest);
        }
    }

    @Override
    public void setEnableMJO(boolean enable) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setEnableMJO (" + enable + ")");
        if (this.navigation != null) {
            this.navigation.setEnableMJO(enable);
        }
    }

    @Override
    public void setEtaEdaInfoCallback(DiDiNavigationContract.INavigationPresenter.EtaEdaInfoCallBack callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setEtaEdaInfoCallback (" + callback + ")");
        this.etaEdaInfoCallBack = callback;
    }

    @Override
    public void setNavTtsCallback(DiDiNavigationContract.INavigationPresenter.NavTtsCallback callback) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavTtsCallback (" + callback + ")");
        this.navTtsCallback = callback;
    }

    /**
     * Ignored without a view; otherwise it also shows the road-conditions view.
     */
    @Override
    public void setIsAllowVoiceAssist(boolean isAllowVoiceAssist) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowVoiceAssist (" + isAllowVoiceAssist + ")");
        if (this.navView != null) {
            this.mIsAllowVoiceAssist = isAllowVoiceAssist;
            this.navView.setIsAllowVoiceAssist(isAllowVoiceAssist);
            showRoadConditionView(true);
        }
    }

    @Override
    public void setIsCarpool(boolean carpool) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsCarpool (" + carpool + ")");
        this.isCarpool = carpool;
    }

    @Override
    public void setIsDolphin(boolean dolphin) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsDolphin (" + dolphin + ")");
        this.isDolphin = dolphin;
    }

    @Override
    public void setIsNorthMode(boolean north) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsNorthMode (" + north + ")");
        this.isNorthMode = north;
    }

    @Override
    public void setIsAllowTrafficCause(boolean allowTrafficCause) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setIsAllowTrafficCause (" + allowTrafficCause + ")");
        this.isAllowTrafficCause = allowTrafficCause;
    }

    @Override
    public void setKeepTrafficEvent(boolean isKeepTrafficEvent) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setKeepTrafficEvent (" + isKeepTrafficEvent + ")");
        if (this.navigation != null) {
            this.navigation.setKeepTrafficEvent(isKeepTrafficEvent);
        }
    }

    @Override
    public void setNavVoiceOpen(boolean navVoiceOpen) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavVoiceOpen (" + navVoiceOpen + ")");
        this.isNavVoiceOpen = navVoiceOpen;
        DiDiNavigationContract.INavigationView navigationView = this.navView;
        if (navigationView != null) {
            navigationView.updateVoiceStatus(navVoiceOpen);
        }
    }

    /**
     * Stored for views attached later and applied to the current one.
     */
    @Override
    public void setNavigationClickListener(DiDiNavigationContract.INavigationView.NavigationClickListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationClickListener (" + listener + ")");
        this.navigationClickListener = listener;
        DiDiNavigationContract.INavigationView navigationView = this.navView;
        if (navigationView != null) {
            navigationView.setNavigationClickListener(listener);
        }
    }


    @Override
    public void setNavigationInfoListener(NavigationInfoListener navigationInfoListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationInfoListener (" + navigationInfoListener + ")");
        this.navigationInfoListener = navigationInfoListener;
    }

    /**
     * 设置地图 navMode
     */
    @Override
    public void setNavigationModel(NavigationAdapter.ViewMode navMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationModel (" + navMode + ")");
        setNavigationModel(navMode, true);
    }

    /**
     * 设置地图中view的bottomMargin，小于0时使用默认值
     *
     * @param bottomMargin bottom margin
     */
    @Override
    public void setNavigationViewBottomMargin(int bottomMargin) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationViewBottomMargin (" + bottomMargin + ")");
        MR2Log.i("DiDiNavigationV2", "setNavigationViewBottomMargin currentBottom:" + currentBottom + " , defaultBottom:" + defaultBottom + ", bottomMargin:" + bottomMargin);
        // A negative value restores defaultBottom.
        if (bottomMargin < 0) {
            currentBottom = defaultBottom;
        } else {
            currentBottom = bottomMargin;
        }
        setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
    }

    /**
     * 设置 导航view 的边距
     *
     * @param left   left margin
     * @param right  right margin
     * @param top    top margin
     * @param bottom bottom margin
     */
    @MainThread
    @Override
    public void setNavigationViewMargin(int left, int right, int top, int bottom) {
        // Margins are also posted as events, the LineMarginChangedEvent only while
        // isNavTtsToastShow is true.
        if (navigation != null) {
            navigation.setNavigationViewMargin(left, right, top, bottom);
            if (MapNavApollo.isNavTtsToastShow()) {
                EventBus.getDefault().post(new LineMarginChangedEvent(left, right, top, bottom));
            }
            EventBus.getDefault().post(new OnLineMarginChangedEvent(left, right, top, bottom, isLandscapeInBigInfoView()));
        }
    }

    @Override
    public void setNeedIncreasePlayPriority(boolean needIncreasePlayPriority) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNeedIncreasePlayPriority (" + needIncreasePlayPriority + ")");
        this.needIncreasePlayPriority = needIncreasePlayPriority;
    }

    @Override
    public void setNextPointIndex(int nextPointIndex) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNextPointIndex (" + nextPointIndex + ")");
        this.nextPointIndex = nextPointIndex;
    }

    /**
     * 监听偏航
     */
    @Override
    public void setOffRouteListener(DiDiNavigationContract.INavigationPresenter.OffRouteListener offRouteListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOffRouteListener (" + offRouteListener + ")");
        this.offRouteListener = offRouteListener;
    }

    /**
     * 业务监听路线变更事件
     *
     * @param onRouteChangeNaviInnerListener 路线变更事件
     */
    @Override
    public void setOnRouteChangeNaviInnerListener(DiDiNavigationContract.INavigationPresenter.OnRouteChangeNaviInnerListener onRouteChangeNaviInnerListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOnRouteChangeNaviInnerListener (" + onRouteChangeNaviInnerListener + ")");
        this.onRouteChangeNaviInnerListener = onRouteChangeNaviInnerListener;
    }

    /**
     * 服务端下发异常的监听
     *
     * @param onServerErrorListener OnServerErrorListener
     */
    @Override
    public void setOnServerErrorListener(DiDiNavigationContract.INavigationPresenter.OnServerErrorListener onServerErrorListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOnServerErrorListener (" + onServerErrorListener + ")");
        this.onServerErrorListener = onServerErrorListener;
    }

    /**
     * 设置当前订单id
     *
     * @param id String
     */
    @Override
    public void setOrderId(String id) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOrderId (" + id + ")");
        this.orderId = id;
    }

    /**
     * 路线规划中的途经点
     *
     * @param orderPoints List<DriverRouteParam.WayPoint>
     */
    @MainThread
    @Override
    public void setOrderPoints(List<DriverRouteParam.WayPoint> orderPoints) {
        // Each point is logged before the list goes to the adapter.
        if (navigation == null) return;

        StringBuilder stringBuilder = new StringBuilder("setOrderPoints, ");
        if (orderPoints != null && orderPoints.size() > 0) {
            for (DriverRouteParam.WayPoint point : orderPoints) {
                stringBuilder.append("(")
                        .append(point.wayPointName).append(", ")
                        .append(point.UID).append(", ")
                        .append(point.point).append(")");
            }
        } else {
            stringBuilder.append("null");
        }
        MR2Log.i("DiDiNavigationV2", stringBuilder.toString());
        navigation.setOrderPoints(orderPoints);
    }

    @Override
    public void setOrderStage(int orderStage) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOrderStage (" + orderStage + ")");
        this.orderStage = orderStage;
    }

    /**
     * 设置 外部 dialog 是否展示标记位
     *
     * @param isShow 是否展示
     */
    @Override
    public void setOuterDialogShow(boolean isShow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOuterDialogShow (" + isShow + ")");
        if (navView != null) {
            navView.setOuterDialogShow(isShow);
        }
    }

    @Override
    public void setOmegaOrderStage(int omegaOrderStage) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setOmegaOrderStage (" + omegaOrderStage + ")");
        this.omegaOrderStage = omegaOrderStage;
    }

    /**
     * 开启/关闭并行 offRoute 策略
     *
     * @param enable 是否开启
     */
    @Override
    public void setParallelOffRouteEnable(boolean enable) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setParallelOffRouteEnable (" + enable + ")");
        if (navigation == null) {
            return;
        }
        navigation.setParallelOffRouteEnable(enable);
    }

    @Override
    public void setPassPointNavMode(int mode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setPassPointNavMode (" + mode + ")");
        if (navigation == null) {
            return;
        }
        navigation.setPassPointNavMode(mode);
    }

    @Override
    public void setProject(InnerProjection project) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setProject (" + project + ")");
        this.projection = project;
    }

    /**
     * 设置白天黑夜模式
     *
     * @param isDay 是否是白天模式
     * @see #setSpecialLightMode(boolean)
     */
    @MainThread
    @Override
    public void setRealDayNight(boolean isDay) {
        if (navigation == null) {
            return;
        }
        navigation.setRealDayNight(isDay);
    }

    @Override
    public void setRoadConditionsSettingAllow(boolean allowed) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setRoadConditionsSettingAllow (" + allowed + ")");
        if (navView == null) {
            return;
        }

        MapRoadConditionsHolder mapRoadConditionsHolder = navView.getMapRoadConditionsHolder();
        if (mapRoadConditionsHolder != null) {
            mapRoadConditionsHolder.setRoadConditionsSettingShow(allowed);
            mapRoadConditionsHolder.setNavigationPresenter(this);
        }
    }

    @Override
    public void setRouteIdForInherit(long routeId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setRouteIdForInherit (" + routeId +")");
        if (navigation != null) {
            navigation.setRouteIdForInherit(routeId);
        }
    }

    /**
     * 设置路线规划策略
     */
    @Override
    public void setRouteStrategy(boolean mingHangAvoidRoadworkStrategy, boolean feePriorityStrategy, boolean mainRoadPriorityStrategy, boolean speedPriorityStrategy, boolean timePriorityStrategy, boolean noHighwayFirstStrategy) {

        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setRouteStrategy (" + mingHangAvoidRoadworkStrategy + "," + feePriorityStrategy + "," + mainRoadPriorityStrategy + "," + speedPriorityStrategy + "," + timePriorityStrategy + "," + noHighwayFirstStrategy + ")");
        if (navigation != null) {
            navigation.setRouteStrategy(mingHangAvoidRoadworkStrategy, feePriorityStrategy, mainRoadPriorityStrategy, speedPriorityStrategy, timePriorityStrategy, noHighwayFirstStrategy);
        }
    }

    /**
     * 设置安全通知的 json 数据
     *
     * @param jsonData json格式的数据
     */
    @Override
    public void setSafeNotifyJsonData(String jsonData) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSafeNotifyJsonData (" + jsonData+")");
        if (navigation != null) {
            navigation.setSafeNotifyJsonData(jsonData);
        }
    }

    @Override
    public void setShowFullScreenTimeAtOnce(int time) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setShowFullScreenTimeAtOnce (" + time+")");
        this.showFullScreenTime = time;
    }

    /**
     * 设置导航模拟定位的速度
     *
     * @param speedInMeter 速度
     */
    @Override
    public void setSimulateLocationSpeed(double speedInMeter) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSimulateLocationSpeed (" + speedInMeter+")");
        if (navigation != null) {
            navigation.setSimulateLocationSpeed(speedInMeter);
        }
    }

    /**
     * 设置导航模拟定位周期
     *
     * @param intervalMs 周期，单位为ms
     */
    @Override
    public void setSimulateLocationTickIntervalMs(long intervalMs) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSimulateLocationTickIntervalMs (" + intervalMs+")");
        if(navigation != null) {
            navigation.setSimulateLocationTickIntervalMs(intervalMs);
        }
    }

    /**
     * 设置导航是否为白天模式
     *
     * @param isWhite 是否是白天模式
     */
    @Override
    public void setSpecialLightMode(boolean isWhite) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setSpecialLightMode (" + isWhite+")");
        if (navigation != null) {
            navigation.setSpecialLightMode(isWhite);

        }
    }

    @Override
    public void setTouchToCloseStatusChangedListener(NavTouchToCloseView.TouchToCloseStatusChangedListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTouchToCloseStatusChangedListener (" + listener+")");
        touchToCloseStatusChangedListener = listener;
    }

    /**
     * 查看路况的弹窗状态
     *
     * @param timeMS 毫秒数
     * @param showed 是否显示
     */
    @Override
    public void setTrafficDialogState(long timeMS, boolean showed) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTrafficDialogState (" + timeMS+ ","+ showed +")");
        if (navigation != null) {
            navigation.setTrafficDialogState(timeMS, showed);

        }
    }

    @Override
    public void setTrafficGuideBarn(double angle, PointF topPixelPoint, PointF bottomPixelPoint, double bottomToTopDis) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTrafficGuideBarn (" + angle + "," + topPixelPoint+ "," + bottomPixelPoint+ "," + bottomToTopDis +")");
        if (navigation != null) {
            navigation.setTrafficGuideBarn(angle, topPixelPoint, bottomPixelPoint, bottomToTopDis);

        }
    }

    @Override
    public void setTrafficGuideIconState(boolean isOpen) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTrafficGuideIconState (" + isOpen+")");
        if (navigation != null) {
            navigation.setTrafficGuideIconState(isOpen);

        }
    }

    /**
     * 设置当前行程id
     *
     * @param tripId String
     */
    @Override
    public void setTripId(String tripId) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setTripId (" + tripId +")");
        this.mTripId = tripId;

    }

    /**
     * 是否启用均值
     *
     * @param useAverageSpeed 是否启用
     */
    @Override
    public void setUseAverageSpeed(boolean useAverageSpeed) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseAverageSpeed (" + useAverageSpeed +")");
        if (navView != null) {
            navView.setUseAverageSpeed(useAverageSpeed);
        }
    }

    @Override
    public void setUseForAmapUploaderListener(UseForAmapUploaderListener listener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseForAmapUploaderListener (" + listener +")");
        useForAmapUploaderListener = listener;
    }

    /**
     * 设置新 全览路线效果
     *
     * @param use 是否启用新 全览路线效果
     */
    @Override
    public void setUseNavFullViewV2(boolean use) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseNavFullViewV2 (" + use +")");
        useNavFullViewV2 = use;
    }

    /**
     * 设置是否使用新 导航快捷按钮
     *
     * @param use 是否使用新 导航快捷按钮
     */
    @Override
    public void setUseNavNewQuickBtn(boolean use) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseNavNewQuickBtn (" + use +")");
        useNavNewQuickBtn = use;
    }

    /**
     * 设置是否启用 操作接管自动返回
     *
     * @param isUse 是否启用
     */
    @Override
    public void setUseOperationAutoBack(boolean isUse) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setUseOperationAutoBack (" + isUse +")");
        isUseOperationAutoBack = isUse;
        navigation.setUseOperationAutoBack(isUse);
    }

    /**
     * 设置车标图标
     *
     * @param vehicleIcons VehicleIcons 车辆图标
     */
    @Override
    public void setVehicleIcons(IDidiMap.VehicleIcons vehicleIcons) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setVehicleIcons (" + vehicleIcons +")");
        if (navigation != null) {
            navigation.setVehicleIcons(vehicleIcons);
        }
    }

    /**
     * 设置导航视图模式改变的回调
     *
     * @param viewModeChangedListener 视图模式改变回调
     */
    @Override
    public void setViewModeChangedListener(NavigationAdapter.ViewModeChangedListener viewModeChangedListener) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setViewModeChangedListener (" + viewModeChangedListener +")");
        if (navigation == null) {
            return;
        }
        navigation.setViewModeChangedListener(viewModeChangedListener);
    }

    /**
     * 运单中规划总路线的点位数目
     *
     * @param wayPointSize int
     */
    @Override
    public void setWayPointSize(int wayPointSize) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setWayPointSize (" + wayPointSize +")");
        this.wayPointSize = wayPointSize;
    }

    /**
     * 设置导航 zoom to best 使用的参数
     *
     * @param getter zoom to best 参数获取
     */
    @Override
    public void setZoomToBestParamsGetter(ZoomToBestParamsGetter getter) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setZoomToBestParamsGetter (" + getter +")");
        zoomToBestParamsGetter = getter;
    }

    /**
     * 显示全览路线及优势路线
     */
    @Override
    public void showAdvantageRoute() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showAdvantageRoute" +" ()");
        // A 3 000 ms countdown applies to this one overview.
        setShowFullScreenTimeAtOnce(3000);
        fullScreen(1);
    }

    /**
     * 设置是否展示定位车子的气泡
     *
     * @param show    是否展示
     * @param gravity 气泡位置
     */
    @Override
    public void showLocatorInfoWindowWithGravity(boolean show, int gravity) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showLocatorInfoWindowWithGravity (" + show + "," + gravity + ")");
        if (navigation != null) {
            navigation.showLocatorInfoWindowWithGravity(show, gravity);
        }
    }

    /**
     * 输出多路线卡片展示条件的日志
     *
     * @param source MultiRouteCard展示时的触发源
     */
    @Override
    public void showMultiRouteCard(String source) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showMultiRouteCard ("+source +")");
        boolean inFullNav = isInFullNav();
        boolean apolloAllow = MapNavApollo.getMultiRouteEnable();
        boolean hasRoutes = !CollectionUtils.isEmpty(currentRoutes);
        boolean hasPassPoint = !CollectionUtils.isEmpty(navigation.getWayPoints());
        MR2Log.i("DiDiNavigationV2", "showMultiRouteCard source=" + source + ",isInFullNav=" + inFullNav
                + ",hasRoutes=" + hasRoutes + ",state=" + navStatusManager.getCurStateName() + ",isSendOffStatus=" + isSendOffStatus
                + ",apolloAllow=" + apolloAllow+",hasPassPoint=" + hasPassPoint);
    }

    @Override
    public void showRoadConditionView(boolean show) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showRoadConditionView (" + show+ ")");
        if (navView == null) {
            return;
        }

        MapRoadConditionsHolder mapRoadConditionsHolder = navView.getMapRoadConditionsHolder();
        if (mapRoadConditionsHolder != null) {
            if (show) {
                mapRoadConditionsHolder.showRoadConditionView();
            } else {
                mapRoadConditionsHolder.hideRoadConditionView();
            }
        }

    }

    /**
     * Only for navi type 2; the marker goes at the route's first shape point with 70.
     */
    @Override
    public void showSelfDrivingBingRoadStartMarker(NaviRoute route, String text) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showSelfDrivingBingRoadStartMarker (" + route + "," + text + ")");
        if (naviType != 2) {
            return;
        }
        String msg = "selfstartmarker:" + text + ", pos = ";
        if (route != null && route.getShapePoints() != null && route.getShapePoints().size() > 0) {
            LatLng latLng = route.getShapePoints().get(0);
            if (latLng != null && mapDrawMarker != null) {
                mapDrawMarker.showSelfDrivingBingRoadStartMarker(latLng, 70);
            }
            msg += latLng;
        }
        MR2Log.i("DiDiNavigationV2", msg);
    }

    @Override
    public boolean startNav(NaviRoute route) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startNav (" + route + ")");
        return startNav(route, "");
    }

    @Override
    public void startSimulateLocationTick() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startSimulateLocationTick ()");
        if (navigation != null) {
            navigation.startSimulateLocationTick();
        }
    }

    /**
     * Tears everything down: caches and countdown cleared, listeners removed from the adapter
     * before it stops, view and markers destroyed, listener fields nulled. Afterwards startNav
     * returns false.
     */
    @Override
    public void stopNav() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: stopNav ()");
        clearData(true);
        cachedNavigationData.clear();
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
        if (navigation != null) {
            navigation.setNavigationListener(null);
            navigation.setNavigationLostListener(null);
            navigation.setDynamicRouteListener(null);
            navigation.setNaviMissionListener(null);
            navigation.setTtsListener(null);
            navigation.setNavigationRequestStateCallback(null);
            navigation.setViewModeChangedListener(null);
            navigation.stopNavi();
            navigation = null;
        }
        if (navView != null) {
            navView.onDestroy();
            navView = null;
        }

        if (mapDrawMarker != null) {
            mapDrawMarker.removeAllMarkers();
            mapDrawMarker = null;
        }

        if (trackTrafficIconHolder != null) {
            trackTrafficIconHolder.onDestroy();
            trackTrafficIconHolder = null;
        }

        if (navDialogWindowManager != null) {
            navDialogWindowManager.onDestory();
        }
        currentRoutes = null;
        trafficResult = null;
        pointListForTraffic = null;
        dynamicRouteListener = null;
        routePlanner = null;
        navigationCallback = null;
        ttsListener = null;
        turnIcon = null;
        offSearchRouteCallback = null;
        navigationRequestStateListener = null;
        touchToCloseStatusChangedListener = null;
        if (sd2.f().o(this)) {
            sd2.f().A(this);
        }
    }

    @Override
    public void stopSDKNav() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: stopSDKNav ()");
        if (navigation != null) {
            navigation.stopSDKNavi();
        }
    }

    @Override
    public void stopSimulateLocationTick() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: stopSimulateLocationTick ()");
        if (navigation != null) {
            navigation.stopSimulateLocationTick();
        }
    }

    @Override
    public boolean switchBridge(int which) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: switchBridge (" + which + ")");
        // Value 3 is rejected. The click is reported whether or not the switch succeeded; success
        // clears the nav-end picture and the multi-route card.
        if (navigation == null || 3 == which) {
            return false;
        }
        boolean ret = false;
        switch (which) {
            case 1:
                ret = navigation.switchToRoadType(NavigationAdapter.RoadType.UPSTAIRS);
                break;
            case 2:
                ret = navigation.switchToRoadType(NavigationAdapter.RoadType.DOWNSTAIRS);
                break;
        }
        NavigationOmegaReport.navBridgeRoadClickReport(orderId, getLinkId(), context, which == 1 ? "2" : "1", isCarpool, orderStage == 1 ? 1 : 2, NavigationGlobalInfo.getInstance().getCurSpeed());
        if (ret) {
            hideNavEndBigPicture(true, "switchBridge-" + which);
            hideMultiRouteCard("switchBridge", false);
        }
        return ret;
    }

    @Override
    public boolean switchMainRoad(int which) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: switchMainRoad (" + which + ")");
        if (navigation == null || 3 == which) {
            return false;
        }
        boolean ret = false;
        switch (which) {
            case 1:
                ret = navigation.switchToRoadType(NavigationAdapter.RoadType.MAIN_ROAD);
                break;
            case 2:
                ret = navigation.switchToRoadType(NavigationAdapter.RoadType.SERVING_ROAD);
                break;
        }

        // Via mode is any pass-point mode other than 0.
        boolean viaMode = navigation.getPassPointNavMode() != 0;
        NavigationOmegaReport.navMainSideClickReport(String.valueOf(which), orderId, viaMode, orderStage == 1 ? 1 : 2, NavigationGlobalInfo.getInstance().getCurSpeed());
        NavigationOmegaReport.navCardClickReport("10_3");

        if (ret) {
            hideNavEndBigPicture(true, "switchMainRoad-" + which);
            hideMultiRouteCard("switchMainRoad", false);
        }
        return ret;
    }

    @Override
    public void switchToYawRoadType(boolean isMain) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: switchToYawRoadType (" + isMain + ")");
        if (navigation == null) {
            return;
        }

        // Releases window slot 2 and the cached yaw data before switching.
        dismissQuickSupplementDialog();
        navDialogWindowManager.setInnerWindowDismiss(2);
        cachedNavigationData.setRoadYawData(null);
        navigation.switchToYawRoadType(isMain);
    }

    /**
     * Triggers canned callbacks by number for manual checks.
     */
    @Override
    public void testShowDialog(int what) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: testShowDialog (" + what + ")");
        MR2Log.i("DiDiNavigationV2", "testShowDialog, type:" + what);
        if (mHandler == null) {
            mHandler = new Handler();
        }
        switch (what) {
            case 1:
                navigationCallback.onShowCrossingEnlargement("liu", context.getResources().getDrawable(R.drawable.for_test_big_view), 0);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BigViewProgressData dataToBigViewProgress = new BigViewProgressData();
                        dataToBigViewProgress.progress = 0.5f;
                        dataToBigViewProgress.source = "test";
                        navView.updateBigViewProgress(dataToBigViewProgress);
                    }
                }, 1000);

                break;
            // 动态规划
            case 2:
                DynamicRouteListener.TextParam param = new DynamicRouteListener.TextParam();
                param.diffEda = "";
                param.eta = 120;
                param.diffJamLen = 12345299;
                param.isInconsistentScence = true;
                param.windowText = "新路线更快";
                DynamicRouteListener.RouteSimpleInfo info = new DynamicRouteListener.RouteSimpleInfo();
                info.mainRoute = true;
                info.eda = 3222;
                info.eta = 7380;
                info.highLight = true;
                info.money = 100;
                info.trafficLightCnt = 3;
                info.routeId = getCurrentRouteId();
                param.routeList.add(info);

                DynamicRouteListener.RouteSimpleInfo info2 = new DynamicRouteListener.RouteSimpleInfo();
                info2.mainRoute = false;
                info2.eda = 3222;
                info2.eta = 7380;
                info2.highLight = true;
                info2.money = 100;
                info2.trafficLightCnt = 23;
                info2.routeId = getCurrentRouteId();
                param.routeList.add(info2);

                dynamicRouteListener.onShowDynamicRoute(param, 0, 1);
                break;
            // 分叉路
            case 3:
                ParallelRoadInfo parallelRoadInfo = new ParallelRoadInfo();
                parallelRoadInfo.setShow(true);
                parallelRoadInfo.setConfidence(85);
                parallelRoadInfo.setRoadType(6);
                parallelRoadInfo.setMainSideYawType(6);
                navigationCallback.onShowParallelRoad(parallelRoadInfo);
                break;
            case 4:
                navigationCallback.onArriveBasicRouteDest();
                break;

            case 5:
                if (navigationCallback.isMJOEnabled()) {
                    if (navStatusManager.isMJOVisible()) {
                        navigationCallback.onHideMJO();
                    } else {
                        navigationCallback.onShowMJO();
                    }
                }
                break;

            case 6:
                dynamicRouteListener.onShowDynamicRouteTips(3733, "20", "新路线节约2分钟", 1, 0);
                break;

            case 7:
                navigationCallback.onSwitchChanged(true);
                break;

            case 8:
                hideRoadYawWindow();
                break;
            case 9:
                final StreetViewOfDest destPic = new StreetViewOfDest(context.getResources().getDrawable(R.drawable.nav_high_way_exit_icon), true);
                navigationCallback.onShowDestStreetView(destPic);
                break;
            case 10:
                navigationCallback.onShowPointIcon();
                break;
            case 11:
                long dist = 90;
                String name = "下个路口名";
                navigationCallback.onShowNextCrossing(dist, name);
                break;
            case 12:
                if (isIllegalParkingMode) {
                    navigationCallback.onShowIllegalParking();
                    return;
                }
                navigationCallback.onShowTitleDialog("这是title", "这是内容");
                break;

            case 13:
                ArrayList<TrafficEventInfo2> list = new ArrayList<>();
                TrafficEventInfo2 info2_0 = new TrafficEventInfo2();
                info2_0.setEventId(171532247L);
                info2_0.setEventStatus(0);
                info2_0.setType(100);
                info2_0.setShowIcon(true);
                info2_0.setLatLng(new LatLng(39.96052, 116.52833));
                info2_0.setHighlighted(false);
                info2_0.setImgUrl("");
                info2_0.setEventLevel(0);
                list.add(info2_0);
                navigationCallback.onTrafficEventListChanged(list);

                break;
            case 14:
                navigationCallback.onArriveDestination(null);
                break;
            case 15:
                //偏航原因
                DriverYawReason tmpReason = new DriverYawReason();
                tmpReason.setToastText("发送偏航，原规划路线是否可以通行吗");
                tmpReason.setExtraData("{\"LinkId\":11111,\"YawReasonType\":2}");
                showYawReasonView(tmpReason);
                break;
                case 16:
                    navigationCallback.onNearRoadChanged(!isNearRoad);
                    break;
                case 17:
                    if(navigationCallback != null){
                        ArrayList<NavHighwayFacility> navHighwayFacilities = new ArrayList<>();
                        ArrayList<Integer> subKinds = new ArrayList<>();
                        subKinds.add(1);
                        subKinds.add(2);
                        subKinds.add(3);

                        NavHighwayFacility facility = new NavHighwayFacility();
                        facility.setFacilityName("定兴服务站");
                        facility.setKind(1);
                        facility.setRemanenDistance(1000);
                        facility.setSubKinds(subKinds);
                        navHighwayFacilities.add(facility);

                        facility = new NavHighwayFacility();
                        facility.setFacilityName("高碑店收费站");
                        facility.setKind(1);
                        facility.setRemanenDistance(2000);
                        facility.setSubKinds(subKinds);
                        navHighwayFacilities.add(facility);

                        navigationCallback.onShowHighwayFacility(navHighwayFacilities);
                    }
                    break;
            case 100:
                // loading状态测试
                testShowDialog(1);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navView.showLoading();

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                navView.hideLoading();

                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        navigationCallback.onHideCrossingEnlargement();
                                    }
                                }, 2000);
                            }
                        }, 2000);
                    }
                }, 2000);
                break;

            case 101:
                navView.showLoading();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navView.hideLoading();
                    }
                }, 5000);
                break;

            case 102:
                navView.showNavNormalCardView(1);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navView.showNavNormalCardView(2);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                navView.showNavNormalCardView(3);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        navView.showNavNormalCardView(4);
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                navView.showNavNormalCardView(0);
                                            }
                                        }, 5000);
                                    }
                                }, 5000);
                            }
                        }, 5000);
                    }
                }, 5000);
                break;
        }

    }


    @Override
    public void updateCarpoolTrip(boolean trip) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: updateCarpoolTrip (" + trip + ")");
        isCarpoolTrip = trip;
    }

    @Override
    public void updateDefaultPosition(DidiLocation loc) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: updateDefaultPosition (" + loc + ")");
        if (navigation == null) {
            return;
        }
        navigation.updateDefaultPosition(loc);
    }

    @Override
    public void updateNaviModel(int type) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: updateNaviModel (" + type + ")");
        if (navigation != null) {
            navigation.updateNaviModel(type);
        }
    }

    @Override
    public void updatePassengerTraceId(String traceID) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: updatePassengerTraceId (" + traceID + ")");
        if (navigation == null) {
            return;
        }
        navigation.updatePassengerTraceId(traceID);
    }

    @Override
    public void updateSendOffStatus(boolean sending) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: updateSendOffStatus (" + sending + ")");
        isSendOffStatus = sending;
    }

    @Override
    public void updateShowRoadName(boolean isShow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: updateShowRoadName (" + isShow + ")");
        if (navigation != null) {
            navigation.updateShowRoadName(isShow);
        }
    }


    @Override
    public void voiceCancelDynamicRoute() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: voiceCancelDynamicRoute ()");
        if (navView != null) {
            navView.voiceCancelDynamicRoute();
        }
    }

    @Override
    public void voiceCancelFastRoad() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: voiceCancelFastRoad ()");
        if (navView != null) {
            navView.voiceCancelFastRoad();
        }
    }

    @Override
    public void voiceChooseDynamicRoute() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: voiceChooseDynamicRoute ()");
        if (navView != null) {
            navView.voiceChooseDynamicRoute();
        }
    }

    @Override
    public void voiceChooseFastRoad() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: voiceChooseFastRoad ()");
        if (navView != null) {
            navView.voiceChooseFastRoad();
        }
    }

    /**
     * 进入修改终点
     *
     * @return true 成功进入，false 失败
     */
    @Override
    public boolean voiceEnterModifyDest() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: voiceEnterModifyDest ()");
        if (navView == null || navigation == null) {
            return false;
        }
        MR2Log.i("DiDiNavigationV2", "voiceEnterModifyDest getCurStateName:" + navStatusManager.getCurStateName());
        // Start modes 1, 2 and 3 refuse the modify scene.
        if (navStatus == 1
                || navStatus == 3
                || navStatus == 2) {
            return false;
        }
        innerEnterModifyDest();
        return true;
    }

    /**
     * Uses a new marker helper on the same map.
     */
    public DiDiNavigationV2(@NonNull Context context, @Nullable DidiMap didiMap, ReqParam reqParam) {
        this(context, didiMap, reqParam, new MapDrawMarker(context, didiMap));
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: DiDiNavigationV2 (" + context + "," + didiMap + "," + reqParam + ")");
    }

    /**
     * 退出语音小助手浮窗
     */
    private void onQuitVoiceAssistView(int delayTime) {

    }

    @Override
    public void zoomAndOverView(List<MapElementKey> list, int animate, int waitTime, int padding,
                                int duration) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: zoomAndOverView (" + list + "," + animate + "," + waitTime
                + "," + padding + "," + duration + ")");
        if (navigation != null) {
            navigation.zoomAndOverView(list, animate, waitTime, padding, duration);
        }
    }

    @Override
    public void zoomToLeftRoute(List<MapElementKey> list, List<LatLng> list1, int animate) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: zoomToLeftRoute (" + list + "," + list1 + "," + animate
                + ")");
        if (navigation == null) {
            return;
        }
        navigation.zoomToLeftRoute(list, list1, animate);
    }

    /**
     * 全览（fromType = 1）或回车（fromType = 2）时切换导航视角
     */
    private void fullScreen(int fromType, boolean isModifySceneExist, boolean fromHighSpeedRouteCard) {
        // Ignored without view or adapter, outside full navigation, during MJO, or in the modify
        // scene.
        if (navView == null || navigation == null || !isInFullNav()) {
            return;
        }

        if (navStatusManager.isMJOVisible()) {
            MR2Log.i("DiDiNavigationV2", "fullScreen but in mjo, ret");
            return;
        }

        // 全屏视图下动态视图展示时，回车不生效
        if (!fromHighSpeedRouteCard && curNavViewType == 2
                && navDialogWindowManager.isDynamicViewShow()
                && fromType == 2) {
            MR2Log.i("DiDiNavigationV2", "fullScreen-back, but isDynamicViewShow, ret");
            return;
        }
        if (isInModifyScene()) {
            MR2Log.i("DiDiNavigationV2", "fullScreen but in isInModifyScene, ret");
            return;
        }

        // Zoom-back first closes the multi-route card and prefers cached pictures; showing one
        // ends the call.
        if (fromType == 2) {
            hideMultiRouteCard("zoom-back", false);
            if (checkNeedShowCrossingEnlargementOnBack("fullScreen-back")) {
                MR2Log.i("DiDiNavigationV2", "fullScreen-back, but useCrossingCache, ret");
                return;
            }
            if (checkNeedShowNavEndOnBack("fullScreen-back")) {
                MR2Log.i("DiDiNavigationV2", "fullScreen-back, but useNavEndCache, ret");
                return;
            }
        }

        if (isModifySceneExist) { // 调整左右固定间距
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        }
        switch (fromType) {
            case 1: {
                // 进入俯视2D视角，界面显示回车和全览
                navMode = isDynamicViewMode() && isCarpool ? NavigationAdapter.ViewMode.FULL_2D_PASSPOINT : NavigationAdapter.ViewMode.FULL_2D;

                // The overview bounds are reset before the camera changes so the camera frames
                // them.
                isFullAllMode = true;
                resetFullScreenViewBounds();
                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onFullView();
                }
                /**
                 * NavigationAdapter.ViewMode.FULL_2D 即2D俯视全览模式
                 */
                navigation.changeNavigationViewModel(isDynamicViewMode() && isCarpool ? NavigationAdapter.ViewMode.FULL_2D_PASSPOINT : NavigationAdapter.ViewMode.FULL_2D);

                navView.updateZoomStatus(true, 2);
                navView.updateZoomAllView();
                navView.updateHighSpeedImmersionStatus(false);
                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onFullView();
                }

                int type = 0;
                if (navView.getCurScene() != -1) {
                    if (navView.getCurScene() == 0) {
                        type = 1;
                    } else if (navView.getCurScene() == 1) {
                        type = 3;
                    }
                }
                navView.updateNavContinueBtnStatus(true);
                NavigationOmegaReport.navFullAndBackReport(
                        "com_map_fullView_ck",
                        orderId,
                        navDialogWindowManager.isDynamicViewShow(),
                        navDialogWindowManager.isDynamicViewShow() ? dynamicType : -1,
                        orderStage,
                        navView.getCurScene() == -1 ? 1 : 2,
                        type,
                        NavigationGlobalInfo.getInstance().getCurSpeed(),
                        getOperationStatus());
                break;
            }
            case 2: {
                // Zoom-back ends any one-off countdown length.
                showFullScreenTime = -1;
                // 退出俯视2D视角，界面恢复
                if (isNorthMode) {
                    navMode = NavigationAdapter.ViewMode.FULL_3D_NORTH;
                    navigation.changeNavigationViewModel(navMode);
                } else {
                    navMode = NavigationAdapter.ViewMode.FULL_3D;
                    navigation.changeNavigationViewModel(navMode);
                }
                /**
                 * NavigationAdapter.ViewMode.FULL_3D 即3D车头朝上模式
                 */
                navView.updateZoomStatus(true, 1);

                navView.updateZoomBackView();
                navView.updateNavContinueBtnStatus(false);
                navView.updateHighSpeedImmersionStatus(true);

                // 由Apollo开关控制是否上报
                if (MapNavApollo.getResetCkReport()) {
                    NavigationOmegaReport.navFullAndBackReport(
                            "com_map_reset_ck",
                            orderId,
                            navDialogWindowManager.isDynamicViewShow(),
                            navDialogWindowManager.isDynamicViewShow() ? dynamicType : -1,
                            orderStage);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setNavigationModel(NavigationAdapter.ViewMode mode, boolean isToDefault) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setNavigationModel (" + mode + "," + isToDefault + ")");
        if (navigation == null) {
            return;
        }

        // Start mode -1 triggers the close callback before switching.
        if (navStatus == -1) {
            if (navCloseCallback != null) {
                navCloseCallback.onCloseByClick();
            }
        }
        navMode = mode;
        isNorthMode = navMode == NavigationAdapter.ViewMode.FULL_3D_NORTH;
        if (isInFullNav()) {
            if (navView != null && isToDefault) {
                navView.updateMainSideStatus(false, -1, true);
                navView.updateBridgeStatus(false, -1, true);
            }
        }

        if (isToDefault) { // 如果是切到默认视角，则清理缓存。
            clearData(false);
        }

        /**
         * 进入2D全览模式时重置全屏视图边界
         */
        if (mode == NavigationAdapter.ViewMode.FULL_2D) {
            resetFullScreenViewBounds();
        }
        navigation.changeNavigationViewModel(mode);
        // The holder is refilled and the lane view hidden after every mode switch.
        openTrafficHolder("setNavigationModel-" + mode);
        resetNavFullView();

        if (mode == NavigationAdapter.ViewMode.FULL_2D) {
            isFullAllMode = true;
        }
    }

    @Override
    public boolean startNav(NaviRoute route, String extTts) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startNav (" + route + "," + extTts + ")");
        if (navigation == null) {
            return false;
        }
        // Every listener field is registered on the adapter before navigation starts.
        navigation.setNavigationListener(navigationCallback);
        navigation.setNavigationLostListener(offSearchRouteCallback);
        navigation.setDynamicRouteListener(dynamicRouteListener);
        navigation.setNaviMissionListener(naviMissionListener);
        navigation.setTtsListener(ttsListener);
        navigation.setNavigationRequestStateCallback(navigationRequestStateListener);
        navigation.startNavi(route);

        // MJO follows the setting held by the window manager.
        navigation.setEnableMJO(navDialogWindowManager.isSettingAllowMJO());
        // Only a real route resets navStatus to 0; the mode-based start passes null and keeps its
        // mode.
        if (null != route) {
            navStatus = 0;

            if (navView != null) {
                navView.showNavNormalCardView(navStatus);
            }
        }
        // The traffic icon holder survives repeated startNav calls until stopNav destroys it.
        if (trackTrafficIconHolder == null) {
            trackTrafficIconHolder = new TrackTrafficIconHolder();
        }
        navigation.setNeedIncreasePlayPriority(needIncreasePlayPriority);
        // Registered on the event bus only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return true;
    }

    @Override
    public void zoomToLeftRoute(List<MapElementKey> list, List<LatLng> list1, int animate,
                                List<DidiMap.ViewBounds> list2, int padding, int bottomSpacePx,
                                int durationMs,
                                int duration) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: zoomToLeftRoute (" + list + "," + list1 + "," + animate
                + "," + list2 + "," + padding + "," + bottomSpacePx + "," + durationMs + "," + duration + ")");
        if (navigation == null) {
            return;
        }
        navigation
                .zoomToLeftRoute(list, list1, animate, list2, padding, bottomSpacePx, durationMs,
                        duration);
    }

    @Override
    public void refreshRoute(int status, NaviApi.RouteEventIcon icon) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: refreshRoute (" + status + "," + icon + ")");
        if (navigation != null) {
            navigation.refreshRoute(status, icon);
        }
    }

    @Override
    public void setGuideInfo(NaviPoi endPoi, String recommendInfo, BitmapDescriptor2 endIcon) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: setGuideInfo (" + endPoi + "," + recommendInfo + "," + endIcon + ")");
        MR2Log.i("DiDiNavigationV2", "setGuideInfo, endPoi:" + endPoi + "recommendInfo size = " + (recommendInfo == null ? "null" : recommendInfo.length()));
        if (navigation != null) {
            navigation.setGuideInfo(endPoi, recommendInfo, endIcon);
        }
    }

    /**
     * Stores the mode, starts with no route and returns false regardless; mode 1 also sends a
     * retry report.
     */
    @Override
    public boolean startNav(int startDriveMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startNav (" + startDriveMode + ")");
        this.navStatus = startDriveMode;
        startNav(null);
        if (startDriveMode == 1) {
            NavigationOmegaReport.navDataRetryShowReport(orderId);
        }
        return false;
    }

    @Override
    public List<TrafficEventRoutePoint> findTrafficDataByEventId(long tmcViewID) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: findTrafficDataByEventId (" + tmcViewID + ")");
        return null;
    }

    @Override
    public void onClickVoiceAssistIcon() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: onClickVoiceAssistIcon ()");
    }

    @Override
    public void onSettingWindowChanged() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: onSettingWindowChanged ()");
    }

    @Override
    public void pauseQuitVoiceAssistView() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: pauseQuitVoiceAssistView ()");
    }

    @Override
    public void resumeVoiceAssist(String from) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: resumeVoiceAssist (" + from + ")");
    }
}
