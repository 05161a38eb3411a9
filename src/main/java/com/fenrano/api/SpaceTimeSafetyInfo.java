/*
 * Mutable holder for one safety event at a target location, carrying an event id, a category, a
 * speed limit and a bubble type, with equality based on the event id.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

public class SpaceTimeSafetyInfo {

    /**
     * Values for category; setCategory accepts any int and does not check it against them.
     */
    public static final int CATEGORY_ONE = 1;
    public static final int CATEGORY_TWO = 2;

    public int eventId;

    /**
     * 目标点位置
     */
    public LatLng targetPos;


    public int  category;

    /**
     * 限速值
     */
    public int limitSpeed;

    /**
     * 气泡类型
     */
    public int bubbleType;

    public int getCategory() {
        return category;
    }

    public void setBubbleType(int bubbleType) {
        this.bubbleType = bubbleType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Two infos are equal when both have a non-null targetPos and the same eventId. The positions
     * themselves are not compared, so two infos at different locations with one id are equal, and
     * an info with a null targetPos equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SpaceTimeSafetyInfo)) {
            return false;
        }

        SpaceTimeSafetyInfo info = (SpaceTimeSafetyInfo) obj;
        if (null == info) {
            return false;
        }

        if (null == targetPos || null == info.targetPos) {
            return false;
        }

        if (eventId != info.eventId) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals, since equal infos always share eventId.
     */
    @Override
    public int hashCode() {
        return eventId;
    }

    public int getBubbleType() {
        return this.bubbleType;
    }

    public int getEventId() {
        return this.eventId;
    }

    public int getLimitSpeed() {
        return this.limitSpeed;
    }

    public LatLng getTargetPos() {
        return this.targetPos;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setLimitSpeed(int limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    public void setTargetPos(LatLng targetPos) {
        this.targetPos = targetPos;
    }

    @Override
    public String toString() {
        return "SpaceTimeSafetyInfo{" +
                "eventId=" + eventId +
                ", targetPos=" + targetPos +
                ", category=" + category +
                ", limitSpeed=" + limitSpeed +
                ", bubbleType=" + bubbleType +
                '}';
    }
}
