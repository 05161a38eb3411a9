// Stand-in for the DMap SDK's geometry helper (not in the repository): the distance in metres between two points.
package com.fenrano.api;

import android.location.Location;

import com.didi.map.outer.model.LatLng;

public final class AngleUtils {
    private AngleUtils() {
    }

    public static double getDistance(LatLng a, LatLng b) {
        float[] metres = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, metres);
        return metres[0];
    }
}
