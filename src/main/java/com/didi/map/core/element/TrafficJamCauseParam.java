/*
 * Holds one set of traffic-jam cause values: a numeric cause type, a duration, an update time, a
 * target map position and a count of traffic-light waits. Every field is public and also has a
 * plain getter and setter, and @Keep keeps the class and its members from being removed by code
 * shrinking.
 */
package com.didi.map.core.element;

import androidx.annotation.Keep;

import com.didi.map.outer.model.LatLng;

@Keep
public class TrafficJamCauseParam {
    public int causeType;
    public long durationTime;
    public int jamUpdateTime;
    public LatLng targetPos;
    public long waitTrafficLightCount;

    public TrafficJamCauseParam() {
    }

    public int getCauseType() {
        return this.causeType;
    }

    public long getDurationTime() {
        return this.durationTime;
    }

    public int getJamUpdateTime() {
        return this.jamUpdateTime;
    }

    public LatLng getTargetPos() {
        return this.targetPos;
    }

    public long getWaitTrafficLightCount() {
        return this.waitTrafficLightCount;
    }

    public void setCauseType(int causeType) {
        this.causeType = causeType;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setJamUpdateTime(int jamUpdateTime) {
        this.jamUpdateTime = jamUpdateTime;
    }

    public void setTargetPos(LatLng targetPos) {
        this.targetPos = targetPos;
    }

    public void setWaitTrafficLightCount(long waitTrafficLightCount) {
        this.waitTrafficLightCount = waitTrafficLightCount;
    }

    @Override
    public String toString() {
        // The values are printed unlabeled in the order causeType, durationTime, targetPos,
        // waitTrafficLightCount, and jamUpdateTime does not appear; a null targetPos prints as
        // null.
        return "TrafficJamCauseParam{ " + this.causeType + ", " + this.durationTime + ", " + this.targetPos + ", " + this.waitTrafficLightCount + "}";
    }
}
