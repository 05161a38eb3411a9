/*
 * Converts between GeoPoint, which stores degrees as integers scaled by one million, and LatLng in
 * plain degrees. It also sums segment distances along a point list between two indices. The public
 * static fields are mutable and shared by all callers.
 */
package com.fenrano.api;

import com.didi.map.core.point.GeoPoint;
import com.fenrano.api.maps.model.LatLng;

import java.util.List;

public class GeoUtils {
    public static OrderInfo currentRoute;
    public static boolean enabled;
    public static int mode = 1;
    public static int count;

    @Deprecated
    public static void init(ResultListener listener) {
    }

    /**
     * Sums segment lengths between from and to in either order: the loop always walks down from
     * the larger index, and dir only flips the sign before abs. For points A, B, C with segments
     * 10 and 20, (p,0,2) sums 20+10 and returns 30, as does (p,2,0). Equal indices, or an index
     * not below size, give 0.
     */
    public static float pathLength(List<LatLng> points, int from, int to) {
        float dist = 0.0F;
        if (points != null && points.size() > from && points.size() > to) {
            int dir;
            if (from >= to) {
                dir = 1;
            } else {
                dir = -1;
            }
            int head;
            if (dir == 1) {
                head = from;
            } else {
                head = to;
            }
            int tail = to;
            if (dir == 1) {
                tail = to;
            } else {
                tail = from;
            }

            for (int i = head; i > tail; --i) {
                // Arguments go longitude first, then latitude, for each of the two points.
                dist += DidiLocation.distanceBetweenCoords(points.get(i).longitude, points.get(i).latitude,
                        points.get(i - 1).longitude, points.get(i - 1).latitude);
            }

            return Math.abs(dist * dir);
        }
        return 0.0F;
    }

    public static LatLng toLatLng(GeoPoint point) {
        if (point == null) {
            return null;
        }
        // E6 values are degrees times a million, so 39904200 becomes 39.9042.
        return new LatLng(point.getLatitudeE6() / 1000000.0, point.getLongitudeE6() / 1000000.0);
    }

    public static GeoPoint getGeoPointFromLatLng(LatLng latLng) {
        // The int cast truncates toward zero: 39.90421234 gives 39904212 and -0.0000019 gives -1.
        // Unlike toLatLng, a null latLng throws.
        return new GeoPoint((int) (latLng.latitude * 1000000.0), (int) (latLng.longitude * 1000000.0));
    }

    public static GeoPoint toGeoPoint(double latitude, double longitude) {
        return new GeoPoint((int) (latitude * 1000000.0), (int) (longitude * 1000000.0));
    }
}
