/*
 * Sends a route query built from a DriverOrderInfo to ApiConfig.ROUTE_URL and turns the protobuf
 * reply into a one-element list of NaviRoute. requestRoute calls buildRequestBytes, signals
 * onSearchStart, then posts asynchronously. The reply is parsed as RouteRes and passed through
 * toRouteList to parseRouteResult. Each outcome reaches the caller through onSearchRouteResult: a
 * route list with an empty message on success, or null routes with a message on invalid input,
 * parse failure or network failure.
 */
package com.fenrano.api;

import android.text.TextUtils;

import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

import dalvobex.Basic;
import dalvobex.RouteService;

public class RouteApi {
    public static void requestRoute(final DriverOrderInfo driverOrderInfo, final RouteSearch.SearchRouteCallback searchRouteCallback) {
        byte[] data = buildRequestBytes(driverOrderInfo);
        // A null here means a required field was missing. The error is reported synchronously and
        // no request is sent, so onSearchStart is not called in this case.
        if (data == null) {
            searchRouteCallback.onSearchRouteResult(null, "getReqData return null", null);
            return;
        }
        String url = ApiConfig.ROUTE_URL;
        searchRouteCallback.onSearchStart();
        final RouteSearch.SearchRouteCallback searchRouteCallback2 = searchRouteCallback;
        AsyncNetUtils.doPost(url, data, new AsyncNetUtils.Callback() {
            @Override
            public void onSuccess(byte[] data) {
                // The caller's handler is invoked inside the try. If that handler throws, the
                // exception is caught and the handler runs a second time, with null routes and
                // that exception's text.
                try {
                    RouteService.RouteRes res = RouteService.RouteRes.parseFrom(data);
                    if (searchRouteCallback2 != null) {
                        searchRouteCallback2.onSearchRouteResult(RouteApi.toRouteList(res), "", null);
                    }
                } catch (Exception e) {
                    if (searchRouteCallback2 != null) {
                        searchRouteCallback2.onSearchRouteResult(null, e.toString(), null);
                    }
                }
            }

            @Override
            public void onFailed(int err, Exception exception) {
                if (searchRouteCallback2 != null) {
                    // Only the numeric error code is passed on; for example, err 500 becomes the
                    // message "500". The exception argument is dropped.
                    searchRouteCallback2.onSearchRouteResult(null, "" + err, null);
                }
            }
        });
    }

    /**
     * Returns a raw ArrayList holding the same single-route list, or null under the same
     * conditions as parseRouteResult.
     */
    public static ArrayList toRouteList(RouteService.RouteRes routeRes) {
        return parseRouteResult(routeRes);
    }

    public static byte[] buildRequestBytes(DriverOrderInfo driverOrderInfo) {
        // Start and end points, both names and the token are required. If any of them is missing
        // or empty, the method returns null instead of a request.
        if (driverOrderInfo == null || driverOrderInfo.getStartInfo() == null || driverOrderInfo.getEndInfo() == null || TextUtils.isEmpty(driverOrderInfo.getStartInfo().getName()) || TextUtils.isEmpty(driverOrderInfo.getEndInfo().getName()) || TextUtils.isEmpty(driverOrderInfo.getToken())) {
            return null;
        }
        RouteService.RouteReq.Builder builder = RouteService.RouteReq.newBuilder();
        Basic.DoublePoint.Builder builder2 = Basic.DoublePoint.newBuilder();
        builder2.setLat(driverOrderInfo.getStartInfo().getLat());
        builder2.setLng(driverOrderInfo.getStartInfo().getLng());
        builder2.setName(driverOrderInfo.getStartInfo().getName());
        // TextUtils.isEmpty is true for both null and "", so absent optional strings are sent as
        // "". Generated protobuf setters reject null with a NullPointerException.
        if (TextUtils.isEmpty(driverOrderInfo.getStartInfo().getUID())) {
            builder2.setUID("");
        } else {
            builder2.setUID(driverOrderInfo.getStartInfo().getUID());
        }
        if (TextUtils.isEmpty(driverOrderInfo.getStartInfo().getChooseFlag())) {
            builder2.setChooseFlag("");
        } else {
            builder2.setChooseFlag(driverOrderInfo.getStartInfo().getChooseFlag());
        }
        builder.setStartPoint(builder2.build());
        builder2 = Basic.DoublePoint.newBuilder();
        builder2.setLat(driverOrderInfo.getEndInfo().getLat());
        builder2.setLng(driverOrderInfo.getEndInfo().getLng());
        builder2.setName(driverOrderInfo.getEndInfo().getName());
        if (TextUtils.isEmpty(driverOrderInfo.getEndInfo().getUID())) {
            builder2.setUID("");
        } else {
            builder2.setUID(driverOrderInfo.getEndInfo().getUID());
        }
        if (TextUtils.isEmpty(driverOrderInfo.getEndInfo().getChooseFlag())) {
            builder2.setChooseFlag("");
        } else {
            builder2.setChooseFlag(driverOrderInfo.getEndInfo().getChooseFlag());
        }
        builder.setDestPoint(builder2.build());
        if (TextUtils.isEmpty(driverOrderInfo.getOrderId())) {
            builder.setOrderId("");
        } else {
            builder.setOrderId(driverOrderInfo.getOrderId());
        }
        builder.setDriverId(driverOrderInfo.getDriverId());
        builder.setBizType(driverOrderInfo.getBizType());
        builder.setOrderStage(driverOrderInfo.getOrderStage());
        if (TextUtils.isEmpty(driverOrderInfo.getCallerId())) {
            builder.setCallerId("");
        } else {
            builder.setCallerId(driverOrderInfo.getCallerId());
        }
        builder.setToken(driverOrderInfo.getToken());
        builder.setTimestamp(HWSystem.currentTime());
        builder.setMapType("didi");
        builder.setPassengerId(driverOrderInfo.getPassengerId());
        builder.setNeedTraffic(driverOrderInfo.isAutoNav());
        builder.setPsgPhone(driverOrderInfo.getPhone());
        // An expectedRouteId of 0 means none. In that case the field stays unset and keeps its
        // protobuf default.
        if (driverOrderInfo.getExpectedRouteId() != 0) {
            builder.setExpectedRouteId(driverOrderInfo.getExpectedRouteId());
        }
        return builder.build().toByteArray();
    }

    public static ArrayList<NaviRoute> parseRouteResult(RouteService.RouteRes routeRes) {
        NaviEvent naviEvent;
        // Returns null only when the reply or its geo list is null. An empty geo list still yields
        // a route with no path points.
        if (routeRes == null || routeRes.getGeoList() == null) {
            return null;
        }
        RouteDetail routeDetail = new RouteDetail(routeRes.getEta(), routeRes.getDistance());
        routeDetail.setRouteId(String.valueOf(routeRes.getRouteId()));
        routeDetail.ret_code = routeRes.getRet();
        for (int i = 0; i < routeRes.getGeoCount(); i++) {
            Basic.DoublePoint geo = routeRes.getGeo(i);
            routeDetail.pathPoints.add(new LatLng(geo.getLat(), geo.getLng()));
        }
        if (routeRes.getTrafficList() != null && routeRes.getTrafficCount() > 0) {
            for (int i = 0; i < routeRes.getTrafficCount(); i++) {
                Basic.TrafficItem traffic = routeRes.getTraffic(i);
                naviEvent = new NaviEvent();
                naviEvent.eventType = traffic.getStatus();
                naviEvent.startPoint = new LatLng(traffic.getStartPoint().getLat(), traffic.getStartPoint().getLng());
                naviEvent.endPoint = new LatLng(traffic.getEndPoint().getLat(), traffic.getEndPoint().getLng());
                naviEvent.startCoordIndex = traffic.getStartIndex();
                naviEvent.endCoordIndex = traffic.getEndIndex();
                // Each traffic item is stored twice: as a NaviEvent in lineStatusItems and as
                // three entries in passPointIndexes. For example, two items give two events and
                // six integers.
                routeDetail.lineStatusItems.add(naviEvent);
                // flattened as (status, start index, end index) triples
                routeDetail.passPointIndexes.add(Integer.valueOf(naviEvent.eventType));
                routeDetail.passPointIndexes.add(Integer.valueOf(naviEvent.startCoordIndex));
                routeDetail.passPointIndexes.add(Integer.valueOf(naviEvent.endCoordIndex));
            }
        }
        // The list always holds exactly one route, wrapped in RouteWrapperImpl.
        ArrayList<NaviRoute> arrayList = new ArrayList<>();
        arrayList.add(new RouteWrapperImpl(routeDetail));
        return arrayList;
    }
}
