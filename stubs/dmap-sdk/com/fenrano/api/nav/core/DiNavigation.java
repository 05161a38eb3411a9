// Stand-in for the DMap navigation SDK's navigation presenter (not in the repository; the copy holds a presenter of its
// own kind, DiDiNavigationV2, built on the DiDi SDK's NavigationAdapter, which is not). It does the route part for
// real, through the SDK's DIDINavigation on the map it is given: a route request (calculateDriveRoute) goes to the
// navigation engine, and the answer reaches the listeners added with addDMapNaviListener; startNavi starts navigating
// the chosen route; the navigation view it is given (setCurrentNavView) is shown in its parent. The guidance parts of
// the presenter (cards, voice, traffic, dynamic routes, off-route handling) have no engine behind them here: those
// calls do nothing, and the settings with a getter are kept.
package com.fenrano.api.nav.core;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.IBaseView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.didi.nav.sdk.common.data.CachedNavigationData;
import com.didi.nav.sdk.common.data.DiDiTtsText;
import com.didi.nav.sdk.common.data.MultiRouteEtaEdaInfo;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.nav.sdk.common.widget.roadcondition.MapRoadConditionsHolder;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.navi.outer.navigation.TrafficCongestionData;
import com.fenrano.api.DriverRouteParam;
import com.fenrano.api.RemainTrafficInfo;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NavigationAttachResult;
import com.fenrano.api.NavigationCameraDescriptor;
import com.fenrano.api.RouteIntersection;
import com.fenrano.api.NavigationLaneDescriptor;
import com.fenrano.api.NavigationNodeDescriptor;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.TextToSpeechInfo;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.TrafficEventInfo;
import com.fenrano.api.InnerProjection;
import com.fenrano.api.BitmapDescriptor2;
import com.fenrano.api.MapElementKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.didi.nav.sdk.common.navigation.*;

import android.content.Context;

import com.fenrano.api.maps.DiMap;
import com.fenrano.api.nav.DMapNaviListener;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.tts.TtsHelper;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract.INavigationView;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract.TouchToCloseStatus;

public class DiNavigation implements DiDiNavigationContract.INavigationPresenter {
    private final DIDINavigation navigation;
    private boolean useInnerVoice;
    private INavigationView navView;

    public DiNavigation(Context context, DidiMap map) {
        navigation = new DIDINavigation(context, map == null ? null : new DiMap(map, context));
    }

    public static DiNavigation createDMapNavi(Context context, String carNumber, DidiMap map) {
        DiNavigation diNavigation = new DiNavigation(context, map);
        DMapCarInfo carInfo = new DMapCarInfo();
        carInfo.setCarNumber(carNumber);
        diNavigation.setCarInfo(carInfo);
        return diNavigation;
    }

    public void addDMapNaviListener(DMapNaviListener listener) {
        navigation.addDMapNaviListener(listener);
    }

    public void removeDMapNaviListener(DMapNaviListener listener) {
        navigation.removeDMapNaviListener(listener);
    }

    public boolean calculateDriveRoute(com.fenrano.api.nav.model.NaviPoi start, com.fenrano.api.nav.model.NaviPoi end,
                                       List<com.fenrano.api.nav.model.NaviPoi> wayPoints, int strategy) {
        return navigation.calculateDriveRoute(start, end, wayPoints, strategy);
    }

    public boolean startNavi(int naviType) {
        return navigation.startNavi(naviType);
    }

    public void setCarInfo(DMapCarInfo carInfo) {
        navigation.setCarInfo(carInfo);
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    /** Speaks {@code text} with the SDK's TTS queue when the inner voice is used. */
    public void playTts(int type, String text) {
        if (useInnerVoice) {
            TtsHelper.play(navigation.mContext, text);
        }
    }

    public void destroy() {
        navigation.destroy();
    }

    @Override
    public int getRemainTime(int mode) {
        return 0;
    }

    @Override
    public int getRemainDistance(int mode) {
        return 0;
    }

    @Override
    public String getNextBroadcast() {
        return null;
    }

    @Override
    public void setNavMissionListener(NaviMissionListener mNaviMissionListener) {
    }

    @Override
    public boolean getNavigationRequestLoadingStatus() {
        return false;
    }

    @Override
    public void setGuideInfo(NaviPoi start, String startName, BitmapDescriptor2 goBmp) {
    }

    @Override
    public void setGuideInfo(NaviPoi start, String startName) {
    }

    @Override
    public void setOnServerErrorListener(OnServerErrorListener listener) {
    }

    @Override
    public void initFastNavi(boolean isFull) {
    }

    @Override
    public void changeToLightNav() {
    }

    @Override
    public void changeToFullNav(NavigationAdapter.ViewMode mode) {
    }

    @Override
    public void setLineMargins(int left, int top, int right, int bottom) {
    }

    @Override
    public void setCurrentNavView(ViewGroup parent, INavigationView currentNavView) {
        navView = currentNavView;
        currentNavView.setPresenter(this);
        View view = currentNavView.getRealNavigationView();
        if (view != null && view.getParent() == null) {
            parent.addView(view);
        }
        currentNavView.onViewAdded();
    }

    @Override
    public void setCurNavViewType(int curNavViewType) {
    }

    @Override
    public int getCurNavViewType() {
        return 0;
    }

    @Override
    public void jumpToPay(String orderId) {
    }

    @Override
    public void onNaviModeChanged(boolean isMjoEnable) {
    }

    @Override
    public boolean getIsFullAllMode() {
        return false;
    }

    @Override
    public void setIsAllowRefreshRouterWhenLightNav(boolean isAllowRefreshRouter) {
    }

    @Override
    public void setNavigationViewMargin(int left, int top, int bottom, int right) {
    }

    @Override
    public void setNavigationViewBottomMargin(int bottomMargin) {
    }

    @Override
    public void setOrderId(String orderId) {
    }

    @Override
    public void stopNav() {
    }

    @Override
    public void stopSDKNav() {
    }

    @Override
    public String getLinkId() {
        return null;
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public void showRoadConditionView(boolean showRoadCondition) {
    }

    @Override
    public void setLandScapeView(boolean isLandscape) {
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public void setRoadConditionsSettingAllow(boolean flag) {
    }

    @Override
    public void setIsDolphin(boolean isDolphin) {
    }

    @Override
    public void setIsCarpool(boolean isCarpool) {
    }

    @Override
    public void setIsAllowVoiceAssist(boolean isAllow) {
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public void resumeVoiceAssist(String linkId) {
    }

    @Override
    public void updateSendOffStatus(boolean isSendOff) {
    }

    @Override
    public void setDayNightMode(boolean isDayNightMode) {
    }

    @Override
    public void setIsNewTravelV9(boolean isNewTravel) {
    }

    @Override
    public void setAutoSetNaviMode(boolean isAuto) {
    }

    @Override
    public String getEDAText() {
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
    public boolean isNewTravelV9() {
        return false;
    }

    @Override
    public boolean isInCarpoolTrip() {
        return false;
    }

    @Override
    public boolean isBigMode() {
        return false;
    }

    @Override
    public void resetToDefaltZoomBack() {
    }

    @Override
    public NavigationAdapter.ViewMode getCurNavMode() {
        return null;
    }

    @Override
    public void setIsNorthMode(boolean isNorthMode) {
    }

    @Override
    public void refreshRoute(int refreshType) {
    }

    @Override
    public void showAdvantageRoute() {
    }

    @Override
    public void doPassPointChangedRequest(List<NavigationNodeDescriptor> wayPointList) {
    }

    @Override
    public void setPassPointNavMode(int mode) {
        navigation.mNavigationAdapter.setPassPointNavMode(mode);
    }

    @Override
    public void setKeepTrafficEvent(boolean keepState) {
    }

    @Override
    public void forcePassNext() {
    }

    @Override
    public void setNavPassPointListener(NavPassPointListener ls) {
    }

    @Override
    public void onPasswayDialogShow(boolean arrived) {
    }

    @Override
    public void setNavigationInfoListener(NavigationInfoListener ls) {
    }

    @Override
    public void setNGVoicePlayMode(int nightVoiceMode) {
    }

    @Override
    public boolean startNav(NaviRoute route, String key) {
        return false;
    }

    @Override
    public boolean startNav(int index) {
        return false;
    }

    @Override
    public void setMp3PkgDirName(String mMp3DirName) {
    }

    @Override
    public boolean startNav(NaviRoute route) {
        return false;
    }

    @Override
    public void setProject(InnerProjection project) {
    }

    @Override
    public boolean isNavEnd() {
        return false;
    }

    @Override
    public void setDestinationPosition(LatLng destinationPosition) {
    }

    @Override
    public void setEndNaviPoi(NaviPoi end) {
    }

    @Override
    public String getCurRoadName() {
        return null;
    }

    @Override
    public List<Long> getOptionalNavRouteIds() {
        return null;
    }

    @Override
    public void setRouteIdForInherit(long routeId) {
    }

    @Override
    public void chooseDynamicRoute(String routeId) {
    }

    @Override
    public void onClickReport() {
    }

    @Override
    public void setNavCloseCallback(NavCloseCallback navCloseCallback) {
    }

    @Override
    public void showMultiRouteCard(String currentRouteId) {
    }

    @Override
    public boolean checkMultiRouteReady() {
        return false;
    }

    @Override
    public void hideMultiRouteCard(String routeId, boolean needRefresh) {
    }

    @Override
    public void setOnRouteChangeNaviInnerListener(OnRouteChangeNaviInnerListener listener) {
    }

    @Override
    public void cancelDynamicRoute(String routeId) {
    }

    @Override
    public MultiRouteEtaEdaInfo getMultiRouteEtaEdaInfo(String routeId) {
        return null;
    }

    @Override
    public TrafficCauseInfo getTrafficCauseInfo() {
        return null;
    }

    @Override
    public void clearTrafficCauseInfo() {
    }

    @Override
    public RemainTrafficInfo getRemainTrafficInfo(long routeId) {
        return null;
    }

    @Override
    public void updateDefaultPosition(DidiLocation didiLocation) {
    }

    @Override
    public void setAccidentDialogState( long eventId, boolean b) {
    }

    @Override
    public List<TrafficEventRoutePoint> findTrafficDataByEventId( long routeId) {
        return null;
    }

    @Override
    public void highLightAvoidJamMapLine(long routeId) {
    }

    @Override
    public void selectMapLine(long routeId) {
    }

    @Override
    public void sendActionToNG(int what) {
    }

    @Override
    public void setOffRouteListener(OffRouteListener listener) {
    }

    @Override
    public void setDayNightChangeListener(DayNightChangeListener dayNightChangeListener) {
    }

    @Override
    public void setNavQuickSettingClickCallback(View.OnClickListener isNavQuickSettingAllow) {
    }

    @Override
    public void setNavReportClickCallback(View.OnClickListener onClickReport) {
    }

    @Override
    public boolean isAllowVoiceAssist() {
        return false;
    }

    @Override
    public void onClickVoiceAssistIcon() {
    }

    @Override
    public boolean isOperation() {
        return false;
    }

    @Override
    public boolean isVoiceAssistMode() {
        return false;
    }

    @Override
    public void testShowDialog(int mapDialogType) {
    }

    @Override
    public boolean isAllowNewCardView() {
        return false;
    }

    @Override
    public void setUseAverageSpeed(boolean isUseAverageSpeed) {
    }

    @Override
    public int getMainSideParallelRoad() {
        return 0;
    }

    @Override
    public int getBridgeParallelRoad() {
        return 0;
    }

    @Override
    public boolean isInModifyScene() {
        return false;
    }

    @Override
    public void updateCarpoolTrip(boolean isCarpool) {
    }

    @Override
    public void onReceiveSettingsChanged() {
    }

    @Override
    public void onSettingWindowChanged() {
    }

    @Override
    public void setUseOperationAutoBack(boolean isList) {
    }

    @Override
    public boolean isInFullNav() {
        return false;
    }

    @Override
    public String getTripId() {
        return null;
    }

    @Override
    public void setTripId(String tripId) {
    }

    @Override
    public boolean isMandatoryLocalNav() {
        return false;
    }

    @Override
    public void setZoomToBestParamsGetter(final ZoomToBestParamsGetter getter) {
    }

    @Override
    public void onDataRetryClick() {
    }

    @Override
    public void setOuterDialogShow(boolean isShow) {
    }

    @Override
    public void setShowFullScreenTimeAtOnce(int showFullScreenTimeAtOnce) {
    }

    @Override
    public void changeDestination(NaviPoi naviPoi, NaviApi.SearchRouteCallback callback) {
    }

    @Override
    public void updatePassengerTraceId(String passengerTraceID) {
    }

    @Override
    public void onCloseClick() {
    }

    @Override
    public String getNavigationInfo() {
        return null;
    }

    @Override
    public void resetZoomBackTimer() {
    }

    @Override
    public void rejectChargeRoute() {
    }

    @Override
    public void playManualVoice() {
    }

    @Override
    public void refreshRoute(int index, NaviApi.RouteEventIcon routeEventIcon) {
    }

    @Override
    public void setCalculateRouteCallback(NaviApi.CalculateRouteCallback calculateRouteCallback) {
    }

    @Override
    public String getFirstVoiceContent() {
        return null;
    }

    @Override
    public void onMapOperation(boolean isOver) {
    }

    @Override
    public void setMapOperationCallback(MapOperationCallback mapOperationCallback) {
    }

    @Override
    public void onMapVisibility(boolean isVisible) {
    }

    @Override
    public void naviMissionDialogShow(long routeId) {
    }

    @Override
    public void naviMissionDialogDisMiss() {
    }

    @Override
    public void setNavVoiceOpen(boolean isVoiceOpen) {
    }

    @Override
    public void fullScreen(int status) {
    }

    @Override
    public void fullScreenByAssistant(int status) {
    }

    @Override
    public void setUseNavFullViewV2(boolean useNavFullViewV2) {
    }

    @Override
    public void setUseNavNewQuickBtn(boolean useNavNewQuickBtn) {
    }

    @Override
    public void setMapReportWindowCallBack(MapReportWindowCallBack mapReportWindowCallBack) {
    }

    @Override
    public boolean allowShowEventReportWindow(boolean shouldShow) {
        return false;
    }

    @Override
    public void setMapSettingWindowCallBack(MapSettingWindowCallBack mapSettingWindowCallBack) {
    }

    @Override
    public void setEtaEdaInfoCallback(EtaEdaInfoCallBack etaEdaInfoCallback) {
    }

    @Override
    public void setUseForAmapUploaderListener(UseForAmapUploaderListener mUseForAmapUploaderListener) {
    }

    @Override
    public void setNavTtsCallback(NavTtsCallback navTtsCallback) {
    }

    @Override
    public int getOrderStage() {
        return 0;
    }

    @Override
    public void setOrderStage( int orderStage) {
    }

    @Override
    public void setOmegaOrderStage(int stage) {
    }

    @Override
    public void setOnOrderTravel(boolean isOnOrderTravel) {
    }

    @Override
    public void setSpecialLightMode(boolean beginLightMode) {
    }

    @Override
    public void setSafeNotifyJsonData(String isOpenSafeNofity) {
    }

    @Override
    public void setParallelOffRouteEnable(boolean isUseAlterRouteStrategy) {
    }

    @Override
    public boolean switchBridge(int roadId) {
        return false;
    }

    @Override
    public boolean switchMainRoad(int roadId) {
        return false;
    }

    @Override
    public void setOrderPoints(List<DriverRouteParam.WayPoint> wayPoints) {
    }

    @Override
    public void switchToYawRoadType(boolean isMockYaw) {
    }

    @Override
    public void zoomToLeftRoute(List<MapElementKey> dataList, List<LatLng> pointsList, int padding) {
    }

    @Override
    public void zoomAndOverView(List<MapElementKey> elementKeys, int left, int top, int right, int bottom) {
    }

    @Override
    public void initFullScreenViewBounds(List<DidiMap.ViewBounds> eventsData, int left, int top, int right, int bottom, int extend) {
    }

    @Override
    public void zoomToLeftRoute(List<MapElementKey> dataList, List<LatLng> pointsList, int padding, List<DidiMap.ViewBounds> eventsData, int left, int top, int right, int bottom) {
    }

    @Override
    public void initFullScreenViewBoundsInBigInfo(List<DidiMap.ViewBounds> mViewBoundsList, int left, int top, int right, int bottom, int extend) {
    }

    @Override
    public void showSelfDrivingBingRoadStartMarker(NaviRoute routeit, String selectedRouteId) {
    }

    @Override
    public void setTouchToCloseStatusChangedListener(NavTouchToCloseView.TouchToCloseStatusChangedListener onCloseStatusChange) {
    }

    @Override
    public void setNaviType(int mNaviType) {
    }

    @Override
    public void setNeedIncreasePlayPriority(boolean mNeedIncreasePlayPriority) {
    }

    @Override
    public void setTrafficDialogState(long routeId, boolean show) {
    }

    @Override
    public void notifyTrafficDialogShow(long id, boolean show) {
    }

    @Override
    public void audioPermissionForbiden(boolean isEnable) {
    }

    @Override
    public void audioPermissionForbiddenInCallState(boolean isEnable) {
    }

    @Override
    public void setTrafficGuideIconState(boolean isInCardMode) {
    }

    @Override
    public void setTrafficGuideBarn(double angle, PointF defaultPoint, PointF endPoint, double lineLength) {
    }

    @Override
    public void voiceChooseFastRoad() {
    }

    @Override
    public void voiceChooseDynamicRoute() {
    }

    @Override
    public void voiceCancelFastRoad() {
    }

    @Override
    public void voiceCancelDynamicRoute() {
    }

    @Override
    public boolean onClickNaviModeChange() {
        return false;
    }

    @Override
    public void exchangePortrailAndLandscape() {
    }

    @Override
    public void clickIllegalParkingView() {
    }

    @Override
    public void setNextPointIndex(int mNextPointIndex) {
    }

    @Override
    public void setLocalNavigationListener(LocalNavigationListener localNavigationListener) {
    }

    @Override
    public boolean isInFastNavi() {
        return false;
    }

    @Override
    public void setNavigationClickListener(INavigationView.NavigationClickListener listener) {
    }

    @Override
    public boolean changeBetterRoute() {
        return false;
    }

    @Override
    public void setNaviScene(int trip) {
    }

    @Override
    public void hideBigPicture(boolean isCloseByArrived, String arriveSound) {
    }

    @Override
    public void hideNavEndBigPicture(boolean isCloseByArrived, String arriveSound) {
    }

    @Override
    public void setNavigationModel(NavigationAdapter.ViewMode currentViewMode, boolean isFullAllMode) {
    }

    @Override
    public void setNavigationModel(NavigationAdapter.ViewMode mViewMode) {
    }

    @Override
    public float getDrivedDistance() {
        return 0;
    }

    @Override
    public boolean voiceEnterModifyDest() {
        return false;
    }

    @Override
    public void quitModifyDest() {
    }

    @Override
    public void setRealDayNight(boolean isDay) {
    }

    @Override
    public void setDynamicDependenciesView(ViewGroup mDynamicDependenciesView) {
    }

    @Override
    public void setDynamicDependenciesViewV2(ViewGroup mDynamicDependenciesView) {
    }

    @Override
    public void setDynamicRouteListener(DynamicRouteListener mDynamicRouteListener) {
    }

    @Override
    public void hideDynamicView() {
    }

    @Override
    public boolean isDynamicViewMode() {
        return false;
    }

    @Override
    public void setDynamicRouteState(boolean isShowDynamicRouteView) {
    }

    @Override
    public void onClickQuickSetting() {
    }

    @Override
    public void hideDynamicRouteScene() {
    }

    @Override
    public void onCloseStatusChanged(TouchToCloseStatus mStatus) {
    }

    @Override
    public void onClickMjoQuitBtn() {
    }

    @Override
    public void setEnableMJO(boolean isEnableMJO) {
    }

    @Override
    public void onDialogShow(boolean isVisible, int dialogType, String arg) {
    }

    @Override
    public boolean checkNeedShowNavEndOnBack(String routeId) {
        return false;
    }

    @Override
    public boolean checkNeedShowCrossingEnlargementOnBack(String routeId) {
        return false;
    }

    @Override
    public void setElementsInDestBestView(Map<MapElementKey, Integer> elementKey2ZoomMap, boolean animate) {
    }

    @Override
    public void isUseSdkDefaultEda(boolean flag) {
    }

    @Override
    public void setGuidelineDest(LatLng endLatLng) {
        navigation.mNavigationAdapter.setGuidelineDest(endLatLng);
    }

    @Override
    public String getCurrentRouteId() {
        return null;
    }

    @Override
    public void forceCloseAllWindows(boolean flag) {
    }

    @Override
    public LatLng getMatchedPoint() {
        return null;
    }

    @Override
    public IDiDiRoutePlanner getPlanner() {
        return null;
    }

    @Override
    public NaviApi.TrafficInfo getTrafficInfo() {
        return null;
    }

    @Override
    public INavigationView getView() {
        return navView;
    }

    @Override
    public void pauseQuitVoiceAssistView() {
    }

    @Override
    public void setCurRoadNameVisible(boolean visible) {
    }

    @Override
    public void setRouteStrategy(boolean option1, boolean option2, boolean option3, boolean option4, boolean option5, boolean option6) {
    }

    @Override
    public void setViewModeChangedListener(NavigationAdapter.ViewModeChangedListener listener) {
    }
}

