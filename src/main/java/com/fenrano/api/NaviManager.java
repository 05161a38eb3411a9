/*
 * Declares the navigation engine's contract as one interface that also carries NaviListener's
 * members. Callers hand it a location source, a map view, listeners and route settings, then drive
 * it through start, simulate, recalculate and stop calls. Results come back through nested types:
 * NaviCallback for guidance events, SearchRouteCallback for extra route searches,
 * LostRouteListener for parallel-road handling, NavigationStateListener for lifecycle changes and
 * TrafficPushListener for pushed traffic bytes. Routes and positions are exchanged as NaviRoute,
 * LocationInfo and LatLng values, and NetworkConfig groups the connection settings passed to
 * setConfig.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.navi.outer.navigation.TrafficCongestionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extending NaviListener means every implementation must also provide that interface's members,
 * and a NaviManager can be passed wherever a NaviListener is expected.
 */
public interface NaviManager extends NaviListener {

    /**
     * Interface fields are implicitly public static final, so these are compile-time int codes
     * read as NaviManager.MODE_ONE and so on. The values present are 0, 1 and 3 through 7, and
     * each equals the number in its name.
     */
    int MODE_ZERO = 0;
    int MODE_ONE = 1;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;
    int MODE_FIVE = 5;
    int MODE_SIX = 6;
    int MODE_SEVEN = 7;

    /**
     * TYPE_ codes run from 1 to 7, and each value matches the number in its name.
     */
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int TYPE_FOUR = 4;
    int TYPE_FIVE = 5;
    int TYPE_SIX = 6;
    int TYPE_SEVEN = 7;

    /**
     * The limits hold exactly 50 and 60.
     */
    int LIMIT_50 = 50;
    int LIMIT_60 = 60;

    /**
     * NONE
     */
    int NONE = -1;

    /**
     * ZERO
     */
    int ZERO = 0;
    /**
     * Together with NONE (-1) and ZERO (0), this gives the three values -1, 0 and 1.
     */
    int ONE = 1;

    /**
     * 红绿灯图标
     */
    String RED_GREEN_LIGHT_IMAGE = "red_green_light.png";
    /**
     * The four light image names cover day and night, each in a plain variant and a _v2 variant.
     */
    String RED_GREEN_LIGHT_V2_IMAGE = "red_green_light_v2.png";
    String RED_GREEN_LIGHT_NIGHT_IMAGE = "red_green_light_night.png";
    String RED_GREEN_LIGHT_NIGHT_V2_IMAGE = "red_green_light_night_v2.png";

    /**
     * FLAG_ZERO and FLAG_ONE are the two values 0 and 1.
     */
    int FLAG_ZERO = 0;
    int FLAG_ONE = 1;

    int KIND_ZERO = 0;
    int KIND_ONE = 1;
    int KIND_TWO = 2;
    int KIND_THREE = 3;
    /**
     * KIND_TWO_ALT has the same value 2 as KIND_TWO, so value comparisons cannot tell them apart.
     * Using both as case labels in one switch is a duplicate-label compile error.
     */
    int KIND_TWO_ALT = 2;
    int KIND_FOUR = 4;

    /**
     * Parallel-road callbacks registered through setLostListener. onParallelRoadsFoundWithFlag
     * carries the same route list and time string as onParallelRoadsFound plus a boolean, and
     * onFinishParallelRoad hands over a route list together with a tag string.
     */
    interface LostRouteListener {
        /**
         * onParallelRoadProgress
         */
        void onParallelRoadProgress(int mode);

        /**
         * onParallelRoadStart
         */
        void onParallelRoadStart();

        /**
         * onParallelRoadsFound
         */
        void onParallelRoadsFound(ArrayList<NaviRoute> list, String timeLine);

        /**
         * onParallelRoadsFoundWithFlag
         */
        void onParallelRoadsFoundWithFlag(ArrayList<NaviRoute> list, String timeLine, boolean bool);

        /**
         * onParallelRoadFail
         */
        void onParallelRoadFail();

        /**
         * onParallelRoadCancel
         */
        void onParallelRoadCancel();

        /**
         * onFinishParallelRoad
         */
        void onFinishParallelRoad(ArrayList<NaviRoute> routes, String tag);

        /**
         * onParallelRoadReset
         */
        void onParallelRoadReset();
    }

    /**
     * 初始化定位源
     */
    void setGetLatestLocationListener(LocationProvider locationProvider);

    /**
     * 设置TTS监听
     */
    void setTtsListener(TtsListener listener);


    void setNavigationRequestStateCallback(NavigationStateListener callback);

    /**
     * 设置mapview
     */
    void setMapView(MapView mapView);

    /**
     * startNavi
     */
    boolean startNavi();

    /**
     * stopNavi
     */
    void stopNavi();

    /**
     * simulateNavi
     */
    boolean simulateNavi();

    /**
     * stopSimulateNavi
     */
    void stopSimulateNavi();

    /**
     * Both overloads take the same start and end points, starting bearing, four boolean options
     * and waypoint list; the second adds an int flag. The SearchRouteCallback passed in is the
     * type that declares onSearchStart, onSearchRouteResult and onRetryFail.
     */
    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng start, LatLng end, float startBear, boolean isCarPosition, boolean isNight, boolean isAvoidHighway, boolean isAvoidHoll, List<LatLng> points);

    boolean startExtraRoutesearch(SearchRouteCallback callback, LatLng start, LatLng end, float startBear, boolean isCarPosition, boolean isNight, boolean isAvoidHighway, boolean isAvoidHoll, List<LatLng> points, int flag);

    /**
     * setSearchRouteCallbck
     *
     * @param callback
     */
    void setSearchRouteCallbck(SearchRouteCallback callback);

    long getNaviDestinationId();

    /**
     * setLostListener
     *
     * @param listener
     */
    void setLostListener(LostRouteListener listener);

    /**
     * @param hideFullMode
     */
    void FullScreen2D(int hideFullMode);

    /**
     * onDestroy
     */
    void onDestroy();

    /**
     * SetGuidelineDest
     */
    void setGuidelineDest(LatLng latLng);

    /**
     * getRecentlyPassedIndex
     */
    int getRecentlyPassedIndex();

    /**
     * setNaviFixingProportion
     */
    void setNaviFixingProportion(float mFixingProportionX, float mFixingProportionY);

    /**
     * setNaviFixingProportion2D
     */
    void setNaviFixingProportion2D(float fixingProportionX2D, float fixingProportionY2D);

    /**
     * Takes a DriverOrderInfo and returns a boolean, like calculateRoute and startNavi.
     */
    boolean calculatePassengerRoute(DriverOrderInfo orderInfo);

    void setVoiceAssistantState(int mode);

    void setDynamicRouteListener(DynamicRouteListener mDynamicRouteListener);

    void setCarMarkerBitmap(BitmapDescriptor2 mNaviArrowNorm);

    /**
     * @param mGuideLegPosition
     */
    void setCarMarkerZIndex(float mGuideLegPosition);

    /**
     * @param shortestTime
     */
    void setShortestTimeOrShortestDist(boolean shortestTime);

    void setTraverId(boolean switchMapMode, TraverInfo traverInfo, TraverKey traverKey);

    @Deprecated
    void setTraverId(boolean switchMapMode, String airlineCode, String traiterId, String passKey, TraverKey traverKey);

    /**
     * calculateRoute
     */
    boolean calculateRoute();

    /**
     * calculateRoute
     */
    boolean calculateRoute(int closestIndex);

    void resumeCalcuteRouteTaskStatus();

    /**
     * 取消重新计算路线
     */
    void stopCalcuteRouteTask();

    /**
     * @param trafficData
     */
    void setTrafficData(TrafficData trafficData);

    /**
     * Traffic arrives here as a raw byte array, whereas setTrafficData takes a TrafficData object.
     * The listener set through setTrafficForPushListener receives such bytes with a start time.
     */
    void setTrafficDataForPush(byte[] data);

    void setTrafficForPushListener(TrafficPushListener listener);

    /**
     * isNight
     *
     * @return
     */
    boolean isNight();

    /**
     * getNaviBarHight
     *
     * @return
     */
    int getNaviBarHight();

    /**
     * setNavigationLineMargin and setNavigationLineMargin3DOffset both take left, top, right and
     * bottom ints in that order.
     */
    void setNavigationLineMargin(int left, int top, int right, int bottom);

    /**
     * setRoadNameMarkerVisible
     *
     * @param visible
     */
    void setRoadNameMarkerVisible(boolean visible);

    /**
     * setNavigationLineWidth
     *
     * @param width
     */
    void setNavigationLineWidth(int width);

    /**
     * zoomToLeftRoute2D
     */
    void zoomToLeftRoute2D();

    /**
     * zoomToLeftRoute
     */
    void zoomToLeftRoute();

    /**
     * setNavOverlayVisible
     */
    void setNavOverlayVisible(boolean navOverlayVisible);

    void setMarkerOvelayVisible(boolean markerOvelayVisible);

    /**
     * setElementsInDestBestView
     *
     * @param elements
     * @param lineReady
     */
    void setElementsInDestBestView(Map<MapElementKey, Integer> elements, boolean lineReady);


    /**
     * 传入结束点
     */
    void setDestinationPosition(LatLng end);

    void zoomToNaviRoute();

    void zoomtoLevel(int level);

    int getNaviTime();

    int getRemainTime();

    void setDidiDriverPhoneNumber(String driverPhoneNo);

    void setDidiOrder(OrderInfo order);

    void setRouteDownloader(RouteDownloader routeDownloader);

    RouteDownloader getRouteDownloader();

    /**
     * set3D
     *
     * @param isNetReachable
     */
    void set3D(boolean isNetReachable);

    /**
     * setZoomToRouteAnimEnable
     *
     * @param zoomToRouteAnimEnable
     */
    void setZoomToRouteAnimEnable(boolean zoomToRouteAnimEnable);

    /**
     * Variant of animateToCarPosition that also takes a zoom level.
     */
    void animateToCarPositionAndLevel(int level);

    void animateToCarPosition();

    MatchedRouteInfo getMatchedRouteInfo();


    NaviRoute getCurrentRoute();

    /**
     * Works on a caller-supplied point list instead of reading the current route, and returns that
     * list's LatLngBounds.
     */
    LatLngBounds getRouteBounds(List<LatLng> points);

    float getTurnDistancePercent();

    void setDefaultRouteDownloader(RouteDownloader routeDownloader);

    void setTestData(byte[] routeData);

    void forcePassNext();

    /**
     * getRemainingTime and getRemainingDistance both take an int index, while getRemainTime takes
     * none.
     */
    int getRemainingTime(int index);

    int getRemainingDistance(int index);

    void hideCarMarkerInfoWindow();

    /**
     * showCarMarkerInfoWindow
     */
    void showCarMarkerInfoWindow(DidiMap.CarInfoWindowAdapter info);

    boolean IsMandatoryLocalNav();

    /**
     * NavigationStateListener
     *
     */
    interface NavigationStateListener {

        /**
         * 导航开始
         */
        void onNaviStart(@NonNull NavigationStateWrapper wrapper);

        /**
         * 导航暂停
         */
        void onNaviPause(@NonNull NavigationStateWrapper wrapper);

        /**
         * 导航重新开始
         */
        void onNaviResume(@NonNull NavigationStateWrapper wrapper);

        /**
         * 导航关闭
         */
        void onNaviFinish(@NonNull NavigationStateWrapper wrapper);
    }

    interface NaviCallback {

        void onImage(@Nullable String key, @Nullable Drawable drawable);

        void onImageWithIndex(String key, Drawable drawable, int mProcessedIndex);

        void onRouteListChanged();

        void onTextQ(String key, String text);

        void onTextL(String key, String text);

        void onTextK(String key, String text);

        void onRouteList(String key, List<NaviRoute> values, int mProcessedIndex);

        void onLaneDescriptor(String key, NavigationLaneDescriptor value);

        /**
         * The empty default body lets implementers that only handle onLaneDescriptor skip this
         * method.
         */
        default void onLaneInfo(int index, NavigationLaneDescriptor value) {
        }

        void onCarPositionChanged(LatLng carPoint);

        void onSpeedUpdate(int speed, double offset, float realSpeed);

        void onTimeUpdate(int tick, int duration, long eta);

        void onNaviEvent(MissionInfo missionInfo);

        void onRouteIdsChanged(List<Long> mAllRouteIds);

        void onIdsUpdate(int code, long[] refactor);

        /**
         * onTrafficEvent
         */
        void onTrafficEvent(TrafficEventInfo2 trafficEventInfo2);

        void onTrafficEventsUpdate(List<TrafficEventInfo2> list);

        void onAccidentStatus(long eventId, int panel, int efence);

        /**
         * onTrafficAlertTime
         */
        void onTrafficAlertTime(long traffId);

        /**
         * onBetterRouteFound
         */
        void onBetterRouteFound(String routeNo);

        /**
         * onOffRoute
         */
        void onOffRoute(int lType);

        void onArriveBasicRouteDest();

        void onResetState();

        /**
         * @param flag
         * @param boman
         */
        void onNaviNoticeH(String flag, boolean boman);

        /**
         * @param flag
         * @param boman
         */
        void onNaviNoticeF(String flag, boolean boman);

        void onParallelRoadInfo(ParallelRoadInfo info);

        void onServerError(String errorMessage);

        /**
         * @param errCode
         */
        void onMessage(int errCode, String content);

        void onArriveDestination(NavArrivedEventBackInfo ret);

        /**
         * TTS播报内容
         */
        void onVoiceBroadcast(String text);

        /**
         * onDestinationName
         */
        void onDestinationName(String name);

        /**
         * onDestinationAddress
         */
        void onDestinationAddress(String address);

        void onGuideStart();

        void onGuideStop();

        void onCruiseStart();

        void onCruiseStop();

        void onMapModeChanged(boolean type);

        void onTrafficGetFinish(NavigationTrafficResult trafficResult);

        void onVoiceEnabledChanged(boolean inTransit);

        void onZoomLevelChanged(int curZoomLevel);

        void onCameraVisible(boolean visible);

        void onOverlayVisible(boolean hide);

        void onNaviReset();

        void onColoredLine(ArrayList<Integer> indexes, ArrayList<LatLng> shapePoints);

        void onShowPassPointVerify();

        void onHidePassPointVerify();

        void onShowHighwayFacility(ArrayList<NavHighwayFacility> list);

        void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> list);

        void onHideHighwayFacility();

        void onRouteChangeNaviInner(NaviRoute route);

        void onTextUpdate(String text);

        void onRouteShape(String string, List<LatLng> routeShape);

        void onBubbleClick(@NonNull ClickBlockBubbleParam param);

        void onTimeText(long time, String text);

        void onZoomLockChanged(boolean lock);

        void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo);

        void onShowCamera(String name, ArrayList<NavigationCameraDescriptor> descriptors);

        void onCameraListUpdate(ArrayList<NavigationCameraDescriptor> descriptors);

        void onUpdateMapView(String name, NavigationAttachResult result, RouteIntersection intersection);

        void onHideCamera();

        void onDisplayTrafficAccidentDialog(TrafficEventInfo2 trafficEventInfo2, boolean isAccident);

        void onTrafficEventListChanged(List<TrafficEventInfo2> list);

        void onNightModeChanged(boolean night);

        @Deprecated
        void onPointUpdate(TypedPoint mTypedPoint);

        @Deprecated
        void onPlaySound();

        void onSoundChanged(boolean soundOff);

        void onStopSound();

        @Deprecated
        void onStopBroadcast();

        void onTrafficCongestionChanged(@NonNull TrafficCongestionData mTrafficCongestionData);

        void onPassPassed(String name, NavArrivedEventBackInfo value1);

        void onTrafficIndexChanged(int index);

        void onShowFacility();

        void onHideFacility();

        void onSpeedInfo(NavSpeedInfo speedInfo);

        void onShowTunnel();

        void onPostLostVoicesInfo(NavLostVoicesInfo lostVoicesInfo);

        void onHideTunnel();

        void onNamedImage(String key, Drawable value);

        void onDriverYaw(DriverYawReason reason);

        /**
         * isRouteReady and getRouteStatus return values, so an implementation must answer queries
         * here as well as receive events.
         */
        boolean isRouteReady();

        int getRouteStatus();

        void onStreetView(StreetViewOfDest streetViewOfDest);

        void onHideCrossingEnlargement();

        void onStartBroadcast();

        void onPassPoint();

        void onShowPassPoint();

        void onClearRoute();

        void onStepChanged(int step);

        void onRefreshRoute();

        void onRemainChanged(int code);

        void onHideRoute();

        void onStateChanged(int newState);

        void onPassCrossing();

        void onProgressChanged(int progress);

        void onFullScreenChanged(boolean enterFullScreen);

        void onGpsSignalLow(boolean low);

        void onOperationStatus(boolean status);
    }

    /**
     * Returned by NaviRoute.getSectionInfo and NaviRoute.getRoadStatus. It exposes a readiness
     * flag plus a route count, a route index and a maximum route count.
     */
    interface RouteStatusSource {

        boolean isReady();

        int getRouteCount();

        int getRouteIndex();

        int getMaxRouteCount();
    }

    /**
     * Registered through setTrafficForPushListener. onTrafficPush gets a start time with the raw
     * bytes and must return a boolean.
     */
    interface TrafficPushListener {
        /**
         * onTrafficPush
         */
        boolean onTrafficPush(long startTime, byte[] data);
    }

    void SwitchToRoadType(int totalCount, int id);

    void setNaviMissionListener(NaviMissionListener listener);

    void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom);

    void setMinNaviLevel(int mine);

    void setMaxNaviLevel(int max);

    /**
     * Type taken by startExtraRoutesearch and setSearchRouteCallbck. onSearchRouteResult delivers
     * the route list together with two strings.
     */
    interface SearchRouteCallback {

        void onSearchStart();

        void onSearchRouteResult(ArrayList<NaviRoute> routes, String dialog, String baggageDesc);

        void onRetryFail();
    }

    String getVersion();

    void setAutoChooseNaviRoute(boolean open);

    void setNaviRoute(NaviRoute currentRoute);

    void setOffRouteEnable(boolean enable);

    void chooseNewRoute();

    void chooseOldRoute();

    void setAutoSetNaviMode(boolean set);

    void setDynamicRouteState(boolean result);

    void dynamicRouteChoose();

    void setUseDefaultRes(boolean mUseDefaultRes);

    void naviMissionDialogShow(long id);

    void naviMissionDialogDisMiss();

    void setNavigationOverlayEnable(boolean overlayEnable);

    void removeNavigationOverlay();

    void showNaviOverlay(boolean isShow);

    void setOverSpeedListener(ConfigListener listener);

    boolean playMannalVoice();

    void setKeDaXunFei(boolean mIsKeDaXunFei);

    void setNaviBarHighAndBom(int high, int bom);

    void setCrossingEnlargePictureEnable(boolean enable);

    void setElectriEyesPictureEnable(boolean enable);

    /**
     * Takes LocationInfo records, whereas setWayPoints and setBusUserPoints take LatLng lists.
     */
    void setUserAttachPoints(List<LocationInfo> locationInfos);

    void setSimTickCountCallBack(boolean enable);

    void simTickCountIncrease();

    String getNGVoiceContent(int keyType);

    void sendActionToNG(int action);

    void setGuideInfo(NaviPoi poi, String name, BitmapDescriptor2 icon);

    int getRouteABTest();

    void setBusUserPoints(List<LatLng> list);

    void setMultipleRoutes(boolean isMultipleRoutesViaMap);

    void setNaviCallback(NaviCallback callback);

    void setDayNight(boolean mIsNight);

    void setDebug(boolean debug);

    boolean setPassPointNavMode(int id);

    /**
     * setRealDayNight
     *
     * @param isNight
     */
    void setRealDayNight(boolean isNight);

    /**
     * zoomToLeftRoute
     *
     * @param infoList
     */
    void zoomToLeftRoute(List<LatLng> infoList, List<MapElementKey> markerList);

    /**
     * zoomToLeftRoute
     *
     * @param infoList
     */
    void zoomToLeftRoute(List<LatLng> infoList, List<MapElementKey> markerList, int padding);

    /**
     * Returns a bare LatLng, whereas LocationProvider supplies full LocationInfo fixes.
     */
    LatLng getCarPosition();

    /**
     * setWayPoints
     *
     * @param points
     */
    void setWayPoints(List<LatLng> points);

    void notifyBigShow(boolean show, float value);

    void setCurRouteNameViewSpaceY(float spaceY);

    void setmManualFullScreen(boolean manualFullScreen);

    /**
     * RouteSelectListener
     *
     */
    interface RouteSelectListener {

        /**
         * onRouteSelected
         */
        void onRouteSelected(NaviRoute route);
    }

    void setConfig(NetworkConfig networkConfig);

    /**
     * Declared inside an interface, this class is implicitly public and static, so it is built
     * with new NaviManager.NetworkConfig() and needs no NaviManager instance. Its fields are
     * public and mutable, so a caller sets them on the object before passing it to setConfig.
     */
    class NetworkConfig {
        /**
         * Both timeouts default to 5000 ms, which is 5 seconds each.
         */
        public int connectTimeoutMs = 5000;
        public int readTimeoutMs = 5000;
        /**
         * Starts at 10 retries.
         */
        public int retryCount = 10;
    }

    void setAvoidHighway(boolean isAvoidHighway);

    void setAvoidToll(boolean isAvoidToll);

    void setVehicle(String vehicle);

    /**
     * Takes a LocationInfo rather than a LatLng, unlike setDestinationPosition.
     */
    void setStartPosition(LocationInfo position);

    void setTrafficDialogState(long eventId, boolean isShowRay);

    void setAccidentDialogState(long eventId, boolean isShowRay);

}
