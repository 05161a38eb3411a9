/*
 * Plain response record whose status code defaults to STATUS_OK, whose message defaults to empty
 * and whose routes default to null.
 */
package com.fenrano.api;

import java.util.ArrayList;

public class RouteResponse3{
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = -1;

    public String msg = "";
    public int code = STATUS_OK;
    public ArrayList<RouteWrapperImpl> routes = null;
    public RouteResponse2 routeData;
    public String recommendInfo;
}
