/*
 * Connects a navigation engine to UI and map listeners, and turns engine output into lane pictures
 * and route data. Location input enters through onLocationChanged, feedLocation or matchLocation
 * and goes to navEngine. The engine reports back through the inner NavEventListener. That listener
 * converts engine types into descriptor objects and posts them as numbered Messages to uiHandler.
 * uiHandler runs them on the looper of the thread that built the manager and passes each one on to
 * routeEventListener, mapListener or uiListener. The current route in naviRouteCurrent acts as a
 * gate: position updates and match results whose route id differs from it are dropped. setRoute
 * and clearRoute reset the progress fields that the handler and the listener share.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearly all state is held in public mutable fields, which are written by callers, by engine
 * callbacks and by the handler. Reads and writes of offRoute, matchedPointIndex, passPoints and
 * the lane bitmaps are not synchronized.
 */
public class NaviManager2 {
    /**
     * Set to the application context in initNavi. It stays null when the constructor receives a
     * null context, and then the lane background loading and image loading return nothing.
     */
    public Context appContext = null;
    /**
     * Handler bound to the main looper, created in initNavi. Engine callbacks are posted to
     * uiHandler instead.
     */
    public Handler handlerUi = null;
    /**
     * Replaced only when setRoute is called with isOffRoute false, so it keeps the first planned
     * route across reroutes. clearRoute nulls it.
     */
    public NaviRoute naviRouteOriginal = null;
    /**
     * Route that is being guided. Its id is compared with the id on each position update and each
     * match result, and anything that differs is discarded.
     */
    public NaviRoute naviRouteCurrent = null;
    public int segmentIndex = 0;
    /**
     * Start times are SystemClock.uptimeMillis values, reset by startNavi, simulateNavi and
     * setRoute.
     */
    public long startTimeMs = 0;
    public long simulateStartTimeMs = 0;
    /**
     * Becomes true when a match result with points arrives for the current route. While it is
     * true, every point index sent to listeners is first mapped through
     * routeCalculator.correctIndex. setRoute and clearRoute reset it.
     */
    public boolean offRoute;
    public String naviVersion = "";
    public final CapPassengerEngine navEngine = new CapPassengerEngine();
    /**
     * Assigned in the constructor before initNavi runs, because initNavi registers it with
     * navEngine.
     */
    public final NavEventListener navEventListener;
    public final RouteMatcher geoUtil = new RouteMatcher();
    /**
     * Updated from the prePointIndex of each 1001 message, so it may already be a corrected index
     * when offRoute is set.
     */
    public int matchedPointIndex = 0;
    /**
     * Holds the snapped location only while the last attach was valid. Otherwise it is null.
     */
    public LatLng lastLocation = null;
    public NavigationListener routeEventListener = null;
    public NavigationListener mapListener = null;
    public OverlayCallback uiListener = null;
    public ResultHandler offRouteCallback = null;
    /**
     * Shallow clone of the last lane list given to dispatchLanes. getLaneSegments exposes it
     * directly.
     */
    public ArrayList<NaviEvent> laneSegments = null;
    /**
     * The reference is replaced by each 1026 message. setRoute and clearRoute empty it in place,
     * which also empties it for anyone else holding the same list.
     */
    public ArrayList<SegmentPosition> passPoints = null;
    public List<Point> pointList = new ArrayList<>();
    public RouteCalculator routeCalculator = null;
    /**
     * Fans an off-route notice out to the listeners. The two NavigationListeners receive only the
     * type, while offRouteCallback receives the whole OutWayInfo. Any listener left unset is
     * skipped.
     */
    public ResultHandler offRouteReceiver = new ResultHandler() {
        @Override
        public void setListener(OffRouteDetector.OutWayInfo info) {

            HWLog.i("hw", "onOffRoute");
            if (routeEventListener != null) {
                routeEventListener.onOffRoute(info.type);
            }
            if (mapListener != null) {
                mapListener.onOffRoute(info.type);
            }

            if (offRouteCallback != null) {
                offRouteCallback.setListener(info);
            }

        }
    };
    /**
     * decode returns the payload. After the call, the decoded lane list is read from its lanes
     * field.
     */
    public RouteDecoder routeDecoder = new RouteDecoder(null);
    public MapStateListener mapStateListener = null;
    /**
     * Lane background slices, rendered once by loadLaneBitmaps at pixel sizes derived from dp.
     * mergeLaneBitmaps uses their widths and mHeight to lay out the lane strip.
     */
    public Bitmap laneBgLeft;
    public Bitmap laneBgMiddle;
    public Bitmap laneBgRight;
    /**
     * Set after the first load attempt, even when a slice failed to load, so a failed slice stays
     * null and is not retried.
     */
    public boolean laneBgLoaded;
    public int laneBgLeftWidth = 0;
    public int laneBgMiddleWidth = 0;
    public int mHeight = 0;
    /**
     * Last value received through onLeftTime.
     */
    public int leftTime;
    /**
     * When keDaXunFeiEnabled is false, speakEvent replaces every occurrence of this marker in the
     * spoken text with a full-width comma.
     */
    public final String placeholderText = "[p0]";
    // Delivers the engine callbacks posted by NavEventListener to the listeners on the main thread.
    public Handler uiHandler = new Handler() {

        // The casts below assume each code carries the object type its poster put in msg.obj. A
        // mismatch throws ClassCastException on the handler thread.
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                // Posted by onUpdateMapView. The holder's routeInfo may be null when the engine
                // sent no match, and then lastLocation is cleared.
                case 1001:
                    RouteInfoHolder routeHolder = (RouteInfoHolder) msg.obj;
                    if (routeHolder.routeInfo != null) {
                        matchedPointIndex = routeHolder.routeInfo.prePointIndex;
                    }
                    // A location is kept only when the engine flagged the attach as valid. An
                    // invalid attach leaves listeners with a null lastLocation.
                    if (routeHolder.routeInfo != null && routeHolder.routeInfo.validAttach && routeHolder.routeInfo.attachedLocation != null) {
                        lastLocation = routeHolder.routeInfo.attachedLocation;
                    } else {
                        lastLocation = null;
                    }
                    if (uiListener != null) {
                        // uiListener receives the pass flag that the engine or a replay supplied,
                        // and replays send false.
                        uiListener.onRouteUpdate(routeHolder.routeInfo, routeHolder.trafficInfo, routeHolder.enabled);
                    }
                    if (mapListener != null) {
                        mapListener.onUpdateMapView("", routeHolder.routeInfo, routeHolder.trafficInfo);
                    }

                    break;
                // Posted by setNamedIcon with the drawable it received.
                case 1018:

                    Drawable nameIcon = (Drawable) msg.obj;
                    if (routeEventListener != null) {
                        routeEventListener.onBitmapUpdate("", nameIcon);
                    }
                    if (mapListener != null) {
                        mapListener.onBitmapUpdate("", nameIcon);
                    }

                    break;
                // arg1 comes from onDataArray and is at least 1 there. The "sections" array in the
                // bundle may be null.
                case 1004:
                    if (routeEventListener != null) {
                        routeEventListener.onDataArray("", msg.arg1, msg.getData().getLongArray("sections"));
                    }

                    if (mapListener != null) {
                        mapListener.onDataArray("", msg.arg1, msg.getData().getLongArray("sections"));
                    }
                    break;
                // Posted by showIconOverlayAt, where arg1 carries the location id.
                case 1010:
                    Drawable overlayIcon = (Drawable) msg.obj;
                    int overlayIndex = msg.arg1;

                    if (routeEventListener != null) {
                        routeEventListener.onIconAt("", overlayIcon, overlayIndex);
                    }
                    if (mapListener != null) {
                        mapListener.onIconAt("", overlayIcon, overlayIndex);
                    }
                    break;
                // Posted by updateNamedItem. The descriptor has no icon, and its laneShape holds
                // the missing-lane count.
                case 1013:
                    NavigationLaneDescriptor laneInfo = (NavigationLaneDescriptor) msg.obj;
                    if (routeEventListener != null) {
                        routeEventListener.onStep(laneInfo);
                    }

                    if (mapListener != null) {
                        mapListener.onStep(laneInfo);
                    }
                    break;
                case 1006:
                    if (routeEventListener != null) {
                        routeEventListener.onIntValue("", msg.arg1);
                    }
                    if (mapListener != null) {
                        mapListener.onIntValue("", msg.arg1);
                    }
                    break;
                case 1007:
                    if (routeEventListener != null) {
                        routeEventListener.onNamedInt("", msg.arg1);
                    }
                    if (mapListener != null) {
                        mapListener.onNamedInt("", msg.arg1);
                    }
                    break;
                // Posted by updateInfoItem with the rendered lane strip in the icon field.
                case 1012:
                    NavigationLaneDescriptor laneInfo1 = (NavigationLaneDescriptor) msg.obj;

                    if (routeEventListener != null) {
                        routeEventListener.onNamedStep("", laneInfo1);
                    }
                    if (mapListener != null) {
                        mapListener.onNamedStep("", laneInfo1);
                    }
                    break;
                // Posted by showNextRoad, and 1009 by showDestName. They become onHideLane and
                // onShowLane respectively.
                case 1008:
                    if (routeEventListener != null) {
                        routeEventListener.onHideLane();
                    }
                    if (mapListener != null) {
                        mapListener.onHideLane();
                    }
                    break;
                case 1009:
                    if (routeEventListener != null) {
                        routeEventListener.onShowLane();
                    }
                    if (mapListener != null) {
                        mapListener.onShowLane();
                    }
                    break;
                // Posted by showWayName.
                case 1011:
                    if (routeEventListener != null) {
                        routeEventListener.onHideCrossingEnlargement();
                    }
                    if (mapListener != null) {
                        mapListener.onHideCrossingEnlargement();

                    }
                    break;
                // onShowCameraItem sends a descriptor and showTipText sends none, so showCamera
                // can be null. Each listener receives onCamera and then onHideCamera, in that
                // order.
                case 1015:
                    NavigationCameraDescriptor showCamera = null;
                    if (msg.obj != null) {
                        showCamera = (NavigationCameraDescriptor) msg.obj;
                    }

                    if (routeEventListener != null) {
                        routeEventListener.onCamera(showCamera);
                        routeEventListener.onHideCamera();

                    }
                    if (mapListener != null) {
                        mapListener.onCamera(showCamera);
                        mapListener.onHideCamera();

                    }

                    break;

                // Posted by showLaneText.
                case 1019:
                    if (routeEventListener != null) {
                        routeEventListener.onShowTraffic();
                    }
                    if (mapListener != null) {
                        mapListener.onShowTraffic();

                    }

                    break;
                case 1005:
                    if (routeEventListener != null) {
                        routeEventListener.onEventInfo("", (String) msg.obj);
                    }
                    if (mapListener != null) {
                        mapListener.onEventInfo("", (String) msg.obj);
                    }
                    break;
                // Posted by onShowCamera, which sends a list that may be empty but not null.
                case 1014:
                    ArrayList<NavigationCameraDescriptor> cameraList = null;
                    if (msg.obj != null) {
                        cameraList = (ArrayList<NavigationCameraDescriptor>) msg.obj;
                    }
                    if (routeEventListener != null) {
                        routeEventListener.onShowCamera("", cameraList);
                    }

                    if (mapListener != null) {
                        mapListener.onShowCamera("", cameraList);
                    }

                    break;
                // Posted by postPassPoints. The field takes the list itself, not a copy.
                case 1026:
                    passPoints = (ArrayList<SegmentPosition>) msg.obj;
                    break;
                case 1020:
                    NavArrivedEventBackInfo arrivedInfo = (NavArrivedEventBackInfo) msg.obj;
                    if (routeEventListener != null) {
                        routeEventListener.onArriveDestination(arrivedInfo);

                    }

                    if (mapListener != null) {
                        mapListener.onArriveDestination(arrivedInfo);

                    }

                    break;
                // Posted only by replayCachedLocation, and handled by uiListener alone.
                case 4001:
                    NavigationAttachResult attachResult = (NavigationAttachResult) msg.obj;
                    if (uiListener != null) {
                        uiListener.onAttachedLocation(attachResult);
                    }
                    break;
                case 1024:
                    if (routeEventListener != null) {
                        routeEventListener.onQueryResult((VoiceBroadcastInfo) msg.obj);
                    }
                    if (mapListener != null) {
                        mapListener.onQueryResult((VoiceBroadcastInfo) msg.obj);
                    }
                    break;
                case 1036:
                    if (routeEventListener != null) {
                        routeEventListener.onNavStart();

                    }

                    if (mapListener != null) {
                        mapListener.onNavStart();
                    }

                    break;
                // Posted by dispatchLanes. A result is applied only while its routeId still equals
                // the current route's id, so a result computed for a route that has since been
                // replaced is ignored.
                case 1025:
                    RouteCalculator.RouteMatchResult res = (RouteCalculator.RouteMatchResult) msg.obj;
                    if (res != null) {
                        if (naviRouteCurrent != null && naviRouteCurrent.getRouteId() != null
                                && naviRouteCurrent.getRouteId().equals(res.routeId)) {

                            // offRoute must be set before the replay, because replayCachedLocation
                            // reads it to decide whether cached indexes get corrected.
                            if (res.points != null) {
                                offRoute = true;
                                navEventListener.replayCachedLocation();
                            }

                            // Deep copy for mapListener. copyLatLngs returns null for a null or
                            // empty list, so mapListener can receive null points while
                            // routeEventListener gets the raw keys and values.
                            ArrayList<LatLng> latLngList = copyLatLngs(res.points);
                            if (routeEventListener != null) {
                                routeEventListener.onIndexPairs(res.keys, res.values);
                            }

                            if (mapListener != null) {
                                mapListener.onLegacyPoints(res.keys, latLngList);
                            }

                        }
                    }

                    break;
                // Posted by setSpeedLimit. The boxed Boolean is unboxed here.
                case 2001:
                    if (routeEventListener != null) {
                        routeEventListener.onRoadModeChanged((Boolean) msg.obj);
                    }
                    if (mapListener != null) {
                        mapListener.onRoadModeChanged((Boolean) msg.obj);
                    }
                    break;
                // Posted by onPassPassed. info must be non-null, because its route id is read
                // here.
                case 1035:
                    NavArrivedEventBackInfo info = (NavArrivedEventBackInfo) msg.obj;
                    if (routeEventListener != null) {
                        routeEventListener.onPassPassed(info.getRouteId(), info);
                    }
                    if (mapListener != null) {
                        mapListener.onPassPassed(info.getRouteId(), info);

                    }
                    break;
                // Posted by onTtsInfo with its extra argument. 1037 below comes from
                // postTtsStrToAiServer.
                case 1033:
                    if (routeEventListener != null) {
                        routeEventListener.onTtsText((String) msg.obj);
                    }
                    if (mapListener != null) {
                        mapListener.onTtsText((String) msg.obj);
                    }
                    break;
                case 1037:
                    if (routeEventListener != null) {
                        routeEventListener.postTtsStrToAiServer((String) msg.obj);
                    }
                    if (mapListener != null) {
                        mapListener.postTtsStrToAiServer((String) msg.obj);
                    }
                    break;
                default:
                    break;
            }

        }
    };
    public RouteDataCallback routeDownloader = null;
    public NavigationRoutePlanner busRouteHelper = null;
    public TtsListener ttsPlayer = null;
    /**
     * Read by speakEvent. While it is false, the placeholder marker is replaced before the text is
     * spoken.
     */
    public boolean keDaXunFeiEnabled = true;
    /**
     * Counts lanes that fell back to the generic image in getNewLaneBitmaps. updateInfoItem resets
     * it before each render, and updateNamedItem reports its current value.
     */
    public int missingLaneCount = 0;

    /**
     * A null context skips all setup, which leaves appContext, handlerUi and busRouteHelper null
     * and the engine without a listener.
     */
    public NaviManager2(Context context) {
        this.navEventListener = new NaviManager2.NavEventListener();
        this.initNavi(context);
    }

    private void initNavi(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();

        // Built from the application context's main looper, so it does not hold on to the caller's
        // context.
        handlerUi = new Handler(context.getApplicationContext().getMainLooper());

        navEngine.setPositionListener(navEventListener);
        DensityUtil2.initDensity(context);


        NetUtil.initNet(context.getApplicationContext(), MapUtil.getUserAgent());


        // These are static logging fields shared by every instance. A second manager resets
        // logStartTime to 0 and overwrites the tags.
        GeoUtils2.logStartTime = 0L;
        GeoUtils2.logPrefix = HWSystem.getNetworkType();
        GeoUtils2.logTag = HWSystem.getPackageName();
        if (busRouteHelper == null) {
            busRouteHelper = new NavigationRoutePlanner(null, false);
        }
    }

    public void onStatusUpdate(String key, int value, String msg) {
    }

    /**
     * The flag is static, so it changes logging for all instances.
     */
    public void setDebug(boolean enabled) {
        GeoUtils2.logEnabled = enabled;
    }

    public void setKeDaXunFei(boolean flag) {
        keDaXunFeiEnabled = flag;
    }

    /**
     * A newly set player is stopped straight away, so any speech it was playing ends when it is
     * attached.
     */
    public void setTtsListener(TtsListener listener) {
        this.ttsPlayer = listener;
        if (this.ttsPlayer != null) {
            this.ttsPlayer.stopTts();
        }
    }

    /**
     * Goes through postTtsStrToAiServer, not textToSpeech. A null player or null text is ignored.
     */
    public void speakText(String text) {
        if (ttsPlayer != null && text != null) {
            ttsPlayer.postTtsStrToAiServer(text);
        }
    }

    public void logNavMessage(String messageEnrich) {
        GeoUtils2.writeLog("nv.log", messageEnrich);

    }

    public boolean isOnDuty() {
        return false;
    }

    /**
     * Returns the static logStartTime, which is 0 until markDestinationTime stamps it with
     * HWSystem.currentTime().
     */
    public final long getNaviDestinationId() {
        return GeoUtils2.logStartTime;
    }

    public void markDestinationTime() {
        GeoUtils2.logStartTime = HWSystem.currentTime();
    }

    /**
     * A route must be set first through setRoute. Without one, the failure is reported and the
     * engine is left untouched. Only this method hands the route to the engine.
     */
    public void startNavi() {
        HWLog.i("hw", "startNavi");
        if (naviRouteCurrent == null) {
            HawaiiNavTracker.reportNavStartFail("NavigationEasyManager:this.naviRouteCurrent == null");
            return;
        }
        navEngine.setCurrentRoute(naviRouteCurrent);
        startTimeMs = nowMillis();
        simulateStartTimeMs = nowMillis();


    }

    public void stopNavi() {
        HWLog.i("hw", "stopNavi");
        navEngine.stopNavi();


    }

    /**
     * Drops every pending message for the listed codes, so no listener callback runs after destroy
     * for messages already queued. A new message code must be added here as well. Listeners and
     * the engine are left as they are.
     */
    public void onDestroy() {

        uiHandler.removeMessages(1001);
        uiHandler.removeMessages(1002);
        uiHandler.removeMessages(1003);
        uiHandler.removeMessages(1004);
        uiHandler.removeMessages(1005);
        uiHandler.removeMessages(1006);
        uiHandler.removeMessages(1007);
        uiHandler.removeMessages(1008);
        uiHandler.removeMessages(1009);
        uiHandler.removeMessages(1010);
        uiHandler.removeMessages(1011);
        uiHandler.removeMessages(1012);
        uiHandler.removeMessages(1013);
        uiHandler.removeMessages(1014);
        uiHandler.removeMessages(1015);
        uiHandler.removeMessages(1018);
        uiHandler.removeMessages(1019);
        uiHandler.removeMessages(1020);
        uiHandler.removeMessages(1021);
        uiHandler.removeMessages(1022);
        uiHandler.removeMessages(1024);
        uiHandler.removeMessages(1025);
        uiHandler.removeMessages(1026);
        uiHandler.removeMessages(1029);
        uiHandler.removeMessages(1030);
        uiHandler.removeMessages(1033);
        uiHandler.removeMessages(1035);
        uiHandler.removeMessages(1036);
        uiHandler.removeMessages(1037);
        uiHandler.removeMessages(2001);
        uiHandler.removeMessages(4001);

    }

    /**
     * Resets the same progress fields as setRoute. With naviRouteCurrent null, every later
     * position update and match result is discarded until a new route is set.
     */
    public void clearRoute() {
        HWLog.i("hw", "clearRoute");
        HWLog.i("navsdk", "clearRoute naviRouteOrinal=null");
        naviRouteOriginal = null;
        naviRouteCurrent = null;
        if (passPoints != null) {
            passPoints.clear();
        }
        matchedPointIndex = 0;
        lastLocation = null;
        segmentIndex = 0;
        offRoute = false;

    }

    /**
     * Parses the string route id as a long. For example, "12345" gives 12345. A non-numeric or
     * null id makes Long.valueOf throw NumberFormatException, which is logged and gives 0, the
     * same value as having no route.
     */
    public long getCurrentRouteId() {
        if (naviRouteCurrent == null) {
            HWLog.i("hw", "getCurrentRouteId null");
            return 0;
        }
        try {
            return Long.valueOf(naviRouteCurrent.getRouteId()).longValue();
        } catch (Exception e) {
            HWLog.i("hw", "getCurrentRouteId exception routeId:" + naviRouteCurrent.getRouteId());
        }
        return 0L;
    }

    /**
     * Stored in a static field, so the value is shared by every instance.
     */
    public void setDidiOrder(OrderInfo order) {
        GeoUtils.currentRoute = order;
    }

    /**
     * The value becomes the static logSuffix used by GeoUtils2 logging.
     */
    public void setDidiDriverPhoneNumber(String phone) {
        GeoUtils2.logSuffix = phone;
    }

    public void setAccessKey(String key) {
        GeoUtils2.logName = key;
    }

    /**
     * The helper exists only when the constructor received a non-null context. Otherwise only the
     * field is set.
     */
    public void setRouteDownloader(RouteDataCallback module) {
        this.routeDownloader = module;
        if (busRouteHelper != null) {
            busRouteHelper.setRouteDownloader(module);
        }
    }

    /**
     * location must be non-null. Only the position, accuracy, altitude, bearing and speed reach
     * the engine.
     */
    public void onLocationChanged(LocationInfo location, int result, String info) {
        GpsFix gpsFix = new GpsFix();
        gpsFix.longitude = location.getLongitude();
        gpsFix.latitude = location.getLatitude();
        gpsFix.accuracy = location.accuracy;
        gpsFix.altitude = location.altitude;
        gpsFix.bearing = location.bearing;
        gpsFix.speed = location.getSpeed();

        navEngine.onGpsLocation(gpsFix);
    }

    /**
     * Uptime does not advance during deep sleep and is not affected by wall-clock changes, so
     * elapsed-time math is based on it.
     */
    private long nowMillis() {
        return SystemClock.uptimeMillis();
    }

    /**
     * Resets only the timers, and only when a route is set. The engine is not started.
     */
    public void simulateNavi() {
        HWLog.i("hw", "simulateNavi");
        if (naviRouteCurrent == null) {
            return;
        }
        startTimeMs = nowMillis();
        simulateStartTimeMs = nowMillis();
    }

    public void stopSimulateNavi() {
        HWLog.i("hw", "stopSimulateNavi");

    }

    public NaviRoute getNaviRouteCurrent() {
        return naviRouteCurrent;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * A reroute (isOffRoute true) keeps naviRouteOriginal. offRoute is reset to false in both
     * cases. The engine only receives the new route on the next startNavi call.
     */
    public void setRoute(NavigationPlanDescriptor route, boolean isOffRoute) {

        HWLog.i("hw", "setRoute route:" + (route == null) + " isOffRoute:" + isOffRoute);
        HWLog.i("navsdk", "setRoute naviRouteOrinal:" + route);

        if (route == null) {
            return;
        }

        if (!isOffRoute)

        {
            naviRouteOriginal = route.route;
        }

        naviRouteCurrent = route.route;

        if (passPoints != null) {
            passPoints.clear();
        }

        matchedPointIndex = 0;
        lastLocation = null;
        segmentIndex = 0;
        offRoute = false;

        startTimeMs = nowMillis();
        simulateStartTimeMs = nowMillis();

    }

    /**
     * Builds an already-matched position and hands it to the engine, bypassing GPS matching.
     * snapped refers to the same LatLng object as location, velocity is 0, and the result is
     * marked valid.
     */
    public void feedLocation(LatLng loc, int shapeIndex, int offset, float heading) {

        MapLocation match = new MapLocation();
        // Copied, so later changes to the caller's LatLng do not reach the engine.
        match.location = new LatLng(loc);
        match.rawHeading = heading;
        match.valid = true;
        match.snapped = match.location;
        match.velocity = 0;
        match.pointIndex = shapeIndex;
        match.heading = heading;
        match.timeStamp = HWSystem.currentTime();
        match.shapeOffset = offset;

        navEngine.onMatchedPosition(match);

    }

    /**
     * Runs the engine's matcher on the fix and copies what it filled into result, which must be
     * non-null. The fields are copied even when the engine returns false, and that return value is
     * passed back unchanged.
     */
    public boolean matchLocation(LocationInfo location, NavigationAttachResult result) {
        MapLocation match = new MapLocation();

        GpsFix gpsFix = new GpsFix();
        gpsFix.longitude = location.getLongitude();
        gpsFix.latitude = location.getLatitude();
        gpsFix.accuracy = location.accuracy;
        gpsFix.altitude = location.altitude;
        gpsFix.bearing = location.bearing;
        gpsFix.speed = location.getSpeed();

        boolean ret = navEngine.matchesRoute(gpsFix, match);

        result.attachedLocation = new LatLng(match.snapped);
        result.direction = match.heading;
        result.validAttach = match.valid;
        result.location = new LatLng(match.location);
        result.prePointIndex = match.pointIndex;
        result.velocity = match.velocity;
        result.shapeOffset = match.shapeOffset;

        return ret;
    }

    public ArrayList<NaviEvent> getLaneSegments() {
        return laneSegments;
    }

    public void setUiListener(OverlayCallback listener) {
        this.uiListener = listener;
    }

    public void setMapListener(NavigationListener listener) {
        this.mapListener = listener;
    }

    public void setRouteEventListener(NavigationListener listener) {
        this.routeEventListener = listener;
    }

    public void setOffRouteCallback(ResultHandler listener) {
        this.offRouteCallback = listener;
    }

    /**
     * Builds one speak request from a broadcast event. voiceDuration feeds both the formatted tag
     * and the repeat count. A null player or null info does nothing, and info.text must be
     * non-null when the placeholder is being replaced.
     */
    public void speakEvent(VoiceBroadcastInfo info) {

        if (ttsPlayer != null && info != null) {
            String text = info.text;
            if (!keDaXunFeiEnabled) {
                // For example, "turn[p0]left" becomes "turn，left".
                text = text.replace(placeholderText, "，");
            }
            int day = info.voiceDuration;
            String tag = TtsUtil.formatTag(day);
            SpeakRequest request = new SpeakRequest();
            request.eventId = info.eventId;
            request.text = text;
            request.textTag = tag;
            request.repeatCount = info.voiceDuration;
            request.priority = info.priority;
            request.subType = info.subType;
            request.broadcastKind = info.voiceSource;
            request.speakMode = info.voiceSampleRate;
            request.mp3Data = info.mp3Data;
            request.modifyMode = info.modifyMode;
            request.voiceDataOff = info.voiceDataOff;
            request.voiceDataLen = info.voiceDataLen;
            ttsPlayer.textToSpeech(request);
            // Records the final request text under a fixed event tag.
            EventLog.record("SDK语音播报回调", request.text);
        }
    }


    /**
     * A null decode result leaves everything unchanged. The lanes list is read from the decoder
     * only after decode has filled it.
     */
    public void onRouteBytes(byte[] buf) {

        byte[] payload = routeDecoder.decode(buf);

        if (payload != null) {
            dispatchLanes(routeDecoder.lanes, payload);
        }
    }


    /**
     * Copies into a new list so the caller's list is not kept. dispatchLanes gets no source buffer
     * on this path.
     */
    public void updateLanes(List<NaviEvent> laneEvents) {
        if (laneEvents == null) {
            return;
        }
        ArrayList<NaviEvent> data = new ArrayList<>();
        data.addAll(laneEvents);
        dispatchLanes(data, null);
    }

    /**
     * Falls back to hintIndex when no calculator has been created yet or no route is set.
     */
    public int matchRouteIndex(int hintIndex, LatLng anchor) {
        int idx = hintIndex;
        if (routeCalculator != null && naviRouteCurrent != null) {
            idx = routeCalculator.matchIndex(naviRouteCurrent.getRouteId(), hintIndex, anchor);
        }
        return idx;
    }

    public void setNaviVersion(String version) {
        naviVersion = version;
    }

    public String getVersion() {
        return "0.1.9";
    }


    /**
     * Sets a static flag shared by all instances. No message is posted.
     */
    public void arriveDestination() {
        HWLog.i("navsdk", "set boArrivedDestination=true");

        GeoUtils.enabled = true;
    }

    /**
     * Converts a route response into a plan holding one NaviRoute, or returns null when the
     * response or its point list is null or empty. Points are deep-copied, and a null route id
     * becomes an empty string.
     */
    public static NavigationPlan parseRoute(RouteResponse4 src) {
        if (src != null && src.points != null && src.points.size() > 0) {
            NaviRoute route = new NaviRoute(src.eta, 0);

            for (LatLng pt : src.points) {
                route.pathPoints.add(new LatLng(pt));
            }

            String idStr = src.routeId;
            if (idStr == null) {
                idStr = "";
            }
            route.setRouteId(idStr);
            route.type = 1;
            route.sections = src.sections;


            // Of the path coordinates and timestamps, only the last entry of each is kept, and
            // only when both lists are non-empty.
            if (src.pathCoords != null && src.timestamps != null) {
                if (src.pathCoords.size() > 0 && src.timestamps.size() > 0) {

                    route.pathCoords.clear();
                    route.timestamps.clear();

                    route.pathCoords.add(src.pathCoords.get(src.pathCoords.size() - 1));
                    route.timestamps.add(src.timestamps.get(src.timestamps.size() - 1));
                }
            }

            route.coordinates = src.coordinates;
            route.hasChanged = src.hasChanged;
            route.requestCount = src.requestCount;
            route.currentPos = src.currentPos;
            route.lastPassIndex = src.lastPassIndex;
            route.lastCoorIndex = src.lastCoorIndex;


            List<TrafficItem> events = src.trafficItems;

            // With no traffic items, a single status-0 segment covers the whole route. For
            // example, five points give one segment from index 0 to 4, running from the first
            // point to the last.
            if (events == null || events.isEmpty()) {
                HWLog.i("ParseRoute", "trafficItems is empty");
                events = new ArrayList<TrafficItem>();
                TrafficItem seg = new TrafficItem();
                seg.startIndex = 0;
                seg.endIndex = src.points.size() - 1;
                seg.status = 0;
                seg.startPoint = src.points.get(0);
                seg.endPoint = src.points.get(src.points.size() - 1);
                seg.level = 0;
                seg.direction = 0;
                events.add(seg);
            }

            if (events != null && events.size() > 0) {
                // indexes is flattened as status, start, end per segment. For example, segments
                // (1,0,3) and (2,3,7) give [1,0,3,2,3,7]. Each NaviEvent takes its color, status
                // and event type from the same status value.
                ArrayList<Integer> indexes = new ArrayList<>();
                ArrayList<NaviEvent> lineItems = new ArrayList<>();

                for (int i = 0; i < events.size(); i++) {
                    TrafficItem seg = events.get(i);
                    indexes.add(seg.status);
                    indexes.add(seg.startIndex);
                    indexes.add(seg.endIndex);

                    NaviEvent ev = new NaviEvent();
                    ev.color = seg.status;
                    ev.status = seg.status;
                    ev.eventType = seg.status;
                    ev.startCoordIndex = seg.startIndex;
                    ev.endCoordIndex = seg.endIndex;
                    ev.level = seg.level;
                    ev.direction = seg.direction;

                    // The start and end points must be non-null, because they are copied with new
                    // LatLng.
                    ev.startPoint = new LatLng(seg.startPoint);
                    ev.endPoint = new LatLng(seg.endPoint);

                    lineItems.add(ev);


                }

                route.passPointIndexes = indexes;
                route.lineStatusItems = lineItems;
            }

            RouteConfig2 config = new RouteConfig2();
            config.setEndNum(src.points.size() - 1);
            RouteOption opt = new RouteOption();
            opt.intersection = 60;
            config.setOption(opt);

            return new NavigationPlanDescriptor(route);
        }

        return null;
    }

    /**
     * Needs a current route with an id, and otherwise does nothing. The calculator created here is
     * also the one used by correctIndex and matchRouteIndex. A result without keys is dropped
     * before anything is posted.
     */
    private void dispatchLanes(ArrayList<NaviEvent> lanes, byte[] sourceBuf) {


        if (naviRouteCurrent == null || naviRouteCurrent.getRouteId() == null) {
            return;
        }
        // A shallow clone, so laneSegments keeps the same NaviEvent objects but is not affected by
        // later changes to the list.
        laneSegments = (ArrayList<NaviEvent>) lanes.clone();

        if (routeCalculator == null) {
            routeCalculator = new RouteCalculator();
        }
        RouteCalculator.RouteMatchResult info = routeCalculator.calculateMatch(naviRouteCurrent, lanes);
        if (info == null || info.keys == null) {
            return;
        }

        if (naviRouteCurrent != null && naviRouteCurrent.getRouteId() != null) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = info;
            msg.what = 1025;
            uiHandler.sendMessage(msg);
        }
    }

    public void setMapStateListener(MapStateListener listener) {
        this.mapStateListener = listener;

    }

    /**
     * Logs route coordinates as "lat,lng," pairs, 100 points per line. Null points are skipped and
     * not counted. For example, 250 valid points produce lines of 100, 100 and 50 points.
     */
    public void logRouteCoords(NavigationPlanDescriptor route) {
        if (route == null) {
            return;
        }
        List<LatLng> coords = route.getShapePoints();
        if (coords == null) {
            return;
        }
        int count = coords.size();
        int repeat = 0;
        String buffer = "";
        for (int i = 0; i < count; i++ ){
            LatLng current = coords.get(i);
            if (current == null) {
                continue;
            }
            if (repeat == 100) {
                GeoUtils2.writeLog("navicoords", buffer);
                buffer = "";
                repeat = 0;
            }

            buffer = buffer + current.latitude + "," + current.longitude + ",";

            repeat++;
        }

        if (!buffer.equals("")) {
            GeoUtils2.writeLog("navicoords", buffer);
        }
    }

    public int distanceBetween(LatLng loc1, LatLng loc2) {
        return RouteMatcher.distanceBetween(loc1, loc2);
    }

    /**
     * Returns the larger of two remaining-time estimates in seconds, with route time taken as
     * minutes. For example, time 10 gives 600 s. After 120 s, the elapsed estimate is 480. At
     * point 50 of 200, progress is 0.25 and the progress estimate is 450, so the result is 480. It
     * needs a current route with points.
     */
    private long computeRemainingTime() {
        int elapsed = (int) ((nowMillis() - startTimeMs) / 1000);
        int n = naviRouteCurrent.time * 60 - elapsed;
        float p = matchedPointIndex / (float) naviRouteCurrent.pathPoints.size();
        float progress = (p > 1) ? 1 : p;
        int newTime = naviRouteCurrent.time * 60 - (int) (naviRouteCurrent.time * 60 * progress);
        return Math.max(n, newTime);
    }

    public void setBusUserPoints(List<LatLng> list) {
        if (busRouteHelper != null) {
            busRouteHelper.setBusUserPoints(list);
        }
    }

    /**
     * Returns one bitmap per lane, or null when either code array is null or their lengths differ.
     * A propertyInfos entry of '1' marks a bus lane. A null or short propertyInfos is caught and
     * treated as not bus.
     */
    public Bitmap[] getNewLaneBitmaps(char[] arrowInfos, char[] newFlags, char[] propertyInfos) {
        Bitmap[] bitmapArrows = null;
        if (arrowInfos != null && newFlags != null) {
            int counts = arrowInfos.length;
            if (newFlags.length != counts) {
                return null;
            } else {
                bitmapArrows = new Bitmap[counts];
                for (int index = 0; index < counts; index++) {
                    boolean bus = false;
                    try {
                        if (propertyInfos[index] == '1') {
                            bus = true;
                        }
                    } catch (Exception e) {
                    }

                    String resource_name = laneImageName(arrowInfos[index], newFlags[index], bus);
                    bitmapArrows[index] = GeoUtils2.loadBitmap(appContext, resource_name, false);
                    // A missing image falls back to the generic bus or generic lane image. Only
                    // non-bus fallbacks raise missingLaneCount, and an entry stays null if the
                    // fallback also fails to load.
                    if (bitmapArrows[index] == null) {

                        if (bus) {
                            bitmapArrows[index] = GeoUtils2.loadBitmap(appContext, "lane_d_bus.png", false);

                        } else {
                            bitmapArrows[index] = GeoUtils2.loadBitmap(appContext, "lane_d.png", false);
                            missingLaneCount++;
                        }

                        if (bitmapArrows[index] != null) {
                            bitmapArrows[index] = DensityUtil2.adaptFromXhResource(bitmapArrows[index]);
                        }
                    } else {
                        bitmapArrows[index] = DensityUtil2.adaptFromXhResource(bitmapArrows[index]);
                    }
                }
            }
        }

        return bitmapArrows;
    }

    /**
     * Builds the asset name from the lowercased lane code and flag. For example, 'B' with flag '0'
     * gives "lane_b.png", and 'B' with flag '3' gives "lane_b_3.png". A bus lane gives
     * "lane_b_bus.png", ignoring the flag.
     */
    private String laneImageName(char code, char flag, boolean bus) {
        StringBuffer buf = new StringBuffer();
        buf.append("lane_");
        buf.append(String.valueOf(code).toLowerCase());


        if (bus) {
            buf.append("_bus.png");
            return buf.toString();
        }

        if (flag == '0') {
            buf.append(".png");
        } else {
            buf.append("_");
            buf.append(String.valueOf(flag).toLowerCase());
            buf.append(".png");
        }
        return buf.toString();
    }

    /**
     * Needs non-empty arrow and newFlag strings of equal length, and returns null otherwise.
     * lane.property supplies the bus markers. Any exception while merging also yields null.
     */
    private Bitmap buildLaneBitmap(LaneInfo lane) {
        if (lane != null && lane.arrow != null && lane.arrow.length() != 0 && lane.newFlag != null && lane.newFlag.length() != 0) {

            int laneCount = lane.arrow.length();

            if (lane.newFlag.length() != laneCount) {
                return null;
            }

            char[] arrowInfos = lane.arrow.toCharArray();
            char[] newFlags = "".toCharArray();

            if (lane.newFlag != null && lane.newFlag.length() > 0) {
                newFlags = lane.newFlag.toCharArray();
            }

            char[] propertyInfos = lane.property.toCharArray();

            // Must run before merging, because mergeLaneBitmaps sizes the strip from the widths
            // and height set here.
            loadLaneBitmaps(appContext);

            Bitmap[] bitmapArrows = getNewLaneBitmaps(arrowInfos, newFlags, propertyInfos);

            try {
                Bitmap milestoneInfos = mergeLaneBitmaps(bitmapArrows);
                return milestoneInfos;
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * Loads the three background slices once. Sizes are 35 dp for the left and right slices, 32 dp
     * for middle slices and 44 dp high. The right slice reuses the left width.
     */
    private void loadLaneBitmaps(Context context) {
        if (context == null) {
            return;
        }

        if (laneBgLoaded) {
            return;
        }
        laneBgLeftWidth = dip2px(context, 35);
        laneBgMiddleWidth = dip2px(context, 32);
        mHeight = dip2px(context, 44);

        laneBgLeft = loadLaneDrawable(context, "lane_bg_left.9.png", laneBgLeftWidth, mHeight);

        laneBgRight = loadLaneDrawable(context, "lane_bg_right.9.png", laneBgLeftWidth, mHeight);

        laneBgMiddle = loadLaneDrawable(context, "lane_bg_middle.9.png", laneBgMiddleWidth, mHeight);

        laneBgLoaded = true;
    }

    /**
     * Stretches the nine-patch to exactly width by height pixels in a new ARGB bitmap, or returns
     * null when the asset does not load.
     */
    private Bitmap loadLaneDrawable(Context context, String name, int width, int height) {
        if (name == null || context == null) {
            return null;
        }
        Drawable drawable = GeoUtils2.loadNinePatch(context, name);
        if (drawable == null) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Redraws origin stretched to the new size through a BitmapDrawable.
     */
    private Bitmap scaleBitmap(Context context, Bitmap origin, int newWidth, int newHeight) {
        if (origin == null || context == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), origin);
        Bitmap bmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, newWidth, newHeight);
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Lays lane images side by side over their backgrounds. The first and last lane use the left
     * width and the inner lanes use the middle width. At density 2 (70 and 64 px), four lanes make
     * 70+64+64+70 = 268 px by 88 px. A single lane gets only the left slice.
     */
    private Bitmap mergeLaneBitmaps(Bitmap[] laneThumbnailInfos) {
        if (laneThumbnailInfos == null || laneThumbnailInfos.length < 1) {
            return null;
        }
        int widthOut = 0;
        int heightOut = mHeight;
        int counts = laneThumbnailInfos.length;
        for (int index = 0; index < counts; index++) {
            if (index == 0 || index == counts - 1) {
                widthOut += laneBgLeftWidth;
            } else {
                widthOut += laneBgMiddleWidth;
            }
        }
        Bitmap bmp = Bitmap.createBitmap(widthOut, heightOut, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        int x = 0;
        for (int index = 0; index < counts; index++) {
            if (index == 0) {
                if (laneBgLeft != null) {
                    canvas.drawBitmap(laneBgLeft, x, 0, null);
                }
            } else if (index == counts - 1) {
                if (laneBgRight != null) {
                    canvas.drawBitmap(laneBgRight, x, 0, null);
                }
            } else {
                if (laneBgMiddle != null) {
                    canvas.drawBitmap(laneBgMiddle, x, 0, null);
                }
            }
            if (laneThumbnailInfos[index] != null) {
                // Lane images are drawn 4 px below the top of their background slice.
                canvas.drawBitmap(laneThumbnailInfos[index], x, 4, null);
            }

            if (index == 0 || index == counts - 1) {
                x += laneBgLeftWidth;
            } else {
                x += laneBgMiddleWidth;
            }
        }
        canvas.save();
        canvas.restore();
        return bmp;
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel. For example, at
     * density 1.5, 35 dp gives 52.5 + 0.5 = 53 px.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns copies of the non-null points,
     * in order.
     */
    private ArrayList<LatLng> copyLatLngs(ArrayList<LatLng> passIndexes) {
        if (passIndexes == null) {
            return null;
        }

        int count = passIndexes.size();
        if (count <= 0) {
            return null;
        }

        ArrayList<LatLng> arr = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            LatLng current = passIndexes.get(i);
            if (current == null) {
                continue;
            }
            arr.add(new LatLng(current));
        }
        return arr;
    }

    /**
     * The list is posted as is, and the 1026 handler stores that same object in passPoints.
     */
    private void postPassPoints(ArrayList<SegmentPosition> positions) {
        Message msg = uiHandler.obtainMessage();
        msg.obj = positions;
        msg.what = 1026;
        uiHandler.sendMessage(msg);
    }

    /**
     * Maps 1→0, 2→1, 3→2 and 4→4. Any other value maps to 3.
     */
    private int convertTurnType(int guideType) {
        switch (guideType) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            default:
                return 3;
        }
    }

    /**
     * Engine callback adapter whose private constructor limits creation to the outer class. It
     * caches the last route id, match and route info so that replayCachedLocation can resend them
     * after a match result turns on index correction.
     */
    public class NavEventListener implements NavigationEventListener {
        public String cachedRouteId;
        public MapLocation cachedMatch;
        public MatchInfo cachedRouteInfo;
        /**
         * Despite its name, this holds the most recent match whose valid flag was set. An update
         * for another route clears it.
         */
        public MapLocation lastOffRouteMatch;

        private NavEventListener() {
        }

        /**
         * True only while the last cached match exists and is valid.
         */
        public boolean isOnRoute() {
            return cachedMatch != null && cachedMatch.valid;
        }

        /**
         * Runs only when the cache belongs to the current route. It resends the cached update with
         * pass false. If the cached match is missing or invalid, it also sends the last valid
         * match as a 4001 attach result to uiListener, corrected when offRoute is set.
         */
        public void replayCachedLocation() {
            if (!StringUtil.isEmpty(cachedRouteId)
                    && naviRouteCurrent != null
                    && cachedRouteId.equals(naviRouteCurrent.getRouteId())) {
                if (cachedMatch != null && cachedRouteInfo != null) {
                    onUpdateMapView(cachedRouteId, cachedMatch, cachedRouteInfo, false);
                }
                if ((cachedMatch == null || !cachedMatch.valid) && lastOffRouteMatch != null) {
                    NavigationAttachResult loc = new NavigationAttachResult();
                    loc.attachedLocation = new LatLng(lastOffRouteMatch.snapped);
                    loc.direction = lastOffRouteMatch.heading;
                    loc.validAttach = lastOffRouteMatch.valid;
                    loc.location = new LatLng(lastOffRouteMatch.location);
                    loc.prePointIndex = lastOffRouteMatch.pointIndex;
                    loc.velocity = lastOffRouteMatch.velocity;
                    loc.originalPrePointIndex = loc.prePointIndex;

                    if (offRoute && routeCalculator != null) {
                        loc.prePointIndex = routeCalculator.correctIndex(loc.prePointIndex);
                    }

                    if (!StringUtil.isEmpty(cachedRouteId)
                            && naviRouteCurrent != null
                            && cachedRouteId.equals(naviRouteCurrent.getRouteId())) {
                        Message msg = uiHandler.obtainMessage();
                        msg.obj = loc;
                        msg.what = 4001;
                        uiHandler.sendMessage(msg);
                    }
                }
            }
        }

        /**
         * Updates for a route other than the current one are dropped and clear lastOffRouteMatch.
         * Accepted updates are cached before conversion so they can be replayed.
         */
        @Override
        public void onUpdateMapView(String routeId, MapLocation match, MatchInfo info, boolean pass) {
            HWLog.i("NavigationEasyManager", "onUpdateMapView");
            if (StringUtil.isEmpty(routeId)
                    || naviRouteCurrent == null
                    || !routeId.equals(naviRouteCurrent.getRouteId())) {
                lastOffRouteMatch = null;
                return;
            }

            cachedRouteId = routeId;
            cachedMatch = match;
            cachedRouteInfo = info;
            if (cachedMatch != null && cachedMatch.valid) {
                lastOffRouteMatch = cachedMatch;
            }

            RouteInfoHolder holder = new RouteInfoHolder();
            if (match != null) {
                NavigationAttachResult loc = new NavigationAttachResult();
                loc.attachedLocation = new LatLng(match.snapped);
                loc.direction = match.heading;
                loc.validAttach = match.valid;
                loc.location = new LatLng(match.location);
                loc.prePointIndex = match.pointIndex;
                loc.velocity = match.velocity;
                loc.shapeOffset = match.shapeOffset;
                // originalPrePointIndex keeps the raw engine index, and prePointIndex may be
                // replaced by the corrected one below.
                loc.originalPrePointIndex = loc.prePointIndex;

                if (offRoute && routeCalculator != null) {
                    loc.prePointIndex = routeCalculator.correctIndex(loc.prePointIndex);
                }

                holder.routeInfo = loc;
            }

            if (info != null) {
                RouteIntersection traffic = new RouteIntersection();
                traffic.hvCode = info.hvCode;
                traffic.intersection = info.intersection;
                traffic.pointIndex = info.pointIndex;
                traffic.segmentIndex = info.segmentIndex;
                traffic.type = info.type;

                // The traffic point index is corrected the same way as the position index, so both
                // stay on the same index scale.
                if (offRoute && routeCalculator != null) {
                    traffic.pointIndex = routeCalculator.correctIndex(traffic.pointIndex);
                }

                holder.trafficInfo = traffic;
            }
            holder.enabled = pass;

            if (!StringUtil.isEmpty(cachedRouteId)
                    && naviRouteCurrent != null
                    && cachedRouteId.equals(naviRouteCurrent.getRouteId())) {
                Message msg = uiHandler.obtainMessage();
                msg.obj = holder;
                msg.what = 1001;
                uiHandler.sendMessage(msg);
            }
        }

        @Override
        public void onIntValue(String routeId, int value) {
            Message msg = uiHandler.obtainMessage();
            msg.arg1 = value;
            msg.what = 1006;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onEventInfo(String routeId, String text) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = text;
            msg.what = 1005;
            uiHandler.sendMessage(msg);
        }

        /**
         * A length of 0 is sent as 1, and other lengths pass unchanged. For example, 0 becomes 1
         * and 3 stays 3.
         */
        @Override
        public void onDataArray(String routeId, int length, long[] indexes) {
            int index = length;
            if (index == 0) {
                index = 1;
            }
            Message msg = uiHandler.obtainMessage();
            msg.arg1 = index;
            Bundle b = new Bundle();
            b.putLongArray("sections", indexes);
            msg.setData(b);
            msg.what = 1004;
            uiHandler.sendMessage(msg);
        }

        /**
         * Only extra is forwarded. content is not used.
         */
        @Override
        public void onTtsInfo(String content, String extra) {
            Message msg = uiHandler.obtainMessage();
            msg.what = 1033;
            msg.obj = extra;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onRouteMessage(String routeId, String text) {
        }

        @Override
        public void onRouteNotice(String routeId, String text) {
        }

        @Override
        public void onArriveDestination(String routeId, NavArrivedEventBackInfo type) {
            Message msg = uiHandler.obtainMessage();
            msg.what = 1020;
            msg.obj = type;
            uiHandler.sendMessage(msg);
        }

        /**
         * Returns 1 as soon as the message is queued, before any listener has seen the result.
         */
        @Override
        public int onQueryResult(VoiceBroadcastInfo result) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = result;
            msg.what = 1024;
            uiHandler.sendMessage(msg);
            return 1;
        }

        @Override
        public void setShowRemainDistance(boolean show) {
            // no-op
        }

        @Override
        public void setShowEta(boolean show) {
            // no-op
        }

        @Override
        public void setDisplayMode(int mode) {
            // no-op
        }

        @Override
        public void setNightMode(boolean day) {
            // no-op
        }

        @Override
        public void setShowTraffic(boolean trf) {
            // no-op
        }

        @Override
        public void setZoomLevel(int level) {
            // no-op
        }

        /**
         * lane must be non-null. laneShape carries missingLaneCount as it stands from the last
         * lane render.
         */
        @Override
        public void updateNamedItem(String routeId, LaneInfo lane) {
            NavigationLaneDescriptor item = new NavigationLaneDescriptor();
            if (lane.arrow != null) {
                item.laneCount = lane.arrow.length();
            }
            item.linkId = lane.linkId;
            item.laneShape = missingLaneCount;

            Message msg = uiHandler.obtainMessage();
            msg.what = 1013;
            msg.obj = item;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void setLaneState(boolean visible, int laneId, int lef) {
            // no-op
        }

        @Override
        public void setIconVisible(boolean visible, Drawable bitmap) {
            // no-op
        }

        @Override
        public void onLinkInfos(ArrayList<DidiMapExt.MJOLinkInfo> linkInfos) {
            // no-op
        }

        @Override
        public void saveBytes(String tag, byte[] payload, boolean append) {
            // no-op
        }

        @Override
        public void onHighwayFacilities(String type, ArrayList<NavHighwayFacility> facilities) {
            // no-op
        }

        @Override
        public byte[] transformPayload(byte[] input) {
            return null;
        }

        @Override
        public void postTtsStrToAiServer(String content) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = content;
            msg.what = 1037;
            uiHandler.sendMessage(msg);
        }

        /**
         * Resets missingLaneCount before rendering, so the count covers only this lane. The lane
         * strip is rendered on the calling thread before posting.
         */
        @Override
        public void updateInfoItem(String routeId, LaneInfo lane) {
            NavigationLaneDescriptor item = new NavigationLaneDescriptor();
            item.laneText = lane.flag;
            item.laneIconUrl = lane.arrow;
            if (lane.arrow != null) {
                item.laneCount = lane.arrow.length();
            }
            item.laneShape = lane.emptyCount;
            item.linkId = lane.linkId;
            item.position = new LatLng(lane.position);
            item.startIndex = lane.startIndex;
            missingLaneCount = 0;
            item.icon = buildLaneBitmap(lane);

            Message msg = uiHandler.obtainMessage();
            msg.obj = item;
            msg.what = 1012;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onLeftTime(String routeId, int value) {
            leftTime = value;

        }

        @Override
        public void onRouteValue(String routeId, int value) {
        }

        @Override
        public void setTrafficState(boolean visible, TrafficEventInfo2 trafficEvent) {
        }

        /**
         * Only eye type, speed and a copy of the point are carried over, and route.mapPoint is
         * copied with new LatLng.
         */
        @Override
        public void onShowCameraItem(String routeId, CameraData route) {
            Message msg = uiHandler.obtainMessage();
            NavigationCameraDescriptor cameraDescriptor = new NavigationCameraDescriptor();
            cameraDescriptor.eyeType = route.eyeType;
            cameraDescriptor.speed = route.speed;
            cameraDescriptor.mapPoint = new LatLng(route.mapPoint);
            msg.obj = cameraDescriptor;
            msg.what = 1015;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void showNextRoad(String routeId) {
            Message msg = uiHandler.obtainMessage();
            msg.what = 1008;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void showDestName(String routeId) {
            Message msg = uiHandler.obtainMessage();
            msg.what = 1009;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void updateIndexedItem(int index, LaneInfo lane) {
            // no-op
        }

        @Override
        public void setTextState(boolean visible, String description) {
            // no-op
        }

        @Override
        public void showWayName(String routeId) {
            Message msg = uiHandler.obtainMessage();
            msg.what = 1011;
            uiHandler.sendMessage(msg);

        }

        @Override
        public void setCarIconType(int type) {
            // no-op
        }

        /**
         * Posts code 1015 with no object, so listeners receive onCamera(null) followed by
         * onHideCamera.
         */
        @Override
        public void showTipText(String routeId) {
            Message msg = uiHandler.obtainMessage();
            msg.what = 1015;
            uiHandler.sendMessage(msg);

        }

        @Override
        public void showLaneText(String routeId) {
            Message msg = uiHandler.obtainMessage();
            msg.what = 1019;
            uiHandler.sendMessage(msg);

        }

        @Override
        public void showIconOverlay(@Nullable String s, @Nullable Drawable drawable) {

        }

        @Override
        public void setNavState(boolean visible, TrafficEventInfo event) {
        }

        @Override
        public void setLaneInfo(boolean visible, int totalLeft, CameraData route) {
            // no-op
        }

        @Override
        public void showIconOverlayAt(String routeId, Drawable item, int locId) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = item;
            msg.arg1 = locId;
            msg.what = 1010;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onNamedFacilities(String routeId, ArrayList<NavHighwayFacility> facilities) {
            // no-op
        }

        @Override
        public void showRoadName(String routeId) {
            // no-op
        }

        @Override
        public void showSignText(String routeId) {
            // no-op
        }

        @Override
        public void showExitName(String routeId) {
            // no-op
        }

        @Override
        public void setNamedIcon(String routeId, Drawable bitmap) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = bitmap;
            msg.what = 1018;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onTimedText(long duration, String description) {
            // no-op
        }

        @Override
        public void setTtsEnabled(String event, boolean enabled) {
            // no-op
        }

        /**
         * record must be non-null. Null entries and entries without a map point are skipped, and
         * an empty list is still posted.
         */
        @Override
        public void onShowCamera(String routeId, ArrayList<CameraData> record) {
            ArrayList<NavigationCameraDescriptor> cameraList = new ArrayList<NavigationCameraDescriptor>();
            int counts = record.size();
            for (int index = 0; index < counts; index++) {
                CameraData current = record.get(index);
                if (current == null) {
                    continue;
                }
                NavigationCameraDescriptor cameraDescriptor = new NavigationCameraDescriptor();
                cameraDescriptor.eyeType = current.eyeType;
                cameraDescriptor.speed = current.speed;
                if (current.mapPoint == null) {
                    continue;
                }
                cameraDescriptor.showArrow = current.showArrow;
                cameraDescriptor.mapPoint = new LatLng(current.mapPoint);
                cameraList.add(cameraDescriptor);
            }
            Message msg = uiHandler.obtainMessage();
            msg.obj = cameraList;
            msg.what = 1014;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onTrafficSectionChanged(int trafficState, NavTrafficSection section) {
            // no-op
        }

        @Override
        public void onSectionUpdate(int totalDistance, CrossingInfo crossingInfo) {
            // no-op
        }

        @Override
        public void onTrafficEventRoutePoint(TrafficEventRoutePoint point) {
            // no-op
        }

        @Override
        public void onDriverYawReason(DriverYawReason reason) {
            // no-op
        }

        @Override
        public void onTrafficSectionSegments(@Nullable NavTrafficSectionSegments segments) {
        }

        @Override
        public void setNamedInt(String routeId, int trafficState) {
            Message msg = uiHandler.obtainMessage();
            msg.arg1 = trafficState;
            msg.what = 1007;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void showClickBlockBubble(@NonNull ClickBlockBubbleParam param) {
            // no-op
        }

        @Override
        public void setMissionListener(NaviMissionListener.a listener) {
            // no-op
        }

        /**
         * The flag is autoboxed into msg.obj and delivered as onRoadModeChanged.
         */
        @Override
        public void setSpeedLimit(boolean flag) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = flag;
            msg.what = 2001;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void showStatusDialog(SpaceTimeSafetyInfo info, int gap) {
            // no-op
        }

        @Override
        public void onRouteEvent(NoParkEvent command) {
            // no-op
        }

        @Override
        public void showStatusPanel(NaviEvent state, int len) {
            // no-op
        }

        @Override
        public void setLockMap(boolean trf) {
        }

        @Override
        public void showTrafficStatus(TrafficEventInfo2 trafficEvent, int id) {
            // no-op
        }

        @Override
        public void onArriveBasicRouteDest() {
            // no-op
        }

        @Override
        public void onShowPassPointVerify() {
            // no-op
        }

        @Override
        public void onHidePassPointVerify() {
            // no-op
        }

        @Override
        public void onDisplayTrafficCause(TrafficCauseInfo trafficEvent) {
            // no-op
        }

        @Override
        public void onDisplayTrafficAccidentDialog(TrafficEventInfo2 trafficEvent, boolean flag) {
            // no-op
        }

        @Override
        public boolean checkFileChunk(String queryPath, byte[] traffic, int trafficSize, boolean isLast) {
            return false;
        }

        @Override
        @Nullable
        public NavContext getCurrentGuide() {
            return null;
        }

        @Override
        public void onPassCrossing() {
            // no-op
        }

        @Override
        public void onEventText(int textId, String api) {
            // no-op
        }

        @Override
        public void onNavStart() {

            Message msg = uiHandler.obtainMessage();
            msg.what = 1036;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onSpeedInfo(NavSpeedInfo params) {
            // no-op
        }

        /**
         * The arrival info is posted as is, and the 1035 handler reads its route id.
         */
        @Override
        public void onPassPassed(String routeId, NavArrivedEventBackInfo type) {
            Message msg = uiHandler.obtainMessage();
            msg.obj = type;
            msg.what = 1035;
            uiHandler.sendMessage(msg);
        }

        @Override
        public int[] getPointIndexes() {
            return null;
        }

        @Override
        public void onPostLostVoicesInfo(NavLostVoicesInfo info) {
            // no-op
        }

        @Override
        public void onTrafficJamStart() {
            // no-op
        }

        @Override
        public void onTrafficJamEnd() {
            // no-op
        }

        @Override
        public void onEnterTunnel() {
            // no-op
        }

        @Override
        public void onLeaveTunnel() {
            // no-op
        }

        @Override
        public void onReroute() {
            // no-op
        }

        @Override
        public void onRerouteDone() {
            // no-op
        }

        @Override
        public void onCameraList(ArrayList<CameraData> infos) {
            // no-op
        }


    }


}
