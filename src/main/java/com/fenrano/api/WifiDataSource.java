/*
 * Holds the latest GPS, network and NLP fixes handed in through the update setters, plus a
 * force-refresh flag, and turns the response of a location request into a LocationRecord.
 */
package com.fenrano.api;

import android.content.Context;

/**
 * Keeps the latest fix of each kind for the network location loop and makes its requests.
 */
public class WifiDataSource {
    public final Context mContext;
    /**
     * volatile, so a value set on one thread is seen by readers on other threads.
     */
    public volatile boolean forceRefresh;
    public DidiLocation lastGpsLocation;
    public DidiLocation lastNetworkLocation;
    public DidiLocation lastNlpLocation;

    public WifiDataSource(Context context) {
        mContext = context;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void updateGpsLocation(DidiLocation location) {
        lastGpsLocation = location;
    }

    public void updateNetworkLocation(DidiLocation location) {
        lastNetworkLocation = location;
    }

    public void updateNlpLocation(DidiLocation location) {
        lastNlpLocation = location;
    }

    /**
     * Sends the request and turns its most confident fix into a record; null when the request
     * fails (the error then tells why).
     */
    public LocationRecord requestLocation(LocRequest request, LocationError error) {
        long start = System.currentTimeMillis();
        LocResponse response = request.execute(error);
        if (response == null) {
            return null;
        }
        // The cache manager is told of every non-null response, with its round-trip time in
        // milliseconds, before ret_code or the location list is checked.
        LocCacheManager.getInstance().onLocationResult(response, System.currentTimeMillis() - start);
        if (response.ret_code != 0 || response.locations == null || response.locations.isEmpty()) {
            // error may be null, and then the reason for the null result is not reported.
            if (error != null) {
                error.setErrCode(LocationError.ERROR_NO_SERVER_LOCATION);
            }
            return null;
        }
        LocationFix best = response.locations.get(0);
        // The strict > keeps the earliest of tied fixes, so confidences 0.4, 0.9, 0.9 pick the
        // second.
        for (LocationFix fix : response.locations) {
            if (fix.confidence > best.confidence) {
                best = fix;
            }
        }
        long now = System.currentTimeMillis();
        // Accuracy is truncated to int (35.7 becomes 35), and the same now value is passed twice.
        return new LocationRecord(best.lonGcj, best.latGcj, (int) best.accuracy, best.confidence, 0, now, now,
                android.os.SystemClock.elapsedRealtime(), DidiLocation.DIDI_WIFI_SOURCE,
                response.getCoordType(), best.reType);
    }
}
