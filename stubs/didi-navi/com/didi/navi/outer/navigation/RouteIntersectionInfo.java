// Stand-in for the DiDi navigation engine's intersection ahead (not served by any registry).
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class RouteIntersectionInfo {
    public LatLng targetPosition;
    public int intersectionCode;
    public String intersectionDes;
}
