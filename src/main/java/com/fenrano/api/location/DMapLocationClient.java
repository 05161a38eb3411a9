/*
 * Adapts the shared LocationManagerFacade engine to the public DMapLocation API. Construction
 * checks privacy consent and creates one tagged LocationRequest per client. setLocationOption maps
 * the chosen interval onto that request and works only while stopped. startLocation registers the
 * internal callback, which converts engine results with buildLocation and buildErrorLocation and
 * hands them to the current listener. mStarted, written under the synchronized methods, blocks
 * repeat starts and option changes while running.
 */
package com.fenrano.api.location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.DidiLocation;
import com.fenrano.api.LocationCallback;
import com.fenrano.api.LocationError;
import com.fenrano.api.LocationLogger;
import com.fenrano.api.LocationManagerFacade;
import com.fenrano.api.LocationRequest;
import com.fenrano.api.geocoder.PoiItem;
import com.fenrano.api.geocoder.RegeocodeResult;
import com.fenrano.api.privacy.DMapLocationClientPrivacy;

import java.util.List;

public class DMapLocationClient {

    /**
     * Prefix for this class's log messages.
     */
    public static final String TAG = "DMapLocClient ";

    final public LocationManagerFacade locationEngine;
    public Context mContext;
    /**
     * The same callback instance is passed to every engine call this client makes.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onStatusUpdate(String provider, int status, String extras) {
        }

        @Override
        public void onLocationChanged(@NonNull DidiLocation location) {
            // Updates are dropped while no listener is set.
            if (DMapLocationClient.this.locationListener != null) {
                DMapLocationClient.this.locationListener.onLocationChanged(buildLocation(location));
            }
        }

        @Override
        public void onLocationError(int errNo, LocationError error) {
            if (DMapLocationClient.this.locationListener != null) {
                // Errors also go through onLocationChanged, as a DMapLocation whose errorCode is
                // not SUCCESS.
                DMapLocationClient.this.locationListener.onLocationChanged(buildErrorLocation(errNo, error));
            }
        }
    };

    public final LocationRequest locationRequest;
    public DMapLocationClientOption locationOption;
    /**
     * Written only inside synchronized methods; volatile lets unsynchronized reads see the latest
     * value.
     */
    public volatile boolean mStarted;

    public DMapLocationListener locationListener;

    public DMapLocationClient(@NonNull Context context) {
        // Throws instead of returning a client, so callers must confirm consent through
        // DMapLocationClientPrivacy before constructing one.
        if (!DMapLocationClientPrivacy.isPrivacyOK(context)) {
            LocationLogger.forceLogBamai("DMapLocClient init, but DMapLocationClientPrivacy is not ok");
            throw new RuntimeException("Location Privacy Not Allow !");
        }
        LocationLogger.forceLogBamai("DMapLocClient init, ctx:" + context);
        // Keeps the application context rather than the caller's context, such as an Activity.
        mContext = context.getApplicationContext();
        locationEngine = LocationManagerFacade.getInstance(mContext);
        locationRequest = new LocationRequest();
        // The tag carries this instance's hash code, so different clients usually get distinct
        // tags.
        locationRequest.setTag("opensdk-client-" + hashCode());
    }

    @NonNull
    private DMapLocation buildLocation(DidiLocation location) {
        DMapLocation dmapLocation = new DMapLocation();
        dmapLocation.latitude = location.getLatitude();
        dmapLocation.longitude = location.getLongitude();
        dmapLocation.accuracy = location.getAccuracy();
        dmapLocation.time = location.getTime();
        dmapLocation.mSpeed = location.getSpeed();
        dmapLocation.mBearing = location.getBearing();
        // Maps provider names to types. "gps" means GPS only when the source is GPS or FLP-GPS,
        // and DIDI_FLP otherwise. Unknown providers leave the type at FAIL.
        switch (location.getProvider()) {
            case "gps":
                if (DidiLocation.GPS_SOURCE.equalsIgnoreCase(location.getSource()) ||
                        DidiLocation.FLP_GPS_SOURCE.equalsIgnoreCase(location.getSource())) {
                    dmapLocation.locationType = DMapLocation.LocationType.GPS;
                } else {
                    dmapLocation.locationType = DMapLocation.LocationType.DIDI_FLP;
                }
                break;
            case "didi_wifi":
                dmapLocation.locationType = DMapLocation.LocationType.DIDI_WIFI;
                break;
            case "didi_cell":
                dmapLocation.locationType = DMapLocation.LocationType.DIDI_CELL;
                break;
            case "nlp_network":
                dmapLocation.locationType = DMapLocation.LocationType.NLP;
                break;
            default:
                break;
        }

        // City id and name come from the first place in the engine's stored reverse-geocode
        // result, not from this location. With no result or no places, the defaults remain.
        RegeocodeResult regeocodeResult = locationEngine.getRegeocodeResult();
        if (regeocodeResult != null) {
            List<PoiItem> items = regeocodeResult.poiItemList;
            if (items != null && items.size() > 0) {
                PoiItem item = regeocodeResult.poiItemList.get(0);
                dmapLocation.cityId = item.city_code;
                dmapLocation.cityName = item.city;
            }
        }

        return dmapLocation;
    }

    @NonNull
    private DMapLocation buildErrorLocation(int errNo, LocationError error) {
        DMapLocation dmapLocation = new DMapLocation();
        // Codes 101 to 199 count as permission errors: 101 gives ERROR_LOCATION_PERMISSION, while
        // 100 and 200 give ERROR_INNER.
        if (errNo > 100 && errNo < 200) {
            dmapLocation.errorCode = DMapLocation.ErrorCode.ERROR_LOCATION_PERMISSION;
        } else {
            dmapLocation.errorCode = DMapLocation.ErrorCode.ERROR_INNER;
        }
        // Only the error code and message are filled; every other field keeps its default.
        dmapLocation.errorInfo = error.getErrMessage();
        return dmapLocation;
    }

    @Nullable
    public DMapLocation getLastKnownLocation() {
        // Converts the engine's cached location the same way as live updates, city lookup
        // included; returns null when the engine has none yet.
        DidiLocation location = locationEngine.getLastLocation();
        if (location != null) {
            return buildLocation(location);
        }
        return null;
    }

    /**
     * Replaces any earlier listener, since only one listener receives updates.
     */
    public synchronized void setLocationListener(@NonNull DMapLocationListener listener) {
        LocationLogger.forceLogBamai("DMapLocClient setLocationListener, " + listener);
        this.locationListener = listener;
    }

    /**
     * Once started, returns false and keeps the old option, so options must be set before
     * startLocation or after stopLocation.
     */
    public synchronized boolean setLocationOption(@NonNull DMapLocationClientOption option) {
        LocationLogger.forceLogBamai("DMapLocClient setLocationOption, mStarted:" + mStarted + ", option:" + option);
        if (mStarted) {
            return false;
        }
        this.locationOption = option;
        // Only the frequency is copied into the request here; the once and navigation flags are
        // read later in startLocation.
        switch (option.getIntervalMode()) {
            case HIGH_FREQUENCY:
                locationRequest.setFrequency(LocationRequest.Frequency.HIGH_FREQUENCY);
                break;
            case NORMAL:
                locationRequest.setFrequency(LocationRequest.Frequency.NORMAL);
                break;
            case LOW_FREQUENCY:
                locationRequest.setFrequency(LocationRequest.Frequency.LOW_FREQUENCY);
                break;
            case BATTERY_SAVE:
                locationRequest.setFrequency(LocationRequest.Frequency.BATTERY_SAVE);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns false with no other effect if already started.
     */
    public synchronized boolean startLocation() {
        LocationLogger.forceLogBamai("DMapLocClient startLocation, mStarted:" + mStarted);
        if (mStarted) {
            return false;
        }

        if (locationOption != null && locationOption.getNaviMode()) {
            locationEngine.cancelRequest(this.locationCallback, this.locationRequest.getTag());
        } else {
            // A once option passes only the tag to requestLocationWithTag; otherwise the whole
            // request, including any frequency from setLocationOption, is passed. With no option
            // set, the request keeps its defaults.
            if (this.locationOption != null && this.locationOption.getOnceLocation()) {
                locationEngine.requestLocationWithTag(this.locationCallback, this.locationRequest.getTag());
            } else {
                locationEngine.requestLocationWithOptions(this.locationCallback, this.locationRequest);
            }
        }

        mStarted = true;
        return true;
    }


    /**
     * Returns false when not started; otherwise clears mStarted so options can be changed and
     * startLocation can run again.
     */
    public synchronized boolean stopLocation() {
        LocationLogger.forceLogBamai("DMapLocClient stopLocation, mStarted:" + mStarted);
        if (!mStarted) {
            return false;
        }
        locationEngine.requestLocation(this.locationCallback);
        mStarted = false;
        return true;
    }

    public String getSDKVersion() {
        // Hard-coded SDK version string.
        return "3.0.9";
    }
}
