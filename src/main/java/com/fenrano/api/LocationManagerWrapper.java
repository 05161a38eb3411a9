/*
 * Answers whether a location provider is enabled and caches each answer in ValueCache under a key
 * built from the provider name. It holds the system LocationManager weakly and fetches it again
 * from the context once it is gone. The method is synchronized, so the cache check, the lookup and
 * the store run as one step per instance.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class LocationManagerWrapper {
    public static LocationManagerWrapper instance;

    public WeakReference<LocationManager> locationManagerRef;

    public static LocationManagerWrapper getInstance() {
        if (instance == null) {
            synchronized (LocationManagerWrapper.class) {
                if (instance == null) {
                    instance = new LocationManagerWrapper();
                }
            }
        }
        return instance;
    }

    public synchronized boolean isProviderEnabled(@NonNull Context context, @NonNull String providerName) {
        String key = "LocationManagerWrapper_isProviderEnabled_" + providerName;
        // A valid cached entry skips the system query entirely.
        if (ValueCache.getInstance().containsValid(key)) {
            return ValueCache.getInstance().getValue(key, false);
        }
        boolean isEnabled = false;
        LocationManager locationManager = null;
        if (locationManagerRef != null) {
            locationManager = locationManagerRef.get();
        }
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationManagerRef = new WeakReference<>(locationManager);
        }
        if (locationManager != null) {
            try {
                isEnabled = locationManager.isProviderEnabled(providerName);
            } catch (Exception e) {
                LocationLogger.writeException(e);
                e.printStackTrace();
                // Dropping the reference makes the next uncached call fetch a fresh
                // LocationManager, while the false result is still cached below.
                if (locationManagerRef != null) {
                    locationManagerRef.clear();
                    locationManagerRef = null;
                }
            }
        }
        ValueCache.getInstance().setValue(key, isEnabled);
        return isEnabled;
    }
}
