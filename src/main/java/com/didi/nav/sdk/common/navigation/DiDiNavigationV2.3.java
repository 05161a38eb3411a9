package com.didi.nav.sdk.common.navigation;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.core.model.CrossingPicDrawable;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.MultiRouteEtaEdaInfo;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.ToastHelper;
import com.didi.nav.sdk.common.utils.TrackTrafficIconHolder;
import com.didi.nav.sdk.common.utils.TurnIcon;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.navi.outer.navigation.TrafficCongestionData;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NavigationAttachResult;
import com.fenrano.api.NavigationCameraDescriptor;
import com.fenrano.api.RouteIntersection;
import com.fenrano.api.NavigationLaneDescriptor;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.TypedPoint;
import com.fenrano.api.TtsTextInfo;
import com.fenrano.api.CollectionUtils;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.MainThread2;
import com.fenrano.api.TrafficEventInfo2;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Navigation presenter that turns navigation SDK callbacks into view updates, cached navigation
 * state, reports and listener calls for both full and light navigation.
 */
@MethodTrace(pattern = "\\w*", methodModifiers = Modifier.PUBLIC)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    private static final String TAG = "DiDiNavigationV2";


    public NavigationAdapter navigation;

    /**
     * 新版本 navigation view
     */
    @Nullable
    public DiDiNavigationContract.INavigationView navView;

    public TurnIcon turnIcon;
    public NavStatusManager navStatusManager;
    public NavDialogWindowManager navDialogWindowManager;
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();

    /**
     * Pairs a TTS text with a saved-time value. toString is used for logging.
     */
    public class RouteSwitchOrAvoidJamTts {
        public RouteSwitchOrAvoidJamTts(TtsTextInfo ttsTextInfo, long savedTime) {
            this.ttsTextInfo = ttsTextInfo;
            this.savedTime = savedTime;
        }

        public TtsTextInfo ttsTextInfo;
        public long savedTime;

        @Override
        public String toString() {
            return "RouteSwitchOrAvoidJamTts{" +
                    "ttsTextInfo=" + ttsTextInfo +
                    ", savedTime=" + savedTime +
                    '}';
        }
    }


    public boolean isHighWayEntry;

    /**
     * 是否展示了出入口
     */
    public boolean isHighWayShow = false;

    public List<TrafficEventInfo2> trafficIconList;

    public boolean isCarpoolTrip = false;
    /**
     * 订单Id
     */
    public String orderId = "";
    /**
     * 订单阶段
     */
    public int orderStage;

    public boolean isIllegalParkingMode = false;

    public String illegalParkingTitle = "";

    public int naviType = 3;

    @Nullable
    public List<SimpleRoute> currentRoutes;

    //算路结果中wayPoints集合的大小
    public int wayPointSize = -1;

    public boolean isAllowTrafficCause = false;

    public TrafficCauseInfo trafficCauseInfo = null;


    //当前路名
    public String currentRoadName = "";

    public boolean isGpsWeak = false;
    //1表示弱GPS
    public int gpsType = 0;

    public TrackTrafficIconHolder trackTrafficIconHolder;
    //用来显示沿途交通扎点的Point集合
    public List<LatLng> pointListForTraffic;
    public boolean isFastNavi;

    public boolean isLaneShowing;

    public DiDiNavigationContract.INavigationPresenter.EtaEdaInfoCallBack etaEdaInfoCallBack;

    /**
     * -1 means no waypoint is targeted. It is passed as is to the remain-distance, remain-time and
     * traffic-light queries.
     */
    public int nextPointIndex = -1;

    public DiDiNavigationContract.INavigationPresenter.LocalNavigationListener localNavigationListener;

    public DiDiNavigationContract.INavigationPresenter.MapOperationCallback mapOperationCallback;

    public DiDiNavigationContract.INavigationPresenter.OnRouteChangeNaviInnerListener onRouteChangeNaviInnerListener;

    public DiDiNavigationContract.INavigationPresenter.OnServerErrorListener onServerErrorListener;

    public DiDiNavigationContract.INavigationPresenter.NavigationInfoListener navigationInfoListener;

    public DiDiNavigationContract.INavigationPresenter.NavCloseCallback navCloseCallback;

    public DiDiNavigationContract.INavigationPresenter.NavPassPointListener mNavPassPointListener;

    public DiDiNavigationContract.INavigationPresenter.UseForAmapUploaderListener useForAmapUploaderListener;

    public DiDiNavigationContract.INavigationPresenter.NavTtsCallback navTtsCallback;

    public DiDiNavigationContract.INavigationPresenter.DayNightChangeListener dayNightChangeListener;


    public boolean isUseOperationAutoBack = true;

    public NavigationAdapter.ViewMode navMode = NavigationAdapter.ViewMode.LIGHT;

    public boolean useNavNewQuickBtn = false;

    public NavigationTrafficResult trafficResult;

    /**
     * Default auto-back delay in milliseconds (8 s), used when no other delay applies in
     * onFullScreen.
     */
    public long mNavAutoZoomBackDelay = 8 * 1000;

    /**
     * 显示 全览时间
     */
    public int showFullScreenTime = -1;

    //导航到达目的地
    public NavEndData cachedNavEndData;

    /**
     * Starts true, so onNightChanged acts only on a change away from true.
     */
    public boolean isNearRoad = true;

    public int mainSideParallelRoad;

    public int bridgeParallelRoad;

    public int currentBottom;
    public int defaultBottom;
    public int topLineMargin;


    public BigViewData cachedBigViewData;

    public boolean isOperation;
    public boolean isFullAllMode;
    public CountDownTimer timerCountDown = null;
    public StringBuilder gpsSpeedBuilder = new StringBuilder();
    public boolean isCarpool;
    /**
     * Dedup values hold placeholders so the first real distance or time update is pushed to the
     * view.
     */
    public String lastNextDistance = "-103";
    public StringBuilder nextDistanceStr = new StringBuilder();
    public int lastFinalTime = -101;
    public String lastFinalDist = "-102";
    public boolean isUseSdkDefaultEda = true;
    public NavSpeedInfo lastNavSpeedInfo;
    public int mCurrentEda;
    public NaviPoi mNaviPoi;
    public float trafficCarPercent;


    /**
     * SDK navigation callback. Most handlers write cachedNavigationData before checking navView,
     * so listeners reading the cache stay current while no view is attached.
     */
    public NaviApi.NaviCallback navigationCallback = new NaviApi.NaviCallbackAdapter() {

        @Override
        public void onRouteIdsChanged(List<Long> trafficEventIDs) {
            MR2Log.i(TAG, "onSetTrafficEvent:" + trafficEventIDs);
        }


        @Override
        public void onTrafficEventsChanged(List<TrafficEventInfo2> trafficEvents) {
            MR2Log.i(TAG, "onSetTrafficEventV2:" + (trafficEvents == null ? "null" : trafficEvents.size()));
            if (trackTrafficIconHolder != null) {
                // The last argument maps naviType 0 to 1 and any other value to 2.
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

        @Override
        public void onUrlReceived(String nextRoadName) {
            cachedNavigationData.setNextRoadName(nextRoadName);
            // The cache takes the name even when empty. Only non-empty names reach the view.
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

        @Override
        public void onPlayText(String entryText, String name) {
            cachedNavigationData.setHighWayEntry(true);
            cachedNavigationData.setHighWayString(entryText);
            cachedNavigationData.setHighwayOutRoadName(name);
            cachedNavigationData.setHighwayEnterExit("入口");
            isHighWayEntry = true;
            // A null entry text marks the highway banner as hidden while the entry state is still
            // recorded.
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

            // The listener is told before this check. An empty or null route list leaves
            // currentRoutes at its previous value.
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

                // The multi-route card is rebuilt only if it is already on screen.
                if (navDialogWindowManager != null && navDialogWindowManager.isMultiRouteShow()) {
                    showMultiRouteCard("onRouteChanged");
                }
            }
        }

        @Override
        public void onEvent(TypedPoint poi) {
        }

        @Override
        @MainThread2
        public void onCountChanged(int distance) {
            cachedNavigationData.setDistanceToNextEvent(distance);

            if (navigationInfoListener != null) {
                navigationInfoListener.onNaviInfoUpdate(cachedNavigationData);
            }

            String finalDist;
            String finalUnit;
            // Below 1000 m the raw metres are shown. Above that, kilometres get one decimal,
            // truncated rather than rounded: 2350 gives "2.3" 公里后, 2999 gives "2.9", and 2050
            // gives "2" because the tenths digit is 0.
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


            if (navView != null) {
                // Updates are deduplicated on the formatted text, not on metres. 2350 and 2399
                // both read "2.3", so neither the text nor updateNextDistanceValue is pushed for
                // the second. The "-103" start value makes the first real reading differ.
                if (!lastNextDistance.equalsIgnoreCase(finalDist)) {
                    lastNextDistance = finalDist;

                    navView.updateNextDistanceView(distance < 10, finalDist, finalUnit);
                    navView.updateNextDistanceValue(distance);

                    if (distance < 1000) {
                        // Sub-kilometre readings are batched into one log line. Once the buffer
                        // passes 60 characters it is logged and emptied, and the reading that
                        // triggered the flush is not appended.
                        if (nextDistanceStr.length() > 60) {
                            MR2Log.i(TAG, "onSetDistanceToNextEvent distance " + nextDistanceStr.toString());
                            nextDistanceStr.delete(0, nextDistanceStr.length());
                        } else {
                            nextDistanceStr.append(finalDist).append(finalUnit).append(",");
                        }
                    } else {
                        // Crossing back above 1000 m flushes any batched short readings first, so
                        // they are logged in order before the kilometre reading.
                        if (nextDistanceStr.length() > 0) {
                            MR2Log.i(TAG, "onSetDistanceToNextEvent distance " + nextDistanceStr.toString());
                            nextDistanceStr.delete(0, nextDistanceStr.length());
                        }
                        MR2Log.i(TAG, "onSetDistanceToNextEvent distance " + finalDist + "" + finalUnit);
                    }
                }
            }
            // The big-view progress bar follows the turn-distance percentage while a big view or
            // the destination end view is up. It is reset to 0 when the enlargement hides.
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

        @Override
        public void onLevelChanged(int gpsType) {

            MR2Log.i(TAG, "onGpsSignalChange-gpsType:" + gpsType);
            // Level 1 means weak GPS. onGpsSignalLow sets the same flag directly without changing
            // gpsType.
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

        @Override
        @MainThread2
        public void onModeChanged(int lightCount) {
            // For carpool trips the SDK count is replaced by the remaining lights up to waypoint
            // nextPointIndex.
            if (navigation != null && isCarpoolTrip) {
                lightCount = navigation.getRemainingTrafficLightCnt(nextPointIndex);
            }
            cachedNavigationData.setLightLeftCnt(lightCount);

            if (navView != null) {
                navView.updateRouteLightCnt(lightCount);
            }

        }

        @Override
        public void onPhaseChanged(int navPartition) {

            MR2Log.i(TAG, "onExitSelectRouteScene: reason = " + navPartition);
            if (navView != null) {
                // Runs only while the dynamic window is shown. In full navigation the bottom
                // margin is reset to its default before the view hides and fullScreen(2) runs.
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
            MR2Log.i(TAG, "onLaneLinePicture state:" + state + ", laneInfo：" + laneInfo);
            // A null laneInfo returns before the switch, so even a state-1 hide is ignored when it
            // comes without info.
            if (laneInfo == null) {
                return;
            }

            // State 0 caches, forwards, reports and re-lays out. State 1 clears the cached info
            // and notifies hide. State 2 only refreshes the cache, view and listener, without the
            // margin reset or the fullScreen(1) call.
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

                    isLaneShowing = true;
                    resetNavigationLineMargin3DOffset("onLaneLinePicture STATE_LANE_LINE_SHOW");
                    // Lane visibility changes the top margin, so in full-all mode the overview is
                    // recomputed after each show or hide.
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

        @Override
        public void onDataReady(String laneString, NavigationLaneDescriptor laneInfo) {

            // The cache and listener are updated even when laneInfo is null. Only the view, margin
            // and relayout need non-null info.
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

        @Override
        @MainThread2
        public void onSpeedInfo(NavSpeedInfo navSpeedInfo) {
            cachedNavigationData.setNavSpeedInfo(navSpeedInfo);
            if (null == navView) {
                return;
            }

            if (navSpeedInfo != null) {
                // The view and the global current speed are updated only when the speed info
                // differs from the last one shown.
                if (!checkEqualsNavSpeedInfo(lastNavSpeedInfo, navSpeedInfo)) {
                    lastNavSpeedInfo = navSpeedInfo;
                    navView.updateSpeedStatus(true, navSpeedInfo);
                    if (lastNavSpeedInfo != null) {
                        NavigationGlobalInfo.getInstance().setCurSpeed(lastNavSpeedInfo.getGpsSpeed());
                    }
                }
                // Speeds are batched into one log line. When the buffer passes 60 characters it is
                // logged and emptied, and that reading is not appended.
                if (gpsSpeedBuilder.length() > 60) {
                    MR2Log.i(TAG, "onShowSpeedIcon speed:" + gpsSpeedBuilder.toString());
                    gpsSpeedBuilder.delete(0, gpsSpeedBuilder.length());
                } else {
                    gpsSpeedBuilder.append(navSpeedInfo.getGpsSpeed()).append(",");
                }
            }

        }

        @Override
        public void onFullScreen() {
            if (!isInFullNav()) {
                MR2Log.i(TAG, "onFullScreen is not isInFullNav return:");
                return;
            }
            MR2Log.i(TAG, "onFullScreen is in Nav:" + isInFullNav());
            if (isUseOperationAutoBack) {
                // Auto-back delay priority: 13000 ms while the dynamic window shows, else
                // showFullScreenTime if it was set above 0, else mNavAutoZoomBackDelay (8000 ms by
                // default).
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

        @Override
        public boolean isEventActive() {
            // All four conditions must hold. Each is logged on refusal so the blocking one can be
            // told apart.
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

            // Check order sets priority. A pass-way dialog wins over settings/report windows,
            // which win over full-all mode, and only then is the status manager asked. Code 0 is
            // returned both for the pass-way dialog and for the final fallback.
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
                // Reached only when the status manager forbids the dynamic window. Big mode is
                // reported as 2 before a visible MJO is reported as 1.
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

        @Override
        public void onEventStart() {
            MR2Log.i(TAG, "onShowMJO," + "in-" + navMode + ", isBigMode:" + navStatusManager.isBigMode());
            // Big mode ignores MJO start and stop, so MJO visibility is not changed while a big
            // view is up.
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

        @Override
        public void onEventReset() {
            MR2Log.i(TAG, "onHideNoParkHint");
            // Runs only after onReportText set the mode. The title is cleared only in full
            // navigation, so in light navigation the old title stays in the field.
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

        @Override
        public void onParallelRoadUpdate(ParallelRoadInfo parallelRoadInfo) {
            cachedNavigationData.setParallelRoadInfo(parallelRoadInfo);
            if (parallelRoadInfo != null) {
                if (navigationInfoListener != null) {
                    navigationInfoListener.onParallelRoad(parallelRoadInfo, parallelRoadInfo.isShow(), parallelRoadInfo.getRoadType());
                }
            }

            // The cache and listener above are updated in every mode. The parallel-road state,
            // reports and view changes below happen only in full navigation with a non-null info.
            if (navigation == null || !isInFullNav() || parallelRoadInfo == null) {
                return;
            }
            boolean isShow = parallelRoadInfo.isShow();
            boolean isNeedEffect = isNeedEffectOnParallelRoad();
            MR2Log.i(TAG, "onParallelRoad, " + parallelRoadInfo.toString() + ",isNeedEffect:" + isNeedEffect + ", isCarpool:" + isCarpool);
            // Types 1 and 2 set bridgeParallelRoad to 1 or 2 and send both bridge reports. Types 3
            // and 4 set mainSideParallelRoad to 1 or 2 with no report. Any other type is only
            // cached and forwarded.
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

        @Override
        public void onParallelRoadYaw(ParallelRoadInfo parallelRoadInfo) {
            MR2Log.i(TAG, "onParallelRoadYaw:" + parallelRoadInfo + ", isCarpool:" + isCarpool);
            if (parallelRoadInfo != null && isInFullNav() && !isCarpool) {
                // Types 3 and 6 are handled with the main-side flag true, and types 4 and 7 with
                // false. Any other type, carpool trips and light navigation produce no yaw
                // handling.
                if (parallelRoadInfo.getRoadType() == 3 || parallelRoadInfo.getRoadType() == 6) {
                    handleRoadYaw(parallelRoadInfo.getConfidence(), true, parallelRoadInfo.getMainSideYawType());
                } else if (parallelRoadInfo.getRoadType() == 4 || parallelRoadInfo.getRoadType() == 7) {
                    handleRoadYaw(parallelRoadInfo.getConfidence(), false, parallelRoadInfo.getMainSideYawType());
                }
            }
        }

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

        @Override
        public void onItemEvent(long directionId, String extId) {
            final String prefix = "onContinueTurnDirection, index:" + directionId + ", name:" + extId;
            if (navigation == null || turnIcon == null) {
                MR2Log.e(TAG, prefix + ", navView == null || navigation == null || turnIcon == null, return");
                return;
            }

            cachedNavigationData.setNextDirectionIndex(directionId);
            cachedNavigationData.setNextDirectionRoadname(extId);

            // An id of -1 hides the continue-turn row and clears its cached road name and icon
            // before notifying the listener.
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
                // Ids 60, 61 and 62 share the end icon key, matching the arrival handling in
                // onIdsUpdate.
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

        @Override
        public void onIconLoadedWithIndex(String url, Drawable drawable, int viewIndex) {
            MR2Log.i(TAG, "onShowCrossingEnlargement");
            if (null == drawable) {
                MR2Log.i(TAG, "onShowCrossingEnlargement, drawable is null");
                return;
            }
            int oldViewType = 0;
            // The drawable is cached before the permission check, so a refused enlargement can
            // still be shown later from cachedBigViewData. oldViewType stays 0 when nothing was
            // cached.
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

        @Override
        public void onIdsUpdate(int indexOfAllIds, long[] directionIdList) {
            cachedNavigationData.setTurnDirectionIndex(indexOfAllIds);
            cachedNavigationData.setTurnDirectionIndexs(directionIdList);

            if (turnIcon == null) {
                return;
            }

            int dirId;
            // The first entry of the id list is preferred over indexOfAllIds. For example, {61,
            // 12} gives dirId 61, so the "nav_icon_end" icon and the arrive text are used.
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

            // The full-mode icon pair is pushed only when both bitmaps resolve. The cache below
            // still stores them even if null.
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
                    // The highway entry/exit text (isHighWayShow) switches the direction text to
                    // the "goto" string for every non-arrival id.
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

        @Override
        public void onIconLoaded(@Nullable String url, @Nullable Drawable drawable) {
            MR2Log.i(TAG, "onShowLiveView");
            // Failure reports use 1 for missing drawable or url and 2 for a view that may not be
            // shown now.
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

            // A non-zero second count is sent as a lane error report along with the link id.
            if (laneNum > 0) {
                NavigationOmegaReport.showLaneErrorReport(orderId, linkId, roadNum, laneNum);
            }
            isLaneShowing = false;
            resetNavigationLineMargin3DOffset("onHideLanePicture");
            if (isFullAllMode && isInFullNav()) {
                fullScreen(1);
            }
        }

        @Override
        public void onCarPositionChange(int position, double offset, float percent) {
            if (navView == null) {
                return;
            }
            // Percent is stored only when a view is attached. The offset is truncated to whole
            // units for the view.
            trafficCarPercent = percent;
            navView.onCarPositionChange(position, (int) offset, percent);
        }

        @Override
        public void onAccidentBubbleShow(TrafficEventInfo2 event) {
            MR2Log.i(TAG, "onAccidentBubbleShow:" + event);
            if (event != null) {
                // 2: 有视频, 1: 有图片, 0: 无
                int mediaType;
                // Video wins over image when both URLs are present.
                if (!TextUtils.isEmpty(event.getVideoUrl())) {
                    mediaType = 2;
                } else if (!TextUtils.isEmpty(event.getImgUrl())) {
                    mediaType = 1;
                } else {
                    mediaType = 0;
                }
                // Only show types 0 and 1 are reported, and each uses its own report. naviType 0
                // maps to 1 and any other value maps to 2.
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

        @Override
        public void onTextAction(int iconType, String tip) {
            // Only icon types 1 and -1 show a toast. Other types are ignored.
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

        @Override
        @MainThread2
        public void onIndexChanged(int distance) {
            cachedNavigationData.setDistanceTotalLeft(distance);
            if (navigation == null || navigation.getCurrentRoute() == null) {
                return;
            }

            int finalDist;
            // The SDK-supplied total is used only when the default EDA is enabled and no waypoint
            // is targeted (nextPointIndex -1). Otherwise the distance comes from the remaining
            // distance to waypoint nextPointIndex.
            boolean condition = isUseSdkDefaultEda && nextPointIndex == -1;
            if (condition) {
                finalDist = distance;
            } else {
                finalDist = navigation.getRemainDistance(nextPointIndex);
            }

            // The loop bound controls the work: with wayPointSize at -1 or 0 the body never runs
            // and an empty list is stored. If any SDK query throws, the catch skips
            // setWayPointInfo, so the cache keeps the previous list rather than a partial one.
            if (wayPointSize != -1 || wayPointSize != 0) {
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
            // The raw metre value is kept for the street view success report in onIconLoaded.
            mCurrentEda = finalDist;
            String dist = UtilsFunction.getEdaValue(finalDist);

            // Remaining time always comes from getRemainTime(nextPointIndex), even when the
            // distance came from the SDK argument, so -1 is passed through here too.
            int finalTimeSecond = navigation.getRemainTime(nextPointIndex);
            int finalTime = UtilsFunction.filterTimeToMinutes(finalTimeSecond);
            if (navView != null) {
                // The view is refreshed only when the whole minutes or the formatted distance text
                // change. The callback and listener below still fire on every call.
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

        @Override
        public void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo) {
            if (trafficCauseInfo == null) {
                return;
            }
            MR2Log.i(TAG, "onDisplayTrafficCause trafficCauseInfo = " + trafficCauseInfo
                    + " isShow = " + trafficCauseInfo.isShow() + "id = " + trafficCauseInfo.getMessageId()
                    + " json=" + trafficCauseInfo.getJsonStr());

            // When disallowed, the stored cause is left untouched. Outside full navigation it is
            // cleared. A cause with isShow false is cleared but still sent to the view so the view
            // can hide it.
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


        @Override
        public void onHideCrossingEnlargement() {
            MR2Log.i(TAG, "onHideCrossingEnlargement");
            // The cached big view is dropped before deciding how to hide. Its old type is still
            // passed along, and 2 selects the vector variant for hideNewVecEnlargeMap.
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
            // Progress is reset to 0 on every hide, whether or not big mode was active.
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

        @Override
        public void onNightChanged(boolean isNight) {
            // Repeats of the current value are ignored. isNearRoad starts true, so a first true
            // event does nothing. When it becomes false, the yaw window and the yaw reason view
            // are closed.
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

        @Override
        public void onOperationStatus(boolean isOperation) {
            if (navigationInfoListener != null) {
                navigationInfoListener.onOperationStatus(isOperation);
            }
            // Outside full navigation only mapOperationCallback hears about map operations. The
            // info listener above is told in every case.
            if (isInFullNav()) {
                if (navView == null) {
                    return;
                }

                // In the modify scene this returns before isOperation is stored, so the field
                // keeps its previous value.
                if (isInModifyScene()) {
                    MR2Log.i(TAG, "onOperationStatus return for isInModifyScene");
                    return;
                }
                DiDiNavigationV2.this.isOperation = isOperation;
                if (isOperation) {
                    // Full-all mode is entered only when the operation starts while the view mode
                    // is FULL_2D.
                    isFullAllMode = navMode == NavigationAdapter.ViewMode.FULL_2D;
                    if (navStatusManager.isBigMode()) {
                        hideBigPicture(false, "onOperationStatus-True");
                    }
                    if (navStatusManager.isNavEnd()) {
                        hideNavEndBigPicture(false, "onOperationStatus-True");
                    }
                    // Starting a map operation dismisses the illegal-parking view through the same
                    // path as a user tap.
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

                // Any pending auto-back countdown is dropped on both start and end of an
                // operation. A new one is started only from onFullScreen.
                if (timerCountDown != null) {
                    timerCountDown.cancel();
                    timerCountDown = null;
                }

                if (navView.getMapRoadConditionsHolder() != null) {
                    navView.getMapRoadConditionsHolder().onOperation(isOperation);
                }

                if (!isOperation) {
                    // When the operation ends, the mode falls back to FULL_3D unless the new quick
                    // button is in use, which leaves navMode alone.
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

        @Override
        public void onResetState() {
            if (navView != null && isInFullNav()) {
                MR2Log.i(TAG, "onResetState is in Nav:" + isInFullNav());
                if (timerCountDown != null) {
                    timerCountDown.cancel();
                    timerCountDown = null;
                }
                // Clearing full-all mode here re-enables the paths gated on it, such as
                // getEventCount returning 4, isEventActive returning false, and the fullScreen(1)
                // relayouts on lane changes.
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

        @Override
        public void onShowHighwayFacility(ArrayList<NavHighwayFacility> list) {
            // The facility list is cached only while a view is attached. The listener gets it
            // either way.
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
            NavigationOmegaReport.navArriveDestinationReport(orderId);
            MR2Log.i(TAG, "onArriveDestination >>>>>>:");
            hideMultiRouteCard("onArriveDestination", false);
            // In light navigation with no current route this returns early. The map overlay is
            // then not removed, the close callback and listener are not called, and the countdown
            // is not cancelled.
            if (!isInFullNav()) {
                if (navigation != null && navigation.getCurrentRoute() == null) {
                    return;
                }
                // Only light navigation zeroes the ETA/EDA display here.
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

        @Override
        public void onNaviPause() {
            MR2Log.i(TAG, "onHideLiveView");
            // Pausing goes through the full crossing-enlargement hide path.
            onHideCrossingEnlargement();
        }

        @Override
        public void onSoundToggled(boolean b) {
            MR2Log.i(TAG, "onNotifyNewEnlargeMapShow");
            // With no cached view the previous type defaults to 2. The flag selects vector type 2
            // when true and 1 when false.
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

        @Override
        public void onPassSound() {
            MR2Log.i(TAG, "onNotifyStreetViewOfDestHide");
            // The end-view cache is cleared before hiding so a later permission check finds
            // nothing to reshow.
            cachedNavEndData = null;
            hideNavEndBigPicture(true, "onNotifyStreetViewOfDestHide");
        }

        @Override
        public void onStreetViewOfDestShow(StreetViewOfDest streetViewOfDest) {
            if (null == streetViewOfDest || !streetViewOfDest.isActive() || streetViewOfDest.getImg() == null) {
                MR2Log.e(TAG, "onNotifyStreetViewOfDestShow : " + streetViewOfDest + ", date fail");
                return;
            }

            MR2Log.i(TAG, "onNotifyStreetViewOfDestShow : " + streetViewOfDest);
            // The image is cached before the permission check, so it can be shown later once
            // allowed.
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

        @Override
        public void onNotifyNewEnlargeMapHide(boolean z) {
            MR2Log.i(TAG, "onNotifyNewEnlargeMapHide");
            int viewType = 0;
            if (cachedBigViewData != null) {
                viewType = cachedBigViewData.getBigViewType();
                cachedBigViewData = null;
            }
            // Unlike onHideCrossingEnlargement, progress is reset only when leaving big mode.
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


        @Override
        public void onYawReason(DriverYawReason reason) {
            showYawReasonView(reason);
        }
    };

}
