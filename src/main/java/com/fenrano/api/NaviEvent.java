/*
 * Records one navigation event on a route: its id and type, guidance and shape types, speed,
 * distance, duration, colour, message, progress, level and direction. It also records start and
 * end positions, coordinate indexes and status. Identity rests on eventId alone.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

public class NaviEvent {
    /**
     * 事件ID
     */
    public int eventId;

    /**
     * 事件类型
     */
    public int eventType;

    /**
     * 引导类型
     */
    public int informType;

    /**
     * 形状类型
     */
    public int shapeType;

    /**
     * 速度
     */
    public int speed;

    /**
     * 距离
     */
    public int distance;

    /**
     * 时长
     */
    public int duration;

    /**
     * 色值
     */
    public int color;

    /**
     * 详细信息描述
     */
    public String msg;

    /**
     * 进度
     */
    public float progress = 0.0f;

    /**
     * 级别
     */
    public int level = 0;

    /**
     * 方向
     */
    public int direction = 0;
    /**
     * 开始位置
     */
    public LatLng startPoint = new LatLng(0.0D, 0.0D);

    /**
     * 结束位置
     */
    public LatLng endPoint = new LatLng(0.0D, 0.0D);

    /**
     * 起点坐标索引
     */
    public int startCoordIndex;

    /**
     * 终点坐标索引
     */
    public int endCoordIndex;

    /**
     * 状态
     */
    public int status;

    /**
     * Two events are equal whenever their eventId matches, even if every other field differs. Hash
     * sets and maps therefore keep only one event per id, and hashCode returns the id to stay
     * consistent with equals.
     */
    @Override
    public boolean equals(final Object obj) {
        return null != obj && obj instanceof NaviEvent && this.eventId == ((NaviEvent) obj).eventId;
    }

    @Override
    public int hashCode() {
        return this.eventId;
    }

    @Override
    public String toString() {
        return "eventId:" + this.eventId + ", eventType:" + this.eventType + ", informType:" + this.informType
                + ", shapeType:" + this.shapeType + ", speed:" + this.speed + ", coorStart:" + this.startCoordIndex
                + ", coorEnd:" + this.endCoordIndex + ", msg:" + this.msg;
    }
}
