// Stand-in for the DiDi navigation engine's navigator (not served by any registry). There is no engine here: a route
// request (calculateRoute) first tells the search callback that any search before it is cancelled
// (onSearchCancel), then is answered with the straight route through the start, the way points and the
// destination it was given (StraightRoute: its length and a time at a city driving speed), drawn on the map as a line
// and kept as the current route. Guidance features of the engine (voice, simulation, traffic, enlarged crossings,
// lanes) do nothing; the settings that have a getter are kept.
package com.didi.hawiinav.outer.navigation;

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
import com.fenrano.api.*;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenrano.api.RoutePolyline;

public class NaviWrapper implements NaviApi {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LatLng> wayPoints = new ArrayList<>();
    private DidiMap map;
    private NaviOption option = new NaviOption();
    private LocationInfo start;
    private LatLng destination;
    private SearchRouteCallback searchRouteCallback;
    private NaviRoute currentRoute;
    private RoutePolyline routeLine;
    private boolean night;

    public NaviWrapper(Context context, DidiMap map, boolean isDolphin) {
        this.map = map;
    }

    /** Keeps the route as the current one and shows it on the map as one line (replacing the previous one). */
    private void showRoute(NaviRoute route) {
        currentRoute = route;
        if (map == null) {
            return;
        }
        removeFromMap();
        routeLine = new RoutePolyline(map, route.getRouteCoords(), 0xFF3478F6, 12f, 0f, true);
        map.addPolyline(routeLine);
    }

    @Override
    public boolean IsMandatoryLocalNav() {
        return false;
    }

    @Override
    public void arriveDestination() {
    }

    @Override
    public boolean calculatePassengerRoute(DriverOrderInfo driverOrderInfo) {
        return false;
    }

    @Override
    public boolean calculateRoute(int mode) {
        if (start == null || destination == null || searchRouteCallback == null) {
            return false;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(start.latitude, start.longitude));
        points.addAll(wayPoints);
        points.add(destination);
        final StraightRoute route = new StraightRoute(points);
        final SearchRouteCallback callback = searchRouteCallback;
        callback.onSearchCancel();
        mainHandler.post(() -> {
            showRoute(route);
            ArrayList<NaviRoute> routes = new ArrayList<>();
            routes.add(route);
            callback.onFinishToSearch(new SearchRouteResultWrapper(routes, ""));
        });
        return true;
    }

    @Override
    public boolean changeBetterRoute() {
        return false;
    }

    @Override
    public void changeDestination(NaviPoi naviPoi, SearchRouteCallback callback) {
    }

    @Override
    public void chooseNewRoute() {
    }

    @Override
    public void chooseOldRoute() {
    }

    @Override
    public void closeCurrentMJO() {
    }

    @Override
    public void doPassPointChangedRequest(List<NavigationNodeDescriptor> descriptors) {
    }

    @Override
    public boolean forcePassNext() {
        return false;
    }

    @Override
    public void fullScreen2D(int type) {
    }

    @Override
    public ControlledMarker getCarMarker() {
        return null;
    }

    @Override
    public LatLng getCarPosition() {
        return null;
    }

    @Override
    public NaviRoute getCurrentRoute() {
        return currentRoute;
    }

    @Override
    public NaviRoute getCurrentRouteData() {
        return currentRoute;
    }

    @Override
    public LatLng getCurrentSimulateLatLng() {
        return null;
    }

    @Override
    public float getDrivedDistance() {
        return 0;
    }

    @Override
    public LatLng getMatchedPoint() {
        return null;
    }

    @Override
    public MapMatchResult getMatchedRouteInfo() {
        return null;
    }

    @Override
    public String getNGVoiceContent(int offset) {
        return null;
    }

    @Override
    public long getNavRouteProperty(long routeId, int type) {
        return 0;
    }

    @Override
    public String getNaviContext() {
        return null;
    }

    @Override
    public long getNaviDestinationId() {
        return 0;
    }

    @Override
    public NaviOption getOption() {
        return option;
    }

    @Override
    public List<Long> getOptionalNavRouteIds() {
        return null;
    }

    @Override
    public HashMap<Long, Long> getOptionalNavRouteProperty(int type) {
        return null;
    }

    @Override
    public int getRecentlyPassedIndex() {
        return 0;
    }

    @Override
    public RemainTrafficInfo getRemainTrafficInfo(int routesId) {
        return null;
    }

    @Override
    public int getRemainingDistance(int routeId) {
        return currentRoute == null ? 0 : (int) currentRoute.getDistance();
    }

    @Override
    public int getRemainingTime(int routeId) {
        return currentRoute == null ? 0 : currentRoute.getTime();
    }

    @Override
    public int getRemainingTrafficLightCnt(int routeId) {
        return 0;
    }

    @Override
    public RouteDataCallback getRouteDownloader() {
        return null;
    }

    @Override
    public TrafficInfo getTrafficInfo() {
        return null;
    }

    @Override
    public float getTurnDistancePercent() {
        return 0;
    }

    @Override
    public List<LatLng> getWayPoints() {
        return new ArrayList<>(wayPoints);
    }

    @Override
    public void hideAvoidJamSelectRouteScene() {
    }

    @Override
    public void hideNewVecEnlargeMap(boolean animate, boolean force) {
    }

    @Override
    public void highLightAvoidJamMapLine(long routeId) {
    }

    @Override
    public boolean isArrivedDestination() {
        return false;
    }

    @Override
    public boolean isNight() {
        return night;
    }

    @Override
    public void navPushData(int type, String data) {
    }

    @Override
    public void naviMissionDialogDisMiss() {
    }

    @Override
    public void naviMissionDialogShow(long id) {
    }

    @Override
    public void notifyBigShow(boolean show, float value) {
    }

    @Override
    public void notifyTrafficDialogShow(long eventId, boolean show) {
    }

    @Override
    public void onDestroy() {
        removeFromMap();
        currentRoute = null;
    }

    @Override
    public boolean playMannalVoice() {
        return false;
    }

    @Override
    public void refreshRoute(int recalculateType) {
    }

    @Override
    public void refreshRoute(int recalculateType, RouteEventIcon icon) {
    }

    @Override
    public void rejectChargeRoute() {
    }

    @Override
    public void removeFromMap() {
        if (routeLine != null) {
            routeLine.remove();
            routeLine = null;
        }
    }

    @Override
    public void selectMapLine(long routeIndex) {
    }

    @Override
    public void sendActionToNG(int action) {
    }

    @Override
    public void set3D(boolean is3D) {
    }

    @Override
    public void setAccidentDialogState(long eventId, boolean show) {
    }

    @Override
    public void setAutoSetNaviMode(boolean autoSet) {
    }

    @Override
    public void setCalculateRouteCallback(CalculateRouteCallback calculateRouteCallback) {
    }

    @Override
    public void setCarMarkerBitmap(BitmapDescriptor2 carBitmap, BitmapDescriptor2 carBitmapAlt) {
    }

    @Override
    public void setCurRoadNameVisible(boolean visible) {
    }

    @Override
    public void setDayNight(boolean dayNight) {
        this.night = dayNight;
    }

    @Override
    public void setDestinationAOI(DestinationAoi destinationAOI) {
    }

    @Override
    public void setDestinationPosition(LatLng destPos) {
        this.destination = destPos;
    }

    @Override
    public void setDidiMap(DidiMap didiMap) {
        this.map = didiMap;
    }

    @Override
    public void setDynamicRouteListener(DynamicRouteListener listener) {
    }

    @Override
    public void setElements4FullScreen(List<MapElementKey> routes) {
    }

    @Override
    public void setElementsInDestBestView(Map<MapElementKey, Integer> elements, boolean include) {
    }

    @Override
    public void setFullScreenViewBounds(List<DidiMap.ViewBounds> viewBounds, int left, int top, int right, int bottom) {
    }

    @Override
    public void setGuideInfo(NaviPoi naviPoi, String markerImgPath, BitmapDescriptor2 markerBitmapDescriptor) {
    }

    @Override
    public void setGuidelineDest(LatLng dest) {
    }

    @Override
    public void setKeepTrafficEvent(boolean keep) {
    }

    @Override
    public void setLandScapeView(boolean landscape) {
    }

    @Override
    public void setLocatorInfoWindowAdapter(DidiMap.MultiPositionInfoWindowLocatorAdapter adapter) {
    }

    @Override
    public void setMJOEnable(boolean enable) {
    }

    @Override
    public void setMapView(MapView mapView) {
    }

    @Override
    public void setMapVisibility(boolean mapVisibility) {
    }

    @Override
    public void setMp3PkgDirName(String dirName) {
    }

    @Override
    public void setNGVoicePlayMode(int mode) {
    }

    @Override
    public void setNaviCallback(NaviCallback callback) {
    }

    @Override
    public void setNaviMissionListener(NaviMissionListener listener) {
    }

    @Override
    public void setNaviScene(int scene) {
    }

    @Override
    public void setNavigationLineMargin(int leftPadding, int topPadding, int rightPadding, int bottomPadding) {
    }

    @Override
    public void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom) {
    }

    @Override
    public void setNavigationRequestStateCallback(NavigationStateCallback navigationStateCallback) {
    }

    @Override
    public void setNeedIncreasePlayPriority(boolean increase) {
    }

    @Override
    public void setOnOrderTravel(boolean onOrderTravel) {
    }

    @Override
    public void setOption(NaviOption option) {
        this.option = option;
    }

    @Override
    public boolean setPassPointNavMode(int mode) {
        return false;
    }

    @Override
    public void setQueryMultiRouteLightOrderNav(boolean enable) {
    }

    @Override
    public void setRealDayNight(boolean isDay) {
    }

    @Override
    public void setRouteDownloader(RouteDataCallback routeDownloader) {
    }

    @Override
    public void setRouteStrategy(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean avoidHome, boolean avoidCompany, boolean highwayFirst) {
    }

    @Override
    public void setSearchOffRouteCallback(SearchOffRouteCallback callback) {
    }

    @Override
    public void setSearchRouteCallbck(SearchRouteCallback callback) {
        this.searchRouteCallback = callback;
    }

    @Override
    public void setSimulateLocationSpeed(double speed) {
    }

    @Override
    public void setSimulateLocationTickIntervalMs(long intervalMs) {
    }

    @Override
    public void setSpecialLightMode(boolean isLightMode) {
    }

    @Override
    public void setStartPosition(LocationInfo info) {
        this.start = info;
    }

    @Override
    public void setTestData(byte[] data) {
    }

    @Override
    public void setTrafficDataForPush(byte[] data) {
    }

    @Override
    public void setTrafficDialogState(long eventId, boolean show) {
    }

    @Override
    public void setTrafficForPushListener(DataChecker listener) {
    }

    @Override
    public void setTrafficGuideBarn(double angle, PointF startPoint, PointF endPoint, double length) {
    }

    @Override
    public void setTrafficGuideIconState(boolean show) {
    }

    @Override
    public void setTtsListener(TtsListener listener) {
    }

    @Override
    public void setVehicleIcons(VehicleIcons icons) {
    }

    @Override
    public void setVoiceAssistantState(int state) {
    }

    @Override
    public void setWayPoints(List<LatLng> wayPoints) {
        this.wayPoints.clear();
        if (wayPoints != null) {
            this.wayPoints.addAll(wayPoints);
        }
    }

    @Override
    public void showLocatorInfoWindowWithGravity(boolean show, int gravity) {
    }

    @Override
    public void showNewVecEnlargeMap(boolean animate) {
    }

    @Override
    public void startExtraRouteSearch(String type, SearchRouteCallback searchRouteCallback, RouteDataCallback routeDataDownloader, LatLng currentLatLng, LatLng desLatLng, float angle, boolean avoidCongestion, boolean preferHighway, boolean recommendTollRoad, boolean recommendExpensiveRoad, List<LatLng> passPositions, int multiFlag, int vehicleType, float vehicleWidth, String carNo, int minRecommendCount, int needRouteCount) {
    }

    @Override
    public void startNavi(NaviRoute route) {
        if (route != null) {
            showRoute(route);
        }
    }

    @Override
    public void startSimulateLocationTick() {
    }

    @Override
    public void stopNavi() {
    }

    @Override
    public void stopSimulateLocationTick() {
    }

    @Override
    public void switchToRoadType(int type) {
    }

    @Override
    public void syncPassengerRoute(long orderId, long result1, String reason2) {
    }

    @Override
    public void updateDefaultPosition(LatLng latlon, float dir) {
    }

    @Override
    public void updateNaviModel(int mode) {
    }

    @Override
    public void updateRouteAvoidIconState(long routeIndex, int strategy, boolean isAvoid) {
    }

    @Override
    public void updateShowRoadName(boolean show) {
    }

    @Override
    public void zoomAndOverview(List<MapElementKey> elements, int left, int top, int right, int bottom) {
    }

    @Override
    public void zoomToLeftRoute(List<LatLng> points, List<MapElementKey> elements, int padding) {
    }

    @Override
    public void zoomToLeftRoute(List<LatLng> points, List<MapElementKey> elements, int padding, List<DidiMap.ViewBounds> viewBounds, int left, int top, int right, int bottom) {
    }
}

