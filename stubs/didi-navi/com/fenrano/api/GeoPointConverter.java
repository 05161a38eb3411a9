// Stand-in for the DiDi navigation engine's point converter (absent from the repository): the engine's records
// hold a GeoPoint as its Web Mercator world pixel at zoom 20 (a 2^28-unit world, as InnerProjection computes it).
package com.fenrano.api;

import android.graphics.Point;

import com.didi.map.core.point.GeoPoint;

public final class GeoPointConverter {
    private static final double ZOOM = 20;

    private GeoPointConverter() {
    }

    public static Point toPoint(GeoPoint point) {
        return new Point((int) Math.round(InnerProjection.worldX(point.getLongitudeE6() / 1e6, ZOOM)),
                (int) Math.round(InnerProjection.worldY(point.getLatitudeE6() / 1e6, ZOOM)));
    }

    public static GeoPoint toGeoPoint(int x, int y) {
        return new GeoPoint((int) Math.round(InnerProjection.latitude(y, ZOOM) * 1e6),
                (int) Math.round(InnerProjection.longitude(x, ZOOM) * 1e6));
    }
}
