/*
 * Reverse-geocodes location updates into addresses, throttled by time and distance, and keeps the
 * latest result in lastAddress. onLocationChanged filters each fix; when one passes, startTask
 * marks a request in flight and asks GeocodeSearch for the address. The listener posts the outcome
 * to a main-looper handler, and handleMessage adopts a successful address and clears the in-flight
 * flag. setLastKnownAddress feeds an external result through the same message path, so fetched and
 * supplied results are applied the same way.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.geocoder.GeocodeOptions;
import com.fenrano.api.geocoder.GeocodeSearch;
import com.fenrano.api.geocoder.PoiItem;
import com.fenrano.api.geocoder.RegeocodeResult;

import java.lang.ref.WeakReference;

/**
 * 根据定位更新结果，定时反查地址
 */
public class GeoAddressManager {
    public static final String TAG = "GeoAddressManager: ";
    public static final String CACHED_ADDRESS_KEY = "PREFS_CACHED_GEOADDRESS";
    public static final String LAST_TRACK_ID_KEY = "PREFS_LAST_GEOADDRESS_TRACK_ID";
    public static final String LAST_ADDRESS_KEY = "PREFS_LAST_GEOADDRESS_INFO";

    public final boolean useNoneGps;
    public final boolean saveToLocal;
    public final boolean trackDiffCity;

    public final int minDistance;
    public final int minInterval;
    public final int extraValue;

    public Context mContext;
    public AddressWrapper lastAddress;
    public final Handler mHandler;
    /**
     * True from startTask until handleMessage runs, and cleared only there; while it is set, every
     * location update is dropped.
     */
    public boolean taskRunning;
    @NonNull
    public final GeocodeSearch geocodeSearch;

    /**
     * Runs on the main looper and holds the manager weakly, so pending messages do not keep it
     * alive; once the manager is collected, messages are dropped.
     */
    public static class WeakHandler extends Handler {
        public static final int MSG_ADDRESS_OK = 10000;
        public static final int MSG_ADDRESS_FAIL = 20000;
        public final WeakReference<GeoAddressManager> ownerRef;

        public WeakHandler(GeoAddressManager manager) {
            super(Looper.getMainLooper());
            ownerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (ownerRef == null || ownerRef.get() == null) {
                return;
            }
            ownerRef.get().handleMessage(msg);
        }
    }

    public GeoAddressManager(@NonNull Context context, @NonNull int[] defaultParams) {
        mContext = context.getApplicationContext();
        minDistance = defaultParams[0];
        // The array needs at least six entries, and index 1 is in seconds. For example, {500, 60,
        // 1, 0, 1, 0} gives minDistance 500, minInterval 60000, saveToLocal true, useNoneGps
        // false, trackDiffCity true and extraValue 0.
        minInterval = defaultParams[1] * 1000;
        saveToLocal = defaultParams[2] == 1;
        useNoneGps = defaultParams[3] == 1;
        trackDiffCity = defaultParams[4] == 1;
        extraValue = defaultParams[5];

        mHandler = new WeakHandler(this);
        geocodeSearch = new GeocodeSearch(mContext);

        log("GeoAddressManager init, dis:" + minDistance + ", time:" + minInterval
                + ", mSaveToLocal:" + saveToLocal + ", mUseNoneGps:" + useNoneGps
                + ", mTrackDiffCity:" + trackDiffCity + ", d:" + extraValue);
    }

    private void requestReverseGeocode(@NonNull final DidiLocation location) {
        // The listener is replaced on each request and captures this location, so the stored
        // address keeps the queried coordinates and provider, stamped with the time the result
        // arrived.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult) {
                if (regeocodeResult == null) {
                    log("onSuccess, but regeocodeResult is null");
                    // A null result still sends a message, so that handleMessage clears
                    // taskRunning.
                    mHandler.sendEmptyMessage(WeakHandler.MSG_ADDRESS_FAIL);
                } else {
                    log("onSuccess: reverseGeoResult: ok");
                    Message msg = mHandler.obtainMessage(WeakHandler.MSG_ADDRESS_OK);
                    msg.obj = new AddressWrapper(location.getProvider(),
                            System.currentTimeMillis(), location.getLatitude(),
                            location.getLongitude(), regeocodeResult);
                    mHandler.sendMessage(msg);
                }
            }
        });

        GeocodeOptions geocodeOptions = new GeocodeOptions();
        geocodeOptions.selectLat = location.getLatitude();
        geocodeOptions.selectLng = location.getLongitude();
        geocodeSearch.reverseGeocode(geocodeOptions);
    }

    @Nullable
    public RegeocodeResult getLastRegeocode() {
        // Prefers the in-memory address; otherwise it adopts the loaded cache as lastAddress,
        // reporting the change from the old value first.
        if (lastAddress != null && lastAddress.getReverseAddress() != null) {
            return lastAddress.getReverseAddress();
        }
        AddressWrapper cache = loadCachedAddress();
        if (cache != null) {
            onAddressChanged(lastAddress, cache);
            lastAddress = cache;
            return cache.getReverseAddress();
        }
        return null;
    }

    public void onLocationChanged(@NonNull DidiLocation location) {
        if (taskRunning) {
            return;
        }
        // Unless useNoneGps is set, only fixes whose provider is exactly "gps" are considered.
        if (!useNoneGps && !"gps".equals(location.getProvider())) {
            return;
        }
        if (lastAddress == null) {
            startTask(location, "first");
            return;
        }
        // Both gates must pass. With minInterval 60000 and minDistance 500, a fix 90 s after the
        // last result but 200 units away is skipped, as is one 30 s later at any distance.
        long delta = System.currentTimeMillis() - lastAddress.getReverseTime();
        if (delta < minInterval) {
            return;
        }
        int distance = (int) CoordinateUtils2.calcdistance(
                lastAddress.getLongitude(), lastAddress.getLatitude(),
                location.getLongitude(), location.getLatitude());
        if (distance < minDistance) {
            return;
        }
        startTask(location, "detalTime:" + delta + ", distance:" + distance);
    }

    private void startTask(@NonNull DidiLocation location, String reason) {
        log("postTask: " + reason);
        taskRunning = true;
        requestReverseGeocode(location);
    }

    private void handleMessage(Message msg) {
        log("handleMessage, msg:" + msg);
        if (msg.what == WeakHandler.MSG_ADDRESS_OK && msg.obj instanceof AddressWrapper) {
            // Arguments evaluate left to right, so onAddressChanged receives the previous address
            // first, and the assignment takes effect for the second argument.
            onAddressChanged(lastAddress, lastAddress = (AddressWrapper) msg.obj);
            saveAddress(lastAddress);
            log("handleMessage, SUCCESS");
        }
        // Reached for success, failure and unmatched messages alike, which reopens the gate in
        // onLocationChanged.
        taskRunning = false;
    }

    private void log(String msg) {
        LocationLogger.forceLogBamai(TAG + msg);
    }

    private AddressWrapper loadCachedAddress() {
        return null;
    }

    private void saveAddress(AddressWrapper address) {
    }

    private void onAddressChanged(@Nullable AddressWrapper oldAddr, @NonNull AddressWrapper newAddr) {
    }

    public void setLastKnownAddress(@NonNull RegeocodeResult result, @NonNull String refer) {
        if (result != null && result.poiItemList != null && result.poiItemList.size() > 0) {
            PoiItem pi = result.poiItemList.get(0);
            Message msg = mHandler.obtainMessage(WeakHandler.MSG_ADDRESS_OK);
            // The address takes the first POI's coordinates, the provider "default" and the
            // current time, which restarts the minInterval window.
            msg.obj = new AddressWrapper("default", System.currentTimeMillis(),
                    pi.lat, pi.lng, result);
            mHandler.sendMessage(msg);
            log("setLastKnownAddress ok, refer:" + refer
                    + ", city:" + pi.city + ", " + pi.city_code
                    + ", " + pi.lng + ", " + pi.lat);
        } else {
            log("setLastKnownAddress fail, refer:" + refer);
        }
    }
}
