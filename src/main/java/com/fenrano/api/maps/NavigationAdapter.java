/*
 * Wraps one navigation engine object behind forwarding methods that each check it for null first,
 * and keeps the state a route request needs: start, end, destination details and waypoints. A
 * route search goes through searchNavigationRoute or searchNavigationRouteWithRouteId. Both first
 * fill that state through initCalculateRouteParam. The engine later reads the state back through
 * the route downloader set in the constructor, which calls doParamGet. Depending on the request
 * source, a search goes to a separate RoutePlanner or to the engine's own calculateRoute. Every
 * engine that is created is also recorded in a static list of soft references, and stopNavi
 * removes this adapter's engine from that list and destroys it.
 */
package com.fenrano.api.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.outer.navigation.NaviWrapper;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.hawiinav.v2.request.planner.INaviPlanner;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.fenrano.api.BitmapDescriptor2;
import com.fenrano.api.DataChecker;
import com.fenrano.api.DidiLocation;
import com.fenrano.api.DriverRouteParam;
import com.fenrano.api.LocationInfo;
import androidx.annotation.MainThread;
import com.fenrano.api.MapElementKey;
import com.fenrano.api.MapMatchResult;
import com.fenrano.api.MethodTrace;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.NavigationGlobal;
import com.fenrano.api.NavigationNodeDescriptor;
import com.fenrano.api.RemainTrafficInfo;
import com.fenrano.api.RouteDataCallback;
import com.fenrano.api.RoutePlanner;
import com.fenrano.api.RouteRequestInfo;
import com.fenrano.api.TtsListener;
import com.fenrano.api.nav.core.NavigationGlobalInfo;
import com.fenrano.api.nav.core.ReqParam;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.utils.MR2Log;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@MethodTrace(namePattern = "\\w*", methodModifiers = 1)
public class NavigationAdapter {
    public static final String TAG = "NavigationAdapter ";
    /**
     * Created once in the constructor and never reassigned, so the null checks in the forwarding
     * methods only guard against a failed construction.
     */
    public final NaviApi navWrapper;
    /**
     * Null when the adapter is built without a map; findTrafficDataByEventId then returns null.
     */
    public DidiMap didiMap;
    /**
     * The start and end objects are reused for every search: initCalculateRouteParam overwrites
     * their coordinates in place, and doParamGet hands them to the request builder.
     */
    public final LocationInfo start = new LocationInfo();
    public final LocationInfo end = new LocationInfo();
    /**
     * Rebuilt on each search. It holds a copy of outOrderPoints when that list is set, and
     * otherwise one WayPoint per pass point carrying only its coordinate.
     */
    public final List<DriverRouteParam.WayPoint> orderPoints = new ArrayList<>();
    /**
     * These destination details feed doParamGet. They are set by initCalculateRouteParam or
     * setEndNaviPoi, and searchNavigationRouteWithRouteId clears them. The choose flag is reset to
     * empty on every search.
     */
    public String endPoiID = "";
    public String endPoiName = "";
    public String endPoiChooseFlag = "";
    /**
     * Shared request settings. The search methods read them, and initCalculateRouteParam and the
     * update methods also write to them.
     */
    public final ReqParam params;
    /**
     * The most recent planner started for a self-driver source. It is cancelled before being
     * replaced, and in stopNavi and stopSDKNavi.
     */
    public RoutePlanner planner;
    /**
     * When set, it takes priority over params for the plate number, and its restriction flag
     * overrides the route strategy on each search.
     */
    @Nullable
    public DMapCarInfo carInfo = null;
    public int endPoiSource;
    /**
     * Waypoints supplied from outside through setOrderPoints. When non-null, they replace the
     * waypoints built from the pass-point list in orderPoints.
     */
    public List<DriverRouteParam.WayPoint> outOrderPoints = null;
    /**
     * Static and therefore shared by every adapter. It is created lazily by the first
     * addNavWrapper call and holds soft references, so an entry can be cleared by the garbage
     * collector while still in the list.
     */
    public static List<SoftReference<NaviApi>> naviWrapperRefList;

    /**
     * Kept locally so getPassPointNavMode can answer without asking the engine.
     */
    public int passPointNavMode;

    /**
     * Coordinates of the current pass points, rebuilt on every search and given to the engine with
     * setWayPoints.
     */
    public List<LatLng> passList = new ArrayList<>();
    /**
     * Kept separately from the engine so setDayNightMode can call onOverviewChanged on it
     * directly.
     */
    public NaviApi.NaviCallback navigationListener = null;
    /**
     * Last day/night value sent to the engine. It lets setDayNightMode skip repeated calls with
     * the same value.
     */
    public boolean bNight = false;
    public final Handler mMainHandler;

    /**
     * The engine is built with a null map when no map is given. It is registered in the static
     * list before params is assigned; its options are then set once, with auto recalculation,
     * rerouting and voice turned on.
     */
    public NavigationAdapter(@NonNull Context context, @Nullable DiMap map, @NonNull ReqParam params) {
        didiMap = map != null ? map.getDidiMap() : null;
        navWrapper = new NaviWrapper(context, didiMap, params.getIsDolphin());
        mMainHandler = new Handler(Looper.getMainLooper());
        addNavWrapper(navWrapper);
        this.params = params;
        boolean hasOrderID = !TextUtils.isEmpty(params.getOrderId());

        // The order ID is only published globally when present, so an empty ID does not overwrite
        // one already set.
        if (hasOrderID) {
           NavigationGlobal.setOrderId(this.params.getOrderId());
        }

        NaviApi.NaviOption option = new NaviApi.NaviOption();
        option.setAutoRecalc(true);
        option.setAutoReroute(true);
        option.setShowLaneInfo(true);
        option.setAutoChooseNaviRoute(true);
        option.setNavigationLineWidth(15);
        option.setShowTrafficBar(true);
        option.setShowCameraIcon(true);
        option.setEnableNaviVoice(true);
        option.setVehicle("car");
        option.setYawResidentialEnable(this.params.getYawResidentialEnable());
        option.setNewAccidentBubbleEnable(this.params.getNewAccidentBubbleEnable());
        option.setIsBTSScene(this.params.getIsBTSScene());
        navWrapper.setOption(option);

        // The engine calls back into the adapter for request parameters. doParamGet reads start,
        // end and the waypoints at the moment of that call, so initCalculateRouteParam has to run
        // before any route is requested.
        navWrapper.setRouteDownloader(new RouteDataCallback() {
            @Override
            public DriverRouteParam getRouteParam() {
                return doParamGet();
            }

            @Override
            public void onDataReceived(byte[] bytes) throws Exception {
            }
        });
    }

    /**
     * Logs the hash codes of the entries already stored, writing " null" for each cleared
     * reference, and then appends the new engine. Nothing is deduplicated, so adding the same
     * engine twice stores it twice.
     */
    public static void addNavWrapper(NaviApi naviWrapper) {
        MR2Log.i(TAG, "addNavWrapper:" + naviWrapper.hashCode());

        if (naviWrapperRefList == null) {
            naviWrapperRefList = new ArrayList<>();
        }

        // This loop only builds a log line; it does not change the list.
        if (naviWrapperRefList.size() > 0) {
            String has = "";
            for (SoftReference<NaviApi> ref : naviWrapperRefList) {
                if (ref != null && ref.get() != null) {
                    has = has + ref.get().hashCode();
                } else {
                    has = has + " null";
                }
            }

            MR2Log.i(TAG, "addNavWrapper:hasmore:" + has);
        }

        naviWrapperRefList.add(new SoftReference<>(naviWrapper));
    }

    /**
     * Walks the whole list without stopping early. It removes every entry whose reference has been
     * cleared and every entry that points to this exact object. If the same engine was added
     * twice, both entries are removed.
     */
    public static void removeNavWrapper(NaviApi naviWrapper) {
        if (naviWrapperRefList == null || naviWrapperRefList.size() <= 0) {
            MR2Log.i(TAG, "removeNavWrapper:" + naviWrapper.hashCode() + ", but empty");
            return;
        }

        for (Iterator<SoftReference<NaviApi>> iter = naviWrapperRefList.iterator();iter.hasNext();) {
            SoftReference<NaviApi> ref = iter.next();
            if (ref == null || ref.get() == null) {
                MR2Log.i(TAG, "removeNavWrapper:" + naviWrapper.hashCode() + ", has a null and removed");
                iter.remove();
                continue;
            }

            NaviApi savedNaviWrapper = ref.get();
            //两个hashCode相等不代表引用指向同一个对象，所以多判断一把
            if (savedNaviWrapper.hashCode() == naviWrapper.hashCode() && savedNaviWrapper == naviWrapper) {
                MR2Log.i(TAG, "removeNavWrapper:" + naviWrapper.hashCode() + ", has a " + savedNaviWrapper.hashCode() + " and removed");
                iter.remove();
            } else {
                MR2Log.i(TAG, "removeNavWrapper:" + naviWrapper.hashCode() + ", has a " + savedNaviWrapper.hashCode() + " but not the same");
            }
        }

    }

    /**
     * Stops navigation, removes the route from the map and detaches all listeners and callbacks.
     * onDestroy runs last, so the earlier calls still reach a live engine.
     */
    public static void clearNavWrapper(NaviApi naviWrapper) {
        if (naviWrapper != null) {
            naviWrapper.stopNavi();
            naviWrapper.removeFromMap();
            naviWrapper.setTtsListener(null);
            naviWrapper.setDynamicRouteListener(null);
            naviWrapper.setTrafficForPushListener(null);
            naviWrapper.setNaviCallback(null);
            naviWrapper.setSearchRouteCallbck(null);
            naviWrapper.setSearchOffRouteCallback(null);
            naviWrapper.setNavigationRequestStateCallback(null);

            naviWrapper.onDestroy();
        }
    }

    /**
     * Builds the request the engine asks for through the route downloader. User ID, ticket, phone
     * number, client version, trace ID and city ID are read from the NavigationGlobalInfo
     * singleton on every call. The other values come from params and from the fields that
     * initCalculateRouteParam filled.
     */
    private @NonNull
    DriverRouteParam doParamGet() {
        DriverRouteParam.ParamBuilder builder = new DriverRouteParam.ParamBuilder();
        MR2Log.i(TAG, "doParamGet: " + params);
        builder.setBizType(params.getBizType())
                .setClientVersion(getClientVersion())
                .setDriverId(getDriverId())
                .setFromPoint(start)
                .setToPoint(end)
                .setToUid(endPoiID)
                .setPassengerId(params.getPassengerId())
                .setToName(endPoiName)
                .setToChooseFlag(endPoiChooseFlag)
                .setPhoneNum(getPhoneNum())
                .setTicket(getTicket())
                .setTraverId(NavigationGlobalInfo.getInstance().getTraverId())
                .setWayPoints(orderPoints)
                .setAutoNav(params.getAutoNav())
                .setNaviEngine(params.getNaviEngine())
                .setOrderId(params.getOrderId())
                .setOrderStage(params.getOrderStage())
                .setDispatchId(params.getDispatchId())
                .setDispatchType(params.getDispatchType())
                .setMultiRouteTraceId(params.getPassengerTraceId())
                .setCityId(NavigationGlobalInfo.getInstance().getCityId())
                .setRequestExtendData(params.getRequestExtendData())
                .setPlateNumber(getPlateNumber())
                .setSource(params.getSource())
                .setManualStartPoint(params.getManualStartPoint())
                .setTripId(params.getTripId())
                .setPointSource(endPoiSource)
                .setPageType(params.getPageType());

        return builder.build();
    }


    /**
     * Only stores the list. It takes effect on the next search, when initCalculateRouteParam
     * copies it into orderPoints.
     */
    public void setOrderPoints(List<DriverRouteParam.WayPoint> orderPoints) {
        this.outOrderPoints = orderPoints;
    }

    /**
     * Copies the start, end and pass points into the adapter's fields and into the engine. A null
     * start or end, or one with a null point, is skipped, so the previous value stays in place.
     * The waypoint lists are always cleared and rebuilt. The route strategy is then applied at the
     * end.
     */
    private void initCalculateRouteParam(NaviPoi startNaviPoi, NaviPoi endNaviPoi, List<NaviPoi> passNaviPoiList) {
        if (navWrapper == null) {
            return;
        }

        if (startNaviPoi != null && startNaviPoi.point != null) {
            this.start.latitude = startNaviPoi.point.latitude;
            this.start.longitude = startNaviPoi.point.longitude;
            navWrapper.setStartPosition(this.start);
        }

        if (endNaviPoi != null && endNaviPoi.point != null) {
            this.end.latitude = endNaviPoi.point.latitude;
            this.end.longitude = endNaviPoi.point.longitude;
            // A null uid or name becomes an empty string, so doParamGet never receives null for
            // these.
            this.endPoiID = endNaviPoi.uid == null ? "" : endNaviPoi.uid;
            MR2Log.i(TAG, "initCalculateRouteParam, endPoiID = " + endPoiID);
            this.endPoiName = endNaviPoi.name == null ? "" : endNaviPoi.name;
            this.endPoiChooseFlag = "";
            this.endPoiSource = endNaviPoi.pointSource;
            navWrapper.setDestinationPosition(endNaviPoi.point);
            navWrapper.setGuidelineDest(endNaviPoi.point);
        } else {
            MR2Log.i(TAG, "initCalculateRouteParam, endNaviPoi is null");
        }

        orderPoints.clear();
        passList.clear();

        // Example: with outOrderPoints null and three pass points, orderPoints gets three
        // WayPoints holding just those coordinates. With outOrderPoints set to two entries,
        // orderPoints holds those two entries, while passList still gets all three pass-point
        // coordinates.
        if (this.outOrderPoints == null) {
            if (passNaviPoiList != null && !passNaviPoiList.isEmpty()) {
                for (int i = 0; i < passNaviPoiList.size(); ++i) {
                    NaviPoi naviPoi = passNaviPoiList.get(i);
                    passList.add(naviPoi.point);
                    DriverRouteParam.WayPoint wayPoint = new DriverRouteParam.WayPoint();
                    wayPoint.point = naviPoi.point;
                    orderPoints.add(wayPoint);
                }
            }
        } else {
            orderPoints.addAll(this.outOrderPoints);
            if (passNaviPoiList != null && !passNaviPoiList.isEmpty()) {
                for (int i = 0; i < passNaviPoiList.size(); ++i) {
                    NaviPoi naviPoi = passNaviPoiList.get(i);
                    passList.add(naviPoi.point);
                }
            }
        }

        // The pass list is also stored in params, because the Dolphin branch of
        // searchNavigationRoute reads it back from there.
        params.setHaitunPasswayList(passNaviPoiList);
        navWrapper.setWayPoints(passList);

        //处理限行的情况
        if (null != carInfo && carInfo.isRestriction()) {
            // Under restriction, the params strategy is ignored, and all flags are false except
            // the sixth, isReverseLimit.
            setRouteStrategy(false, false, false, false,
                    false, true);
        } else {
            // Without a strategy in params, nothing is sent, and the engine keeps whatever
            // strategy it already had.
            if (params.getRouteStrategy() != null) {
                setRouteStrategy(params.getRouteStrategy().isAutoRecommend(),
                        params.getRouteStrategy().isTimeFirst(),
                        params.getRouteStrategy().isHighwayFirst(),
                        params.getRouteStrategy().isAvoidJam(),
                        params.getRouteStrategy().isAvoidCharge(),
                        params.getRouteStrategy().isAvoidRestrict());
            }
        }
    }

    public String getNaviContext() {
        return null != navWrapper ? navWrapper.getNaviContext() : "";
    }

    public void notifyTrafficDialogShow(long eventId, boolean isShow) {
        if (navWrapper != null) {
            navWrapper.notifyTrafficDialogShow(eventId, isShow);
        }
    }

    public void selectMapLine(long routeId) {
        if (navWrapper != null) {
            navWrapper.selectMapLine(routeId);
        }
    }

    private String getDriverId() {
        return NavigationGlobalInfo.getInstance().getUserId();
    }

    private String getTicket() {
        return NavigationGlobalInfo.getInstance().getUserTicket();
    }

    private String getPhoneNum() {
        return NavigationGlobalInfo.getInstance().getUserPhoneNumber();
    }

    private String getClientVersion() {
        return NavigationGlobalInfo.getInstance().getClientVersion();
    }

    /**
     * Sources for which searchNavigationRoute uses a RoutePlanner without a plate number. Example:
     * source 9003 returns true, while 9007 returns false and is handled by
     * isSourceDolphinSelfdriver.
     */
    private boolean isSourceSelfDriver(int source) {
       if (source == 9 ||
               source == 9006 ||
               source == 9000 ||
               source == 9001 ||
               source == 9002 ||
               source == 9003 ||
               source == 9004 ||
               source == 9005) {
           return true;
       }  else {
           return false;
       }
    }

    /**
     * Sources for which the RoutePlanner request also carries the plate number and a guide point.
     */
    private boolean isSourceDolphinSelfdriver(int source) {
        return source == 10000
                || source == 9007
                || source == 9008;
    }

    @MainThread
    public String getFirstVoiceContent() {
        // getNextVoiceContent passes 1 to the same engine call; this method passes 2. Both return
        // an empty string when there is no engine.
        return navWrapper != null ? navWrapper.getNGVoiceContent(2) : "";
    }

    private String getPlateNumber() {
        // Example: once setCarInfo has been called with a non-null value, updatePlateNumber
        // changes params but has no effect on the plate number sent here.
        return carInfo != null ? carInfo.getCarNumber() : params.getPlateNumber();
    }

    @MainThread
    public int getPassPointNavMode() {
        return passPointNavMode;
    }

    public void setMapVisibility(boolean visible) {
        if (navWrapper != null) {
            navWrapper.setMapVisibility(visible);
        }
    }

    public void setLandScapeView(boolean landscape) {
        if (navWrapper != null) {
            navWrapper.setLandScapeView(landscape);
        }
    }

    public void setNavigationLineMargin3DOffset(int left, int top, int right, int bottom) {
        if (navWrapper != null) {
            navWrapper.setNavigationLineMargin3DOffset(left, top, right, bottom);
        }
    }

    public void setNavigationViewMargin(int left, int top, int right, int bottom) {
        if (navWrapper != null) {
            navWrapper.setNavigationLineMargin(left, top, right, bottom);
        }
    }

    @MainThread
    public LatLng getMatchedPoint() {
        if (navWrapper != null) {
            return navWrapper.getMatchedPoint();
        }
        return null;
    }

    @MainThread
    public LatLng getCarPosition() {
        if (navWrapper != null) {
            return navWrapper.getCarPosition();
        }
        return null;
    }

    @MainThread
    public String getLinkId() {
        // The engine is asked for the match result twice; an empty string is returned when either
        // the engine or the result is missing.
        if (navWrapper != null && navWrapper.getMatchedRouteInfo() != null) {
            return navWrapper.getMatchedRouteInfo().getLinkId();
        } else {
            return "";
        }
    }

    public void setCalculateRouteCallback(NaviApi.CalculateRouteCallback callback) {
        if (navWrapper != null) {
            navWrapper.setCalculateRouteCallback(callback);
        }
    }

    @MainThread
    public String getNextVoiceContent() {
        return navWrapper != null ? navWrapper.getNGVoiceContent(1) : "";
    }

    /**
     * Always stores the new request state first. It then picks a route source by
     * params.getSource(): a RoutePlanner for self-driver sources, a RoutePlanner with plate number
     * and guide point for Dolphin sources, or otherwise the engine's calculateRoute with the scene
     * value. With the engine path, the callback is attached to the engine; with the planner paths,
     * it goes to the planner.
     */
    public void searchNavigationRoute(NaviPoi startNaviPoi, NaviPoi endNaviPoi, final List<NaviPoi> passNaviPoiList,
                                      RouteStrategy routeStrategy, NavigationAdapter.SearchNavigationRouteScene caclType, final NaviApi.SearchRouteCallback callback) {
        if (navWrapper == null) {
            return;
        }

        MR2Log.i(TAG, "searchNavigationRoute, endNaviPoi = " + endNaviPoi);
        initCalculateRouteParam(startNaviPoi, endNaviPoi, passNaviPoiList);

        if (isSourceSelfDriver(params.getSource())) {
            RouteRequestInfo routeRequestInfo = new RouteRequestInfo(getTicket(), getPhoneNum(),
                    getDriverId(), getClientVersion(), NavigationGlobalInfo.getInstance().getCityId(),
                    params.getBizType(), params.getSource(), params.getDispatchId(), params.getDispatchType());

            // Any previous planner is cancelled before the field is replaced, so only one planner
            // is referenced at a time.
            if (planner != null) {
                planner.cancel();
            }

            INaviPlanner.Option option = new INaviPlanner.Option();
            option.start = startNaviPoi;
            option.end = endNaviPoi;
            option.passPoiList = passNaviPoiList;
            option.routeStrategy = routeStrategy;
            option.naviPage = params.getNaviPage();
            option.tripID = params.getTripId();
            planner = new RoutePlanner(routeRequestInfo, option, callback);
            planner.execute();
        } else if (isSourceDolphinSelfdriver(params.getSource())) {
            RouteRequestInfo routeRequestInfo = new RouteRequestInfo(getTicket(), getPhoneNum(),
                    getDriverId(), getClientVersion(), NavigationGlobalInfo.getInstance().getCityId(),
                    params.getBizType(), params.getSource(), params.getDispatchId(), params.getDispatchType(),
                    getPlateNumber());

            if (planner != null) {
                planner.cancel();
            }

            INaviPlanner.Option option = new INaviPlanner.Option();
            option.start = startNaviPoi;
            option.end = endNaviPoi;
            // This is the same list passed in, since initCalculateRouteParam has just stored
            // passNaviPoiList in params.
            option.passPoiList = params.getHaitunPasswayList();
            option.routeStrategy = routeStrategy;
            option.naviPage = params.getNaviPage();
            option.tripID = params.getTripId();
            option.guidePoint = params.getGuidePoint();
            planner = new RoutePlanner(routeRequestInfo, option, callback);
            planner.execute();
        } else {
            navWrapper.setSearchRouteCallbck(callback);
            // Example: CALC_TYPE_CHANGE_PASSPOINT reaches the engine as 6.
            navWrapper.calculateRoute(caclType.value());
        }

    }

    @MainThread
    public float getDrivedDistance() {
        return navWrapper != null ? navWrapper.getDrivedDistance() : 0.0F;
    }

    public void refreshRoute(int routeType) {
        if (navWrapper != null) {
            navWrapper.refreshRoute(routeType);
        }

    }

    /**
     * Searches using a route ID through the engine's syncPassengerRoute, whatever the source. The
     * NaviPoi objects carry only coordinates, so the destination ID, name and source are cleared.
     * This happens before the null check, so the old destination details are gone even if endCoord
     * is null and initCalculateRouteParam skips the end point.
     */
    public void searchNavigationRouteWithRouteId(LatLng startCoord,
                                                 LatLng endCoord, List<NaviPoi> passCoordList, long routeType,
                                                 long routeId, String trafficExtraInfo, SearchNavigationRouteScene caclType, NaviApi.SearchRouteCallback callback) {
        NaviPoi startNaviPoi = new NaviPoi();
        startNaviPoi.point = startCoord;
        NaviPoi endNaviPoi = new NaviPoi();
        endNaviPoi.point = endCoord;
        endPoiID = "";
        MR2Log.i(TAG, "searchNavigationRouteWithRouteId, endPoiID is null");
        endPoiName = "";
        endPoiChooseFlag = "";
        endPoiSource = 0;
        if (navWrapper == null) {
            return;
        }

        initCalculateRouteParam(startNaviPoi, endNaviPoi, passCoordList);
        navWrapper.setSearchRouteCallbck(callback);
        navWrapper.syncPassengerRoute(routeType, routeId, trafficExtraInfo);
    }

    @MainThread
    public String getTraceId() {
        return NavigationGlobal.getTraceId();
    }

    public List<Long> getOptionalNavRouteIds() {
        return navWrapper != null ? navWrapper.getOptionalNavRouteIds() : null;
    }

    public boolean changeBetterRoute() {
        return navWrapper != null ? navWrapper.changeBetterRoute() : false;
    }

    public void setGuidelineDest(LatLng destPonit) {
        if (navWrapper != null) {
            navWrapper.setGuidelineDest(destPonit);
        }
    }


    /**
     * Reads the engine's current option, changes one setting and writes the option back.
     * setUseOperationAutoBack and setDynamicRouteState work the same way.
     */
    public void setParallelOffRouteEnable(boolean enable) {

        if (navWrapper != null) {
            NaviApi.NaviOption naviOption = navWrapper.getOption();
            naviOption.setParallelOffRouteEnable(enable);
            navWrapper.setOption(naviOption);
        }
    }

    public void setAutoSetNaviMode(boolean enable) {
        if (navWrapper != null) {
            navWrapper.setAutoSetNaviMode(enable);
        }
    }

    public void startNavi(@NonNull NaviRoute route) {
        if (navWrapper != null) {
            navWrapper.startNavi(route);
        }
    }

    public void zoomAndOverView(List<MapElementKey> mapElements, int marginLeft, int marginRight, int marginTop, int marginBottom) {
        if (navWrapper != null) {
            navWrapper.zoomAndOverview(mapElements, marginLeft, marginRight, marginTop, marginBottom);
        }
    }

    public void zoomToLeftRoute(List<MapElementKey> mapElements, List<LatLng> pointList, int timeout) {
        if (navWrapper != null) {
            navWrapper.zoomToLeftRoute(pointList, mapElements, timeout);
        }
    }

    public void zoomToLeftRoute(List<MapElementKey> mapElements, List<LatLng> pointList, int timeout, List<DidiMap.ViewBounds> bounds, int left, int right, int top, int bottom) {
        if (navWrapper != null) {
            navWrapper.zoomToLeftRoute(pointList, mapElements, timeout, bounds, left, right, top, bottom);
        }
    }

    public void setQueryMultiRouteLightOrderNav(boolean enable) {
        if (navWrapper != null) {
            navWrapper.setQueryMultiRouteLightOrderNav(enable);
        }
    }

    @MainThread
    public int getRemainTime(int routeIndex) {
        return navWrapper != null ? navWrapper.getRemainingTime(routeIndex) : 0;
    }

    @MainThread
    public int getRemainDistance(int routeIndex) {
        return navWrapper != null ? navWrapper.getRemainingDistance(routeIndex) : 0;
    }

    public int getRemainingTrafficLightCnt(int routeIndex) {
        return navWrapper != null ? navWrapper.getRemainingTrafficLightCnt(routeIndex) : 0;
    }

    public RemainTrafficInfo getRemainTrafficInfo(long eventId) {
        // The event ID is cast to int before it is passed to the engine.
        return navWrapper != null ? navWrapper.getRemainTrafficInfo((int) eventId) : null;
    }

    /**
     * Example: true sends road type 50, and false sends 60.
     */
    public void switchToYawRoadType(boolean isYawAndNaviInForeground) {
        if (NavigationAdapter.this.navWrapper != null) {
            int type = 60;
            if (isYawAndNaviInForeground) {
                type = 50;
            }

            NavigationAdapter.this.navWrapper.switchToRoadType(type);

        }

    }

    public void sendActionToNG(int action) {
        if (navWrapper != null) {
            navWrapper.sendActionToNG(action);
        }
    }

    public void setCurRoadNameVisible(boolean show) {
        if (navWrapper != null) {
            navWrapper.setCurRoadNameVisible(show);
        }
    }

    public NaviApi.TrafficInfo getTrafficInfo() {
        return navWrapper != null ? navWrapper.getTrafficInfo() : null;
    }

    public void setElementsInDestBestView(Map<MapElementKey, Integer> map,
                                          boolean showCenter) {
        if (navWrapper != null) {
            navWrapper.setElementsInDestBestView(map, showCenter);
        }

    }

    @MainThread
    public MapMatchResult getMatchedRouteInfo() {
        return navWrapper != null ? navWrapper.getMatchedRouteInfo() : null;
    }

    /**
     * Unregisters the engine from the static list, destroys it through clearNavWrapper and cancels
     * any planner. stopSDKNavi, by contrast, only stops navigation and keeps the engine and its
     * listeners.
     */
    public void stopNavi() {
        removeNavWrapper(navWrapper);
        clearNavWrapper(navWrapper);
        if (planner != null) {
            planner.cancel();
            planner = null;
        }
    }

    public void stopSDKNavi() {
        if (navWrapper != null) {
            navWrapper.stopNavi();
        }

        if (planner != null) {
            planner.cancel();
            planner = null;
        }
    }

    public void setTrafficDialogState(long eventId, boolean isShow) {
        if (navWrapper != null) {
            navWrapper.setTrafficDialogState(eventId, isShow);
        }
    }

    public void setAccidentDialogState(long eventId, boolean isShow) {
        if (navWrapper != null) {
            navWrapper.setAccidentDialogState(eventId, isShow);
        }
    }

    public void setElements4FullScreen(List<MapElementKey> mapElements) {
        if (this.navWrapper != null) {
            this.navWrapper.setElements4FullScreen(mapElements);
        }
    }

    /**
     * The engine is only told when the value changes. The listener is told on every call. Example:
     * with bNight false, calling true sends setDayNight(true) and notifies the listener with true;
     * calling true again only notifies the listener.
     */
    @MainThread
    public void setDayNightMode(boolean isNight) {
        if(isNight != bNight) {
            MR2Log.i("daynight","setDayNightMode:" + isNight);
            if (navWrapper != null) {
                navWrapper.setDayNight(isNight);
            }

            bNight = isNight;
        }
        if (navigationListener != null) {
            navigationListener.onOverviewChanged(bNight);
        }
    }

    @MainThread
    public void setRealDayNight(boolean bRealNight) {
        if (navWrapper != null) {
            navWrapper.setRealDayNight(bRealNight);
        }
    }

    public void setEnableMJO(boolean enable) {
        if (navWrapper != null) {
            navWrapper.setMJOEnable(enable);
        }
    }

    @MainThread
    public List<LatLng> getWayPoints() {
        return navWrapper != null ? navWrapper.getWayPoints() : null;
    }

    /**
     * Updates only the destination ID, name and source that doParamGet uses. It changes neither
     * the end coordinates nor the engine, and a null POI or null point leaves everything
     * unchanged.
     */
    public void setEndNaviPoi(NaviPoi endNaviPoi) {
        if (endNaviPoi == null || endNaviPoi.point == null) {
            MR2Log.i(TAG, "endNaviPoi is null");
            return;
        }
        this.endPoiID = endNaviPoi.uid == null ? "" : endNaviPoi.uid;
        MR2Log.i(TAG, "setEndNaviPoi, endPoiID = " + endPoiID);
        this.endPoiName = endNaviPoi.name == null ? "" : endNaviPoi.name;
        this.endPoiSource = endNaviPoi.pointSource;
    }

    public void changeDestination(NaviPoi endNaviPoi, NaviApi.SearchRouteCallback callback) {
        if (navWrapper != null) {
            navWrapper.changeDestination(endNaviPoi, callback);
        }
    }

    public void setVoiceAssistantState(int voiceAssistantState) {
        if (navWrapper != null) {
            navWrapper.setVoiceAssistantState(voiceAssistantState);
        }
    }

    public void setOnOrderTravel(boolean isOnOrderTravel) {
        if (navWrapper != null) {
            navWrapper.setOnOrderTravel(isOnOrderTravel);
        }
    }

    public void setCarInfo(DMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setGuideInfo(NaviPoi naviPoi, String guideCarId, BitmapDescriptor2 marker) {
        if(navWrapper != null) {
            navWrapper.setGuideInfo(naviPoi, guideCarId, marker);
        }
    }

    @MainThread
    public String getRouteId() {
        // The engine is asked for the current route twice; an empty string is returned when there
        // is none.
        return getCurrentRoute() != null ? getCurrentRoute().getRouteId() : "";
    }

    @MainThread
    public boolean isNight() {
        return navWrapper != null ? navWrapper.isNight() : false;
    }

    @MainThread
    public NaviRoute getCurrentRoute() {
        return navWrapper != null ? navWrapper.getCurrentRoute() : null;
    }

    public void updateDefaultPosition(DidiLocation location) {
        if (location != null && navWrapper != null) {
            // Only latitude, longitude and bearing are taken from the location.
            navWrapper.updateDefaultPosition(new LatLng(location.getLatitude(), location.getLongitude()), location.getBearing());
        }
    }

    @MainThread
    public boolean isMandatoryLocalNav() {
        return navWrapper != null ? navWrapper.IsMandatoryLocalNav() : false;
    }

    public void setUseOperationAutoBack(boolean useAutoBack) {
        if (navWrapper != null) {
            NaviApi.NaviOption naviOption = navWrapper.getOption();
            // Maps the boolean to 1 or 0 for the option.
            naviOption.setAutoOperationModel(useAutoBack ? 1 : 0);
            navWrapper.setOption(naviOption);
        }
    }

    public void setTrafficGuideIconState(boolean show) {
        if (navWrapper != null) {
            navWrapper.setTrafficGuideIconState(show);
        }
    }

    public void setNGVoicePlayMode(int playMode) {
        if (navWrapper != null) {
            navWrapper.setNGVoicePlayMode(playMode);
        }
    }

    public void setKeepTrafficEvent(boolean showForever) {
        if (navWrapper != null) {
            navWrapper.setKeepTrafficEvent(showForever);
        }
    }

    public void setRouteStrategy(boolean isAutoRoute, boolean isAvoidFeeRoad,
                                 boolean isAvoidHighway, boolean isAvoidTrafficjam, boolean isAvoidTrafficLights,
                                 boolean isReverseLimit) {
        if (navWrapper != null) {
            navWrapper.setRouteStrategy(isAutoRoute, isAvoidFeeRoad, isAvoidHighway, isAvoidTrafficjam, isAvoidTrafficLights, isReverseLimit);
        }
    }

    public void setTrafficDataForPush(byte[] trafficData) {
        if (navWrapper != null) {
            navWrapper.setTrafficDataForPush(trafficData);
        }
    }

    public void setTrafficForPushListener(DataChecker dataChecker) {
        if (navWrapper != null) {
            navWrapper.setTrafficForPushListener(dataChecker);
        }
    }

    public void setNavigationListener(NaviApi.NaviCallback naviCallback) {
        this.navigationListener = naviCallback;
        if (navWrapper != null) {
            navWrapper.setNaviCallback(naviCallback);
        }
    }

    public void setTtsListener(TtsListener ttsListener) {
        if (navWrapper != null) {
            navWrapper.setTtsListener(ttsListener);
        }
    }

    public void setSpecialLightMode(boolean isOpenSpecialLight) {
        if (navWrapper != null) {
            navWrapper.setSpecialLightMode(isOpenSpecialLight);
        }
    }

    public void setDynamicRouteState(boolean isDynamicRouteOpen) {
        if (navWrapper != null) {
            NaviApi.NaviOption naviOption = navWrapper.getOption();
            // One switch drives both lane info and the traffic bar, which the constructor had
            // turned on.
            naviOption.setShowLaneInfo(isDynamicRouteOpen);
            naviOption.setShowTrafficBar(isDynamicRouteOpen);
            navWrapper.setOption(naviOption);
            MR2Log.i(TAG, "setDynamicRouteState, isOpen = " + isDynamicRouteOpen);
        }
    }

    public void setDynamicRouteListener(DynamicRouteListener dynamicRouteListener) {
        if (navWrapper != null) {
            navWrapper.setDynamicRouteListener(dynamicRouteListener);
        }
    }

    public void forcePassNext() {
        if (navWrapper != null) {
            navWrapper.forcePassNext();
        }
    }

    public void setTrafficGuideBarn(double w, PointF pointF0, PointF pointF1, double zoomLevel) {
        if (navWrapper != null) {
            navWrapper.setTrafficGuideBarn(w, pointF0, pointF1, zoomLevel);
        }
    }


    /**
     * Scene values sent to the engine's calculateRoute in the fallback branch of
     * searchNavigationRoute. The numbering skips 5.
     */
    public static enum SearchNavigationRouteScene {
        CALC_TYPE_DRAW_NAV(0),
        CALC_TYPE_DRAW_LINE(1),
        CALC_TYPE_DRIVER_CHANGE_DESTINATION(2),
        CALC_TYPE_SYNC_PASSENGER(3),
        CALC_TYPE_PASSENGER_CHANGE_DESTINATION(4),
        CALC_TYPE_CHANGE_PASSPOINT(6),
        CALC_TYPE_CHANGE_PASSPOINT_AND_DEST(7);

        public final int value;

        private SearchNavigationRouteScene(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    /**
     * Stores the mode locally even when there is no engine, so getPassPointNavMode still returns
     * it.
     */
    public void setPassPointNavMode(int passPointNavMode) {
        this.passPointNavMode = passPointNavMode;
        if (navWrapper != null) {
            navWrapper.setPassPointNavMode(passPointNavMode);
        }
    }

    /**
     * Returns -1 when there is no engine, so callers can tell that case apart from a real
     * percentage.
     */
    public float getTurnDistancePercent() {
        if (navWrapper != null) {
            return navWrapper.getTurnDistancePercent();
        }
        MR2Log.e(TAG, " getTurnDistancePercent navWrapper is null");
        return -1f;
    }

    public void setNavigationRequestStateCallback(NaviApi.NavigationStateCallback callback) {
        if (navWrapper != null) {
            navWrapper.setNavigationRequestStateCallback(callback);
        }
    }

    public void rejectChargeRoute() {
        if (navWrapper != null) {
            navWrapper.rejectChargeRoute();
        }
    }

    public void removeFromMap() {
        if (navWrapper != null) {
            navWrapper.removeFromMap();
        }
    }

    public void refreshRoute(int refreshImmediately, NaviApi.RouteEventIcon eventIcon) {
        if (navWrapper != null) {
            navWrapper.refreshRoute(refreshImmediately, eventIcon);
        }
    }

    public void setSafeNotifyJsonData(String safeNotifyJsonData) {
        if (navWrapper != null) {
            // Sent as push type 1 through navPushData.
            navPushData(1, safeNotifyJsonData);
        }
    }

    public void setNaviScene(int naviScene) {
        if (navWrapper != null) {
            navWrapper.setNaviScene(naviScene);
        }
    }

    public void changeNavigationViewModel(int mode) {
        if (navWrapper != null) {
            navWrapper.fullScreen2D(mode);
        }
    }


    public static enum RoadType {
        MAIN_ROAD(3),
        SERVING_ROAD(4),
        UPSTAIRS(1),
        DOWNSTAIRS(2);

        public final int value;

        private RoadType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }

    public boolean playManualVoice() {
        if (navWrapper != null) {
            return navWrapper.playMannalVoice();
        }
        return false;
    }

    /**
     * Returns true only when the value was sent. Example: MAIN_ROAD sends 3.
     */
    public boolean switchToRoadType(RoadType roadType) {
        if (navWrapper != null) {
            navWrapper.switchToRoadType(roadType.value());
            return true;
        }
        return false;
    }

    public void notifyBigShow(boolean isBig, float width) {
        if (navWrapper != null) {
            navWrapper.notifyBigShow(isBig, width);
        }
    }

    public void setNaviMissionListener(NaviMissionListener naviMissionListener) {
        if (navWrapper != null) {
            navWrapper.setNaviMissionListener(naviMissionListener);
        }
    }

    public void naviMissionDialogShow(long missionId) {
        if (navWrapper != null) {
            navWrapper.naviMissionDialogShow(missionId);
        }
    }

    public void naviMissionDialogDisMiss() {
        if (navWrapper != null) {
            navWrapper.naviMissionDialogDisMiss();
        }
    }

    public List<TrafficEventRoutePoint> findTrafficDataByEventId(long id) {
        // Queries the map directly rather than the engine.
        return didiMap != null ? didiMap.findTrafficDataByEventId(id) : null;
    }

    public void chooseDynamicRoute(boolean isOldRouteOrNewRoute) {
        if (navWrapper != null) {
            // true picks the engine's new route, and false keeps the old one.
            if (isOldRouteOrNewRoute) {
                navWrapper.chooseNewRoute();
            } else {
                navWrapper.chooseOldRoute();
            }
        }
    }

    public void highLightAvoidJamMapLine(long routeId) {
        if (navWrapper != null) {
            navWrapper.highLightAvoidJamMapLine(routeId);
        }
    }

    public void hideAvoidJamSelectRouteScene() {
        if (navWrapper != null) {
            navWrapper.hideAvoidJamSelectRouteScene();
        }
    }

    public void showNewVecEnlargeMap(boolean isHidePitch) {
        if (navWrapper != null) {
            navWrapper.showNewVecEnlargeMap(isHidePitch);
        }
    }

    public void hideNewVecEnlargeMap(boolean isHidePitch, boolean isAnimate) {
        if (navWrapper != null) {
            navWrapper.hideNewVecEnlargeMap(isHidePitch, isAnimate);
        }
    }

    public void updatePlateNumber(String plateNumber) {
        // Changes params only, so the value reaches requests through getPlateNumber only while
        // carInfo is null.
        if (params != null) {
            params.setPlateNumber(plateNumber);
        }
    }

    public void updatePassengerTraceId(String traceId) {
        // doParamGet reads this value back through params.getPassengerTraceId(), so it applies to
        // the next request the engine makes.
        if (params != null) {
            params.setPassengerTraceId(traceId);
        }
    }

    public void setNavigationLostListener(NaviApi.SearchOffRouteCallback callback) {
        if (navWrapper != null) {
            navWrapper.setSearchOffRouteCallback(callback);
        }
    }

    public void setCarMarkerBitmap(BitmapDescriptor2 carMarkerBitmap) {
        if (navWrapper != null) {
            // The same bitmap is passed for both of the engine's marker arguments.
            navWrapper.setCarMarkerBitmap(carMarkerBitmap, carMarkerBitmap);
        }
    }

    public void doPassPointChangedRequest(List<NavigationNodeDescriptor> nodeList) {
        if (navWrapper != null) {
            navWrapper.doPassPointChangedRequest(nodeList);
        }
    }

    public void setMp3PkgDirName(String mp3PkgDirName) {
        if (navWrapper != null) {
            navWrapper.setMp3PkgDirName(mp3PkgDirName);
        }
    }

    public void setFullScreenViewBounds(List<DidiMap.ViewBounds> viewBoundsList, int left, int top, int right, int bottom) {
        if (navWrapper != null) {
            navWrapper.setFullScreenViewBounds(viewBoundsList, left, top, right, bottom);
        }
    }

    public void closeCurrentMJO() {
        if (navWrapper != null) {
            navWrapper.closeCurrentMJO();
        }
    }

    public void setNeedIncreasePlayPriority(boolean increase) {
        if (navWrapper != null) {
            MR2Log.i(TAG,"setNeedIncreasePlayPriority increase=" + increase);
            navWrapper.setNeedIncreasePlayPriority(increase);
        }
    }

    public void navPushData(int type, String data) {
        if (navWrapper != null) {
            navWrapper.navPushData(type, data);
        }
    }

    /**
     * Changes only the engine's destination; the end field used by doParamGet stays as it was.
     */
    public void setDestinationPosition(LatLng point) {
        if (navWrapper != null) {
            navWrapper.setDestinationPosition(point);
        }

    }

}
