/*
 * Immutable snapshot of a position matched onto a route link, holding identifiers, a place along
 * the link's shape, motion readings, a timestamp and a source. Every field is final and has a
 * getter.
 */
package com.fenrano.api;

import com.didi.map.outer.model.LatLng;

public class MapMatchResult {
    public final String linkId;
    public final String linkGroupId;
    /**
     * Index into the link's coordinate list, paired with shapeOffset; neither value is
     * range-checked here.
     */
    public final int coorIndex;
    public final double shapeOffset;
    public final LatLng pos;
    public final float heading;
    public final float accuracy;
    public final float velocity;
    public final long timeStamp;
    public final String source;
    public final String routeId;

    /**
     * The latlng argument is stored as pos. The LatLng reference itself is kept, so this result
     * shares that object with the caller, and getPos returns the same instance.
     */
    public MapMatchResult(String linkId, String linkGroupId, int coorIndex, double shapeOffset, LatLng latlng, float heading, float accuracy, float velocity, long timeStamp, String source, String routeId) {
        this.linkId = linkId;
        this.linkGroupId = linkGroupId;
        this.coorIndex = coorIndex;
        this.shapeOffset = shapeOffset;
        this.pos = latlng;
        this.heading = heading;
        this.accuracy = accuracy;
        this.velocity = velocity;
        this.timeStamp = timeStamp;
        this.source = source;
        this.routeId = routeId;
    }

    public String getLinkGroupId() {
        return this.linkGroupId;
    }

    public LatLng getPos() {
        return this.pos;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public int getCoorIndex() {
        return this.coorIndex;
    }

    public float getHeading() {
        return this.heading;
    }

    public String getLinkId() {
        return this.linkId;
    }

    public String getRouteId() {
        return this.routeId;
    }

    public double getShapeOffset() {
        return this.shapeOffset;
    }

    public String getSource() {
        return this.source;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public float getVelocity() {
        return this.velocity;
    }
}
