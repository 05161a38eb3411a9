/*
 * Declares, without implementing, a large map-and-route contract in which positions travel as the
 * map library's LatLng, routes as NaviRoute objects or long ids, and results come back either as
 * return values or through the listener interfaces nested here. A caller registers listeners such
 * as NaviCallback, SearchRouteCallback, CalculateRouteCallback and NavigationStateCallback through
 * the matching setters, hands over a NaviOption, and then issues map and route calls, most of
 * which are marked @MainThread. The nested adapter classes give empty bodies so a listener
 * overrides only what it needs. The remaining nested classes are plain mutable holders with public
 * fields.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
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
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.navi.outer.navigation.TrafficCongestionData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface NaviApi {
    /**
     * Fields of an interface are implicitly public static final, so these are compile-time
     * constants copied into each caller's bytecode; changing a value means recompiling every
     * caller, not just the implementation.
     */
    int MODE_NORMAL = 1;
    /**
     * LEVEL_MIN and LEVEL_MAX mark the ends of a range from 0 to 3; nothing in this interface
     * clamps a value to it, so any range check is up to the code that uses them.
     */
    int LEVEL_MIN = 0;
    int LEVEL_MAX = 3;
    int NAVIGATION_EVENT_PASS_CROSSING = 1;
    /**
     * NO_VALUE and NO_INDEX are both -1, so a -1 alone does not say which of the two a caller
     * meant; RouteEventIcon.eventIconIndex also starts at -1.
     */
    int NO_VALUE = -1;
    int NO_INDEX = -1;
    /**
     * FLAG_OFF and FLAG_ON encode a boolean as the ints 0 and 1.
     */
    int FLAG_OFF = 0;
    int FLAG_ON = 1;
    /**
     * TYPE_DEFAULT, TYPE_ALT and TYPE_THIRD run 0, 1, 2 in sequence.
     */
    int TYPE_DEFAULT = 0;
    int TYPE_ALT = 1;
    int TYPE_THIRD = 2;

    @MainThread
    boolean IsMandatoryLocalNav();

    @MainThread
    void arriveDestination();

    @MainThread
    boolean calculatePassengerRoute(DriverOrderInfo driverOrderInfo);

    @MainThread
    boolean calculateRoute(int mode);

    boolean changeBetterRoute();

    /**
     * The SearchRouteCallback here is passed with each call, apart from the one registered through
     * setSearchRouteCallbck; a SearchRouteCallbackAdapter subclass fits either place.
     */
    void changeDestination(NaviPoi naviPoi, SearchRouteCallback callback);

    @MainThread
    void chooseNewRoute();

    @MainThread
    void chooseOldRoute();

    void closeCurrentMJO();

    void doPassPointChangedRequest(List<NavigationNodeDescriptor> descriptors);

    @MainThread
    boolean forcePassNext();

    @MainThread
    void fullScreen2D(int type);

    @MainThread
    ControlledMarker getCarMarker();

    @MainThread
    LatLng getCarPosition();

    /**
     * getCurrentRoute and getCurrentRouteData both return NaviRoute with no nullness annotation,
     * so the contract does not promise a non-null result and callers should check before use.
     */
    @MainThread
    NaviRoute getCurrentRoute();

    @MainThread
    NaviRoute getCurrentRouteData();

    @MainThread
    @Nullable
    LatLng getCurrentSimulateLatLng();

    @MainThread
    float getDrivedDistance();

    LatLng getMatchedPoint();

    @MainThread
    MapMatchResult getMatchedRouteInfo();

    @MainThread
    String getNGVoiceContent(int offset);

    /**
     * getNavRouteProperty takes a long route id, whereas getRemainingDistance, getRemainingTime
     * and getRemainingTrafficLightCnt take an int, so a long id passed to those needs an explicit
     * narrowing cast and keeps only its low 32 bits.
     */
    @MainThread
    long getNavRouteProperty(long routeId, int type);

    String getNaviContext();

    @MainThread
    long getNaviDestinationId();

    @MainThread
    NaviOption getOption();

    List<Long> getOptionalNavRouteIds();

    /**
     * The map's values are boxed Long: get on an absent key returns null, and unboxing that null
     * into a long throws NullPointerException, so use containsKey or assign to Long first.
     */
    HashMap<Long, Long> getOptionalNavRouteProperty(int type);

    @MainThread
    int getRecentlyPassedIndex();

    @MainThread
    @Nullable
    RemainTrafficInfo getRemainTrafficInfo(int routesId);

    @MainThread
    int getRemainingDistance(int routeId);

    @MainThread
    int getRemainingTime(int routeId);

    @MainThread
    int getRemainingTrafficLightCnt(int routeId);

    @MainThread
    RouteDataCallback getRouteDownloader();

    /**
     * Returns the TrafficInfo holder declared at the end of this interface, whose fields are all
     * public and mutable.
     */
    TrafficInfo getTrafficInfo();

    float getTurnDistancePercent();

    @MainThread
    List<LatLng> getWayPoints();

    @MainThread
    void hideAvoidJamSelectRouteScene();

    void hideNewVecEnlargeMap(boolean animate, boolean force);

    @MainThread
    void highLightAvoidJamMapLine(long routeId);

    @MainThread
    boolean isArrivedDestination();

    @MainThread
    boolean isNight();

    @MainThread
    void navPushData(int type, String data);

    @MainThread
    void naviMissionDialogDisMiss();

    @MainThread
    void naviMissionDialogShow(long id);

    @MainThread
    void notifyBigShow(boolean show, float value);

    void notifyTrafficDialogShow(long eventId, boolean show);

    @MainThread
    void onDestroy();

    @MainThread
    boolean playMannalVoice();

    void refreshRoute(int recalculateType);

    void refreshRoute(int recalculateType, @Nullable RouteEventIcon icon);

    void rejectChargeRoute();

    @MainThread
    void removeFromMap();

    @MainThread
    void selectMapLine(long routeIndex);

    @MainThread
    void sendActionToNG(int action);

    @MainThread
    void set3D(boolean is3D);

    void setAccidentDialogState(long eventId, boolean show);

    void setAutoSetNaviMode(boolean autoSet);

    void setCalculateRouteCallback(CalculateRouteCallback calculateRouteCallback);

    @MainThread
    void setCarMarkerBitmap(BitmapDescriptor2 carBitmap, BitmapDescriptor2 carBitmapAlt);

    void setCurRoadNameVisible(boolean visible);

    @MainThread
    void setDayNight(boolean dayNight);

    void setDestinationAOI(DestinationAoi destinationAOI);

    @MainThread
    void setDestinationPosition(LatLng destPos);

    @MainThread
    void setDidiMap(DidiMap didiMap);

    @MainThread
    void setDynamicRouteListener(DynamicRouteListener listener);

    @MainThread
    void setElements4FullScreen(List<MapElementKey> routes);

    @MainThread
    void setElementsInDestBestView(Map<MapElementKey, Integer> elements, boolean include);

    /**
     * Takes a list of view bounds and then four ints in left, top, right, bottom order, the same
     * trailing shape as the longer zoomToLeftRoute overload.
     */
    void setFullScreenViewBounds(List<DidiMap.ViewBounds> viewBounds, int left, int top, int right, int bottom);

    @MainThread
    void setGuideInfo(NaviPoi naviPoi, String markerImgPath,
                      BitmapDescriptor2 markerBitmapDescriptor);

    @MainThread
    void setGuidelineDest(LatLng dest);

    @MainThread
    void setKeepTrafficEvent(boolean keep);

    @MainThread
    void setLandScapeView(boolean landscape);

    void setLocatorInfoWindowAdapter(DidiMap.MultiPositionInfoWindowLocatorAdapter adapter);

    void setMJOEnable(boolean enable);

    /**
     * Deprecated, but still abstract, so every implementation must keep a body for it.
     */
    @Deprecated
    @MainThread
    void setMapView(MapView mapView);

    void setMapVisibility(boolean mapVisibility);

    void setMp3PkgDirName(String dirName);

    void setNGVoicePlayMode(int mode);

    @MainThread
    void setNaviCallback(NaviCallback callback);

    @MainThread
    void setNaviMissionListener(NaviMissionListener listener);

    void setNaviScene(int scene);

    /**
     * setNavigationLineMargin and setNavigationLineMargin3DOffset both take four ints in left,
     * top, right, bottom order; a swapped pair still compiles.
     */
    @MainThread
    void setNavigationLineMargin(int leftPadding, int topPadding, int rightPadding, int bottomPadding);

    @MainThread
    void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom);

    @MainThread
    void setNavigationRequestStateCallback(NavigationStateCallback navigationStateCallback);

    void setNeedIncreasePlayPriority(boolean increase);

    @MainThread
    void setOnOrderTravel(boolean onOrderTravel);

    @MainThread
    void setOption(NaviOption option);

    @MainThread
    boolean setPassPointNavMode(int mode);

    @MainThread
    void setQueryMultiRouteLightOrderNav(boolean enable);

    @MainThread
    void setRealDayNight(boolean isDay);

    @MainThread
    void setRouteDownloader(RouteDataCallback routeDownloader);

    /**
     * Six positional booleans in a fixed order; the compiler cannot catch two swapped arguments,
     * so callers must match the parameter order exactly.
     */
    void setRouteStrategy(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean avoidHome, boolean avoidCompany, boolean highwayFirst);

    @MainThread
    void setSearchOffRouteCallback(SearchOffRouteCallback callback);

    /**
     * The setter name is spelled setSearchRouteCallbck; implementations and callers must use that
     * exact spelling to override or call it.
     */
    @MainThread
    void setSearchRouteCallbck(SearchRouteCallback callback);

    @MainThread
    void setSimulateLocationSpeed(double speed);

    @MainThread
    void setSimulateLocationTickIntervalMs(long intervalMs);

    @MainThread
    void setSpecialLightMode(boolean isLightMode);

    @MainThread
    void setStartPosition(LocationInfo info);

    @MainThread
    void setTestData(byte[] data);

    @MainThread
    void setTrafficDataForPush(byte[] data);

    void setTrafficDialogState(long eventId, boolean show);

    @MainThread
    void setTrafficForPushListener(DataChecker listener);

    void setTrafficGuideBarn(double angle, PointF startPoint, PointF endPoint, double length);

    void setTrafficGuideIconState(boolean show);

    @MainThread
    void setTtsListener(TtsListener listener);

    void setVehicleIcons(VehicleIcons icons);

    @MainThread
    void setVoiceAssistantState(int state);

    @MainThread
    void setWayPoints(List<LatLng> wayPoints);

    void showLocatorInfoWindowWithGravity(boolean show, int gravity);

    void showNewVecEnlargeMap(boolean animate);

    /**
     * Seventeen positional arguments, among them four adjacent booleans and several ints, so the
     * compiler catches no swap within those groups; a SearchRouteCallback and a RouteDataCallback
     * are passed with the call itself.
     */
    @MainThread
    void startExtraRouteSearch(String type, SearchRouteCallback searchRouteCallback, RouteDataCallback routeDataDownloader, LatLng currentLatLng, LatLng desLatLng, float angle, boolean avoidCongestion, boolean preferHighway,
                                               boolean recommendTollRoad, boolean recommendExpensiveRoad, List<LatLng> passPositions, int multiFlag,
                                               int vehicleType, float vehicleWidth, String carNo, int minRecommendCount, int needRouteCount);

    @MainThread
    void startNavi(NaviRoute route);

    @MainThread
    void startSimulateLocationTick();

    @MainThread
    void stopNavi();

    @MainThread
    void stopSimulateLocationTick();

    @MainThread
    void switchToRoadType(int type);

    @MainThread
    void syncPassengerRoute(long orderId, long result1, String reason2);

    @MainThread
    void updateDefaultPosition(LatLng latlon, float dir);

    void updateNaviModel(int mode);

    void updateRouteAvoidIconState(long routeIndex, int strategy, boolean isAvoid);

    void updateShowRoadName(boolean show);

    void zoomAndOverview(List<MapElementKey> elements, int left, int top, int right, int bottom);

    @MainThread
    void zoomToLeftRoute(List<LatLng> points, List<MapElementKey> elements, int padding);

    void zoomToLeftRoute(List<LatLng> points, List<MapElementKey> elements, int padding, List<DidiMap.ViewBounds> viewBounds, int left, int top, int right,
            int bottom);

    /**
     * Implements all three SearchRouteCallback methods with empty bodies, so a subclass overrides
     * only the outcomes it needs; as a class nested in an interface it is implicitly public static
     * and needs no outer instance.
     */
    class SearchRouteCallbackAdapter implements SearchRouteCallback {

        @Override
        public void onFinishToSearch(SearchRouteResultWrapper routeResult) {

        }

        @Override
        public void onRetryFail() {

        }

        @Override
        public void onSearchCancel() {

        }
    }

    /**
     * Gives empty bodies for all eight SearchOffRouteCallback methods, so a subclass can react to,
     * say, only onSearchTimeout and ignore the rest.
     */
    class SearchOffRouteCallbackAdapter implements SearchOffRouteCallback {
        @Override
        public void onRoutesFound(ArrayList<NaviRoute> list, String info) {

        }

        @Override
        public void onRoutesFoundWithFlag(ArrayList<NaviRoute> list, String info, boolean flag) {

        }

        @Override
        public void onSearchProgress(int id) {

        }

        @Override
        public void onFinishParallelRoad(ArrayList<NaviRoute> list, String info) {

        }

        @Override
        public void onParallelRoadFail() {

        }

        @Override
        public void onSearchStart() {

        }

        @Override
        public void onSearchTimeout() {

        }

        @Override
        public void onSearchStop() {

        }
    }

    /**
     * As a concrete class it must implement every abstract NaviCallback method, so adding an
     * abstract method to NaviCallback breaks compilation here until an empty override is added;
     * default methods it does not list keep the interface's empty bodies.
     */
    class NaviCallbackAdapter implements NaviCallback {

        @Override
        public void onPositionChanged(LatLng position) {

        }

        @Override
        public void onRouteIdsChanged(List<Long> routeIds) {

        }

        /**
         * onTrafficEventsUpdated already has an empty default in NaviCallback, so this override
         * behaves the same; onTrafficEvent, onCountChanged, onItemEvent, onBetterRouteFound,
         * onDisplayTrafficAccidentDialog and onServerError below repeat that pattern.
         */
        @Override
        public void onTrafficEventsUpdated(List<TrafficEventInfo2> list) {

        }

        @Override
        public void onShowText(String type, String text) {

        }

        @Override
        public void onPlayText(String type, String text) {

        }

        @Override
        public void onSizeChanged(int width, int height) {

        }

        @Override
        public void onNaviTextChanged(String type, String text) {

        }

        @Override
        public void onTbtInfo(int type, double remainDis, float driverGPSCourseAngle) {

        }

        @Override
        public void onLevelDistance(int level, int val, long distance) {

        }

        @Override
        public void onRouteIdsUpdated(int type, long[] ids) {

        }

        @Override
        public void onRouteIndexChanged(long routeId, int index, int total) {

        }

        @Override
        public void onParallelRoadInfo(ParallelRoadInfo info) {

        }

        @Override
        public void onTypedPoint(TypedPoint typedPoint) {

        }

        @Override
        public void onTrafficEvent(TrafficEventInfo2 event) {

        }

        @Override
        public void onLaneDrawable(@Nullable String drawableName, @Nullable Drawable drawable) {

        }

        @Override
        public void onArrowDrawable(String arrowValue, Drawable drawable, int index) {

        }

        @Override
        public void onLaneDescriptor(String arrowValue, NavigationLaneDescriptor descriptor) {

        }

        @Override
        public void onLockChanged(boolean lock) {

        }

        @Override
        public void onNightChanged(boolean nightMode) {

        }

        @Override
        public void onDayNightChanged(boolean nightMode) {

        }

        @Override
        public void onSpeedInfo(NavSpeedInfo navSpeedInfo) {

        }

        @Override
        public void onEnlargeGuideDrawable(String arrowValue, Drawable drawable) {

        }

        @Override
        public void onTypedPoints(ArrayList<Integer> types, ArrayList<LatLng> points) {

        }

        @Override
        public void onTextEvent(String text) {

        }

        @Override
        public void onLevelChanged(int level) {

        }

        @Override
        public void onPhaseChanged(int phase) {

        }

        @Override
        public void onStatusChanged(int status) {

        }

        @Override
        public void onModeChanged(int mode) {

        }

        @Override
        public void onCountChanged(int count) {

        }

        @Override
        public void onRoutePath(String routeId, List<LatLng> path) {

        }

        @Override
        public void onLightModeChanged(boolean v) {

        }

        @Override
        public void onVoiceMuteChanged(boolean b) {

        }

        @Override
        public void onAutoZoomChanged(boolean b) {

        }

        @Override
        public void onOverviewChanged(boolean b) {

        }

        @Override
        public void onUrlReceived(String url) {

        }

        @Override
        public void onNameReceived(String currentName) {

        }

        @Override
        public void onCameraList(ArrayList<NavigationCameraDescriptor> list) {

        }

        @Override
        public void onOptionChanged(boolean enabled) {

        }

        @Override
        public void onItemEvent(long type, String name) {

        }

        @Override
        public void onNaviPause() {

        }

        @Override
        public void onRerouteStart() {

        }

        @Override
        public void onRerouteEnd() {

        }

        @Override
        public void onArrivalSound() {

        }

        @Override
        public void onTextAction(int code, String text) {

        }

        @Override
        public void onArriveBasicRouteDest() {

        }

        /**
         * Empty like the rest, so a subclass that needs arrival handling must override this and
         * read the NavArrivedEventBackInfo itself.
         */
        @Override
        public void onArriveDestination(NavArrivedEventBackInfo arrivedInfo) {

        }

        @Override
        public void onBetterRouteFound(String text) {

        }

        @Override
        public void onDisplayTrafficAccidentDialog(TrafficEventInfo2 event, boolean visible) {

        }

        @Override
        public void onGpsSignalLow(boolean isLow) {

        }

        @Override
        public void onHideCamera() {

        }

        @Override
        public void onHideCrossingEnlargement() {

        }

        @Override
        public void onHideHighwayFacility() {

        }

        @Override
        public void onHidePassPointVerify() {

        }

        @Override
        public void onOffRoute(int errorStatus) {

        }

        @Override
        public void onOperationStatus(boolean status) {

        }

        @Override
        public void onPassPassed(String passPointId, NavArrivedEventBackInfo arrivedInfo) {

        }

        @Override
        public void onPostLostVoicesInfo(NavLostVoicesInfo info) {

        }

        @Override
        public void onResetState() {

        }

        @Override
        public void onRouteChangeNaviInner(NaviRoute route) {

        }

        @Override
        public void onServerError(String message) {

        }

        @Override
        public void onShowCamera(String cameraInfo, ArrayList<NavigationCameraDescriptor> cameras) {

        }

        @Override
        public void onShowHighwayFacility(ArrayList<NavHighwayFacility> facilities) {

        }

        @Override
        public void onShowPassPointVerify() {

        }

        @Override
        public void onTrafficGetFinish(NavigationTrafficResult result) {

        }

        @Override
        public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilities) {

        }

        @Override
        public void onUpdateMapView(String routeId, NavigationAttachResult attachResult, RouteIntersection intersection) {

        }

        @Override
        public void onVoiceBroadcast(String s) {

        }

        @Override
        public void onPassPointShow() {

        }

        @Override
        public void onPassPointHide() {

        }

        @Override
        public void onOverlayShow() {

        }

        @Override
        public void onOverlayHide() {

        }

        @Override
        public void onCrossingShow() {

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
        public void onCameraShow() {

        }

        @Override
        public void onCameraHide() {

        }

        /**
         * isEventActive is abstract in NaviCallback, so the adapter has to supply a value, and
         * false is what a subclass gets unless it overrides.
         */
        @Override
        public boolean isEventActive() {
            return false;
        }

        /**
         * Returns 0, the same value as the interface default, so adapter subclasses and direct
         * implementers agree unless one overrides.
         */
        @Override
        public int getEventCount() {
            return 0;
        }

        @Override
        public void onEventStart() {

        }

        @Override
        public void onEventStop() {

        }

        @Override
        public void onEventReset() {

        }
    }

    /**
     * CalculateRouteCallback has one abstract method, so a lambda works too; this class serves
     * callers that prefer to extend a named type.
     */
    class CalculateRouteCallbackAdapter implements CalculateRouteCallback {
        @Override
        public void onCalculated(RouteResult routeResult) {

        }
    }

    interface NavigationStateCallback {
        void onNavigationStart(@NonNull NavigationStateWrapper wrapper);

        void onNavigationStop(@NonNull NavigationStateWrapper wrapper);

        void onNavigationPause(@NonNull NavigationStateWrapper wrapper);

        void onNavigationResume(@NonNull NavigationStateWrapper wrapper);
    }

    /**
     * Plain holder with public fields and no initializers: requestId and resultCode start at 0,
     * and errMessage and routes start at null, so a consumer must null-check routes before
     * iterating.
     */
    class RouteResult {
        public int requestId;
        public int resultCode;
        public String errMessage;
        public ArrayList<NaviRoute> routes;
    }

    /**
     * 路线计算完成回调
     */
    interface CalculateRouteCallback {
        /**
         * The single abstract method, which makes the interface usable as a lambda target for
         * setCalculateRouteCallback.
         */
        void onCalculated(RouteResult routeResult);
    }

    /**
     * Three abstract methods with no defaults; SearchRouteCallbackAdapter above gives empty bodies
     * for all of them.
     */
    interface SearchRouteCallback {
        void onFinishToSearch(SearchRouteResultWrapper routeResult);

        void onRetryFail();

        void onSearchCancel();
    }

    /**
     * Found routes arrive as ArrayList rather than List, so an implementation receives the
     * concrete list type; onRoutesFoundWithFlag adds one boolean to the onRoutesFound arguments.
     */
    interface SearchOffRouteCallback {
        void onRoutesFound(ArrayList<NaviRoute> list, String info);

        void onRoutesFoundWithFlag(ArrayList<NaviRoute> list, String info, boolean flag);

        void onSearchProgress(int id);

        void onFinishParallelRoad(ArrayList<NaviRoute> list, String info);

        void onParallelRoadFail();

        void onSearchStart();

        void onSearchTimeout();

        void onSearchStop();
    }

    /**
     * Suppresses Android lint's NewApi check across the whole interface, which mixes abstract
     * methods with many default methods.
     */
    @SuppressLint("NewApi")
    interface NaviCallback {
        /**
         * Deprecated but still abstract, so every implementer must keep an override;
         * NaviCallbackAdapter provides an empty one, as it does for onSizeChanged and
         * onTypedPoint.
         */
        @Deprecated
        void onPositionChanged(LatLng position);

        void onRouteIdsChanged(List<Long> routeIds);

        /**
         * A default method: an implementer that does not override it gets a silent no-op, so a
         * missed override shows no compile error.
         */
        default void onTrafficEventsUpdated(List<TrafficEventInfo2> list) {}

        void onShowText(String type, String text);

        void onPlayText(String type, String text);

        @Deprecated
        void onSizeChanged(int width, int height);

        void onNaviTextChanged(String type, String text);

        void onTbtInfo(int type, double remainDis, float driverGPSCourseAngle);

        void onLevelDistance(int level, int val, long distance);

        /**
         * Empty default, so lane updates through this method are dropped unless an implementer
         * overrides it.
         */
        default void onLaneInfo(int index, NavigationLaneDescriptor descriptor) {}

        void onRouteIdsUpdated(int type, long[] ids);

        void onRouteIndexChanged(long routeId, int index, int total);

        default void onStreetViewOfDest(StreetViewOfDest vo) {}

        default void onDriverYawReason(DriverYawReason reason) {}

        void onParallelRoadInfo(ParallelRoadInfo info);

        @Deprecated
        void onTypedPoint(TypedPoint typedPoint);

        default void onTrafficEvent(TrafficEventInfo2 event) {}

        void onLaneDrawable(@Nullable String drawableName, @Nullable Drawable drawable);

        void onArrowDrawable(String arrowValue, Drawable drawable, int index);

        void onLaneDescriptor(String arrowValue, NavigationLaneDescriptor descriptor);

        /**
         * onRoutesChanged is a default with the shape (String, List<NaviRoute>, int), the same as
         * onRoutesReceived further down, so an override must target the right name.
         */
        default void onRoutesChanged(String status, List<NaviRoute> list, int cursor) {}

        default void onSoundToggled(boolean enabled) {}

        void onLockChanged(boolean lock);

        void onNightChanged(boolean nightMode);

        void onDayNightChanged(boolean nightMode);

        void onSpeedInfo(NavSpeedInfo navSpeedInfo);

        default void onParallelRoadInfoChanged(ParallelRoadInfo info) {}

        void onEnlargeGuideDrawable(String arrowValue, Drawable drawable);

        void onTypedPoints(ArrayList<Integer> types, ArrayList<LatLng> points);

        void onTextEvent(String text);

        void onLevelChanged(int level);

        void onPhaseChanged(int phase);

        void onStatusChanged(int status);

        void onModeChanged(int mode);

        default void onCountChanged(int count) {}

        default void onIndexChanged(int index) {}

        void onRoutePath(String routeId, List<LatLng> path);

        @Deprecated
        void onLightModeChanged(boolean v);

        @Deprecated
        void onVoiceMuteChanged(boolean b);

        @Deprecated
        void onAutoZoomChanged(boolean b);

        void onOverviewChanged(boolean b);

        void onUrlReceived(String url);

        void onNameReceived(String currentName);

        void onCameraList(ArrayList<NavigationCameraDescriptor> list);

        void onOptionChanged(boolean enabled);

        default void onExtraStateChanged(boolean state) {}

        default void onExtraText(String text) {}

        default void onItemEvent(long type, String name) {}

        void onNaviPause();

        default void onPassSound() {}

        void onRerouteStart();

        void onRerouteEnd();

        void onArrivalSound();

        void onTextAction(int code, String text);

        void onArriveBasicRouteDest();

        void onArriveDestination(NavArrivedEventBackInfo arrivedInfo);

        default void onBetterRouteFound(String text) {}

        default void onDisplayTrafficAccidentDialog(TrafficEventInfo2 event, boolean visible) {}

        default void onDisplayTrafficCause(TrafficCauseInfo param) {}

        void onGpsSignalLow(boolean isLow);

        void onHideCamera();

        void onHideCrossingEnlargement();

        void onHideHighwayFacility();

        void onHidePassPointVerify();

        default void onNotifyTrafficDialogEvent(ClickBlockBubbleParam bubbleParam) {}

        void onOffRoute(int errorStatus);

        void onOperationStatus(boolean status);

        default void onPassCrossing() {}

        void onPassPassed(String passPointId, NavArrivedEventBackInfo arrivedInfo);

        void onPostLostVoicesInfo(NavLostVoicesInfo info);

        void onResetState();

        void onRouteChangeNaviInner(NaviRoute route);

        default void onServerError(String message) {}

        void onShowCamera(String cameraInfo, ArrayList<NavigationCameraDescriptor> cameras);

        void onShowHighwayFacility(ArrayList<NavHighwayFacility> facilities);

        void onShowPassPointVerify();

        default void onTrafficCongestionChanged(@NonNull TrafficCongestionData data) {}

        default void onTrafficEventListChanged(List<TrafficEventInfo2> list) {}

        void onTrafficGetFinish(NavigationTrafficResult result);

        void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> facilities);

        void onUpdateMapView(String routeId, NavigationAttachResult attachResult, RouteIntersection intersection);

        void onVoiceBroadcast(String voice);

        void onPassPointShow();

        /**
         * Deprecated yet abstract, like onCrossingShow, onCrossingHide, onHighwayShow,
         * onHighwayHide and onCameraShow below, so each still needs a body in every
         * implementation.
         */
        @Deprecated
        void onPassPointHide();

        void onOverlayShow();

        void onOverlayHide();

        @Deprecated
        void onCrossingShow();

        @Deprecated
        void onCrossingHide();

        @Deprecated
        void onHighwayShow();

        @Deprecated
        void onHighwayHide();

        @Deprecated
        void onCameraShow();

        void onCameraHide();

        /**
         * Abstract with no default, unlike getEventCount just below, so each implementer must
         * decide what it returns.
         */
        boolean isEventActive();

        /**
         * The default returns 0, so an implementer that ignores events reports no count without
         * writing anything.
         */
        default int getEventCount() {
            return 0;
        }

        void onEventStart();

        void onEventStop();

        void onEventReset();

        // Called by the engine on some builds; empty unless an implementer overrides them.
        default void onRouteLockChanged(boolean b) {
        }

        /**
         * Shares the (String, List<NaviRoute>, int) shape of onRoutesChanged; the two are separate
         * methods, and overriding one leaves the other an empty default.
         */
        default void onRoutesReceived(String s, List<NaviRoute> list, int i) {
        }

        default void onTextReceived(String text) {
        }

        default void onTurnDirection(int curDirection, long[] turnDirections) {
        }

        default void onNewEnlargeMapShowChanged(boolean isOpened) {
        }

        default void onNotifyNewEnlargeMapShow(boolean isOpened) {
        }

        default void onVisibilityChanged(boolean isShow) {
        }

        default void onPanelShowChanged(boolean isShow) {
        }

        /**
         * Same parameter shape as onTbtInfo, (int, double, float), but a separate default that
         * does nothing unless overridden.
         */
        default void onSpeedAndDistance(int type, double distance, float amount) {
        }

        /**
         * Same shape as onLevelDistance, (int, int, long), yet independent of it.
         */
        default void onTimeEvent(int i, int i1, long l) {
        }

        default void onEvent(TypedPoint event) {
        }

        /**
         * Mirrors onRoutePath with a String id and a List of LatLng, as a default rather than an
         * abstract method.
         */
        default void onPathUpdate(String routeId, List<LatLng> locGeo) {
        }

        default void onMarkerIcon(String key, Drawable drawable) {
        }

        /**
         * Same ArrayList<Integer> plus ArrayList<LatLng> shape as onTypedPoints.
         */
        default void onPointsUpdate(ArrayList<Integer> removedIndices, ArrayList<LatLng> addedPoints) {
        }

        default void onReportText(String s, String s1) {
        }

        default void onIconLoaded(@Nullable String s, @Nullable Drawable drawable) {
        }

        /**
         * Same (String, Drawable, int) shape as onArrowDrawable.
         */
        default void onIconLoadedWithIndex(String r, Drawable drawable, int i) {
        }

        default void onLaneStateChanged(int laneState, NavigationLaneDescriptor navigationLaneDescriptor) {
        }

        /**
         * Same (String, NavigationLaneDescriptor) shape as onLaneDescriptor.
         */
        default void onDataReady(String s, NavigationLaneDescriptor navigationLaneDescriptor) {
        }

        /**
         * Third method taking a bare ParallelRoadInfo, beside the abstract onParallelRoadInfo and
         * the default onParallelRoadInfoChanged; overriding one does not affect the others.
         */
        default void onParallelRoadUpdate(ParallelRoadInfo parallelRoadInfo) {
        }
    }

    /**
     * Mutable option bag: every field except debugMode is public and non-final, so callers may
     * write fields directly or use the setters, which store their argument without any check.
     */
    class NaviOption {
        /**
         * Stays null until setConfig is called, so getRouteConfig returns null on a fresh
         * instance.
         */
        public NaviConfig.NetworkConfig routeConfig;
        public boolean autoRecalc = false;
        public boolean autoReroute = false;
        /**
         * Defaults are 5 * 1000 = 5000 for timeoutMs and 8 * 1000 = 8000 for maxTimeoutMs; the
         * setters accept any int, so nothing keeps timeoutMs at or below maxTimeoutMs or above
         * zero.
         */
        public int timeoutMs = 5 * 1000;
        public int maxTimeoutMs = 8 * 1000;

        /**
         * Defaults to 10; setRetryCount takes any int, zero or negative included.
         */
        public int retryCount = 10;
        /**
         * Final and fixed at false with no setter, so it reads false on every instance.
         */
        public final boolean debugMode = false;
        /**
         * Defaults to 10 and can be changed through setNavigationLineWidth, which accepts any int.
         */
        public int navigationLineWidth = 10;

        /**
         * showLaneInfo and showTrafficBar start false and showCameraIcon starts true; each has a
         * matching is- getter and setter.
         */
        public boolean showLaneInfo = false;

        public boolean showTrafficBar = false;

        public boolean showCameraIcon = true;

        /**
         * Written by setVehicle and read by getVehicleType; the setter's name differs from the
         * field's, so search for both when tracing it.
         */
        public String vehicleType = "";
        /**
         * These four flags all default to true; yawResidentialEnable is the only one of them
         * without a direct getter named after the field, being read through
         * isYawResidentialEnable.
         */
        public boolean enableNaviVoice = true;
        public boolean autoChooseNaviRoute = true;
        public boolean parallelOffRouteEnable = true;
        public boolean yawResidentialEnable = true;

        /**
         * Defaults to 1; setAutoOperationModel stores whatever int it is given.
         */
        public int autoOperationModel = 1;

        public boolean newAccidentBubbleEnable = false;

        public boolean isBTSScene = false;

        public boolean showRoadName = true;
        public boolean needAllVoice = false;

        /**
         * Starts null; getRouteTexture returns this same array reference, so editing the returned
         * array's elements changes this option's contents.
         */
        public String[] routeTexture;

        public boolean isRotateGesturesEnabled = true;

        /**
         * The constructor body is empty, so every default comes from the field initializers above.
         */
        public NaviOption() {

        }

        public boolean isNewAccidentBubbleEnable() {
            return newAccidentBubbleEnable;
        }

        public boolean isBTSScene() {
            return isBTSScene;
        }

        public boolean isAutoRecalc() {
            return autoRecalc;
        }

        public boolean isAutoReroute() {
            return autoReroute;
        }

        public int getTimeoutMs() {
            return timeoutMs;
        }

        public int getMaxTimeoutMs() {
            return maxTimeoutMs;
        }

        public NaviConfig.NetworkConfig getRouteConfig() {
            return routeConfig;
        }

        public boolean isParallelOffRouteEnable() {
            return parallelOffRouteEnable;
        }

        public int getAutoOperationModel() {
            return autoOperationModel;
        }

        public boolean isShowCameraIcon() {
            return showCameraIcon;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public boolean isEnableNaviVoice() {
            return enableNaviVoice;
        }

        public boolean isShowLaneInfo() {
            return showLaneInfo;
        }

        public boolean isShowTrafficBar() {
            return showTrafficBar;
        }

        public boolean isAutoChooseNaviRoute() {
            return autoChooseNaviRoute;
        }

        public void setShowCameraIcon(boolean showCameraIcon) {
            this.showCameraIcon = showCameraIcon;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public void setEnableNaviVoice(boolean enableNaviVoice) {
            this.enableNaviVoice = enableNaviVoice;
        }

        public void setShowLaneInfo(boolean showLaneInfo) {
            this.showLaneInfo = showLaneInfo;
        }

        public void setShowTrafficBar(boolean showTrafficBar) {
            this.showTrafficBar = showTrafficBar;
        }

        public void setAutoRecalc(boolean autoRecalc) {
            this.autoRecalc = autoRecalc;
        }

        public void setAutoReroute(boolean autoReroute) {
            this.autoReroute = autoReroute;
        }

        public void setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        public void setMaxTimeoutMs(int maxTimeoutMs) {
            this.maxTimeoutMs = maxTimeoutMs;
        }

        public int getNavigationLineWidth() {
            return navigationLineWidth;
        }

        public void setNavigationLineWidth(int navigationLineWidth) {
            this.navigationLineWidth = navigationLineWidth;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public String[] getRouteTexture() {
            return routeTexture;
        }

        public void setRouteTexture(String[] routeTexture) {
            this.routeTexture = routeTexture;
        }

        public boolean isNeedAllVoice() {
            return needAllVoice;
        }

        public boolean isRotateGesturesEnabled() {
            return isRotateGesturesEnabled;
        }

        /**
         * The parameter name differs from the field name, so the assignment needs no this. prefix.
         */
        public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
            isRotateGesturesEnabled = rotateGesturesEnabled;
        }

        public boolean isShowRoadName() {
            return showRoadName;
        }

        public void setShowRoadName(boolean showRoadName) {
            this.showRoadName = showRoadName;
        }

        public void setAutoChooseNaviRoute(boolean autoChooseNaviRoute) {
            this.autoChooseNaviRoute = autoChooseNaviRoute;
        }

        public void setAutoOperationModel(int mode) {
            autoOperationModel = mode;
        }

        /**
         * Despite its name, setConfig writes routeConfig, the field read by getRouteConfig.
         */
        public void setConfig(NaviConfig.NetworkConfig config) {
            routeConfig = config;
        }

        /**
         * The only setter with an Is in its name; it writes the isBTSScene field read by
         * isBTSScene().
         */
        public void setIsBTSScene(boolean isBTSScene) {
            this.isBTSScene = isBTSScene;
        }

        public void setParallelOffRouteEnable(boolean parallelOffRouteEnable) {
            this.parallelOffRouteEnable = parallelOffRouteEnable;
        }

        public void setYawResidentialEnable(boolean yawResidentialEnable) {
            this.yawResidentialEnable = yawResidentialEnable;
        }

        public boolean isYawResidentialEnable() {
            return yawResidentialEnable;
        }

        public void setVehicle(String vehicle) {
            this.vehicleType = vehicle;
        }

        public void setNeedAllVoice(boolean needAllVoice) {
            this.needAllVoice = needAllVoice;
        }

        public void setNewAccidentBubbleEnable(boolean newAccidentBubbleEnable) {
            this.newAccidentBubbleEnable = newAccidentBubbleEnable;
        }

        public boolean isUseDefaultRes() {
            return false;
        }

        @Deprecated
        public void setUseDefaultRes(boolean useDefaultRes) {
        }
    }

    /**
     * Holder whose fields default to false, 0 and null until set.
     */
    class TrafficInfo {
        public boolean inJamSection;
        public int type;
        public String roadName;
        public int distance;
        public int time;

        @Override
        public String toString() {
            // Joins the fields in declaration order with roadName in single quotes; for
            // inJamSection true, type 2, roadName X, distance 300 and time 60 it yields
            // TrafficInfo{inJamSection=true, type=2, roadName='X', distance=300, time=60}, and a
            // null roadName prints as 'null'.
            return "TrafficInfo{" +
                    "inJamSection=" + inJamSection +
                    ", type=" + type +
                    ", roadName='" + roadName + '\'' +
                    ", distance=" + distance +
                    ", time=" + time +
                    '}';
        }
    }

    /**
     * Four public icon slots, each null until assigned; the whole object is passed to
     * setVehicleIcons.
     */
    class VehicleIcons {
        public BitmapDescriptor2 startIcon;
        public BitmapDescriptor2 endIcon;
        public BitmapDescriptor2 carIcon;
        public BitmapDescriptor2 waypointIcon;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface NaviMarker {
    }

    /**
     * eventIconIndex starts at -1, the value of NO_INDEX, and eventIconId starts null; the holder
     * can be passed to the two-argument refreshRoute, which also accepts null.
     */
    class RouteEventIcon {
        public String eventIconId;
        public int eventIconIndex = -1;
    }

    /**
     * SOURCE retention as with NaviMarker, so it exists only for tools that read source and never
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NaviHint {
    }

}
