/*
 * Watches location updates for a network fix whose implied speed from the previous reference fix
 * is too high, and reports at most one such event per calendar day. onLocationUpdate keeps the
 * latest GPS fix and the latest fix of any kind, and passes each pair to checkNlpDrift.
 * checkNlpDrift applies config thresholds and a sampling check before trackLocDriftNlp sends the
 * event. The report time is persisted in shared preferences and compared with today at
 * construction; once driftNlpDone is true, every later update is ignored.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.sdk.util.SystemUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DriftMonitor {
    public final static String TAG = "LocMonitorManager: ";
    public static final String PREFS_NAME = "locsdk_monitor";
    public static final String KEY_DRIFT_OMAGED_TIME = "drift_nlp_omaged_time";

    public Context mContext;
    public final ApolloLocConfig.MonitorParams config;
    /**
     * Overwritten on every checkNlpDrift call, from either the GPS or the non-GPS threshold group
     * depending on the kind of reference fix.
     */
    public int speedThreshold;
    public int timeThreshold;
    public int distanceThreshold;
    public DidiLocation lastLocation;
    public DidiLocation lastGpsLocation;
    /**
     * Set true at construction when the stored report time falls on today, and again by
     * trackLocDriftNlp; no code here clears it.
     */
    public boolean driftNlpDone;

    public DriftMonitor(@NonNull Context context) {
        mContext = context.getApplicationContext();
        config = ApolloLocConfig.getMonitorParams();

        Calendar savedDay = Calendar.getInstance();
        savedDay.setTimeInMillis(getDriftOmagedTime());
        driftNlpDone = isSameDay(savedDay, Calendar.getInstance());
        log("init p:" + config
                + ", mSavedDay:" + savedDay.get(Calendar.YEAR) + "-" + savedDay.get(Calendar.MONTH)
                + "-" + savedDay.get(Calendar.DATE)
                + ", mIsDriftNlpAleadyOmaged:" + driftNlpDone);
    }

    /**
     * Get the Drift Locaion Omaged Time
     */
    public long getDriftOmagedTime() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long time = 0;
        try {
            // A missing key yields 0, and a failed read is logged and also yields 0; time 0 is a
            // day long past, so the monitor starts armed.
            time = prefs.getLong(KEY_DRIFT_OMAGED_TIME, 0);
        } catch (Exception e) {
            e.printStackTrace();
            log("getDriftNlpOmagedTime e:" + e.getMessage());
        }
        return time;
    }

    private boolean isSameDay(Calendar c0, Calendar c1) {
        if (c0 == null || c1 == null) {
            return false;
        }
        return c0.get(Calendar.YEAR) == c1.get(Calendar.YEAR)
                && c0.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Check if the NLP location is drift compared with the last known location
     *
     * @param lastLocation last known location, GPS if available
     * @param nlpLocation  network Location
     */
    private boolean checkNlpDrift(@NonNull final DidiLocation lastLocation,
                                  @NonNull final DidiLocation nlpLocation) {
        log("checkNlp last:" + lastLocation + ", nlp:" + nlpLocation);
        int distance = (int) CoordinateUtils2.calcdistance(
                lastLocation.getLongitude(), lastLocation.getLatitude(),
                nlpLocation.getLongitude(), nlpLocation.getLatitude());

        if (LocationUtils2.isGps(lastLocation)) {
            speedThreshold = config.locDriftNlpMaxSpeedMs;
            timeThreshold = config.locDriftNlpMinGapTime;
            distanceThreshold = config.locDriftNlpMinGapDis;
        } else {
            speedThreshold = config.locDriftNlpMaxSpeedMsNgps;
            timeThreshold = config.locDriftNlpMinGapTimeNgps;
            distanceThreshold = config.locDriftNlpMinGapDisNgps;
        }
        int timeDelta = (int) Math.abs(lastLocation.getTime() - nlpLocation.getTime());
        // A fix is dismissed here only when it is close in both time and distance; a large jump
        // within a short gap still goes on to the speed test.
        if (timeDelta < timeThreshold && distance < distanceThreshold) {
            return false;
        }
        float gapInSecond = timeDelta / 1000.0f;
        // This is float division: a distance of 500 over a gap of 10000 gives 10.0 s and a speed
        // of 50.0. A zero gap gives Infinity for any positive distance, which passes every speed
        // threshold.
        float speed = distance / gapInSecond;
        if (speed < speedThreshold) {
            return false;
        }
        // Even a qualifying drift is reported only when the percent sampling check passes;
        // otherwise the method returns false and the day is not marked.
        if (ErrorReporter.isSampledByPercent(config.locDriftNlpPercent)) {
            log("do trackLocDriftNlp, dis:" + distance + ", gapt:" + gapInSecond
                    + ", speed:" + speed);
            trackLocDriftNlp(lastLocation, nlpLocation);
            return true;
        }
        return false;
    }

    private void trackLocDriftNlp(@NonNull DidiLocation lastGpsLocation,
                                  @NonNull DidiLocation nlpLocation) {
        Map<String, Object> params = new HashMap<>();
        params.put("gps_lat", lastGpsLocation.getLatitude());
        params.put("gps_lng", lastGpsLocation.getLongitude());
        params.put("gps_time", lastGpsLocation.getTime());
        params.put("gps_provider", lastGpsLocation.getProvider());

        params.put("nlp_lat", nlpLocation.getLatitude());
        params.put("nlp_lng", nlpLocation.getLongitude());
        params.put("nlp_time", nlpLocation.getTime());
        params.put("nlp_provider", nlpLocation.getProvider());

        params.put("ddfp", SystemUtil.getIMEI());
        params.put("gps_acc", lastGpsLocation.getAccuracy());
        Bundle extras = lastGpsLocation.getExtra();
        // The satellite count comes from the reference fix's extras, with -1 when there are no
        // extras or no such key.
        params.put("gps_sate", extras != null ?
                extras.getInt("EXTRA_KEY_FIX_LOC_SATELLITE_NUM", -1) : -1);
        StatsReporter.logEventWithParams("map_locsdk_monitor_drift_nlp_bt", params);
        log("trackLocDriftNlp:" + params);

        // remember that the drift was reported today
        driftNlpDone = true;
        // Persisting the time lets a new instance created later the same day start with
        // driftNlpDone true; apply writes asynchronously.
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_DRIFT_OMAGED_TIME, System.currentTimeMillis());
        editor.apply();
    }

    private void log(String msg) {
        LocationLogger.forceLogBamai(TAG + msg);
    }

    public void onLocationUpdate(@NonNull DidiLocation location) {
        if (driftNlpDone) {
            return;
        }
        if (config == null) {
            return;
        }
        if (location == null) {
            return;
        }

        if (LocationUtils2.isGps(location)) {
            lastGpsLocation = location;
            // Order matters: lastLocation still holds the previous fix here, so when an NLP fix is
            // followed by a GPS fix, the NLP fix is checked against the new GPS fix.
            if (LocationUtils2.isNlp(lastLocation)) {
                checkNlpDrift(lastGpsLocation, lastLocation);
            }
        } else if (LocationUtils2.isNlp(location)) {
            if (lastGpsLocation != null) {
                checkNlpDrift(lastGpsLocation, location);
            } else if (lastLocation != null) {
                checkNlpDrift(lastLocation, location);
            }
        }
        lastLocation = location;
    }
}
