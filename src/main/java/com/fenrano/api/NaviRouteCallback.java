/*
 * Declares session callbacks for route id, mute, voice, progress and finish, plus registration of
 * RouteDataCallback listeners.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

public interface NaviRouteCallback {
    void setRouteId(String routeId);

    void setMuted(boolean isMuted);

    void setVoiceEnabled(boolean enable);

    void updateRouteState(boolean isNaving, boolean isReroute, long remainDistance, long remainTime);

    void onNaviFinish();

    void addCallback(@NonNull RouteDataCallback callback);


    interface RouteDataCallback {

        void onResult(NaviRouteResponse response);

        /**
         * The only member here returning a value, so each delivery reports a boolean back to the
         * caller.
         */
        boolean onDataReceived(long option, byte[] data);

        void onFinished();

    }
}
