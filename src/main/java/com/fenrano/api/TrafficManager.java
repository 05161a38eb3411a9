/*
 * Owns three traffic updaters built from the same navigation session and result callback, and
 * routes start, stop and route-id calls to them. registerListener wraps one caller callback per
 * updater. Route and primary results go to onResult, and a non-null route result also unmutes the
 * primary updater. The secondary updater contributes only raw data and finish events. The expiry
 * constants bound the refresh delay that RouteTrafficUpdater takes from each result.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

public class TrafficManager {
    public static final int DEFAULT_EXPIRE_MS = 120000;
    public static final int MIN_EXPIRE_MS = 5000;
    public NaviRouteCallback primaryUpdater;
    public NaviRouteCallback secondaryUpdater;
    public NaviRouteCallback routeUpdater;

    public TrafficManager(NaviSession naviSession, RouteService2.RouteSearchCallback
            resultCallback) {
        primaryUpdater = new TrafficPuller(naviSession, resultCallback);
        secondaryUpdater = new SecondaryTrafficUpdater(naviSession, resultCallback);
        routeUpdater = new RouteTrafficUpdater(naviSession, resultCallback);
    }

    /**
     * The argument goes straight to setMuted, so true mutes the primary updater.
     */
    public void setPrimaryEnabled(boolean silence) {
        primaryUpdater.setMuted(silence);
    }

    public void startPrimary(boolean active) {
        primaryUpdater.setVoiceEnabled(active);
    }

    public void startRoute(boolean active) {
        routeUpdater.setVoiceEnabled(active);
    }

    public void setRouteId(String id) {
        primaryUpdater.setRouteId(id);
        secondaryUpdater.setRouteId(id);
        routeUpdater.setRouteId(id);
    }

    public void stopPrimary() {
        primaryUpdater.onNaviFinish();
    }

    public void stopRoute() {
        routeUpdater.onNaviFinish();
    }

    public void stopSecondary() {
        secondaryUpdater.onNaviFinish();
    }

    public void stopAll(){
        primaryUpdater.onNaviFinish();
        secondaryUpdater.onNaviFinish();
        routeUpdater.onNaviFinish();
    }

    public void registerListener(@NonNull final NaviRouteCallback.Callback2 callback) {
        routeUpdater.addCallback(new NaviRouteCallback.Callback2() {
            @Override
            public void onResult(RouteResponse2 response2) {
                if (primaryUpdater != null && response2 != null) {
                    primaryUpdater.setMuted(false);
                }
                callback.onResult(response2);
            }

            @Override
            public boolean onDataReceived(long routeId, byte[] data) {
                // Each wrapper's onDataReceived returns false; in the secondary wrapper the
                // caller's own return value is discarded.
                return false;
            }

            @Override
            public void onFinished() {
            }
        });

        primaryUpdater.addCallback(new NaviRouteCallback.Callback2() {
            @Override
            public void onResult(RouteResponse2 response2) {
                callback.onResult(response2);
            }

            @Override
            public boolean onDataReceived(long routeId, byte[] data) {
                return false;
            }

            @Override
            public void onFinished() {
            }
        });

        // Results from the secondary updater are dropped; only its raw route data and finish
        // signal reach the caller.
        secondaryUpdater.addCallback(new NaviRouteCallback.Callback2() {
            @Override
            public void onResult(RouteResponse2 response) {

            }

            @Override
            public boolean onDataReceived(long routeId, byte[] data) {
                callback.onDataReceived(routeId, data);
                return false;
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });

    }

    public void startSecondary(boolean active, long delay, long interval) {
        // False is passed as the silence argument of updateRouteState.
        secondaryUpdater.updateRouteState(active, false, delay, interval);
    }
}
