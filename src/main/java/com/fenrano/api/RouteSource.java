/*
 * Supplies a route's path points and its way points as separate lists.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface RouteSource {
    List<LatLng> getPathPoints();

    List<NavigationNodeDescriptor> getWayPoints();
}
