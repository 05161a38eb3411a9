/*
 * Periodically rebuilds traffic data for the navigation session and hands it to resultSink.
 * pullTask runs on uiHandler: it cancels any running TrafficTask, starts a new one on
 * AsyncTask.SERIAL_EXECUTOR, and reposts itself after intervalMs while repeating is set. The task
 * calls routeCallback.buildRouteData off the main thread with the session's route data map. It
 * then reports the result back through the puller, or null on failure or cancellation. start,
 * cancel and schedule control that single chain.
 */
package com.fenrano.api;

import android.os.AsyncTask;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.task.MapTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class TrafficPuller extends TrafficPullBase {
    public TrafficTask currentTask = null;
    public final Runnable pullTask;

    public static class TrafficTask extends MapTask {
        public String routeId = "";
        /**
         * The puller is held weakly so that a pending task does not keep it alive. Once it is
         * collected, the task returns null and reports nothing.
         */
        public WeakReference<TrafficPuller> puller;
        public boolean fullRefresh;
        public HashMap<Long, MapLocation> segments;

        public TrafficTask(String routeId, TrafficPuller trafficPuller, HashMap<Long, MapLocation> segments, boolean fullRefresh) {
            this.puller = new WeakReference<>(trafficPuller);
            this.routeId = routeId;
            this.segments = segments;
            this.fullRefresh = fullRefresh;
        }

        public RouteResponse2 doInBackground(Void... v) {
            if (isCancelled()) {
                return null;
            }
            RouteResponse2 routeResponse2 = null;
            // A null or "0" routeId skips the build and returns null. onPostExecute then reports
            // that to resultSink as a null result.
            if (this.routeId != null && !this.routeId.equals("0")) {
                TrafficPuller trafficPuller = (TrafficPuller) this.puller.get();
                if (trafficPuller == null) {
                    return null;
                }
                TrafficPuller.log("searchTraffic:" + trafficPuller.trafficOn);
                routeResponse2 = trafficPuller.routeCallback.buildRouteData(this.routeId, trafficPuller.trafficOn, this.segments, this.fullRefresh);
            }
            return routeResponse2;
        }

        /**
         * Forwards the untyped callback to the typed overload above.
         */
        @Override
        public Object doInBackground(Object[] params) {
            return doInBackground((Void[]) params);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public void onPostExecute(RouteResponse2 routeResponse2) {
            super.onPostExecute(routeResponse2);
            TrafficPuller trafficPuller = (TrafficPuller) this.puller.get();
            if (trafficPuller == null) {
                return;
            }
            // Cancellation and an empty build are both reported as a null result.
            if (this.isCancelled() || routeResponse2 == null) {
                TrafficPuller.log("onPostExecute-failed:" + this.isCancelled() + " " + (routeResponse2 == null));
                trafficPuller.resultSink.onTrafficResult(null);
                return;
            }
            if (this.routeId != null) {
                trafficPuller.resultSink.onTrafficResult(routeResponse2);
            }
        }

        @Override
        public void onPostExecute(Object result) {
            onPostExecute((RouteResponse2) result);
        }
    }

    public static void log(String str) {
        HWLog.i("Traffic--Pull", str);
    }

    public TrafficPuller(NaviSession naviSession, TrafficSearch.RouteSearchCallback routeSearchCallback) {
        this.naviSession = naviSession;
        this.routeCallback = routeSearchCallback;
        // This one-minute default period applies until schedule replaces it.
        this.intervalMs = 60000;
        this.pullTask = new Runnable() {
            @Override
            public void run() {
                if (TrafficPuller.this.currentTask != null) {
                    TrafficPuller.this.currentTask.cancel(true);
                }
                // The session's ETA value, as decimal text, becomes the task's routeId. An ETA of
                // 0 therefore starts no task in that round, but the repost below still happens
                // while repeating is set.
                String eta = String.valueOf(TrafficPuller.this.naviSession.getEtaTime());
                if (eta != null && !eta.equals("0")) {
                    TrafficPuller.this.currentTask = new TrafficTask(eta, TrafficPuller.this, TrafficPuller.this.naviSession.getRouteDataMap(), TrafficPuller.this.naviSession.isDynamicRoute());
                    TrafficPuller.this.currentTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
                }
                if (TrafficPuller.this.repeating) {
                    TrafficPuller.this.uiHandler.postDelayed(TrafficPuller.this.pullTask, TrafficPuller.this.intervalMs);
                }
            }
        };
    }

    @Override
    public void start(boolean traffic) {
        // Cancelling first drops any in-flight task and any pending post. The first pull then runs
        // one full interval later, 60000 ms by default; repeating is left unchanged.
        cancel();
        this.trafficOn = traffic;
        this.uiHandler.postDelayed(this.pullTask, this.intervalMs);
    }

    @Override
    public void cancel() {
        MapTask task = this.currentTask;
        if (task != null) {
            task.cancel(true);
        }
        // currentTask is not cleared here. pullTask cancels whatever it still references before
        // starting its next task.
        this.uiHandler.removeCallbacks(this.pullTask);
    }

    @Override
    public void schedule(boolean trafficOn, boolean repeating, long delayMs, long intervalMs) {
        this.repeating = repeating;
        this.intervalMs = intervalMs;
        this.trafficOn = trafficOn;
        // Like start, this removes earlier posts first, so repeated calls keep a single refresh
        // chain.
        this.uiHandler.removeCallbacks(this.pullTask);
        // A delay of zero or less posts the pull to run as soon as the handler is free.
        if (delayMs > 0) {
            this.uiHandler.postDelayed(this.pullTask, delayMs);
        } else {
            this.uiHandler.post(this.pullTask);
        }
    }
}
