/*
 * Gives read and write access to one RouteData.
 */
package com.fenrano.api;

public interface RouteHolder {
    RouteData getRoute();
    void setRoute(RouteData route);
}
