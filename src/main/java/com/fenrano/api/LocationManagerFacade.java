/*
 * Exposes the LocationEngine API as a process-wide singleton that forwards each call to a static
 * delegate. initDelegate sets that delegate to DidiLocationManager.getInstance with the
 * application context. Loading the class first tries to load the flp-vdr-trans-v2p native library
 * and enables CoordTransform only if that succeeds; any failure is logged and the class still
 * loads. getInstance must run before the forwarding methods are used, because they call
 * getDelegate without a null check. Apart from logging in a few setters and in cancelRequest,
 * results and arguments pass through unchanged.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.geocoder.RegeocodeResult;

import java.io.File;

public class LocationManagerFacade implements LocationEngine {
    /**
     * Set by getInstance under the class lock. The volatile field lets the unlocked first check
     * see a fully built object.
     */
    public static volatile LocationManagerFacade instance;
    /**
     * Shared by every facade instance. Each construction replaces it through initDelegate.
     */
    public static LocationEngine delegate;

    static {
        // Throwable is caught so that a missing or incompatible native library, such as one
        // causing an UnsatisfiedLinkError, does not stop class initialization. In that case
        // setTransformEnabled is skipped, since it follows the load inside the try.
        try {
            //load VdrTransV2p
            System.loadLibrary("flp-vdr-trans-v2p");
            CoordTransform.setTransformEnabled(true);
            LocationLogger.forceLogBamai("[OLDSO] --> load flp-vdr-trans-v2p so success");
        } catch (Throwable e) {
            LocationLogger.forceLogBamai("[FLP] --> load so exception : " + e.toString());
        }
    }

    public LocationManagerFacade(@NonNull Context context) {
        // Passing the application context keeps the long-lived delegate from holding a
        // shorter-lived context such as an Activity.
        initDelegate(context.getApplicationContext());
    }

    /**
     * Both accessors are static synchronized, so reads and writes of delegate share the class
     * monitor. The call made from getInstance's synchronized block re-enters that same monitor.
     */
    public static synchronized LocationEngine getDelegate() {
        return delegate;
    }

    public static synchronized void initDelegate(@NonNull Context context) {
        delegate = DidiLocationManager.getInstance(context);
    }

    /**
     * A null context is logged and yields null despite the annotation. Once the first instance
     * exists, later contexts are ignored and the same object is returned.
     */
    public static LocationManagerFacade getInstance(@NonNull Context context) {
        if (context == null) {
            LocationLogger.logBamai("DIDILocationManager getInstance => The context cannot be null");
            return null;
        }
        if (instance == null) {
            synchronized (LocationManagerFacade.class) {
                if (instance == null) {
                    instance = new LocationManagerFacade(context);
                }
            }
        }
        return instance;
    }

    public static void setDebug(boolean isDebug) {
        // Only toggles the logger; the delegate is not informed.
        LocationLogger.setEnabled(isDebug);
    }

    private void removeAllListeners() {
        // The new Throwable records the caller's stack for the log; nothing is thrown.
        LocationLogger.forceLogBamai("DIDILocationManager removeAllListeners trace=" + Log.getStackTraceString(new Throwable()));
        LocationEngine engine = getDelegate();
        // Listeners are cleared only when the delegate is a DidiLocationManager; other engines are
        // left as they are.
        if (engine instanceof DidiLocationManager) {
            ((DidiLocationManager)engine).removeAllListeners();
        }
    }

    @Override
    public String getAppName() {
        // This method and each forwarding method below throw NullPointerException if no delegate
        // has been set.
        return getDelegate().getAppName();
    }

    @Override
    public DidiLocation getLastLocation() {
        return getDelegate().getLastLocation();
    }

    @Override
    @Nullable
    public RegeocodeResult getRegeocodeResult() {
        return getDelegate().getRegeocodeResult();
    }

    @Override
    public String getCityCode() {
        return getDelegate().getCityCode();
    }

    @Override
    public LocationRequest getLocationOptions() {
        return getDelegate().getLocationOptions();
    }

    @Override
    public int getLocationMode() {
        return getDelegate().getLocationMode();
    }

    @Override
    public int getLocationStatus() {
        return getDelegate().getLocationStatus();
    }

    @Override
    public String getBuildVersion() {
        return getDelegate().getBuildVersion();
    }

    @Override
    public int getNetworkType() {
        return getDelegate().getNetworkType();
    }

    @Override
    public void clearCache() {
        getDelegate().clearCache();
    }

    @Override
    public boolean isLowConfidenceStatusNow() {
        return getDelegate().isLowConfidenceStatusNow();
    }

    @Override
    public boolean isNetworkAvailable() {
        return getDelegate().isNetworkAvailable();
    }

    @Override
    public boolean isDebugMode() {
        return getDelegate().isDebugMode();
    }

    @Override
    public boolean isBackgroundEnabled() {
        return getDelegate().isBackgroundEnabled();
    }

    @Override
    public void pauseLocation() {
        getDelegate().pauseLocation();
    }

    @Override
    public void resumeLocation() {
        getDelegate().resumeLocation();
    }

    @Override
    public boolean isCellEnabled() {
        return getDelegate().isCellEnabled();
    }

    @Override
    public boolean isSensorEnabled() {
        return getDelegate().isSensorEnabled();
    }

    @Override
    public boolean isLocating() {
        return getDelegate().isLocating();
    }

    @Override
    public int requestLocationWithTag(LocationCallback locationListener, String tag) {
        return getDelegate().requestLocationWithTag(locationListener, tag);
    }

    @Override
    public int cancelRequest(LocationCallback locationListener, String tag) {
        // The delegate's code is logged and then returned unchanged.
        int errCode = getDelegate().cancelRequest(locationListener, tag);
        LocationLogger.forceLogBamai("startNavLocate errCode=" + errCode);
        return errCode;
    }

    @Override
    public void setGpsEnabled(boolean enabled) {
        LocationLogger.logBamai("set use flp:" + enabled);
        getDelegate().setGpsEnabled(enabled);
    }

    @Override
    public void setWifiEnabled(boolean enabled) {
        getDelegate().setWifiEnabled(enabled);
    }

    @Override
    public void setCellEnabled(boolean enabled) {
        getDelegate().setCellEnabled(enabled);
    }

    @Override
    public void setSensorEnabled(boolean enabled) {
        LocationLogger.logBamai("setOnlyOSLocationAbroad " + enabled);
        getDelegate().setSensorEnabled(enabled);
    }

    @Override
    public void setBackgroundEnabled(boolean enabled) {
        getDelegate().setBackgroundEnabled(enabled);
    }

    @Override
    public int getFlpAllSceneDelayTime() {
        return getDelegate().getFlpAllSceneDelayTime();
    }

    @Override
    public String getVersion() {
        return getDelegate().getVersion();
    }

    @Override
    public void setSceneMode(final int mode) {
        getDelegate().setSceneMode(mode);
    }

    @Override
    public void setAppKey(String appKey) {
        getDelegate().setAppKey(appKey);
    }

    @Override
    public void setAppId(String appId) {
        getDelegate().setAppId(appId);
    }

    @Override
    public boolean isRunning() {
        return getDelegate().isRunning();
    }

    @Override
    public void setProcessName(String processName) {
        getDelegate().setProcessName(processName);
    }

    @Override
    public void setPackageName(String packageName) {
        getDelegate().setPackageName(packageName);
    }

    @Nullable
    @Override
    public Location getLocationByProvider(@NonNull String provider) {
        // The result may be null, as annotated. The provider string is passed straight through.
        return getDelegate().getLocationByProvider(provider);
    }

    @Override
    public void setCacheDir(File cacheDir) {
        getDelegate().setCacheDir(cacheDir);
    }

    @Override
    @Deprecated
    public void setCallbackTarget(final Object callbackTarget) {
        // Still forwarded to the delegate despite the deprecation.
        getDelegate().setCallbackTarget(callbackTarget);
    }

    @Override
    public void setUid(String newValue) {
        getDelegate().setUid(newValue);
    }

    @Override
    public int requestLocationWithOptions(LocationCallback locationListener, LocationRequest locationOptions) {
        return getDelegate().requestLocationWithOptions(locationListener, locationOptions);
    }

    @Override
    public int requestLocation(LocationCallback locationListener) {
        return getDelegate().requestLocation(locationListener);
    }

    @Override
    public void setRegeocodeResult(@NonNull RegeocodeResult regeocodeResult, @NonNull String coordinateType) {
        getDelegate().setRegeocodeResult(regeocodeResult, coordinateType);
    }

    @Override
    public void setPermissionPolicy(LocationConfig.PermissionPolicy strategy) {
        LocationLogger.logBamai("setLocatePermissonStrategy strategy=" + strategy);
        getDelegate().setPermissionPolicy(strategy);
    }

    @Override
    public void setAccuracyMode(LocationConfig.AccuracyMode mode) {
        LocationLogger.logBamai("setLocateMode mode=" + mode);
        getDelegate().setAccuracyMode(mode);
    }

    @Override
    public void setLocationCallback(LocationScene locationCallback) {
        // The LocationScene is handed to the delegate unchanged.
        getDelegate().setLocationCallback(locationCallback);
    }
}
