/*
 * Models one step of a navigation route: its coordinates, start and end indexes, intersection icon
 * code, length, time, traffic light count and links. All fields are final and set in the
 * constructor, which holds the only logic; the getters return the fields unchanged.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenrano.api.maps.model.LatLng;

import java.util.List;

/**
 * 导航各个步骤
 */
@Keep
public class DMapNaviStep {

    public final int startIndex;
    public final int endIndex;
    public final int intersection;
    public final int distance;
    public final List<LatLng> points;
    public final int time;
    public final int lightCnt;
    public final List<DMapNaviLink> links;

    public DMapNaviStep(List<LatLng> points, int startIndex, int endIndex, int intersection, int distance, int time, int lightCnt,List<DMapNaviLink> links) {
        this.points = points;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.intersection = intersection;
        this.distance = distance;
        this.lightCnt = lightCnt;
        // links may be null; getLinks returns it exactly as stored.
        this.links = links;
        // 未给出耗时时，用各 link 耗时之和
        if (time == 0 && links != null && !links.isEmpty()) {
            int sum = 0;
            for (DMapNaviLink link : links) {
                // This is int addition, so a total above Integer.MAX_VALUE wraps to a negative
                // number.
                sum += link.getTime();
            }
            this.time = sum;
        } else {
            this.time = time;
        }
    }

    /**
     * 获取导航路线各个段的起始索引
     * @return  导航路线各个段的起始索引 int
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * 获取导航路线各个段的终点索引
     * @return  导航路线各个段的终点索引 int
     */
    public int getEndIndex() {
        return endIndex;
    }

    /**
     * 获取导航路线中拐点的类型
     * @return  导航路线中拐点的类型 int
     */
    public int getIconType() {
        return intersection;
    }

    /**
     * 获取该段的坐标点数组
     * @return  该段的坐标点数组 LatLng
     */
    public List<LatLng> getCoords() {
        return points;
    }

    /**
     * 获取该段的距离
     * @return  该段的距离 int
     */
    public int getLength() {
        return distance;
    }

    /**
     * 获取该段的耗时
     * @return  该段的耗时 int
     */
    public int getTime() {
        return time;
    }

    /**
     * 获取该段的红绿灯个数
     * @return  该段的红绿灯个数 int
     */
    public int getTrafficLightCount() {
        return lightCnt;
    }

    /**
     * 是否到达途经点
     *
     * @return 是否到达途经点 boolean
     */
    public boolean isArriveWayPoint() {
        // Always false, because no field records way-point arrival.
        return false;
    }

    /**
     * 获取link信息
     */
    public List<DMapNaviLink> getLinks() {
        return links;
    }

    @NonNull
    @Override
    public String toString() {
        // Omits points and links, so the string stays short however many coordinates the step has.
        return "DMapNaviStep{" +
                "startIndex=" + startIndex +
                ", endIndex=" + endIndex +
                ", intersection=" + intersection +
                ", distance=" + distance +
                ", time=" + time +
                ", lightCnt=" + lightCnt +
                '}';
    }
}
