/*
 * Holds the remaining distance, time and traffic light count to one upcoming via point, keyed by
 * its via index. All four fields are public; viaIndex, distance and time also have setters, while
 * trafficLightNum has no setter and is set through the constructor.
 */
package com.fenrano.api.nav.model;

import androidx.annotation.NonNull;

/**
 * 未来途经点，还需要行驶的距离和时间
 */
public class DMapNaviToViaInfo {
    public int viaIndex;//添加的位置
    public int distance;
    public int time;
    /**
     * The 0 initializer runs before the constructor body, which always replaces it with the passed
     * count.
     */
    public int trafficLightNum = 0;

    public DMapNaviToViaInfo(int viaIndex, int distance, int time, int trafficLightNum) {
        this.viaIndex = viaIndex;
        this.distance = distance;
        this.time = time;
        this.trafficLightNum = trafficLightNum;
    }

    /**
     * 获取该途径点的在路线加点的顺序
     * @return int
     */
    public int getViaIndex() {
        return viaIndex;
    }

    /**
     * 设置该途径点的在路线的添加顺序
     * @param viaIndex 途径点的在路线的添加顺序
     */
    public void setViaIndex(int viaIndex) {
        this.viaIndex = viaIndex;
    }

    /**
     * 获取添加该所在位置的距离
     * @return 添加该所在位置的距离
     */
    public int getDistance() {
        return distance;
    }

    /**
     * 设置添加该所在位置的距离
     * @param distance 添加该所在位置的距离
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * 获取添加该所在位置的途径红绿灯个数 int
     * @return int
     */
    public int getTrafficLightNum() {
        return trafficLightNum;
    }

    /**
     * 获取添加该所在位置的耗时
     * @return 添加该所在位置的耗时
     */
    public int getTime() {
        return time;
    }

    /**
     * 设置添加该所在位置的耗时
     * @param time 添加该所在位置的耗时
     */
    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 返回 toString
     * @return toString String
     */
    @NonNull
    @Override
    public String toString() {
        // Prints all four fields; NaviInfo.toString calls this for each element through
        // Arrays.toString.
        return "DMapNaviToViaInfo{" +
                "viaIndex=" + viaIndex +
                ", distance=" + distance +
                ", time=" + time +
                ", trafficLightNum=" + trafficLightNum +
                '}';
    }
}
