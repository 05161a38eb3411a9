/*
 * Holds the latest DidiLocation in a process-wide singleton, broadcasts it locally on every
 * update, and keeps up to 20 recent distinct points. updateLocation is the single write path. It
 * swaps currentLocation, broadcasts it and reports the old/new pair. Unless the point exactly
 * repeats the previous one, it then feeds the recent queue, the optional GeoAddressManager, the
 * DriftMonitor and LocCacheManager. Reverse-geocode results go to a GeoAddressManager that is
 * built lazily when reverse-address config exists, and otherwise go to lastRegeocodeResult. init
 * must run before updateLocation, because locationPersister is only created there.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrano.api.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 维护一份可用的缓存定位点，供其他模块使用。<br/>
 * 总的来说，这里的定位维护了一份最及时的定位点，并在更新时进行广播。<br/>
 */

public class LocationStorage {

    /**
     * Location broadcast ACTION
     */
    public static final String ACTION_UPDATE_CURRENT_LOCATION = "com.example.bigdata.dp.locsdk.LocationStorage.ACTION_UPDATE_CURRENT_LOCATION";

    /**
     * Location broadcast extra data key
     */
    public static final String EXTRA_DATA_LOCATION = "com.example.bigdata.dp.locsdk.LocationStorage.INTENT_EXTRA_DATA_LOCATION";

    public static class LocationStorageHolder {
        public static LocationStorage INSTANCE = new LocationStorage();
    }

    public static LocationStorage getInstance() {
        return LocationStorageHolder.INSTANCE;
    }

    /**
     * Volatile, so that getCurrentLocation on another thread sees the reference most recently
     * stored by updateLocation.
     */
    public volatile DidiLocation currentLocation = null;

    public Context mContext;

    /**
     * Read once in the constructor. When it is null, no GeoAddressManager is ever created and
     * regeocode results stay in lastRegeocodeResult.
     */
    public int[] cacheConfig;
    public GeoAddressManager locationCache;
    public DriftMonitor locationPersister;

    /**
     * 最近一次的逆地址结果
     */
    public volatile RegeocodeResult lastRegeocodeResult = null;

    /**
     * Cache at most 20 locations.
     */
    public final int capacity = 20;
    /**
     * An ArrayBlockingQueue's offer returns false when the queue is full, which is why
     * updateLocation removes the head before offering at capacity.
     */
    public Queue<DidiLocation> recentLocations = new ArrayBlockingQueue<>(capacity);

    public LocationManager mLocationManager;

    private LocationStorage() {
        // The constructor starts with the app context from DidiLocationManager. init later
        // replaces it with the application context of the context it is given.
        mContext = DidiLocationManager.getAppContext();
        cacheConfig = ApolloLocConfig.getInstance().getReverseAddressParams();
    }

    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation(@NonNull String provider) {
        if (LocationUtils2.isLocPermissionOrLocSwitchOff(mContext)) {
            return null;
        }
        if (TextUtils.isEmpty(provider)) {
            return null;
        }
        // The system LocationManager is fetched lazily on the first call and then reused.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }
        return mLocationManager.getLastKnownLocation(provider);
    }

    public void init(@NonNull Context context) {
        mContext = context.getApplicationContext();
        locationPersister = new DriftMonitor(mContext);
    }

    /**
     * get current location, may be null; locations older than 30s are marked unreliable
     *
     * @return
     */
    public DidiLocation getCurrentLocation() {
        if (LocationUtils2.isLocPermissionOrLocSwitchOff(mContext)) {
            return null;
        }

        // Staleness is measured from the local receipt time. For example, now minus localTime
        // equal to 31000 ms exceeds 30000, so the shared object is flagged unreliable in place.
        // Nothing here sets the flag back, so it stays set until updateLocation stores a new
        // object.
        if (currentLocation != null && (System.currentTimeMillis() - currentLocation.getLocalTime() > 30 * 1000)) {
            currentLocation.setReliable(false);
        }
        return currentLocation;
    }

    /**
     * get last regeocode result, may be null
     *
     * @return
     */
    @Nullable
    public RegeocodeResult getRegeocodeResult() {
        if (LocationUtils2.isLocPermissionOrLocSwitchOff(mContext)) {
            return null;
        }

        // Once a cache exists, it is the source for reverse-geocode results; the
        // lastRegeocodeResult field is used only when no cache can be built.
        initCacheIfNeeded();

        if (locationCache != null) {
            return locationCache.getLastRegeocode();
        }
        return lastRegeocodeResult;
    }

    /**
     * 更新缓存的位置并广播
     *
     * @param location
     */
    public void updateLocation(@NonNull DidiLocation location, String from) {
        // The broadcast and the report run even for a duplicate point. Only the steps after the
        // equality check are skipped for duplicates.
        DidiLocation old = currentLocation;
        currentLocation = location;
        broadcastLocation(currentLocation);

        AirportSceneFilter.updateGpsLocation(old);
        ErrorReporter.report(old, currentLocation, from);

        // 如果上一个点和新的点完全一致，则不接受
        if (old != null
                && Double.compare(old.getLongitude(), location.getLongitude()) == 0
                && Double.compare(old.getLatitude(), location.getLatitude()) == 0
                && Float.compare(old.getAccuracy(), location.getAccuracy()) == 0
                && old.getTime() == location.getTime()) {
            return;
        }

        // A null check, since recentLocations is a public field and could be reassigned.
        if (recentLocations == null) {
            recentLocations = new ArrayBlockingQueue<>(capacity);
        }
        // Evicting the oldest point keeps the size at most 20. For example, at size 20 the head is
        // removed, the new point is offered, and the size stays 20.
        if (recentLocations.size() == capacity) {
            recentLocations.remove();
        }
        recentLocations.offer(location);

        if (locationCache != null) {
            locationCache.onLocationChanged(location);
        }

        // locationPersister is created only in init, so this call requires init to have run.
        locationPersister.onLocationUpdate(location);

        LocCacheManager.getInstance().addGpsLocation(location);
    }

    /**
     * 获取最近的count个定位
     *
     * @param count
     * @return
     */
    public List<DidiLocation> getRecentLocations(int count) {
        // Takes a snapshot copy in queue order, oldest first, and keeps the tail. For example,
        // with size 20 and count 5, from is 15 and the newest 5 are returned; a count of at least
        // 20 returns all points, and a count of 0 returns an empty list.
        List<DidiLocation> locations = new ArrayList<>(Arrays.asList(recentLocations.toArray(new DidiLocation[0])));
        int size = locations.size();
        if (size > 0) {
            int from = size - (count < size ? count : size);
            locations = locations.subList(from, size);
        }
        return locations;
    }

    /**
     * 更新最近一次的逆地址结果
     *
     * @param regeocodeResult
     */
    public void updateRegeocodeResult(@NonNull RegeocodeResult regeocodeResult, @NonNull String intercept) {
        // A result is routed to the cache when one exists; otherwise it is kept in the field so it
        // can be replayed later.
        initCacheIfNeeded();
        if (locationCache != null) {
            locationCache.setLastKnownAddress(regeocodeResult, intercept);
        } else {
            lastRegeocodeResult = regeocodeResult;
        }
    }

    private void initCacheIfNeeded() {
        if (locationCache == null && cacheConfig != null) {
            locationCache = new GeoAddressManager(DidiLocationManager.getAppContext(),
                    cacheConfig);
            // Seeds a newly built cache with the result that was stored before the cache existed.
            if (lastRegeocodeResult != null) {
                // 之前已经逆到地址，这里主动设置一次，触发回调
                locationCache.setLastKnownAddress(lastRegeocodeResult, "LocationStorage-init");
            }
        }
    }

    private void broadcastLocation(DidiLocation location) {
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATE_CURRENT_LOCATION);
        intent.putExtra(EXTRA_DATA_LOCATION, location);

        // Sent through the app-local broadcast manager, so only receivers registered in this
        // process receive it.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

}
