/*
 * Wraps a native route-matching handle. createHandle makes the handle, setRoute loads a route's
 * points, matchGpsLocation attaches GPS fixes to that route, and distanceToPoint measures from an
 * attached position to another point. Before createHandle and after releaseHandle, the methods
 * return null or -1 or do nothing. Coordinates are converted to map points before each native
 * call, and matched points are converted back to LatLng.
 */
package com.fenrano.api;

import android.location.Location;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_t;
import com.didi.hawiinav.swig.RGGeoPoint_tArray;
import com.didi.hawiinav.swig.RGMapRoutePoint_t;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.swig.swig_hawiinav_didi;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public final class RouteBindEngine {
    public static final byte FLAG_ON_ROUTE = 2;
    /**
     * Null whenever no native handle exists; every method checks it before use.
     */
    public SWIGTYPE_p_void vpHandle;

    public RouteBindEngine() {
    }

    public NavigationAttachResult matchGpsLocation(GpsFix gpsFix) {
        // Null when there is no fix or no handle.
        if (gpsFix == null || this.vpHandle == null) {
            return null;
        }
        MapPoint mapPoint = CoordinateConverter.toMapPoint(new LatLng(gpsFix.latitude, gpsFix.longitude));
        RGGPSPoint_t gpsPoint = new RGGPSPoint_t();
        RGMapRoutePoint_t routePoint = new RGMapRoutePoint_t();
        RGGeoPoint_t geoPoint = new RGGeoPoint_t();
        geoPoint.setLng(mapPoint.longitude);
        geoPoint.setLat(mapPoint.latitude);
        routePoint.setGeoPoint(geoPoint);
        // The route position starts at index 0 and offset 0, and the native match fills it in.
        routePoint.setCoorIdx(0);
        routePoint.setShapeOffset(0.0d);
        gpsPoint.setRouteMapPos(routePoint);
        gpsPoint.setHeading((float) gpsFix.bearing);
        gpsPoint.setLocationAccuracy((float) gpsFix.accuracy);
        gpsPoint.setVelocity((float) gpsFix.speed);
        // Milliseconds become whole seconds, truncated: 5999 ms becomes 5.
        gpsPoint.setTimestamp((int) (gpsFix.timestamp / 1000));
        gpsPoint.setFlpBearing(0.0f);
        gpsPoint.setFlpConfidence(1.0f);
        gpsPoint.setFlpStatus(0);
        gpsPoint.setSource(0);
        gpsPoint.setGpsProvider(0);
        gpsPoint.setVdrConf(1);
        RGGPSPoint_t matchedPoint = new RGGPSPoint_t();
        int matchFlags = swig_hawiinav_didi.RG_PG_Match(this.vpHandle, gpsPoint, matchedPoint);
        NavigationAttachResult navigationAttachResult = new NavigationAttachResult();
        navigationAttachResult.attachedLocation = CoordinateConverter.toLatLng(matchedPoint.getRouteMapPos().getGeoPoint().getLng(), matchedPoint.getRouteMapPos().getGeoPoint().getLat());
        navigationAttachResult.prePointIndex = matchedPoint.getRouteMapPos().getCoorIdx();
        navigationAttachResult.shapeOffset = matchedPoint.getRouteMapPos().getShapeOffset();
        navigationAttachResult.direction = matchedPoint.getHeading();
        // Attached only when bit 2, the same value as FLAG_ON_ROUTE, is set and the native side
        // returned a point index. Location, index, offset and direction are filled either way.
        if ((matchFlags & 2) == 0 || matchedPoint.getRouteMapPos().getCoorIdx() == -1) {
            navigationAttachResult.validAttach = false;
        } else {
            navigationAttachResult.validAttach = true;
        }
        return navigationAttachResult;
    }

    // Distance along the route to the destination, falling back to the straight-line distance.
    public int distanceToPoint(NavigationAttachResult navigationAttachResult, LatLng latLng) {
        // -1 when the position, its attached location or the target is missing, or when there is
        // no handle.
        if (navigationAttachResult == null || navigationAttachResult.attachedLocation == null || latLng == null) {
            return -1;
        }
        if (this.vpHandle == null) {
            return -1;
        }
        MapPoint attachedPoint = CoordinateConverter.toMapPoint(navigationAttachResult.attachedLocation);
        RGMapRoutePoint_t routePoint = new RGMapRoutePoint_t();
        RGGeoPoint_t geoPoint = new RGGeoPoint_t();
        geoPoint.setLng(attachedPoint.longitude);
        geoPoint.setLat(attachedPoint.latitude);
        routePoint.setGeoPoint(geoPoint);
        // Passing the point index and offset lets the native side measure along the route from the
        // attached position.
        routePoint.setCoorIdx(navigationAttachResult.prePointIndex);
        routePoint.setShapeOffset(navigationAttachResult.shapeOffset);
        MapPoint destinationPoint = CoordinateConverter.toMapPoint(latLng);
        RGGeoPoint_t destinationGeoPoint = new RGGeoPoint_t();
        destinationGeoPoint.setLng(destinationPoint.longitude);
        destinationGeoPoint.setLat(destinationPoint.latitude);
        int routeDistance = swig_hawiinav_didi.RG_PG_DistanceTwoPoint(this.vpHandle, routePoint, destinationGeoPoint);
        // A native result of -1 means no route distance. The fallback is Location.distanceBetween,
        // in metres, between the attached location and the target, truncated to int.
        if (routeDistance != -1) {
            return routeDistance;
        }
        float[] results = new float[1];
        Location.distanceBetween(navigationAttachResult.attachedLocation.latitude, navigationAttachResult.attachedLocation.longitude, latLng.latitude, latLng.longitude, results);
        HWLog.i("RouteBindEngine", "dst=" + latLng + ", distance=" + results[0]);
        return (int) results[0];
    }

    public void releaseHandle() {
        // Nulling the handle makes later calls take their no-handle path, and a second release
        // does nothing.
        if (this.vpHandle != null) {
            swig_hawiinav_didi.RG_PG_DestroyVPHandler(this.vpHandle);
            this.vpHandle = null;
        }
    }

    public void createHandle() {
        this.vpHandle = swig_hawiinav_didi.RG_PG_CreateVPHandler(1);
    }

    public void setRoute(@NonNull ArrayList<LatLng> arrayList) {
        // Ignored without a handle. Each LatLng is converted and copied into a native array of the
        // same size.
        if (this.vpHandle == null) {
            return;
        }
        int size = arrayList.size();
        RGGeoPoint_tArray geoPoints = new RGGeoPoint_tArray(size);
        for (int i = 0; i < size; i++) {
            MapPoint mapPoint = CoordinateConverter.toMapPoint(arrayList.get(i));
            RGGeoPoint_t geoPoint = new RGGeoPoint_t();
            geoPoint.setLng(mapPoint.longitude);
            geoPoint.setLat(mapPoint.latitude);
            geoPoints.setitem(i, geoPoint);
        }
        swig_hawiinav_didi.RG_PG_SetRoute(this.vpHandle, geoPoints.cast(), size);
    }
}
