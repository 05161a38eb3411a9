/*
 * Declares, without implementing, the operations a navigation map controller offers callers:
 * drawing and hiding route lines, markers and overlays, switching individual map layers on and
 * off, moving the camera between bounds-fitting and overview views, and reading back route, car
 * and mode state. The interface holds no state of its own beyond constants; the DidiMap it works
 * on is supplied through the setDidiMap overloads and read back with getDidiMap.
 */
package com.fenrano.api;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.navi.outer.navigation.NaviMissionListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface NaviMapController {
    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * inlined into callers; changing a value requires recompiling every class that uses it.
     */
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    /**
     * MAX_LEVEL is 15, so it does not continue the 1 to 4 run above it; code walking levels must
     * not assume a contiguous range that ends here.
     */
    int MAX_LEVEL = 15;
    /**
     * Held as a plain file name string rather than an Android resource id, so a misspelled or
     * renamed asset is not caught at compile time.
     */
    String MARKER_LOCATION_ICON = "navi_marker_location_new.png";

    /**
     * Paired with removeOverlay, which takes the same LocationInfo type.
     */
    void addOverlay(LocationInfo overlay);

    void setRouteVisible(NavigationPlanDescriptor plan, boolean visible, boolean animate);

    void zoomToBounds(List<DidiMap.ViewBounds> viewBounds, Rect rect);

    List<Rect> getCollideRects();

    void drawRouteWithMarkers(List<LatLng> points, List<MapElementKey> elements, int mode);

    void setBubblesEnabled(boolean enabled, LableMarkerManager.BubblesSwitch bubblesSwitch);

    void updateEta(long eta);

    void setRemainTime(long remainTime);

    void setAutoZoom(boolean autoZoom);

    void setTrafficTime(long trafficTime);

    RoutePolyline getRouteLine(NavigationPlanDescriptor plan, boolean create);

    void removeOverlay(LocationInfo overlay);

    void setBubblesVisible(boolean visible, LableMarkerManager.BubblesSwitch bubblesSwitch);

    void setRoadEnabled(boolean enabled, boolean animate);

    void restoreView();

    void setShowCarMarker(boolean show);

    void setShowTraffic(boolean show);

    void setShowCamera(boolean show);

    void setShowTollStation(boolean show);

    void setShowWeather(boolean show);

    void setShowLaneInfo(boolean show);

    void setShowBusLane(boolean show);

    void setShowSpeedCamera(boolean show);

    void setShowRoadName(boolean show);

    void setShowEnlarge(boolean show);

    void setShowDestMarker(boolean show);

    void setShowRouteDetail(boolean show);

    /**
     * The parameter carries no Level annotation, so tools accept any int here, including values
     * outside LEVEL_1 to LEVEL_4.
     */
    void setTrafficLevel(int level);

    void setShowCompass(boolean show);

    boolean hasFeature(int feature);

    void clearRouteCache();

    void updateDefaultPosition(LatLng position, float bearing);

    void setShowMyLocation(boolean show);

    void setNaviListener(NavigationAttachResult listener);

    void setNaviMode(int mode);

    void clearGuideInfo();

    void setMapVisibility(boolean visible);

    void setShowRouteOverview(boolean show);

    /**
     * Routes are identified by long ids here and in updateRouteProgress and
     * highLightAvoidJamMapLine, while NaviRouteCallback.setRouteId takes a String, so callers
     * working across both interfaces must convert between the two forms.
     */
    void updateRouteAvoidIconState(long routeId, int state, boolean selected);

    void setElementsInDestBestView(Map<MapElementKey, Integer> elements, boolean bestView);

    void setDestinationAOI(DestinationAoi aoi);

    void setNightMode(boolean night);

    void setGuidelineDest(LatLng dest);

    void updateRouteProgress(long routeId, int progress);

    void setShowTrafficLight(boolean show);

    void setShowPassPoint(boolean show);

    void setShowBubble(boolean show);

    void setShowTip(boolean show);

    void setShowLineLabel(boolean show);

    void setTiltEnabled(boolean enabled);

    void setRotateEnabled(boolean enabled);

    void setScaleEnabled(boolean enabled);

    void setShowHighway(boolean show);

    void setShowLaneGuide(boolean show);

    void setShowAvoidJam(boolean show);

    void setShowViaPoint(boolean show);

    void setShowAlongRoute(boolean show);

    void setShowVoiceIcon(boolean show);

    void setShowHint(boolean show);

    void setShowFloatCard(boolean show);

    void setShowAvoidMarker(boolean show);

    void setShowStartPoint(boolean show);

    void setShowEndPoint(boolean show);

    void setGuideText(String text);

    /**
     * Arguments run left, right, top, bottom, not the left, top, right, bottom order of
     * android.graphics.Rect; zoomAndOverview and both navigation line margin setters use the same
     * order, so swapping them silently misplaces the view.
     */
    void setMargin(int left, int right, int top, int bottom);

    /**
     * The two PointF arguments sit between the two doubles, so start and end values are not
     * adjacent; keep the order when calling.
     */
    void setTrafficGuideBarn(double startValue, PointF startPoint, PointF endPoint, double endValue);

    void refreshView();

    void updateProgress(long current, long total);

    void setupListeners();

    void clearOverlays();

    void releaseResources();

    void resetRouteLine();

    /**
     * Returns an array, unlike the List-based route getters, so callers cannot add to it through a
     * list interface.
     */
    LatLng[] getRoutePoints();

    /**
     * Overloaded by a two-argument form that also takes a boolean reset flag.
     */
    void setDidiMap(DidiMap didiMap);

    void stopRouteAnimation();

    void notifyBigShow(boolean show, float scale);

    void showOverviewRoute(List<LatLng> points, List<MapElementKey> elements);

    boolean isPointOnRoute(LatLng point);

    void hideNaviView();

    void showNaviView();

    void zoomAndOverview(List<MapElementKey> elements, int left, int right, int top, int bottom);

    void enterOverview();

    void set3D(boolean enabled);

    void exitOverview();

    void zoomToLeftRoute(List<LatLng> points, List<MapElementKey> elements);

    void clearMainRouteDraw();

    void zoomToNaviRoute();

    boolean isLoaded();

    int getZoomMode();

    boolean isNaviStarted();

    boolean isDayMode();

    /**
     * Takes raw bytes whose layout is not described by this interface; producer and implementation
     * must agree on it.
     */
    void updateRouteData(byte[] data);

    RouteInfo getRouteInfo();

    void hideCarMarker();

    void showRoutePoints(List<LatLng> points);

    /**
     * Takes one horizontal and one vertical value, unlike the four-sided margin setters.
     */
    void setMapPadding(int horizontal, int vertical);

    void setLocatorInfoWindowAdapter(DidiMap.MultiPositionInfoWindowLocatorAdapter adapter);

    void showLocatorInfoWindowWithGravity(boolean show, int gravity);

    void setMatchedPoint(LatLng point);

    void setEnableSmooth(boolean enable);

    LatLng getCarPosition();

    boolean isTrafficVisible();

    boolean isRouteVisible();

    void setCenterOffset(float x, float y);

    LatLng getMatchedPoint();

    void hideLocator();

    void showLocator();

    LatLng getMatchedLatLng();

    void setTrafficItems(List<RouteMarkers.MarkerInfo> items);

    void setCurRouteNameVisibleOut(boolean visible);

    void setCongestionItems(List<RouteMarkers.MarkerInfo> items);

    void updateView();

    void stopNavi();

    void showRouteNames();

    void hideRouteNames();

    void pauseAnimation();

    void resetMapView();

    void zoomToLeftRoute2D();

    void setTrafficGuideIconState(boolean state);

    void setRouteNameVisible(boolean visible);

    /**
     * A 2D counterpart of setNaviFixingProportion, which takes the same pair of floats.
     */
    void setNaviFixingProportion2D(float x, float y);

    void naviMissionDialogShow(long missionId);

    void toggleDayNight(boolean night);

    void resumeAnimation();

    void setLandScapeView(boolean landscape);

    void setFullScreen(boolean fullScreen);

    void onWayOut();

    boolean isAnimating();

    void stopAnimation();

    void setCurRouteNameVisible(boolean visible);

    boolean isFullScreen();

    boolean isOverviewMode();

    void setUseDefaultRes(boolean useDefault);

    void startAnimation();

    void setGuideInfo(NaviPoi poi, String text, NaviBitmapDescriptor icon);

    void setCarMarkerBitmap(NaviBitmapDescriptor bitmap);

    void setCarMarkerZIndex(float zIndex);

    void showRemainInfo(long distance, long time, int count);

    void naviMissionDialogDisMiss();

    List<MapElementKey> getRouteList();

    CameraAnimator getRouteModel();

    void setNavigationLineMargin3DOffset(int left, int right, int top, int bottom);

    void notifyTrafficDialogShow(long id, boolean show);

    void setNavigationLineWidth(int width);

    void setNavigationLineMargin(int left, int right, int top, int bottom);

    void setDidiMap(DidiMap didiMap, boolean reset);

    void setNaviFixingProportion(float x, float y);

    void setMapListener(DidiMap.d listener);

    void setTrafficMode(int mode);

    void setNaviMissionListener(NaviMissionListener listener);

    /**
     * Implementations must not return null, so callers may use the result without a null check.
     */
    @NonNull
    NavigationFlag getNavigationFlag();

    int getUpdateCount();

    void setZoomLevel(float zoomLevel);

    void setRouteAvoidInterInfoData(int type, List<NavRouteAvoidInterInfo> infos);

    LatLngBounds getRouteBounds(List<LatLng> points);

    void hideAvoidJamSelectRouteScene();

    void highLightAvoidJamMapLine(long routeId);

    int getNaviBarHight();

    /**
     * Selects the arrow by index, so the caller must use the same indexing the implementation
     * assigns to arrows.
     */
    void setShowTurnArrow(int index, boolean show);

    void setTrafficLightVisible(boolean visible);

    void setVehicleIcons(NaviStyle.VehicleIcons icons);

    void onDestroy();

    void removeFromMap();

    DidiMap getDidiMap();

    /**
     * SOURCE retention means the annotation is discarded at compile time and never visible through
     * reflection. It has no members and no IntDef, so on its own it does not restrict values to
     * the LEVEL constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Level {
    }
}
