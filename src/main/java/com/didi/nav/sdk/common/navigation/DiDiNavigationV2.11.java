package com.didi.nav.sdk.common.navigation;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapDrawMarker;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.TrackTrafficIconHolder;
import com.didi.nav.sdk.common.utils.TurnIcon;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.TtsTextInfo;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.sd2;
import com.fenrano.api.TrafficEventInfo2;

import java.util.ArrayList;
import java.util.List;

@MethodTrace(namePattern = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    public int orderStage;
    @Nullable
    public List<SimpleRoute> currentRoutes;

    /**
     * new Handler() binds to the Looper of the thread that builds this presenter, so it must be
     * built on a thread with a Looper; every delayed test runnable below runs on that thread.
     */
    public Handler mHandler = new Handler();
    public TurnIcon turnIcon;
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();
    public boolean isSendOffStatus = false;
    public boolean isCarpoolTrip = false;
    public boolean isCarpool;
    public int navStatus = 0;
    /**
     * Starts empty rather than null and is passed as-is to the click reports.
     */
    public String orderId = "";
    public NavigationTrafficResult trafficResult;
    /**
     * Defaults to 3, and showSelfDrivingBingRoadStartMarker acts only when this is 2.
     */
    public int naviType = 3;
    public List<LatLng> pointListForTraffic;
    public boolean isNearRoad = true;
    public boolean isIllegalParkingMode = false;
    public DynamicRouteListener.RouteSimpleInfo mainRoute;
    /**
     * Set to null by stopNav, so callers outside the test hooks check it before use.
     */
    @Nullable
    public DiDiNavigationContract.INavigationView navView;
    public NavTouchToCloseView.TouchToCloseStatusChangedListener touchToCloseStatusChangedListener;
    /**
     * Cancelled and set back to null in stopNav. Null means no countdown is running.
     */
    public CountDownTimer timerCountDown = null;

    public class RouteSwitchOrAvoidJamTts {
        public TtsTextInfo ttsTextInfo;
        public long savedTime;

        public RouteSwitchOrAvoidJamTts(TtsTextInfo ttsTextInfo, long savedTime) {
            this.ttsTextInfo = ttsTextInfo;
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
     * Markers are removed and the field set to null in stopNav, so every use checks for null.
     */
    @Nullable
    public MapDrawMarker mapDrawMarker;
    public NavigationAdapter navigation;
    public NavStatusManager navStatusManager;
    public NavDialogWindowManager navDialogWindowManager;
    public TrackTrafficIconHolder trackTrafficIconHolder;

    @Override
    public void showSelfDrivingBingRoadStartMarker(NaviRoute route, String text) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: showSelfDrivingBingRoadStartMarker (" + route + "," + text + ")");
        // Only naviType 2 draws the marker. The default of 3 skips it, and in that case nothing is
        // logged past the entry line.
        if (naviType != 2) {
            return;
        }
        String msg = "selfstartmarker:" + text + ", pos = ";
        // The marker goes at the first shape point. A null route, null points or an empty list
        // skips drawing, and the log then ends at "pos = ".
        if (route != null && route.getShapePoints() != null && route.getShapePoints().size() > 0) {
            LatLng latLng = route.getShapePoints().get(0);
            if (latLng != null && mapDrawMarker != null) {
                mapDrawMarker.showSelfDrivingBingRoadStartMarker(latLng, 70);
            }
            // A null first point is still appended and logs as "null".
            msg += latLng;
        }
        MR2Log.i("DiDiNavigationV2", msg);
    }

    @Override
    public boolean startNav(NaviRoute route) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startNav (" + route + ")");
        // The single-argument form delegates with an empty string as the second argument.
        return startNav(route, "");
    }

    @Override
    public void startSimulateLocationTick() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startSimulateLocationTick ()");
        if (navigation != null) {
            navigation.startSimulateLocationTick();
        }
    }

    @Override
    public void stopNav() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: stopNav ()");
        // Cached and derived data are cleared first, while navigation and the view still exist.
        clearData(true);
        cachedNavigationData.clear();
        // Cancel the countdown so its tick and finish callbacks never fire after teardown.
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
        if (navigation != null) {
            // Every listener is detached before stopNavi(), so anything the adapter reports while
            // stopping is not delivered to this presenter.
            navigation.setNavigationListener(null);
            navigation.setNavigationLostListener(null);
            navigation.setDynamicRouteListener(null);
            navigation.setNaviMissionListener(null);
            navigation.setTtsListener(null);
            navigation.setNavigationRequestStateCallback(null);
            navigation.setViewModeChangedListener(null);
            navigation.stopNavi();
            // With navigation null, the guarded entry points (switchBridge, switchMainRoad,
            // updateDefaultPosition and others) become no-ops or return false after stopNav.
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
        // A value of 3 returns false without reporting. Any other value except 1 or 2 leaves ret
        // false, but it still sends the click report below.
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
        // Reported whether or not the switch succeeded. which 1 is sent as "2" and every other
        // value as "1". orderStage 1 maps to 1 and any other stage to 2.
        NavigationOmegaReport.navBridgeRoadClickReport(orderId, getLinkId(), context, which == 1 ? "2" : "1", isCarpool, orderStage == 1 ? 1 : 2, NavigationGlobalInfo.getInstance().getCurSpeed());
        // Only a successful switch hides the end big picture and the multi-route card. The reason
        // string carries the value, e.g. "switchBridge-1".
        if (ret) {
            hideNavEndBigPicture(true, "switchBridge-" + which);
            hideMultiRouteCard("switchBridge", false);
        }
        return ret;
    }

    @Override
    public boolean switchMainRoad(int which) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: switchMainRoad (" + which + ")");
        // Same contract as switchBridge: 3 or a missing navigation returns false with no report.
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

        // Any pass-point mode other than 0 counts as via mode.
        boolean viaMode = navigation.getPassPointNavMode() != 0;
        NavigationOmegaReport.navMainSideClickReport(String.valueOf(which), orderId, viaMode, orderStage == 1 ? 1 : 2, NavigationGlobalInfo.getInstance().getCurSpeed());
        // The card click is reported on every call, including failed switches.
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

        // The dialog, inner window 2 and the cached yaw data are all cleared before the switch
        // runs, so no yaw prompt from the old road stays on screen. navDialogWindowManager is
        // dereferenced here with no check, so it must be set whenever navigation is.
        dismissQuickSupplementDialog();
        navDialogWindowManager.setInnerWindowDismiss(2);
        cachedNavigationData.setRoadYawData(null);
        navigation.switchToYawRoadType(isMain);
    }

    @Override
    public void testShowDialog(int what) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: testShowDialog (" + what + ")");
        MR2Log.i("DiDiNavigationV2", "testShowDialog, type:" + what);
        // mHandler is public and can be set to null from outside, so it is rebuilt before any
        // postDelayed below.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each case feeds fixed sample data into a callback or view path. Apart from 17, the cases
        // assume navigationCallback, dynamicRouteListener and navView are non-null. Values with no
        // case do nothing.
        switch (what) {
            case 1:
                navigationCallback.onShowCrossingEnlargement("liu", context.getResources().getDrawable(R.drawable.for_test_big_view), 0);

                // One second after the enlargement is shown, its progress is set to half (0.5f).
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
                // Both sample routes reuse the current route id.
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
                // Toggles MJO only when it is enabled, hiding it if it is visible and showing it
                // otherwise.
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
                // return instead of break has the same effect, because nothing follows the switch.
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
                    // Sends the opposite of the stored flag. isNearRoad itself is not changed
                    // here.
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
            // The delays are nested, so they add up. The enlargement appears at once (case 1),
            // loading shows at 2 s, hides at 4 s, and the enlargement hides at 6 s. Case 1's own
            // progress update still fires at 1 s.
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
                // Loading stays visible for 5 s.
                navView.showLoading();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navView.hideLoading();
                    }
                }, 5000);
                break;

            case 102:
                // The cards step through 1, 2, 3 and 4, then back to 0, at 0, 5, 10, 15 and 20 s.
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
        // Even with a view and navigation present, navStatus 1, 2 or 3 refuses entry and returns
        // false. The check reads the navStatus field, while the log above shows navStatusManager's
        // state name.
        if (navStatus == 1
                || navStatus == 3
                || navStatus == 2) {
            return false;
        }
        // Every other status enters modify-destination, and the method reports true.
        innerEnterModifyDest();
        return true;
    }

}
