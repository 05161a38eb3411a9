/*
 * Turns LocationInfo fixes into GpsFix values for the navigation engine, either pulled by
 * getCurrentLocation from the location source or pushed by onLocationChanged to the registered
 * observer. lastLocation is shared by both paths: it supplies a fallback bearing and serves
 * duplicate filtering, and it is reset whenever the observer is set or cleared.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;

public class RealGpsProvider implements ExtraResult {

    public LocationInfo lastLocation;

    public LocationProvider locationSource = null;

    public ResultListener2 locationObserver;
    /**
     * Two fixes whose time fields differ by less than this many milliseconds and that isSameAs
     * reports equal count as one.
     */
    public static final int LOCATION_MERGE_WINDOW_MS = 700;

    /**
     * Returns null for a null input and for any location that is not a GPS fix.
     */
    private GpsFix convertLocation(LocationInfo loc) {
        if (null == loc) {
            return null;
        }
        GpsFix c = null;
        if (loc.isGpsFix()) {
            c = new GpsFix();
            c.status = 2;
            c.latitude = loc.getLatitude();
            c.longitude = loc.getLongitude();
            c.altitude = loc.getAltitude();
            c.accuracy = loc.getAccuracy();
            c.gpsAccuracy = loc.getAccuracy();

            c.bearing = loc.getBearing();
            c.speed = loc.getSpeed();
            c.timestamp = loc.getTime();
            c.flpBearing = loc.getFlpBearing();
            c.flpConfidence = loc.getFlpConfidence();
            c.flpVdrConfidence = loc.getFlpVdrConfidence();
            c.flpStatus = loc.getFlpStatus();
            c.localTime = loc.localTime;
            c.orgLng = loc.orgLng;
            c.orgLat = loc.orgLat;
            c.orgAcc = loc.orgAcc;
            c.orgDir = loc.orgDir;
            c.satellitesNum = loc.satellitesNum;
            c.isBeiDou = loc.isBeiDou;

            // A bearing within 0.00001 of zero is treated as missing and replaced by the stored
            // one; in onLocationChanged lastLocation still holds the previous fix here, because it
            // is updated after conversion.
            if (lastLocation != null && Math.abs(loc.getBearing()) < 0.00001) {    //flp使用上次方向
                c.bearing = lastLocation.getBearing();    // last location bearing
            }

            HWLog.i("hw", "getLocationResult_s1="+loc.getSource()+",s2="+DidiLocation.FLP_FLP_SOURCE);
            // Sources map to positionType 1 (VDR), 2 (inertial), 3 (any of the four Bluetooth
            // sources) or 4 (FLP); any other source leaves the GpsFix default.
            if (loc.getSource().equals(DidiLocation.FLP_VDR_SOURCE)) {
                c.positionType = 1;
            } else if (loc.getSource().equals(DidiLocation.FLP_INERTIAL_SOURCE)) {
                c.positionType = 2;
            }
            if (loc.getSource().equals(DidiLocation.FLP_BLUETOOTH_GPS_SOURCE)) {
                c.positionType = 3;
            }
            if (loc.getSource().equals(DidiLocation.FLP_BLUETOOTH_FLP_SOURCE)) {
                c.positionType = 3;
            }
            if (loc.getSource().equals(DidiLocation.BLUETOOTH_GPS_SOURCE)) {
                c.positionType = 3;
            }
            if (loc.getSource().equals(DidiLocation.BLUETOOTH_CALCULATOR_SOURCE)) {
                c.positionType = 3;
            }
            if (loc.getSource().equals(DidiLocation.FLP_FLP_SOURCE)) {
                c.positionType = 4;
            }
        }
        return c;
    }

    @Override
    public void setLocationObserver(ResultListener2 l) {
        lastLocation = null;
        locationObserver = l;
    }

    @Override
    public void clearLocationObserver(ResultListener2 l) {
        locationObserver = null;
        lastLocation = null;
    }

    /**
     * Returns 0 when no fix has been seen yet.
     */
    @Override
    public double getSpeed() {
        GpsFix gpsFix = getCurrentLocation();
        if (gpsFix == null) {
            return 0;
        }
        return gpsFix.speed;
    }

    @Override
    public GpsFix getCurrentLocation() {
        LocationInfo loc = null;
        // A null reading from the source keeps the previous lastLocation, so the last good fix is
        // returned again; null comes back only when none has ever been stored.
        if (null != locationSource) {
            loc = locationSource.getLatestLocation();
            if (null != loc) {
                lastLocation = loc;
            }
        }
        if (lastLocation != null) {
            return convertLocation(lastLocation);
        }
        return null;
    }

    public void onLocationChanged(LocationInfo loc, int gpsStatus, String statusMessage) {
        // Fixes with a non-zero status or without a GPS fix are dropped without a log line.
        if (0 == gpsStatus && loc != null && loc.isGpsFix()){

            // Example: last fix at time 10000 and a new one at 10500 with isSameAs true gives 500
            // < 700, so it is dropped; at 10700 it passes, and a time of 0 or less is never
            // dropped.
            if ((lastLocation != null)
                    && (loc.time > 0)
                    && (loc.time - lastLocation.time < LOCATION_MERGE_WINDOW_MS)
                    && lastLocation.isSameAs(loc)) {
                HWLog.i("hw", "onLocationChanged return.");
                return;
            }

            // Recorded globally before the observer is told, even when no observer is set.
            NavigationGlobal.addGpsPoint(loc);


            GpsFix piece = convertLocation(loc);
            // Stored even without an observer, so the next fix is compared against this one.
            lastLocation = loc;
            if (null != locationObserver && null != piece) {
                locationObserver.onResult(piece);
            } else {
                HWLog.i("hw", "mLocationObserver == null && loc == null");
            }
        }
    }

    public void setLocationSource(LocationProvider locationSource) {
        this.locationSource = locationSource;
    }

}
