/*
 * Plain record locating one route cross-section: its type, point and segment indices, shape
 * offset, distance from the route start, live-view code and owning intersection id.
 */
package com.fenrano.api;

public class RouteIntersection {
    /**
     * 断面类型
     */
    public int type;
    /**
     * 断面所在的点索引
     */
    public int pointIndex;
    /**
     * 断面所在的段索引
     */
    public int segmentIndex;
    /**
     * 形状偏移距离
     */
    public double shapeOffset;
    /**
     * 到达所在路线起点的距离
     */
    public float distanceFromStart;
    /**
     * 实景图唯一标识
     */
    public int hvCode;
    /**
     * 断面所属的路口ID
     */
    public int intersection;
}
