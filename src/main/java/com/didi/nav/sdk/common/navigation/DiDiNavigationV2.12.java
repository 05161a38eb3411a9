package com.didi.nav.sdk.common.navigation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.NavigationGlobalInfo;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapDrawMarker;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.TrackTrafficIconHolder;
import com.fenrano.api.BitmapDescriptor2;
import com.fenrano.api.EventBus;
import com.fenrano.api.MapElementKey;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.TtsTextInfo;
import java.util.List;

@MethodTrace(namePattern = "\\w*", methodModifiers = 1)
public class DiDiNavigationV2 extends BasePresenter implements
        DiDiNavigationContract.INavigationPresenter {

    public NavigationAdapter navigation;
    @Nullable
    public DiDiNavigationContract.INavigationView navView;

    public int currentBottom;

    public int topLineMargin;

    public NavCloseCallback navCloseCallback;

    public NavStatusManager navStatusManager;
    public NavDialogWindowManager navDialogWindowManager;

    /**
     * 当前导航模式
     */
    public NavigationAdapter.ViewMode navMode = NavigationAdapter.ViewMode.LIGHT;

    /**
     * The value 2 is treated as the full-screen view when deciding whether a back press is
     * ignored.
     */
    public int curNavViewType = 1;

    public boolean isNorthMode = false;

    /**
     * 是否俯视全览状态,区别他视图不同
     */
    public boolean isFullAllMode;

    public TrackTrafficIconHolder trackTrafficIconHolder;

    /**
     * Builds a fresh MapDrawMarker from the same context and map, which may be null.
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

    /**
     * Passed to navigation only when startNav runs; later changes need another start.
     */
    public boolean needIncreasePlayPriority = false;
    public boolean isCarpool;

    /**
     * 当前导航状态
     */
    public int navStatus = 0;

    /**
     * Sent with the overview and reset reports; empty until set.
     */
    public String orderId = "";
    /**
     * 订单阶段，用于全屏统计上报
     */
    public int orderStage;

    public int dynamicType;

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
        // Returns without logging unless a view, a navigation and full navigation are all present.
        if (navView == null || navigation == null || !isInFullNav()) {
            return;
        }

        // While MJO is visible, neither overview nor back changes the mode.
        if (navStatusManager.isMJOVisible()) {
            MR2Log.i("DiDiNavigationV2", "fullScreen but in mjo, ret");
            return;
        }

        // 全屏视图下动态视图展示时，回车不生效
        if (!fromHighSpeedRouteCard && curNavViewType == 2
                && navDialogWindowManager.isDynamicViewShow()
                && fromType == 2) {
            // Only a back press (fromType 2) is blocked here, and only while curNavViewType is 2
            // and the dynamic view is showing. A press from the high-speed route card skips this
            // check.
            MR2Log.i("DiDiNavigationV2", "fullScreen-back, but isDynamicViewShow, ret");
            return;
        }
        if (isInModifyScene()) {
            MR2Log.i("DiDiNavigationV2", "fullScreen but in isInModifyScene, ret");
            return;
        }

        // On back, the multi-route card is hidden before the cache checks. If the crossing or
        // nav-end check takes over the press, the card stays hidden but the view mode does not
        // change.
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

        // The fixed side margins are applied before the mode switch below.
        if (isModifySceneExist) { // 调整左右固定间距
            setNavigationViewMargin(getLeftMargin(), getRightMargin(), topLineMargin, currentBottom);
        }
        switch (fromType) {
            case 1: {
                // 进入俯视2D视角，界面显示回车和全览
                navMode = isDynamicViewMode() && isCarpool ? NavigationAdapter.ViewMode.FULL_2D_PASSPOINT : NavigationAdapter.ViewMode.FULL_2D;

                // navMode above and the mode passed to changeNavigationViewModel below use the
                // same test. FULL_2D_PASSPOINT needs both dynamic view mode and carpool; otherwise
                // FULL_2D is used. Change both together or navMode will disagree with the map.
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

                // Scene code for the report: scene 0 gives 1, scene 1 gives 3, and -1 or any other
                // scene gives 0. The scene field after orderStage is 1 for scene -1 and 2
                // otherwise.
                int type = 0;
                if (navView.getCurScene() != -1) {
                    if (navView.getCurScene() == 0) {
                        type = 1;
                    } else if (navView.getCurScene() == 1) {
                        type = 3;
                    }
                }
                navView.updateNavContinueBtnStatus(true);
                // dynamicType is reported only while the dynamic view shows; otherwise -1 is sent.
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
                // Leaving the overview clears the recorded show time back to -1.
                showFullScreenTime = -1;
                // 退出俯视2D视角，界面恢复
                if (isNorthMode) {
                    // isNorthMode picks the 3D mode to return to, so north-up survives a trip
                    // through the 2D overview.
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

        // A navStatus of -1 fires the close callback, but the mode change below still goes ahead.
        if (navStatus == -1) {
            if (navCloseCallback != null) {
                navCloseCallback.onCloseByClick();
            }
        }
        navMode = mode;
        // Kept in step with every mode set here, so a later back press restores the matching 3D
        // mode.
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
        openTrafficHolder("setNavigationModel-" + mode);
        resetNavFullView();

        // Only FULL_2D sets the flag; other modes leave isFullAllMode as it was.
        if (mode == NavigationAdapter.ViewMode.FULL_2D) {
            isFullAllMode = true;
        }
    }

    public int showFullScreenTime = -1;

    @Override
    public boolean startNav(NaviRoute route, String extTts) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startNav (" + route + "," + extTts + ")");
        if (navigation == null) {
            return false;
        }
        // All listeners are attached before startNavi, so events raised while starting reach them.
        navigation.setNavigationListener(navigationCallback);
        navigation.setNavigationLostListener(offSearchRouteCallback);
        navigation.setDynamicRouteListener(dynamicRouteListener);
        navigation.setNaviMissionListener(naviMissionListener);
        navigation.setTtsListener(ttsListener);
        navigation.setNavigationRequestStateCallback(navigationRequestStateListener);
        navigation.startNavi(route);

        navigation.setEnableMJO(navDialogWindowManager.isSettingAllowMJO());
        // With a null route, startNavi is still called but navStatus and the card are left
        // unchanged. startNav(int) relies on this to keep the drive mode it stored.
        if (null != route) {
            navStatus = 0;

            if (navView != null) {
                navView.showNavNormalCardView(navStatus);
            }
        }
        // Created once and reused across later starts.
        if (trackTrafficIconHolder == null) {
            trackTrafficIconHolder = new TrackTrafficIconHolder();
        }
        navigation.setNeedIncreasePlayPriority(needIncreasePlayPriority);
        // The check keeps repeated starts from registering this presenter more than once.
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

    @Override
    public boolean startNav(int startDriveMode) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: startNav (" + startDriveMode + ")");
        // The drive mode goes into navStatus first, and startNav(null) then leaves it in place.
        // This overload always returns false, whatever the start did.
        this.navStatus = startDriveMode;
        startNav(null);
        // The retry report is sent only for drive mode 1.
        if (startDriveMode == 1) {
            NavigationOmegaReport.navDataRetryShowReport(orderId);
        }
        return false;
    }

    @Override
    public List<TrafficEventRoutePoint> findTrafficDataByEventId(long tmcViewID) {
        MR2Log.i("DiDiNavigationV2", "DiDiNavigationV2: findTrafficDataByEventId (" + tmcViewID + ")");
        // Always returns null; callers must handle a null list.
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

    /**
     * Pairs a route-switch or avoid-jam TTS text with the time it was saved.
     */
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
}
