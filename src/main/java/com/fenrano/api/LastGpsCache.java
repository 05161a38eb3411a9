package com.fenrano.api;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

/**
 * The latest GPS fix of each kind the SDK saw (raw, fused, network, merged record), kept for its
 * own time sync and for the next requests.
 */
public class LastGpsCache {
    private static volatile Location lastGps;
    private static volatile Location lastFlp;
    private static volatile DLocation lastDLocation;
    private static volatile Location lastNetwork;
    private static volatile LocationRecord lastRecord;

    public static void update(Location location) {
        if (location != null) {
            lastGps = new Location(location);
        }
    }

    public static void cacheLocation(Location location) {
        if (location != null) {
            lastFlp = new Location(location);
        }
    }

    public static void cacheDLocation(DLocation location) {
        if (location != null) {
            lastDLocation = location;
        }
    }

    public static void updateLocation(Location location) {
        if (location != null) {
            lastNetwork = new Location(location);
        }
    }

    public static void save(LocationRecord record) {
        if (record != null) {
            lastRecord = record;
        }
    }
}
