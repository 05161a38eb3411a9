package com.fenrano.api.geocoder;

/**
 * The point to reverse geocode.
 */
public class GeocodeOptions {
    public double selectLng;
    public double selectLat;
}
