/*
 * Mutable record of one map-matching outcome, handed to AttachListener.onAttachResult. It holds
 * the raw and matched positions, whether matching succeeded, where on the route shape the match
 * fell, and the heading, speed, accuracy and timestamps of the fix. All fields are public and keep
 * Java defaults, null coordinates and zero numbers, until the producer fills them.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

/**
 * 导航匹配结果
 *
 */
public class NavigationAttachResult {

    /**
     * 原始坐标
     */
    public LatLng location;

    /**
     * 匹配后的位置
     */
    public LatLng attachedLocation;

    /**
     * 是否匹配成功
     */
    public boolean validAttach;

    /**
     * 原始的coor点
     */
    public LatLng originPoint;

    /**
     * 匹配的路段id
     */
    public int segmentIndex;

    /**
     * 形状偏移距离
     */
    public double shapeOffset;

    /**
     * 前一个形状点的索引
     */
    public int prePointIndex;

    /**
     * 原始的上一个点索引
     */
    public int originalPrePointIndex;

    /**
     * 行驶方向
     */
    public float direction;

    /**
     * 车辆速度
     */
    public float velocity;

    /**
     * 本地时间戳
     */
    public long localTime;

    /**
     * 预处理时间戳
     */
    public long preProcessTime;

    /**
     * 定位精度
     */
    public float locationAccuracy;

    /**
     * GPS时间戳
     */
    public long timeStamp;

    @Override
    public String toString() {
        // Keys are printed exactly as written, so validAttach appears as isValidAttach and
        // originalPrePointIndex as orignalPrePointIndex; anything that parses this text depends on
        // those exact labels.
        return "NavigationAttachResult{" +
                "isValidAttach=" + validAttach +
                ", location=" + location +
                ", attached=" + attachedLocation +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + originalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
