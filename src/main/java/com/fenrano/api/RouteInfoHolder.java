/*
 * Mutable holder for route attach result, intersection data and a flag.
 */
package com.fenrano.api;

public class RouteInfoHolder {
    public NavigationAttachResult routeInfo;
    public RouteIntersection trafficInfo;
    public boolean enabled;
}
