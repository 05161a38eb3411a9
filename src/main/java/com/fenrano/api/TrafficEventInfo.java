/*
 * Mutable holder for one traffic event on a route, with positions, icon angle, reason and
 * regulation details, filled through the constructor and then adjusted through setters.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

public class TrafficEventInfo {

    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int LEVEL_HIGH = 2;

    /**
     * description starts as a non-null string while the other String fields start null. The
     * constructor sets none of description, routeId, flagCode or direction, so they keep their
     * defaults until assigned.
     */
    public String description = "";
    public int trafficRegulationsType;
    public LatLng actualLocation;
    public String regulationText;
    public long iconAngle;
    public long reasonID;
    public String routeId;
    public LatLng targetPos;
    public int type;
    public int flagCode;
    public int direction;

    public int getTrafficRegulationsType() {
        return trafficRegulationsType;
    }

    public LatLng getActualLocation() {
        return actualLocation;
    }

    public String getRegulationText() {
        return regulationText;
    }

    public void setActualLocation(LatLng actualLocation) {
        this.actualLocation = actualLocation;
    }

    public void setRegulationText(String regulationText) {
        this.regulationText = regulationText;
    }

    public void setTrafficRegulationsType(int trafficRegulationsType) {
        this.trafficRegulationsType = trafficRegulationsType;
    }

    public long getIconAngle() {
        return iconAngle;
    }

    public long getReasonID() {
        return reasonID;
    }

    public String getRouteId() {
        return routeId;
    }

    public LatLng getTargetPos() {
        return targetPos;
    }

    public int getType() {
        return type;
    }

    public void setIconAngle(long iconAngle) {
        this.iconAngle = iconAngle;
    }

    public void setReasonID(long reasonID) {
        this.reasonID = reasonID;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setTargetPos(LatLng targetPos) {
        this.targetPos = targetPos;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Argument order matters: actualLocation is third and targetPos sixth, both LatLng, so
     * swapping them compiles without error. iconAngle and reasonID are both long and can be
     * swapped the same way.
     */
    public TrafficEventInfo(int type, int trafficRegulationsType, LatLng actualLocation, long iconAngle, long reasonID, LatLng targetPos, String regulationText) {
        this.type = type;
        this.trafficRegulationsType = trafficRegulationsType;
        this.actualLocation = actualLocation;
        this.iconAngle = iconAngle;
        this.reasonID = reasonID;
        this.targetPos = targetPos;
        this.regulationText = regulationText;
    }
}
