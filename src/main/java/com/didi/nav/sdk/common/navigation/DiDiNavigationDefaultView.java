/*
 * Adapts the navigation view contract to one full-screen navigation widget. The constructor picks
 * the V2 or the classic widget from the Option flags, and most methods then pass straight through
 * to it. Between calls the class keeps the last requested main/side, bridge and pay button
 * visibility and the last applied skin. Later mode changes (operation/quiet, MJO, big image,
 * dynamic route, road-net card) read these values to restore the buttons. setPresenter supplies
 * the presenter that several methods read for the operation state and view mode, so it should be
 * called before them.
 */
package com.didi.nav.sdk.common.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.utils.DidiNaviPref;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.MapNavApollo;
import com.didi.nav.sdk.common.utils.NavAnimationHelper;
import com.didi.nav.sdk.common.utils.ToastHelper;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.full.LogoAndScalePresenter;
import com.didi.nav.sdk.common.widget.full.NavFullView;
import com.didi.nav.sdk.common.widget.full.OnNavCloseCallback;
import com.didi.nav.sdk.common.widget.fullv2.NavFullViewV2;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.InnerUiSettings;
import com.fenrano.api.NavigationCameraDescriptor;
import com.fenrano.api.NavigationLaneDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Most of the button logic here checks Option gates and the recorded flags before it reaches the
 * widget; some transitions call the widget directly and skip those gates.
 */
public class DiDiNavigationDefaultView extends DiDiNavigationBaseView {
    public static final String TAG = "DiDiNavigationDefaultView ";
    /**
     * Fixed at construction. It chooses the widget variant and the initial skin, and it also gates
     * the setting, pay, report, speed and zoom buttons for the life of the view.
     */
    public final Option option;
    /**
     * Assigned once in the constructor to either the V2 or the classic implementation, and never
     * reassigned in this class.
     */
    public INavFullView navFullView;

    /**
     * Last visibility requested for the main/side, bridge and pay buttons. The update*Status
     * methods record it even when they tell the widget to hide the button, so that later
     * transitions can show the button again.
     */
    public boolean isMainSideShow;
    public boolean isBridgeShow;
    public boolean isPayShow;

    // last applied skin: 1 = night, 2 = day, -1 = none yet
    public int isNight = -1;

    /**
     * A default Option gives the classic widget, the day skin, a big-view scale of 1.6 and the
     * zoom button on. The other buttons, pop tips and the logo/scale presenter are off.
     */
    public DiDiNavigationDefaultView(Context context, InnerUiSettings innerUiSettings) {
        this(context, new Option(), innerUiSettings);
    }

    public DiDiNavigationDefaultView(Context context, @NonNull Option option, InnerUiSettings innerUiSettings) {
        super(context);
        // The V2 widget is chosen if either V2 flag is set. The touch-to-close guide is considered
        // only for plain V2, never when useV2newUiX is on.
        if (option.useV2Ui || option.useV2newUiX) {
            boolean showTouchCloseGuide = false;
            if (!option.useV2newUiX && option.useV2UiAndGuide) {
                // 需要展示展开-收起的引导
                int navTouchToCloseGuideTimes = DidiNaviPref.getInstance(context).getNavTouchToCloseGuideTimes();
                // The persisted counter limits the guide to three showings. Stored values 0, 1 and
                // 2 show it and write back 1, 2 and 3; a stored 3 or more skips it. Each
                // construction that decides to show the guide counts as one showing.
                if (navTouchToCloseGuideTimes < 3) {
                    showTouchCloseGuide = true;
                    MR2Log.i(TAG, "useV2UiAndGuide, navTouchToCloseGuideTimes:" + navTouchToCloseGuideTimes + ", show");
                    navTouchToCloseGuideTimes++;
                    DidiNaviPref.getInstance(context).setNavTouchToCloseGuideTimes(navTouchToCloseGuideTimes);
                } else {
                    MR2Log.i(TAG, "useV2UiAndGuide, navTouchToCloseGuideTimes:" + navTouchToCloseGuideTimes + ", not show");
                }
            }
            // Both variants get the same skin provider, big-view scale and status-bar flag. Only
            // V2 also receives the guide decision and useV2newUiX.
            navFullView = new NavFullViewV2(context, null,
                    -1, getSkinProvider(option.isNight), option.bigViewScale, option.isUseStatusBar, showTouchCloseGuide, option.useV2newUiX);
        } else {
            navFullView = new NavFullView(context, null,
                    -1, getSkinProvider(option.isNight), option.bigViewScale, option.isUseStatusBar);
        }
        // The field is assigned only after the widget exists, and the widget gets the same
        // instance through setOption rather than through its constructor.
        this.option = option;
        navFullView.setOption(option);

        // The logo/scale presenter needs three things: the option flag, the remote switch in
        // MapNavApollo, and a non-null innerUiSettings. If any is missing the widget gets no
        // presenter. When it is created, its position is reset once with 0 and "init" before it is
        // handed over.
        if (option.logoScaleVisible && MapNavApollo.isShowLogoAndScaleView() && innerUiSettings != null) {
            LogoAndScalePresenter logoAndScalePresenter = new LogoAndScalePresenter(context,
                    innerUiSettings);
            logoAndScalePresenter.resetScaleAndoLogoPosition(0, "init");
            navFullView.setLogoAndScalePresenter(logoAndScalePresenter);
        }
    }

    /**
     * Maps the night flag to one of two shared singleton providers. The constructor and every
     * later skin dispatch use the same instances.
     */
    private SkinProvider getSkinProvider(boolean isNight) {
        return isNight ? NightSkinProvider.getInstance() :
                        DaySkinProvider.getInstance();
    }

    /**
     * Counterpart of showCommonView. Entering big-image mode, zoom-all, the dynamic-route view and
     * big voice mode all call it.
     */
    private void hideCommonView() {
        navFullView.hideCommonView();
    }

    /**
     * Shows the pay button only if Option allows it and the last updatePayStatus asked for it.
     * Main/side and bridge come straight from the recorded flags. Nothing happens until a
     * presenter is set, because the operation state comes from it.
     */
    private void showCommonView() {
        if (navigationPresenter != null) {
            boolean isOperation = navigationPresenter.isOperation();
            navFullView.showCommonView(option.settingBtnVisible, isMainSideShow, isBridgeShow, option.payBtnVisible && isPayShow, isOperation);
        }
    }

    @Override
    public View addConditionOutLayout(View conditionView) {
        return navFullView.addConditionOutLayout(conditionView);
    }

    @Override
    public void addOutLayout(View dialog) {
        navFullView.addOutLayout(dialog);
    }

    @Override
    public void audioPermissionForbiddenInCallState(boolean show) {
        navFullView.audioPermissionForbiddenInCallState(show);
    }

    @Override
    public void audioPermissionForbiden(boolean show) {
        navFullView.audioPermissionForbiden(show);
    }

    /**
     * False unless a non-null Option turns pop tips on.
     */
    @Override
    public boolean canShowNaviPopTips() {
        return option == null ? false : option.showNaviPopTips;
    }

    @Override
    public void changeBigToNormal() {
        // The widget calls back when its exit animation ends. Only then, and only if neither the
        // MJO layout nor the dynamic-route view is visible, are the common buttons and zoom
        // restored through updateHideBigModeView.
        this.navFullView.changeBigToNormal(new NavAnimationHelper.AnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                if (navFullView == null) {
                    return;
                }
                boolean mjoVisible = navFullView.getNavMjoLayoutVisible();
                boolean isDynamicViewShow = navFullView.getNavDynamicViewVisible();
                MR2Log.i(TAG, "changeBigToNormal End, isMJOVisible:" + mjoVisible + ", isDynamicViewShow:" + isDynamicViewShow);
                // MJO状态下，退出大图模式，界面要恢复到大图模式之前的状态
                if (!mjoVisible && !isDynamicViewShow) {
                    updateHideBigModeView();
                }
            }
        });
    }

    @Override
    public void changeNavEndToNormal() {
        // Uses the same transition as leaving big mode but passes no callback, so the common
        // buttons and zoom are not restored here.
        navFullView.changeBigToNormal(null);
    }

    @Override
    public void changeNormalToBig(boolean isVoiceMode) {
        // isVoiceMode is not used. Voice and non-voice callers get the same transition.
        navFullView.changeNormalToBig();
    }

    @Override
    public void changeNormalToNavEnd(NavEndData navEndData) {
        // The end data is set as the big bitmap before switching to big mode. Nav-end reuses the
        // big-image area and its normal-to-big animation.
        navFullView.updateBigBitmap(navEndData);
        navFullView.changeNormalToBig();
    }

    @Override
    public void checkMediaVoice(final String from, final boolean audible) {
        navFullView.checkMediaVoice(from, audible);
    }

    @Override
    public boolean forceCloseYawReasonView(String reason) {
        return navFullView.forceCloseYawReasonView(reason);
    }

    @Override
    public int getBigViewActualWidth() {
        // Always 0, and the bottom margin below is always -1. Only the top margin is read from the
        // widget.
        return 0;
    }

    @Override
    public int getBigmodeBottomMargin() {
        return -1;
    }

    @Override
    public int getBigmodeTopMargin() {
        return navFullView.getBigmodeTopMargin();
    }

    @Override
    public int getCurScene() {
        // -1 when option is null. Otherwise the scene stored in Option, which also defaults to -1.
        if (option == null) {
            return -1;
        }
        return option.cur_scene;
    }

    @Override
    public String getEDAText() {
        return navFullView.getEDAText();
    }

    @Override
    public String getETAText() {
        return navFullView.getETAText();
    }

    @Override
    public String getFormatETAText() {
        return navFullView.getFormatETAText();
    }

    @Override
    public MapRoadConditionsHolder getMapRoadConditionsHolder() {
        return navFullView.getRoadConditionHolder();
    }

    @Override
    public View getRealNavigationView() {
        return navFullView.getRealNavigationView();
    }

    @Override
    public void hideDynamicView() {
        navFullView.hideDynamicView();
    }

    @Override
    public void hideIllegalParkingView() {
        // Undoes showIllegalParkingView through the widget's illegal-to-normal transition.
        navFullView.changeIllegalToNormal();
    }

    @Override
    public void hideLoading() {
        if (navFullView != null) {
            navFullView.hideLoading();
        }
    }

    @Override
    public void hideMultiRouteCard() {
        navFullView.hideMultiRouteCard();
    }

    @Override
    public boolean hideRoadYawWindow() {
        return navFullView.forceCloseRoadYawWindow();
    }

    @Override
    public void hideZoomMultiRouteTips() {
        if (navFullView != null) {
            navFullView.hideZoomMultiRouteTips();
        }
    }

    @Override
    public boolean isBridgeVisable() {
        if (navFullView != null) {
            return navFullView.isNavBridgeBtnVisable();
        }
        return false;
    }

    @Override
    public boolean isLandscapeInBigInfoView() {
        return false;
    }

    @Override
    public boolean isMainSideVisable() {
        if (navFullView != null) {
            return navFullView.isNavMainSideBtnVisable();
        }
        return false;
    }

    @Override
    public boolean isNavContinueBtnVisible() {
        if (navFullView != null) {
            return navFullView.isNavContinueBtnVisible();
        }
        return false;
    }

    public boolean isOnKeyDownAction() {
        return navFullView.isOnKeyDownAction();
    }

    @Override
    public void offRouteToast(String content) {
        // Uses the context held by the base class. The text is shown as a toast, not inside the
        // widget.
        ToastHelper.showSighToast(context, content);
    }

    @Override
    public void onArriveBasicRouteDest() {
    }

    @Override
    public void onAvoidJamHighLightRoute(String routeId) {
        navFullView.onAvoidJamHighLightRoute(routeId);
    }

    @Override
    public void onBetterRouteFound(String content) {
        if (navFullView != null) {
            navFullView.showZoomMultiRouteTips(content);
        }
    }

    @Override
    public void onCarPositionChange(int carX, int carY, float carAngle) {
        navFullView.onCarPositionChange(carX, carY, carAngle);
    }

    @Override
    public void onDestroy() {
        navFullView.onDestroy();
    }

    @Override
    public void onDialogShow(boolean isShow, int type, String message) {
    }

    @Override
    public void onDisplayTrafficCause(TrafficCauseInfo info) {
        if (navFullView != null) {
            navFullView.onDisplayTrafficCause(info);
        }
    }

    @Override
    public void onExploreCameraEvent(List<NavigationCameraDescriptor> cameras) {
    }

    @Override
    public void onHideHighwayFacility() {
        if (navFullView != null) {
            navFullView.onHideHighwayFacility();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The widget decides whether the key is consumed. Its boolean is returned unchanged.
        return navFullView.onKeyDown(keyCode, event);
    }

    @Override
    public void onLaneLinePicture(int type, NavigationLaneDescriptor descriptor, String path) {
        navFullView.onLaneLinePicture(type, descriptor, path);
    }

    @Override
    public void onMapVisibility(boolean isShow) {
        if (navFullView != null) {
            navFullView.onMapVisibility(isShow);
        }
    }

    @Override
    public void onNaviModeChanged(boolean isNightMode, boolean isHighSpeed, boolean isHighWay) {
        // This dispatches a skin and records it in isNight, so a later updateNavNightStatus
        // compares against the skin that is actually shown.
        navFullView.updateHighWayStatus(UtilsFunction.getHighWayResourceId(isHighSpeed, isHighWay));
        // The highway resource is updated before the skin dispatch, so both changes reach the
        // widget within the same call.
        navFullView.dispatchSkin(getSkinProvider(isNightMode));
        isNight = isNightMode ? 1 : 2;
    }

    @Override
    public void onOperationStatus(boolean isOperation) {
        // Unlike updateQuickSettingStatus, this always asks the widget to show the setting button
        // and passes -1. It does not check option.settingBtnVisible.
        navFullView.updateQuickSettingStatus(true, -1, isOperation);
    }

    @Override
    public void onOperationStatus(boolean isOperation, boolean isSupportHighway) {
        // When operation ends, the presenter gets two chances to take over: the crossing
        // enlargement first, then the nav-end bitmap. If either returns true, the method returns
        // before any button is touched. This path uses the presenter without a check, so it must
        // already be set.
        if (!isOperation) {
            if (navigationPresenter.checkNeedShowCrossingEnlargementOnBack("operation-false")) {
                return;
            }
            // 如果是导航结束页有底图，则优先将当前状态切换到导航结束页底图
            if (navigationPresenter.checkNeedShowNavEndOnBack("operation-false")) {
                return;
            }
        }

        // Operation hides the road-condition view. Zoom then gets 1 with the new quick buttons
        // outside FULL_2D, and 2 in FULL_2D or with classic buttons. For example, new buttons in
        // FULL_2D give updateZoomStatus(true, 2).
        if (isOperation) {
            updateNormalOperationView();
            if (option != null) {
                if (option.useNewQuickBtn) {
                    if (navigationPresenter != null && navigationPresenter.getCurNavMode() != NavigationAdapter.ViewMode.FULL_2D) {
                        updateZoomStatus(true, 1);
                    } else {
                        updateZoomStatus(true, 2);
                    }
                } else {
                    updateZoomStatus(true, 2);
                }
            }
        } else {
            // Quiet mode always asks for zoom with 1. With classic buttons it also shows the
            // road-condition view first; with new quick buttons the road-condition view is left as
            // it is.
            if (option != null ) {
                if (option.useNewQuickBtn) {
                    updateZoomStatus(true, 1);
                } else {
                    updateNormalQuietView();
                    updateZoomStatus(true, 1);
                }
            }
        }
        // With the new quick buttons, the continue button is shown while operating or in FULL_2D.
        // Quiet mode in any other view mode hides it.
        if (option != null && option.useNewQuickBtn) {
            boolean shouldShow = isOperation || navigationPresenter.getCurNavMode() == NavigationAdapter.ViewMode.FULL_2D;
            updateNavContinueBtnStatus(shouldShow);
        }

        // 手动更新所有按钮的状态，会与Presenter中的状态保持一致
        updateQuickSettingStatus(true);
        // Main/side and bridge are replayed only if they were requested earlier and the highway is
        // supported. Pay needs only the request. Flags that are false leave the widget's current
        // state untouched instead of hiding the button.
        if (isMainSideShow && isSupportHighway) {
            navFullView.updateMainSideStatus(true, -1);
        }
        if (isBridgeShow && isSupportHighway) {
            navFullView.updateBridgeStatus(true, -1);
        }
        if (isPayShow) {
            navFullView.updatePayStatus(true, "", -1);
        }
    }

    @Override
    public void onRemove() {
        if (navFullView != null) {
            navFullView.onRemove();
        }
    }

    @Override
    public void onShowHighwayFacility(ArrayList<NavHighwayFacility> facilities) {
        if (navFullView != null) {
            navFullView.onShowHighwayFacility(facilities);
        }
    }

    @Override
    public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilities) {
        if (navFullView != null) {
            navFullView.onUpdateHighwayFacility(facilities);
        }
    }

    @Override
    public void onViewAdded() {
        navFullView.onViewAdded();
    }

    @Override
    public void removeConditionOutLayout() {
        navFullView.removeConditionOutLayout();
    }

    @Override
    public void removeOutLayout() {
        navFullView.removeOutLayout();
    }

    @Override
    public void resetGpsSpeedStatus() {
        // If Option disables the speed button, the widget is told to hide it with null info
        // instead of resetting it. updateSpeedStatus applies the same gate.
        if (!option.speedBtnVisible) {
            navFullView.updateSpeedStatus(false, null);
            return;
        }
        navFullView.resetGpsSpeedStatus();
    }

    // 自定义区间测速超速动画
    @Override
    public void setIsAllowNaviOverspeedAnim(boolean isAllow) {
        if (navFullView != null) {
            navFullView.setIsAllowNaviOverspeedAnim(isAllow);
        }
    }

    @Override
    public void setIsAllowVoiceAssist(boolean isAllow) {
        navFullView.setIsAllowVoiceAssist(isAllow);
    }

    public void setNavCloseCallback(OnNavCloseCallback closeCallback) {
        navFullView.setNavCloseCallback(closeCallback);
    }

    @Override
    public void setNavigationClickListener(DiDiNavigationContract.INavigationView.NavigationClickListener listener) {
        navFullView.setNavigationClickListener(listener);
    }

    @Override
    public void setOuterDialogShow(boolean isShow) {

    }

    @Override
    public void setPresenter(DiDiNavigationContract.INavigationPresenter presenter) {
        super.setPresenter(presenter);
        // The base class stores the presenter for this class, and the widget receives it
        // separately. Without this call, the presenter-dependent methods here skip their work or
        // require it.
        navFullView.initNavigationPresenter(presenter);
    }

    @Override
    public void setUseAverageSpeed(boolean useAverageSpeed) {

    }

    @Override
    public void showDynamicView(ViewGroup conditionOutLayout, long curEta, String nextRoadName,
                                int reason, int reasonType, boolean canVoiceSwitch, int timeOut, boolean isRoadRestricted, boolean isDiffRouteCondition,
                                boolean isNewProtocol, long noChangeTime, DynamicRouteListener.TextParam maxCareParam, boolean isDynamicGrading, boolean isOpenAvoidSection) {
        // The stored presenter is inserted into the argument list so the widget can act on the
        // dynamic-route view itself.
        navFullView.showDynamicView(conditionOutLayout, curEta, nextRoadName, reason, reasonType,
                navigationPresenter, canVoiceSwitch, timeOut, isRoadRestricted, isDiffRouteCondition,
                isNewProtocol, maxCareParam, isDynamicGrading, isOpenAvoidSection);
    }

    @Override
    public void showFastModeMsg(String chosedMsg, int status) {

    }

    @Override
    public void showFastRoadView(final ViewGroup tripOutLayout, boolean isFirst, long showTime,
                                 String avoidRoadName, String mainRoadName, int isMicMuted, String uid, long carArriveTime) {
    }

    @Override
    public void showIllegalParkingView(String toast, String buttonText) {
        // Common buttons and zoom are restored before switching to the illegal-parking layout.
        // Zoom goes directly to the widget, so option.isZoomBtnVisible does not apply.
        showCommonView();
        navFullView.updateZoomStatus(true, -1);
        navFullView.changeNormalToIllegal(toast, buttonText);
    }

    @Override
    public void showLoading() {
        if (navFullView != null) {
            navFullView.showLoading();
        }
    }

    @Override
    public void showMultiRouteCard(ViewGroup tripOutLayout, boolean isCarForbidden, List<SimpleRoute> multiRoutes, String routeid) {
        navFullView.showMultiRouteCard(tripOutLayout, isCarForbidden, multiRoutes, routeid);
    }

    @Override
    public void showNavNormalCardView(int navStatus) {
        MR2Log.i(TAG, "showNavNormalCardView navStatus " + navStatus);
        // 0 means the first display of the normal card. Any other status is passed unchanged to
        // showNavErrorView.
        if (navStatus == 0) {
            MR2Log.i(TAG, "showNavNormalCardView firstShowNavNormalCardView");
            navFullView.firstShowNavNormalCardView();
        } else {
            MR2Log.i(TAG, "showNavNormalCardView showNavErrorView ");
            navFullView.showNavErrorView(navStatus);
        }
    }

    @Override
    public void showNormalCardView() {

    }

    @Override
    public void showRoadYawWindow(ViewGroup tripOutLayout, CachedNavigationData.RoadYawData cachedNavData, boolean isFloatRoademergency,
                                  int curRoadExitEmergency, String urlImgRoadEmergency, String areaRoadEmergency, String timeRoadEmergency,
                                  long roadYawWindowIgnoreDelay, boolean isChangeImageAndShowCancel) {
        // Adds the stored presenter before forwarding; the yaw-reason view below does the same.
        navFullView.showRoadYawWindow(tripOutLayout, cachedNavData,
                isFloatRoademergency, curRoadExitEmergency,
                urlImgRoadEmergency, areaRoadEmergency,
                timeRoadEmergency, roadYawWindowIgnoreDelay,
                navigationPresenter, isChangeImageAndShowCancel);
    }

    @Override
    public void showYawReasonView(ViewGroup tripOutLayout, boolean isFloatReason,
                                  int curReason, String urlImgReason, String areaReason,
                                  long reasonYawWindowIgnoreDelay, String urlImgRoadEmergency,
                                  String areaRoadEmergency, boolean isChangeImageAndShowCancel) {
        navFullView.showYawReasonView(tripOutLayout, isFloatReason,
                curReason, urlImgReason,
                areaReason, reasonYawWindowIgnoreDelay, urlImgRoadEmergency,
                areaRoadEmergency, navigationPresenter, isChangeImageAndShowCancel);
    }

    @Override
    public void updateAllNavBtnStatus(boolean isShow) {
        navFullView.updateAllNavBtnStatus(isShow);
    }

    @Override
    public void updateBigBitmap(BigViewData extraData) {
        navFullView.updateBigBitmap(extraData);
    }

    @Override
    public void updateBigViewProgress(BigViewProgressData progressData) {
        navFullView.updateBigViewProgress(progressData);

    }

    @Override
    public void updateBridgeStatus(boolean show, int maLeft, boolean forceUpdate) {
        // The flag records the request even when it is not forced. The widget shows the button
        // only if show and forceUpdate are both true. So show=true with forceUpdate=false hides it
        // now but lets later replays show it.
        isBridgeShow = show;
        if (show && forceUpdate) {
            navFullView.updateBridgeStatus(true, maLeft);
        } else {
            navFullView.updateBridgeStatus(false, maLeft);
        }
    }

    @Override
    public void updateDirectionIcon(Bitmap directionBmp, Bitmap directionNightBmp) {
        navFullView.updateDirectionIcon(directionBmp, directionNightBmp);
    }

    @Override
    public void updateDirectionIcon(String directionUrl) {
    }

    @Override
    public void updateEtaEda(int etaHour, int etaMinute, int edaRemainDistance) {
        // Only hours and minutes reach the widget. The remaining distance is not forwarded.
        navFullView.updateEtaEda(etaHour, etaMinute);
    }

    @Override
    public void updateGpsSignalView(boolean isSignal) {
        navFullView.updateGpsSignalView(isSignal);
    }

    @Override
    public void updateGpsStatus(int gpsStatusCode) {
        if (navFullView != null) {
            navFullView.updateGpsStatus(gpsStatusCode);
        }
    }

    @Override
    public void updateHideBigModeView() {
        // Calls the widget directly with -1 for zoom, so the zoom gate in updateZoomStatus does
        // not apply here.
        showCommonView();
        navFullView.updateZoomStatus(true, -1);
    }

    @Override
    public void updateHideBigVoiceModeView() {
        // In FULL_2D the common buttons stay hidden. Zoom and report are restored in every mode,
        // report only if option.reportBtnVisible.
        if (navigationPresenter != null && navigationPresenter.getCurNavMode() != NavigationAdapter.ViewMode.FULL_2D) {
            showCommonView();
        }
        navFullView.updateZoomStatus(true, -1);
        updateReportStatus(true);
    }

    @Override
    public void updateHideDynamicView() {
        showCommonView();
        navFullView.updateZoomStatus(true, -1);
    }

    @Override
    public void updateHighSpeedBigViewModeStatus(boolean isHighSpeedBigView) {
        if (navFullView != null) {
            navFullView.updateHighSpeedBigViewModeStatus(isHighSpeedBigView);
        }
    }

    @Override
    public void updateHighSpeedImmersionStatus(boolean isImmersion) {
        if (navFullView != null) {
            navFullView.updateHighSpeedImmersionStatus(isImmersion);
        }
    }

    @Override
    public void updateHighWayStatus(boolean isHighWay, int highWayResourceId, boolean isDontDoDirectionUpdate) {
        navFullView.updateHighWayStatus(isHighWay, highWayResourceId, isDontDoDirectionUpdate);
    }

    @Override
    public void updateMJOVisibilityView(boolean visibility) {
        // Entering MJO hides every button directly on the widget but leaves the recorded flags as
        // they are. The flags then drive the restore when MJO ends. The road-condition view is
        // shown in both branches.
        if (visibility) {
            navFullView.setNavMjoLayoutVisible(true);
            navFullView.getRoadConditionHolder().showRoadConditionView();

            if (navigationPresenter != null) {
                boolean isOperation = navigationPresenter.isOperation();
                navFullView.updateQuickSettingStatus(false, -1, isOperation);
            }
            navFullView.updateMainSideStatus(false, -1);
            navFullView.updateBridgeStatus(false, -1);
            navFullView.updatePayStatus(false, "", -1);
            navFullView.updateZoomStatus(false, -1);
        } else {
            navFullView.setNavMjoLayoutVisible(false);
            navFullView.getRoadConditionHolder().showRoadConditionView();
            // On leaving MJO, zoom comes back unconditionally. Each other button returns only if
            // its Option gate and its recorded flag allow it. The setting button also needs a
            // presenter.
            navFullView.updateZoomStatus(true, -1);

            if (option.settingBtnVisible) {
                if (navigationPresenter != null) {
                    boolean isOperation = navigationPresenter.isOperation();
                    navFullView.updateQuickSettingStatus(true, -1, isOperation);
                }
            }
            if (isMainSideShow) {
                navFullView.updateMainSideStatus(true, -1);
            }
            if (isBridgeShow) {
                navFullView.updateBridgeStatus(true, -1);
            }
            if (isPayShow && option.payBtnVisible) {
                navFullView.updatePayStatus(true, "", -1);
            }
        }
    }

    @Override
    public void updateMainSideStatus(boolean show, int maLeft, boolean forceUpdate) {
        // Same rule as updateBridgeStatus: the request is recorded, and the widget shows the
        // button only when the call is also forced.
        isMainSideShow = show;
        if (show && forceUpdate) {
            navFullView.updateMainSideStatus(true, maLeft);
        } else {
            navFullView.updateMainSideStatus(false, maLeft);
        }
    }

    @Override
    public void updateNavContinueBtnStatus(boolean isShow) {
        if (navFullView != null) {
            navFullView.updateNavContinueBtnStatus(isShow);
        }
    }

    /**
     * isNight starts at -1, so the first call dispatches a skin unless onNaviModeChanged already
     * applied that mode, even if it matches the one chosen from option.isNight in the constructor.
     * Repeated calls with the same mode are
     * skipped. For example, night twice dispatches once.
     */
    @Override
    public void updateNavNightStatus(boolean isNightMode) {
        // After onNaviModeChanged(true, ...), a call with true is skipped because isNight is
        // already 1. A following call with false dispatches the day skin and sets isNight to 2.
        int nightStatus = isNightMode ? 1 : 2;
        // 只在日夜状态变化时切换皮肤
        if (isNight != nightStatus) {
            navFullView.dispatchSkin(getSkinProvider(isNightMode));
            isNight = nightStatus;
        }
    }

    @Override
    public void updateNextDistanceValue(int naviDistance) {
        navFullView.updateNextDistanceValue(naviDistance);
    }

    @Override
    public void updateNextDistanceView(boolean show, String turnActionUrl, String nextRoadName) {
        navFullView.updateNextDistanceView(show, turnActionUrl, nextRoadName);
    }

    @Override
    public void updateNextRoadName(String nextRoadName) {
        navFullView.updateNextRoadName(nextRoadName);
    }

    @Override
    public void updateNormalOperationView() {
        // Operation hides the road-condition view, and quiet mode below shows it.
        // onOperationStatus uses both methods.
        navFullView.getRoadConditionHolder().hideRoadConditionView();
    }

    @Override
    public void updateNormalQuietView() {
        navFullView.getRoadConditionHolder().showRoadConditionView();
    }

    @Override
    public void updatePayStatus(boolean show, String icon, boolean forceUpdate) {
        // Stores the request like the other button setters. This path passes the given icon and 0,
        // while the replays elsewhere pass an empty icon and -1.
        isPayShow = show;
        if (show && forceUpdate) {
            navFullView.updatePayStatus(true, icon, 0);
        } else {
            navFullView.updatePayStatus(false, icon, 0);
        }
    }

    @Override
    public void updateQuickSettingStatus(boolean show) {
        // No-op when Option hides the setting button or no presenter is set. Otherwise the widget
        // receives show, 0 and the presenter's operation state.
        if (!option.settingBtnVisible) {
            return;
        }
        if (navigationPresenter != null) {
            boolean isOperation = navigationPresenter.isOperation();
            navFullView.updateQuickSettingStatus(show, 0, isOperation);
        }
    }

    @Override
    public void updateReportStatus(boolean show) {
        // Gated by option.reportBtnVisible. updateShowBigVoiceModeView hides the report button
        // directly and does not use this gate.
        if (!option.reportBtnVisible) {
            return;
        }
        navFullView.updateReportStatus(show, 0);
    }

    @Override
    public void updateRoadNetCardView(boolean isShow, boolean isSupportHighway) {
        // Hiding the card hides main/side and bridge without clearing their flags. Showing it with
        // highway support restores both from the flags; without support they are left untouched.
        // The card itself is updated last in every case.
        if (!isShow) {
            navFullView.updateMainSideStatus(false, -1);
            navFullView.updateBridgeStatus(false, -1);
        } else if (isSupportHighway) {
            navFullView.updateMainSideStatus(isMainSideShow, -1);
            navFullView.updateBridgeStatus(isBridgeShow, -1);
        }
        navFullView.updateRoadNetCardView(isShow);
    }

    @Override
    public void updateRouteLightCnt(int count) {
        navFullView.updateRouteLightLeft(count);
    }

    @Override
    public void updateShowBigModeView() {
        // Common buttons are hidden while zoom stays visible with 1. The voice variant below hides
        // zoom and report too.
        hideCommonView();
        navFullView.updateZoomStatus(true, 1);
    }

    @Override
    public void updateShowBigVoiceModeView() {
        hideCommonView();
        navFullView.updateZoomStatus(false, -1);
        navFullView.updateReportStatus(false, -1);
    }

    @Override
    public void updateShowDynamicView() {
        // Besides the common buttons and zoom, the continue button is also hidden.
        // updateHideDynamicView restores common buttons and zoom but not the continue button.
        hideCommonView();
        navFullView.updateZoomStatus(false, -1);
        navFullView.updateNavContinueBtnStatus(false);
    }

    @Override
    public void updateShowModifyDestView() {

    }

    @Override
    public void updateSpeedStatus(boolean isShow, NavSpeedInfo info) {
        // A disabled speed button overrides isShow. The widget always gets false and null in that
        // case, whatever info was passed.
        if (!option.speedBtnVisible) {
            navFullView.updateSpeedStatus(false, null);
            return;
        }

        navFullView.updateSpeedStatus(isShow, info);
    }

    @Override
    public void updateVoiceAssistBtnStatus(boolean isShow) {
        navFullView.updateVoiceAssistBtnStatus(isShow);
    }

    @Override
    public void updateVoiceStatus(boolean isOpen) {
        navFullView.updateVoiceStatus(isOpen);
    }

    @Override
    public void updateZoomAllView() {
        // Zoom-all hides the common buttons, and updateZoomBackView restores them through
        // showCommonView.
        hideCommonView();
    }

    @Override
    public void updateZoomBackView() {
        showCommonView();
    }

    @Override
    public void updateZoomStatus(boolean isShow, int rightLeft) {
        // Only this path honours isZoomBtnVisible. Several transitions call the widget's zoom
        // update directly and skip it.
        if (!option.isZoomBtnVisible) {
            return;
        }
        navFullView.updateZoomStatus(isShow, rightLeft);
    }

    @Override
    public void voiceCancelDynamicRoute() {

    }

    @Override
    public void voiceCancelFastRoad() {

    }

    @Override
    public void voiceChooseDynamicRoute() {

    }

    @Override
    public void voiceChooseFastRoad() {

    }

    /**
     * Mutable config read once by the constructor and again by the gating methods. Fields changed
     * after construction affect later gate checks here but not the widget variant or the initial
     * skin already chosen.
     */
    public static class Option {
        public boolean isNight;
        public boolean isUseStatusBar;
        public boolean logoScaleVisible;
        public boolean payBtnVisible;
        public boolean reportBtnVisible;
        public boolean settingBtnVisible;
        public boolean speedBtnVisible;
        public boolean useChangeModeBtn;
        /**
         * Passed unchanged to whichever widget variant is built.
         */
        public float bigViewScale = 1.6F;
        public int cur_scene = -1;
        public boolean useV2Ui = false;
        public boolean useV2UiAndGuide = false;
        public boolean useZoomMultiRoute = false;
        public boolean useV2newUiX = false;
        public boolean useNewQuickBtn = false;
        /**
         * The only button gate that defaults to true, so zoom works with a bare Option.
         */
        public boolean isZoomBtnVisible = true;
        public boolean showNaviPopTips = false;
    }
}
