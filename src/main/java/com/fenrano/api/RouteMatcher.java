/*
 * Matches GPS fixes to a route through a native handle that each instance creates on construction
 * and destroys in finalize. It also offers static helpers for attaching a point to a polyline and
 * for measuring distances. matchLocation turns the native result bits into one of the RESULT codes
 * and fills a BindCarResult; setRoute supplies the route it matches against. matchToPolyline
 * either packs the points for a native search or projects the point onto each segment in Java,
 * depending on RouteConfig.useNativeRouteMatch.
 */
package com.fenrano.api;

import android.graphics.Point;

import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_tArray;
import com.didi.hawiinav.swig.RGMapRoutePoint_t;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.swig.swig_hawiinav_didi;
import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RouteMatcher {
    /**
     * FLAG values are bits in the native match result; RESULT values are what matchLocation
     * returns.
     */
    public static final byte FLAG_ARRIVED = 8;
    public static final byte FLAG_OFF_ROUTE = 4;
    public static final byte FLAG_ON_ROUTE = 2;
    public static final int RESULT_ARRIVED = 201;
    public static final int RESULT_ON_ROUTE = 200;
    public static final int RESULT_WAY_OUT = 401;
    public static final byte STATE_STARTED = 1;
    public static final byte STATE_STOPPED = 0;
    /**
     * Created with each instance and freed only through finalize.
     */
    public SWIGTYPE_p_void vpHandle = swig_hawiinav_didi.RG_PG_CreateVPHandler(1);

    public RouteMatcher() {
    }

    public int matchLocation(GpsFix gpsFix, BindCarResult bindCarResult) {
        boolean onRoute;
        boolean arrived;
        MapPoint mapPoint = CoordinateConverter.toMapPoint(new LatLng(gpsFix.latitude, gpsFix.longitude));
        RGGPSPoint_t gpsPoint = new RGGPSPoint_t();
        RGMapRoutePoint_t routePoint = new RGMapRoutePoint_t();
        RGGeoPoint_t geoPoint = new RGGeoPoint_t();
        geoPoint.setLng(mapPoint.longitude);
        geoPoint.setLat(mapPoint.latitude);
        routePoint.setGeoPoint(geoPoint);
        routePoint.setCoorIdx(0);
        routePoint.setShapeOffset(0.0d);
        gpsPoint.setHeading((float) gpsFix.bearing);
        // Accuracy is truncated to whole units here.
        gpsPoint.setLocationAccuracy((int) gpsFix.accuracy);
        gpsPoint.setVelocity((float) gpsFix.speed);
        // Milliseconds become whole seconds, truncated.
        gpsPoint.setTimestamp((int) (gpsFix.timestamp / 1000));
        gpsPoint.setFlpBearing(0.0f);
        gpsPoint.setFlpConfidence(1.0f);
        gpsPoint.setFlpStatus(0);
        gpsPoint.setSource(0);
        gpsPoint.setGpsProvider(0);
        gpsPoint.setVdrConf(1);
        gpsPoint.setRouteMapPos(routePoint);
        RGGPSPoint_t matchedPoint = new RGGPSPoint_t();
        int matchFlags = swig_hawiinav_didi.RG_PG_Match(this.vpHandle, gpsPoint, matchedPoint);
        if ((matchFlags & FLAG_ON_ROUTE) != 0) {
            onRoute = true;
        } else {
            onRoute = false;
        }
        boolean wayOut = (matchFlags & FLAG_OFF_ROUTE) != 0;
        if ((matchFlags & FLAG_ARRIVED) != 0) {
            arrived = true;
        } else {
            arrived = false;
        }
        // Stores the raw fix next to the attached point, index and offset from the native match;
        // validAttach holds the on-route bit.
        bindCarResult.location = new LatLng(gpsFix.latitude, gpsFix.longitude);
        bindCarResult.gpsDirection = (float) gpsFix.bearing;
        bindCarResult.locationAccuracy = matchedPoint.getLocationAccuracy();
        bindCarResult.validAttach = onRoute;
        bindCarResult.attachedLocation = CoordinateConverter.toLatLng(matchedPoint.getRouteMapPos().getGeoPoint().getLng(), matchedPoint.getRouteMapPos().getGeoPoint().getLat());
        bindCarResult.velocity = (float) gpsFix.speed;
        bindCarResult.prePointIndex = matchedPoint.getRouteMapPos().getCoorIdx();
        bindCarResult.direction = matchedPoint.getHeading();
        bindCarResult.timeStamp = matchedPoint.getTimestamp();
        bindCarResult.shapeOffset = matchedPoint.getRouteMapPos().getShapeOffset();
        // Arrival wins over way-out, and RESULT_ON_ROUTE is returned whenever neither bit is set,
        // even without the on-route bit. Example: flags 10 give RESULT_ARRIVED, 6 give
        // RESULT_WAY_OUT, and 0 gives RESULT_ON_ROUTE with validAttach false.
        if (arrived) {
            return RESULT_ARRIVED;
        }
        if (wayOut) {
            return RESULT_WAY_OUT;
        }
        return RESULT_ON_ROUTE;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        swig_hawiinav_didi.RG_PG_DestroyVPHandler(this.vpHandle);
        this.vpHandle = null;
    }

    public void setRoute(List<LatLng> list) {
        int size;
        // A null list loads an empty route of size 0.
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }
        RGGeoPoint_tArray geoPoints = new RGGeoPoint_tArray(size);
        for (int i = 0; i < size; i++) {
            geoPoints.setitem(i, toGeoPoint(CoordinateConverter.toMapPoint(list.get(i))));
        }
        swig_hawiinav_didi.RG_PG_SetRoute(this.vpHandle, geoPoints.cast(), size);
    }

    // Attaches the point to the polyline; returns the time spent in ms, or -1 if it could not be matched.
    public static long matchToPolyline(List<Point> list, Point point, BindCarResult bindCarResult) {
        if (list != null) {
            // -1 for a null or single-point list, a null point or a null result holder.
            if (list.size() < 2 || point == null || bindCarResult == null) {
                return -1L;
            }
            long startTime = HWSystem.currentTime();
            if (RouteConfig.useNativeRouteMatch) {
                // Coordinates go in as x, y pairs with the query point appended last, so n points
                // need (n + 1) * 2 ints; 3 points take 8.
                int[] coords = new int[(list.size() + 1) * 2];
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    int next = index + 1;
                    coords[index] = list.get(i).x;
                    index = next + 1;
                    coords[next] = list.get(i).y;
                }
                coords[index] = point.x;
                coords[index + 1] = point.y;
                RGGPSPoint_t matchedPoint = new RGGPSPoint_t();
                swig_hawiinav_didi.RG_PG_FindMatchedPoint(coords, list.size(), matchedPoint);
                // An unmatched point leaves bindCarResult untouched.
                if (matchedPoint.getRouteMapPos().getCoorIdx() == -1) {
                    return -1L;
                }
                double lng = matchedPoint.getRouteMapPos().getGeoPoint().getLng();
                double lat = matchedPoint.getRouteMapPos().getGeoPoint().getLat();
                bindCarResult.validAttach = true;
                bindCarResult.attachedLocation = CoordinateConverter.toLatLng(lng, lat);
                bindCarResult.prePointIndex = matchedPoint.getRouteMapPos().getCoorIdx();
                bindCarResult.shapeOffset = matchedPoint.getRouteMapPos().getShapeOffset();
            } else {
                Point nearestPoint = null;
                int nearestOffset = -1;
                int minDistance = Integer.MAX_VALUE;
                int nearestIndex = -1;
                // Every segment is checked and zero-length ones are skipped. The strict comparison
                // below keeps the earliest segment on a tie.
                for (int i = 0; i < list.size() - 1; i++) {
                    Point start = list.get(i);
                    int nextIndex = i + 1;
                    Point end = list.get(nextIndex);
                    Point projection = new Point();
                    int dx = end.x - start.x;
                    int dy = end.y - start.y;
                    if (!(dx == 0 && dy == 0)) {
                        // Position of the point's projection along the segment, 0 at start and 1 at end.
                        double ratio = (double) (((point.x - start.x) * dx) + ((point.y - start.y) * dy)) / ((dx * dx) + (dy * dy));
                        // Clamping to the ends keeps the projection on the segment. Example: start
                        // (0,0), end (10,0) and point (4,3) give ratio 40/100 = 0.4 and projection
                        // (4,0).
                        if (ratio < 0.0d) {
                            projection = start;
                        } else if (ratio > 1.0d) {
                            projection = end;
                        } else {
                            projection.set((int) (start.x + (dx * ratio)), (int) (start.y + (dy * ratio)));
                        }
                        int distance = pixelDistance(point, projection);
                        if (distance < minDistance) {
                            nearestIndex = i;
                            // The offset is the pixelDistance from the segment's start to the
                            // projection.
                            nearestOffset = pixelDistance(start, projection);
                            nearestPoint = projection;
                            minDistance = distance;
                        }
                    }
                }
                // If every segment had zero length, the location stays as it was and index and
                // offset become -1, but the elapsed time is still returned. This branch does not
                // set validAttach.
                if (nearestPoint != null) {
                    // x and y are passed in longitude, latitude order, as the native branch passes
                    // its matched point.
                    bindCarResult.attachedLocation = CoordinateConverter.toLatLng(nearestPoint.x, nearestPoint.y);
                }
                bindCarResult.shapeOffset = nearestOffset;
                bindCarResult.prePointIndex = nearestIndex;
            }
            return HWSystem.currentTime() - startTime;
        }
        return -1L;
    }

    public static int distanceBetween(LatLng latLng, LatLng latLng2) {
        if (latLng == null || latLng2 == null) {
            return -1;
        }
        // Both points are converted to map points before the native distance call; the result is
        // -1 if either point is null.
        MapPoint mapPoint = CoordinateConverter.toMapPoint(latLng);
        MapPoint mapPoint2 = CoordinateConverter.toMapPoint(latLng2);
        RGGeoPoint_t geoPoint = new RGGeoPoint_t();
        geoPoint.setLng(mapPoint.longitude);
        geoPoint.setLat(mapPoint.latitude);
        RGGeoPoint_t geoPoint2 = new RGGeoPoint_t();
        geoPoint2.setLng(mapPoint2.longitude);
        geoPoint2.setLat(mapPoint2.latitude);
        return swig_hawiinav_didi.RG_DistanceBetweenPoints(geoPoint, geoPoint2);
    }

    public static RGGeoPoint_t toGeoPoint(MapPoint mapPoint) {
        RGGeoPoint_t geoPoint = new RGGeoPoint_t();
        geoPoint.setLng(mapPoint.longitude);
        geoPoint.setLat(mapPoint.latitude);
        return geoPoint;
    }

    public static int pixelDistance(Point point, Point point2) {
        if (point == null || point2 == null) {
            return -1;
        }
        // Passes raw x and y as longitude and latitude to the native distance used by
        // distanceBetween, with no conversion.
        RGGeoPoint_t geoPoint = new RGGeoPoint_t();
        geoPoint.setLng(point.x);
        geoPoint.setLat(point.y);
        RGGeoPoint_t geoPoint2 = new RGGeoPoint_t();
        geoPoint2.setLng(point2.x);
        geoPoint2.setLat(point2.y);
        return swig_hawiinav_didi.RG_DistanceBetweenPoints(geoPoint, geoPoint2);
    }
}
