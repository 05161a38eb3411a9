package com.fenrano.api;

import android.content.Context;
import android.os.SystemClock;

import com.fenrano.api.geocoder.RegeocodeResult;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The running location engine: it takes the fixes of LocationController (GPS, or the fused
 * provider), stores each as the current location and hands it to every request whose interval has
 * passed since its last delivery.
 */
public class LocationService {
    /**
     * False while fixes come from the fused (VDR) provider.
     */
    public static volatile boolean isNormalMode = true;

    public final Context mContext;
    public final boolean firstStart;
    public final CopyOnWriteArraySet<NavStateKey> requests = new CopyOnWriteArraySet<>();
    public volatile DidiLocation lastDelivered;
    public volatile boolean started;

    public final LocationCallback2 fixListener = new LocationCallback2() {
        @Override
        public void onLocationUpdate(final DidiLocation location, long timestamp) {
            ThreadHelper.getWorkThread().post(new Runnable() {
                @Override
                public void run() {
                    deliver(location);
                }
            });
        }

        @Override
        public void onSampleUpdate(final LocationError error, long timestamp) {
            ThreadHelper.getWorkThread().post(new Runnable() {
                @Override
                public void run() {
                    deliverError(error);
                }
            });
        }
    };

    public LocationService(Context context, boolean firstStart) {
        mContext = context.getApplicationContext();
        this.firstStart = firstStart;
        LocationStorage.getInstance().init(mContext);
        LocationController.getInstance().init(mContext);
    }

    /**
     * Adds the first request and starts the fix sources.
     */
    public void addNavStateKey(NavStateKey navStateKey) {
        addRequest(navStateKey);
        if (!started) {
            started = true;
            isNormalMode = !LocationConfig.isForceHighAccuracy();
            LocationController.getInstance().addListener(fixListener);
        }
    }

    /**
     * A request of the same callback and mode replaces the earlier one.
     */
    public void addRequest(NavStateKey navStateKey) {
        if (navStateKey == null || navStateKey.getKey() == null || navStateKey.getState() == null) {
            return;
        }
        requests.remove(navStateKey);
        requests.add(navStateKey);
    }

    public void removeListener(LocationCallback listener) {
        Iterator<NavStateKey> it = requests.iterator();
        while (it.hasNext()) {
            NavStateKey key = it.next();
            if (key.getKey() == listener) {
                requests.remove(key);
            }
        }
    }

    public int getListenerCount() {
        return requests.size();
    }

    public DidiLocation getLastDelivered() {
        return lastDelivered;
    }

    /**
     * The city code of the latest reverse geocode, or "" before there is one.
     */
    public String getCityCode() {
        RegeocodeResult result = LocationStorage.getInstance().getRegeocodeResult();
        if (result != null && result.poiItemList != null && !result.poiItemList.isEmpty()
                && result.poiItemList.get(0).city_code != null) {
            return result.poiItemList.get(0).city_code;
        }
        return "";
    }

    public void stop() {
        if (started) {
            LocationController.getInstance().removeListener(fixListener);
            started = false;
        }
    }

    public void releaseResources() {
        requests.clear();
        lastDelivered = null;
    }

    private void deliver(DidiLocation location) {
        if (location == null || !started) {
            return;
        }
        LocationStorage.getInstance().updateLocation(location, "LocationService");
        lastDelivered = location;
        long now = SystemClock.elapsedRealtime();
        for (NavStateKey request : requests) {
            long interval = request.getState().getFrequency().getValue();
            // A little slack, so that fixes arriving once per interval are not skipped.
            if (request.getTimestamp() == 0 || now - request.getTimestamp() >= interval - 200) {
                request.setTimestamp(now);
                request.setDetail(location);
                request.getKey().onLocationChanged(location);
            }
        }
    }

    private void deliverError(LocationError error) {
        if (error == null || !started) {
            return;
        }
        for (NavStateKey request : requests) {
            request.getKey().onLocationError(error.getErrCode(), error);
        }
    }
}
