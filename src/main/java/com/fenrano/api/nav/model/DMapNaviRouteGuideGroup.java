/*
 * Describes one group of turn guidance on a route: where the group starts, its intersection icon
 * code, its segments, and its time, length and traffic light count. All six fields are final and
 * set once by the constructor, and each getter returns one field under a different name.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.Keep;

import com.fenrano.api.maps.model.LatLng;

import java.util.List;

/**
 * 导航转向引导分组
 */
@Keep
public class DMapNaviRouteGuideGroup {

    public final LatLng startPosition;
    public final int intersection;
    public final List<DMapNaviRouteGuideSegment> segmentList;
    public final int time;
    public final int distance;
    public final int lightsCnt;

    public DMapNaviRouteGuideGroup(LatLng startPosition, int intersection, List<DMapNaviRouteGuideSegment> segmentList, int time, int distance, int lightsCnt) {
        this.startPosition = startPosition;
        this.intersection = intersection;
        // The list reference is kept as passed, so the caller's list is shared; final fixes only
        // the reference, not the list contents.
        this.segmentList = segmentList;
        this.time = time;
        this.distance = distance;
        this.lightsCnt = lightsCnt;
    }

    /**
     * 获取 GroupEnterCoord
     */
    public LatLng getGroupEnterCoord() {
        return startPosition;
    }

    /**
     * 获取 GroupIconType
     */
    public int getGroupIconType() {
        return intersection;
    }

    /**
     * 获取 GroupTime
     */
    public int getGroupTime() {
        return time;
    }

    /**
     * 获取 GroupLen
     */
    public int getGroupLen() {
        return distance;
    }

    /**
     * 获取 Segments
     */
    public List<DMapNaviRouteGuideSegment> getSegments() {
        return segmentList;
    }

    /**
     * 获取 TrafficLightsCount
     */
    public int getTrafficLightsCount() {
        return lightsCnt;
    }
}
