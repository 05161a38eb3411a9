/*
 * Coordinates route planning for one navigation session. Caller requests become either background
 * MapTask searches on the serial executor or planner objects from NaviPlannerFactory, and their
 * results are pushed into the navigation wrapper, the session and the registered listeners. The
 * inner search tasks read and write shared controller state (retryCount, searchType, subType,
 * routeCallback, planCallback, isDestroy) and finish on the main thread. Failed searches
 * reschedule themselves through uiHandler runnables, and timeout runnables posted on the same
 * handler only log stats or flag a network timeout. Traffic push data flows through a
 * TrafficManager that reports back via navStatusCallback. destroy sets isDestroy, clears the
 * handler and cancels planners and searches, and every task checks isDestroy before doing work.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.task.MapTask;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.hawiinav.v2.request.planner.INaviPlanner;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.MapDebugView;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NaviRouteController implements RouteSearchHost.RouteSearchCallback {
    /**
     * Delay in milliseconds before the dynamic, passenger and off-route timeout runnables fire.
     * Each of those only sends a stat event, and the matching task's onResult removes it on its
     * main path, so the event is sent only when a search outlasts these 6 s.
     */
    public static final long ROUTE_TIMEOUT_MS = 6000L;
    @Nullable
    public RouteDataCallback routeDownloader;
    /**
     * Written by the TrafficManager through navStatusCallback; while true, setTrafficDataForPush
     * drops every payload without touching the push schedule.
     */
    public boolean trafficAbandoned;
    /**
     * Current order-bound search started by startExtraRouteSearch. It is cleared when it delivers
     * a result or is cancelled, and while its orderId matches the navigation order,
     * isRouteSupported attaches further listeners to it instead of starting a new search.
     */
    public FirstVoiceRouteTask firstVoiceTask;
    /**
     * Latest passenger search; passengerRetryTask reads its inputs to build the replacement task.
     */
    public PassengerMultiRouteTask passengerMultiTask;
    /**
     * Latest plain (not off-route) search, replaced by notifyRouteUpdate and by retryTask.
     */
    public NavRouteSearchTask routeSearchTask;
    /**
     * Receives parallel-road info and availability from off-route results; notifyRouteReady sets
     * it before starting the off-route task.
     */
    public NavigationListener naviDataListener;
    @Nullable
    public INaviPlanner innerNaviPlaner;
    @Nullable
    public INaviPlanner multiNaviPlanner;
    @Nullable
    public NaviManager.TrafficPushListener onTrafficForPushListener;
    @Nullable
    public NavigationListener routeDataListener = null;
    /**
     * Monitor for the retry runnables' counter bump plus task replacement, and for clearing
     * offRouteTask on a cancelled result; the zero-length array is used only for its identity.
     */
    public final byte[] lock = new byte[0];

    /**
     * Kept by isRouteSupported so a FirstVoiceRouteTask that returns no routes can fall back to
     * isRouteSupported with the same listener.
     */
    public NaviApi.SearchRouteCallback navigationPlanListener = null;

    /**
     * Bound to the main looper, so every timeout and retry runnable runs on the UI thread no
     * matter which thread posts it, and destroy can drop all of them in one call.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * volatile because background search methods read it while destroy writes it from another
     * thread.
     */
    public volatile boolean isDestroy = false;

    /**
     * Attempt counter shared by plain, passenger and off-route searches. A retry runnable
     * increments it before relaunching, a search that returns routes resets it to 1, and each
     * failed search compares it with maxRetryCount. It is also forwarded into planRoute, as the
     * userId for off-route searches and as the routeSearchTag for the others.
     */
    public int retryCount = 1;
    /**
     * Highest retryCount at which a failed search still schedules a retry; setPlanMode overwrites
     * it. With 8 and a plain search that fails every time from a count of 1, the runs see counts 1
     * to 9, and the run at 9 calls onRetryFail and stops.
     */
    public int maxRetryCount = 8;
    /**
     * Listener for off-route, parallel-road and passenger results. Both notifyRouteReady and
     * sendRouteUpdate assign it, so whichever ran last receives both kinds of result.
     */
    public NaviManager.LostRouteListener routeCallback = null;
    /**
     * Set by notifyRouteUpdate; retryTask does nothing while it is null.
     */
    public NaviManager.SearchRouteCallback planCallback = null;
    /**
     * Current off-route search; offRouteRetryTask replaces it and a cancelled result clears it.
     */
    public NavRouteSearchTask offRouteTask = null;
    /**
     * Counts consecutive 31013 results when the residential yaw check is on; once it reaches the
     * configured times, the next off-route launch sets mainSideYaw to 2. Other off-route results
     * reset it to 0, except 31005 and the confidence paths that return early.
     */
    public int yawCount = 0;
    /**
     * True from a wayout timeout start until the next non-parallel off-route result reports its
     * end; each off-route task's onPreExecute also clears it.
     */
    public boolean networkTimeout = false;

    /**
     * Time of the last confidence result that was not suppressed; with confidenceTemp it drops
     * repeat reports within 9 s.
     */
    public long getConfidenceTime = 0L;
    public int confidenceTemp = 0;
    /**
     * True only while the current off-route search was started with type 111; enables the
     * confidence handling in onResult.
     */
    public boolean isSpecialSearch = false;

    /**
     * Off-route search type from notifyRouteReady, reused by offRouteRetryTask; 6 and 8 run a
     * parallel-road search. It is -1 until the first call.
     */
    public int searchType = -1;
    /**
     * Sub-type from notifyRouteReady. It becomes the type of every state wrapper sent to
     * firstVoiceCallback and picks the voice prompt for a 31007 parallel-road failure.
     */
    public int subType = -1;
    /**
     * State listener; the dispatch helpers call it only when the config caches route state
     * callbacks. destroy and stopRouting clear it.
     */
    public NaviManager.NavigationStateListener firstVoiceCallback = null;
    @Nullable
    public final NavState2 navigationFlag;
    public final NavigationWrapper_V2 wrapperV2;
    public final NaviSession naviDataProvider;
    public final NaviSearcher naviSearcher;
    public final TrafficManager naviPushManager;

    /**
     * Field initializers, including navStatusCallback declared below, run before this body, so the
     * callback registered with the push manager is already assigned.
     */
    public NaviRouteController(NavigationWrapper_V2 naviWrapperImpl, NaviSession naviDataProvider) {
        if (naviWrapperImpl != null) {
            navigationFlag = naviWrapperImpl.getNavigationFlag();
        } else {
            navigationFlag = null;
        }
        this.wrapperV2 = naviWrapperImpl;
        this.naviDataProvider = naviDataProvider;
        // The searcher's second argument is true only when a navigation flag exists and reports
        // isDolphin.
        naviSearcher = new NaviSearcher(naviWrapperImpl, navigationFlag != null && navigationFlag.isDolphin());
        naviPushManager = new TrafficManager(naviDataProvider, this);
        naviPushManager.registerListener(navStatusCallback);
    }

    /**
     * Handles events from the traffic push manager: mirror traffic responses and changes to the
     * abandon state.
     */
    public final TrafficPushHost.NaviRouteCallback navStatusCallback = new TrafficPushHost.NaviRouteCallback() {
        @Override
        public void onMirrorResponse(@Nullable RouteResponse2 response) {
            // A null response is handled like a timeout: the primary channel is restarted in fast
            // mode and a push is scheduled two minutes out.
            if (response == null) {
                handleTrafficTimeout();
                return;
            }
            // Mirror responses go straight to the wrapper; the listener is told afterwards, and is
            // skipped if none is set.
            HWLog.i("BJW", "setTrafficData:" + response.isOffline);
            wrapperV2.setTrafficData(response);
            if (onTrafficForPushListener != null) {
                onTrafficForPushListener.onDecode(response.isOffline);
            }
        }

        @Override
        public void onTrafficAbandoned(boolean abandoned) {
            trafficAbandoned = abandoned;
        }
    };
    /**
     * Sends only a stat event. requestReroute posts it and DynamicRouteTask.onResult removes it,
     * so it fires only when a dynamic search takes longer than ROUTE_TIMEOUT_MS.
     */
    public Runnable dynamicTimeoutTask = new Runnable() {
        @Override
        public void run() {
            NaviStatLogger.sendEvent("hawaii_dynamic_route");
        }
    };
    /**
     * Stat-only timeout for passenger searches: sendRouteUpdate posts it, and
     * PassengerMultiRouteTask.onResult or a plain NavRouteSearchTask result removes it.
     */
    public Runnable searchRouteTimeoutTask = new Runnable() {
        @Override
        public void run() {
            NaviStatLogger.sendEvent("hawaii_search_route");
        }
    };
    /**
     * Stat-only timeout for off-route searches, posted on each launch and each retry and removed
     * by the off-route branch of onResult.
     */
    public Runnable offRouteTimeoutTask = new Runnable() {
        @Override
        public void run() {
            NaviStatLogger.sendEvent("hawaii_off_route");
        }
    };
    /**
     * Network timeout for off-route searches. It is posted from search when the wayout timeout is
     * enabled, and for parallel-road searches 5 s after onPreExecute; onResult removes it. Firing
     * with a routeCallback present sets networkTimeout. Sub-types 1 to 4 then get a finish state
     * with code 90004, while other sub-types reset the parallel-road state and log a timeout
     * start, whose end the next non-parallel off-route result logs.
     */
    public Runnable wayoutTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (routeCallback != null) {
                networkTimeout = true;
                if (isSpecialSubType()) {
                    if (hasFirstVoiceCallback()) {
                        NavigationStateWrapper stateWrapper = createStateWrapper(subType);
                        stateWrapper.setErrorCode(90004);
                        dispatchNaviFinish(stateWrapper);
                    }
                } else {
                    routeCallback.onParallelRoadReset();
                    NaviStatLogger.reportJawNetworkTimeoutStart();
                }
                HWLog.i("nv", "nav wayout network timeout start");
            }
        }
    };
    /**
     * Relaunches a failed passenger search by building a new task from the previous task's start
     * GPS, start point, way points and fourth field. It does nothing if no passenger task was ever
     * started.
     */
    public final Runnable passengerRetryTask = new Runnable() {
        @Override
        public void run() {
            if (passengerMultiTask == null) {
                HWLog.i("nv", "searchPassengerMutilRouteTask == null");
                return;
            }
            synchronized (lock) {
                // The count is raised before the new search runs, so the new task forwards the
                // next attempt number to planRoute and its own retry check sees it.
                retryCount++;
                passengerMultiTask = new PassengerMultiRouteTask(passengerMultiTask.getStartGpsPoint(),
                        passengerMultiTask.getStartPoint(), passengerMultiTask.getWayPoints(), passengerMultiTask.getVehicleType());
                passengerMultiTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }
        }
    };
    /**
     * Relaunches the off-route search 5 s after a retryable failure, using the previous task's
     * start GPS, start point and vehicle plus the controller's current searchType and subType. The
     * steps match notifyRouteReady except that retryCount is incremented rather than reset.
     */
    public final Runnable offRouteRetryTask = new Runnable() {
        @Override
        public void run() {
            if (offRouteTask == null) {
                HWLog.i("nv", "searchOffRouteTask == null");
                return;
            }
            synchronized (lock) {
                if (offRouteTask != null) {
                    // The previous task is marked cancelled first, so a late result from it takes
                    // the cancel path instead of competing with the new search.
                    offRouteTask.cancelSearch();
                }
                retryCount++;
                HWLog.i("hw", "yawResidentialCount = " + yawCount);
                MapDebugView.pushDebugText("yawResidentialCount = " + yawCount);
                // Repeats the residential yaw threshold check, so 31013 counts collected since the
                // last launch apply to this attempt as well.
                if (yawCount >= NaviApolloConfig.getResidentialYawTimes()) {
                    DriverState.mainSideYaw = 2;
                    navigationFlag.setMainSideYaw(2);
                }
                List<LatLng> lastDestPoint = offRouteTask.getWayPoints();
                offRouteTask = new NavRouteSearchTask(
                        true, offRouteTask.getStartGpsPoint(), offRouteTask.getStartPoint(), offRouteTask.getVehicleType());
                // Way points are only ever replaced by the wrapper's remaining pass points, and
                // only when the old task had way points and the remainder is not empty; otherwise
                // the new task has none.
                if (lastDestPoint != null) {
                    List<LatLng> lastPassPoint = wrapperV2.getRemainPassPoint();
                    if (lastPassPoint != null && lastPassPoint.size() > 0) {
                        offRouteTask.setWayPoints(lastPassPoint);
                    }
                }

                boolean isParallelRoad = false;
                // Search types 6 and 8 are parallel-road searches and carry the sub-type; any
                // other type goes out as an ordinary off-route search.
                if (searchType == 6 || searchType == 8) {
                    isParallelRoad = true;
                    offRouteTask.setSubType(subType);
                }
                offRouteTask.setParallelRoad(isParallelRoad);
                offRouteTask.setSearchType(searchType);
                offRouteTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                // Re-arms the off-route stat timeout for this attempt.
                uiHandler.postDelayed(offRouteTimeoutTask, ROUTE_TIMEOUT_MS);
            }
        }
    };

    /**
     * Relaunches a plain search after the gap given by getRetryGapTime. Reading routeSearchTask
     * into a local first makes the null check and the copied inputs refer to the same task even if
     * the field changes in between. type carries the failed task's requestType, because the
     * rebuilt task would otherwise start with 0.
     */
    public final RouteRetryTask retryTask = new RouteRetryTask() {
        @Override
        public void run() {
            HWLog.i("hw", "search retrySearchCount:" + retryCount);
            NavRouteSearchTask tempRouteSearchTask = routeSearchTask;
            if (planCallback == null || tempRouteSearchTask == null) {
                return;
            }
            synchronized (lock) {
                retryCount++;
                routeSearchTask = new NavRouteSearchTask(false, tempRouteSearchTask.getStartGpsPoint(),
                        tempRouteSearchTask.getStartPoint(), tempRouteSearchTask.getVehicleType());
                routeSearchTask.setRequestType(type);
                routeSearchTask.setWayPoints(tempRouteSearchTask.getWayPoints());
                routeSearchTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }
        }
    };

    /**
     * Wraps a state code for firstVoiceCallback; every caller passes subType.
     */
    private NavigationStateWrapper createStateWrapper(int stateCode) {
        NavigationStateWrapper stateWrapper = new NavigationStateWrapper();
        stateWrapper.setType(stateCode);

        return stateWrapper;
    }

    /**
     * Enables or disables the primary traffic channel; does nothing without a push manager.
     */
    private void setPushEnabled(boolean enabled) {
        if (naviPushManager == null) {
            return;
        }
        naviPushManager.setPrimaryEnabled(enabled);
    }

    /**
     * Stops and restarts the route channel, so a new forceFast setting takes effect.
     */
    private void restartPushWith(boolean forceFast) {
        if (naviPushManager == null) {
            return;
        }
        naviPushManager.stopRoute();
        naviPushManager.startRoute(forceFast);
    }

    /**
     * Stops the primary channel and then starts it again with forceFast, so the primary ends up
     * running, not stopped.
     */
    private void stopPushWith(boolean forceFast) {
        if (naviPushManager == null) {
            return;
        }
        naviPushManager.stopPrimary();
        naviPushManager.startPrimary(forceFast);
    }

    /**
     * Adapter handed to the parallel-road and main-side planners when the config caches state
     * callbacks. Each event checks firstVoiceCallback when it arrives, not when the adapter is
     * made, so clearing the field silences an adapter that is already in use.
     */
    private NaviApi.NavigationStateCallback createRequestStateListener() {
        return new NaviApi.NavigationStateCallback() {

            @Override
            public void onNavigationStart(@NonNull NavigationStateWrapper state) {
                if (firstVoiceCallback != null) {
                    firstVoiceCallback.onNaviStart(state);
                }
            }

            @Override
            public void onNavigationStop(@NonNull NavigationStateWrapper state) {
                if (firstVoiceCallback != null) {
                    firstVoiceCallback.onNaviPause(state);
                }
            }

            @Override
            public void onNavigationPause(@NonNull NavigationStateWrapper state) {
                if (firstVoiceCallback != null) {
                    firstVoiceCallback.onNaviResume(state);
                }
            }

            @Override
            public void onNavigationResume(@NonNull NavigationStateWrapper state) {
                if (firstVoiceCallback != null) {
                    firstVoiceCallback.onNaviFinish(state);
                }
            }
        };
    }

    /**
     * Gate used by every dispatch helper: the config switch must be on and a listener must be set.
     */
    private boolean hasFirstVoiceCallback() {
        return NaviApolloConfig.isRouteStateCallbackCached() && firstVoiceCallback != null;
    }

    /**
     * Sub-types 1 to 4 get a finish state instead of a parallel-road reset when the wayout timeout
     * fires.
     */
    private boolean isSpecialSubType() {
        return 1 == subType || 2 == subType || 3 == subType || 4 == subType;
    }

    /**
     * Used for a null mirror response, an empty payload and an unparsable payload: the primary
     * channel restarts fast, and push restarts after 2 * 60 * 1000 = 120000 ms with interval 0.
     */
    private void handleTrafficTimeout() {
        stopPushWith(true);
        startPushRequest(true, 2 * 60 * 1000L, 0L);
    }

    /**
     * The argument becomes the retry limit checked by every search's retry decision.
     */
    @Override
    public void setPlanMode(int what) {
        maxRetryCount = what;
    }

    /**
     * isDestroy is set first, so any search starting from here on returns null at once.
     * removeCallbacksAndMessages(null) then drops every pending timeout and retry, which stops the
     * retry chains. Cancelling the searches marks them, so their results take the cancel path.
     */
    @Override
    public void destroy() {
        isDestroy = true;
        uiHandler.removeCallbacksAndMessages(null);
        if (innerNaviPlaner != null) {
            innerNaviPlaner.cancel();
        }
        if (multiNaviPlanner != null) {
            multiNaviPlanner.cancel();
        }
        firstVoiceCallback = null;
        if (offRouteTask != null) {
            offRouteTask.cancelSearch();
        }
        if (routeSearchTask != null) {
            routeSearchTask.cancelSearch();
        }
    }

    /**
     * Marks the searcher as arrived; NavRouteSearchTask.cancelSearch calls this too, so cancelling
     * any such search has the same effect on the searcher.
     */
    @Override
    public void pauseRouting() {
        naviSearcher.setArrived(true);
    }

    @Override
    public void resumeRouting() {
        // For known source codes, a basic planner is built from the downloader's last
        // DriverRouteParam, with origin, destination and pass points left null and only the page
        // and trip id set. The planner is not stored, so destroy cannot cancel it. Other sources
        // only tell the searcher that the destination was reached.
        if (navigationFlag != null && SourceCodes.isKnownSource(navigationFlag.getSourceCode())) {
            if (routeDownloader == null) {
                HWLog.i("nav", "error routedownloader null");
                return;
            }
            NaviContext oldSouceContext;
            DriverRouteParam oldDiverParam = routeDownloader.getRouteParam();
            oldSouceContext = new NaviContext(
                    oldDiverParam.ticket,
                    oldDiverParam.phoneNum,
                    oldDiverParam.driverId,
                    oldDiverParam.clientVersion, oldDiverParam.cityId,
                    oldDiverParam.bizType, oldDiverParam.source, oldDiverParam.dispatchId,
                    oldDiverParam.dispatchType);
            NaviParams oldParams = new NaviParams(null, null, null);
            oldParams.setNaviPage(navigationFlag.getTrafficLevel());
            oldParams.setTripId(oldDiverParam.tripId);

            NaviPlannerFactory.createBasicPlanner(oldSouceContext, oldParams).execute();
        } else {
            if (naviSearcher != null) {
                naviSearcher.notifyArriveDest();
            }
        }

    }

    /**
     * Stops every push channel and drops firstVoiceCallback; does nothing at all without a push
     * manager.
     */
    @Override
    public void stopRouting() {
        if (naviPushManager == null) {
            return;
        }
        naviPushManager.stopAll();
        firstVoiceCallback = null;
    }

    @Override
    public void setBusUserPoints(List<LatLng> busPoints) {
        if (naviSearcher != null) {
            naviSearcher.setBusUserPoints(busPoints);
        }
    }

    @Override
    public void setIsFirstRoute(boolean isFirst) {
        naviSearcher.setIsFirstRoute(isFirst);
    }

    @Override
    public void setRouteDownloader(RouteDataCallback routeDownloader) {
        this.routeDownloader = routeDownloader;
        naviSearcher.setRouteDownloader(routeDownloader);
    }

    @Override
    public void setRouteId(String routeId) {
        if (naviPushManager != null) {
            naviPushManager.setRouteId(routeId);
        }
    }

    /**
     * Applies a pushed traffic payload. A null, empty or unparsable payload falls back to
     * handleTrafficTimeout. A parsed payload is marked offline, turns the primary channel off,
     * reschedules push and is handed to the wrapper.
     */
    @Override
    public void setTrafficDataForPush(byte[] data) {
        if (trafficAbandoned) {
            HWLog.i("BJW", "TrafficAbandon");
            return;
        }

        if (data != null && data.length > 0) {
            // Parsed against the session's main route id.
            RouteResponse2 pushResponse = parseRouteData(naviDataProvider.getMainRoute().getRouteId(), data);
            if (pushResponse == null) {
                HWLog.i("BJW", "pushparse=null");
                handleTrafficTimeout();
                return;
            }
            pushResponse.isOffline = true;
            HWLog.i("navsdk", "setExtendData for push");
            // routeCount serves as the next push delay in milliseconds, with a floor: 3000 becomes
            // 120000, while 30000 stays 30000.
            if (pushResponse.routeCount <= 5000) {
                pushResponse.routeCount = 2 * 60 * 1000;
            }
            // The primary channel stays off while push data drives traffic; the push restarts
            // after routeCount milliseconds with interval -1.
            setPushEnabled(false);
            startPushRequest(true, pushResponse.routeCount, -1L);
            HWLog.i("BJW", "pushTraffic");
            wrapperV2.setTrafficData(pushResponse);
        } else {
            HWLog.i("BJW", "pushData=null");
            handleTrafficTimeout();
        }
    }

    @Override
    public void setUserAttachPoints(List<LocationInfo> userAttachPoints) {
        if (naviSearcher != null) {
            naviSearcher.setUserAttachPoints(userAttachPoints);
        }
    }

    /**
     * With an empty orderId this starts a one-shot SubRouteSearchTask that is not tracked, so
     * destroy cannot cancel it. With an orderId, the search becomes the tracked firstVoiceTask,
     * unless a live task for the same order already exists.
     */
    @Override
    public void startExtraRouteSearch(String orderId, NaviApi.SearchRouteCallback callback, RouteDataCallback downloader, LatLng startPoint,
                                      LatLng destPoint, float carDirect,
                                      boolean showJam,
                                      boolean showVoice,
                                      boolean showTip,
                                      boolean showHighwayPrice,
                                      List<LatLng> routeWayPoints,
                                      int windowStartIndex,
                                      int windowWidth,
                                      float mapRotateDegree,
                                      String routeId,
                                      int requestType,
                                      int requestMode) {
        if (TextUtils.isEmpty(orderId)) {
            SubRouteSearchTask task = new SubRouteSearchTask(startPoint, destPoint, carDirect,
                    showJam, showVoice, showTip, showHighwayPrice, routeWayPoints, windowStartIndex,
                    windowWidth, mapRotateDegree, routeId, requestType, requestMode);
            // The listener is added before execute, so it receives onBeginToSearch from
            // onPreExecute.
            task.addListener(callback);
            task.setRouteDownloader(downloader);
            task.execute(new Void[0]);
        } else {
            // Skip when a live task for the same order is already running.
            if (firstVoiceTask == null || (!orderId.equals(firstVoiceTask.orderId))
                    || firstVoiceTask.isCancel()) {
                // cancelTask clears firstVoiceTask itself, which is then replaced by the new task
                // below.
                if (firstVoiceTask != null) {
                    firstVoiceTask.cancelTask(true);
                }
                firstVoiceTask = new FirstVoiceRouteTask(startPoint, destPoint, carDirect, showJam, showVoice, showTip,
                        showHighwayPrice, routeWayPoints, windowStartIndex, windowWidth, mapRotateDegree,
                        routeId, requestType, requestMode);
                firstVoiceTask.setOrderId(orderId);
                firstVoiceTask.addListener(callback);
                firstVoiceTask.setRouteDownloader(downloader);
                firstVoiceTask.execute(new Void[0]);
            }
        }
    }

    /**
     * Delegates to the searcher; setTrafficDataForPush treats a null return as a failed parse.
     */
    @Override
    public RouteResponse2 parseRouteData(String routeId, byte[] data) {
        return naviSearcher.parseTrafficData(routeId, data);
    }

    /**
     * Each dispatch helper calls the listener only through hasFirstVoiceCallback, so with the
     * config switch off no state reaches it.
     */
    private void dispatchNaviResume(NavigationStateWrapper navigationStateWrapper) {
        if (hasFirstVoiceCallback()) {
            firstVoiceCallback.onNaviResume(navigationStateWrapper);
        }
    }

    private void dispatchNaviFinish(NavigationStateWrapper navigationStateWrapper) {
        if (hasFirstVoiceCallback()) {
            firstVoiceCallback.onNaviFinish(navigationStateWrapper);
        }
    }

    /**
     * Delegates to the searcher, which takes isMjoPass before the uploaded-points map.
     */
    @Override
    public RouteResponse2 buildRouteData(String routeId, boolean extendData,
                                         HashMap<Long, MapLocation> hasUploadPoints, boolean isMjoPass) {
        HWLog.i("searchTrafficData", "mjo hasMJOEvent:" + isMjoPass);
        return naviSearcher.requestTrafficData(routeId, extendData, isMjoPass, hasUploadPoints);
    }

    @Override
    public byte[] encodeRouteData(final String routeId, final boolean extendData,
                                  final HashMap<Long, MapLocation> hasUploadPoints, boolean isMjoPass) {
        HWLog.i("getTrafficRequest", "mjo hasMJOEvent:" + isMjoPass);
        return naviSearcher.buildTrafficRequest(routeId, extendData, isMjoPass, hasUploadPoints);
    }

    private void dispatchNaviPause(NavigationStateWrapper navigationStateWrapper) {
        if (hasFirstVoiceCallback()) {
            firstVoiceCallback.onNaviPause(navigationStateWrapper);
        }
    }

    private void dispatchNaviStart(NavigationStateWrapper navigationStateWrapper) {
        if (hasFirstVoiceCallback()) {
            firstVoiceCallback.onNaviStart(navigationStateWrapper);
        }
    }

    /**
     * Stops before starting, so each call replaces the previous push schedule instead of adding a
     * second one.
     */
    private void startPushRequest(boolean enabled, long delay, long interval) {
        if (naviPushManager == null) {
            return;
        }
        naviPushManager.stopPush();
        naviPushManager.startPush(enabled, delay, interval);
    }

    @Override
    public RouteResponse3 planRouteOffline(Context context, LatLng startPoint, LatLng destPoint, float carDirect, boolean showJam, boolean showVoice
            , boolean showTip, boolean showHighwayPrice, List<LatLng> routeWayPoints, int windowStartIndex,
                                           float mapRotateDegree, String routeId, int requestType, boolean isNavi,
                                           int tripSelectStrategy, long oldRouteId) throws Exception {
        HWLog.i("hw", "searchDriveRoute");
        RouteResponse3 planResponse = naviSearcher.planRoute(context, startPoint, destPoint, carDirect, showJam, showVoice
                , showTip, showHighwayPrice, routeWayPoints, windowStartIndex, mapRotateDegree, routeId,
                requestType, 1, null, oldRouteId, isNavi, tripSelectStrategy, null, false);

        if (planResponse != null && routeDataListener != null) {
            routeDataListener.onEvent(planResponse.routeData);
        }
        return planResponse;
    }

    @Override
    public RouteResponse3 planRoute(int planType, int searchType, int userId, long oldRouteId, Route route, Route mainSideRoute,
                                    LocationInfo startGps, int second) {
        HWLog.i("hw", "searchOffRouteRequest:" + searchType);
        if (naviSearcher == null) {
            DensityUtil2.reportMapLog(null, "searchOffRoute", "this.naviSearcher == null: " + Log.getStackTraceString(new Exception()));
            return null;
        }
        if (route == null || mainSideRoute == null) {
            return null;
        }

        RouteResponse3 response = naviSearcher.planRouteWithRetry(planType, route, mainSideRoute,
                searchType, oldRouteId, userId, startGps, second);
        HWLog.i("hw", "searchOffRouteResponse: " + searchType +
                " response: " + (response == null ? "0" : "1"));
        return response;
    }

    @Override
    public RouteResponse3 planRouteWithTag(Context context, LatLng startPoint, LatLng destPoint, float carDirect, boolean showJam, boolean showVoice
            , boolean showTip, boolean showHighwayPrice, List<LatLng> routeWayPoints, int windowStartIndex,
                                           float mapRotateDegree, String routeId, int requestType, int routeSearchTag,
                                           String emergencyTime,
                                           long oldRouteId, String ticket, boolean isNavi) throws Exception {
        HWLog.i("hw", "searchDriveRoute");
        RouteResponse3 planResponse = naviSearcher.planRoute(context, startPoint, destPoint, carDirect, showJam, showVoice
                , showTip, showHighwayPrice, routeWayPoints, windowStartIndex, mapRotateDegree, routeId,
                requestType, routeSearchTag, emergencyTime, oldRouteId, false, 0, ticket,
                isNavi);
        if (planResponse != null && routeDataListener != null) {
            routeDataListener.onEvent(planResponse.routeData);
        }
        return planResponse;

    }

    @Override
    public RouteResponse3 planRoute(Context context, LatLng startPoint, LatLng destPoint, float carDirect, boolean showJam, boolean showVoice
            , boolean showTip, boolean showHighwayPrice, List<LatLng> routeWayPoints, int windowStartIndex,
                                    float mapRotateDegree, String routeId, int requestType, int routeSearchTag,
                                    long oldRouteId) throws Exception {

        return planRouteOffline(context, startPoint, destPoint, carDirect, showJam, showVoice
                , showTip, showHighwayPrice, routeWayPoints, windowStartIndex, mapRotateDegree, routeId,
                requestType, false, routeSearchTag, oldRouteId);
    }

    @Override
    public void setRouteCallback(NavigationListener callback) {
        routeDataListener = callback;
    }

    @Override
    public void startPlanRequest(int planType, int eventType, List<NaviPoi> passPoints, int passPointCount,
                                 String dispatchKey, boolean isNavi, long requestTime, DriverRouteParam dParam,
                                 LocationInfo startGps, long lastRouteId, int dispatchIndex, LatLng startPoint,
                                 LatLng destPoint, String multiRouteExtra, RouteStrategy routeStrategy,
                                 NaviApi.SearchRouteCallback naviCallback, boolean forceRefresh,
                                 @Nullable NaviApi.EventIconInfo eventIcon) {
        // Type 5 runs on its own planner so it does not cancel the ordinary one.
        boolean isMultiRoute = planType == 5;
        if (innerNaviPlaner != null && !isMultiRoute) {
            innerNaviPlaner.cancel();
        }
        // Each request gets a fresh context from the driver params, including the plate number.
        NaviContext newRouteParams = new NaviContext(
                dParam.ticket, dParam.phoneNum, dParam.driverId,
                dParam.clientVersion, dParam.cityId, dParam.bizType, dParam.source,
                dParam.dispatchId, dParam.dispatchType, dParam.plateNumber);
        NaviPoi newOrigin = new NaviPoi();
        newOrigin.point = startPoint;
        NaviPoi newDest = new NaviPoi();
        // The destination's uid, name and address come from the current route's side-second point,
        // while its coordinates come from destPoint. The current route must be a NaviRouteData, or
        // the cast throws ClassCastException.
        NavigationPlanDescriptor currentRoute = wrapperV2.getCurrentRoute();
        if (currentRoute != null) {
            Route oldRoute = ((NaviRouteData) currentRoute).route;
            if (oldRoute != null && oldRoute.getSideSecond() != null) {
                newDest.uid = oldRoute.getSideSecond().uid;
                newDest.name = oldRoute.getSideSecond().name;
                newDest.address = oldRoute.getSideSecond().address;
            }
        }
        newDest.point = destPoint;
        newDest.pointSource = dParam.pointSource;
        // Destination planning (type 9) overrides name and uid with the order's end POI.
        if (planType == 9) {
            newDest.name = dParam.endPoiName;
            newDest.uid = dParam.endPoiUid;
        }
        NaviParams oldParams = new NaviParams(newOrigin, newDest, passPoints);
        oldParams.setPassPointCnt(passPointCount);
        // Page, guide index, GPS time, request time and end point come from the live navigation
        // flag, so they reflect the moment of the request.
        oldParams.setNaviPage(navigationFlag.getTrafficLevel());
        oldParams.setTripId(dParam.tripId);
        if (isMultiRoute) {
            oldParams.setMultiRouteExtra(multiRouteExtra);
        }
        // A route strategy is sent only when a navigation scene is set, meaning not -1.
        if (navigationFlag.getNaviScene() != -1) {
            oldParams.setRouteStrategy(routeStrategy);
        }
        oldParams.setStartGps(startGps);
        oldParams.setCurrentIndex(navigationFlag.getGuideIndex());
        oldParams.setLastGpsTime((int) navigationFlag.getLastLocationTime());
        oldParams.setRequestTimestamp(navigationFlag.getRequestTimestamp());
        oldParams.setLastBindIndex(navigationFlag.getGuideIndex());
        oldParams.setLocation(DensityUtil2.fromLatLng(navigationFlag.getEndPoint()));
        oldParams.setLastRouteId(lastRouteId);
        // Dispatch key, index and extra are sent only with a non-empty key.
        if (!TextUtils.isEmpty(dispatchKey)) {
            oldParams.setDispatchKey(dispatchKey);
            oldParams.setDispatchIndex(dispatchIndex);
            oldParams.setDispatchExtra(naviDataProvider.getDispatchExtra());
        }
        oldParams.setForceRefresh(forceRefresh);
        // An event icon is attached only for eventType 5 with a non-negative index and a non-empty
        // id, and then the dispatch index is set even when no dispatch key was given.
        if (eventType == 5 && eventIcon != null && eventIcon.eventIconIndex >= 0
                && !TextUtils.isEmpty(eventIcon.eventIconId)) {
            oldParams.setEventIconId(eventIcon.eventIconId);
            oldParams.setEventIconIndex(eventIcon.eventIconIndex);
            oldParams.setDispatchIndex(dispatchIndex);
        }
        // Plan types map to planners: 9 destination, 10 refresh, 11 pass point, 5 multi-route
        // (which replaces and cancels any earlier multi planner) and 12 start navigation.
        if (planType == 9) {
            innerNaviPlaner = NaviPlannerFactory.createDestinationPlanner(newRouteParams, oldParams, naviCallback);
        } else if (planType == 10) {
            innerNaviPlaner = NaviPlannerFactory.createRefreshPlanner(newRouteParams, oldParams, naviCallback);
        } else if (planType == 11) {
            innerNaviPlaner = NaviPlannerFactory.createPassPointPlanner(newRouteParams, oldParams, naviCallback);
        } else if (planType == 5) {
            if (multiNaviPlanner != null) {
                multiNaviPlanner.cancel();
            }
            multiNaviPlanner = NaviPlannerFactory.createMultiRoutePlanner(newRouteParams, oldParams, naviCallback);
        } else if (planType == 12) {
            innerNaviPlaner = NaviPlannerFactory.createStartNaviPlanner(newRouteParams, oldParams, naviCallback);
        }
        if (!isMultiRoute) {
            innerNaviPlaner.execute();
        } else {
            multiNaviPlanner.execute();
        }
    }

    @Override
    public void startYawPlanRequest(YawDetector.YawInfo yawInfo, int planType, DriverRouteParam dParam,
                                    LocationInfo startGps, long lastRouteId, int passPointCount, LatLng startPoint,
                                    LatLng destPoint, List<NaviPoi> passPoints, RouteStrategy routeStrategy,
                                    NaviApi.NaviPlanCallback naviCallback) {
        if (innerNaviPlaner != null) {
            innerNaviPlaner.cancel();
            innerNaviPlaner = null;
        }
        NaviContext newRouteParams = new NaviContext(
                dParam.ticket, dParam.phoneNum, dParam.driverId,
                dParam.clientVersion, dParam.cityId, dParam.bizType, dParam.source,
                dParam.dispatchId, dParam.dispatchType, dParam.plateNumber);
        NaviPoi newOrigin = new NaviPoi();
        newOrigin.point = startPoint;
        NaviPoi newDest = new NaviPoi();
        NavigationPlanDescriptor currentRoute = wrapperV2.getCurrentRoute();
        if (currentRoute != null) {
            Route oldRoute = ((NaviRouteData) currentRoute).route;
            if (oldRoute != null && oldRoute.getSideSecond() != null) {
                newDest.uid = oldRoute.getSideSecond().uid;
                newDest.name = oldRoute.getSideSecond().name;
                newDest.address = oldRoute.getSideSecond().address;
            }
        }
        newDest.point = destPoint;
        newDest.pointSource = dParam.pointSource;
        NaviParams oldParams = new NaviParams(newOrigin, newDest, passPoints);
        oldParams.setPassPointCnt(passPointCount);
        oldParams.setStartGps(startGps);
        oldParams.setCurrentIndex(navigationFlag.getGuideIndex());
        oldParams.setLastRouteId(lastRouteId);
        oldParams.setMainSideYaw(yawInfo.mainSideYaw);
        oldParams.setRequestTimestamp(navigationFlag.getRequestTimestamp());
        oldParams.setYawConfirmed(yawInfo.confirmState == 1);
        LocationInfo lastLocation;
        // For yaw type 1, the request uses the yaw's own point, GPS time, local time and bound
        // index. Other types use the navigation flag's last location and guide index.
        if (yawInfo.type == 1) {
            lastLocation = DensityUtil2.fromLatLng(yawInfo.point);
            long gpsTime = lastLocation.time = yawInfo.gpsTime;
            lastLocation.localTime = yawInfo.localTime;
            oldParams.setLastGpsTime((int) gpsTime);
            oldParams.setLastBindIndex((int) yawInfo.index);
        } else {
            lastLocation = DensityUtil2.fromLatLng(navigationFlag.getEndPoint());
            lastLocation.time = navigationFlag.getLastLocationTime();
            lastLocation.localTime = navigationFlag.getLastLocalTime();
            oldParams.setLastGpsTime((int) navigationFlag.getLastLocationTime());
            oldParams.setLastBindIndex(navigationFlag.getGuideIndex());
        }
        oldParams.setLocation(lastLocation);
        oldParams.setNaviPage(navigationFlag.getTrafficLevel());
        oldParams.setTripId(dParam.tripId);
        if (navigationFlag.getNaviScene() != -1) {
            oldParams.setRouteStrategy(routeStrategy);
        }
        int type = yawInfo.type;
        // Types 1 and 111 use the plain yaw planner, 8 the parallel-road planner and 6 the
        // main-side planner. Only the last two receive the state adapter, and only when the config
        // caches state callbacks; they also get yawInfo.subType.
        if (type != 1 && type != 111) {
            if (type == 8) {
                innerNaviPlaner = NaviPlannerFactory.createParallelRoadPlanner(newRouteParams, oldParams, naviCallback,
                        NaviApolloConfig.isRouteStateCallbackCached() ? createRequestStateListener() : null,
                        yawInfo.subType);
            } else if (type == 6) {
                innerNaviPlaner = NaviPlannerFactory.createMainSidePlanner(newRouteParams, oldParams, naviCallback,
                        NaviApolloConfig.isRouteStateCallbackCached() ? createRequestStateListener() : null,
                        yawInfo.subType);
            }
        } else {
            innerNaviPlaner = NaviPlannerFactory.createYawPlanner(newRouteParams, oldParams, naviCallback);
        }
        if (innerNaviPlaner != null) {
            innerNaviPlaner.execute();
        }
    }

    @Override
    public void setTrafficForPushListener(NaviManager.TrafficPushListener listener) {
        this.onTrafficForPushListener = listener;
        if (NaviApolloConfig.isPushTrafficEnabled()) {
            startPushRequest(true, -1L, -1L);
            stopPushWith(false);
        } else if (navigationFlag.isDolphin() && NaviApolloConfig.isDolphinPushEnabled()) {
            restartPushWith(true);
            stopPushWith(false);
        } else {
            stopPushWith(true);
        }
    }

    @Override
    public void requestReroute(int requestType, String dispatchState,
                               List<LatLng> midPoints, LocationInfo locationInfo,
                               LatLng startPoint, String vehicle) {
        new DynamicRouteTask(locationInfo, startPoint, midPoints, dispatchState, requestType, vehicle)
                .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
        uiHandler.postDelayed(dynamicTimeoutTask, ROUTE_TIMEOUT_MS);
    }

    @Override
    public void requestRerouteWithFlag(int requestType, String dispatchState,
                                       List<LatLng> midPoints, LocationInfo locationInfo,
                                       LatLng startPoint, String vehicle, String toRankerJson,
                                       boolean offline) {
        MultiRouteTask task =
                new MultiRouteTask(locationInfo, startPoint, midPoints, dispatchState
                        , requestType, vehicle, toRankerJson, offline);
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
    }

    @Override
    public void sendRouteUpdate(LocationInfo startGps, LatLng startPoint,
                                List<LatLng> midPoints, String orderId,
                                NaviManager.LostRouteListener routeCallback) {
        this.routeCallback = routeCallback;
        passengerMultiTask = new PassengerMultiRouteTask(startGps, startPoint, midPoints, orderId);
        passengerMultiTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
        uiHandler.postDelayed(searchRouteTimeoutTask, ROUTE_TIMEOUT_MS);
    }

    @Override
    public boolean isRouteSupported(int type, NaviApi.SearchRouteCallback planListener) {
        navigationPlanListener = planListener;
        if (navigationFlag.getOrderId() != null && firstVoiceTask != null && navigationFlag.getOrderId().equals(firstVoiceTask.getOrderId())) {
            firstVoiceTask.addListener(planListener);
            return true;
        }
        boolean isFirst = true;
        if (type == 2 || type == 3 || type == 4) {
            isFirst = false;
        }
        wrapperV2.setIsFirstRoute(isFirst);
        if (type == 2) {
            type = 0;
        }
        return wrapperV2.calculateRoute(type);
    }

    @Override
    public boolean checkRouteValid(NaviManager.SearchRouteCallback callback, LatLng startPoint,
                                   LatLng midPoint, float carDirect, boolean showJam,
                                   boolean showVoice, boolean showTip, boolean showHighwayPrice,
                                   List<LatLng> routeWayPoints, int requestType, String vehicle) {
        if (callback == null || startPoint == null || midPoint == null) {
            return false;
        }
        RoutePlanTask planTask = new RoutePlanTask();
        planTask.setRequestType(requestType);
        planTask.setPlanCallback(callback);
        planTask.setEndpoints(startPoint, midPoint);
        planTask.setAngle(carDirect);
        planTask.setAvoidHighway(showJam);
        planTask.setAvoidToll(showVoice);
        planTask.setVehicle(vehicle);
        planTask.setUseStrategy(showTip);
        planTask.setMultipleRoutes(showHighwayPrice);
        planTask.setWayPoints(routeWayPoints);
        planTask.execute(new Void[0]);
        return true;
    }

    @Override
    public void notifyRouteUpdate(final int type, LocationInfo startGps, final LatLng startPoint,
                                  List<LatLng> midPoints,
                                  final String vehicle,
                                  NaviManager.SearchRouteCallback planCallback) {
        this.planCallback = planCallback;
        uiHandler.removeCallbacks(retryTask);
        routeSearchTask = new NavRouteSearchTask(false, startGps, startPoint, vehicle);
        routeSearchTask.setRequestType(type);
        routeSearchTask.setWayPoints(midPoints);
        routeSearchTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
    }

    @Override
    public void notifyRouteReady(final int type, final LocationInfo locationInfo,
                                 final LatLng startPoint, List<LatLng> midPoints, final String vehicle,
                                 final NaviManager.LostRouteListener callback, NavigationListener callback2,
                                 int subType) {
        naviDataListener = callback2;
        routeCallback = callback;
        int searchType = type;
        // Type 111 is an ordinary off-route search that also reports parallel-road confidence.
        if (type == 111) {
            isSpecialSearch = true;
            searchType = 1;
        } else {
            isSpecialSearch = false;
        }

        this.searchType = searchType;
        this.subType = subType;
        boolean isParallelRoad = false;
        HWLog.i("hw", "NavigationWrapper onOffRoute searchType: " + searchType);
        // retryCount is set to 1 and then raised to 2 below, so the first attempt forwards 2 to
        // planRoute and onOffRouteFinished receives false for its first-attempt flag.
        retryCount = 1;

        // The previous off-route task is marked cancelled, and its wayout timeout is dropped so it
        // cannot fire for the new search.
        if (offRouteTask != null) {
            offRouteTask.cancelSearch();
        }

        uiHandler.removeCallbacks(wayoutTimeoutTask);
        retryCount++;
        HWLog.i("hw", "yawResidentialCount = " + yawCount);
        MapDebugView.pushDebugText("yawResidentialCount = " + yawCount);
        // Once yawCount reaches the configured residential yaw times, main-side yaw 2 is written
        // to both the global driver state and the navigation flag before launch.
        if (yawCount >= NaviApolloConfig.getResidentialYawTimes()) {
            DriverState.mainSideYaw = 2;
            navigationFlag.setMainSideYaw(2);
        }

        offRouteTask = new NavRouteSearchTask(true, locationInfo, startPoint, vehicle);
        // midPoints is only checked for null. The task's way points come from the wrapper's
        // remaining pass points, and only when that list is not empty.
        if (midPoints != null) {
            List<LatLng> lastPassPoint = wrapperV2.getRemainPassPoint();
            if (lastPassPoint != null && lastPassPoint.size() > 0) {
                offRouteTask.setWayPoints(lastPassPoint);
            }
        }

        if (searchType == 6 || searchType == 8) {
            isParallelRoad = true;
            offRouteTask.setSubType(subType);
        }

        offRouteTask.setParallelRoad(isParallelRoad);
        offRouteTask.setSearchType(searchType);
        offRouteTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
        uiHandler.postDelayed(offRouteTimeoutTask, ROUTE_TIMEOUT_MS);
    }

    @Override
    public void startNavigation(DriverRouteParam dParam, LatLng startPoint, NaviPoi destPoi,
                                List<NaviPoi> midPoi, LocationInfo locationInfo, long lastRouteId,
                                int currentSegmentIndex, RouteStrategy routeStrategy,
                                NaviApi.SearchRouteCallback naviCallback) {
        NaviContext newRouteParams;
        if (innerNaviPlaner != null) {
            innerNaviPlaner.cancel();
        }
        newRouteParams = new NaviContext(
                dParam.ticket, dParam.phoneNum, dParam.driverId,
                dParam.clientVersion, dParam.cityId, dParam.bizType, dParam.source,
                dParam.dispatchId, dParam.dispatchType, dParam.plateNumber);
        NaviPoi newOrigin = new NaviPoi();
        newOrigin.point = startPoint;
        NaviParams oldParams = new NaviParams(newOrigin, destPoi, midPoi);
        oldParams.setPassPointCnt(currentSegmentIndex);
        oldParams.setStartGps(locationInfo);
        oldParams.setCurrentIndex(navigationFlag.getGuideIndex());
        oldParams.setLastRouteId(lastRouteId);
        oldParams.setRequestTimestamp(navigationFlag.getRequestTimestamp());
        LocationInfo lastLocation = DensityUtil2.fromLatLng(navigationFlag.getEndPoint());
        lastLocation.time = navigationFlag.getLastLocationTime();
        lastLocation.localTime = navigationFlag.getLastLocalTime();
        oldParams.setLastGpsTime((int) navigationFlag.getLastLocationTime());
        oldParams.setLastBindIndex(navigationFlag.getGuideIndex());
        oldParams.setLocation(lastLocation);
        oldParams.setNaviPage(navigationFlag.getTrafficLevel());
        oldParams.setTripId(dParam.tripId);
        if (navigationFlag.getNaviScene() != -1) {
            oldParams.setRouteStrategy(routeStrategy);
        }
        INaviPlanner planner = NaviPlannerFactory.createStartNaviPlanner(newRouteParams, oldParams, naviCallback);
        innerNaviPlaner = planner;
        if (planner != null) {
            planner.execute();
        }
    }

    @Override
    public void setRequestStateListener(NaviManager.NavigationStateListener listener) {
        this.firstVoiceCallback = listener;
    }

    /**
     * Serves both plain and off-route searches. isOffRoute, fixed at construction, decides which
     * planRoute overload search calls and which branch onResult takes. The controller fields
     * searchType and subType are copied in by setters before execute, because the retry runnables
     * rebuild the task from them.
     */
    public class NavRouteSearchTask extends MapTask {
        public int searchType;
        public boolean mandatory;
        public int subType;
        public boolean isParallelRoad = false;
        /**
         * Stays -1 when the response is null or planning throws, and the retry checks then see -1.
         */
        public int errorCode = -1;
        public List<LatLng> wayPoints = null;
        public boolean isCancelSearch = false;
        /**
         * Makes sure the 90000 resume state is sent only once, even if both cancelSearch and a
         * cancelled onResult run for the same task.
         */
        public boolean stateReported = false;
        public final RouteRequestTracker requestTracker = new RouteRequestTracker();
        public int requestType = 0;
        public final boolean isOffRoute;
        public String vehicleType;
        public LocationInfo startGps;
        public LatLng startPoint;

        public NavRouteSearchTask(boolean isOffRoute, LocationInfo startGps, LatLng startPoint, String vehicleType) {
            this.isOffRoute = isOffRoute;
            this.vehicleType = vehicleType;
            this.startGps = startGps;
            this.startPoint = startPoint;
        }

        /**
         * Reports a shown parallel-road event to naviDataListener with the given confidence, road
         * type and yaw type.
         */
        private void callbackParallelRoadEvent(int confidence, int roadType, int mainSideYawType) {
            ParallelRoadInfo info = new ParallelRoadInfo();
            info.setShow(true);
            info.setRoadType(roadType);
            info.setConfidence(confidence);
            info.setMainSideYawType(mainSideYawType);
            naviDataListener.onParallelRoadInfo(info);
        }

        /**
         * Destroying the controller cancels every task; cancelSearch cancels only this one.
         */
        private boolean isCancel() {
            return isDestroy || isCancelSearch;
        }

        public void setWayPoints(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        /**
         * Runs on the executor thread. Off-route searches go through the retrying off-route
         * planRoute using the session's current and side routes; plain searches plan from the
         * task's start GPS to startPoint. Any failure yields null routes.
         */
        public ArrayList<NaviRouteData> search(Void... params) {
            boolean cancel = isCancel();
            ArrayList<NaviRouteData> routes = null;
            if (cancel) {
                HWLog.i("hw", "isCancel() = true," + isDestroy + "," + isCancelSearch);
                return null;
            }
            if (isOffRoute) {
                // The trace id is taken when the search starts, so the tracker result matches the
                // navigation state of that moment.
                requestTracker.setTraceId(navigationFlag.getTraceId());
                try {
                    // Armed from the background thread but run on the main looper. The delay is
                    // the configured seconds times 1000, so 10 gives 10000 ms. Parallel-road
                    // searches arm it in onPreExecute instead.
                    if (NaviApolloConfig.isWayoutTimeoutEnabled() && !isParallelRoad) {
                        uiHandler.postDelayed(wayoutTimeoutTask, NaviApolloConfig.getWayoutTimeoutSeconds() * 1000);
                    }
                    // planType 0, with retryCount as the user id, plus the last GPS and the most
                    // recently passed index from the wrapper.
                    RouteResponse3 response = NaviRouteController.this.planRoute(0, searchType, retryCount,
                            naviDataProvider.getLastRouteId(), naviDataProvider.getCurrentNaviRoute(),
                            naviDataProvider.getSideRoute(), wrapperV2.getLastGpsForNavi(),
                            wrapperV2.getRecentlyPassedIndex());
                    if (response == null) {
                        return null;
                    }
                    routes = response.routes;
                    errorCode = response.errorCode;
                } catch (Exception e) {
                    // Every failure is counted; IO failures are not sent to the crash reporter,
                    // and routes remains null so onResult follows the retry path.
                    RequestStats.markFailure("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
                    if (!IOException.class.isAssignableFrom(e.getClass())) {
                        CrashReporter.report(e);
                    }
                }
                return routes;
            }
            // Non-bus searches need a GPS fix; a bus search may go out with a null start.
            if (!vehicleType.equals("bus") && this.startGps == null) {
                HWLog.i("hw", "startGpsPt == null," + vehicleType);
                return null;
            }
            LatLng start;
            float velocity;
            float bearing;
            int accuracy;
            // Without GPS, start is null and accuracy, bearing and velocity are 0.
            if (startGps != null) {
                bearing = startGps.bearing;
                start = new LatLng(startGps.latitude, startGps.longitude);
                accuracy = (int) startGps.accuracy;
                velocity = startGps.velocity;
            } else {
                accuracy = 0;
                start = null;
                bearing = 0.0F;
                velocity = 0.0F;
            }
            try {
                RouteResponse3 response;
                // Request types map to route request codes: 1 to 20001, which is counted as a
                // success right after the call returns; 4 to 3; 6 and 7 through the wrapper's
                // converter; anything else to 0.
                if (requestType == 1) {
                    response = NaviRouteController.this.planRoute(HWContextProvider.getContext(), start, startPoint,
                            bearing, false, false, true, true, wayPoints, accuracy, velocity, vehicleType, 20001,
                            retryCount, naviDataProvider.getLastRouteId());
                    RequestStats.markSuccess("\u753b\u7ebf\u63a5\u53e3\u8bf7\u6c42");
                } else if (requestType == 4) {
                    response = NaviRouteController.this.planRoute(HWContextProvider.getContext(), start, startPoint,
                            bearing, false, false, true, true, wayPoints, accuracy, velocity, vehicleType, 3,
                            retryCount, naviDataProvider.getLastRouteId());
                } else if (6 != requestType && 7 != requestType) {
                    response = NaviRouteController.this.planRoute(HWContextProvider.getContext(), start, startPoint,
                            bearing, false, false, true, true, wayPoints, accuracy, velocity, vehicleType, 0,
                            retryCount, naviDataProvider.getLastRouteId());
                } else {
                    int routeRequestType = NavigationWrapper_V2.calTypeToRouteRequestType(requestType);
                    response = NaviRouteController.this.planRoute(HWContextProvider.getContext(), start, startPoint,
                            bearing, false, false, true, true, wayPoints, accuracy, velocity, vehicleType,
                            routeRequestType, retryCount, naviDataProvider.getLastRouteId());
                }
                if (response == null) {
                    return null;
                }
                // The mandatory flag is kept for onResult, which passes it to the wrapper.
                if (response.routeData != null) {
                    HWLog.i("nv", "navigationwrapper parse navi data mandatory ++++ " + response.routeData.mandatory);
                    mandatory = response.routeData.mandatory;
                }
                routes = response.routes;
                errorCode = response.errorCode;
            } catch (Exception e) {
                RequestStats.markFailure("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
                if (!IOException.class.isAssignableFrom(e.getClass())) {
                    CrashReporter.report(e);
                }
            }
            return routes;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        public void setParallelRoad(boolean isParallelRoad) {
            this.isParallelRoad = isParallelRoad;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Delegates to search; the results are handed to onPostExecute.
            return search((Void[]) params);
        }

        /**
         * Main-thread handling of a search result. The wayout timeout is removed first, whatever
         * the outcome. Cancelled tasks report -1 and stop. Plain results go to planCallback with a
         * retry decision. Off-route results notify routeCallback, may switch the navigation route,
         * and then either update the yaw count or schedule a retry.
         */
        public void onResult(ArrayList<NaviRouteData> routes) {
            super.onPostExecute(routes);
            uiHandler.removeCallbacks(wayoutTimeoutTask);
            HWLog.i("navsdk", "SearchRouteTask end " + isCancel());
            if (isOffRoute) {
                // The tracker records the first route's id, or "0" when no route came back.
                String routeId = routes != null && routes.size() > 0 && routes.get(0).route != null
                        ? routes.get(0).route.getRouteId() : "0";
                requestTracker.finish(routeId, isCancel(), String.valueOf(this.errorCode));
            }
            // A cancelled off-route task clears offRouteTask while it is still the current one.
            // Listeners still get a -1 finish, so the UI leaves the searching state.
            if (isCancel()) {
                HWLog.i("hw", "NavigationWrapper search route --- task is cancel");
                synchronized (lock) {
                    if (offRouteTask == this) {
                        offRouteTask = null;
                    }
                }
                if (this.isOffRoute && routeCallback != null) {
                    if (isParallelRoad) {
                        routeCallback.onFinishParallelRoad(null, String.valueOf(-1));
                        if (hasFirstVoiceCallback() && !stateReported) {
                            NavigationStateWrapper stateWrapper = createStateWrapper(this.subType);
                            stateWrapper.setErrorCode(90000);
                            dispatchNaviResume(stateWrapper);
                            stateReported = true;
                        }
                    } else {
                        routeCallback.onOffRouteFinished(null, String.valueOf(-1), retryCount == 1);
                    }
                }
                return;
            }
            // Server error 999 is reported on both branches before any listener call.
            if (this.errorCode == 999 && routeDataListener != null) {
                routeDataListener.onServerError(String.valueOf(this.errorCode));
            }
            // Plain search: the passenger timeout is removed, the mandatory flag is applied and
            // planCallback gets the routes with the raw code.
            if (!this.isOffRoute) {
                uiHandler.removeCallbacks(searchRouteTimeoutTask);
                wrapperV2.setMandatory(mandatory);
                if (planCallback != null) {
                    planCallback.onSearchFinished(NavigationWrapper_V2.getArrayList(routes),
                            String.valueOf(this.errorCode), null);
                }
                // Request type 1 never retries.
                if (requestType == 1) {
                    return;
                }
                if (NaviApolloConfig.isRetryDisabled()) {
                    return;
                }
                // A search that returns routes, even an empty list, resets the counter and ends
                // the chain.
                if (routes != null) {
                    retryCount = 1;
                    return;
                }
                // For example, with maxRetryCount 8 a failure at count 8 may still retry, while at
                // count 9 it is refused and onRetryFail fires.
                boolean canRetry = retryCount <= maxRetryCount;
                int code = this.errorCode;
                // Error codes that must not trigger an automatic retry.
                if (code == 30009 || code == 30011 || code == 40000 || code == 30012 || code == 30014 || code == 31005
                        || code >= 20000 && code < 30000 || code == 30007 || code == 30030 || code == 30040
                        || code == 999) {
                    this.errorCode = 0;
                    canRetry = false;
                }
                if (retryCount > maxRetryCount && planCallback != null) {
                    planCallback.onRetryFail();
                }
                if (!canRetry) {
                    return;
                }
                if (isCancel()) {
                    return;
                }
                // Any pending retry is replaced. The delay comes from getRetryGapTime for the
                // current count, and type passes this task's requestType to the rebuilt search.
                if (retryTask != null) {
                    uiHandler.removeCallbacks(retryTask);
                    retryTask.type = requestType;
                    uiHandler.postDelayed(retryTask, wrapperV2.getRetryGapTime(retryCount));
                }
            } else {
                // Off-route branch: the stat timeout is removed; code 30009 tells naviDataListener
                // that parallel roads are unavailable.
                uiHandler.removeCallbacks(offRouteTimeoutTask);
                if (this.errorCode == 30009) {
                    naviDataListener.setParallelRoadAvailable(false);
                }
                // Default road type reported for a confidence above the high threshold when the
                // road state has a type-7 entry.
                int roadType = 6;
                if (routeCallback != null) {
                    if (isParallelRoad) {
                        // For a 31007 parallel-road failure, sub-types 4 and 7 play the
                        // serving-road error prompt and 3 and 6 the main-road prompt. Any other
                        // sub-type returns here, before onFinishParallelRoad and every later step.
                        if (this.errorCode == 31007) {
                            int subType = this.subType;
                            int toMainRoad;
                            if (subType != 4 && subType != 7) {
                                if (subType != 3 && subType != 6) {
                                    toMainRoad = -1;
                                } else {
                                    toMainRoad = 1;
                                }
                            } else {
                                toMainRoad = 0;
                            }
                            if (toMainRoad < 0) {
                                return;
                            }
                            NaviVoice voice = new SimpleVoice();
                            voice.text = HWContextProvider.getContext().getResources()
                                    .getString(toMainRoad == 1 ? R.string.switch_main_parallel_route_error
                                            : R.string.switch_serving_parallel_route_error);
                            naviDataProvider.playVoice(voice);
                        }
                        // Parallel-road results always reach onFinishParallelRoad; an empty list,
                        // as opposed to null, also triggers onParallelRoadFail.
                        routeCallback.onFinishParallelRoad(NavigationWrapper_V2.getArrayList(routes),
                                String.valueOf(this.errorCode));
                        if (routes != null && routes.size() == 0) {
                            HWLog.i("hw", "onParallelRoadFail");
                            routeCallback.onParallelRoadFail();
                        }
                        if (hasFirstVoiceCallback()) {
                            NavigationStateWrapper stateWrapper = createStateWrapper(this.subType);
                            int code = this.errorCode;
                            // Code -1, meaning no response, is reported to the state listener as
                            // 90001; other codes pass through unchanged.
                            stateWrapper.setErrorCode(-1 == code ? 90001 : code);
                            stateWrapper.setRoutes(NavigationWrapper_V2.getArrayList(routes));
                            dispatchNaviPause(stateWrapper);
                        }
                    } else {
                        // The third argument is true only when retryCount is 1, which
                        // notifyRouteReady's own launch never leaves in place.
                        routeCallback.onOffRouteFinished(NavigationWrapper_V2.getArrayList(routes),
                                String.valueOf(this.errorCode), retryCount == 1);
                        // Closes a timeout period opened by wayoutTimeoutTask or the retry-times
                        // check.
                        if (NaviApolloConfig.isWayoutTimeoutEnabled() && networkTimeout) {
                            networkTimeout = false;
                            NaviStatLogger.reportJawNetworkTimeoutEnd();
                            HWLog.i("nv", "nav wayout network timeout end");
                        }
                        if (routes != null && routes.size() == 0) {
                            routeCallback.onOffRouteEmpty();
                        }
                    }
                }
                // Only the first returned route is considered for switching the navigation route.
                ArrayList<NavigationPlanDescriptor> plans = NavigationWrapper_V2.getArrayList(routes);
                Route route;
                if (plans != null && plans.size() > 0) {
                    route = ((NaviRouteData) plans.get(0)).route;
                } else {
                    route = null;
                }
                if (route != null) {
                    int confidence = route.getConfidence();
                    int mainSideYawType = route.getMainSideYawType();
                    HWLog.i("nv", "w confidence = " + confidence + " ,mainSideYawType = " + mainSideYawType);
                    // Type-111 searches apply confidence gating before the route may change.
                    // Suppressed, middle-band and low results return here without switching the
                    // route and without the yaw-count and retry steps below.
                    if (isSpecialSearch) {
                        int scene;
                        // Scene codes: 0 with an order id, 1 for source code 5, 2 for other known
                        // sources, 4 for dolphin, and 3 otherwise.
                        if (!TextUtils.isEmpty(navigationFlag.getOrderId())) {
                            scene = 0;
                        } else if (navigationFlag.getSourceCode() == 5) {
                            scene = 1;
                        } else if (SourceCodes.isKnownSource(navigationFlag.getSourceCode())) {
                            scene = 2;
                        } else if (navigationFlag.isDolphin()) {
                            scene = 4;
                        } else {
                            scene = 3;
                        }
                        String routeId;
                        if (wrapperV2.getCurrentRoute() == null) {
                            routeId = "";
                        } else {
                            routeId = wrapperV2.getCurrentRoute().getRouteId();
                        }
                        String orderId = navigationFlag.getOrderId();
                        double confidenceValue = confidence;
                        NaviStatLogger.reportConfidence(orderId, confidenceValue, scene, routeId, mainSideYawType);
                        RouteDataCallback downloader = wrapperV2.getRouteDownloader();
                        DriverRouteParam routeParam;
                        String tripId;
                        if (downloader != null && (routeParam = downloader.getRouteParam()) != null) {
                            tripId = routeParam.tripId;
                        } else {
                            tripId = "";
                        }
                        NaviStatLogger.reportConfidenceWithTrip(navigationFlag.getOrderId(), tripId, confidenceValue,
                                scene, routeId, mainSideYawType);
                        long currentTime = HWSystem.currentTime();
                        // A result is dropped when it arrives within 9000 ms of the last kept one,
                        // that one was above the high threshold, and the new confidence is above
                        // the low threshold. With low 30 and high 70, a 50 arriving 5 s after an
                        // 80 is dropped.
                        if (Math.abs(currentTime - getConfidenceTime) < 9000L
                                && confidenceTemp > NaviApolloConfig.getConfidenceHigh()
                                && (confidence > NaviApolloConfig.getConfidenceHigh()
                                || confidence > NaviApolloConfig.getConfidenceLow())) {
                            return;
                        }
                        // Only results that pass the check above update the reference time and
                        // value.
                        getConfidenceTime = currentTime;
                        confidenceTemp = confidence;
                        // In the middle band (above low, up to high), a parallel-road event is
                        // shown and the route is kept.
                        if (confidence > NaviApolloConfig.getConfidenceLow()
                                && confidence <= NaviApolloConfig.getConfidenceHigh()) {
                            NaviModels.ParallelRoadState roadState = naviDataProvider.getParallelRoadState();
                            int[] types;
                            int foundType;
                            // Picks the first of types 4, 7, 3 or 6, or falls back to the first
                            // element: {2, 6, 4} gives 6, {2, 5} gives 2, and a missing or empty
                            // list gives -1.
                            if (roadState != null && (types = roadState.types) != null && types.length > 0) {
                                int index = 0;
                                foundType = -1;
                                while (true) {
                                    int[] allTypes = roadState.types;
                                    if (index >= allTypes.length) {
                                        break;
                                    }
                                    foundType = allTypes[index];
                                    if (foundType == 4 || foundType == 7 || foundType == 3 || foundType == 6) {
                                        break;
                                    }
                                    foundType = allTypes[0];
                                    index++;
                                }
                            } else {
                                foundType = -1;
                            }
                            callbackParallelRoadEvent(confidence, foundType, mainSideYawType);
                            return;
                        }
                        // At or below the low threshold nothing is reported and the route is kept.
                        if (confidence <= NaviApolloConfig.getConfidenceLow()) {
                            return;
                        }
                    }
                    // Above the high threshold, the road type is derived from the first 4, 7, 3 or
                    // 6 entry, else from the first element: 4 gives 3, 6 gives 7, 7 keeps 6, and
                    // anything else, or no road state, gives 4. For example, {5, 6} gives 7.
                    if (isSpecialSearch) {
                        NaviModels.ParallelRoadState roadState = naviDataProvider.getParallelRoadState();
                        if (roadState != null) {
                            int[] types = roadState.types;
                            if (types != null && types.length > 0) {
                                int foundType = types[0];
                                int index = 0;
                                while (true) {
                                    int[] allTypes = roadState.types;
                                    if (index >= allTypes.length) {
                                        break;
                                    }
                                    int candidate = allTypes[index];
                                    if (candidate == 4 || candidate == 7 || candidate == 3 || candidate == 6) {
                                        foundType = candidate;
                                        break;
                                    }
                                    index++;
                                }
                                if (foundType == 4) {
                                    roadType = 3;
                                } else if (foundType != 7) {
                                    if (foundType != 3 && foundType == 6) {
                                        roadType = 7;
                                    } else {
                                        roadType = 4;
                                    }
                                }
                            } else {
                                roadType = 4;
                            }
                        } else {
                            roadType = 4;
                        }
                        callbackParallelRoadEvent(confidence, roadType, mainSideYawType);
                    }
                    // Switches navigation to the first returned route; for type-111 searches the
                    // wrapper also logs the change as a parallel-road yaw.
                    wrapperV2.changeNavRoute(route);
                    if (isSpecialSearch) {
                        wrapperV2.reportRouteChangedForParallelYaw();
                    }
                    NavigationPlanDescriptor currentRoute = wrapperV2.getCurrentRoute();
                    if (currentRoute != null) {
                        // Traffic level 0 and the in-page case are logged under different stat
                        // events.
                        if (navigationFlag.getTrafficLevel() == 0) {
                            NaviStatLogger.reportYawRouteChanged(navigationFlag.getOrderId(), currentRoute.getRouteId());
                        } else {
                            NaviStatLogger.reportYawRouteChangedInPage(navigationFlag.getOrderId(), currentRoute.getRouteId());
                        }
                    }
                }
                // Code 31005 stops here, leaving yawCount unchanged and skipping the prompt and
                // the retry.
                if (this.errorCode == 31005) {
                    return;
                }
                // With the residential check on and the flag set, 31013 counts one more
                // residential yaw and 31012 clears the count; both stop here without retrying.
                if (NaviApolloConfig.isResidentialYawCheckEnabled() && navigationFlag.isResidentialYaw()) {
                    int code = this.errorCode;
                    if (code == 31013) {
                        yawCount++;
                        return;
                    }
                    if (code == 31012) {
                        yawCount = 0;
                        return;
                    }
                }
                yawCount = 0;
                // An empty list, as opposed to null, plays a voice prompt, and the chain then ends
                // at the non-null check below.
                if (routes != null && routes.size() == 0) {
                    HWLog.i("hw", "NavigationWrapper search route bound speek");
                    NaviVoice voice = new SimpleVoice();
                    voice.text = "\u8bf7\u9a76\u5165\u89c4\u5212\u8def\u7ebf";
                    naviDataProvider.playVoice(voice);
                }
                if (routes != null) {
                    return;
                }
                // Parallel-road failures never retry; they only report onParallelRoadFail.
                if (isParallelRoad) {
                    if (routeCallback != null) {
                        HWLog.i("hw", "onParallelRoadFail");
                        routeCallback.onParallelRoadFail();
                    }
                    return;
                }
                if (NaviApolloConfig.isRetryDisabled()) {
                    return;
                }
                // Off-route retries use the same limit as plain searches, with a longer list of
                // codes that are never retried.
                boolean canRetry = retryCount <= maxRetryCount;
                int code = this.errorCode;
                // Error codes that must not trigger an automatic retry.
                if (code == 30009 || code == 30011 || code == 40000 || code == 30012 || code == 30014 || code == 31005
                        || code >= 20000 && code < 30000 || code == 31010 || code == 31011 || code == 30007
                        || code == 30030 || code == 30040 || code == 31012 || code == 31013 || code == 999) {
                    canRetry = false;
                }
                // Unlike the plain branch, a refused retry tells routeCallback through
                // onOffRouteFail.
                if (!canRetry) {
                    if (routeCallback != null) {
                        routeCallback.onOffRouteFail();
                    }
                    return;
                }
                if (isCancel()) {
                    return;
                }
                // When the count hits the configured wayout retry times, the network timeout
                // starts here as well, so long-failing searches report it even when the wayout
                // timer did not fire.
                if (NaviApolloConfig.isWayoutTimeoutEnabled() && retryCount == NaviApolloConfig.getWayoutRetryTimes()) {
                    networkTimeout = true;
                    if (routeCallback != null) {
                        routeCallback.onParallelRoadReset();
                    }
                    NaviStatLogger.reportJawNetworkTimeoutStart();
                    HWLog.i("nv", "nav wayout network retry over 3 start");
                }
                // Off-route retries wait a fixed 5000 ms, not the wrapper's retry gap.
                uiHandler.removeCallbacks(offRouteRetryTask);
                uiHandler.postDelayed(offRouteRetryTask, 5000);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object result) {
            // Casts the raw result and passes it to onResult.
            onResult((ArrayList) result);
        }

        /**
         * A cancelled task returns before the superclass hook; off-route tasks notify
         * routeCallback and plain tasks notify planCallback that searching began.
         */
        @Override
        public void onPreExecute() {
            HWLog.i("navsdk", "SearchRouteTask start");
            if (isCancel()) {
                HWLog.i("hw", "isCancel() = true," + isDestroy + "," + isCancelSearch);
                return;
            }
            if (isOffRoute) {
                networkTimeout = false;
                if (routeCallback != null) {
                    // The toast behavior is delivered once and then reset to 0 in both the global
                    // driver state and the navigation flag.
                    int toastBehavior = navigationFlag.getToastBehavior();
                    routeCallback.onToastBehavior(toastBehavior);
                    DriverState.toastBehavior = 0;
                    navigationFlag.setToastBehavior(0);
                    // Parallel-road searches with a cached state listener send a start state and
                    // arm the wayout timeout for 5000 ms.
                    if (hasFirstVoiceCallback() && isParallelRoad) {
                        dispatchNaviStart(createStateWrapper(subType));
                        uiHandler.postDelayed(wayoutTimeoutTask, 5000L);
                    }
                }
            } else if (planCallback != null) {
                planCallback.onBeginToSearch();
            }
            super.onPreExecute();
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public LocationInfo getStartGpsPoint() {
            return startGps;
        }

        public LatLng getStartPoint() {
            return startPoint;
        }

        /**
         * Marks this task cancelled and marks the searcher arrived. For a parallel-road search
         * with a cached listener, it sends the 90000 resume state unless it has already been sent.
         */
        public void cancelSearch() {
            isCancelSearch = true;
            NaviRouteController.this.pauseRouting();
            if (hasFirstVoiceCallback() && isParallelRoad && !stateReported) {
                NavigationStateWrapper stateWrapper = createStateWrapper(subType);
                stateWrapper.setErrorCode(90000);
                dispatchNaviResume(stateWrapper);
                stateReported = true;
            }
        }
    }

    /**
     * One-shot plan started by checkRouteValid with its own callback. It does not retry, touch
     * retryCount or check isDestroy.
     */
    public class RoutePlanTask extends MapTask {
        public String vehicle;
        public int errorCode = -1;
        public List<LatLng> wayPoints = null;
        public float angle = -1.0F;
        public LatLng startPoint = null;
        public LatLng endPoint = null;
        public boolean multipleRoutes = false;
        public boolean avoidHighway = false;
        public boolean avoidToll = false;
        public boolean useStrategy = true;
        public NaviManager.SearchRouteCallback planCallback = null;
        public int requestType = 0;

        public void setWayPoints(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public void setPlanCallback(NaviManager.SearchRouteCallback planCallback) {
            this.planCallback = planCallback;
        }

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        public void setEndpoints(LatLng startPoint, LatLng endPoint) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public void setUseStrategy(boolean useStrategy) {
            this.useStrategy = useStrategy;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return search((Void[]) params);
        }

        /**
         * Marks the request as a success and hands the routes and the code to this task's own
         * callback.
         */
        public void onResult(ArrayList<NaviRouteData> routes) {
            super.onPostExecute(routes);
            RequestStats.markSuccess("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
            NaviManager.SearchRouteCallback callback = this.planCallback;
            if (callback != null) {
                callback.onSearchFinished(NavigationWrapper_V2.getArrayList(routes), String.valueOf(errorCode), null);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object result) {
            onResult((ArrayList) result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            NaviManager.SearchRouteCallback callback = this.planCallback;
            if (callback != null) {
                callback.onBeginToSearch();
            }
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setAvoidHighway(boolean avoidHighway) {
            this.avoidHighway = avoidHighway;
        }

        public void setAvoidToll(boolean avoidToll) {
            this.avoidToll = avoidToll;
        }

        public void setMultipleRoutes(boolean multipleRoutes) {
            this.multipleRoutes = multipleRoutes;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }

        /**
         * Request type 1 plans with code 20001, type 5 plans offline with isNavi true, and any
         * other type uses code 0; failures return null routes with errorCode left at -1.
         */
        public ArrayList<NaviRouteData> search(Void... params) {
            ArrayList<NaviRouteData> routes = null;
            if (params == null) {
                return null;
            }
            try {
                RouteResponse3 response;
                if (requestType == 1) {
                    response = NaviRouteController.this.planRoute(HWContextProvider.getContext(), startPoint, endPoint,
                            angle, avoidHighway, avoidToll, useStrategy, multipleRoutes, wayPoints, 0, 0.0F, vehicle,
                            20001, retryCount, naviDataProvider.getLastRouteId());
                    RequestStats.markSuccess("\u753b\u7ebf\u63a5\u53e3\u8bf7\u6c42");
                } else if (requestType == 5) {
                    response = NaviRouteController.this.planRouteOffline(NaviEnv.context, startPoint, endPoint, angle,
                            avoidHighway, avoidToll, useStrategy, multipleRoutes, wayPoints, 0, 0.0F, vehicle, 0,
                            true, 0, naviDataProvider.getLastRouteId());
                } else {
                    response = NaviRouteController.this.planRoute(HWContextProvider.getContext(), startPoint, endPoint,
                            angle, avoidHighway, avoidToll, useStrategy, multipleRoutes, wayPoints, 0, 0.0F, vehicle,
                            0, retryCount, naviDataProvider.getLastRouteId());
                }
                if (response == null) {
                    return null;
                }
                routes = response.routes;
                errorCode = response.errorCode;
            } catch (Exception e) {
                RequestStats.markFailure("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
            }
            return routes;
        }
    }

    /**
     * Passenger route search with request code 7. A result may switch the session's route and then
     * retries through passengerRetryTask with the shared counter.
     */
    public class PassengerMultiRouteTask extends MapTask {
        public boolean mandatory;
        public int errorCode = -1;
        public final LocationInfo startGps;
        public final LatLng startPoint;
        public final List<LatLng> wayPoints;
        public final String vehicleType;

        public PassengerMultiRouteTask(LocationInfo startGps, LatLng startPoint, List<LatLng> wayPoints, String vehicleType) {
            this.startGps = startGps;
            this.startPoint = startPoint;
            this.wayPoints = wayPoints;
            this.vehicleType = vehicleType;
        }

        /**
         * Only destroy cancels a passenger search; it has no per-task cancel flag.
         */
        private boolean isCancel() {
            return isDestroy;
        }

        /**
         * Same start handling as NavRouteSearchTask: non-bus searches need GPS, and without GPS
         * start is null and the readings are 0.
         */
        public ArrayList<NaviRouteData> search(Void... params) {
            boolean cancel = isCancel();
            ArrayList<NaviRouteData> routes = null;
            if (cancel) {
                return null;
            }
            if (!vehicleType.equals("bus") && this.startGps == null) {
                return null;
            }
            LatLng start;
            float velocity;
            float bearing;
            int accuracy;
            if (startGps != null) {
                bearing = startGps.bearing;
                start = new LatLng(startGps.latitude, startGps.longitude);
                accuracy = (int) startGps.accuracy;
                velocity = startGps.velocity;
            } else {
                accuracy = 0;
                start = null;
                bearing = 0.0F;
                velocity = 0.0F;
            }
            try {
                RouteResponse3 response = NaviRouteController.this.planRoute(HWContextProvider.getContext(), start,
                        startPoint, bearing, false, false, true, true, wayPoints, accuracy, velocity, vehicleType, 7,
                        retryCount, naviDataProvider.getLastRouteId());
                if (response == null) {
                    return null;
                }
                if (response.routeData != null) {
                    HWLog.i("nv", "navigationwrapper parse navi data mandatory ++++ " + response.routeData.mandatory);
                    mandatory = response.routeData.mandatory;
                }
                routes = response.routes;
                errorCode = response.errorCode;
            } catch (Exception e) {
                RequestStats.markFailure("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
                if (!IOException.class.isAssignableFrom(e.getClass())) {
                    CrashReporter.report(e);
                }
            }
            return routes;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return search((Void[]) params);
        }

        /**
         * Main-thread handling: server errors are reported, the first route becomes the session's
         * route, the timeout is removed, routeCallback is told, and a retry is scheduled on
         * failure.
         */
        public void onResult(ArrayList<NaviRouteData> routes) {
            super.onPostExecute(routes);
            HWLog.i("navsdk", "SearchPassengerMultiRouteTask end");
            if (isCancel()) {
                HWLog.i("hw", "NavigationWrapper search route --- task is cancel");
                return;
            }
            if (this.errorCode == 999 && routeDataListener != null) {
                routeDataListener.onServerError(String.valueOf(this.errorCode));
            }
            // The session switches to the first route before any listener is told.
            if (naviDataProvider != null && routes != null && routes.size() > 0) {
                naviDataProvider.changeNavRoute(routes.get(0).route);
            }
            uiHandler.removeCallbacks(searchRouteTimeoutTask);
            wrapperV2.setMandatory(mandatory);
            // routeCallback hears passenger results only while no route is selected on the
            // navigation flag.
            if (routeCallback != null && navigationFlag.getSelectedRoute() == null) {
                routeCallback.onPassengerRouteFinished(NavigationWrapper_V2.getArrayList(routes),
                        String.valueOf(this.errorCode));
            }
            if (NaviApolloConfig.isRetryDisabled()) {
                return;
            }
            if (routes != null) {
                retryCount = 1;
                return;
            }
            boolean canRetry = retryCount <= maxRetryCount;
            int code = this.errorCode;
            // Only codes from 20000 to 29999 block a retry here, so most other failures retry
            // until the limit.
            if (code >= 20000 && code < 30000) {
                this.errorCode = 0;
                canRetry = false;
            }
            if (!canRetry) {
                return;
            }
            if (isCancel()) {
                return;
            }
            if (passengerRetryTask != null) {
                uiHandler.removeCallbacks(passengerRetryTask);
            }
            // The delay grows with the attempt number as the wrapper defines it.
            uiHandler.postDelayed(passengerRetryTask, wrapperV2.getRetryGapTime(retryCount));
        }

        @Override
        public void onPostExecute(Object result) {
            onResult((ArrayList) result);
        }

        @Override
        public void onPreExecute() {
            HWLog.i("navsdk", "SearchPassengerMutiRouteTask start");
            if (isCancel()) {
                return;
            }
            super.onPreExecute();
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public LocationInfo getStartGpsPoint() {
            return startGps;
        }

        public LatLng getStartPoint() {
            return startPoint;
        }
    }

    /**
     * Multi-route replan with tag -5. requestType fills the routeSearchTag slot, dispatchState the
     * emergency time, toRankerJson the ticket and offline the final flag.
     */
    public class MultiRouteTask extends MapTask {
        public int errorCode = -1;
        public boolean offline = false;
        public final LocationInfo startGps;
        public final List<LatLng> wayPoints;
        public final String dispatchState;
        public final int requestType;
        public final LatLng startPoint;
        public final String vehicleType;
        public String toRankerJson;

        public MultiRouteTask(LocationInfo startGps, LatLng startPoint, List<LatLng> wayPoints, String dispatchState,
                              int requestType, String vehicleType, String toRankerJson, boolean offline) {
            this.startGps = startGps;
            this.wayPoints = wayPoints;
            this.dispatchState = dispatchState;
            this.requestType = requestType;
            this.startPoint = startPoint;
            this.vehicleType = vehicleType;
            this.toRankerJson = toRankerJson;
            this.offline = offline;
        }

        private boolean isCancel() {
            return isDestroy;
        }

        public ArrayList<NaviRouteData> search(Void... params) {
            boolean cancel = isCancel();
            ArrayList<NaviRouteData> routes = null;
            if (cancel) {
                return null;
            }
            if (!vehicleType.equals("bus") && this.startGps == null) {
                return null;
            }
            LatLng start;
            float velocity;
            float bearing;
            int accuracy;
            if (startGps != null) {
                bearing = startGps.bearing;
                start = new LatLng(startGps.latitude, startGps.longitude);
                accuracy = (int) startGps.accuracy;
                velocity = startGps.velocity;
            } else {
                accuracy = 0;
                start = null;
                bearing = 0.0F;
                velocity = 0.0F;
            }
            try {
                HWLog.d("navdebug", "SearchMultiRouteTask");
                RouteResponse3 response = NaviRouteController.this.planRouteWithTag(HWContextProvider.getContext(),
                        start, startPoint, bearing, false, false, true, true, wayPoints, accuracy, velocity,
                        vehicleType, -5, requestType, dispatchState, naviDataProvider.getLastRouteId(), toRankerJson,
                        offline);
                if (response == null) {
                    return null;
                }
                routes = response.routes;
                errorCode = response.errorCode;
            } catch (Exception e) {
                RequestStats.markFailure("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
                if (!IOException.class.isAssignableFrom(e.getClass())) {
                    CrashReporter.report(e);
                }
            }
            return routes;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return search((Void[]) params);
        }

        /**
         * The wrapper receives the result for slot -5 even when it is null; success stats are
         * recorded only for a non-empty list.
         */
        public void onResult(ArrayList<NaviRouteData> routes) {
            super.onPostExecute(routes);
            HWLog.i("navsdk", "SearchMultiRouteTask end");
            if (routes != null && routes.size() > 0) {
                RequestStats.markSuccess("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
                RequestStats.markSuccess("\u591a\u8def\u7ebf\u8bf7\u6c42\u662f\u5426\u6210\u529f");
            }
            wrapperV2.setDynamicNavData(-5, routes);
            if (errorCode == 999 && routeDataListener != null) {
                routeDataListener.onServerError(String.valueOf(errorCode));
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object result) {
            onResult((ArrayList) result);
        }

        @Override
        public void onPreExecute() {
            HWLog.i("navsdk", "SearchMultiRouteTask start");
            if (isCancel()) {
                return;
            }
            super.onPreExecute();
        }
    }

    /**
     * Dynamic replan with tag 5. It keeps no error code, so the wrapper only ever sees the routes.
     */
    public class DynamicRouteTask extends MapTask {
        public final LocationInfo startGps;
        public final List<LatLng> wayPoints;
        public final String dispatchState;
        public final int requestType;
        public final LatLng startPoint;
        public final String vehicleType;

        public DynamicRouteTask(LocationInfo startGps, LatLng startPoint, List<LatLng> wayPoints, String dispatchState,
                                int requestType, String vehicleType) {
            this.startGps = startGps;
            this.wayPoints = wayPoints;
            this.dispatchState = dispatchState;
            this.requestType = requestType;
            this.startPoint = startPoint;
            this.vehicleType = vehicleType;
        }

        private boolean isCancel() {
            return isDestroy;
        }

        public ArrayList<NaviRouteData> search(Void... params) {
            boolean cancel = isCancel();
            ArrayList<NaviRouteData> routes = null;
            if (cancel) {
                return null;
            }
            if (!vehicleType.equals("bus") && this.startGps == null) {
                return null;
            }
            LatLng start;
            float velocity;
            float bearing;
            int accuracy;
            if (startGps != null) {
                bearing = startGps.bearing;
                start = new LatLng(startGps.latitude, startGps.longitude);
                accuracy = (int) startGps.accuracy;
                velocity = startGps.velocity;
            } else {
                accuracy = 0;
                start = null;
                bearing = 0.0F;
                velocity = 0.0F;
            }
            try {
                HWLog.d("navdebug", "SearchDynamicRouteTask");
                RouteResponse3 response = NaviRouteController.this.planRouteWithTag(HWContextProvider.getContext(),
                        start, startPoint, bearing, false, false, true, true, wayPoints, accuracy, velocity,
                        vehicleType, 5, requestType, dispatchState, naviDataProvider.getLastRouteId(), null, false);
                if (response == null) {
                    return null;
                }
                routes = response.routes;
            } catch (Exception e) {
                RequestStats.markFailure("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
                if (!IOException.class.isAssignableFrom(e.getClass())) {
                    CrashReporter.report(e);
                }
            }
            return routes;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return search((Void[]) params);
        }

        /**
         * Removes the dynamic timeout and records a success before handing the routes to the
         * wrapper under slot 5.
         */
        public void onResult(ArrayList<NaviRouteData> routes) {
            HWLog.i("navsdk", "SearchDynamicRouteTask end");
            uiHandler.removeCallbacks(dynamicTimeoutTask);
            RequestStats.markSuccess("\u5bfc\u822a\u7f51\u7edc\u8bf7\u6c42");
            super.onPostExecute(routes);
            wrapperV2.setDynamicNavData(5, routes);
        }

        @Override
        public void onPostExecute(Object result) {
            onResult((ArrayList) result);
        }

        @Override
        public void onPreExecute() {
            HWLog.i("navsdk", "SearchDynamicRouteTask start");
            if (isCancel()) {
                return;
            }
            super.onPreExecute();
        }
    }

    /**
     * Untracked one-shot search for startExtraRouteSearch without an order id. Results go to every
     * listener added before execute.
     */
    public class SubRouteSearchTask extends MapTask {
        public RouteDataCallback routeDownloader;
        public int errorCode;
        public boolean isCancel = false;
        public ArrayList<NaviApi.SearchRouteCallback> listeners = new ArrayList<>();
        public LatLng startPoint;
        public LatLng destPoint;
        public float angle;
        public boolean showJam;
        public boolean showVoice;
        public boolean showTip;
        public boolean showHighwayPrice;
        public List<LatLng> wayPoints;
        public int searchMode;
        public int accuracy;
        public float velocity;
        public String vehicle;
        public int requestType;
        public int routeSearchTag;

        public SubRouteSearchTask(LatLng startPoint, LatLng destPoint, float angle, boolean showJam, boolean showVoice,
                                  boolean showTip, boolean showHighwayPrice, List<LatLng> wayPoints, int searchMode,
                                  int accuracy, float velocity, String vehicle, int requestType, int routeSearchTag) {
            this.startPoint = startPoint;
            this.destPoint = destPoint;
            this.angle = angle;
            this.showJam = showJam;
            this.showVoice = showVoice;
            this.showTip = showTip;
            this.showHighwayPrice = showHighwayPrice;
            this.wayPoints = wayPoints;
            this.searchMode = searchMode;
            this.accuracy = accuracy;
            this.velocity = velocity;
            this.vehicle = vehicle;
            this.requestType = requestType;
            this.routeSearchTag = routeSearchTag;
        }

        /**
         * Null listeners are ignored.
         */
        public void addListener(NaviApi.SearchRouteCallback listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        /**
         * Sets the flag that onResult checks and asks the task to cancel, interrupting if it is
         * running.
         */
        public void cancelTask(boolean isCancel) {
            this.isCancel = isCancel;
            cancel(true);
        }

        public void setRouteDownloader(RouteDataCallback routeDownloader) {
            this.routeDownloader = routeDownloader;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return search((Void[]) params);
        }

        /**
         * Results are delivered once; the listener list is then cleared so a later call reaches no
         * one.
         */
        public void onResult(ArrayList<NavigationPlanDescriptor> routes) {
            super.onPostExecute(routes);
            HWLog.i("hw", "SearchRouteSubTask end "
                    + (routes == null ? "route null" : "route size \uff1a " + routes.size()));
            if (isCancel) {
                return;
            }
            for (NaviApi.SearchRouteCallback listener : listeners) {
                if (listener != null) {
                    listener.onFinishToSearch(new SearchRouteResultWrapper.Builder().setRoutes(routes)
                            .setErrorCode(String.valueOf(errorCode)).build());
                }
            }
            listeners.clear();
        }

        @Override
        public void onPostExecute(Object result) {
            onResult((ArrayList) result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            HWLog.i("hw", "SearchRouteSubTask start");
            for (NaviApi.SearchRouteCallback listener : listeners) {
                if (listener != null) {
                    listener.onBeginToSearch();
                }
            }
        }

        public ArrayList<NavigationPlanDescriptor> search(Void... params) {
            try {
                // A fresh searcher without a wrapper is used, so this search does not share state
                // with the controller's searcher.
                NaviSearcher searcher = new NaviSearcher(null, navigationFlag.isDolphin());
                searcher.setRouteDownloader(routeDownloader);
                RouteResponse3 response = searcher.planRoute(HWContextProvider.getContext(), startPoint, destPoint,
                        angle, showJam, showVoice, showTip, showHighwayPrice, wayPoints, accuracy, velocity, vehicle,
                        searchMode == 0 ? 0 : 20001, routeSearchTag, "", 0L, false, 0, null, false);
                // errorCode is set only on success, so failed searches reach listeners with 0, the
                // int field's initial value.
                if (response != null && response.routes != null && response.routes.size() > 0) {
                    errorCode = response.errorCode;
                    return new ArrayList<>(response.routes);
                }
            } catch (Exception e) {
                CrashReporter.report(e);
            }
            return null;
        }
    }

    /**
     * Order-bound search tracked in firstVoiceTask. While its orderId matches the navigation
     * order, isRouteSupported adds listeners to it instead of calculating a route.
     */
    public class FirstVoiceRouteTask extends MapTask {
        public RouteDataCallback routeDownloader;
        public int errorCode;
        public String orderId;
        public boolean isCancel = false;
        public ArrayList<NaviApi.SearchRouteCallback> listeners = new ArrayList<>();
        public LatLng startPoint;
        public LatLng destPoint;
        public float angle;
        public boolean showJam;
        public boolean showVoice;
        public boolean showTip;
        public boolean showHighwayPrice;
        public List<LatLng> wayPoints;
        public int searchMode;
        public int accuracy;
        public float velocity;
        public String vehicle;
        public int requestType;
        public int routeSearchTag;

        public FirstVoiceRouteTask(LatLng startPoint, LatLng destPoint, float angle, boolean showJam, boolean showVoice,
                                   boolean showTip, boolean showHighwayPrice, List<LatLng> wayPoints, int searchMode,
                                   int accuracy, float velocity, String vehicle, int requestType, int routeSearchTag) {
            this.startPoint = startPoint;
            this.destPoint = destPoint;
            this.angle = angle;
            this.showJam = showJam;
            this.showVoice = showVoice;
            this.showTip = showTip;
            this.showHighwayPrice = showHighwayPrice;
            this.wayPoints = wayPoints;
            this.searchMode = searchMode;
            this.accuracy = accuracy;
            this.velocity = velocity;
            this.vehicle = vehicle;
            this.requestType = requestType;
            this.routeSearchTag = routeSearchTag;
        }

        /**
         * Cancels whatever task firstVoiceTask refers to and clears that field;
         * startExtraRouteSearch calls it on that same task.
         */
        public void cancelTask(boolean isCancel) {
            this.isCancel = isCancel;
            firstVoiceTask.cancel(true);
            firstVoiceTask = null;
        }

        public void setRouteDownloader(RouteDataCallback routeDownloader) {
            this.routeDownloader = routeDownloader;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return search((Void[]) params);
        }

        /**
         * orderId is cleared first, so isRouteSupported stops matching this task once it has
         * finished.
         */
        public void onResult(ArrayList<NavigationPlanDescriptor> routes) {
            super.onPostExecute(routes);
            HWLog.i("hw", "SearchRouteTask for FirstVoice end");
            orderId = "";
            if (isCancel) {
                return;
            }
            for (NaviApi.SearchRouteCallback listener : listeners) {
                if (listener != null) {
                    listener.onFinishToSearch(new SearchRouteResultWrapper.Builder().setRoutes(routes)
                            .setErrorCode(String.valueOf(errorCode)).build());
                    if (routes != null && routes.size() > 0) {
                        HWLog.i("hw", "route size = " + routes.size() + " ,RouteStartNaviSentence = "
                                + routes.get(0).getStartNaviSentence());
                    }
                }
            }
            listeners.clear();
            // firstVoiceTask is cleared before the fallback, so isRouteSupported cannot attach to
            // this task again and goes on to calculateRoute(0).
            firstVoiceTask = null;
            // When no route came back and retries are allowed, planning falls back to the wrapper
            // through the listener that isRouteSupported last stored.
            if (routes == null && !NaviApolloConfig.isRetryDisabled()) {
                NaviRouteController.this.isRouteSupported(0, navigationPlanListener);
            }
        }

        public String getOrderId() {
            return orderId;
        }

        public boolean isCancel() {
            return isCancel;
        }

        @Override
        public void onPostExecute(Object result) {
            onResult((ArrayList) result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            HWLog.i("hw", "SearchRouteTask for FirstVoice start");
            for (NaviApi.SearchRouteCallback listener : listeners) {
                if (listener != null) {
                    listener.onBeginToSearch();
                }
            }
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void addListener(NaviApi.SearchRouteCallback listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        public ArrayList<NavigationPlanDescriptor> search(Void... params) {
            try {
                NaviSearcher searcher = new NaviSearcher(null, navigationFlag.isDolphin());
                searcher.setRouteDownloader(routeDownloader);
                // Feed the most recent recorded locations into the location history before planning.
                List<RecordedLocation> recentLocations = LocationRecorder.getInstance().getRecentLocations(20);
                if (recentLocations != null) {
                    for (RecordedLocation recorded : recentLocations) {
                        if (recorded != null) {
                            LocationInfo location = new LocationInfo();
                            location.latitude = recorded.getLatitude();
                            location.longitude = recorded.getLongitude();
                            location.time = recorded.getTime();
                            location.localTime = recorded.getLocalTime();
                            location.accuracy = recorded.getAccuracy();
                            location.altitude = recorded.getAltitude();
                            location.bearing = recorded.getBearing();
                            NaviEnv.addLocation(location);
                        }
                    }
                }
                // Unlike SubRouteSearchTask, requestType is passed through unchanged.
                RouteResponse3 response = searcher.planRoute(HWContextProvider.getContext(), startPoint, destPoint,
                        angle, showJam, showVoice, showTip, showHighwayPrice, wayPoints, accuracy, velocity, vehicle,
                        requestType, routeSearchTag, "", 0L, false, 0, null, false);
                // errorCode is set only when routes exist; failures return null and listeners get
                // errorCode 0.
                if (response != null && response.routes != null && response.routes.size() > 0) {
                    errorCode = response.errorCode;
                    return new ArrayList<>(response.routes);
                }
            } catch (Exception e) {
                CrashReporter.report(e);
            }
            return null;
        }
    }

    /**
     * A Runnable that carries a request type; the plain search sets type before posting it so the
     * rebuilt task keeps the same request type.
     */
    public abstract class RouteRetryTask implements Runnable {
        public int type = 0;

        RouteRetryTask() {}
    }
}
