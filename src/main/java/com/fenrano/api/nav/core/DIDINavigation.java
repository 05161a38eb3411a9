/*
 * Adapts a route-planning manager and a navigation adapter to the IDMapNavi interface, and fans
 * their results out to registered listeners. Route requests go to RoutePlanningManager, and its
 * success or failure results are forwarded to every DMapNaviListener. startNavi attaches
 * navigationCallback and ttsListener to the adapter and starts the route the manager currently
 * holds; stopNavi detaches them again. While navigating, engine callbacks write into one shared
 * CachedNavigationData, and several of them then push a snapshot converted from that whole cache,
 * so each snapshot also carries values stored by earlier callbacks. Parallel-road updates use a
 * separate listener list, and switchParallelRoad reads the cached parallel-road info to pick the
 * road type to switch to.
 */
package com.fenrano.api.nav.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.json.PageType;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCongestionData;
import com.fenrano.api.NaviApi;
import com.fenrano.api.NaviRoute;
import com.fenrano.api.NavigationAttachResult;
import com.fenrano.api.NavigationCameraDescriptor;
import com.fenrano.api.NavigationLaneDescriptor;
import com.fenrano.api.RequestIdGenerator;
import com.fenrano.api.RouteIntersection;
import com.fenrano.api.TrafficEventInfo2;
import com.fenrano.api.TtsInfo;
import com.fenrano.api.TtsListener;
import com.fenrano.api.TypedPoint;
import com.fenrano.api.maps.DiMap;
import com.fenrano.api.maps.NavigationAdapter;
import com.fenrano.api.nav.DMapNaviListener;
import com.fenrano.api.nav.IDMapNavi;
import com.fenrano.api.nav.ParallelRoadListener;
import com.fenrano.api.nav.enums.DMapNaviParallelRoadStatus;
import com.fenrano.api.nav.enums.ViewMode;
import com.fenrano.api.nav.model.DMapCalcRouteResult;
import com.fenrano.api.nav.model.DMapCarInfo;
import com.fenrano.api.nav.model.DMapLaneInfo;
import com.fenrano.api.nav.model.DMapNaviCameraInfo;
import com.fenrano.api.nav.model.DMapNaviCross;
import com.fenrano.api.nav.model.DMapNaviLocation;
import com.fenrano.api.nav.model.DMapNaviPath;
import com.fenrano.api.nav.model.DMapServiceAreaInfo;
import com.fenrano.api.nav.model.NaviCongestionInfo;
import com.fenrano.api.nav.model.NaviPoi;
import com.fenrano.api.nav.utils.MR2Log;
import com.fenrano.api.nav.utils.RouteStrategyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DIDINavigation implements IDMapNavi {


    /**
     * Log tag for every MR2Log call in this class; DIDI_NATIVE is the engine name written into the
     * request parameters.
     */
    public static final String TAG = "DIDINavigation";
    public static final String DIDI_NATIVE = "didi-native";

    /**
     * Lane states compared in onLaneStateChanged: SHOW and UPDATE both cache and show the lane
     * descriptor, while HIDE clears it.
     */
    public static final int STATE_LANE_LINE_SHOW = 0;
    public static final int STATE_LANE_LINE_HIDE = 1;
    public static final int STATE_LANE_LINE_UPDATE = 2;

    @NonNull
    public final RoutePlanningManager mRoutePlanningManager;

    @NonNull
    public final Context mContext;

    @NonNull
    public final NavigationAdapter mNavigationAdapter;

    /**
     * Set from the first route in onRoutesReceived and read by onTrafficCongestionChanged to map
     * coordinate indices. It stays null until routes arrive. getNaviPath does not read this field;
     * it asks the route manager.
     */
    public DMapNaviPath dMapNaviPath;

    @NonNull
    public final CachedNavigationData cachedNavigationData;
    @NonNull
    public final TurnIcon turnIcon;

    /**
     * Created on the first non-null crossing-enlargement drawable. Later drawables replace only
     * the drawable inside this same object.
     */
    public BigViewData cachedBigViewData;

    /**
     * Set by onShowText and onPlayText to whether their string was non-null. onTurnDirection reads
     * it to choose the direction text for codes other than 60 to 62.
     */
    public boolean isHighWayShow = false;
    /**
     * Stays -1 unless assigned from outside this class. While it is -1, onIndexChanged uses the
     * engine's distance as-is; any other value makes it ask the adapter for the remaining distance
     * to that point.
     */
    public int nextPointIndex = -1;
    /**
     * SOURCE_TYPE and BIZ_TYPE go into the request parameters. SELF_NAVI_TICKET is set as the
     * global user ticket before the adapter is built.
     */
    public static final int    SOURCE_TYPE = 9007;
    public static final int    BIZ_TYPE = 1000;
    public static final String SELF_NAVI_TICKET = "YOUR_NAVI_TICKET";

    /**
     * The order matters: the context provider and the global ticket are set first, then the
     * adapter is built, and only then the route manager that needs the adapter. The planning
     * listener is wired last, once the manager exists.
     */
    public DIDINavigation(@NonNull Context mContext, @Nullable DiMap map) {
        this.cachedNavigationData = new CachedNavigationData();
        this.mContext = mContext;
        HWContextProvider.setContextIfNecessary(this.mContext);
        NavigationGlobalInfo.getInstance().setUserTicket(SELF_NAVI_TICKET);
        this.mNavigationAdapter = createNavigationAdapter(map);
        this.turnIcon = new TurnIcon(mContext);
        // The route manager shares this same adapter instance, so routes it plans are held
        // alongside the adapter that startNavi later drives.
        mRoutePlanningManager = new RoutePlanningManager(mContext, this.mNavigationAdapter);
        initRoutePlanningManager();
    }

    private NavigationAdapter createNavigationAdapter(@Nullable DiMap map) {
        // Each call makes a new trip id via RequestIdGenerator. orderId and passengerTraceId are
        // left empty, and naviPage is fixed at 1 with an unknown page type.
        ReqParam param = new ReqParam.ReqParamBuilder()
                .autoNav(false)
                .naviEngine(DIDI_NATIVE)
                .orderId("")
                .passengerTraceId("")
                .source(SOURCE_TYPE)
                .bizType(BIZ_TYPE) //业务类型
                .requestExtendData(false)
                .isDolphin(true)
                .yawResidentialEnable(false)
                .newAccidentBubbleEnable(true)
                .newVecEnlargeMapEnable(false)
                .tripId(RequestIdGenerator.generateRequestId())
                .naviPage(1)
                .pageType(PageType.UNKNOWN).build();
        // The map may be null; then the zoom and compass settings are left alone, but the adapter
        // is still built with the null map.
        if (map != null) {
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setCompassEnabled(false);
        }
        return new NavigationAdapter(mContext, map, param);
    }

    /**
     * Runs the action on each listener synchronously, in registration order. Callbacks must not
     * add or remove listeners, because the ArrayList for-each iterator fails fast with
     * ConcurrentModificationException.
     */
    private void dispatchNaviInfo(NaviListenerAction<DMapNaviListener> action) {
        for (DMapNaviListener dMapNaviListener : this.dMapNaviListeners) {
            action.apply(dMapNaviListener);
        }
    }

    /**
     * Single-method callback so that lambdas and method references can be handed to
     * dispatchNaviInfo.
     */
    public interface NaviListenerAction<T> {
        void apply(T naviListener);
    }

    /**
     * Kept apart from dMapNaviListeners; only dispatchParallelRoadInfo iterates it.
     */
    @NonNull
    public final ArrayList<ParallelRoadListener> parallelRoadListener = new ArrayList<>();

    @NonNull
    public final ArrayList<DMapNaviListener> dMapNaviListeners = new ArrayList<>();

    @Override
    public void addDMapNaviListener(DMapNaviListener listener) {
        // Null listeners are ignored. A listener already present, as judged by equals, is not
        // added twice, so it gets each event only once.
        if(listener!= null && !this.dMapNaviListeners.contains(listener)){
            this.dMapNaviListeners.add(listener);
        }
    }

    @Override
    public void addParallelRoadListener(ParallelRoadListener listener) {
        // Same rule as addDMapNaviListener: no nulls and no duplicates.
        if(listener!=null && !this.parallelRoadListener.contains(listener)){
            this.parallelRoadListener.add(listener);
        }
    }

    /**
     * The result comes from the manager as-is. The outcome of the search arrives later through the
     * planning listener wired in initRoutePlanningManager.
     */
    @Override
    public boolean calculateDriveRoute(List<com.fenrano.api.maps.model.LatLng> eList,
            @Nullable List<com.fenrano.api.maps.model.LatLng> wayPoints, int strategy) {
        return mRoutePlanningManager.calculateDriveRoute(eList, wayPoints, strategy);
    }

    /**
     * Variant that also takes start points; it delegates in the same way and passes all four
     * arguments unchanged.
     */
    @Override
    public boolean calculateDriveRoute(List<com.fenrano.api.maps.model.LatLng> sList, List<com.fenrano.api.maps.model.LatLng> eList,
            @Nullable List<com.fenrano.api.maps.model.LatLng> wayPoints, int strategy) {
        return mRoutePlanningManager.calculateDriveRoute(sList, eList, wayPoints, strategy);
    }

    @Override
    public boolean calculateDriveRoute(NaviPoi sPoint, NaviPoi ePoint, @Nullable List<NaviPoi> wayPoints, int strategy) {
        // The NaviPoi variant passes its start, end and way points straight through to the
        // manager.
        return mRoutePlanningManager.calculateDriveRoute(sPoint, ePoint, wayPoints , strategy);
    }

    @Override
    public void changeViewMode(ViewMode mode) {
        if (mNavigationAdapter != null) {
            // Only the enum's numeric value reaches the adapter.
            this.mNavigationAdapter.changeNavigationViewModel(mode.value());
        }
    }

    @Nullable
    @Override
    public DMapNaviPath getNaviPath() {
        // Returns the manager's currently selected path, which can differ from the dMapNaviPath
        // field built from engine routes.
        return this.mRoutePlanningManager.getNaviPath();
    }

    private void initRoutePlanningManager() {
        // Maps the manager's search outcome onto listener calls: success goes to
        // onCalculateRouteSuccess and failure to onCalculateRouteFailure, each with the same
        // result object.
        mRoutePlanningManager.setNaviRoutePlanningListener(new RoutePlanningManager.INaviRoutePlanningListener() {
            @Override
            public void onSearchSuccess(@NonNull DMapCalcRouteResult dMapCalcRouteResult) {
                dispatchNaviInfo(naviListener -> naviListener.onCalculateRouteSuccess(dMapCalcRouteResult));
            }

            @Override
            public void onSearchFailed(@NonNull DMapCalcRouteResult dMapCalcRouteResult) {
                dispatchNaviInfo(naviListener -> naviListener.onCalculateRouteFailure(dMapCalcRouteResult));
            }
        });
    }


    @Nullable
    @Override
    public LongSparseArray<DMapNaviPath> getNaviPaths() {
        return this.mRoutePlanningManager.getNaviPaths();
    }

    @Override
    public void removeDMapNaviListener(DMapNaviListener listener) {
        // Removing a listener that was never added changes nothing, since ArrayList.remove(Object)
        // just returns false.
        this.dMapNaviListeners.remove(listener);
    }

    @Override
    public void removeParallelRoadListener(ParallelRoadListener listener) {
        this.parallelRoadListener.remove(listener);
    }

    @Override
    public boolean selectRouteId(long routeId) {
        // Changes which route the manager holds, and so which route a later startNavi hands to the
        // adapter.
        return this.mRoutePlanningManager.selectRouteId(routeId);
    }

    @Override
    public void setCarInfo(DMapCarInfo dMapCarInfo) {
        this.mNavigationAdapter.setCarInfo(dMapCarInfo);
    }

    @Override
    public boolean startNavi(int naviType) {
        // If the manager holds no route, nothing is attached or started and false is returned.
        NaviRoute naviRoute = this.mRoutePlanningManager.getNaviRoute();
        if(naviRoute != null) {
            // Both listeners are attached before startNavi, so any callback the adapter emits
            // while starting already reaches this class.
            this.mNavigationAdapter.setNavigationListener(navigationCallback);
            this.mNavigationAdapter.setTtsListener(ttsListener);
            this.mNavigationAdapter.startNavi(naviRoute);
            // naviType is not used for navigation itself; it is only forwarded to listeners.
            dispatchNaviInfo(naviListener -> naviListener.onStartNavi(naviType));
            return true;
        }
        return false;
    }

    @Override
    public void stopNavi() {
        // The adapter is stopped and listeners are told before the adapter's listeners are
        // cleared. The dynamic-route, lost and mission listeners are also reset to null, although
        // this class never sets them.
        this.mNavigationAdapter.stopNavi();
        dispatchNaviInfo(DMapNaviListener::onStopNavi);
        this.mNavigationAdapter.setNavigationListener(null);
        this.mNavigationAdapter.setNavigationLostListener(null);
        this.mNavigationAdapter.setDynamicRouteListener(null);
        this.mNavigationAdapter.setNaviMissionListener(null);
        this.mNavigationAdapter.setTtsListener(null);
    }

    @Override
    public void destroy() {
    }

    @Override
    public int strategyConvert(boolean congestion, boolean avoidCongestion, boolean highway, boolean cost,
                               boolean hightSpeed, boolean multiplan, boolean avoidHighSpeed) {
        // Pure delegation: the seven flags become one strategy int that the calculateDriveRoute
        // overloads accept.
        return RouteStrategyUtils.strategyConvert(congestion, avoidCongestion, highway, cost,
                hightSpeed, multiplan, avoidHighSpeed);
    }

    /**
     * Of its callbacks, only textToSpeech reaches listeners; the other two just log.
     */
    public final TtsListener ttsListener = new TtsListener() {
        @Override
        public void stopTts() {
            MR2Log.i(TAG," initTts");
        }

        @Override
        public void postTtsStrToAiServer(String s) {
            MR2Log.i(TAG," postTtsStrToAiServer:"+s);
        }

        @Override
        public void textToSpeech(TtsInfo ttsInfo) {
            MR2Log.i(TAG," textToSpeech:"+ttsInfo);
            // A null TtsInfo is logged but dropped. Otherwise its type, text and tag go to
            // onGetNavigationText.
            if (ttsInfo != null) {
                dispatchNaviInfo(naviListener -> naviListener.onGetNavigationText(ttsInfo.type, ttsInfo.text, ttsInfo.textTag));
            }
        }
    };

    /**
     * Engine callback attached in startNavi. Many overrides are empty. The active ones either
     * store a value in cachedNavigationData, which surfaces with the next onNaviInfoUpdate, or
     * convert the value and dispatch it at once.
     */
    public final NaviApi.NaviCallback navigationCallback = new NaviApi.NaviCallbackAdapter() {

        @Override
        public void onLockChanged(boolean b) {

        }

        @Override
        public void onArrivalSound() {

        }

        @Override
        public void onAutoZoomChanged(boolean b) {

        }

        @Override
        public void onRouteLockChanged(boolean b) {

        }

        @Override
        public void onCameraList(ArrayList<NavigationCameraDescriptor> arrayList) {

        }

        @Override
        public void onRoutesReceived(String s, List<NaviRoute> list, int i) {
            // The base class handles the call first. Only the first route is converted; a null or
            // empty list leaves the previous dMapNaviPath in place.
            super.onRoutesReceived(s, list, i);
            if(list!=null && !list.isEmpty()){
                dMapNaviPath = Converter.convert2NaviPath(list.get(0));
            }
        }

        @Override
        public void onRerouteStart() {

        }

        @Override
        public void onRerouteEnd() {

        }

        @Override
        public void onOverviewChanged(boolean b) {

        }

        @Override
        public void onRouteChangeNaviInner(NaviRoute naviRoute) {

        }

        @Override
        public void onNaviPause() {

        }

        @Override
        public void onOperationStatus(boolean b) {
            // Passed straight to listeners with no caching.
            dispatchNaviInfo(naviListener -> naviListener.onOperationStatus(b));
        }

        @Override
        public void onTextAction(int eventId, String url) {

        }

        @Override
        public void onTextReceived(String text) {

        }

        // Both the current code and the list are cached as given. The icon key comes from the
        // first list element when the list is non-empty, otherwise from curDirection. For example,
        // curDirection 3 with [13, 2] gives key "13", and curDirection 3 with an empty array gives
        // "3".
        @Override
        public void onTurnDirection(int curDirection, long[] turnDirections) {
            MR2Log.i(TAG, "onTurnDirection " + curDirection + " " + Arrays.toString(turnDirections));
            cachedNavigationData.setTurnDirectionIndex(curDirection);
            cachedNavigationData.setTurnDirectionIndexs(turnDirections);
            int tdir = curDirection;
            if (turnDirections != null && turnDirections.length > 0) {
                tdir = (int) turnDirections[0];
            }
            String key = String.valueOf(tdir);
            // Codes 60, 61 and 62 share the "nav_icon_end" icon key, and the switch below gives
            // them their own direction text.
            if (tdir == 60 || tdir == 61 || tdir == 62) {
                key = "nav_icon_end";
            }
            // The small and big icons are looked up with the same key, so they always show the
            // same maneuver.
            Bitmap smallTurnIcon = turnIcon.getNormalTurnIcon(key);
            Bitmap bigTurnIcon = turnIcon.getBigTurnIcon(key);
            cachedNavigationData.setBigStateIcon(bigTurnIcon);
            cachedNavigationData.setNormalStateIcon(smallTurnIcon);
            String todoSomething = "";
            // Codes 60 to 62 get the first literal. Any other code gets the second literal when
            // isHighWayShow is set, else the third.
            switch (tdir) {
                case 60:
                case 61:
                case 62:
                    todoSomething = "到达";
                    break;
                default:
                    if (isHighWayShow) {
                        todoSomething = "去往";
                    } else {
                        todoSomething = "进入";
                    }
                    break;
            }
            cachedNavigationData.setDirectionText(todoSomething);
            // Dispatches a snapshot of the whole cache, so values cached earlier, such as road
            // names or lane info, go out with it too.
            dispatchNaviInfo(this::notifyDirectionUpdate);
        }

        // The conversion runs once per listener, not once per dispatch.
        private void notifyDirectionUpdate(DMapNaviListener dmapNaviListener) {
            dmapNaviListener.onNaviInfoUpdate(Converter.convertToNaviInfo(cachedNavigationData));
        }

        @Override
        public void onPassPassed(String passPointId, NavArrivedEventBackInfo arrivedInfo) {
            // Only the destination number from the arrived info is forwarded; passPointId is
            // ignored.
            dispatchNaviInfo(naviListener -> naviListener.onArrivedWayPoint(arrivedInfo.getDestNo()));
        }

        @Override
        public void onShowPassPointVerify() {

        }

        @Override
        public void onHidePassPointVerify() {

        }

        @Override
        public void onNewEnlargeMapShowChanged(boolean isOpened) {
            MR2Log.i(TAG, "onNotifyNewEnlargeMapShow isV4:" + isOpened);
        }

        @Override
        public void onNotifyNewEnlargeMapShow(boolean isOpened) {
            MR2Log.i(TAG, "onNotifyNewEnlargeMapShow isV4:" + isOpened);
        }

        @Override
        public void onCountChanged(int distanceToNextEvent) {
            // The value is cached as the distance to the next event and then pushed through
            // notifyNaviInfoDistance.
            MR2Log.i(TAG, "onSetDistanceToNextEvent " + distanceToNextEvent);
            cachedNavigationData.setDistanceToNextEvent(distanceToNextEvent);
            dispatchNaviInfo(DIDINavigation.this::notifyNaviInfoDistance);
        }

        // The argument is treated as the total distance left. For example, with nextPointIndex -1
        // and two way points, 5000 is stored as the total distance. Entries 0 and 1 are rebuilt
        // with distance, time and traffic-light counts from the adapter, and remaining time is
        // queried for index -1.
        @Override
        public void onIndexChanged(int distance) {
            MR2Log.i(TAG, "onSetDistanceTotalLeft " + distance);
            int distanceTotalLeft = distance;
            int nexPointIndex = DIDINavigation.this.nextPointIndex;
            if (nexPointIndex != -1) {
                distanceTotalLeft = mNavigationAdapter.getRemainDistance(nexPointIndex);
            }
            int wayPointNum = 0;
            // getWayPoints is called twice, so a null list yields zero way points and skips the
            // loop.
            if (mNavigationAdapter.getWayPoints() != null) {
                wayPointNum = mNavigationAdapter.getWayPoints().size();
            }
            if (wayPointNum > 0) {
                // If any adapter query throws, the error is logged, the previous way-point list
                // stays cached, and the total distance and time are still updated below.
                try {
                    List<CachedNavigationData.WayPointInfo> wayPointInfos = new ArrayList<>();
                    for (int index = 0; index < wayPointNum; ++index) {
                        CachedNavigationData.WayPointInfo wayPoint = new CachedNavigationData.WayPointInfo();
                        wayPoint.viaIndex = (index);
                        wayPoint.distance = (mNavigationAdapter.getRemainDistance(index));
                        wayPoint.time = (mNavigationAdapter.getRemainTime(index));
                        wayPoint.trafficLightNum = (mNavigationAdapter.getRemainingTrafficLightCnt(index));
                        wayPointInfos.add(wayPoint);
                    }
                    cachedNavigationData.setWayPointInfo(wayPointInfos);
                } catch (Exception e) {
                    MR2Log.e(TAG, "generate WayPointInfo error:" + e.getMessage());
                }
            }
            cachedNavigationData.setDistanceTotalLeft(distanceTotalLeft);
            // Uses the same index as the distance branch, so with the default -1 both values refer
            // to the same target.
            int remainTime = mNavigationAdapter.getRemainTime(nexPointIndex);
            cachedNavigationData.setTimeTotalLeft(remainTime);
            dispatchNaviInfo(DIDINavigation.this::notifyNaviInfo);
        }

        @Override
        public void onUrlReceived(String url) {
            MR2Log.i(TAG, "onSetNextRoadName " + url);
            // The value is stored as the next road name without a dispatch; it appears in the next
            // snapshot.
            cachedNavigationData.setNextRoadName(url);
        }

        @Override
        public void onSpeedInfo(NavSpeedInfo navSpeedInfo) {
            // Cached only; listeners see it with the next onNaviInfoUpdate.
            cachedNavigationData.setNavSpeedInfo(navSpeedInfo);
        }

        @Override
        public void onModeChanged(int lightLeftCnt) {
            MR2Log.i(TAG, "onSetLightLeftCnt " + lightLeftCnt);
            // The argument is stored as the remaining traffic-light count, again with no dispatch
            // of its own.
            cachedNavigationData.setLightLeftCnt(lightLeftCnt);
        }

        @Override
        public void onLevelChanged(int level) {
            // The raw level is mapped to a GPS enum by Converter before dispatch.
            dispatchNaviInfo(naviListener -> naviListener.onGpsSignalChanged(Converter.convertToGpsEnum(level)));
        }

        @Override
        public void onNameReceived(String roadName) {
            // The current road name is cached only and goes out with the next snapshot.
            cachedNavigationData.setCurrentRoadName(roadName);
        }

        @Override
        public void onVisibilityChanged(boolean isShow) {

        }

        @Override
        public void onCrossingHide() {

        }

        @Override
        public void onPanelShowChanged(boolean isShow) {

        }

        @Override
        public void onCameraShow() {

        }

        @Override
        public void onCameraHide() {

        }

        @Override
        public void onPassPointShow() {

        }

        @Override
        public void onPassPointHide() {

        }

        @Override
        public void onPostLostVoicesInfo(NavLostVoicesInfo navLostVoicesInfo) {

        }

        @Override
        public void onShowText(String s, String s1) {
            // onShowText clears the highway-entry flag and onPlayText sets it. Both store s, and
            // isHighWayShow is true exactly when s is non-null; s1 is ignored.
            cachedNavigationData.setHighWayEntry(false);
            cachedNavigationData.setHighWayString(s);
            isHighWayShow = s != null;
        }

        @Override
        public void onPlayText(String s, String s1) {
            cachedNavigationData.setHighWayEntry(true);
            cachedNavigationData.setHighWayString(s);
            isHighWayShow = s != null;
        }

        @Override
        public void onOverlayHide() {

        }

        @Override
        public void onOverlayShow() {

        }

        // cameraDescriptors must not be null, since size() is read at once. For example, [range,
        // near, range] gives interval [c0, null, c2] and near [null, c1, null], and both arrays
        // are dispatched.
        @Override
        public void onShowCamera(String type, ArrayList<NavigationCameraDescriptor> cameraDescriptors) {
            // Both arrays are as long as the whole descriptor list and keep each descriptor's
            // position, so slots taken by the other kind stay null. A range (interval) camera goes
            // to the interval array and any other to the near array. Each array is dispatched only if
            // it received at least one entry.
            DMapNaviCameraInfo[] intervalCameraInfos = new DMapNaviCameraInfo[cameraDescriptors.size()];
            DMapNaviCameraInfo[] nearCameraInfos = new DMapNaviCameraInfo[cameraDescriptors.size()];
            boolean intervalCamera = false, nearCamera = false;
            for (int i = 0; i < cameraDescriptors.size(); i++) {
                NavigationCameraDescriptor descriptor = cameraDescriptors.get(i);
                if (descriptor.isRangeEyeType()) {
                    intervalCamera = true;
                    intervalCameraInfos[i] = new DMapNaviCameraInfo(descriptor.eyeType, descriptor.speed,
                            new com.fenrano.api.maps.model.LatLng(descriptor.mapPoint.latitude, descriptor.mapPoint.longitude));
                    intervalCameraInfos[i].setDistance(descriptor.distance);
                } else {
                    nearCamera = true;
                    nearCameraInfos[i] = new DMapNaviCameraInfo(descriptor.eyeType, descriptor.speed,
                            new com.fenrano.api.maps.model.LatLng(descriptor.mapPoint.latitude, descriptor.mapPoint.longitude));
                    nearCameraInfos[i].setDistance(descriptor.distance);
                }
            }
            if (intervalCamera) {
                dispatchNaviInfo(dMapNaviListener -> dMapNaviListener.updateIntervalCameraInfo(intervalCameraInfos));
            }
            if (nearCamera) {
                dispatchNaviInfo(dMapNaviListener -> dMapNaviListener.updateCameraInfo(nearCameraInfos));
            }
        }

        @Override
        public void onHideCamera() {
            // Only the near-camera list is cleared, by sending null; listeners receive no call for
            // interval cameras here.
            dispatchNaviInfo(dMapNaviListener -> dMapNaviListener.updateCameraInfo(null));
        }

        // The next-direction index is always cached. A type of zero or below clears the next road
        // name and the continue icon. A positive type stores the name and the big icon, with 60 to
        // 62 mapped to "nav_icon_end". For example, type 0 gives "" and a null icon.
        @Override
        public void onItemEvent(long type, String name) {
            MR2Log.i(TAG, "onContinueTurnDirection " + type + " " + name);
            cachedNavigationData.setNextDirectionIndex(type);
            if (type <= 0) {
                cachedNavigationData.setNextDirectionRoadname("");
                Bitmap smallTurnIcon = null;
                cachedNavigationData.setContinueTurnIcon(smallTurnIcon);
            } else {
                cachedNavigationData.setNextDirectionRoadname(name);
                String key = String.valueOf(type);
                if (type == 60 || type == 61 || type == 62) {
                    key = "nav_icon_end";
                }
                Bitmap bigTurnIcon = turnIcon.getBigTurnIcon(key);
                cachedNavigationData.setContinueTurnIcon(bigTurnIcon);
            }
            dispatchNaviInfo(this::notifyNaviInfoUpdated);
        }

        private void notifyNaviInfoUpdated(DMapNaviListener naviListener) {
            naviListener.onNaviInfoUpdate(Converter.convertToNaviInfo(cachedNavigationData));
        }

        @Override
        public void onOffRoute(int distance) {
            // The distance is ignored. Listeners only learn of the yaw; no new route is requested
            // here.
            dispatchNaviInfo(DMapNaviListener::onReCalculateRouteForYaw);
        }

        @Override
        public void onShowHighwayFacility(ArrayList<NavHighwayFacility> navHighwayFacilities) {
            // The list is cached even when null or empty, but listeners are called only for a
            // non-empty list. Each facility is wrapped in its own DMapServiceAreaInfo.
            cachedNavigationData.setHighwayFacilityList(navHighwayFacilities);
            if (navHighwayFacilities != null && !navHighwayFacilities.isEmpty()) {
                final DMapServiceAreaInfo[] infos = new DMapServiceAreaInfo[navHighwayFacilities.size()];
                for (int i = 0; i < navHighwayFacilities.size(); i++) {
                    infos[i] = new DMapServiceAreaInfo(navHighwayFacilities.get(i));
                }
                dispatchNaviInfo(dmapNaviListener -> dmapNaviListener.onServiceAreaUpdate(infos));
            }
        }

        @Override
        public void onHideHighwayFacility() {
            // The cache is cleared silently, and listeners get no hide call.
            cachedNavigationData.setHighwayFacilityList(null);
        }

        @Override
        public void onUpdateHighwayFacility(ArrayList<NavHighwayFacility> navHighwayFacilities) {
            // Behaves like onShowHighwayFacility: the list is always cached and dispatched only
            // when non-empty.
            cachedNavigationData.setHighwayFacilityList(navHighwayFacilities);
            if (navHighwayFacilities == null || navHighwayFacilities.isEmpty()) {
                return;
            }
            final DMapServiceAreaInfo[] infos = new DMapServiceAreaInfo[navHighwayFacilities.size()];
            for (int i = 0; i < navHighwayFacilities.size(); i++) {
                infos[i] = new DMapServiceAreaInfo(navHighwayFacilities.get(i));
            }
            dispatchNaviInfo(dmapNaviListener -> dmapNaviListener.onServiceAreaUpdate(infos));
        }

        @Override
        public void onArriveDestination(NavArrivedEventBackInfo naviArriveInfo) {
            // The arrival info is not forwarded; listeners get a bare call.
            dispatchNaviInfo(dmapNaviListener -> dmapNaviListener.onArriveDestination());
        }

        @Override
        public void onTrafficCongestionChanged(@NonNull TrafficCongestionData trafficCongestionData) {
            MR2Log.i(TAG, "onTrafficCongestionChanged " + trafficCongestionData);
            // Uses the dMapNaviPath built in onRoutesReceived, which is null before any route
            // arrives. Indices 0 to 3 of the result are read, so it must hold at least four
            // values.
            int[] values = Converter.findCongestionIndex(dMapNaviPath, trafficCongestionData.startCoorIdx, trafficCongestionData.endCoorIdx);
            boolean isPriorityRule = false;
            if (cachedNavigationData.getNavigationAttachResult() != null) {
                int prePointIndex = cachedNavigationData.getNavigationAttachResult().prePointIndex;
                // The priority flag is set when the last attach point lies within the range, ends
                // included. For start 10 and end 25, prePointIndex 25 gives true and 26 gives
                // false.
                if (prePointIndex >= trafficCongestionData.startCoorIdx && prePointIndex <= trafficCongestionData.endCoorIdx) {
                    isPriorityRule = true;
                }
            }
            NaviCongestionInfo info = new NaviCongestionInfo(values[0], values[1], values[2], values[3], isPriorityRule, trafficCongestionData.eta,
                    trafficCongestionData.eda, trafficCongestionData.status);
            dispatchNaviInfo(dMapNaviListener -> dMapNaviListener.onUpdateTmcStatus(info));
        }

        @Override
        public void onTrafficGetFinish(NavigationTrafficResult trafficResult) {
            // The traffic result is not forwarded; listeners are only told that traffic data
            // finished.
            dispatchNaviInfo(dmapNaviListener -> dmapNaviListener.onTrafficStatusUpdate());
        }

        @Override
        public void onSpeedAndDistance(int type, double distance, float amount) {

        }

        @Override
        public void onStatusChanged(int status) {

        }

        @Override
        public void onVoiceMuteChanged(boolean muted) {

        }

        @Override
        public void onTimeEvent(int i, int i1, long l) {
            // The parameters are ignored. Lane info and the lane string are both cleared, unlike
            // the HIDE branch of onLaneStateChanged, which keeps the string.
            cachedNavigationData.setLaneInfo(null);
            cachedNavigationData.setLaneString(null);
            dispatchNaviInfo(dmapNaviListener -> dmapNaviListener.onHideLaneInfo());
        }

        @Override
        public void onCrossingShow() {

        }

        @Override
        public void onHighwayShow() {

        }

        @Override
        public void onHighwayHide() {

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

        @Override
        public boolean isEventActive() {
            return false;
        }

        @Override
        public void onEvent(TypedPoint event) {

        }

        @Override
        public void onTrafficEvent(TrafficEventInfo2 trafficEventInfo2) {

        }

        @Override
        public void onPositionChanged(LatLng latLng) {

        }

        @Override
        public void onArriveBasicRouteDest() {

        }

        @Override
        public void onPathUpdate(String routeId, List<LatLng> locGeo) {
            // Only the route id is cached; the geometry is not used.
            cachedNavigationData.setRouteId(routeId);
        }

        @Override
        public void onRouteIdsChanged(List<Long> list) {

        }

        @Override
        public void onMarkerIcon(String key, Drawable drawable) {

        }

        @Override
        public void onVoiceBroadcast(String voiceStr) {

        }

        @Override
        public void onPointsUpdate(ArrayList<Integer> removedIndices, ArrayList<LatLng> addedPoints) {

        }

        @Override
        public void onReportText(String s, String s1) {

        }

        @Override
        public void onIconLoaded(@Nullable String s, @Nullable Drawable drawable) {

        }

        @Override
        public void onResetState() {

        }

        // Shows the crossing enlargement. A null drawable is logged and ignored, with no hide
        // sent. The first drawable creates the BigViewData, and later ones only swap the drawable
        // inside it.
        @Override
        public void onIconLoadedWithIndex(String r, Drawable drawable, int i) {
            MR2Log.i(TAG, "onShowCrossingEnlargement");
            if (drawable == null) {
                MR2Log.i(TAG, "onShowCrossingEnlargement, drawable is null");
                return;
            }
            if (cachedBigViewData == null) {
                cachedBigViewData = new BigViewData(drawable);
            } else {
                cachedBigViewData.getBigViewType();
                cachedBigViewData.setDrawable(drawable);
            }
            dispatchNaviInfo(this::notifyShowCross);
        }

        // Each listener gets a new DMapNaviCross wrapping the same cached BigViewData.
        private void notifyShowCross(DMapNaviListener dmapNaviListener) {
            dmapNaviListener.onShowCross(new DMapNaviCross(cachedBigViewData));
        }

        @Override
        public void onHideCrossingEnlargement() {
            MR2Log.i(TAG, "onHideCrossingEnlargement");
            // Hides the crossing view but keeps cachedBigViewData, so the next drawable reuses it.
            dispatchNaviInfo(DMapNaviListener::onHideCross);
        }


        @Override
        public void onLaneStateChanged(int laneState, NavigationLaneDescriptor navigationLaneDescriptor) {
            // A null descriptor is ignored even for HIDE, so nothing is hidden then. A laneState
            // outside the three constants also falls through the switch with no effect.
            if(navigationLaneDescriptor == null){
                return;
            }
            switch (laneState) {
                case STATE_LANE_LINE_SHOW:
                case STATE_LANE_LINE_UPDATE: {
                    cachedNavigationData.setLaneState(laneState);
                    cachedNavigationData.setLaneInfo(navigationLaneDescriptor);
                    // The real state, SHOW or UPDATE, is passed on, and each listener gets its own
                    // DMapLaneInfo.
                    dispatchNaviInfo(naviListener -> naviListener.onShowLaneInfo(new DMapLaneInfo(laneState, navigationLaneDescriptor, mContext)));
                    break;
                }
                case STATE_LANE_LINE_HIDE: {
                    cachedNavigationData.setLaneState(laneState);
                    // The lane string cached by onDataReady is kept here; only the descriptor is
                    // cleared.
                    cachedNavigationData.setLaneInfo(null);
                    dispatchNaviInfo(naviListener -> naviListener.onHideLaneInfo());
                    break;
                }
            }
        }

        @Override
        public void onDataReady(String s, NavigationLaneDescriptor navigationLaneDescriptor) {
            // The lane string and descriptor are cached together, and the dispatch always reports
            // the SHOW state.
            if(navigationLaneDescriptor == null){
                return;
            }
            cachedNavigationData.setLaneString(s);
            cachedNavigationData.setLaneInfo(navigationLaneDescriptor);
            // Unlike onLaneStateChanged, this path leaves the cached lane state untouched.
            dispatchNaviInfo(naviListener -> naviListener.onShowLaneInfo(new DMapLaneInfo(STATE_LANE_LINE_SHOW, navigationLaneDescriptor, mContext)));
        }

        @Override
        public void onUpdateMapView(String s, NavigationAttachResult navigationAttachResult, RouteIntersection intersection) {
            MR2Log.i(TAG, "onUpdateMapView " + s + " " + navigationAttachResult + " " + intersection);
            // The attach result is stored before anything else, because onTrafficCongestionChanged
            // reads its prePointIndex. navigationAttachResult must be non-null, since its fields
            // are read at once.
            cachedNavigationData.setNavigationAttachResult(navigationAttachResult);
            cachedNavigationData.navigationEventDescriptor(intersection);
            // Built from the attach result's position, accuracy, direction, velocity, attach flag
            // and local time, with the fixed values 0.0 and 0 in two positions.
            DMapNaviLocation location = new DMapNaviLocation(
                new com.fenrano.api.maps.model.LatLng(navigationAttachResult.location.latitude, navigationAttachResult.location.longitude),
                    navigationAttachResult.locationAccuracy,
                 0.0, navigationAttachResult.direction,
                0,navigationAttachResult.velocity,
                navigationAttachResult.validAttach,
                navigationAttachResult.localTime);
            dispatchNaviInfo(naviListener -> naviListener.onLocationChange(location));
        }

        @Override
        public void onParallelRoadUpdate(ParallelRoadInfo parallelRoadInfo) {
            // Cached first so that switchParallelRoad can act on the latest info, then sent to the
            // parallel-road listeners.
            cachedNavigationData.setParallelRoadInfo(parallelRoadInfo);
            dispatchParallelRoadInfo(parallelRoadInfo);
        }
    };

    /**
     * Each parallel-road listener gets its own DMapNaviParallelRoadStatus built from the same
     * info.
     */
    private void dispatchParallelRoadInfo(ParallelRoadInfo parallelRoadInfo) {
        for(ParallelRoadListener listener : this.parallelRoadListener) {
            listener.notifyParallelRoad(new DMapNaviParallelRoadStatus(parallelRoadInfo));
        }
    }

    /**
     * Does nothing without cached parallel-road info, or for a type other than 1 or 2. Type 1 with
     * road type 3 or 6 switches to SERVING_ROAD and otherwise to MAIN_ROAD; for example, road type
     * 2 gives MAIN_ROAD. Type 2 with road type 1 gives DOWNSTAIRS and otherwise UPSTAIRS.
     */
    @Override
    public void switchParallelRoad(int type) {
        ParallelRoadInfo parallelRoadInfo = cachedNavigationData.getParallelRoadInfo();
        if(parallelRoadInfo != null){
            switch (type){
                case 1 : {
                    if(parallelRoadInfo.getRoadType() != 3 &&
                            parallelRoadInfo.getRoadType() != 6) {
                        mNavigationAdapter.switchToRoadType(NavigationAdapter.RoadType.MAIN_ROAD);
                    } else {
                        mNavigationAdapter.switchToRoadType(NavigationAdapter.RoadType.SERVING_ROAD);
                    }
                    break;
                }
                case 2 : {
                    if(parallelRoadInfo.getRoadType() == 1) {
                        mNavigationAdapter.switchToRoadType(NavigationAdapter.RoadType.DOWNSTAIRS);
                    } else {
                        mNavigationAdapter.switchToRoadType(NavigationAdapter.RoadType.UPSTAIRS);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Used by onIndexChanged after the distance and time are cached; the whole cache is converted
     * once per listener.
     */
    private void notifyNaviInfo(DMapNaviListener dmapNaviListener) {
        dmapNaviListener.onNaviInfoUpdate(Converter.convertToNaviInfo(cachedNavigationData));
    }

    /**
     * Used by onCountChanged. It does the same conversion as notifyNaviInfo, so both send a full
     * snapshot.
     */
    private void notifyNaviInfoDistance(DMapNaviListener dmapNaviListener) {
        dmapNaviListener.onNaviInfoUpdate(Converter.convertToNaviInfo(cachedNavigationData));
    }
}
