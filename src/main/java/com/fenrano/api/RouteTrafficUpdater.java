/*
 * Polls traffic for the current route in the background and reschedules itself. Each run of
 * refreshRunnable on uiHandler cancels the previous RouteTrafficTask and starts a new one on
 * AsyncTask's serial executor, keyed by the session's ETA value. When repeat is set, the runnable
 * also reposts itself after interval. When a task finishes while active is set, its result's
 * routeCount becomes the delay of the next run through scheduleRefresh, which replaces any pending
 * post. setVoiceEnabled, updateRouteState and onNaviFinish restart or stop this cycle.
 */
package com.fenrano.api;

import android.os.AsyncTask;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.task.MapTask;
import com.didi.map.outer.map.MapDebugView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RouteTrafficUpdater extends TrafficPullBase {

    public RouteTrafficTask task = null;
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (task != null) {
                task.cancel(true);
            }
            // The ETA value is sent as the route identifier; a value of "0" skips the request but
            // still lets the repeat post below happen.
            String eta = String.valueOf(naviSession.getEtaTime());
            if (eta != null && !eta.equals("0")) {
                task = new RouteTrafficTask(eta, RouteTrafficUpdater.this, naviSession.getRouteDataMap(), naviSession.isDynamicRoute());
                task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
            }

            if (repeat) {
                uiHandler.postDelayed(refreshRunnable, interval);
            }
        }
    };

    public RouteTrafficUpdater(NaviSession naviSession, RouteService2.RouteSearchCallback resultCallback) {
        this.naviSession = naviSession;
        this.callbacks = resultCallback;
        // Default repeat period of 60000 ms, used until updateRouteState supplies another.
        interval = 60000L;
    }

    public static void log(String s) {
        HWLog.i("Traffic--Short", s);
    }

    public void scheduleRefresh(long interval) {
        // Removing first keeps a single pending refresh, so an expiry-driven delay replaces the
        // periodic one rather than adding a second.
        uiHandler.removeCallbacks(refreshRunnable);
        uiHandler.postDelayed(refreshRunnable, interval);
    }

    @Override
    public void setVoiceEnabled(boolean b) {
        // Stops the running task and pending posts before switching active, then refreshes
        // immediately with the new value.
        onNaviFinish();
        active = b;
        uiHandler.post(refreshRunnable);
    }

    @Override
    public void onNaviFinish() {
        if (task != null) {
            task.cancel(true);
        }
        uiHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void updateRouteState(boolean active, boolean silence,
                                 long startDelayMs, long intervalMs) {
        // The silence argument is stored as repeat, so true makes each refresh repost itself after
        // intervalMs.
        this.repeat = silence;
        this.interval = intervalMs;
        this.active = active;

        uiHandler.removeCallbacks(refreshRunnable);
        if (startDelayMs > 0) {
            uiHandler.postDelayed(refreshRunnable, startDelayMs);
        } else {
            uiHandler.post(refreshRunnable);
        }
    }

    public static class RouteTrafficTask extends MapTask {
        public HashMap<Long, MapLocation> segmentMap;
        public boolean isDynamic;
        /**
         * Held weakly so a queued or running task does not keep the updater reachable; both the
         * query and the result handling return early once it has been collected.
         */
        public WeakReference<RouteTrafficUpdater> owner;
        public String routeId = "";

        public RouteTrafficTask(String routeId,
                                RouteTrafficUpdater owner,
                                HashMap<Long, MapLocation> locationMap,
                                boolean isDynamic) {
            this.owner = new WeakReference<RouteTrafficUpdater>(owner);
            this.routeId = routeId;
            this.segmentMap = locationMap;
            this.isDynamic = isDynamic;
        }

        public RouteResponse2 queryTraffic(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            RouteResponse2 result = null;
            // Only an id other than "0" triggers the build call and the request report; otherwise
            // the result stays null, and handleResult reports that as a failure.
            if (routeId != null && !routeId.equals("0")) {
                RouteTrafficUpdater owner = this.owner.get();
                if (owner == null) {
                    return null;
                }
                log("searchTraffic:" + owner.active);
                result = owner.callbacks.buildRouteData(routeId, owner.active, segmentMap, isDynamic);
                HawaiiNavTracker.reportTtlTrafficRequest(routeId, "1");
            }
            return result;
        }

        @Override
        public Object doInBackground(Object[] os) {
            return queryTraffic((Void[]) os);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public void handleResult(RouteResponse2 result) {
            super.onPostExecute(result);
            RouteTrafficUpdater owner = this.owner.get();
            if (owner == null) {
                return;
            }

            if (!isCancelled() && result != null) {
                if (routeId != null) {
                    owner.resultCallback.onResult(result);
                    HawaiiNavTracker.reportTtlTrafficResponse(routeId, "1");
                }
                // The result's routeCount is treated as milliseconds until the next refresh: 3000
                // is at most MIN_EXPIRE_MS (5000) and becomes DEFAULT_EXPIRE_MS (120000), while
                // 8000 is kept as is.
                if (owner.active) {
                    if (result.routeCount <= TrafficManager.MIN_EXPIRE_MS)
                        result.routeCount = TrafficManager.DEFAULT_EXPIRE_MS;
                    MapDebugView.showTTLTimeInfo("expireTime  =" + result.routeCount);
                    owner.scheduleRefresh(result.routeCount);
                }
            } else {
                log("onPostExecute-failed:" + isCancelled() + " " + (result == null));
                owner.resultCallback.onResult(null);
            }
        }

        @Override
        public void onPostExecute(Object o) {
            handleResult((RouteResponse2) o);
        }
    }
}
