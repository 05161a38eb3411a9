/*
 * Declares the contract for a navigation screen that is split into a presenter and a view, along
 * with shared dialog-type codes and a touch-to-close gesture enum. The host configures the
 * presenter through its setters and drives it through actions such as route choice, view-mode
 * switches, voice commands, zoom and location simulation. Events come back out through the nested
 * listener and callback interfaces the host registers. The presenter is paired with an
 * INavigationView, which takes rendering updates such as turn icons, ETA and EDA, lanes and card
 * scenes. Several methods appear on both interfaces with matching names, and default methods give
 * optional hooks an empty or fixed fallback.
 */
package com.didi.nav.sdk.common.navigation;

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

/**
 * 导航页面契约类
 */
public interface DiDiNavigationContract {

    /**
     * Dialog-kind codes 1 to 4 live on the outer interface so presenter and view code share one
     * set of values. They are plain ints, so an int parameter such as the dialogType of
     * onDialogShow or the mapDialogType of testShowDialog accepts any value without type checking.
     * New codes must not reuse 1 to 4.
     */
    int NAV_DIALOG_ONE_KEY_REPORT = 1;
    int NAV_DIALOG_QUICK_SETTINGS = 2;
    int NAV_DIALOG_TRAFFIC_EVENT  = 3;
    int NAV_DIALOG_MODIFY_DEST    = 4;

    /**
     * Presenter side of the screen: it takes configuration through setters, runs navigation
     * through actions such as startNav, stopNav and refreshRoute, exposes state through getters,
     * and is handed listeners and callbacks through its set methods.
     */
    interface INavigationPresenter {

        /**
         * Has a single abstract method, so it can be passed to setOnServerErrorListener as a
         * lambda that takes the error message.
         */
        interface OnServerErrorListener {
            public void onServerError(String message);
        }

        /**
         * This error code is a String, unlike the int status and view-type constants below, so
         * compare it with equals and not with ==.
         */
        public static final String NAV_ERROR_CODE_BACKUP_APLUS = "999";
        /** 下方出现重试按钮状态 */
        int NAV_STATUS_RETRY_FOR_CLICK = 1;
        /** 数据正在更新 */
        int NAV_STATUS_UPDATING        = 2;
        /** 下方无任何数据 */
        int NAV_STATUS_NO_DATA         = 3;
        /** 路径规划状态下点击重试后，还未进入正式导航导致没有反应 */
        int NAV_STATUS_NO_ENTER_FULL   = 4;

        /** 标准路况视图 */
        public static final int NAV_VIEW_TYPE_LIGHT          = 1;
        /** 完整视图：状态栏，底部透明底*/
        public static final int NAV_VIEW_TYPE_FULL_PORTRAIT  = 2;
        /** 完整视图 横屏*/
        public static final int NAV_VIEW_TYPE_FULL_LANDSCAPE = 3;

        int getRemainTime(int mode);

        int getRemainDistance(int mode);

        String getNextBroadcast();

        void setNavMissionListener(NaviMissionListener mNaviMissionListener);

        boolean getNavigationRequestLoadingStatus();

        /**
         * Two overloads set the guide start point; this one also takes a BitmapDescriptor2 icon,
         * while the two-argument form leaves the icon out.
         */
        void setGuideInfo(NaviPoi start, String startName, BitmapDescriptor2 goBmp);

        void setGuideInfo(NaviPoi start, String startName);

        void setOnServerErrorListener(OnServerErrorListener listener);

        /**
         * 开启快速导航模式
         */
        void initFastNavi(boolean isFull);

        /**
         * 退回到正常模式
         */
        void changeToLightNav();

        /**
         * Unlike changeToLightNav, which takes no argument, switching to full navigation needs a
         * target NavigationAdapter.ViewMode; getCurNavMode returns the same enum type.
         */
        void changeToFullNav(NavigationAdapter.ViewMode mode);

        void setLineMargins(int left, int top, int right, int bottom);

        /** 设置底部卡片view */
        void setCurrentNavView(ViewGroup parent, INavigationView currentNavView);

        /** 切换状态：布局设置 */
        void setCurNavViewType(int curNavViewType);

        /** 当前导航view的类型（非View而是用整形来表示view这个场景） **/
        int getCurNavViewType();

        void jumpToPay(String orderId);

        /**
         * The view declares its own onNaviModeChanged with three flags (isMjo, viaGPS,
         * mjoIsSideRoad); the two are separate methods on separate types, and this one carries a
         * single flag.
         */
        void onNaviModeChanged(boolean isMjoEnable);

        boolean getIsFullAllMode();

        void setIsAllowRefreshRouterWhenLightNav(boolean isAllowRefreshRouter);

        /**
         * Parameters are ordered left, top, bottom, right, which differs from setLineMargins
         * (left, top, right, bottom), so check positions when passing the same four values to
         * both.
         */
        void setNavigationViewMargin(int left, int top, int bottom, int right);

        void setNavigationViewBottomMargin(int bottomMargin);

        void setOrderId(String orderId);

        /**
         * Two separate stop entry points are declared, and the implementation decides how they
         * differ, so callers should not assume one implies the other.
         */
        void stopNav();
        void stopSDKNav();

        String getLinkId();

        String getOrderId();

        void showRoadConditionView(boolean showRoadCondition);

        void setLandScapeView(boolean isLandscape);
        boolean isLandscape();

        void setRoadConditionsSettingAllow(boolean flag);

        void setIsDolphin(boolean isDolphin);

        void setIsCarpool(boolean isCarpool);

        void setIsAllowVoiceAssist(boolean isAllow);

        boolean isNightMode();

        void resumeVoiceAssist(String linkId);

        void updateSendOffStatus(boolean isSendOff);

        void setDayNightMode(boolean isDayNightMode);

        void setIsNewTravelV9(boolean isNewTravel);

        void setAutoSetNaviMode(boolean isAuto);


        /**
         * 获取导航类型
         */
        default int getNaviType(){
            // The default returns 3 whatever setNaviType was given; an implementation that stores
            // the value from setNaviType must also override this method, or reads keep returning
            // 3.
            return 3;
        }

        /**
         * 获取EDA的文案内容，比如 1公里
         *
         * @return edaText
         */
        String getEDAText();

        /**
         * 获取ETA的文案内容，比如 2:18
         *
         * @return etaText
         */
        String getETAText();

        /**
         * 获取ETA的文案内容，比如25分钟 09:37到达
         */
        String getFormatETAText();

        boolean isNewTravelV9();

        boolean isInCarpoolTrip();

        boolean isBigMode();

        /**
         * 更新缩放等级到最佳视野
         */
        void resetToDefaltZoomBack();

        NavigationAdapter.ViewMode getCurNavMode();

        /**
         * 切换当前地图设定为南北朝向
         *
         * @param isNorthMode
         */
        void setIsNorthMode(boolean isNorthMode);

        /**
         * 刷新地图上的路线
         *
         * @param refreshType 刷新类型
         */
        void refreshRoute(int refreshType);

        /**
         * 显示最佳路线
         */
        void showAdvantageRoute();

        /**
         * 手动doPass透传接口
         * @param wayPointList
         */
        void doPassPointChangedRequest(List<NavigationNodeDescriptor> wayPointList);

        /**
         * 设置途经点导航模式
         * @param mode
         */
        void setPassPointNavMode(int mode);

        /**
         * 是否需要保持交通事件气泡的状态
         * @param keepState
         */
        void setKeepTrafficEvent(boolean keepState);

        /**
         * 切换到下一个途经点
         */
        void forcePassNext();
        /**
         * 设置途经点事件监听
         * @param ls
         */
        void setNavPassPointListener(NavPassPointListener ls);

        /**
         * Pass-point events are registered through setNavPassPointListener. All three methods are
         * abstract, so an implementation must supply the verify show and hide handlers even when
         * it needs just the passed event.
         */
        interface NavPassPointListener {
            void onHidePassPointVerify();

            /**
             * Same signature as the default onPassPassed in NavigationInfoListener, so one class
             * implementing both interfaces satisfies both with a single method.
             */
            void onPassPassed(String currentRouteId, NavArrivedEventBackInfo arrivedParam);

            void onShowPassPointVerify();
        }

        void onPasswayDialogShow(boolean arrived);
        /**
         * 设置导航信息监听器
         * @param ls
         */
        void setNavigationInfoListener(NavigationInfoListener ls);
        /**
         * 更新人伴语音模式状态给到地图
         * @param nightVoiceMode
         */
        void setNGVoicePlayMode(int nightVoiceMode);
        /**
         * 选择路线界面，准备启动导航
         *
         * @param route 选择的路线
         * @param key   key
         */
        boolean startNav(NaviRoute route, String key);

        /**
         * 选择路线界面，准备启动导航
         *
         * @param index 路线index
         */
        boolean startNav(int index);


        /**
         * 更新人伴语音包名称给到地图
         */
        public void setMp3PkgDirName(String mMp3DirName);
        /**
         * 修改导航路线
         *
         * @param route 要修改的路线
         * @return 是否切换成功
         */
        boolean startNav(NaviRoute route);

        void setProject(InnerProjection project);
        /** 是否处于导航结束界面 */
        boolean isNavEnd();

        void setDestinationPosition(LatLng destinationPosition);

        void setEndNaviPoi(NaviPoi end);


        String getCurRoadName();

        /**
         * Route ids appear in two forms across this contract. They are long here and in
         * setRouteIdForInherit, getRemainTrafficInfo, selectMapLine and highLightAvoidJamMapLine.
         * They are String in chooseDynamicRoute, cancelDynamicRoute, getMultiRouteEtaEdaInfo and
         * getCurrentRouteId. Callers must convert between the forms when mixing these calls.
         */
        List<Long> getOptionalNavRouteIds();

        void setRouteIdForInherit(long routeId);

        /**
         * 选择DynamicRoute 对应的路线
         *
         * @param routeId
         */
        void chooseDynamicRoute(String routeId);

        void onClickReport();

        /**
         * 设置页面关闭之后的回调
         * @param navCloseCallback
         */
        void setNavCloseCallback(NavCloseCallback navCloseCallback);

        /**
         * Reports three close outcomes: arrival (with arrival info and a flag), a user click, and
         * a data-retry click. None has a default, so implementers must handle each of them.
         */
        interface NavCloseCallback {
            void onCloseByArrived(NavArrivedEventBackInfo arrivedParam, boolean flag);

            void onCloseByClick();

            void onDataRetryClick();
        }

        /**
         * Showing the multi-route card takes the current route id, and hiding it takes a route id
         * and a needRefresh flag; checkMultiRouteReady returns a boolean a caller can test before
         * showing.
         */
        void showMultiRouteCard(String currentRouteId);

        boolean checkMultiRouteReady();
        void hideMultiRouteCard(String routeId, boolean needRefresh);

        void setOnRouteChangeNaviInnerListener(OnRouteChangeNaviInnerListener listener);

        /**
         * onRouteChange receives the route id, the full route list and an int index, while
         * onRouteChangeNaviInner receives just one NaviRoute.
         */
        interface OnRouteChangeNaviInnerListener {
            void onRouteChange(String routeId, List<NaviRoute> routes, int index);

            void onRouteChangeNaviInner(NaviRoute route);
        }


        /**
         * Counterpart of chooseDynamicRoute; both identify the route by a String id.
         */
        void cancelDynamicRoute(String routeId);

        /**
         * The default returns null, so callers must null-check the speed info unless the
         * implementation is known to override this.
         */
        default NavSpeedInfo getLastNavSpeedinfo() {
            return null;
        }

        MultiRouteEtaEdaInfo getMultiRouteEtaEdaInfo(String routeId);

        TrafficCauseInfo getTrafficCauseInfo();

        void clearTrafficCauseInfo();

        RemainTrafficInfo getRemainTrafficInfo(long routeId);

        void updateDefaultPosition(DidiLocation didiLocation);

        void setAccidentDialogState( long eventId, boolean b);

        List<TrafficEventRoutePoint> findTrafficDataByEventId( long routeId);
        /**
         * 注册DidiLocation监听相关
         */
        default void registerDMapNaviListener() {}
        /**
         * The location-simulation hooks default to no-ops and a null position. On an
         * implementation that does not override them, starting or stopping the tick and changing
         * its interval or speed do nothing, and this getter returns null.
         */
        @Nullable
        default LatLng getCurrentSimulateLatLng() {return null;}
        default void startSimulateLocationTick() {};
        default void stopSimulateLocationTick() {};
        default void setSimulateLocationTickIntervalMs(long mIntervalMs) {};
        default void setSimulateLocationSpeed(double mSpeed) {};
        default void setIsAllowTrafficCause(boolean isAllow) {};
        /**
         * 点亮道路
         * @param routeId
         */
        void highLightAvoidJamMapLine(long routeId);
        /**
         * 选中指定的路线
         *
         * @param routeId
         */
        void selectMapLine(long routeId);
        /**
         * 发送给NG消息
         * @param what
         */
        void sendActionToNG(int what);
        /**
         * The map argument may be null, and the default body ignores it.
         */
        default void setDidiMap(@Nullable DidiMap mapView) {}

        /**
         * Navigation progress events. The first five methods are abstract and must be implemented,
         * while the rest default to empty bodies, so a listener overrides just the events it
         * consumes.
         */
        interface NavigationInfoListener {
            void onNaviInfoUpdate(CachedNavigationData cachedNavigationData);

            void onShowLaneInfo(int type, NavigationLaneDescriptor lane);

            void onHideLaneInfo();

            void onParallelRoad( ParallelRoadInfo parallelRoadInfo, boolean isShow, int roadHeight);

            void onGpsStatusChanged(boolean viaGPS, int reason);

            default void onTrafficGetFinish(NavigationTrafficResult navigationTrafficResult) {}

            default void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> highwayFacilityList) { };

            default void onShowHighwayFacility(ArrayList<NavHighwayFacility> highwayFacilityList) { }

            default void onShowCamera(String distance, ArrayList<NavigationCameraDescriptor> cameraList) { }

            default void onHideCamera() { }

            default void onShowCross(BigViewData item) {}

            default void onHideCross() {}

            default void onUpdateMapView(String orderId, NavigationAttachResult attachResult,
                                         RouteIntersection routeIntersection) {}

            default void onOffRoute(int remain) {}

            /**
             * 路况改变view回调
             * @param data
             */
            default void onTrafficCongestionChanged(@NonNull TrafficCongestionData data) {}
            /**
             * 到达目的地样式回调
             */
            default void onArriveDestination(NavArrivedEventBackInfo arrivedParam) {}
            /**
             * 当有途经点到达时，关注到达的途经点
             */
            default void onPassPassed(String currentRouteId, NavArrivedEventBackInfo arrivedParam) {}

            /**
             * onOperationStatus(boolean) also appears on MapOperationCallback and INavigationView
             * with the same signature, so a class implementing several of these types satisfies
             * them all with one method.
             */
            default void onOperationStatus(boolean isOperating) {}
        }


        /**
         * 设置路线偏航监听事件。
         * @param listener
         */
        void setOffRouteListener(OffRouteListener listener);
        /**
         * Off-route outcomes, all abstract: a parallel-road route list with the new id, a
         * single-route success, a failure for a new route id, a retry failure and a parallel-road
         * failure.
         */
        interface OffRouteListener {
            /**
             * 偏航路线从后台回来了
             * @param naviRoutes
             * @param newRouteId
             */
            void onFinishParallelRoad(ArrayList<NaviRoute> naviRoutes, String newRouteId);
            /**
             * 请求ng单路线从后台回来了
             * @param route
             * @param newRouteId
             */
            void onSuccess(NaviRoute route, String newRouteId);
            /**
             * 偏航路线算路失败
             * @param newRouteId
             */
            void onFail(String newRouteId);
            /**
             * 重算失败
             */
            void onRetryFail();

            void onParallelRoadFail();
        }

        /**
         * Single-method listener, usable as a lambda that receives the new day/night flag.
         */
        interface DayNightChangeListener {
            void onChangeNotify(boolean isDayNight);
        }

        /**
         * 设置白天黑夜主题切换监听
         * @param dayNightChangeListener
         */
        void setDayNightChangeListener(DayNightChangeListener dayNightChangeListener);

        /**
         * 允许快捷设置
         * @param isNavQuickSettingAllow
         */
        void setNavQuickSettingClickCallback(View.OnClickListener isNavQuickSettingAllow);

        /**
         * 导航界面左下角上报点击事件
         * @param onClickReport
         */
        void setNavReportClickCallback(View.OnClickListener onClickReport);

        /**
         * 语音助手是否允许展示
         */
        boolean isAllowVoiceAssist();

        void onClickVoiceAssistIcon();

        boolean isOperation();

        boolean isVoiceAssistMode();

        void testShowDialog(int mapDialogType);
        /**
         * 是否允许检测到新路线时候显示卡片
         */
        boolean isAllowNewCardView();

        void setUseAverageSpeed(boolean isUseAverageSpeed);

        int getMainSideParallelRoad();

        int getBridgeParallelRoad();

        boolean isInModifyScene();

        void updateCarpoolTrip(boolean isCarpool);

        void onReceiveSettingsChanged();

        void onSettingWindowChanged();

        void setUseOperationAutoBack(boolean isList);

        boolean isInFullNav();

        String getTripId();

        void setTripId(String tripId);

        boolean isMandatoryLocalNav();

        /** 设置导航缩放回调 */
        void setZoomToBestParamsGetter(final ZoomToBestParamsGetter getter);
        /**
         * Because the keys come from a method call, an implementation can return a fresh list on
         * each call instead of one captured at registration; with one method it can also be a
         * lambda.
         */
        interface ZoomToBestParamsGetter {
            List<MapElementKey> getElements();
        }
        /**
         * Shares its name with NavCloseCallback.onDataRetryClick, but the two belong to different
         * types and are separate methods.
         */
        void onDataRetryClick();

        void setOuterDialogShow(boolean isShow);

        void setShowFullScreenTimeAtOnce(int showFullScreenTimeAtOnce);

        /**
         * Returns nothing, so the outcome of the destination change arrives through the
         * NaviApi.SearchRouteCallback passed in.
         */
        void changeDestination(NaviPoi naviPoi, NaviApi.SearchRouteCallback callback);

        void updatePassengerTraceId(String passengerTraceID);

        void onCloseClick();

        String getNavigationInfo();

        void resetZoomBackTimer();

        void rejectChargeRoute();

        default void setIsAllowNaviOverspeedAnim(boolean isAllowNaviOverspeedAnim){};//设置是否支持超速动画

        void playManualVoice();

        /**
         * Overload of refreshRoute(int refreshType). Here the int is named index and comes with a
         * NaviApi.RouteEventIcon, so the int means something different despite the shared name.
         */
        void refreshRoute(int index, NaviApi.RouteEventIcon routeEventIcon);

        void setCalculateRouteCallback(NaviApi.CalculateRouteCallback calculateRouteCallback);
        /**
         * These notify hooks default to empty bodies. Unless an implementation overrides them,
         * calling them does nothing, including not reaching the NaviApi.CalculateRouteCallback set
         * just above.
         */
        default void notifyCalculateRouteSuccess(List<NaviRoute> routes, int i) {};
        default void notifyBroadTts(DiDiTtsText tips) {};
        default void notifyCalculateRouteFail(String message) {};
        default void notifyCalculateRetryFail() {};
        String getFirstVoiceContent();
        void onMapOperation(boolean isOver);
        void setMapOperationCallback(MapOperationCallback mapOperationCallback);

        /**
         * Single-method callback registered through setMapOperationCallback; it takes one
         * operating flag.
         */
        interface MapOperationCallback {
            void onOperationStatus(boolean isOperating);
        }

        void onMapVisibility(boolean isVisible);
        /**
         * Show takes the long route id the dialog concerns, while dismiss takes no argument.
         */
        void naviMissionDialogShow(long routeId);
        void naviMissionDialogDisMiss();

        void setNavVoiceOpen(boolean isVoiceOpen);

        /**
         * fullScreen and fullScreenByAssistant take the same int status but are separate entry
         * points.
         */
        void fullScreen(int status);

        void fullScreenByAssistant(int status);

        void setUseNavFullViewV2(boolean useNavFullViewV2);

        void setUseNavNewQuickBtn(boolean useNavNewQuickBtn);

        /**
         * Report-window state queries and hide commands, registered through
         * setMapReportWindowCallBack. All eight methods are abstract, four of them boolean
         * queries.
         */
        interface MapReportWindowCallBack {
            boolean isOneKeyReportWindowShowing();
            boolean isEventVoteDetailDialogShow();
            boolean isShowingManualEventVoteBottomView();
            boolean isEventVoteBottomViewOpen();
            void hideOneKeyReportWindow();
            void hideEventVoteBottomView();
            void hideAllReportWindow();
            boolean isAllReportEntryShow();
        }
        void setMapReportWindowCallBack(MapReportWindowCallBack mapReportWindowCallBack);

        boolean allowShowEventReportWindow(boolean shouldShow);

        /**
         * Settings-window callback with three boolean queries and one hide command, all abstract.
         */
        interface MapSettingWindowCallBack {
            boolean isWindowShowing();
            void hideQuickSettingWindow();
            boolean isAllowMjonav();
            boolean isAllowVoiceAssist();
        }
        void setMapSettingWindowCallBack(MapSettingWindowCallBack mapSettingWindowCallBack);

        void setEtaEdaInfoCallback(EtaEdaInfoCallBack etaEdaInfoCallback);

        interface EtaEdaInfoCallBack {
            void onLeftDistance(int time, int ditance);
        }

        void setUseForAmapUploaderListener(UseForAmapUploaderListener mUseForAmapUploaderListener);

        /**
         * Four abstract methods: lost-voice info, showing a crossing enlargement with its URL and
         * local file path, hiding it, and text-to-speech info.
         */
        interface UseForAmapUploaderListener {
            void onPostLostVoicesInfo( NavLostVoicesInfo mNavLostVoicesInfo);

            void onShowCrossingEnlargement( String mUrl, String localFilePath);

            void onHideCrossingEnlargement();

            void textToSpeech( TextToSpeechInfo mTextToSpeechInfo);
        }

        /** 设置tts播报监听 **/
        void setNavTtsCallback(NavTtsCallback navTtsCallback);

        /**
         * onPassCrossing has an empty default, so a TTS callback can be written by implementing
         * just ttsCallback and postTtsStrToAiServer.
         */
        interface NavTtsCallback {
            default void onPassCrossing() {};
            void ttsCallback( DiDiTtsText mTts);
            /**
             *@param text 语音文本
             */
            void postTtsStrToAiServer( String text);
        }

        /**
         * Default no-op. LocalNavigationListener declares an abstract method of the same name and
         * parameter type, and the two are separate.
         */
        default void onClickTrafficIconOnTrafficbar(TrafficEventInfo trafficEvent) {}

        /**
         * The default returns -1, so callers must treat a negative distance as unavailable and not
         * as a real distance.
         */
        default int getDistanceToNextEvent() {
            return -1;
        }

        int getOrderStage();

        void setOrderStage( int orderStage);

        default void setWayPointSize(int size) {}

        /**
         * 设置用户行为埋点阶段信息
         * @param stage
         */
        void setOmegaOrderStage(int stage);

        /**
         * 订单是否在订单运行状态
         * @param isOnOrderTravel
         */
        void setOnOrderTravel(boolean isOnOrderTravel);

        void setSpecialLightMode(boolean beginLightMode);

        void setSafeNotifyJsonData(String isOpenSafeNofity);

        /**
         * 是否强制变道反道路
         */
        void setParallelOffRouteEnable(boolean isUseAlterRouteStrategy);

        /**BridgeRoad 自动切换*/
        boolean switchBridge(int roadId);

        /**MainRoad 自动切换*/
        boolean switchMainRoad(int roadId);

        /**
         * 订单路线点图标展示
         * @param wayPoints
         */
        void setOrderPoints(List<DriverRouteParam.WayPoint> wayPoints);

        void switchToYawRoadType(boolean isMockYaw);

        /**
         * Two overloads exist. The one declared further down also takes event view bounds and
         * explicit left, top, right and bottom edges.
         */
        void zoomToLeftRoute(List<MapElementKey> dataList, List<LatLng> pointsList, int padding);

        /**
         * Bounds are ordered left, top, right, bottom, as in setLineMargins.
         */
        void zoomAndOverView(List<MapElementKey> elementKeys, int left, int top, int right, int bottom);

        default void updateNaviModel(int i) {}
        /**
         * 模拟普通地图的大小
         *
         * @param left   左边
         * @param top    顶部（包括状态栏）
         * @param right  右边
         * @param bottom 底部（不包括底部虚拟按键）
         * @param extend 延伸最佳视野的范围 px
         */
        void initFullScreenViewBounds(List<DidiMap.ViewBounds> eventsData, int left, int top, int right, int bottom, int extend);

        void zoomToLeftRoute(List<MapElementKey> dataList, List<LatLng> pointsList, int padding, List<DidiMap.ViewBounds> eventsData, int left, int top, int right, int bottom);
        /**
         * Same parameter list as initFullScreenViewBounds: view bounds, four edges and an extend
         * distance.
         */
        void initFullScreenViewBoundsInBigInfo(List<DidiMap.ViewBounds> mViewBoundsList, int left, int top, int right, int bottom, int extend);

        void showSelfDrivingBingRoadStartMarker(NaviRoute routeit, String selectedRouteId);

        /**
         * Takes the listener type nested in NavTouchToCloseView; gesture states reach the
         * presenter separately through onCloseStatusChanged.
         */
        void setTouchToCloseStatusChangedListener(NavTouchToCloseView.TouchToCloseStatusChangedListener onCloseStatusChange);

        void setNaviType(int mNaviType);

        void setNeedIncreasePlayPriority(boolean mNeedIncreasePlayPriority);

        /**
         * setTrafficDialogState and notifyTrafficDialogShow share the same shape: a long id and a
         * show flag.
         */
        void setTrafficDialogState(long routeId, boolean show);

        void notifyTrafficDialogShow(long id, boolean show);

        /**
         * The two audio-permission setters have view counterparts of the same names and the same
         * boolean parameter.
         */
        void audioPermissionForbiden(boolean isEnable);

        void audioPermissionForbiddenInCallState(boolean isEnable);

        default void updateShowRoadName(boolean isShowCurRoadName) {}

        void setTrafficGuideIconState(boolean isInCardMode);

        void setTrafficGuideBarn(double angle, PointF defaultPoint, PointF endPoint, double lineLength);

        /**
         * Four voice-triggered route commands; INavigationView declares four methods with the same
         * names and no parameters.
         */
        void voiceChooseFastRoad();

        void voiceChooseDynamicRoute();

        void voiceCancelFastRoad();

        void voiceCancelDynamicRoute();

        boolean onClickNaviModeChange();

        void exchangePortrailAndLandscape();

        void clickIllegalParkingView();

        void setNextPointIndex(int mNextPointIndex);

        default void setVehicleIcons(NaviApi.VehicleIcons mVehicleIcons) { };

        void setLocalNavigationListener(LocalNavigationListener localNavigationListener);

        /**
         * Four abstract methods: big-view status, traffic bubble click params, the accident dialog
         * with a show flag, and a traffic-bar icon click.
         */
        interface LocalNavigationListener {
            void onBigViewStatusChanged(boolean isNormal);

            void onNotifyTrafficDialogEvent(ClickBlockBubbleParam mBubbleParam);

            void onDisplayTrafficAccidentDialog(TrafficEventInfo mTrafficEventInfo, boolean isShow);

            void onClickTrafficIconOnTrafficbar(TrafficEventInfo eventId);
        }

        boolean isInFastNavi();

        /**
         * Both locator info-window hooks default to no-ops, so implementations without locator
         * support accept the calls silently.
         */
        default void setLocatorInfoWindowAdapter(DidiMap.MultiPositionInfoWindowLocatorAdapter mLocatorInfoWindowAdapter) {};

        default void showLocatorInfoWindowWithGravity(boolean isWithGravity, int mPanoID) {};

        /**
         * Takes the view's nested NavigationClickListener type;
         * INavigationView.setNavigationClickListener accepts the same type.
         */
        void setNavigationClickListener(INavigationView.NavigationClickListener listener);

        boolean changeBetterRoute();

        void setNaviScene(int trip);

        /**
         * hideBigPicture and hideNavEndBigPicture take the same pair: whether the close comes from
         * arrival, and an arrival sound string.
         */
        void hideBigPicture(boolean isCloseByArrived, String arriveSound);

        void hideNavEndBigPicture(boolean isCloseByArrived, String arriveSound);

        /**
         * Overloads: this one also takes isFullAllMode, the flag that getIsFullAllMode reads.
         */
        void setNavigationModel(NavigationAdapter.ViewMode currentViewMode, boolean isFullAllMode);

        void setNavigationModel(NavigationAdapter.ViewMode mViewMode);

        /**
         * Driven distance is a float, unlike the int remaining distance from getRemainDistance.
         */
        float getDrivedDistance();

        boolean voiceEnterModifyDest();

        void quitModifyDest();

        void setRealDayNight(boolean isDay);

        /**
         * Two setters take a ViewGroup for dynamic-route content, one of them suffixed V2; the
         * implementation decides which container it uses.
         */
        void setDynamicDependenciesView(ViewGroup mDynamicDependenciesView);

        void setDynamicDependenciesViewV2(ViewGroup mDynamicDependenciesView);

        void setDynamicRouteListener(DynamicRouteListener mDynamicRouteListener);

        void hideDynamicView();

        boolean isDynamicViewMode();

        void setDynamicRouteState(boolean isShowDynamicRouteView);

        void onClickQuickSetting();

        void hideDynamicRouteScene();

        /**
         * Receives the TouchToCloseStatus values declared after this interface.
         */
        void onCloseStatusChanged(TouchToCloseStatus mStatus);

        void onClickMjoQuitBtn();

        void setEnableMJO(boolean isEnableMJO);

        /**
         * The view's onDialogShow has the same parameter types (boolean, int, String) but names
         * the string ignoreTaskId.
         */
        void onDialogShow(boolean isVisible, int dialogType, String arg);

        /**
         * Both back-press checks take a String route id and return whether the corresponding view
         * should be shown again.
         */
        boolean checkNeedShowNavEndOnBack(String routeId);

        boolean checkNeedShowCrossingEnlargementOnBack(String routeId);

        /**
         * Maps each element key to an Integer zoom value, with an animate flag for the camera
         * move.
         */
        void setElementsInDestBestView(Map<MapElementKey, Integer> elementKey2ZoomMap, boolean animate);

        void isUseSdkDefaultEda(boolean flag);

        void setGuidelineDest(LatLng endLatLng);

        String getCurrentRouteId();

        default void dismissQuickSupplementDialog() {}

        void forceCloseAllWindows(boolean flag);

        LatLng getMatchedPoint();

        /**
         * Exposes the planner as IDiDiRoutePlanner, a type used nowhere else in this contract.
         */
        IDiDiRoutePlanner getPlanner();

        NaviApi.TrafficInfo getTrafficInfo();

        /**
         * Typed to the view interface; setCurrentNavView takes a view of the same type together
         * with its parent ViewGroup.
         */
        INavigationView getView();

        void pauseQuitVoiceAssistView();

        void setCurRoadNameVisible(boolean visible);

        /**
         * The six strategy flags are positional booleans with generic names, so callers must match
         * them by position.
         */
        void setRouteStrategy(boolean option1, boolean option2, boolean option3, boolean option4, boolean option5, boolean option6);

        void setViewModeChangedListener(NavigationAdapter.ViewModeChangedListener listener);
    }

    /**
     * Gesture states passed to onCloseStatusChanged; two of the four describe a lifted finger and
     * differ only in whether the page closes.
     */
    enum TouchToCloseStatus {
        /** 手指按下 */
        ACTION_DOWN,
        /** 手指抬起， 但是取消页面关闭 */
        ACTION_UP_CANCEL,
        /** 手指抬起， 执行页面关闭 */
        ACTION_UP_EXECUTE,
        /** 手势状态被取消， 如突然来个电话 */
        ACTION_CANCEL,
    }

    /**
     * View side; the IBaseView<INavigationPresenter> type argument ties each view to this
     * presenter interface.
     */
    interface INavigationView extends IBaseView<INavigationPresenter> {

        /**
         * Zoom codes are 1 and 2; the road groups below reuse these values.
         */
        public static final int NAV_ZOOM_ALL = 1;
        public static final int NAV_ZOOM_BACK = 2;

        /**
         * Main/side road codes and bridge codes both use values 1 to 3, and 3 is the load state in
         * both. A bare int must therefore be read with the group the call expects; for example, 2
         * is NAV_SIDE_ROAD, NAV_BRIDGE_DOWN or NAV_ZOOM_BACK depending on context.
         */
        public static final int NAV_MAIN_ROAD = 1;
        public static final int NAV_SIDE_ROAD = 2;
        public static final int NAV_ROAD_LOAD = 3;

        public static final int NAV_BRIDGE_UP = 1;
        public static final int NAV_BRIDGE_DOWN = 2;
        public static final int NAV_BRIDGE_LOAD = 3;

        /**
         * 初始化界面和逻辑代码
         */
        default void onViewAdded() {}

        /**
         * 剥离监听器等
         */
        void onRemove();

        /**
         * Declared separately from onRemove, which detaches listeners; implementers need to handle
         * both calls.
         */
        void onDestroy();

        /**
         * 更新箭头图标
         *
         * @param directionIconUrl
         */
        void updateDirectionIcon(String directionIconUrl);

        /**
         * 更新下一个路口icon
         *
         * @param turnIcon
         */
        void updateDirectionIcon(Bitmap turnIcon, Bitmap nextTurnIcon);

        /**
         * Default no-op, unlike the two abstract updateDirectionIcon overloads above it.
         */
        default void updateDirectionText(String turnText) {}

        /**
         * 更新下一条路名称
         *
         * @param nextRoadName
         */
        void updateNextRoadName(String nextRoadName);

        /**
         * 更新剩余时间和距离
         *
         * @param eta           时间单位为s
         * @param eda
         * @param totalDistance
         */
        void updateEtaEda(int eta, int eda, int totalDistance);

        /**
         * 更新到下个路口的距离文案
         *
         * @param remain
         */
        void updateNextDistanceValue(int remain);

        /**
         * 显示 隐藏到下个路口的距离 文案和单位
         *
         * @param visible
         * @param remain
         * @param unit
         */
        void updateNextDistanceView(boolean visible, String remain, String unit);

        /**
         * 更新点亮路口
         *
         * @param lightCnt
         */
        void updateRouteLightCnt(int lightCnt);

        /**
         * 更新鹰眼位置
         *
         * @param x
         * @param y
         * @param angle 0~360
         */
        void onCarPositionChange(int x, int y, float angle);

        /**
         * 偏航提示
         */
        void offRouteToast(String offRouteText);

        /**
         * 到达目的地样式
         */
        void onArriveBasicRouteDest();

        void updateAllNavBtnStatus(boolean status);

        //底部状态栏布局
        void showNormalCardView(); //正常 展示状态，或者初始化默认

        /**
         * Scene transitions come in pairs: normal to nav-end and back, and normal to big and back.
         * getCurScene reports the current scene as an int.
         */
        void changeNormalToNavEnd(NavEndData data);

        void changeNormalToBig(boolean isShowPayCard);

        /**
         * Takes an int stage; this is separate from showNormalCardView, which takes no argument.
         */
        void showNavNormalCardView(int stage);

        void changeNavEndToNormal();

        void changeBigToNormal();

        int getCurScene();

        void updateHideBigModeView();

        void updateShowBigModeView();

        void updateBigBitmap(BigViewData data);

        void updateGpsSignalView(boolean isAlliance);

        void updateMJOVisibilityView(boolean isAlliance );

        /**
         * 更新GPS状态
         *
         * @param visibility
         */
        void updateGpsStatus(int visibility);

        void showLoading();

        void hideLoading();

        void updateShowDynamicView();

        void updateHideDynamicView();

        void setOuterDialogShow( boolean outDialogShow);

        void resetGpsSpeedStatus();

        /**
         * Takes an over-speed flag together with the NavSpeedInfo behind it, while
         * resetGpsSpeedStatus clears the state and takes no arguments.
         */
        void updateSpeedStatus( boolean isOverSpeed, NavSpeedInfo mNavSpeedInfo);

        void updateReportStatus(boolean isAlliance );

        void updateVoiceStatus(boolean isVoiceOpen );

        void updateBigViewProgress( BigViewProgressData data);

        void setNavigationClickListener(NavigationClickListener navigationClickListener);

        int getBigmodeBottomMargin();

        int getBigmodeTopMargin();

        void updateShowModifyDestView();


        void audioPermissionForbiden(boolean isVoiceOpen);

        void audioPermissionForbiddenInCallState(boolean is);

        /**
         * Three of the four clicks carry a scene int; onBigCardClick carries none.
         */
        interface NavigationClickListener {

            void onMainSideClick(int scene);

            void onBridgeClick(int scene);

            void onZoomBackClick(int scene);

            void onBigCardClick();
        }

        /**
         * Same three text getters as on the presenter, returning Strings.
         */
        String getETAText();

        String getEDAText();

        String getFormatETAText();

        /**
         * addConditionOutLayout returns a View while addOutLayout returns nothing; each has a
         * matching remove method.
         */
        View addConditionOutLayout( View conditionView);

        void addOutLayout(View outLayoutView);

        void removeConditionOutLayout();

        void removeOutLayout();

        void onExploreCameraEvent(List<NavigationCameraDescriptor> cameraList);

        void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo);

        void updateNavContinueBtnStatus( boolean isInCarpoolTrip);

        /**
         * Main/side, bridge and highway status updates share one shape: a boolean value, an int
         * type and whether it applies to the current road.
         */
        void updateMainSideStatus( boolean value, int type, boolean isCurrentRoad);

        void updateBridgeStatus( boolean value, int type, boolean isCurrentRoad);

        void updateHighWayStatus( boolean value, int type, boolean isCurrentRoad);

        void updateNormalQuietView();

        void updateNormalOperationView();

        void updateHideBigVoiceModeView();

        void updateShowBigVoiceModeView();

        int getBigViewActualWidth();

        void onDialogShow( boolean isDialogShowing, int type, String ignoreTaskId);

        /**
         * Returns a boolean result for the key event and also takes the map page view mode.
         */
        boolean onKeyDown(int mapPageViewMode, KeyEvent keyEvent);

        void onMapVisibility(boolean isVisible);

        void updateVoiceAssistBtnStatus(boolean isAllowVoiceAssist);

        void updatePayStatus( boolean isShow, String price, boolean isPrice);

        void onNaviModeChanged( boolean isMjo, boolean viaGPS, boolean mjoIsSideRoad);

        /**
         * Takes the bottom ViewGroup to attach to, a position flag, the simplified routes and the
         * selected route id; hideMultiRouteCard takes no arguments.
         */
        void showMultiRouteCard(ViewGroup mBottomView, boolean isTop, List<SimpleRoute> simpleRouteList, String routeId);

        void hideMultiRouteCard();

        boolean isLandscapeInBigInfoView();

        void updateQuickSettingStatus(boolean isAllowNavQuickSetting);

        void updateHighSpeedImmersionStatus(boolean isAllowNavQuickSetting);

        void updateHighSpeedBigViewModeStatus(boolean isAllowNavQuickSetting);

        boolean isMainSideVisable();

        boolean isBridgeVisable();

        void checkMediaVoice( String sub, boolean isNotify);

        void hideIllegalParkingView();

        View getRealNavigationView();

        void updateNavNightStatus(boolean isNight);

        /**
         * Both hide calls return a boolean result for the request.
         */
        boolean forceCloseYawReasonView(String routeId);

        void showIllegalParkingView( String content, String orderId);

        MapRoadConditionsHolder getMapRoadConditionsHolder();

        boolean hideRoadYawWindow();

        void hideZoomMultiRouteTips();



        void onBetterRouteFound(String pullUpRoutId);
        /**
         * The default returns 0, so an implementation that does not override it reports no extra
         * height.
         */
        default int getDetalHeightWithNextDirection(){
          return 0;
        };

        boolean canShowNaviPopTips();

        default void updateLaneView( boolean remainDis, NavigationLaneDescriptor mFinalLane) {}

        boolean isNavContinueBtnVisible();

        void setIsAllowVoiceAssist( boolean isAllowVoiceAssist);

        /**
         * The view's setters mirror presenter setters. On the presenter
         * setIsAllowNaviOverspeedAnim is a no-op default, while here it is abstract and must be
         * implemented.
         */
        void setIsAllowNaviOverspeedAnim( boolean isAllowNaviOverspeedAnim);

        void setUseAverageSpeed( boolean isUseAverageSpeed);

        /**
         * 更新展示方向箭头和箭头左边文字
         */
        default void updateContinueTurnDirection( Bitmap bmpDirection, String radiuslinecorner, String bmpDirectionLeft) {};

        void showFastModeMsg( String msg, int m);

        void onHideHighwayFacility();

        void onShowHighwayFacility(ArrayList<NavHighwayFacility> highwayFacilityList);

        void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> highwayFacilityList);

        /**
         * Default no-op, so views without lane pictures can ignore it.
         */
        default void onLaneLinePicture(int type, NavigationLaneDescriptor lane, String picture) {}

        /**
         * Overloads; the second adds a refresh flag.
         */
        void onOperationStatus(boolean isOperating);

        void onOperationStatus(boolean isOperating, boolean refresh);

        void onAvoidJamHighLightRoute(String routeId);

        void hideDynamicView();

        /**
         * Fourteen parameters, many of them adjacent booleans, so arguments must be matched by
         * position. The final modifiers on this abstract declaration are not part of the signature
         * and do not bind implementations.
         */
        void showDynamicView(ViewGroup mBottomView, long routeId, String routeTotalTimeAndDis, final int describeType, final int naviRouteType, final boolean useNaviRouteTypeAndText, final int dynamicRouteMode, final boolean showToast, final boolean isSwitchedToNextRoutePage, final boolean shouldCloseSettingsWindow, long newMainRouteId, final DynamicRouteListener.TextParam textParam, final boolean isDynamicFirstChoiceRoute, final boolean isInModifyDestOrPausedScene);

        /**
         * The fast-road, road-yaw and yaw-reason views each take the bottom ViewGroup first and an
         * isShow flag, so one call both shows and hides them.
         */
        void showFastRoadView(ViewGroup mBottomView, boolean isShow, long routeId, String title, String content, int type, String extra, long newRouteId);

        void showRoadYawWindow(ViewGroup mBottomView, CachedNavigationData.RoadYawData roadYawData, boolean isShow, int type, String title, String content, String extra, long routeId, boolean animate);

        void showYawReasonView(ViewGroup mBottomView, boolean isShow, int type, String title, String content, long routeId, String reason, String extra, boolean animate);

        void updateRoadNetCardView(boolean isShow, boolean animate);

        void updateZoomAllView();

        void updateZoomBackView();

        /**
         * Takes a show flag and an int type, which pairs with the NAV_ZOOM_* codes above.
         */
        void updateZoomStatus(boolean isShow, int type);

        /**
         * View counterparts of the presenter's four voice route commands, declared in the reverse
         * order.
         */
        void voiceCancelDynamicRoute();

        void voiceCancelFastRoad();

        void voiceChooseDynamicRoute();

        void voiceChooseFastRoad();
    }
}
