/*
 * Pairs a turn icon code with a position for one guide segment, both fixed at construction.
 */
package com.fenrano.api.nav.model;

import com.fenrano.api.maps.model.LatLng;

/**
 * 导航转向引导分段
 */
public class DMapNaviRouteGuideSegment {

    public final int intersection;
    public final LatLng position;

    public DMapNaviRouteGuideSegment(int intersection, LatLng position) {
        this.intersection = intersection;
        this.position = position;
    }

    /**
     * 获取 StepIconType
     */
    public int getStepIconType() {
        return intersection;
    }

    /**
     * 获取 Description
     */
    public String getDescription() {
        // Description and way-point arrival are constant results here; neither reads the segment's
        // fields.
        return "";
    }

    /**
     * 是否到达途经点
     */
    public boolean isArriveWayPoint() {
        return false;
    }
}
