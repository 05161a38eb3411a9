/*
 * A BaseRouteRequest that also carries a NavigationAttachResult in routeOption. Both constructors
 * pass every other argument to the parent unchanged and differ only in whether trafficSlice is
 * forwarded.
 */
package com.fenrano.api;

import java.util.List;

public class AttachedRouteRequest extends BaseRouteRequest {

    /**
     * Holds the routeenabledata constructor argument as given. Nothing checks it, so it is null
     * whenever the caller passes null.
     */
    public NavigationAttachResult routeOption;

    public AttachedRouteRequest(Place start, Place end, int policy, boolean toll, boolean highway, int trafficMode, String roadMap, float carAngle, String type, String uid, int mapLevel, boolean isMock, List<PassNode> passNode, NavigationAttachResult routeenabledata) {
        super(start, end, policy, toll, highway, trafficMode, roadMap, carAngle, type, uid, mapLevel, isMock, passNode);
        this.routeOption = routeenabledata;
    }

    /**
     * Use this form when a trafficSlice must reach the parent constructor.
     */
    public AttachedRouteRequest(Place start, Place end, int policy, boolean toll, boolean highway, int trafficMode, String roadMap, float carAngle, String type, String uid, int mapLevel, boolean isMock, List<PassNode> passNode, String trafficSlice, NavigationAttachResult routeenabledata) {

        super(start, end, policy, toll, highway, trafficMode, roadMap, carAngle, type, uid, mapLevel, isMock, passNode, trafficSlice);
        this.routeOption = routeenabledata;
    }

}
