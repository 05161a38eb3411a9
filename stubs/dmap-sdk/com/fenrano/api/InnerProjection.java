// Stand-in for the DiDi map SDK's projection (under the copied SDK's renamed name; not in the repository): screen
// pixels to points and back, in Web Mercator around the map's camera (256-pixel tiles, the camera target at the
// view's centre).
package com.fenrano.api;

import android.graphics.Point;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

public final class InnerProjection {
    private final DidiMap map;

    public InnerProjection(DidiMap map) {
        this.map = map;
    }

    /** World pixel x of a longitude at a zoom level. */
    public static double worldX(double longitude, double zoom) {
        return (longitude + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    /** World pixel y of a latitude at a zoom level. */
    public static double worldY(double latitude, double zoom) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    public static double longitude(double worldX, double zoom) {
        return worldX / (256 * Math.pow(2, zoom)) * 360 - 180;
    }

    public static double latitude(double worldY, double zoom) {
        double n = Math.PI - 2 * Math.PI * worldY / (256 * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition3 camera = map.getCameraPosition();
        double x = worldX(latLng.longitude, camera.zoom) - worldX(camera.target.longitude, camera.zoom);
        double y = worldY(latLng.latitude, camera.zoom) - worldY(camera.target.latitude, camera.zoom);
        return new Point((int) Math.round(map.getWidth() / 2.0 + x), (int) Math.round(map.getHeight() / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition3 camera = map.getCameraPosition();
        double x = worldX(camera.target.longitude, camera.zoom) + point.x - map.getWidth() / 2.0;
        double y = worldY(camera.target.latitude, camera.zoom) + point.y - map.getHeight() / 2.0;
        return new LatLng(latitude(y, camera.zoom), longitude(x, camera.zoom));
    }
}
