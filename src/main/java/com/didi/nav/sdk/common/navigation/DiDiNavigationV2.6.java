package com.didi.nav.sdk.common.navigation;

import androidx.annotation.Nullable;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.DidiNaviOmegaReport;
import com.didi.nav.sdk.common.utils.DynamicRouteUtils;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.MainThread2;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NavigationNodeDescriptor;
import java.util.List;

@MethodTrace(pattern = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    @Nullable
    public DiDiNavigationContract.INavigationView navView;
    public NavigationAdapter navigation;
    public NavDialogWindowManager navDialogWindowManager;
    public NavStatusManager navStatusManager;

    public long dynamicViewShowTime;
    public long roadyawShowTime;

    public boolean isMapVisibility = true;
    public NaviMissionListener outNaviMissionListener;
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();

    public boolean isSendOffStatus = false;
    public String cardType = "";
    public String orderId = "";
    public int orderStage;
    public int gpsType = 0;

    public DynamicRouteListener.TextParam textParam;
    public NavSpeedInfo lastNavSpeedInfo;
    public BigViewData cachedBigViewData;//缓存的大图数据对象
    public NavEndData cachedNavEndData;

    public int navStatus = 0;
    public boolean isFastNavi; // 是否是极速导航
    public boolean isCarpool; // 是否是拼车路单
    public boolean isOperation; // 地图是否被操作
    public boolean isFullAllMode; // 横屏进入是否全览
    public boolean isNavVoiceOpen;
    public boolean isGpsWeak = false; // GPS信号是否弱
    public NavigationAdapter.ViewMode navMode = NavigationAdapter.ViewMode.LIGHT;
    // 是否处于违章状态
    public boolean isIllegalParkingMode = false;
    @Nullable
    public List<SimpleRoute> currentRoutes;

    public String illegalParkingTitle = "";

    public int avoidJamType = -1;
    public TrafficCauseInfo trafficCauseInfo = null;

    public DynamicRouteListener.RouteSimpleInfo mainRoute;
    public DynamicRouteListener.RouteSimpleInfo recRoute;

    public StringBuilder gpsSpeedBuilder = new StringBuilder();
    public String lastNextDistance = "-103";
    public StringBuilder nextDistanceStr = new StringBuilder();
    public int lastFinalTime = -101;
    public String lastFinalDist = "-102";


    @Override
    public void changeToFullNav(NavigationAdapter.ViewMode viewMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: changeToFullNav (" + viewMode + ")");

        if (navigation == null || navView == null) {
            return;
        }
        // The media-voice check runs before setNavigationModel changes the mode.
        if (!isInFullNav()) {
            navView.checkMediaVoice(orderId, isNavVoiceOpen);
        }
        setNavigationModel(viewMode);
        navView.showNavNormalCardView(navStatus);
        navView.updateReportStatus(true);
        navView.updateNavContinueBtnStatus(false);
        // Switches on the navMode field, not the viewMode argument.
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
                // Entering 3D drops the "map operated" flag, so later rotations restore big
                // pictures instead of keeping the zoomed state.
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

    @Override
    public void changeToLightNav() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: changeToLightNav ()");
        // Cleared before the null check, so the cached crossing picture is dropped even when
        // navigation or the view is missing.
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

        // Multi-route is ready only when the switch is on, the send-off flag is set and there is
        // more than one route. A null route list counts as zero routes.
        if (isFullview && isSendOffStatus) {
            result = (currentRoutesSize > 1) ? true : false;
        }

        return result;
    }

    @Override
    @MainThread2
    public boolean checkNeedShowCrossingEnlargementOnBack(String source) {
        String logPrefix = "checkIfShowCrossCEOnBack, source:" + source + ",";
        // Returns true only when the picture is actually shown. Callers rely on this to decide
        // whether to try the end-point picture next.
        if (cachedBigViewData == null) {
            MR2Log.e("DiDiNavigationV2", logPrefix + "Drawable == null return");
            return false;
        }
        // Nothing to do while big mode is already active.
        if (navStatusManager.isBigMode()) {
            MR2Log.e("DiDiNavigationV2", logPrefix + "isBigMode return");
            return false;
        }
        if (!isNeedEffectCrossingEnlargement(source)) {
            return false;
        }
        // The mission view and the vote bar are hidden before the picture so they do not overlap
        // it. The cached data stays in place after showing.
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
        // Skipped while the end-point picture is already shown.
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

    @Override
    public void forceCloseAllWindows(boolean exceptScan) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: forceCloseAllWindows (" + exceptScan + ")");
        if (navigation == null || navView == null) {
            return;
        }
        // Closing goes through cancelDynamicRoute, so it also rejects the new route and reports
        // the click position "other".
        if (navDialogWindowManager.isDynamicViewShow()) {
            cancelDynamicRoute("other");
        }
        hideRoadYawWindow();
        forceCloseYawReasonView("forceCloseAllWindows");
        // Each big picture is hidden only if its mode is active. exceptScan is passed through to
        // both.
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

    @Override
    public void exchangePortrailAndLandscape() {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: exchangePortrailAndLandscape ()");
        if (navigation == null || navView == null) {
            return;
        }

        if (!isInFullNav()) {
            return;
        }

        // Rotating while in full 2D marks the overview mode. This method never clears the flag;
        // once set, it routes every later rotation through fullScreen(1).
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
        // The last-value fields are reset so the replayed callbacks below are not skipped as
        // unchanged. Passing false keeps the cached big-view data.
        clearData(false);

        // Replays the cached guidance state to the callback so the rebuilt layout shows the same
        // turn, lane, distance and highway information.
        if (navigationCallback != null) {
            if (cachedNavigationData.isHighWayEntry()) {
                navigationCallback.onPlayText(cachedNavigationData.getHighWayString(), cachedNavigationData.getHighwayOutRoadName());
            } else {
                navigationCallback.onShowText(cachedNavigationData.getHighWayString(), cachedNavigationData.getHighwayOutRoadName());
            }
            // A negative turn index means no turn is cached, so no turn event is sent.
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

        // Runs after the branch above, so a landscape view the user has operated always gets the
        // operation status with the parallel-road flag.
        if (isOperation && isLandscape()) {
            // 横屏且操作
            navView.onOperationStatus(true, isNeedEffectOnParallelRoad());
        }

        //横竖屏切换需要处理
        if (navDialogWindowManager.isDynamicViewShow()) {
            // Elapsed time since the dynamic window appeared, rounded down to whole seconds, e.g.
            // 7,850 ms becomes 7,000 ms, so the countdown restarts on a second boundary after
            // rotation.
            long allreadyCountTime = ((System.currentTimeMillis() - dynamicViewShowTime) / 1000) * 1000;
            String logPrefix = "exchangePLS,isDynamicViewShow,allreadyCountTime:" + allreadyCountTime + ",";
            // Capped at 12,000 ms, so a window open longer than that is re-shown with its count at
            // the cap instead of a larger value.
            if (allreadyCountTime > 12000L) {
                allreadyCountTime = 12000L;
            }
            // Cached dynamic-window data wins over fast-road data. When neither is cached, the
            // inner window is dismissed with type 1.
            if (cachedNavigationData.getDynmicWindowData() != null) {
                logPrefix += "showDynmicWindow";
                if (null != navView) {
                    // If the view refuses pop tips, nothing is shown and the window is not
                    // dismissed either.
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
            // Same whole-second rounding as the dynamic window. No cap is applied here.
            long allreadyCountTime = ((System.currentTimeMillis() - roadyawShowTime) / 1000) * 1000;
            String logPrefix = "exchangePLS,isRoadYawViewShow,allreadyCountTime:" + allreadyCountTime + ",";
            // The road-yaw window is re-shown only after at least one full second. Under 1,000 ms
            // rounds to 0, and the window is dismissed.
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
     * When openBigPicture is true, the cached crossing data is also dropped and the flag is passed
     * on to the hide calls.
     */
    public void clearData(boolean openBigPicture) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: clearData (" + openBigPicture + ")");
        if (openBigPicture) {
            cachedBigViewData = null;
        }

        lastNavSpeedInfo = null;
        // Restores the same initial values as the field declarations.
        lastFinalTime = -101;
        lastFinalDist = "-102";
        lastNextDistance = "-103";

        // Each builder is logged once, then emptied, so the next fill starts from an empty string.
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

    @Override
    public void chooseDynamicRoute(String clickPosition) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: chooseDynamicRoute (" + clickPosition + ")");
        if (navigation == null) {
            return;
        }
        // true accepts the offered route. cancelDynamicRoute passes false, and otherwise reports
        // the same way with a different card code.
        navigation.chooseDynamicRoute(true);
        NavigationOmegaReport.navCardClickReport("6_2");
        // Display time is sent in whole seconds by integer division, e.g. 4,500 ms gives 4. A null
        // textParam reports an empty event id.
        DidiNaviOmegaReport.clickFastRoadView((isInFullNav() ? "navi" : "light"), clickPosition,
                getTripId(), cardType, (System.currentTimeMillis() - dynamicViewShowTime) / 1000, (isFastNavi ? "fast" : "normal"),
                orderId, isMapVisibility, this.textParam == null ? "" : this.textParam.avoidEventId,
                getEventType(this.textParam == null ? "" : this.textParam.avoidEventId), DynamicRouteUtils.getTripTypeFromTextParams(this.textParam), avoidJamType);
        // Carpool route pairs are reported once and then cleared, so a second click cannot report
        // them again.
        if (isCarpool) {
            DidiNaviOmegaReport.clickDynamicRouteView(orderId, 1, mainRoute, recRoute);
            mainRoute = null;
            recRoute = null;
        }

        // Only in full navigation is the screen reset with fullScreen(2).
        if (isInFullNav()) {
            fullScreen(2);
        }
    }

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

    @Override
    public boolean allowShowEventReportWindow(boolean allow) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: allowShowEventReportWindow (" + allow + ")");
        // Both managers must allow it. If the dialog manager refuses, the status manager is not
        // asked.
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

    @Override
    public void fullScreen(int viewType) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: fullScreen (" + viewType + ")");
        // The one-argument form always passes true and false as the extra flags.
        fullScreen(viewType, true, false);
    }

    @Override
    public void audioPermissionForbiddenInCallState(boolean isOn) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: audioPermissionForbiddenInCallState (" + isOn + ")");
        if (navView != null) {
            navView.audioPermissionForbiddenInCallState(isOn);
        }
    }
}
