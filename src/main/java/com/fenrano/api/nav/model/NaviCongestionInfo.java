/*
 * Describes one congestion stretch on the navigation route: where it begins and ends as link and
 * segment indexes, an in-area flag, the distance and time that remain, and a status code. All
 * fields are public and mutable, and the constructor sets all eight at once.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.NonNull;

/**
 * 导航路线拥堵路段信息
 */
public class NaviCongestionInfo {
    /**
     * 拥堵起点的所在的 link 索引
     */
    public int beginLinkIndex;
    /**
     * 拥堵起点的所在的 segment 索引
     */
    public int beginSegmentIndex;
    /**
     * 拥堵终点的所在的 link 索引
     */
    public int endLinkIndex;
    /**
     * 拥堵终点的所在的 segment 索引
     */
    public int endSegmentIndex;
    /**
     * 是否是拥堵区域内
     */
    public boolean inCongestionArea;
    /**
     * 剩余多少距离
     */
    public int remainDistance;
    /**
     * 剩余多少时间
     */
    public int remainTime;
    /**
     * 状态
     */
    public int status;

    /**
     * There are eight positional arguments, six of them int, so swapping two indexes still
     * compiles. begLinkIndex is stored in beginLinkIndex and remainingTime in remainTime.
     */
    public NaviCongestionInfo(int begLinkIndex, int beginSegmentIndex, int endLinkIndex
            , int endSegmentIndex, boolean inCongestionArea, int remainDistance, int remainingTime
            , int status) {
        this.beginLinkIndex = begLinkIndex;
        this.beginSegmentIndex = beginSegmentIndex;
        this.endLinkIndex = endLinkIndex;
        this.endSegmentIndex = endSegmentIndex;
        this.inCongestionArea = inCongestionArea;
        this.remainDistance = remainDistance;
        this.remainTime = remainingTime;
        this.status = status;
    }

    /**
     * 返回 toString
     */
    @NonNull
    @Override
    public String toString() {
        // Lists all eight fields in constructor order.
        return "NaviCongestionInfo{" +
                "beginLinkIndex=" + beginLinkIndex +
                ", beginSegmentIndex=" + beginSegmentIndex +
                ", endLinkIndex=" + endLinkIndex +
                ", endSegmentIndex=" + endSegmentIndex +
                ", inCongestionArea=" + inCongestionArea +
                ", remainDistance=" + remainDistance +
                ", remainTime=" + remainTime +
                ", status=" + status +
                '}';
    }
}
