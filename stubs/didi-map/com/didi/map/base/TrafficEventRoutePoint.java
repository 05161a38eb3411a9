// Stand-in for the DiDi map SDK's traffic event on a route (not served by any registry).
package com.didi.map.base;

public class TrafficEventRoutePoint {
}
