/*
 * Answers location-history queries from two stores: a 20-entry in-memory queue filled by a
 * listener that init adds through LocationController.addBluetoothListener, and LocationStorage for
 * recent, fused and current fixes. Stored fixes are returned through DidiLocation.copyOf, one copy
 * per entry. getLatestLocation gathers the device fix, the network-provider fix and the stored
 * current fix, discards invalid ones and chooses by providerId and local time. destroy removes the
 * listener that init added.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class RecentLocationCache implements LocationHistoryProvider {
    public static class RecentLocationCacheHolder {
        public static RecentLocationCache INSTANCE = new RecentLocationCache();
    }

    public static RecentLocationCache getInstance() {
        return RecentLocationCacheHolder.INSTANCE;
    }

    public LocationCallback2 locationListener;

    private RecentLocationCache() {
        locationListener = new LocationCallback2() {
            @Override
            public void onLocationUpdate(DidiLocation location, long timestamp) {
                // Only valid fixes are queued; when full, the oldest is removed first, because
                // ArrayBlockingQueue.offer would otherwise refuse the new fix.
                if (LocationUtils2.isValidLocation(location)) {
                    if (recentQueue.size() == MAX_SIZE) {
                        recentQueue.remove();
                    }
                    recentQueue.offer(location);
                }
            }

            @Override
            public void onSampleUpdate(LocationError locationError, long timestamp) {

            }
        };
    }
    /**
     * Later localTime wins and ties go to loc2: two fixes both at 1,000 return loc2. With one
     * null, the other is returned; with both null, null.
     */
    private DidiLocation newerOf(DidiLocation loc1, DidiLocation loc2) {
        if (loc1 != null && loc2 != null) {
            return loc1.getLocalTime() <= loc2.getLocalTime() ? loc2 : loc1;
        }
        if (loc1 != null) {
            return loc1;
        }
        if (loc2 != null) {
            return loc2;
        }
        return null;
    }

    @Override
    public List<WifiScanUtils.WifiRecord> getWifiRecords() {
        return LocationRecordStore.getInstance().getWifiRecords(true);
    }

    @Override
    public void destroy() {
        LocationController.getInstance().removeBluetoothListener(locationListener);
    }

    @Override
    public List<DidiLocation> getRecentLocations(int count) {
        List<DidiLocation> locations = new ArrayList<DidiLocation>();
        // Goes straight to LocationStorage, not to recentQueue; a null result gives an empty list.
        List<DidiLocation> location = LocationStorage.getInstance().getRecentLocations(count);
        if (location != null) {
            for (DidiLocation l : location) {
                locations.add(DidiLocation.copyOf(l));
            }
        }
        return locations;
    }

    @Override
    public List<DidiLocation> getCachedLocations(int count) {
        DidiLocation locations[] = {};
        // Snapshot of the queue, oldest first, so later changes to the queue do not affect this
        // call.
        locations = recentQueue.toArray(locations);
        List<DidiLocation> locationList = new ArrayList<DidiLocation>(Arrays.asList(locations));
        int size = locationList.size();
        if (size > 0) {
            // Keeps the newest min(count, size) entries: with 20 queued and count 5, indices 15 to
            // 19; count 0 gives an empty list.
            locationList = locationList.subList(size - (count >= size ? size : count), size);
            // copy each location
            List<DidiLocation> ret = new ArrayList<DidiLocation>();
            for (DidiLocation loc : locationList) {
                ret.add(DidiLocation.copyOf(loc));
            }
            return ret;
        } else {
            return locationList;
        }

    }



    /**
     * Instance field initialisers run before the constructor body, so MAX_SIZE and recentQueue
     * exist before the listener can fire.
     */
    public final int MAX_SIZE = 20;

    public Queue<DidiLocation> recentQueue = new ArrayBlockingQueue<DidiLocation>(MAX_SIZE);

    @Override
    public List<DidiLocation> getFusedLocations(int count) {
        List<DidiLocation> locations = new ArrayList<DidiLocation>();
        List<DidiLocation> location = LocationStorage.getInstance().getRecentLocations(count);
        if (location != null) {
            for (DidiLocation l : location) {
                // Keeps only fixes whose localTime is within 30,000 ms of the current wall clock,
                // e.g. a 31-second-old fix is dropped.
                if (System.currentTimeMillis() - l.getLocalTime() <= (30 * 1000)) {
                    locations.add(DidiLocation.copyOf(l));
                }
            }
        }
        return locations;
    }

    // 获取 device 直接提供的经纬度
    private DidiLocation getDeviceRawLocation() {
        // The config switch chooses between LocationController's valid fix and the GpsManager's
        // last location converted by fromRawLocation.
        if (ApolloLocConfig.getInstance().isFixLoadFromGpsCrash()) {
            LocationHolder fixHolder = LocationController.getInstance().getValidFix();
            if (fixHolder != null) {
                return fixHolder.getLocation();
            }
        } else {
            return DidiLocation.fromRawLocation(GpsManager.getInstance().getLastLocation());
        }
        return null;
    }

    // 获取 flp 直接提供的经纬度
    private DidiLocation getFLPRawLocation() {
        return NetworkLocationManager.getInstance().getLocationInfo(1);
    }

    // 返回 apollo 融合后的经纬度
    private DidiLocation getApolloProcessedLocation() {
        return LocationStorage.getInstance().getCurrentLocation();
    }

    @Override
    public DidiLocation getLatestLocation(int providerId) {
        DidiLocation ret = null;
        DidiLocation fix = getDeviceRawLocation();
        DidiLocation flp = getFLPRawLocation();
        DidiLocation fuse = getApolloProcessedLocation();
        if (!LocationUtils2.isValidLocation(fix)) {
            fix = null;
        }
        if (!LocationUtils2.isValidLocation(flp)) {
            flp = null;
        }
        if (!LocationUtils2.isValidLocation(fuse)) {
            fuse = null;
        }
        // providerId 0 takes the newest of all three; 1 prefers the fused fix against the device
        // fix only when the fused provider is "gps", else the device fix alone; 2 does the same
        // against the network fix when the fused provider is not "gps". Any other id returns null.
        switch (providerId) {
            case 0:
                // E.g. localTime fuse 5,000, fix 6,000, flp 4,000: the inner call gives fix, and
                // the outer call keeps fix.
                ret = newerOf(newerOf(fuse, fix), flp);
                break;
            case 1:
                if (fuse != null && "gps".equals(fuse.getProvider())) {
                    ret = newerOf(fuse, fix);
                } else {
                    if (fix != null) {
                        ret = fix;
                    }
                }
                break;
            case 2:
                if (fuse != null && !"gps".equals(fuse.getProvider())) {
                    ret = newerOf(fuse, flp);
                } else {
                    if (flp != null) {
                        ret = flp;
                    }
                }
                break;
            default:
                break;
        }
        return ret;
    }

    @Override
    public void init(Context context) {
        // Must pair with destroy, which removes this same listener.
        LocationController.getInstance().addBluetoothListener(locationListener);
    }
}
