/*
 * Wraps a shared LocationManagerFacade for callers that want converted location updates and a last
 * status code. init must run first with a non-null Context; until then locator is null, the
 * listener methods do nothing, isTracking returns false and getLastLocation returns null. Two
 * fixed callbacks forward to the single stored listener and direct listener, while addListener
 * builds a fresh callback on each call. Every callback writes 0 on a location, or the error's
 * code, into lastStatus through the synchronized updateStatus, and getLastStatusText reads it
 * back. Recent locations come from the LocationHistory singleton and do not need init.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.List;

public class LocationClient implements LocationClientApi {
    public static final String TAG = "DIDILocationClient";
    public static final String UPLOAD_TAG = "TRACK_UPLOAD_SDK";

    public LocationManagerFacade locator;
    public LocationListener2 listener;
    public LocationListener2 directListener;
    /**
     * Null until the first callback fires; within this class it is written and read only through
     * the synchronized updateStatus and getLastStatus.
     */
    public Integer lastStatus;
    /**
     * Reused for every registerListener call, and it reads the listener field at delivery time, so
     * replacing or clearing that field changes who is notified without registering again.
     */
    public LocationCallback listenerCallback = new LocationCallback() {
        @Override
        public void onLocationChanged(DidiLocation location) {
            notifyLocation(listener, location);
            updateStatus(0);
        }

        @Override
        public void onLocationError(int errCode, LocationError error) {
            notifyError(listener, errCode, error);
            // The error object's code takes precedence over errCode, which matches the code
            // notifyError hands to the listener.
            updateStatus(error != null ? error.getErrCode() : errCode);
        }

        @Override
        public void onStatusUpdate(String providerName, int status, String desc) {
        }
    };
    /**
     * Works like listenerCallback but is bound to directListener, for requests built with high
     * frequency turned on.
     */
    public LocationCallback directCallback = new LocationCallback() {
        @Override
        public void onLocationChanged(DidiLocation location) {
            notifyLocation(directListener, location);
            updateStatus(0);
        }

        @Override
        public void onLocationError(int errCode, LocationError error) {
            notifyError(directListener, errCode, error);
            updateStatus(error != null ? error.getErrCode() : errCode);
        }

        @Override
        public void onStatusUpdate(String providerName, int status, String desc) {
        }
    };

    @Override
    public boolean isTracking() {
        return locator != null && locator.isRunning();
    }

    @Override
    public void unregisterListener() {
        // Needs both a locator and a stored listener, so a second call after the field is cleared
        // does nothing.
        if (this.locator != null && this.listener != null) {

            // Clearing the field first means any later delivery on listenerCallback finds a null
            // listener and skips notification, while lastStatus is still updated.
            this.listener = null;
            this.locator.requestLocation(this.listenerCallback);
        }
    }

    @Override
    public void unregisterDirectListener() {
        // Mirrors unregisterListener for directListener and directCallback.
        if (this.locator != null && this.directListener != null) {

            this.directListener = null;
            this.locator.requestLocation(this.directCallback);
        }
    }

    @Override
    public DidiLocation getLastLocation() {
        return locator != null ? locator.getLastLocation() : null;
    }

    @Override
    public String getLastStatusText() {
        // String.valueOf on the boxed Integer gives "null" before any callback has fired, or for
        // example "0" after a location.
        return String.valueOf(getLastStatus());
    }

    private synchronized Integer getLastStatus() {
        return this.lastStatus;
    }

    @Override
    public List<DidiLocation> getRecentLocations(int size) {
        // Served from the LocationHistory singleton, so it works even if init was never called.
        return LocationHistory.getInstance().getRecent(size);
    }

    @Override
    public void init(Context context) {
        // A null context leaves locator null, which turns most other methods into no-ops.
        if (context != null) {
            locator = LocationManagerFacade.getInstance(context.getApplicationContext());
            // This callback only records status, so every fix or error reaches lastStatus even
            // when no listener is registered.
            locator.requestLocationWithTag(new LocationCallback() {
                @Override
                public void onLocationChanged(DidiLocation location) {
                    updateStatus(0);
                }

                @Override
                public void onLocationError(int errCode, LocationError error) {
                    updateStatus(error != null ? error.getErrCode() : errCode);
                }

                @Override
                public void onStatusUpdate(String providerName, int status, String desc) {
                }
            }, UPLOAD_TAG);
        }
    }

    @Override
    public void addListener(final LocationListener2 listener) {
        if (locator != null) {
            // Each call registers a new callback that captures the given listener. The listener is
            // not stored, so unregisterListener does not affect it, and a null listener only
            // records status.
            locator.requestLocationWithTag(new LocationCallback() {
                @Override
                public void onLocationChanged(DidiLocation location) {
                    notifyLocation(listener, location);
                    updateStatus(0);
                }

                @Override
                public void onLocationError(int errCode, LocationError error) {
                    notifyError(listener, errCode, error);
                    updateStatus(error != null ? error.getErrCode() : errCode);
                }

                @Override
                public void onStatusUpdate(String providerName, int status, String desc) {
                }
            }, UPLOAD_TAG);
        }
    }

    @Override
    public void registerListener(LocationListener2 listener, long frequency) {
        if (locator != null && listener != null) {
            // A frequency that matches no Frequency constant makes buildRequest return null. The
            // call is then ignored and any earlier listener stays in place.
            LocationRequest request = buildRequest(frequency, false);
            if (request != null) {
                // Set before the request is made, so an update delivered during or right after
                // requestLocationWithOptions already reaches this listener.
                this.listener = listener;
                locator.requestLocationWithOptions(this.listenerCallback, request);
            }
        }
    }

    @Override
    public void registerDirectListener(LocationListener2 listener, long frequency) {
        if (locator != null && listener != null) {
            // Same as registerListener, except the request has high frequency turned on and the
            // registration is logged with the callback's hash code.
            LocationRequest request = buildRequest(frequency, true);
            if (request != null) {
                this.directListener = listener;
                locator.requestLocationWithOptions(this.directCallback, request);
                DebugLog.info(TAG, "register direct listener[" + directCallback.hashCode() + ":" + frequency + "]", true);
            }
        }
    }

    /**
     * Synchronized with getLastStatus on this instance, so a status written from location
     * callbacks is seen by readers on other threads.
     */
    private synchronized void updateStatus(Integer status) {
        this.lastStatus = status;
    }

    private void notifyLocation(LocationListener2 listener, DidiLocation location) {
        if (listener != null) {
            // The raw location goes through LocationUtils.convert before delivery, and a null
            // listener skips the conversion entirely.
            listener.onLocationUpdate(LocationUtils.convert(location));
        }
    }

    private void notifyError(LocationListener2 listener, int errCode, LocationError error) {
        if (listener != null) {
            // Without an error object, the raw errCode is used and the message is the literal text
            // "null". For example, errCode 5 with a null error reaches the listener as (5,
            // "null").
            int code = error != null ? error.getErrCode() : errCode;
            String message = error != null ? error.getErrMessage() : "null";
            listener.onLocationError(code, message);
        }
    }

    /**
     * A linear scan over Frequency.values(): the first constant whose getValue equals the argument
     * wins, and no match gives null.
     */
    private LocationRequest.Frequency findTypeByValue(long value) {
        LocationRequest.Frequency[] types = LocationRequest.Frequency.values();
        for (LocationRequest.Frequency type : types) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * Every request is tagged UPLOAD_TAG, the same tag that init and addListener use.
     */
    private LocationRequest buildRequest(long frequency, boolean highFrequency) {
        LocationRequest.Frequency type = findTypeByValue(frequency);
        if (type != null) {
            LocationRequest request = new LocationRequest();
            request.setTag(UPLOAD_TAG);
            request.setFrequency(type);
            request.setHighFrequency(highFrequency);
            return request;
        } else {
            return null;
        }
    }
}
