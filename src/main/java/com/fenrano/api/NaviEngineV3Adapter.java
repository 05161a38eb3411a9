/*
 * Bridges a route-guidance engine (the NaviPlanParams held in navEngine) and a UI-facing
 * NavigationEventListener (callback), and relays most engine events to the callback after null
 * checks on callback and often on route. Location fixes arrive from the LocationProducer through
 * onGpsFix, from postLocationToMainThread replays, or from the tunnel simulator. Each one goes
 * through handleLocation, which converts it to a RouteGuidanceGPSPoint, feeds it to the engine,
 * builds a MapLocation and sends only what changed. setCallback and setNavigationFlag have to be
 * called before startNavi or startNav, because startNav calls navigationFlag.setReady and gives up
 * when there is no callback. stopNavi and arrival make isStopped true, which blocks location
 * handling, addRoute and changeNavRoute until startNav or switchToRoute clears the flags. route,
 * navEngine, matchedLocation, guidance and locationProducer are changed from several of these
 * paths, and location work is posted through the main-looper handler.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.flp.FusionLocationProvider;
import com.didi.hawaii.basic.DisPlayType;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.core.model.car.RouteGuidanceGPSPoint;
import com.didi.hawiinav.swig.swig_hawiinav_didiConstants;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.vdr.entity.GeoPoint;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The DefaultLocale lint suppression covers the String.format calls in the pass-point logs, which
 * format numbers without an explicit Locale.
 */
@SuppressLint("DefaultLocale")
public class NaviEngineV3Adapter implements NavEngineApi, NavEventListener, NavSettings {
    /**
     * Log tag used for the driver-yaw logs and for the unknown-state logs in handleLocation.
     */
    public static final String TAG = "CarEngine";
    /**
     * Sentinel for mCurrentRouteId meaning no route's tunnel points have been sent yet;
     * onSelectRoute compares against it.
     */
    public static final long NO_ID = -1L;
    /**
     * Intersection codes A, B and C make updateRoadNames replace the next road name with the
     * route's getSideSecond name, or with default road name 1 when that name is missing.
     */
    public static final int INTERSECTION_TYPE_A = 60;
    public static final int INTERSECTION_TYPE_B = 61;
    public static final int INTERSECTION_TYPE_C = 62;

    /**
     * Codes D and E make updateRoadNames use default road names 3 and 4.
     */
    public static final int INTERSECTION_TYPE_D = 67;
    public static final int INTERSECTION_TYPE_E = 68;

    // 不在路线上时路况事件使用的标记
    public static final int EVENT_FLAG_OFF_ROUTE = 200;

    /**
     * Gives the Android Context used for the location manager, the fusion location provider,
     * traffic-light resources and every engine reinit.
     */
    public final EngineFactoryV3 engineContext;

    /**
     * Set by stopNavi and cleared by startNav and switchToRoute; together with arrived it makes up
     * isStopped.
     */
    public boolean engineStopped = false;
    /**
     * Read once when the class loads. setWayOut drops any call that arrives less than this many
     * milliseconds after the last accepted one.
     */
    public static final long wayOutIntervalMs = FeatureToggle.getRequestTimeFilter();
    /**
     * -1 means no way-out has been accepted yet. stopNavi and switchToRoute reset it so the next
     * way-out passes the throttle at once.
     */
    public volatile long lastWayOutTime = -1L;
    /**
     * Receives raw locations from onLocationChanged and the source from setLocationSource; the
     * LocationProducer built over it reads from it.
     */
    public final RealGpsProvider locationHub = new RealGpsProvider();
    /**
     * stopNavi and onArrivedDestination stop this producer and set it to null. startNav builds a
     * new one only when the V3 engine toggle is on.
     */
    public LocationProducer locationProducer = new LocationProducer(locationHub);
    /**
     * The route currently being guided; its pass-point index carries the via-point progress.
     */
    public RouteDetail route;
    /**
     * The engine that receives GPS points and answers queries. It may be taken from a route's user
     * data in place of the one built here.
     */
    public NaviPlanParams navEngine;
    /**
     * The last fix that handleLocation accepted past its stop check. changeNavRoute replays it
     * after a route switch.
     */
    public GpsFix lastGpsPoint;
    /**
     * The last fix from onGpsFix or from the first locate in startNav. Tunnel simulator callbacks
     * overwrite its timestamp and dispatch it again.
     */
    public GpsFix lastPoint;
    /**
     * Last result of feedGpsPoint; handleLocation reads its matched point and guidance point.
     */
    public RouteGuidance routeGuidance;
    /**
     * The guidance point held for change detection. It is replaced only when none is held or the
     * new point's type is non-zero, so type 0 points never overwrite a real one.
     */
    public GuidancePoint guidance;
    /**
     * The last MapLocation accepted by updateMatchedLocation. Its onRoute flag chooses the event
     * flag in showNaviEvent and whether changeNavRoute locates on the new route.
     */
    public MapLocation matchedLocation;
    /**
     * Stays null when the factory has no Context, and every use checks for that.
     */
    @Nullable
    public TunnelSimulator tunnelGuard;
    public NavigationEventListener callback;
    /**
     * Zero-length array used only as a monitor, so the three remaining distance and time callbacks
     * in handleLocation are sent as one block.
     */
    public final byte[] lock = new byte[0];

    public NavListener routeSearchListener = null;

    /**
     * Intersection code last sent by handleLocation. The initial -1 forces the first guided fix to
     * send one.
     */
    public int lastIntersection = -1;
    /**
     * Filled by setTrafficEvent with the route-bar link ids cut at the first zero, so it may be
     * null.
     */
    public long[] tunnelLinkIds; // 当前的 link id 数组
    /**
     * Holds the reference to tunnelLinkIds taken when an intersection update was sent;
     * routeLinksChanged compares the two arrays.
     */
    public long[] previousLinkIds; // 记录上次的Link ID数组
    /**
     * Has to be set through setNavigationFlag before startNav, startNavi or refreshUi, because
     * they call setReady on it directly.
     */
    public NavigationFlag navigationFlag;
    /**
     * Road type last reported by feedGpsPoint, starting at 0; a change fires the enter highway,
     * slip road or main road callbacks.
     */
    public int navigationType = 0;
    /**
     * 0 or 1, worked out from the tunnel distance threshold in handleLocation; a change fires
     * onReroute or onRerouteDone.
     */
    public int tunnelState = 0;
    /**
     * Set by onArrivedDestination and cleared by startNav and switchToRoute.
     */
    public boolean arrived;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Cleared at every startNav and given the route cleanup record in stopNavi; dispatchEvent
   * forwards events to it.
   */
  public final EventDispatcher eventDispatcher=new EventDispatcher();
  /**
   * The route last handed in through startNavi, applyNewRoute or changeNavRoute; getNewRoute
   * returns it.
   */
  public RouteDetail newRoute = null;
    public long lastYawRouteId = -1L; //同一路线只回调一次
  
  public long trafficEventId = 0L;  // 上一次的交通事件ID
  /**
   * Normalized to an empty string, so a null tag and an empty tag count as the same event.
   */
  public String trafficEventTag = "";
  /**
   * Set when the traffic event id or tag changes, and cleared once onUpdateTrafficEvent has been
   * sent for it.
   */
  public boolean pendingTrafficUpdate = false;
  
  /**
   * The tunnel simulator is created only when the factory supplies a Context; traffic-light
   * resource setup returns early without one.
   */
  public NaviEngineV3Adapter(final EngineFactoryV3 engineFactory) {
      this.engineContext = engineFactory;
        Context context = engineFactory.getContext();
        if (context != null) {
            tunnelGuard = new TunnelSimulator(context);
        }
      initTrafficLightResources(context);
    }

    /**
     * Shows the driver-yaw reason at most once per route id. lastYawRouteId is stored before the
     * speed check, so a route id rejected for speed is not tried again. The speed comes from the
     * last known location and is scaled by 3.6 to km/h. Below 40 the reason goes to the callback:
     * 10 gives 36 km/h and is shown, while 12 gives 43.2 km/h and is only logged. The LinkId in
     * the yaw extra data is then reported together with that shown or not-shown flag.
     */
    private void notifyDriverYaw(final long routeId) {
        if (callback == null) {
            return;
        }
        if (route == null || route.driverYaw == null) {
            return;
        }
        if (lastYawRouteId == routeId) {
            return;
        }
        lastYawRouteId = routeId;
        float speed = 0f;
        if (engineContext != null) {
            DidiLocation location = LocationManagerFacade.getInstance(engineContext.getContext()).getLastLocation();
            if (location != null) {
                // The factor 3.6 turns a speed in metres per second into km/h so it can be
                // compared with the 40 threshold.
                speed = location.getSpeed() * 3.6f;
            }
        }
        final boolean yawLeft = speed < 40.0f;
        if (yawLeft) {
            callback.onDriverYawReason(route.driverYaw);
            HWLog.i(TAG, "notifyDriverYawReason routeId=" + routeId + ", speed=" + speed);
        } else {
            HWLog.i(TAG, "notifyDriverYawReason error, speed=" + speed);
        }

        final String extraData = route.driverYaw.getExtraData();
        // The JSON is parsed on a background executor and the statistic is posted back to the main
        // handler. Extra data without a LinkId reports nothing, and a parse failure is only
        // printed.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(extraData);
                    if (jsonObject.has("LinkId")) {
                        final long linkId = jsonObject.getLong("LinkId");
                        // 切换到主线程上报统计
                        getMainHandler(NaviEngineV3Adapter.this).post(new Runnable() {
                            @Override
                            public void run() {
                                NaviStatLogger.reportMpRpDeviPopupFilter(routeId, linkId, yawLeft);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static accessors that let the anonymous runnables and tunnel listeners reach instance state.
     */
    public static GpsFix getLastPoint(NaviEngineV3Adapter engine) {
        return engine.lastPoint;
    }

    public static Handler getMainHandler(NaviEngineV3Adapter engine) {
        return engine.mainHandler;
    }

    /**
     * Moves the route to its next pass point and returns the route's result code, which
     * handlePassPoint reads as 2 for a via point passed and 1 for the destination. In mode 1 the
     * route advances only if the engine's forcePassNext returns true. In mode 0 it always advances
     * and the engine result is ignored. Any other mode, a missing engine or a missing route
     * returns 0.
     */
    private int advancePassPoint() {
        if (route == null) {
            return 0;
        }
        if (navEngine != null) {
            if (NavConfig.passPointMode == 1) {
                if (navEngine.forcePassNext()) {
                    int ret = route.advancePassPoint();
                    // The logged index is 1-based: an index of 0 on a three-point route logs 1/3.
                    HWLog.i(
                            "hw",
                            String.format(
                                    "PassPointStatus: setPassedNext %d/%d",
                                    route.getPassPointIndex() + 1, route.getPointCount()));
                    return ret;
                }
            } else if (NavConfig.passPointMode == 0) {
                navEngine.forcePassNext();
                int ret = route.advancePassPoint();
                HWLog.i(
                        "hw",
                        String.format(
                                "sPassPointStatus: etPassedNext %d/%d", route.getPassPointIndex() + 1, route.getPointCount()));
                return ret;
            }
        }
        return 0;
    }

    private void notifyEngineStart() {
        if (this.callback == null) {
            return;
        }
        this.callback.setEngineStarted(true);
    }

    /**
     * Returns -1 when there is no route, which is what getRecentlyPassedIndex reports.
     */
    private int currentPassedIndex() {
        if (route != null) {
            return route.getPassPointIndex();
        }
        return -1;
    }

    /**
     * Prefers an engine attached to the route as user data. If there is none it keeps the current
     * navEngine, and only when that is null does it build and start a new one with the route
     * marked not ready. Pass mode, both listener roles and reinit are then applied every time, so
     * a reused engine reports back to this adapter.
     */
    private void initNavEngine() {
        if (route != null
                && route.getUserData() != null
                && route.getUserData() instanceof NaviPlanParams) {
            navEngine = (NaviPlanParams) route.getUserData();
        }

        if (navEngine == null) {
            navEngine = new NaviPlanParams(engineContext, this,navigationFlag);
            navEngine.startNavigation(navigationFlag);
            navEngine.setRouteReady(false);
        }
        navEngine.setPassMode();
        navEngine.setGuideCallback(this);
        navEngine.setListener(this);
        navEngine.reinit(engineContext);
    }

    public String getRoadName(final long routeId) {
        if (navEngine == null) {
            return null;
        }
        return navEngine.getRoadName(routeId);
    }

    /**
     * Returns whether the current link ids differ from the ones last sent with an intersection
     * update. If either array is null, or both are the same object, it compares references: null
     * against null gives false, and null against an array gives true. Otherwise it compares the
     * length and then each element, so {11, 22} against {11, 23} gives true.
     */
    private boolean routeLinksChanged() {
        if (tunnelLinkIds == null || previousLinkIds == null || previousLinkIds == tunnelLinkIds) {
            // 任何一个为空或者二者指向同一个对象时，按引用比较
            return previousLinkIds != tunnelLinkIds;
        }

        if (previousLinkIds.length != tunnelLinkIds.length) {
            return true;
        }

        for (int i = 0; i < previousLinkIds.length; i++) {
            if (previousLinkIds[i] != tunnelLinkIds[i]) {
                return true;
            }
        }

        return false;
    }

    /**
     * The link ids are always stored, even when the event is unchanged. The pending flag is raised
     * only when the id or the normalized tag differs. For example, id 5 with tag "" followed by id
     * 5 with a null tag does not raise it.
     */
    public void setTrafficEvent(long[] linkInfos, long trafficEventId, String trafficEventTag) {
        this.tunnelLinkIds = linkInfos;
        if (TextUtils.isEmpty(trafficEventTag)) {
            trafficEventTag = "";
        }
        if (this.trafficEventId == trafficEventId && trafficEventTag.equals(this.trafficEventTag)) {
            return;
        }
        this.trafficEventId = trafficEventId;
        this.trafficEventTag = trafficEventTag;
        pendingTrafficUpdate = true;
    }

    /**
     * Pushes a full snapshot of the guidance state to the callback at start and resume. Values
     * come from the engine's route bar and fall back to route totals, a default intersection and a
     * placeholder road name when the bar is missing or empty. It needs a callback, a route and an
     * engine, and returns silently without any of them.
     */
    private void pushGuidanceToCallback() {
        if (callback == null) {
            return;
        }

        if (route == null) {
            return;
        }

        if (navEngine == null) {
            return;
        }

        RouteBar.NavSpeedInfoHolder guardInfo = navEngine.getRouteBar();

        if (guardInfo != null) {
            long[] roads = guardInfo.linkIds;
            if (roads != null && roads.length > 0) {
                // Counts the leading non-zero link ids, treating 0 as the end: {11, 22, 0, 33}
                // gives 2 and the copy {11, 22}. A leading 0 leaves linkInfo null.
                int validlength = 0;
                while (validlength < roads.length && roads[validlength] != 0) {
                    ++validlength;
                }
                long[] linkInfo = null;
                if (validlength > 0) {
                    linkInfo = new long[validlength];
                    System.arraycopy(roads, 0, linkInfo, 0, validlength);
                }

                // 交通事件图标
                setTrafficEvent(linkInfo, guardInfo.trafficEventId, guardInfo.trafficEventTag);
            }
        }

        if (guardInfo != null && guardInfo.leftTime > 0) {
            callback.onUpdateLeftTime(route.getRouteId(), guardInfo.leftTime);
            HWLog.i("navsdk", "CarNavEngine:initOutData:onUpdateLeftTime:timeRemain: " + guardInfo.leftTime);
        } else {
            // Fallback when the bar has no positive left time: route.time multiplied by 60, so a
            // route time of 25 sends 1500.
            callback.onUpdateLeftTime(route.getRouteId(), route.time * 60);
            HWLog.i("navsdk", "CarNavEngine:initOutData(guardInfo != null && guardInfo.leftTime > 0):onUpdateLeftTime:timeRemain: " + route.time * 60);
        }

        // A left distance of 0 is taken from the bar, unlike left time, which has to be positive.
        if (guardInfo != null && guardInfo.leftDistance >= 0) {
            callback.onUpdateLeftDistance(route.getRouteId(), guardInfo.leftDistance);
        } else {
            callback.onUpdateLeftDistance(route.getRouteId(), route.distance);
        }

        // getRemainTime is keyed by the numeric route id, so the route id string has to parse as a
        // long.
        callback.onUpdateRemainTime(route.getRouteId(), navEngine.getRemainTime(Long.parseLong(route.getRouteId())));
        if (guardInfo != null && guardInfo.intersection > 0) {
            callback.onUpdateIntersection(route.getRouteId(), guardInfo.intersection, tunnelLinkIds);
            if (pendingTrafficUpdate) {
                callback.onUpdateTrafficEvent(trafficEventId, trafficEventTag);
                pendingTrafficUpdate = false;
            }
        } else {
            // Without a positive intersection code it sends code 1 and the traffic event
            // unconditionally, and leaves the pending flag as it is.
            callback.onUpdateIntersection(route.getRouteId(), 1, tunnelLinkIds);
            callback.onUpdateTrafficEvent(trafficEventId, trafficEventTag);
        }
        // A next road name has to be longer than one character; otherwise the placeholder name is
        // sent.
        if (guardInfo != null && guardInfo.nextRoadName != null && guardInfo.nextRoadName.length() > 1) {
            callback.setNextRoadName(route.getRouteId(), guardInfo.nextRoadName);
        } else {
            callback.setNextRoadName(route.getRouteId(), "无名路");
        }
        if (guardInfo != null && guardInfo.distance > 0) {
            callback.onUpdateNextDistance(route.getRouteId(), guardInfo.distance);
        } else {
            callback.onUpdateNextDistance(route.getRouteId(), 0);
        }

        if (this.callback != null && route != null && guardInfo != null && guardInfo.laneInfo != null) {
            callback.showLaneInfo(route.getRouteId(), guardInfo.laneInfo);
            callback.hideLaneInfo(0, guardInfo.laneInfo);
        }

        if (this.callback == null || route == null) {
            return;
        }

        if (guardInfo == null || guardInfo.mainSideRoadTypes == null) {
            return;
        }

        // Each main or side road type in the bar is sent with show set to true.
        for (int i = 0; i < guardInfo.mainSideRoadTypes.length; i++) {
            callback.onMainSideRoad(true, guardInfo.mainSideRoadTypes[i], 0);
        }
    }

    /**
     * True after stopNavi or after arrival; location handling, addRoute, changeNavRoute and
     * resumeNavigation check it first.
     */
    private boolean isStopped() {
        return engineStopped || arrived;
    }

    @Override
    public MapLocation getRouteDetail(final long routeId) {
        if (navEngine != null) {
            return navEngine.getRouteDetail(routeId);
        }
        return null;
    }

    // 高速入口编号回调
    public void onHighwayEntryCode(String preCode, String nameCode) {
        String msg = "高速入口编号" + preCode;
        HWLog.d("navsdk", msg);

        if (this.callback != null) {
            this.callback.onHighwayEntryCode(preCode, nameCode);
        }
    }

    // 高速出口编号回调
    public void onHighwayExitCode(String secondCode, String lastCode) {
        String msg = "高速出口编号" + secondCode;
        HWLog.d("navsdk", msg);

        if (this.callback != null) {
            this.callback.onHighwayExitCode(secondCode, lastCode);
        }
    }

    /**
     * Wraps the type pair in a NaviPlanInfo for the engine; nothing happens without an engine.
     */
    @Override
    public void SwitchToRoadType(int type, int subtype) {
        if (navEngine != null) {
            NaviPlanParams.NaviPlanInfo info = new NaviPlanParams.NaviPlanInfo();
            info.type = type;
            info.subType = subtype;
            navEngine.setRoadType(info);
        }
    }

    @Override
    public void onNotifyNewEnlargeMapHide(boolean on) {
        if (this.callback != null && route != null) {
            this.callback.onNotifyNewEnlargeMapHide(on);
        } else {
            HWLog.i("onNotifyNewEnlargeMapHide", "(mCallback == null) = " + (this.callback == null)
                    + ", (mRoute == null) = " + (this.route == null));
        }
    }

    @Override
    public void onShowReportButton(boolean on) {
        if (this.callback != null) {
            this.callback.onShowReportButton(on);
        }
        NaviPerfTracer.log("导航引擎回调，上报按钮");
    }

    @Override
    public void onModeChanged(boolean on) {
        if (this.callback != null) {
            this.callback.onModeChanged(on);
        }
    }

    @Override
    public void onMessage(final String content) {
        if (this.callback != null) {
            this.callback.onMessage(content);
        }
    }

    /**
     * Icons are returned only for the route being guided. Any other or empty source gives a new
     * empty list, not null.
     */
    @Override
    public List<ReasonForUnreasonableRouteIconParam> getUnreasonableRouteIcons(final String source) {
        if (navEngine != null && route != null && !StringUtil.isEmpty(source) && source.equals(route.getRouteId())) {
            return navEngine.getUnreasonableRouteIcons(source);
        }
        return new ArrayList<>();
    }

    /**
     * Starts guidance on a route. It clears the dispatcher and the arrival flags, makes sure a
     * location producer exists, binds the engine and places the route using a first fix matched to
     * it. Only then does it clear the stop flags, push the initial UI snapshot and attach the
     * producer listener. Without a callback, producer or route it reports a start failure and
     * returns before any route state changes.
     */
    public void startNav(final RouteDetail route) {
      eventDispatcher.clear();
        notifyEngineStart();
        // Resets the arrival markers that refreshUi sets once the left distance reaches 0.
        GeoUtils.enabled = false;
      navigationFlag.setReady(false);

      // A producer nulled by stopNavi or arrival is rebuilt only when this toggle is on; otherwise
      // the check below ends the start.
      if (FeatureToggle.isNaviSdkV3Engine()) {
            if (locationProducer == null) {
                locationProducer = new LocationProducer(this.locationHub);
            }
        }

        if (callback == null || locationProducer == null || route == null) {
            NaviStatLogger.reportNavStartFail("mCallback == null || mProducer == null || route == null");
            return;
        }

        // The route is stored before initNavEngine because that method reads the engine from the
        // route's user data.
        this.route = route;
        HWLog.i("hw",
                String.format("PassPointStatus: startNav set %d/%d", route.getPassPointIndex() + 1, this.route.getPointCount()));

        initNavEngine();

        updateOnlineVoice();

        GpsFix firstLoc = null;
        RouteGuidanceGPSPoint firstLocGuidance = null;
        // The first fix is converted the same way as in handleLocation, with source 0 and segment
        // 0, and is also stored as lastPoint for the tunnel callbacks.
        if (locationProducer != null) {
            firstLoc = locationProducer.locateRoute(route);

            if (firstLoc != null) {
                lastPoint = firstLoc;
                firstLocGuidance = new RouteGuidanceGPSPoint();
                firstLocGuidance.segmentIndex = 0;
                firstLocGuidance.point = new LatLng(firstLoc.latitude, firstLoc.longitude);
                firstLocGuidance.accuracy = (float) firstLoc.accuracy;
                firstLocGuidance.heading = (float) firstLoc.bearing;
                firstLocGuidance.velocity = (float) firstLoc.speed;
                // The fix timestamp is divided by 1000 and truncated, so 12345 becomes 12.
                firstLocGuidance.timestamp = (long) (firstLoc.timestamp / 1000.0);
                firstLocGuidance.source = 0;
                firstLocGuidance.flpStatus = firstLoc.flpStatus;
                firstLocGuidance.flpConfidence = firstLoc.flpConfidence;
                firstLocGuidance.flpBearing = firstLoc.flpBearing;
                firstLocGuidance.gpsProvider = firstLoc.provider;
                firstLocGuidance.orgLng = firstLoc.orgLng;
                firstLocGuidance.orgLat = firstLoc.orgLat;
                firstLocGuidance.orgDir = firstLoc.orgDir;
                firstLocGuidance.orgAcc = firstLoc.orgAcc;
                firstLocGuidance.satellitesNum = firstLoc.satellitesNum;
            }
        }

        navEngine.setNaviScene();
        // Mode 1 marks this as the initial placement; changeNavRoute passes 0.
        setRouteWithPoint(route, 1, firstLocGuidance);
        // The stop flags are cleared only after the engine has the route, so fixes arriving
        // earlier are dropped by isStopped.
        arrived = false;
        engineStopped = false;

        pushGuidanceToCallback();

        // The first fix is posted and not handled inline, so it reaches handleLocation on the main
        // thread with source 1 and the first flag set.
        if (firstLoc != null) {
            navEngine.checkRouteStart();
            postLocationToMainThread(firstLoc);
        }

        // The producer listener is attached last, so onGpsFix starts only after setup is done.
        if (locationProducer != null) {
            locationProducer.setListener(this);
        }
    }

    /**
     * Route id whose tunnel points were last sent to the fusion provider. addRoute sends points
     * for it again, even while it is still NO_ID.
     */
    public long mCurrentRouteId = NO_ID;

    /**
     * Hands an extra route to the engine. It fails while stopped or for a route with no path
     * points, and otherwise returns the engine's code after resending tunnel points.
     */
    @Override
    public int addRoute(final RouteDetail route) {
        if (isStopped()) return swig_hawiinav_didiConstants.NG_RET_FAIL;

        if (navEngine != null && route != null && !route.pathPoints.isEmpty()) {
            int ret = navEngine.tryRouteUpdate(route, null);
            transformTunnelMsgToVDR(mCurrentRouteId);
            return ret;
        }
        return swig_hawiinav_didiConstants.NG_RET_FAIL;
    }

    /**
     * Switches guidance to another route. switchToRoute carries the pass-point progress over and
     * setRouteWithPoint places the route without a start point. The last raw fix is then replayed,
     * and if there is no on-route match a fix located on the new route is posted as well.
     */
    @Override
    public void changeNavRoute(RouteDetail route) {

        if (isStopped()) return;

        if (navEngine != null && route != null && !route.pathPoints.isEmpty()) {
            this.newRoute = route;
            switchToRoute(route);
            setRouteWithPoint(route, 0, null);

            if (locationProducer != null) {
                GpsFix lastLocation = lastGpsPoint;
                if (lastLocation != null) {
                    postLocationToMainThread(lastLocation);
                }

                if (matchedLocation == null || !matchedLocation.onRoute) {
                    GpsFix onRouteLoc = locationProducer.locateRoute(route);
                    if (onRouteLoc != null) {
                        postLocationToMainThread(onRouteLoc);
                    }
                }
            }
        }
    }

    /**
     * Synchronized like switchRoute, which calls it; returns false without an engine.
     */
    public synchronized boolean setRouteState(long routeId, int state) {
        if (navEngine != null) return navEngine.setRouteState(routeId, state);
        return false;
    }

    @Override
    public void setTtsEnabled(String content, boolean enable) {
        if (this.callback != null && this.route != null) {
            this.callback.setTtsEnabled(content, enable);
        }
    }

    /**
     * Returns an empty string, not null, when there is no engine.
     */
    @Override
    public String getNaviContext() {
        return navEngine != null ? navEngine.getNaviContext() : "";
    }

    @Override
    public int getRecentlyPassedIndex() {
        return currentPassedIndex();
    }

    @Override
    public void onEngineReady() {
        if (this.callback != null && this.route != null) {
            this.callback.onEngineReady();
        }
    }

    /**
     * Also sends the engine-started signal again along with night mode.
     */
    @Override
    public void onEnterNightMode() {
        if (this.callback != null && this.route != null) {
            this.callback.setNightMode(true);
            notifyEngineStart();
        }
    }

    @Override
    public void onEnlargeMapHidden() {
        if (this.callback != null && this.route != null) {
            this.callback.hideEnlargeMap(route.getRouteId());
            NaviPerfTracer.log("导航引擎回调.路口放大图隐藏");
        }
    }

    @Override
    public void onTrafficJamStart() {
        if (this.callback != null && this.route != null) {
            this.callback.onTrafficJamStart();
        }
    }

    @Override
    public void onTrafficJamEnd() {
        if (this.callback != null) {
            this.callback.onTrafficJamEnd();
        }
        NaviPerfTracer.log("导航引擎回调，隐藏速度图标");
    }

    @Override
    public void onEnterTunnel() {
        if (this.callback != null) {
            this.callback.onEnterTunnel();
        }
    }

    @Override
    public void onLeaveTunnel() {
        if (this.callback != null) {
            this.callback.onLeaveTunnel();
        }
    }

    @Override
    public NaviQuery getNaviQuery() {
        return navEngine;
    }

    /**
     * Re-sends the held guidance and matched location to the callback. MatchInfo takes
     * segmentIndex from the guidance userTag and pointIndex from its segmentIndex, the same as in
     * updateMatchedLocation. In pass-point mode 0 a left distance of 0 or less sets the arrival
     * markers. Exceptions are reported to the crash reporter and not rethrown.
     */
    @Override
    public void refreshUi() {
        if (this.callback != null && this.matchedLocation != null && this.route != null) {
            try {
                if (this.guidance != null) {
                    MatchInfo info = new MatchInfo();
                    info.type = this.guidance.type;
                    info.segmentIndex = this.guidance.userTag;
                    info.pointIndex = this.guidance.segmentIndex;
                    info.intersection = this.guidance.intersection;
                    info.guidanceFlag = this.guidance.guidanceFlag;

                    this.callback.onUpdateIntersection(this.route.getRouteId(), this.guidance.intersection, tunnelLinkIds);
                    this.callback.setNextRoadName(this.route.getRouteId(), this.guidance.nextRoadName);

                    if (this.guidance.leftDistance <= 0 && NavConfig.passPointMode == 0) {
                        HWLog.i("navsdk", "reRefreshUI set boArrivedDestination=true");
                        GeoUtils.enabled = true;
                  navigationFlag.setReady(true);
               }
               
                    this.callback.onUpdateLeftDistance(this.route.getRouteId(), this.guidance.leftDistance);
                    this.callback.onUpdateRemainTime(this.route.getRouteId(), this.navEngine.getRemainTime(Long.parseLong(route.getRouteId())));
                    this.callback.onUpdateNextDistance(this.route.getRouteId(), this.guidance.distance);
                    this.callback.onMatchedLocationUpdate(this.route.getRouteId(), matchedLocation, info, true);
                } else {
                    this.callback.onMatchedLocationUpdate(this.route.getRouteId(), this.matchedLocation, null, true);
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        }
    }

    /**
     * Rebinds the engine, pushes the snapshot again and posts a fix located on the route; it is
     * ignored after stop or arrival.
     */
    @Override
    public void resumeNavigation() {
        if (isStopped()) {
            HWLog.i("hw", "engineIsStoped()");
            return;
        }

        if (navEngine != null) {
            navEngine.reinit(engineContext);
        }

        pushGuidanceToCallback();

        if (locationProducer != null && route != null) {
            GpsFix loc = locationProducer.locateRoute(route);
            if (loc != null) {
                postLocationToMainThread(loc);
            }
        }
    }

    /**
     * Maps the code from advancePassPoint to callbacks: 2 reports a via point passed, 1 goes to
     * arrival handling, and both return true. Every other code, including 0 for no advance,
     * returns false.
     */
    @Override
    public boolean handlePassPoint() {
        if (route == null) {
            return false;
        }

        int result = advancePassPoint();
        if (result == 2) {
            if (callback != null && route != null && navEngine != null) {
                callback.onPassPassed(route.getRouteId(), navEngine.getArriveInfo());
            }
            return true;
        }

        if (result == 1) {
            if (navEngine != null) {
                onArrivedDestination(navEngine.getArriveInfo());
            }
            return true;
        }

        return false;
    }

    public void updateOnlineVoice() {
        if (navEngine != null) {
            navEngine.updateOnlineVoice();
        }
    }

    @Override
    public RouteDetail getNewRoute() {
        return this.newRoute;
    }

    @Override
    public RouteDetail getTempRoute() {
        return navEngine != null ? navEngine.getTempRoute() : null;
    }

    @Override
    public void onEventText(final int eventType, final String text) {
        if (this.callback != null) {
            this.callback.onEventText(eventType, text);
        }
    }

    @Override
    public void setMapLocked(final boolean lock) {
        if (this.callback != null && this.route != null) {
            this.callback.setMapLocked(lock);
        }
    }

    @Override
    public void onArriveBasicRouteDest() {
        if (this.callback != null) {
            this.callback.onArriveBasicRouteDest();
        }
    }

    @Override
    public void onDisplayTrafficAccidentDialog(TrafficEventInfo2 trafficEventInfo, boolean show) {
        if (this.callback == null) {
            return;
        }
        this.callback.onDisplayTrafficAccidentDialog(trafficEventInfo, show);
    }

    @Override
    public void onDisplayTrafficCause(TrafficCauseInfo trafficCauseInfo) {
        if (this.callback != null) {
            this.callback.onDisplayTrafficCause(trafficCauseInfo);
        }
    }

    @Override
    public void onHideHighwayFacility() {
        if (this.callback != null && route != null) {
            this.callback.hideHighwayFacility(route.getRouteId());
        }
    }

    @Override
    public void onHidePassPointVerify() {
        if (this.callback != null) {
            this.callback.onHidePassPointVerify();
        }
    }

    /**
     * Raw locations go into the hub only; matching happens when the producer later delivers a
     * GpsFix.
     */
    @Override
    public void onLocationChanged(LocationInfo location, final int code, final String message) {
        locationHub.onLocationChanged(location, code, message);
    }

    @Override
    public void onPassCrossing() {
        if (this.callback != null) {
            this.callback.onPassCrossing();
        }
        NaviPerfTracer.log("导航引擎回调，通过路口");
    }

    /**
     * Acts only in pass-point mode 0. The reported destination number has to lie inside the
     * route's points and past the current pass index: with index 1 on a four-point route, 2 is
     * accepted while 1 and 4 are ignored. The route advances by exactly one point whatever the
     * number is.
     */
    @Override
    public void onPassPassed(String s, @NonNull NavArrivedEventBackInfo navArrivedEventBackInfo) {
        if (NavConfig.passPointMode == 0) {
            if (route != null && navArrivedEventBackInfo.getDestNo() >= 0 && navArrivedEventBackInfo.getDestNo() < route.getPointCount() && navArrivedEventBackInfo.getDestNo() > route.getPassPointIndex()) {
                advancePassPoint();
                if (this.callback != null && this.route != null) {
                    this.callback.onPassPassed(s, navArrivedEventBackInfo);
                }
            }
        }
    }

    @Override
    public void onPostLostVoicesInfo(NavLostVoicesInfo navLostVoicesInfo) {
        if (this.callback != null) {
            this.callback.onPostLostVoicesInfo(navLostVoicesInfo);
        }
        NaviPerfTracer.log("导航引擎回调，漏播语音数据");
    }

    @Override
    public void onShowHighwayFacility(ArrayList<NavHighwayFacility> infos) {
        // Empty or null facility lists are dropped, as in onUpdateHighwayFacility.
        if (this.callback != null && infos != null && infos.size() > 0 && route != null) {
            this.callback.showHighwayFacility(route.getRouteId(), infos);
        }
    }

    @Override
    public void onShowPassPointVerify() {
        if (this.callback != null) {
            this.callback.onShowPassPointVerify();
        }
    }

    @Override
    public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> infos) {
        if (this.callback != null && infos != null && infos.size() > 0 && route != null) {
            this.callback.updateHighwayFacility(route.getRouteId(), infos);
        }
    }

    @Override
    public void postTtsStrToAiServer(String s) {
        if (this.callback == null) {
            return;
        }

        this.callback.postTtsStrToAiServer(s);
    }

    @Override
    public void setNeedIncreasePlayPriority(boolean needIncreasePlayPriority) {
        if (navEngine != null) {
            this.navEngine.setNeedIncreasePlayPriority(needIncreasePlayPriority);
        }
    }

    /**
     * Writes a static setting, so the mode applies to every user of NavConfig and not just this
     * adapter.
     */
    @Override
    public final void setPassPointNavMode(int mode) {
        NavConfig.passPointMode = mode;
    }

    /**
     * Tears the session down. The producer is stopped first so no new fixes arrive, then the
     * engine's route cleanup is recorded with the current route id before the engine is destroyed.
     * Match state, the tunnel simulator, the route and the road and tunnel states are cleared
     * after that.
     */
    @Override
    public void stopNavi() {
        this.engineStopped = true;
        if (locationProducer != null) {
            locationProducer.stop();
            locationProducer = null;
        }

        // Resetting the way-out time lets the next session's first way-out pass the throttle.
        this.lastWayOutTime = -1L;
        HWLog.i("hw", "stopNav() mIsWayOut = false");

        if (navEngine != null) {
          eventDispatcher.recordRouteCleanup(navEngine.getRouteFlags(),this.route.getRouteId());
          navEngine.destroy();
            navEngine = null;
        }
        lastGpsPoint = null;
        matchedLocation = null;
        guidance = null;

        if (tunnelGuard != null && tunnelGuard.isStart()) {
            tunnelGuard.stop();
        }

        route = null;
        navigationType = 0;
        tunnelState = 0;
    }

    @Override
    public void transRouteSelectBroadcast(String msg) {
        if (navEngine != null) {
            navEngine.transRouteSelectBroadcast(msg);
        }
    }

    @Override
    public int getRouteRemainingTime(long routeId) {
        if (this.navEngine != null) {
            return this.navEngine.getRouteRemainingTime(routeId);
        }
        return 0;
    }

    /**
     * 传递定位信息函数
     *
     * @param fix   定位信息
     * @param match 为 true 时来源记为 1，否则为 0
     */
    private void handleLocationAsync(final GpsFix fix, final boolean match) {
        // Runs handleLocation on the calling thread; source and first flag both follow the match
        // argument, and failures are reported instead of thrown.
        try {
            this.handleLocation(fix, match ? 1 : 0, match);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    @Override
    public void dispatchEvent(int type, Object data) {
     eventDispatcher.dispatch(type,data);
    }

  /**
     * 执行传递定位信息函数
     *
     * @param engine  导航引擎
     * @param fix     定位信息
     * @param isFirst 传给 handleLocationAsync 的标记
     */
    public static void dispatchLocationNow(final NaviEngineV3Adapter engine, final GpsFix fix, boolean isFirst) {
        // Static entry point for the posted runnable in postLocationToMainThread.
        engine.handleLocationAsync(fix, isFirst);
    }

    /**
     * 执行传递定位信息函数
     *
     * @param engine        导航引擎
     * @param fix           定位信息
     * @param matchPosition 定位来源
     * @param deleteLastKey 传给 handleLocation 的标记
     */
    public static void dispatchLocation(final NaviEngineV3Adapter engine, final GpsFix fix, int matchPosition, boolean deleteLastKey) {
        // Calls handleLocation directly without the crash-reporting wrapper, so exceptions reach
        // the posting runnable.
        engine.handleLocation(fix, matchPosition, deleteLastKey);
    }

    /**
     * Chooses the traffic-light picture config and the resource manager by the same useNoting
     * switch. It initializes the manager and starts an async download only when the resource is
     * not cached. A missing config or any exception ends it with a log line.
     */
    private void initTrafficLightResources(Context context) {
        if (context == null) return;
        try {
            TrafficLightResValue trafficLightResValue;
            if(NotingConfig.useNoting){
                trafficLightResValue = FeatureToggle.getNewTrafficLightPicture();
            }else{
                trafficLightResValue = FeatureToggle.getTrafficLightPicture();
            }
            HWLog.i("RouteTrafficLight", "resValue = " + trafficLightResValue);
            if (trafficLightResValue == null) {
                HWLog.i("RouteTrafficLight", "resValue = null");
                return;
            }
            TrafficLightResManager trafficLightResManager;
            if(NotingConfig.useNoting){
                trafficLightResManager = TrafficLightResManager.getInstanceV2();
            }else{
                trafficLightResManager=TrafficLightResManager.getInstance();
            }
            trafficLightResManager.init(context, trafficLightResValue);
            if (trafficLightResManager.isResCached(trafficLightResValue.resValue)) {
                HWLog.i("RouteTrafficLight", "resValue exist");
                return;
            }
            trafficLightResManager.downloadAsync(trafficLightResValue.resValue, trafficLightResValue.resName);
        } catch (Exception e) {
            HWLog.i("RouteTrafficLight", "req traffic res fail=" + e);
        }
    }

    /**
     * Starts navigation with the VDR inertial settings applied first. The params map must hold an
     * "enabled" string, and "1" turns on VDR tunnel handling and hands the map to the fusion
     * location provider. After startNav, the tunnel simulator is started only when VDR tunnel
     * handling is off.
     */
    @Override
    public void startNavi(RouteDetail route) {
        this.newRoute = route;
        notifyEngineStart();
        HashMap vdrParam = FeatureToggle.getVdrInertialParams();
        vdrTunnelEnabled = ((String) vdrParam.get("enabled")).equals("1");
        FusionLocationProvider.getInstance(engineContext.getContext()).setVDRInertialConfig(vdrTunnelEnabled, vdrParam);
        HWLog.i("nv", "vdr tunnel enable=" + vdrTunnelEnabled + "  ; msg =" + vdrParam.toString());
        startNav(route);
        // The arrival markers are reset again after startNav.
        GeoUtils.enabled = false;
      navigationFlag.setReady(false);
      if (tunnelGuard != null && !vdrTunnelEnabled) {
            tunnelGuard.start();
            // Both tunnel callbacks post to the main thread, stamp lastPoint with the given time
            // and dispatch it again, as source 2 for an estimated location and 3 for a lost one.
            tunnelGuard.setListener(new TunnelSimulator.GpsListener() {
                @Override
                public void onStatusChanged(int status) {

                }

                @Override
                public void onLocationEstimated(final long timestamp) {
                    NaviPerfTracer.log("隧道导航");
                    getMainHandler(NaviEngineV3Adapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (getLastPoint(NaviEngineV3Adapter.this) != null) {
                                getLastPoint(NaviEngineV3Adapter.this).timestamp = timestamp;
                                dispatchLocation(NaviEngineV3Adapter.this, getLastPoint(NaviEngineV3Adapter.this), 2, true);
                            }
                        }
                    });
                }

                @Override
                public void onLocationLost(final long timestamp) {
                    getMainHandler(NaviEngineV3Adapter.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (getLastPoint(NaviEngineV3Adapter.this) != null) {
                                getLastPoint(NaviEngineV3Adapter.this).timestamp = timestamp;
                                dispatchLocation(NaviEngineV3Adapter.this, getLastPoint(NaviEngineV3Adapter.this), 3, true);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void applyNewRoute(RouteDetail route) {
        // Only records the route for getNewRoute; guidance is unchanged.
        this.newRoute = route;
    }

    /**
     * Makes the route current while keeping the count of pass points still ahead. With an old
     * route of 5 points at index 2 there are 3 ahead, so a new 4-point route restarts at index 1.
     * Match state and the way-out throttle are cleared so the next fix counts as new, and the stop
     * flags are cleared.
     */
    private void switchToRoute(RouteDetail route) {
        lastWayOutTime = -1L;
        matchedLocation = null;
        guidance = null;
        if (this.route != null) {
            int oldReadIndex = this.route.getPassPointIndex();
            int newReadIndex = route.getPointCount() - (this.route.getPointCount() - oldReadIndex);
            this.route = route;
            route.resetProgress(newReadIndex);
        } else {
            this.route = route;
        }

        HWLog.i(
                "hw", String.format("PassPointStatus:  %d/%d", this.route.getPassPointIndex() + 1, this.route.getPointCount()));

        arrived = false;
        engineStopped = false;
    }

    @Override
    public void setCallback(NavigationEventListener callback) {
        this.callback = callback;
    }

    public void setLocationProducer(LocationProducer locationProducer) {
        this.locationProducer = locationProducer;
    }

    @Override
    public void onCameraList(ArrayList<CameraData> arrayList) {
        if (this.callback != null) {
            this.callback.onCameraList(arrayList);
        }
    }

    /**
     * A route that carries its own engine replaces navEngine and is rebound to this adapter. Any
     * other route is handed to the current navEngine, so one has to exist already.
     */
    private void setRouteWithPoint(RouteDetail route, int onSwitch,
                                   RouteGuidanceGPSPoint point) {
        if (route != null) {
            if (route.getUserData() != null && route.getUserData() instanceof NaviPlanParams) {
                navEngine = ((NaviPlanParams) route.getUserData());
                navEngine.setGuideCallback(this);
                navEngine.setListener(this);
                navEngine.reinit(engineContext);
            } else {
                navEngine.setRoute(route, onSwitch, point);
            }
        }
    }

    /**
     * Adopts an engine carried by the route as setRouteWithPoint does. With withFullRoute it sets
     * route flags, otherwise route state, and in both cases the int argument is passed through as
     * the flag or state value for the route's numeric id.
     */
    @Override
    public synchronized boolean switchRoute(RouteDetail route, boolean withFullRoute,
                                            int routeId) {
        if (route != null) {
            if (route.getUserData() != null && route.getUserData() instanceof NaviPlanParams) {
                navEngine = ((NaviPlanParams) route.getUserData());
                navEngine.setGuideCallback(this);
                navEngine.setListener(this);
                navEngine.reinit(engineContext);
            }
            if (withFullRoute) {
                return this.navEngine.setRouteFlags(Long.parseLong(route.getRouteId()), routeId);
            } else {
                return this.setRouteState(Long.parseLong(route.getRouteId()), routeId);
            }
        }
        return false;
    }

    /**
     * Returns false when the new location adds nothing, and true after storing it and notifying
     * the callback. updateTime is refreshed even on a drop. A drop happens when on-route status
     * and matched point are unchanged, both guidance points exist, and the new road name is empty
     * or equal. It also happens when on route with the same point and road heading. The MatchInfo
     * uses the new guidance when on route and the held one otherwise. No guidance, or a held
     * guidance with new type 0, sends none.
     */
    private boolean updateMatchedLocation(MapLocation location, GuidancePoint guidance,
                                          boolean matched) {
        if (this.matchedLocation != null) {
            this.matchedLocation.updateTime = location.updateTime;

            if (location.onRoute == this.matchedLocation.onRoute) {
                if (this.matchedLocation.matchedPoint != null && location.matchedPoint != null) {
                    if (guidance != null && this.guidance != null) {
                        if (this.matchedLocation.matchedPoint.equals(location.matchedPoint)) {
                            if (StringUtil.isEmpty(guidance.roadName) || guidance.roadName.equals(this.guidance.roadName)) {
                                return false;
                            }
                        }
                    }
                }

                if (location.onRoute &&
                        this.matchedLocation.matchedPoint != null &&
                        location.matchedPoint != null &&
                        this.matchedLocation.matchedPoint.equals(location.matchedPoint) &&
                        this.matchedLocation.roadHeading == location.roadHeading) {
                    // 道路、朝向一致，返回false
                    return false;
                }
            }
        }
        this.matchedLocation = location;
        if (guidance != null && (this.guidance == null || guidance.type != 0)) {
            MatchInfo match = null;
            if (this.matchedLocation != null && this.matchedLocation.onRoute) {
                match = new MatchInfo();
                match.segmentIndex = guidance.userTag;
                match.pointIndex = guidance.segmentIndex;
                match.intersection = guidance.intersection;
                match.guidanceFlag = guidance.guidanceFlag;
            } else if (this.guidance != null) {
                match = new MatchInfo();
                match.segmentIndex = this.guidance.userTag;
                match.pointIndex = this.guidance.segmentIndex;
                match.intersection = this.guidance.intersection;
                match.guidanceFlag = this.guidance.guidanceFlag;
            }

            if (this.callback != null && this.route != null) {
                this.callback.onMatchedLocationUpdate(this.route.getRouteId(), this.matchedLocation, match, matched);
            }

            return true;
        } else {
            if (this.callback != null && this.route != null) {
                this.callback.onMatchedLocationUpdate(this.route.getRouteId(), this.matchedLocation, null, matched);
            }
            return true;
        }
    }

    @Override
    public int onGuideEvent(GuideEvent info) {
        // Returns 0 when no callback is set.
        if (callback == null) return 0;
        return callback.onGuideEvent(info);
    }

    @Override
    public void onRouteDataReceived(String routeId, byte[] routeData, boolean isMajor) {
        if (callback != null) {
            callback.onRouteDataReceived(routeId, routeData, isMajor);
        }
    }

    /**
     * Takes route data only for the route being guided, then posts the producer source's current
     * location so it is matched against the new data at once.
     */
    @Override
    public void addRouteData(String routeId, byte[] data, long timeStamp) {
        if (this.navEngine != null && this.route != null && !StringUtil.isEmpty(routeId) && routeId.equals(this.route.getRouteId())) {
            this.navEngine.addRouteData(data, timeStamp);
            if (locationProducer != null) {
                GpsFix location = locationProducer.getSource().getLocation();
                if (location != null) {
                    postLocationToMainThread(location);
                }
            }
        }
    }

    @Override
    public void updateLaneInfoItem(LaneInfo item) {
        if (this.callback != null && this.route != null) {
            this.callback.hideLaneInfoOnRoute(this.route.getRouteId(), item);
            NaviPerfTracer.log("导航引擎回调.车道线隐藏");
        }
    }

    @Override
    public void showSpeedIcon(NavSpeedInfo info) {
        if (callback != null) {
            callback.showSpeedIcon(info);
        }
        NaviPerfTracer.log("导航引擎回调，显示速度图标");
    }

    /**
     * Entry for producer fixes. The tunnel simulator sees the fix first and lastPoint is updated
     * before matching with source 0 and the first flag off.
     */
    @Override
    public void onGpsFix(GpsFix fix) {
        if (this.isStopped()) {
            HWLog.i("hw", "engineIsStoped()");
            return;
        }

        if (tunnelGuard != null) {
            tunnelGuard.onGpsFix(fix);
        }
        this.lastPoint = fix;
        handleLocationAsync(fix, false);
    }

    @Override
    public void onRouteEvent(NoParkEvent event) {
        if (this.callback == null) {
            return;
        }
        this.callback.onRouteEvent(event);
    }

    @Override
    public void onLinkInfos(ArrayList<DidiMapExt.MJOLinkInfo> linkInfos) {
        if (this.callback == null) {
            return;
        }
        this.callback.onLinkInfos(linkInfos);
    }

    /**
     * Arrival makes isStopped true and drops the producer, so a later startNav needs the V3 toggle
     * to rebuild it.
     */
    private void onArrivedDestination(NavArrivedEventBackInfo arriveInfo) {
        arrived = true;

        if (locationProducer != null) {
            locationProducer.stop();
            locationProducer = null;
        }

        if (callback != null && route != null) {
            callback.onArrivedDestination(route.getRouteId(), arriveInfo);
        }
    }

    @Override
    public void onClickBlockBubble(@NonNull ClickBlockBubbleParam param) {
        if (callback == null) {
            return;
        }
        callback.onClickBlockBubble(param);
    }

    @Override
    public void showTrafficStatus(TrafficEventInfo2 trafficEvent, @DisPlayType.StatusType int flag) {
        if (callback == null) {
            return;
        }
        callback.showTrafficStatus(trafficEvent, flag);
    }

    @Override
    public void setTrafficState(boolean show, TrafficEventInfo2 trafficEventInfo) {
        if (this.callback != null) {
            this.callback.setTrafficState(show, trafficEventInfo);
        }
    }

    public void onMainSideRoad(boolean show, int roadType) {
        if (this.callback != null) {
            this.callback.onMainSideRoad(show, roadType, 0);
            NaviPerfTracer.logDetail("导航引擎回调.主辅路信息", RoadTypeNames.describe(roadType));
        }
    }

    @Override
    public void showStatusDialog(SpaceTimeSafetyInfo statusInfo, @DisPlayType.StatusType int flag) {
        if (callback != null) {
            callback.showStatusDialog(statusInfo, flag);
        }
    }

    /**
     * Posts the fix to the main looper; by the time it runs the engine may have stopped, which
     * handleLocation checks again.
     */
    private void postLocationToMainThread(final GpsFix fix) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchLocationNow(NaviEngineV3Adapter.this, fix, true);
            }
        });
    }

    @Override
    public void setNavState(boolean show, TrafficEventInfo trafficEventInfo) {
        if (this.callback != null) {
            this.callback.setNavState(show, trafficEventInfo);
        }
    }

    @Override
    public void showIconOverlay(@Nullable String tag, @Nullable Drawable iconDrawable) {
        if (callback != null) {
            this.callback.showIconOverlay(tag, iconDrawable);
        }
    }

    @Override
    public void onShowCamera(ArrayList<CameraData> cameraList) {
        if (callback != null && cameraList != null && cameraList.size() > 0 && route != null) {
            callback.onShowCamera(route.getRouteId(), cameraList);
            NaviPerfTracer.log("导航引擎回调.摄像头显示");
        }
    }

    @Override
    public void onSectionUpdate(int index, RouteSectionInfo sectionInfo) {
        if (callback != null) {
            callback.onSectionUpdate(index, sectionInfo);
        }
    }

    @Override
    public void setTextState(boolean show, String message) {
        if (callback == null) {
            return;
        }
        callback.setTextState(show, message);
    }

    @Override
    public void hideCameraItem(CameraData cameraItem) {
        if (this.callback != null && this.route != null) {
            this.callback.hideCamera(this.route.getRouteId(), cameraItem);
            NaviPerfTracer.log("导航引擎回调.摄像头隐藏");
        }
    }

    @Override
    public void setIconVisible(boolean visible, Drawable icon) {
        if (this.callback != null && this.route != null) {
            this.callback.setIconVisible(visible, icon);
        }
    }

    @Override
    public void onArrivedEvent(@NonNull NavArrivedEventBackInfo backInfo) {
        if (this.callback != null && this.route != null) {
            // Sends a left time of 1 before any arrival handling, whatever the pass-point mode.
            this.callback.onUpdateLeftTime(this.route.getRouteId(), 1);
        }
        // In mode 0 the route advances one point and arrival handling runs; in other modes only
        // the left time and the log happen.
        if (NavConfig.passPointMode == 0) {
            advancePassPoint();
            onArrivedDestination(backInfo);
        }
        NaviPerfTracer.log("导航引擎回调.到达终点");
    }

    @Override
    public void setWayOut(NaviPlanParams.NaviPlanInfo info) {
        HWLog.i("hw", "onWayOut");

        // Throttle: if the interval were 3000 ms and the last accepted way-out were at 10000, a
        // call at 12000 is dropped and one at 13000 passes.
        if (HWSystem.currentTime() - lastWayOutTime < wayOutIntervalMs) {
            HWLog.i("hw", "doing wayout");
            return;
        }

        lastWayOutTime = HWSystem.currentTime();

        if (wayOutListener != null) {
            wayOutListener.handleWayOut(info);
        }

        NaviPerfTracer.log("导航引擎回调.触发偏航");
    }

    @Override
    public void showLaneInfo(LaneInfo laneInfo) {
        if (callback == null || laneInfo == null || route == null) {
            return;
        }
        callback.showLaneInfo(route.getRouteId(), laneInfo);
        NaviPerfTracer.log("导航引擎回调.车道线显示");
    }

    @Override
    public void hideLaneInfo(int index, LaneInfo laneInfo) {
        if (callback == null || route == null) {
            return;
        }
        callback.hideLaneInfo(index, laneInfo);
        NaviPerfTracer.log("导航引擎回调.车道线隐藏");
    }

    @Override
    public void setNaviCamera(boolean show, int index, CameraData camera) {
        // Logs whether all three needed values are present before forwarding.
        HWLog.i("naviCamera", "falg =" + (callback != null && camera != null && route != null));
        if (this.callback != null && camera != null && this.route != null) {
            HWLog.i("naviCamera", " mCallback.onNaviCamera");
            this.callback.setNaviCamera(show, index, camera);
        }
    }

    @Override
    public void onTrafficSectionChanged(int index, NavTrafficSection section) {
        HWLog.i("navblockbubble", "callback=" + (this.callback == null) + "mRoute=" + (this.route == null));
        if (this.callback != null && this.route != null) {
            this.callback.onTrafficSectionChanged(index, section);
        }
    }

    @Override
    public void onTrafficSectionSegments(@Nullable NavTrafficSectionSegments segments) {
        if (this.callback != null) {
            this.callback.onTrafficSectionSegments(segments);
        }
    }

  @Override
    public void setMissionListener(NaviMissionListener.MissionInfo mission) {
        if (this.callback != null) {
            this.callback.setMissionListener(mission);
        }
    }

    @Override
    public void onTrafficEventPoint(TrafficEventRoutePoint trafficEventRoutePoint) {
        if (callback != null) {
            callback.onTrafficEventPoint(trafficEventRoutePoint);
        }
    }

    @Override
    public void showIconOverlayAt(Drawable iconDrawable, int index) {
        if (callback == null || iconDrawable == null || route == null) {
            return;
        }
        callback.showIconOverlayAt(route.getRouteId(), iconDrawable, index);
        NaviPerfTracer.log("导航引擎回调.路口放大图显示");
    }

    /**
     * The event is flagged EVENT_FLAG_OFF_ROUTE unless the last matched location is on the route,
     * in which case the flag is 0.
     */
    @Override
    public void showNaviEvent(NaviEvent event) {
        if (callback != null) {
            int flag = EVENT_FLAG_OFF_ROUTE;
            if (matchedLocation != null && matchedLocation.onRoute) {
                flag = 0;
            }
          callback.showStatusPanel(event, flag);
        }
        NaviPerfTracer.log("导航引擎回调.显示路况事件");
    }

    /**
     * Reports the ETA and distance error, then applies the destination's time and distance to the
     * route. An index equal to the point count extends the route tail; any other index updates
     * that pass point.
     */
    @Override
    public void onEtaError(DestinationInfo destinationInfo) {
        if(this.route==null){
            return;
        }
        int reachedDestinationIndex = destinationInfo.index;
        int destinationDistance = destinationInfo.distance;
        int destination=destinationInfo.time;
        NaviStatLogger.reportEtaEdaError(destination,destinationDistance,"hawaii_sdk_nav_etaeda_error");
        if (reachedDestinationIndex == route.getPointCount()) {

            route.extendTail(destination, destinationDistance);
        } else {
            route.updatePassPoint(reachedDestinationIndex,destination, destinationDistance);
        }
    }

    /**
     * Main location pipeline. It converts the fix and feeds it to the engine, derives the tunnel
     * and road-type states, and builds a MapLocation for updateMatchedLocation. When that location
     * is new and on route, changed intersection, traffic, road name and distance values go to the
     * callback. Returns early when stopped, without an engine, without a match, on a duplicate
     * location, or when off route.
     */
    private void handleLocation(GpsFix fix, int source, boolean first) {
        if (this.isStopped()) {
            HWLog.i("hw", "engineIsStoped()");
            return;
        }

        // Taken before the engine runs and stored as the location's updateTime.
        long t0 = HWSystem.currentTime();
        // Stored before the engine check, so changeNavRoute can replay a fix even when it could
        // not be matched.
        this.lastGpsPoint = fix;
        RouteGuidanceGPSPoint point = new RouteGuidanceGPSPoint();
        point.segmentIndex = 0;
        point.point = new LatLng(fix.latitude, fix.longitude);
        point.accuracy = (float) fix.accuracy;
        point.heading = (float) fix.bearing;
        point.velocity = (float) fix.speed;
        point.timestamp = (long) (fix.timestamp / 1000.0);
        point.source = source;
        point.flpBearing = fix.flpBearing;
        point.flpConfidence = fix.flpConfidence;
        point.flpVdrConfidence = fix.flpVdrConfidence;
        point.flpStatus = fix.flpStatus;
        point.gpsProvider = fix.provider;
        point.orgLng = fix.orgLng;
        point.orgLat = fix.orgLat;
        point.orgDir = fix.orgDir;
        point.orgAcc = fix.orgAcc;
        point.satellitesNum = fix.satellitesNum;
        point.isBeiDou = fix.isBeiDou;

        if (this.navEngine == null) {
            HWLog.i("hw", "mNavEngine == null");
            return;
        }

        // One-element array used as an out parameter for the road type chosen by the engine.
        int[] navigationType = new int[]{0};
        this.routeGuidance = this.navEngine.feedGpsPoint(point, navigationType);
        if (this.routeGuidance == null || this.routeGuidance.matchedPoint == null) {
            HWLog.i("hw", "routeGuidance == null || routeGuidance.matchedPoint == null");
            return;
        }
        int[] dist = {0};
        int[] tunnelDist = {0};

        // Both values come back through one-element out arrays.
        this.navEngine.getTunnelDist(dist, tunnelDist);

        int tunnelState = 0;

        // A negative cached threshold turns this off. With a threshold of 500, a dist of 300 and a
        // tunnel dist of 600 give state 1, while any dist of 0 gives 0.
        if (FeatureToggle.getTunnelSignalDistanceCached() >= 0 && dist[0] > 0 && tunnelDist[0] >= FeatureToggle.getTunnelSignalDistanceCached()) {
            tunnelState = 1;
        }


        // Callbacks fire only on a change: 0 to 1 calls onReroute and 1 to 0 calls onRerouteDone.
        if (this.tunnelState != tunnelState) {
            switch (tunnelState) {
                case 0:
                    if (this.callback != null) {
                        this.callback.onRerouteDone();
                    }
                    break;
                case 1:
                    if (this.callback != null) {
                        this.callback.onReroute();
                    }
                    break;
                default:
                    HWLog.d(1, TAG, "Unknown navigationtunnel100 " + tunnelState);
                    break;
            }

            this.tunnelState = tunnelState;
        }

        // Road-type changes are evaluated only outside tunnel state 1, and the callbacks get the
        // previous type, so going from 0 to 1 calls onEnterHighway(0).
        if (tunnelState == 0) {
            if (this.navigationType != navigationType[0]) {
                switch (navigationType[0]) {
                    case 1:
                        if (this.callback != null) {
                            this.callback.onEnterHighway(this.navigationType);
                        }
                        break;
                    case 0:
                        if (this.callback != null) {
                            this.callback.onEnterSlipRoad(this.navigationType);
                        }
                        break;
                    case 2:
                        if (this.callback != null) {
                            this.callback.onEnterMainRoad(this.navigationType);
                        }
                        break;
                    default:
                        HWLog.d(1, TAG, "Unknown navigationType " + navigationType[0]);
                        break;
                }
                this.navigationType = navigationType[0];
            }
        }

        MapLocation location = new MapLocation();
        location.updateTime = t0;
        location.localTime = fix.localTime;
        location.location = point.point;
        location.bearing = point.heading;
        // A negative matched segment index means the fix is off route.
        location.onRoute = this.routeGuidance.matchedPoint.segmentIndex >= 0;
        location.matchedPoint = this.routeGuidance.matchedPoint.point;
        location.originPoint = this.routeGuidance.matchedPoint.originPoint;
        location.shapeOffset = this.routeGuidance.matchedPoint.shapeOffset;
        // Road heading is copied only when there is no held guidance or its type is non-zero,
        // which changes the heading comparison in updateMatchedLocation.
        if (this.guidance == null || this.guidance.type != 0) {
            location.roadHeading = this.routeGuidance.matchedPoint.heading;
        }
        location.timeStamp = fix.timestamp;
        location.velocity = point.velocity;
        if (location.onRoute) {
            location.segmentIndex = this.routeGuidance.matchedPoint.segmentIndex;
        } else if (this.matchedLocation != null) {
            // Off route keeps the segment index from the previous match.
            location.segmentIndex = this.matchedLocation.segmentIndex;
        }

        try {
            // The first flag is passed on as the matched flag of onMatchedLocationUpdate.
            if (!this.updateMatchedLocation(location, this.routeGuidance.guidancePoint,
                    first)) {
                // A duplicate location only refreshes the stored velocity.
                if (this.matchedLocation != null) {
                    this.matchedLocation.velocity = location.velocity;
                }
                return;
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        // Off route ends here, so guidance and road names are not updated for that fix.
        if (this.matchedLocation == null || !this.matchedLocation.onRoute) {
            return;
        }

        GuidancePoint point1 = this.routeGuidance.guidancePoint;
        // Guidance points of type 0 carry no UI update and are skipped.
        if (point1 != null && point1.type != 0) {
            // The intersection is sent again when it differs from the held guidance or the last
            // one sent, or when the link ids changed.
            if (this.guidance == null || this.guidance.intersection != point1.intersection
                    || this.lastIntersection != point1.intersection
                    || routeLinksChanged()) {

                // 避免回调null
                if (this.callback != null && this.route != null) {
                    this.callback.onUpdateIntersection(this.route.getRouteId(), point1.intersection, tunnelLinkIds);
                    // The sent-state is recorded only when a callback and route exist, so a
                    // skipped send is tried again on a later fix.
                    this.lastIntersection = point1.intersection;
                    this.previousLinkIds = tunnelLinkIds; // 更新之前的Link ID数组
                }
            }

            if (pendingTrafficUpdate && callback != null && this.route != null) {
                callback.onUpdateTrafficEvent(trafficEventId, trafficEventTag);
                pendingTrafficUpdate = false;
            }

            // Road names are compared against the held guidance, so this has to run before
            // guidance is replaced at the end.
            updateRoadNames(point1);

            if (this.guidance == null || this.guidance.distance != point1.distance) {
                if (this.callback != null && this.route != null) {
                    this.callback
                            .onUpdateNextDistance(this.route.getRouteId(), point1.distance);
                }
            }

            if (this.route != null && this.callback != null) {
                // The three remaining values are sent together under the lock.
                synchronized (this.lock) {
                    this.callback.onUpdateLeftDistance(this.route.getRouteId(), point1.leftDistance);

                    this.callback.onUpdateRemainTime(this.route.getRouteId(), this.navEngine.getRemainTime(Long.parseLong(route.getRouteId())));

                    this.callback.onUpdateLeftTime(this.route.getRouteId(), point1.leftTime);
                    HWLog.b(1, "hw", "GangAoTai CarNavEngine:handleLocationEvent:onUpdateLeftTime:timeRemain: " + point1.leftTime);
                }
            }
        }

        // The held guidance, whose names updateRoadNames may have rewritten, becomes the base for
        // the next fix's comparisons.
        if (point1 != null && (this.guidance == null || point1.type != 0)) {
            this.guidance = point1;
        }
    }

    /**
     * Rewrites point1's names in place and sends those that differ from the held guidance. The
     * intersection code first picks the next road name for codes A to E. Empty names and the
     * literal "no" then become the placeholder, so both names are always non-empty when compared.
     * Each name goes to the callback only if the held guidance lacks it or has a different one.
     */
    private void updateRoadNames(GuidancePoint point1) {
        switch (point1.intersection) {
            case INTERSECTION_TYPE_A:
            case INTERSECTION_TYPE_B:
            case INTERSECTION_TYPE_C: {
                if (this.route != null && this.route.getSideSecond() != null &&
                        !StringUtil.isEmpty(this.route.getSideSecond().name)) {
                    point1.nextRoadName = this.route.getSideSecond().name;
                } else {
                    point1.nextRoadName = EngineFactoryV3.getDefaultRoadName(1);
                }
            }
            break;

            case INTERSECTION_TYPE_D: {
                point1.nextRoadName = EngineFactoryV3.getDefaultRoadName(3);
            }
            break;

            case INTERSECTION_TYPE_E: {
                point1.nextRoadName = EngineFactoryV3.getDefaultRoadName(4);
            }
            break;
        }

        if (StringUtil.isEmpty(point1.roadName) || point1.roadName.compareTo("no") == 0) {
            point1.roadName = "无名路";
        }

        if (StringUtil.isEmpty(point1.nextRoadName)
                || point1.nextRoadName.compareTo("no") == 0) {
            point1.nextRoadName = "无名路";
        }

        if (!StringUtil.isEmpty(point1.nextRoadName)
                && (this.guidance == null || StringUtil.isEmpty(this.guidance.nextRoadName)
                || !this.guidance.nextRoadName.equals(point1.nextRoadName))) {
            if (this.callback != null && this.route != null) {
                this.callback.setNextRoadName(this.route.getRouteId(), point1.nextRoadName);
            }
        }

        // 避免回调null
        if (!StringUtil.isEmpty(point1.roadName)
                && (this.guidance == null || StringUtil.isEmpty(this.guidance.roadName)
                || !this.guidance.roadName.equals(point1.roadName))) {
            if (this.callback != null && this.route != null) {
                this.callback.setRoadName(this.route.getRouteId(), point1.roadName);
            }
        }
    }

    public void onSearchReplaceRoute(int route_index, String jsonStr, boolean isSelected) {
        if (routeSearchListener != null) {
            routeSearchListener.onSearchReplaceRoute(route_index, jsonStr, isSelected);
        }
    }

    /**
     * Switches guidance to the chosen route when its id differs from the current one. route is
     * then set to the descriptor's route even when the id matches. Tunnel points are resent only
     * with VDR tunnel handling on and a new id. The search listener and the driver-yaw check run
     * last. Without an engine nothing happens.
     */
    public void onSelectRoute(long routeId, List<Long> restrictions, int error) {
        if (navEngine == null) {
            return;
        }
        NavigationPlanDescriptor descriptor = navEngine.getRouteWrapper(routeId);
        if (route != null && routeId != Long.parseLong(route.getRouteId())
                && descriptor != null && descriptor.route != null) {
            changeNavRoute(descriptor.route);
        }
        if (descriptor != null && descriptor.route != null) {
            route = descriptor.route;
        }
        // 选中路线变化时才重新下发隧道点
        if (vdrTunnelEnabled) {
            // NO_ID or a different id means the selected route changed, so its tunnel points are
            // sent and the id is stored.
            if (mCurrentRouteId == NO_ID || routeId != mCurrentRouteId) {
                transformTunnelMsgToVDR(routeId);
                mCurrentRouteId = routeId;
            }
        }
        if (routeSearchListener != null) {
            routeSearchListener.onSelectRoute(routeId, restrictions, error);
        }
        notifyDriverYaw(routeId);
    }

    /**
     * Sends the route's points to the fusion provider only when there are any; the log line is
     * written either way.
     */
    private void transformTunnelMsgToVDR(long lastSelectRouteId) {
        if (navEngine == null) {
            return;
        }
        GeoPoint[] geoPoints = navEngine.getRoutePoints(lastSelectRouteId);
        if (geoPoints != null && geoPoints.length > 0) {
            FusionLocationProvider.getInstance(engineContext.getContext()).setTunnelGeoPoints(geoPoints);
        }
        HWLog.i("nv", "transformTunnelMsgToVDR =" + Arrays.toString(geoPoints));
    }

    /**
     * Set by startNavi from the VDR params; controls both the tunnel simulator start and tunnel
     * point resends.
     */
    public boolean vdrTunnelEnabled = false;

    @Override
    public void setRouteSearchListener(final NavListener listener) {
        routeSearchListener = listener;
    }

    @Override
    public void setNavigationFlag(@NonNull NavigationFlag navigationFlag) {
        // The flag is also handed to the factory when one exists.
        this.navigationFlag = navigationFlag;
        if (engineContext != null) engineContext.setNavigationFlag(navigationFlag);
    }

    @Override
    public void setWayOutListener(final ResultHandler handler) {
        wayOutListener = handler;
    }

    /**
     * Receives throttled way-out requests from setWayOut; with none set they are dropped.
     */
    public ResultHandler wayOutListener = null;

    @Override
    public void setLocationSource(LocationProvider source) {
        // The source goes to the hub that the location producer reads from.
        locationHub.setLocationSource(source);
    }

    @Override
    public void setCrossingEnlargePictureEnable(boolean enable) {

    }
}
