package com.didi.nav.sdk.common.navigation;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.BasePresenter;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.DiDiTtsText;
import com.didi.nav.sdk.common.navstate.NavDialogWindowManager;
import com.didi.nav.sdk.common.navstate.NavStatusManager;
import com.didi.nav.sdk.common.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapDrawMarker;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.ToastHelper;
import com.didi.nav.sdk.common.utils.TurnIcon;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.NaviApi;
import com.fenrano.api.TtsEvent;
import java.lang.reflect.Modifier;
import java.util.List;

@MethodTrace(classPattern = "\\w*", methodModifiers = Modifier.PUBLIC)
public class DiDiNavigationV2 extends BasePresenter implements DiDiNavigationContract.INavigationPresenter {

    public NavigationAdapter navigation;
    @Nullable
    public DiDiNavigationContract.INavigationView navView;
    public CachedNavigationData cachedNavigationData = new CachedNavigationData();
    public boolean isDolphin = false;
    public int type = -1;
    public String cardType = "";
    // 导航线最小上间距
    public int topLineMargin;
    // 导航线最小左间距
    public int leftLineMargin;
    // 导航线最小右间距
    public int rightLineMargin;
    // 导航线最小下间距
    public int defaultBottom;
    // 过桥辅路切换动画显示
    public int bridgeParallelRoad;
    // 主辅路切换动画显示
    public int mainSideParallelRoad;
    public int fullScreenEdgeLeftInBigInfo;
    /**
     * Default of 8 s in milliseconds. A non-zero value from ReqParam replaces it.
     */
    public long mNavAutoZoomBackDelay = 8 * 1000;

    // 是否允许语音助手
    public boolean mIsAllowVoiceAssist;

    public TurnIcon turnIcon;

    @Nullable
    public MapDrawMarker mapDrawMarker;

    public long link;
    public String orderId = "";

    public final int NAVIGATION_LINE_MARGIN_3DOFFSET;
    public final int NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait;
    public final int NAVIGATION_LINE_MARGIN_3DOFFSET_Portrait_NO_LANE;

    public boolean isNearRoad = true;

    public boolean isMapVisibility = true;

    public NavStatusManager navStatusManager;

    public NavDialogWindowManager navDialogWindowManager;

    public boolean isOnTouchingClose;

    // 偏航提示窗显示时间
    public long roadyawShowTime;
    // 当前订单阶段. 1:接驾, 4:行程中
    public int orderStage;
    public boolean isOperation;

    public boolean isFullAllMode;

    public boolean isUseSdkDefaultEda = true;

    /**
     * Starts at 0, so the first middle-confidence yaw always passes the 9 s throttle.
     */
    public long lastTimeCallYawRoadCon2 = 0;
    /**
     * 导航路线计算是否正在请求中
     */
    public boolean isNavigationRequestLoading = false;
    /**
     * Bridge and main/side status goes to 3 when a route request starts. Stop with an error, pause
     * and timeout set it back to the configured 1 or 2. A stop with errorCode 0 leaves it at 3.
     */
    public NaviApi.NavigationStateCallback navigationRequestStateListener = new NaviApi.NavigationStateCallback() {
        @Override
        public void onNavigationStart(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onBegin");
            // The wrapper is checked even though it is marked non-null. Without a view, the
            // loading flag is not set.
            if (navigationWrapper == null || navView == null) return;

            final int type = navigationWrapper.getType();
            boolean isNeedEffectOnParallelRoad = isNeedEffectOnParallelRoad();
            // Types 1 and 2 belong to the bridge switch, and types 3 and 4 to main/side. Other
            // types only show loading.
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
            // Set after showLoading and cleared by every stop, pause or timeout callback.
            isNavigationRequestLoading = true;
        }

        @Override
        public void onNavigationStop(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onFinish");
            hideLoading();
            handleFinishError(navigationWrapper);
        }

        @Override
        public void onNavigationPause(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onCancel");
            hideLoading();
            handleCancelResult(navigationWrapper);
        }

        // This callback is handled as a timeout. It shows a toast, then restores the same way as a
        // cancel.
        @Override
        public void onNavigationResume(@NonNull NavigationStateWrapper navigationWrapper) {
            MR2Log.i("DiDiNavigationV2", "navigationRequestStateListener--onTimeout");
            ToastHelper.showSighToast(context, "请求超时，稍后再试");
            hideLoading();
            handleCancelResult(navigationWrapper);
        }

        private void hideLoading() {
            // The flag is cleared before the view check, so it resets even after the view is gone.
            isNavigationRequestLoading = false;
            if (navView != null) {
                navView.hideLoading();
            }
        }

        private void handleFinishError(NavigationStateWrapper navigationWrapper) {
            if (navigationWrapper == null || navView == null) return;

            final int errorCode = navigationWrapper.getErrorCode();
            final int type = navigationWrapper.getType();
            if (errorCode != 0) {
                // 90001 adds a network toast. Every non-zero code restores the switch status.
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

        private void updateParallelRoadStatus(int type) {
            if (navView == null) return;
            boolean isNeedEffectOnParallelRoad = isNeedEffectOnParallelRoad();
            if (type == 1 || type == 2) {
                if (navView.isBridgeVisable()) {
                    // Configured values other than 1 or 2 leave the button in state 3.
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

    public DiDiNavigationV2(@NonNull Context context, @Nullable DidiMap map, ReqParam param,
            @Nullable MapDrawMarker mapDrawMarker) {
        super(context);
        navigation = new NavigationAdapter(context, map, param);
        // A zero delay keeps the 8000 ms default. The value is cast to int for the lock-car delay.
        if (param != null && param.getNavZoomBackDelay() != 0L) {
            mNavAutoZoomBackDelay = param.getNavZoomBackDelay();
            MR2Log.i("DiDiNavigationV2", "use outer zoomback delay:" + mNavAutoZoomBackDelay);
            navigation.setLockCarDelay((int) mNavAutoZoomBackDelay);
        }
        turnIcon = new TurnIcon(context);
        this.mapDrawMarker = mapDrawMarker;
        // dp values are converted once with this context's density and stay fixed afterwards.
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

    private int getBigmodeTopMargin() {
        if (navView != null) {
            // 7 dp is taken off the view's margin. Without a view, 266 dp is used.
            return (navView.getBigmodeTopMargin() - UtilsFunction.dip(context, 7));
        } else {
            // 默认值
            return UtilsFunction.dip(context, 266);
        }
    }

    private int getBigmodeBottomMargin() {
        // Zero or negative view margins fall back to defaultBottom.
        if (navView != null && navView.getBigmodeBottomMargin() > 0) {
            return navView.getBigmodeBottomMargin();
        }
        return defaultBottom;
    }

    private int getLeftMargin() {
        // A zero margin is replaced by 13 dp on first use, so a margin of 0 cannot be kept. In
        // landscape big-info view the full-screen edge is returned instead.
        if (leftLineMargin == 0) {
            leftLineMargin = UtilsFunction.dip(context, 13);
        }

        if (isLandscapeInBigInfoView()) {
            return fullScreenEdgeLeftInBigInfo;
        }
        return leftLineMargin;
    }

    private int getRightMargin() {
        // A zero margin is replaced by 13 dp on first use.
        if (rightLineMargin == 0) {
            rightLineMargin = UtilsFunction.dip(context, 13);
        }
        return rightLineMargin;
    }

    /**
     * Same as isNeedEffectOnParallelRoad except that isNearRoad is not required here.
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
        boolean isNeedEffectButtonState = navStatusManager.isNeedEffectButton();
        boolean isNeedEffectButtonWindow = navDialogWindowManager.isNeedEffectButton();
        MR2Log.i("DiDiNavigationV2", "isNeedEffectOnParallelRoad ParaR:isNeedEffectButtonState:" + isNeedEffectButtonState +
                ", isNeedEffectButtonWindow:" + isNeedEffectButtonWindow +
                ", isNearRoad:" + isNearRoad + ", isFullAllMode:" + isFullAllMode);
        return isNeedEffectButtonState && isNeedEffectButtonWindow && !isFullAllMode && isNearRoad;
    }


    private void onMJOVisibility(boolean isMJOMap) {
        if (navView == null) return;

        // The state must change first, because isMJOVisible below reads it to pick the
        // voice-assist and road-condition mode. State 2 is MJO and 0 is not.
        navStatusManager.changeState(isMJOMap ? 2 : 0, "onMJOVisibility:" + isMJOMap);
        navView.updateMJOVisibilityView(isMJOMap);
        if (isMJOMap) {
            navDialogWindowManager.hideEventVoteBottomView();
            // The nav-end big picture is hidden only when entering MJO.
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
     * Scene 0 maps to 1, scene 1 to 3, and anything else, or no view, to 0.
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

    private String getTripStage() {
        String stage = "";
        // Only stages 1 and 4 have names; every other value reports "unknown".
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

    private DiDiTtsText convert2DidiTtsText(TtsEvent tts) {
        DiDiTtsText text = new DiDiTtsText(tts.type, tts.text, tts.textTag, tts.eventId,
                tts.voiceType, tts.subType, tts.mp3Data, tts.modifyMode, tts.voiceDataOff,
                tts.voiceDataLen, tts.isIncreasePriority, tts.timeStamp + "");

        return text;
    }

    /**
     * Returns false on the first failed check, in this order: view/navigation, window, state, full
     * nav.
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
     * Unlike isNeedEffectNavEnd, the window check runs before the null check. Each check logs the
     * first reason it fails.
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
     * A null on either side counts as not equal, even if both are null. All five fields must
     * match.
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
     * Closes the windows, cards and dialogs first, then changes state. This is state 5 in
     * voice-assist mode, otherwise 4.
     */
    private void innerEnterModifyDest() {
        setEnableMJO(false);
        navDialogWindowManager.hideOneKeyReportAndQuickSettingWindow();
        hideRoadYawWindow();
        forceCloseYawReasonView("innerEnterModifyDest");
        if (navStatusManager.isNavEnd()) {
            hideNavEndBigPicture(false, "innerEnterModifyDest");
        }
        // Charge cards cancel the fast road. Other cards cancel the dynamic route.
        if (navDialogWindowManager.isDynamicViewShow()) {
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
     * Returns the last point, or null for a null or empty list.
     */
    private LatLng getEndMarkerPosition(List<LatLng> endPointList) {
        if (endPointList != null && !endPointList.isEmpty()) {
            int index = endPointList.size() - 1;
            index = index <= 0 ? 0 : index;
            return endPointList.get(index);
        }
        return null;
    }

    private int getOperationStatus() {
        // Returns 1 while operating, otherwise 4.
        return isOperation() ? 1 : 4;
    }

    private void forceCloseYawReasonView(String from) {
        if (navView == null) {
            return;
        }
        // Reported only when the view actually closed something, with 6 as the last argument.
        boolean isSuc = navView.forceCloseYawReasonView(from);
        if (isSuc) {
            NavigationOmegaReport.navYawReasonCloseReport(
                    type, orderId, getRouteId(), link, 6);
        }
    }

    /**
     * Ratio of the map line area in big mode to the normal one, used only in portrait. Example:
     * height 2000, topLineMargin 300, offset 260 and big-mode top 800 give 1440 and 940, so about
     * 0.65. If preLines is 0, the float division gives Infinity or NaN instead of throwing.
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
     * Confidence above confidence1 shows a toast. Confidence above confidence2 but not above
     * confidence1 may show the yaw window. Anything else, or isAllow off, dismisses the window and
     * the reason view. Both comparisons are strict.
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
                // When tips_con1_toast is not 1, needDismiss stays true, so the window is still
                // closed below.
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
                // Throttles the window to one per 9 s. The timestamp moves only when the window is
                // really shown, so rejected attempts do not restart the wait.
                if (curTime - lastTimeCallYawRoadCon2 > (9 * 1000)) {
                    MR2Log.i("DiDiNavigationV2", "onYawRoad over 9s");
                    if (yawConfig.tips_con2_window == 1) {
                        if (isMapVisibility) {
                            if (navDialogWindowManager.allowShowRoadYawWindow()) {
                                if (navStatusManager.allowShowRoadyawWindow()) {
                                    MR2Log.i("DiDiNavigationV2", "onYawRoad middle show true");
                                    lastTimeCallYawRoadCon2 = curTime;
                                    hideMultiRouteCard("showRoadYawWindow", false);
                                    forceCloseYawReasonView("handleRoadYaw yawConfig.isAllow");
                                    // Window 2 is registered with the dialog manager only when the
                                    // view cannot show pop tips.
                                    if (navView != null && !navView.canShowNaviPopTips()) {
                                        navDialogWindowManager.setInnerWindowShow(2);
                                        roadyawShowTime = System.currentTimeMillis();
                                    }
                                    // Data is cached before showing so a later re-show can read it
                                    // back. hideRoadYawWindow clears it.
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
                // In the middle band the window is kept even when throttled or not allowed.
                needDismiss = false;
            }
        }
        if (needDismiss) {
            hideRoadYawWindow();
            forceCloseYawReasonView("handleRoadYaw needDismiss");
        }

    }

    private void hideRoadYawWindow() {
        if (navView == null) {
            return;
        }

        // The cache is always cleared. The dialog manager is told about the dismissal only when
        // the view hid a window.
        cachedNavigationData.setRoadYawData(null);
        boolean res = navView.hideRoadYawWindow();
        if (res){
            navDialogWindowManager.setInnerWindowDismiss(2);
        }
    }
}
