// Stand-in for the DiDi navigation engine's arrival event (not served by any registry).
package com.didi.navi.core.model;

import com.didi.map.outer.model.LatLng;

public class NavArrivedEventBackInfo {
    private final int callBackType;
    private final long routeId;
    private final int destNo;
    private final LatLng destPoint;
    private final LatLng matchedPoint;
    private final LatLng originalPoint;

    public NavArrivedEventBackInfo(int callBackType, long routeId, int destNo, LatLng destPoint, LatLng matchedPoint,
                                   LatLng originalPoint) {
        this.callBackType = callBackType;
        this.routeId = routeId;
        this.destNo = destNo;
        this.destPoint = destPoint;
        this.matchedPoint = matchedPoint;
        this.originalPoint = originalPoint;
    }

    public int getCallBackType() { return callBackType; }
    public long getRouteId() { return routeId; }
    public int getDestNo() { return destNo; }
    public LatLng getDestPoint() { return destPoint; }
    public LatLng getMatchedPoint() { return matchedPoint; }
    public LatLng getOriginalPoint() { return originalPoint; }
}
