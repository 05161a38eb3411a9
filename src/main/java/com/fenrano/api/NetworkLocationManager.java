/*
 * Wraps the system NETWORK_PROVIDER in a singleton. start registers a listener with a 1 s interval
 * on the ThreadHelper looper. The listener drops invalid, mock-suspected and zero points and
 * stores the rest in lastLocation, stamped with the local receipt time. Readers get that point
 * only while it is at most 20 s old. When a read finds it stale and the last registration failed
 * with a SecurityException, restartIfStale forces a new registration at most once every 15 s. init
 * must run before start, because locationManager is set there.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * 系统网络定位（NLP）管理
 */
public class NetworkLocationManager {

    public static class NetworkLocationHolder {
        public static NetworkLocationManager INSTANCE = new NetworkLocationManager();
    }

    public static NetworkLocationManager getInstance() {
        return NetworkLocationHolder.INSTANCE;
    }

    public LocationManager locationManager;

    public volatile boolean isRunning = false;

    /**
     * Set true only when requestLocationUpdates threw a SecurityException. It is the only
     * condition under which restartIfStale retries.
     */
    public boolean securityBlocked = false;

    public long lastRestartTime;

    public Context mContext;

    public static final long MIN_RESTART_INTERVAL_MS = 15 * 1000;

    public volatile TimedLocation lastLocation = null;

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!LocationUtils2.isValidLocation(location)) {
                return;
            }

            // 未允许模拟定位时，过滤可疑的定位点
            if (!DidiLocationManager.mockLocationEnabled
                    && ((!LocationUtils2.isMockSettingEnabled(mContext) && !LocationUtils2.isMockAppInstalled())
                    ? LocationUtils2.isMockLocation(location) : true)) {
                // Reached when mock locations are not allowed and either the mock setting is on or
                // a mock app is installed, in which case every point is dropped. It is also
                // reached when neither is true but isMockLocation flags the point.
                return;
            }
            // Because && binds tighter than ||, this rejects points where both latitude and
            // longitude are 0, or where the accuracy is not positive.
            if (location.getLatitude() == 0 && location.getLongitude() == 0 || location.getAccuracy() <= 0) {
                LocationLogger.logBamai("zero nlp location: " + location);
                return;
            }

            LastGpsCache.updateLocation(location);

            // The local receipt time, not the fix time, drives the 20 s freshness checks in the
            // readers.
            lastLocation = new TimedLocation(location, System.currentTimeMillis());
            // 有效定位点，保存
            LocCacheManager.getInstance().addSysLocation(location);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    private NetworkLocationManager() {
    }

    private synchronized void restartIfStale() {
        // A retry happens only while the manager is running and the last registration was blocked
        // by a SecurityException.
        if (!isRunning || !securityBlocked || locationManager == null
                || mContext == null) {
            return;
        }

        // Throttles retries. For example, with a last restart at elapsed time 100000 and now at
        // 112000, the gap of 12000 is not above 15000, so nothing happens; at 116000 the retry
        // proceeds.
        if (SystemClock.elapsedRealtime() - lastRestartTime > MIN_RESTART_INTERVAL_MS) {
            lastRestartTime = SystemClock.elapsedRealtime();

            // The timestamp is already updated, so when permission is missing the next attempt
            // still waits another 15 s.
            if (LocationUtils2.isLocationPermissionGranted(mContext)) {
                startLocationUpdates(true);
            }
        }
    }

    private synchronized void startLocationUpdates(boolean force) {
        // force skips the running guard, so the same listener is registered again while updates
        // are already on.
        if (isRunning && !force) {
            return;
        }
        // Set before the try, so the flag stays true even when registration fails. This lets
        // restartIfStale see a running but blocked manager.
        isRunning = true;

        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000, 0, locationListener, ThreadHelper.getInstance().getLooper());
            securityBlocked = false;
        } catch (SecurityException e) {
            securityBlocked = true;
            LocationLogger.logBamai("OSNLPManager#start: exception:" + e.getMessage());
        } catch (Exception e) {
            // Other failures clear the blocked flag, so restartIfStale will not retry after them.
            securityBlocked = false;
            LocationLogger.logBamai("OSNLPManager#start: exception:" + e.getMessage());
        }

    }

    /**
     * 获取最后已知NLP定位，超过20秒视为过期
     */
    public TimedLocation getLastNetworkLocation() {
        boolean needRestart = false;
        TimedLocation timedLocation = null;
        // A stale point returns null and may trigger a restart; a missing or invalid point returns
        // null without a restart.
        if (lastLocation != null && LocationUtils2.isValidLocation(lastLocation.getLocation())) {
            if (System.currentTimeMillis() - lastLocation.getLocalTime() > 20 * 1000) {
                needRestart = true;
            } else {
                timedLocation = lastLocation;
            }
        }

        if (needRestart) {
            restartIfStale();
        }

        return timedLocation;
    }

    public DidiLocation getLocationInfo(int coordType) {
        boolean needRestart = false;
        DidiLocation timedLocation = null;
        if (lastLocation != null && LocationUtils2.isValidLocation(lastLocation.getLocation())) {
            if (System.currentTimeMillis() - lastLocation.getLocalTime() > 20 * 1000) {
                needRestart = true;
            } else {
                // The same freshness rule as getLastNetworkLocation, but the fresh point is
                // converted to a DidiLocation in the requested coordinate type.
                timedLocation = DidiLocation.fromRawLocationWithCoordType(lastLocation, true, coordType);
            }
        }

        if (needRestart) {
            restartIfStale();
        }

        return timedLocation;
    }


    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // The context is stored as given, and the system LocationManager is fetched from it once.
        mContext = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 开始网络定位
     */
    public synchronized void start() {
        startLocationUpdates(false);
    }

    /**
     * 结束网络定位
     */
    public synchronized void stop() {
        // Does nothing when the manager is not running. isRunning is cleared even when
        // removeUpdates throws.
        if (!isRunning) {
            return;
        }

        try {
            locationManager.removeUpdates(locationListener);
        } catch (SecurityException e) {
            LocationLogger.logBamai("OSNLPManager#stop: exception:" + e.getMessage());
        } catch (Exception e) {
            LocationLogger.logBamai("OSNLPManager#stop: exception:" + e.getMessage());
        }

        isRunning = false;
    }

}
