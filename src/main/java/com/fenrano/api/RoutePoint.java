package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

/**
 * 导航选点点类
 */

public class RoutePoint extends Place {

    public LatLng location;

    /**
     * 选点的索引值
     */
    public int pointIndex;

    /**
     * 选点在路线坐标中的索引值
     */
    public int coorIndex = -1;


    /**
     * 新建一个导航选点
     */
    public RoutePoint() {

    }

    /**
     * 拷贝构造函数
     */
    public RoutePoint(RoutePoint routePoint) {
        // The inherited Place fields come from Place's copy constructor. The location and the two
        // indexes are copied here.
        super(routePoint);
        this.location = routePoint.location;
        this.pointIndex = routePoint.pointIndex;
        this.coorIndex = routePoint.coorIndex;
    }
}
