/*
 * Serves as a namespace for the nested RouteSearchCallback interface, which declares the
 * route-search contract. Its process methods return a RouteResponse3 directly and mostly declare
 * throws Exception. Void starters report through NaviApi callbacks, and reroute, pause, resume,
 * stop and destroy calls sit alongside conversions between route ids, MapLocation maps, byte
 * arrays and RouteResponse2. Nothing is implemented here, and no call order is declared.
 */
package com.fenrano.api;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.outer.model.LatLng;

import java.util.HashMap;
import java.util.List;

public interface RouteService2 {

    /**
     * Nested interfaces are implicitly public and static, so no RouteService2 instance is needed
     * to implement or use this one.
     */
    public interface RouteSearchCallback {
        void setRouteDownloader(RouteDataCallback callback);
        /**
         * Declares a checked Exception, so every caller must catch or rethrow it. The four
         * booleans avoidJam, avoidTollRoad, avoidHighWay and dynamic sit side by side, so swapping
         * two still compiles.
         */
        RouteResponse3 processRouteRequest(Context context, LatLng startLatLng, LatLng endLatLng, float bearing, boolean avoidJam, boolean avoidTollRoad, boolean avoidHighWay, boolean dynamic, List<LatLng> passPoints, int naviType, float speed, String naviSequenceId, int routeMode, int safetyLevel, long traceId) throws Exception;
        void setTrafficDataForPush(byte[] data);
        void addRouteListener(RouteListeners.NavigationStateListener navigationStateListener);
        void setNaviType(int naviType);
        void setRouteId(String routeId);
        /**
         * icon is the one parameter marked nullable; the method returns void, so results can come
         * back only through searchRouteCallback or later calls.
         */
        void startRouteRequest(int type, int scene, List<NaviPoi> naviPois, int count, String tag, boolean flag, long time, DriverRouteParam driverRouteParam, LocationInfo locationInfo, long traceId, int index, LatLng startLatLng, LatLng endLatLng, String extra, RouteStrategy routeStrategy, NaviApi.SearchRouteCallback searchRouteCallback, boolean isFirst, @Nullable NaviApi.RouteEventIcon icon);
        void setUserAttachPoints(List<LocationInfo> points);
        void pauseRouting();
        void requestRerouteWithFlag(int type, String routeId, List<LatLng> passPoints, LocationInfo locationInfo, LatLng endLatLng, String reason, String extra, boolean flag);
        void notifyRouteReady(int type, LocationInfo locationInfo, LatLng latLng, List<LatLng> points, String routeId, RouteListeners.LostRouteListener lostRouteListener, NavigationListener navigationListener, int count);
        void setBusUserPoints(List<LatLng> points);
        /**
         * Takes route and oldRoute of the same type, so the compiler cannot catch a swap; unlike
         * the other process methods it declares no checked exception.
         */
        RouteResponse3 processRouteRequestToTrip(int type, int mode, int count, long traceId, Route route, Route oldRoute, LocationInfo locationInfo, int index);
        void destroy();
        void setIsFirstRoute(boolean isFirst);
        void stopRouting();
        void sendRouteUpdate(LocationInfo locationInfo, LatLng latLng, List<LatLng> points, String routeId, RouteListeners.LostRouteListener lostRouteListener);
        void requestRouteCheck(int type, LocationInfo locationInfo, LatLng latLng, List<LatLng> points, String routeId, RouteListeners.RouteCheckCallback callback);
        void setRouteCallback(NavigationListener routeBuilder);
        void requestReroute(int type, String routeId, List<LatLng> passPoints, LocationInfo locationInfo, LatLng endLatLng, String reason);
        void addRouteObserver(RouteListeners.TrafficPushListener trafficPushListener);
        void startNavigation(DriverRouteParam driverRouteParam, LatLng latLng, NaviPoi naviPoi, List<NaviPoi> naviPois, LocationInfo locationInfo, long traceId, int type, RouteStrategy routeStrategy, NaviApi.SearchRouteCallback searchRouteCallback);
        /**
         * Matches processRouteRequest up to routeMode, then inserts mapTrafficType: position 14 is
         * the int safety level there but a boolean here, pushing the safety level to 15 and
         * traceId to 16.
         */
        RouteResponse3 processRouteRequestOffline(Context appContext2, LatLng startLatLng, LatLng endLatLng, float bearing, boolean avoidJam, boolean avoidTollRoad, boolean avoidHighWay, boolean dynamic, List<LatLng> passPoints, int navi_type, float speed, String navi_sequence_id, int routeMode, boolean mapTrafficType, int saftyLevel, long traceId) throws Exception;
        boolean isRouteSupported(int type, NaviApi.SearchRouteCallback searchRouteCallback);
        /**
         * encodeRouteData and buildRouteData share one parameter list and differ only in returning
         * bytes or a RouteResponse2; parseRouteData also yields a RouteResponse2 from a route id
         * and bytes.
         */
        byte[] encodeRouteData(String routeId, boolean flag, HashMap<Long, MapLocation> locations, boolean extraFlag);
        RouteResponse2 buildRouteData(String routeId, boolean flag, HashMap<Long, MapLocation> locations, boolean extraFlag);
        RouteResponse2 parseRouteData(String routeId, byte[] data);
        /**
         * The one method here that reports through SearchOffRouteCallback rather than
         * SearchRouteCallback.
         */
        void startRerouteSession(OutWay.OutWayInfo outWayInfo, int type, DriverRouteParam driverRouteParam, LocationInfo locationInfo, long traceId, int index, LatLng startLatLng, LatLng endLatLng, List<NaviPoi> naviPois, RouteStrategy routeStrategy, NaviApi.SearchOffRouteCallback searchOffRouteCallback);
        /**
         * Orders its values as naviType, routeMode, speed, naviSequenceId, safetyLevel, while
         * processRouteRequest uses naviType, speed, naviSequenceId, routeMode, safetyLevel, so
         * arguments moved between the two must be reordered.
         */
        void startExtraRouteSearch(String routeId, NaviApi.SearchRouteCallback searchRouteCallback, RouteDataCallback routeDataCallback, LatLng startLatLng, LatLng endLatLng, float bearing, boolean avoidJam, boolean avoidTollRoad, boolean avoidHighWay, boolean dynamic, List<LatLng> passPoints, int naviType, int routeMode, float speed, String naviSequenceId, int safetyLevel, int count);
        /**
         * Shares processRouteRequest's first 14 parameters, then puts tag before traceId and adds
         * extra and flag at the end.
         */
        RouteResponse3 processRouteRequestWithTag(Context context, LatLng startLatLng, LatLng endLatLng, float bearing, boolean avoidJam, boolean avoidTollRoad, boolean avoidHighWay, boolean dynamic, List<LatLng> passPoints, int naviType, float speed, String naviSequenceId, int routeMode, int safetyLevel, String tag, long traceId, String extra, boolean flag) throws Exception;
        /**
         * Returns a boolean and also takes a callback; unlike processRouteRequest it has no
         * context, speed, routeMode, safety level or trace id.
         */
        boolean checkRouteValid(RouteListeners.RouteCheckCallback callback, LatLng startLatLng, LatLng endLatLng, float bearing, boolean avoidJam, boolean avoidTollRoad, boolean avoidHighWay, boolean dynamic, List<LatLng> passPoints, int naviType, String naviSequenceId);
        void resumeRouting();
    }
}
