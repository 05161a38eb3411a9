/*
 * Listens for dispatched locations and, for a sampled percentage of them, reports the current
 * location together with the last network location. Each sampled call snapshots the previously
 * received location into a stat record. It then posts work to a helper thread, which fetches the
 * network location and builds and finishes a request. The start and stop methods register or
 * remove the listener and start or stop that thread, but only when the sample percent is positive.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;

/**
 * Samples incoming locations and reports them, together with the last network location, for NLP statistics.
 */
public class NlpStatRequester implements LocationDispatcher.LocationCallback {
    /**
     * Read once when the class loads; a value of zero or less makes start and stop do nothing.
     */
    public static final int samplePercent = ApolloLocConfig.getInstance().getDidinlpStatRequestPercent();

    public Context mContext;
    /**
     * Holds the location from the previous onLocation call, and is written on every call whether
     * or not it is sampled.
     */
    public volatile TimedLocation lastLocation = null;

    public NlpStatRequester(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void onLocation(final TimedLocation timedLocation) {
        if (ErrorReporter.isSampledByPercent(samplePercent)) {

            // Copying the field into a local keeps the null check and both reads consistent; on
            // the first call it is null, so the local time is 0.
            TimedLocation previous = lastLocation;
            Location location = previous != null ? previous.getLocation() : null;
            final DidiLocation statLocation = DidiLocation.fromLocation(location, "gps",
                    LocationUtils2.getCoordinateType(), previous != null ? previous.getLocalTime() : 0L);

            // Needs start to have started the helper thread.
            ThreadHelper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    TimedLocation timedLocationNetwork = NetworkLocationManager.
                            getInstance().getLastNetworkLocation();
                    Location networkLocation = timedLocationNetwork != null ? timedLocationNetwork.getLocation() : null;
                    sendStat(timedLocation.getLocation(), statLocation, networkLocation);
                }
            });
        }
        // Set after sampling, so the next call sees this location as the previous one.
        lastLocation = timedLocation;
    }

    public void start() {
        LocationLogger.forceLogBamai("DIDINLPStatRequester start percent=" + samplePercent);
        if (samplePercent > 0) {
            ThreadHelper.getInstance().start();
            LocationDispatcher.getInstance().addListenerAsync(mContext, this);
        }
    }

    public void stop() {
        LocationLogger.forceLogBamai("DIDINLPStatRequester stop percent=" + samplePercent);
        if (samplePercent > 0) {
            ThreadHelper.getInstance().stop();
            LocationDispatcher.getInstance().removeListenerAsync(mContext, this);
        }
    }

    private void sendStat(final Location rawLocation,
                               final DidiLocation statLocation, final Location networkLocation) {
        if (LocationConfig.hasProvider()) {
            return;
        }
        final LocRequest locReq = new LocRequest(mContext);
        if (locReq.getStatInfo().sourceType != LocationSource.invalid.ordinal()) {
            locReq.setNetworkLocation(networkLocation);
            // Converting a copy leaves the dispatched location unchanged; the returned array holds
            // longitude at index 0 and latitude at index 1.
            Location gcjLoc = new Location(rawLocation);
            double[] wgLngLat = CoordTransform.convertWgToGcj(gcjLoc.getLongitude(), gcjLoc.getLatitude(), gcjLoc.getAltitude());
            gcjLoc.setLongitude(wgLngLat[0]);
            gcjLoc.setLatitude(wgLngLat[1]);
            locReq.addLocation(gcjLoc, 1);

            // finish
            locReq.finish(new LocationError());
        }
    }
}
