/*
 * A navigation view whose every interface method does nothing or returns a fixed default.
 * Subclasses override only the callbacks they need. Methods returning void ignore their arguments,
 * and query methods return neutral values such as null, false, 0 or -1. Callers reading results
 * from an instance that does not override them get those defaults, not real state.
 */
package com.didi.nav.sdk.common.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.fenrano.api.NavigationCameraDescriptor;

import java.util.ArrayList;
import java.util.List;

// 一个填充缺省方法的view实现类，方便实现NavigationView只需要实现自己需要的方法。
public class DiDiNavigationEmptyView extends DiDiNavigationBaseView {

    public DiDiNavigationEmptyView(Context context) {
        // Takes only the context; the presenter stays null until setPresenter is called on the
        // base class.
        super(context);
    }

    @Override
    public void onDisplayTrafficCause(TrafficCauseInfo info) {

    }

    @Override
    public void updateRouteLightCnt(int routeLightCnt) {

    }

    @Override
    public void resetGpsSpeedStatus() {

    }

    @Override
    public void setOuterDialogShow(boolean show) {

    }

    @Override
    public void updateQuickSettingStatus(boolean enable) {

    }

    @Override
    public View getRealNavigationView() {
        // Returns null, so a subclass that has a real view to show must override this.
        return null;
    }

    @Override
    public void onShowHighwayFacility(ArrayList<NavHighwayFacility> facilityList) {
    }

    @Override
    public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilityList) {
    }

    @Override
    public void onHideHighwayFacility() {

    }

    @Override
    public void onNaviModeChanged(boolean isNight, boolean isSucc, boolean isNavigating) {

    }

    @Override
    public boolean canShowNaviPopTips() {
        // Returns true, so pop tips are reported as allowed unless a subclass overrides this.
        return true;
    }

    @Override
    public void onExploreCameraEvent(List<NavigationCameraDescriptor> list) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false, meaning the key event is not consumed here.
        return false;
    }

    @Override
    public void onMapVisibility(boolean visibility) {

    }

    @Override
    public void onCarPositionChange(int x, int y, float angle) {

    }

    @Override
    public void onAvoidJamHighLightRoute(String id) {

    }

    @Override
    public void onArriveBasicRouteDest() {

    }

    @Override
    public void onBetterRouteFound(String id) {

    }

    @Override
    public void onRemove() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDialogShow(boolean show, int type, String text) {

    }

    @Override
    public void onOperationStatus(boolean isOperating) {

    }

    @Override
    public void onOperationStatus(boolean isOperating, boolean isAnimate) {

    }

    @Override
    public void setNavigationClickListener(NavigationClickListener navigationClickListener) {

    }

    @Override
    public MapRoadConditionsHolder getMapRoadConditionsHolder() {
        // Returns null, so nothing is offered for road conditions by default.
        return null;
    }

    @Override
    public void updateNavContinueBtnStatus(boolean enter) {

    }

    @Override
    public void updateShowBigModeView() {

    }

    @Override
    public void updateShowBigVoiceModeView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateHideBigModeView() {

    }

    @Override
    public void updateHideBigVoiceModeView() {

    }

    @Override
    public void updateShowDynamicView() {

    }

    @Override
    public void updateHideDynamicView() {

    }

    @Override
    public void updateShowModifyDestView() {

    }

    /**
     * These view update calls only matter in a subclass that owns the matching widgets; here the
     * calls have no effect.
     */
    @Override
    public void updateNormalOperationView() {

    }

    @Override
    public void setUseAverageSpeed(boolean used) {

    }

    @Override
    public void updateMJOVisibilityView(boolean show) {

    }

    @Override
    public void updateNormalQuietView() {

    }

    @Override
    public void updateGpsSignalView(boolean isViable) {

    }

    @Override
    public void updateGpsStatus(int status) {

    }

    @Override
    public void updateVoiceStatus(boolean open) {

    }

    /**
     * Both the Bitmap overload and the String overload of updateDirectionIcon do nothing here, so
     * a subclass must override the one its caller uses.
     */
    @Override
    public void updateDirectionIcon(Bitmap bigIcon, Bitmap smallIcon) {

    }

    @Override
    public void updateNextRoadName(String name) {

    }

    @Override
    public void updateNextDistanceValue(int value) {

    }

    @Override
    public void updateEtaEda(int eta, int eda, int dLen) {

    }

    @Override
    public void updateZoomAllView() {

    }

    @Override
    public void updateZoomBackView() {

    }

    @Override
    public void updateAllNavBtnStatus(boolean enable) {

    }

    @Override
    public void showNavNormalCardView(int type) {

    }

    @Override
    public void hideMultiRouteCard() {

    }

    /**
     * The container and route list are ignored; a subclass that shows route cards must add its own
     * views to overViewContainer.
     */
    @Override
    public void showMultiRouteCard(ViewGroup overViewContainer, boolean isSimpleNav, List<SimpleRoute> routes, String strategy) {
    }

    @Override
    public void hideZoomMultiRouteTips() {

    }

    @Override
    public void checkMediaVoice(String mediaId, boolean newVoiceState) {
    }

    @Override
    public void showFastModeMsg(String name, int time) {

    }

    @Override
    public void voiceCancelFastRoad() {

    }

    @Override
    public void voiceChooseFastRoad() {

    }

    @Override
    public void updateHighSpeedImmersionStatus(boolean enable) {

    }

    @Override
    public void updateHighSpeedBigViewModeStatus(boolean enable) {

    }

    @Override
    public void updateBigBitmap(BigViewData bigViewData) {

    }

    @Override
    public void updateBigViewProgress(BigViewProgressData bigViewProgressData) {

    }

    @Override
    public void hideDynamicView() {

    }

    @Override
    public void updateReportStatus(boolean isEnter) {
    }

    @Override
    public void setIsAllowVoiceAssist(boolean isAllow) {

    }

    @Override
    public void setIsAllowNaviOverspeedAnim(boolean isAllow) {

    }

    /**
     * The night flag is ignored here; a subclass that themes its views has to override this and
     * onNaviModeChanged.
     */
    @Override
    public void updateNavNightStatus(boolean isNight) {

    }

    @Override
    public void offRouteToast(String text) {

    }

    @Override
    public void updateDirectionIcon(String icon) {

    }

    @Override
    public void updateNextDistanceView(boolean visibility, String distanceText, String distanceUnit) {

    }

    @Override
    public void updateVoiceAssistBtnStatus(boolean isEnter) {

    }

    @Override
    public void updateHighWayStatus(boolean isShow, int number, boolean isNextState) {

    }

    @Override
    public void updateMainSideStatus(boolean isShow, int number, boolean isNextState) {

    }

    @Override
    public void updateBridgeStatus(boolean isShow, int number, boolean isNextState) {

    }

    @Override
    public void updatePayStatus(boolean isShow, String fee, boolean isNextState) {

    }

    @Override
    public void showFastRoadView(ViewGroup overViewContainer, boolean isSimpleNav, long duration, String distanceValue, String distanceUnit, int mainIndicatorTitleColor, String subIndicatorTitle, long payTime) {
    }

    /**
     * All parameters are ignored, including the day mode and speech switch flags.
     */
    @Override
    public void showDynamicView(ViewGroup outerView, long addDuration, String distanceText, int mainIndicatorTitleColor, int iconId, boolean isSimpleNav, int trafficNum, boolean isAlterNative, boolean isDisableClick, boolean isDynamicDetectionEnable,
                                long payTime, DynamicRouteListener.TextParam textParam, boolean isDayMode, boolean isSpeakSwitchOpen) {
    }

    @Override
    public void showRoadYawWindow(ViewGroup outerView, CachedNavigationData.RoadYawData roadYawData, boolean isSimpleNav, int number, String mainTime, String unit, String text, long parkTime, boolean isDayMode) {
    }

    @Override
    public boolean hideRoadYawWindow() {
        // Returns false, reporting that no road-yaw window was hidden, which fits since none is
        // ever shown.
        return false;
    }

    @Override
    public void showYawReasonView(ViewGroup outerView, boolean isSimpleNav, int number, String yawReason, String yawMessage, long parkTime, String voiceList, String playText, boolean isOpenVoice) {
    }

    @Override
    public boolean forceCloseYawReasonView(String reason) {
        // Returns false, reporting that no yaw-reason view was closed for the given reason.
        return false;
    }

    @Override
    public int getCurScene() {
        // Returns -1, a scene value that does not match a real scene index.
        return -1;
    }

    @Override
    public void updateRoadNetCardView(boolean show, boolean loading) {

    }

    @Override
    public void showIllegalParkingView(String name, String startName) {

    }

    @Override
    public void hideIllegalParkingView() {

    }

    @Override
    public void updateSpeedStatus(boolean numberOverSpeedRemind, NavSpeedInfo navSpeedInfo) {

    }

    @Override
    public void addOutLayout(View view) {

    }

    @Override
    public void updateZoomStatus(boolean isZoomScaleLevel, int zoomSizeLevel) {

    }

    @Override
    public String getEDAText() {
        // The three text getters return null rather than an empty string, so a caller that formats
        // them must handle null.
        return null;
    }

    @Override
    public String getETAText() {
        return null;
    }

    @Override
    public String getFormatETAText() {
        return null;
    }

    @Override
    public boolean isNavContinueBtnVisible() {
        // Returns false because no continue button exists in this base form.
        return false;
    }

    @Override
    public void voiceCancelDynamicRoute() {
    }

    @Override
    public void voiceChooseDynamicRoute() {
    }

    @Override
    public int getBigmodeTopMargin() {
        // The three size getters return 0, so layout math that uses them treats the view as taking
        // no space.
        return 0;
    }

    @Override
    public int getBigmodeBottomMargin() {
        return 0;
    }

    @Override
    public int getBigViewActualWidth() {
        return 0;
    }

    @Override
    public boolean isBridgeVisable() {
        // Returns false, so the bridge indicator is reported as hidden.
        return false;
    }

    @Override
    public View addConditionOutLayout(View relativeLayout) {
        // Returns null and does not attach the given layout, so callers get no container back.
        return null;
    }

    @Override
    public void removeConditionOutLayout() {
    }

    @Override
    public void removeOutLayout() {
    }

    @Override
    public void showNormalCardView() {
    }

    /**
     * Card changes between normal, big and end-of-navigation states do nothing here. A subclass
     * with real cards must override every transition it supports.
     */
    @Override
    public void changeNormalToBig(boolean isAnimate) {
    }

    @Override
    public void changeBigToNormal() {
    }

    @Override
    public void changeNormalToNavEnd(NavEndData navEndData) {
    }

    @Override
    public void changeNavEndToNormal() {
    }

    @Override
    public void audioPermissionForbiden(boolean forbidden) {
    }

    @Override
    public void audioPermissionForbiddenInCallState(boolean forbidden) {
    }

    @Override
    public boolean isMainSideVisable() {
        // The main/side road and landscape queries both return false by default.
        return false;
    }

    @Override
    public boolean isLandscapeInBigInfoView() {
        return false;
    }
}
