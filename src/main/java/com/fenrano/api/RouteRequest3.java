/*
 * Holds the endpoints and settings of one route request, with naviMode defaulting to 1 and
 * extraInfo to an empty string.
 */
package com.fenrano.api;

import com.didi.map.core.point.GeoPoint;

public class RouteRequest3 {
    public static final byte TYPE_DEFAULT = 0;
    public static final byte TYPE_ALTERNATE = 1;
    public static final int PASS_POINT_LIMIT = 5;

    public GeoPoint startPoint;
    public GeoPoint endPoint;

    public byte requestType;
    public int routeCount;
    public int naviMode = 1;
    public String extraInfo = "";
    public Place routeOptions;
    public int passPointCount;
    public RouteRequest3() {
    }

    /**
     * Keeps the result of place.copy() rather than the caller's object and marks the request
     * TYPE_DEFAULT; a null place throws NullPointerException.
     */
    public RouteRequest3(Place place) {
        routeOptions = place.copy();
        requestType = TYPE_DEFAULT;
    }
}
