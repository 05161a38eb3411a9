/*
 * Integer point whose coordinates come only from the two-argument constructor, since there are no
 * setters. The no-argument constructor leaves both coordinates at 0.
 */
package com.didi.map.core.point;

/**
 * A map point in microdegrees (degrees x 1,000,000).
 */
public class GeoPoint {
    private int latitudeE6;
    private int longitudeE6;

    public GeoPoint() {
    }

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
