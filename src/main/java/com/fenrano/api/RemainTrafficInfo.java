/*
 * Holds the remaining time, distance, traffic light count and traffic flag for a route. reset
 * zeroes them, and a copy constructor duplicates another instance.
 */
package com.fenrano.api;

/**
 * 剩余红绿灯和时间信息
 */

public class RemainTrafficInfo {
    /**
     * remain time
     */
    public long remainTime;
    /**
     * remain distance
     */
    public int remainDistance;
    /**
     * how many traffic lights remain
     */
    public int trafficLightCount;
    /**
     * has traffic
     */
    public boolean hasTraffic;

    public RemainTrafficInfo() {
        this.reset();
    }

    public void reset() {
        this.remainTime = 0L;
        this.remainDistance = 0;
        this.trafficLightCount = 0;
        this.hasTraffic = false;
    }

    @Override
    public String toString() {
        return "RemainTrafficInfo{ " + this.remainTime + "," + this.remainDistance + "," + this.trafficLightCount + "," + this.hasTraffic + "}";
    }

    /**
     * A null source leaves every field at its Java default, which matches what reset sets. A copy
     * made from null therefore looks like a freshly reset object.
     */
    public RemainTrafficInfo(RemainTrafficInfo info) {
        if (null != info) {
            this.remainTime = info.remainTime;
            this.trafficLightCount = info.trafficLightCount;
            this.remainDistance = info.remainDistance;
            this.hasTraffic = info.hasTraffic;
        }

    }
}
