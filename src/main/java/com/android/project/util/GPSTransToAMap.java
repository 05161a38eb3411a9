/*
 * Shifts a WGS-84 point into GCJ-02 by adding a latitude offset and a longitude offset. transform
 * is the entry point, and outOfChina decides whether any shift is applied. transformLat and
 * transformLon give raw offsets, which transform scales into degrees. All methods are static and
 * share only the constants.
 */
package com.android.project.util;

/**
 * Converts GPS (WGS-84) coordinates to the GCJ-02 system that Chinese map services use. Points
 * outside China are returned unchanged.
 */
public class GPSTransToAMap {

    public static final double PI = Math.PI;
    /**
     * Semi-major axis and eccentricity squared of the Krasovsky 1940 ellipsoid.
     */
    public static final double A = 6378245.0;
    public static final double EE = 0.00669342162296594323;

    /**
     * Returns {latitude, longitude}.
     */
    public static double[] transform(double wgLat, double wgLon) {
        // This is only a rectangle test. A point such as (51.5, -0.1) fails lon < 72.004 and comes
        // back as given, with no offset.
        if (outOfChina(wgLat, wgLon)) {
            return new double[]{wgLat, wgLon};
        }
        // Both polynomials take the point relative to 105 E, 35 N, with longitude as x and
        // latitude as y.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the raw offsets into degrees. Latitude uses the ellipsoid's meridian radius
        // A(1-EE)/magic^1.5, and longitude uses the parallel's radius A/sqrt(magic)·cos(lat),
        // where magic is 1 - EE·sin²(lat).
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{wgLat + dLat, wgLon + dLon};
    }

    public static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
