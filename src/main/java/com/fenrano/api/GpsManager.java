/*
 * Runs the app's GPS location feed as a process-wide singleton on top of Android's
 * LocationManager. The first addLocationListener call starts it and removing the last listener
 * stops it. Depending on the configured accuracy mode it requests continuous fixes or a single
 * fix, and it also polls the last known GPS location as a fallback. GNSS status and NMEA callbacks
 * keep satellite counts and signal sums current and push back a delayed no-signal status
 * broadcast. Each fix passes through the transform chain and then goes to the fusion detector or
 * straight to listeners. Timers, callbacks and restarts run on the shared work thread, and the
 * restarting flag carries the no-signal countdown across a stop/start cycle.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.vdr.VDRApolloProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The class is a TransformChain of Location, so transform(loc) runs a fix through every
 * transformer added with addTransformer. start adds locationSource and stop removes it.
 */
public class GpsManager extends TransformChain<Location> {
    // 是否允许在华为手机上注册GpsStatus监听
    public static boolean allowHuaweiStatusListener = ApolloLocConfig.getInstance().isAddGpsStatusInHuawei();
    /**
     * Time of the last satellite tick that got past the 950 ms throttle, with 0 meaning none yet.
     * The getRecent* getters treat values older than 5 s as stale.
     */
    public long lastSatelliteTime = 0;
    /**
     * Time the satellite summary was last logged, used for the 10 s log throttle; 0 means it has
     * never been logged.
     */
    public long lastLogTime = 0;
    public Context mContext;
    /**
     * The last fix handed to dispatchLocation, or null after stop. LastKnownChecker uses its time
     * to decide whether a polled fix is new enough.
     */
    public TimedLocation lastLocation;
    public LocationManager mLocationManager;

    public GpsStatus gpsStatus = null;
    public GnssStatus gnssStatus = null;
    /**
     * The four satellite figures hold their initial values until the first processed tick. Every
     * processed tick resets them to 0 and rebuilds them, and they are read only through the 5 s
     * freshness window.
     */
    public float snrSum = -1;
    public float usedSnrSum = -1;
    public int satelliteCount = 0;
    public int usedSatelliteCount = -1;
    public boolean mIsRunning;
    /**
     * Atomic flag that makes start and stop run once each. refreshGnssListener and resetInterval
     * do nothing while it is false.
     */
    public AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Written from listener callbacks on the work thread and read from any thread through
     * getProviderStatus, hence volatile. -1 means unknown, and unregisterGnssCallbacks resets it
     * to -1.
     */
    public volatile int providerStatus = -1;
    // 是否支持GPS provider
    public boolean gpsProviderAvailable = false;
    /**
     * How long a single-shot request may run before stopSingleTask removes it.
     */
    public long singleUpdateTimeoutMillis = 8000;
    /**
     * Replaced in start by computeGpsInterval, which caps it at 9000 ms. It is the minimum time
     * for continuous requests and the LastKnownChecker repeat period.
     */
    public long gpsIntervalMillis = LocationConfig.cacheDuration;
    // NO_SIGNAL相关
    public boolean gnssRegistered = false;
    public boolean appForeground = false;
    /**
     * Default 30 * 60 * 1000 = 1,800,000 ms without satellite ticks before NoSignalTask fires.
     * start overwrites it from config.
     */
    public long noSignalTimeoutMillis = 30 * 60 * 1000L;
    /**
     * True from the stop in restartWithDelay until the delayed start has run. While it is set,
     * stop, unregister and the stop callbacks leave noSignalTask posted, so the countdown survives
     * the restart.
     */
    public boolean restarting = false;
    public long startTime;
    /**
     * Taken from config in start; only 1 and 2 get past the first check in isFilteredLocation.
     */
    public int filterLevel = 0;
    public boolean ntpStopEnabled = false;
    public boolean gpsStopped = false;
    /**
     * When the continuous request was made. reportRegisterFailed turns the gap to the first fix
     * into whole seconds.
     */
    public long continuousRegisterTime = 0;
    /**
     * Set when continuous updates are requested with the ESKF flag on, and cleared by the first
     * reportRegisterFailed. So at most one event is sent per registration.
     */
    public boolean registerPending = false;
    /**
     * Both are stored as Object and cast where used. They are assigned only when SDK_INT is at
     * least N.
     */
    public Object gnssCallback;
    public Object mNmeaMessageListener;

    /**
     * Set to true when a satellite used in the fix belongs to constellation 5. isRecentlyFiltered
     * reports it only within 2 s of lastFilterTime.
     */
    public boolean recentlyFiltered = false;

    public long lastFilterTime = 0;

    /**
     * Forwards a provider name and numeric status code to the shared status broadcaster.
     */
    private void reportStatus(String provider, int status) {
        LocationStatusBroadcaster.getInstance().broadcastStatus(provider, status);
    }

    /**
     * Returns true within 10 s of the last satellite log. The 0 check means the first tick always
     * logs.
     */
    private boolean isSatelliteLogRecent() {
        if (lastLogTime == 0) {
            return false;
        }

        return (LocationUtils2.nowMillis() - lastLogTime < 10000L);
    }

    /**
     * 若距离上次收到卫星状态回调时间过短，无需处理该消息。
     */
    private boolean isSatelliteTickRecent() {
        // Example: ticks at 0, 400 and 1000 ms after the last processed one; the 400 ms tick is
        // dropped and the 1000 ms tick is processed.
        if (lastSatelliteTime == 0) {
            return false;
        }

        return (LocationUtils2.nowMillis() - lastSatelliteTime < 950L);
    }

    /**
     * Clears the single-shot request and both pending single-update runnables, so no stale timeout
     * or delayed request fires after a stop.
     */
    private void cancelAllTasks() {
        removeSingleUpdate();
        cancelDelayedTask();
        cancelSingleTimeout();
    }

    /**
     * Also runs reportInterruption. startContinuousUpdates calls this first, so requesting again
     * replaces the old listener instead of adding a second one.
     */
    private void removeContinuousUpdates() {
        if (continuousListener != null) {
            mLocationManager.removeUpdates(continuousListener);
        }

        reportInterruption();
    }

    /**
     * Posted with singleUpdateTimeoutMillis after every single-shot request, and cancelled when
     * that request delivers a fix.
     */
    public Runnable stopSingleTask = new StopSingleTask();

    private void cancelSingleTimeout() {
        ThreadHelper.getWorkThread().removeCallbacks(stopSingleTask);
    }

    /**
     * Posted and re-posted by satellite ticks, so it runs only after a full noSignalTimeoutMillis
     * with no tick.
     */
    public NoSignalTask noSignalTask = new NoSignalTask();

    /**
     * Posted by scheduleSingleUpdate; when it runs it makes a single request followed by a
     * one-shot last-known check.
     */
    public Runnable delayedSingleTask = new SingleUpdateTask();

    private void cancelDelayedTask() {
        ThreadHelper.getWorkThread().removeCallbacks(delayedSingleTask);
    }

    /**
     * Updated by every GNSS callback and every location callback; getLastCallbackTime exposes it.
     */
    public long lastCallbackTime = 0;

    /**
     * The flag is set before the attempt, so repeated calls from refreshGnssListener register only
     * once. Any exception during registration is swallowed.
     */
    private void registerGnssCallbacks() {
        // 保证只注册一次
        if (gnssRegistered) {
            return;
        }

        gnssRegistered = true;

        try {
            if (null != mLocationManager) {
                LocationLogger.forceLogBamai("GpsManager:addGpsExtendInfoListener");
                // API 24 and up uses GnssStatus.Callback. Older releases use the legacy GpsStatus
                // listener, which goes through onGnssEvent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    gnssCallback = new GnssStatus.Callback() {
                        @Override
                        public void onStarted() {
                            LocationLogger.logBamai("gps event onStarted");
                            lastCallbackTime = LocationUtils2.nowMillis();
                        }

                        @Override
                        public void onStopped() {
                            LocationLogger.logBamai("gps event onStopped");
                            lastCallbackTime = LocationUtils2.nowMillis();
                            // A GNSS engine stop cancels the no-signal countdown, unless a restart
                            // is running and needs it kept.
                            if (!restarting) {
                                ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
                            }
                        }

                        @Override
                        public void onSatelliteStatusChanged(@NonNull GnssStatus status) {
                            lastCallbackTime = LocationUtils2.nowMillis();
                            // 1. 预处理
                            if (null == mLocationManager) {
                                return;
                            }

                            // While the gps provider is disabled, ticks are ignored and the
                            // no-signal countdown is not pushed back.
                            if (!LocationManagerWrapper.getInstance().isProviderEnabled(mContext, "gps")) {
                                return;
                            }

                            // Every tick, including one the throttle below drops, moves the
                            // no-signal deadline to now plus noSignalTimeoutMillis.
                            ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
                            ThreadHelper.getWorkThread().postDelayed(noSignalTask, noSignalTimeoutMillis);

                            if (isSatelliteTickRecent()) {
                                return;
                            }

                            lastSatelliteTime = LocationUtils2.nowMillis();
                            gnssStatus = status;
                            // 2. 计算卫星数和信号强度
                            snrSum = 0;
                            usedSnrSum = 0;
                            satelliteCount = 0;
                            usedSatelliteCount = 0;
                            int svCount = gnssStatus.getSatelliteCount();
                            int k;
                            for (k = 0; k < svCount; k++) {
                                snrSum += gnssStatus.getCn0DbHz(k);
                                satelliteCount++;
                                if (gnssStatus.usedInFix(k)) {
                                    usedSatelliteCount++;
                                    usedSnrSum += gnssStatus.getCn0DbHz(k);
                                    // 星座类型5为北斗
                                    if (gnssStatus.getConstellationType(k) == 5) {
                                        recentlyFiltered = true;
                                        lastFilterTime = LocationUtils2.nowMillis();
                                    }
                                }
                            }

                            // 3. 打印日志
                            if (!isSatelliteLogRecent() || usedSatelliteCount < 6) {
                                String message;
                                lastLogTime = LocationUtils2.nowMillis();
                                message = "gps onSatelliteStatusChanged satellite number:("
                                        + usedSatelliteCount + ")/" + satelliteCount
                                        + " level:" + snrSum + ","
                                        + usedSnrSum;
                                UgcLogUploader.getInstance().logForUploadUGC(message);
                                LocationLogger.forceLogBamai(message);
                            }
                        }

                        @Override
                        public void onFirstFix(int ttffMillis) {
                            LocationLogger.logBamai("gps event onFirstFix");
                            lastCallbackTime = LocationUtils2.nowMillis();
                        }
                    };
                    // Callbacks are delivered on the work-thread handler, the same thread that
                    // runs the posted tasks which read these fields.
                    mLocationManager.registerGnssStatusCallback((GnssStatus.Callback) gnssCallback, ThreadHelper.getWorkThread().getHandler());
                } else {
                    mLocationManager.addGpsStatusListener(gpsStatusListener);
                }
                // Arms the first no-signal countdown. During a restart the one left pending by
                // stop is kept instead.
                if (!restarting) {
                    ThreadHelper.getWorkThread().postDelayed(noSignalTask, noSignalTimeoutMillis);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Raw NMEA sentences go to every registered GpsEventObserver with their
                    // timestamps.
                    mNmeaMessageListener = new OnNmeaMessageListener() {
                        @Override
                        public void onNmeaMessage(String nmea, long timestamp) {
                            notifyObservers(nmea, timestamp);
                        }
                    };
                    mLocationManager.addNmeaListener((OnNmeaMessageListener) mNmeaMessageListener, ThreadHelper.getWorkThread().getHandler());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors registerGnssCallbacks. It also clears the cached status objects and sets
     * providerStatus back to -1, so callers see unknown until new callbacks arrive.
     */
    private void unregisterGnssCallbacks() {
        if (!gnssRegistered) {
            return;
        }

        gnssRegistered = false;

        try {
            if (null != mLocationManager) {
                LocationLogger.forceLogBamai("GpsManager:removeGpsStatusListener");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (null != gnssCallback) {
                        mLocationManager.unregisterGnssStatusCallback((GnssStatus.Callback) gnssCallback);
                    }
                } else if (null != gpsStatusListener) {
                    mLocationManager.removeGpsStatusListener(gpsStatusListener);
                }
                if (!restarting) {
                    ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
                }
                if (null != mLocationManager && null != mNmeaMessageListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mLocationManager.removeNmeaListener((OnNmeaMessageListener) mNmeaMessageListener);
                }
            }
        } catch (Exception e) {
        }

        providerStatus = -1;
        gpsStatus = null;
        gnssStatus = null;
    }

    /**
     * Runs on every continuous fix but sends only when both ESKF flags are on and a registration
     * is pending. The gap is truncated to whole seconds, e.g. 3,500 ms becomes 3.
     */
    private void reportRegisterFailed() {

        if (!VDRApolloProxy.isOnlyOpenESKFToFlp() || !VDRApolloProxy.isEskfOmegaUpload() || !registerPending) {
            return;
        }
        registerPending = false;
        long costTime = (System.currentTimeMillis() - continuousRegisterTime) / 1000;

        HashMap<String, Object> params = new HashMap<>();
        params.put("android_gnss_register_status", costTime);
        params.put("device_model", DeviceInfo.getModel());
        params.put("order_id", FlpLocationManager.mOrderId);
        params.put("driver_state", FlpLocationManager.mDriverState);
        params.put("is_back_ground", AppStateMonitor.getInstance().getState() == AppStateMonitor.AppState.BACKGROUND);

        SdkExtensions.logEventWithParams("pub_sensor_register_failed_bt", params);
    }

    /**
     * When an upload time is recorded, sends the interruption count and the elapsed whole seconds,
     * then clears both. Example: 999 ms elapsed truncates to 0, so nothing is sent and the state
     * is kept.
     */
    private void reportInterruption() {
        if (!VDRApolloProxy.isOnlyOpenESKFToFlp() || !VDRApolloProxy.isEskfOmegaUpload()) {
            return;
        }
        long cost;
        String keyName;
        if (OmegaUploadState.lastOmegaUploadTime != 0) {
            cost = (System.currentTimeMillis() - OmegaUploadState.lastOmegaUploadTime) / 1000;
            if (cost > 0) {
                HashMap<String, Object> params = new HashMap<>();
                keyName = OmegaUploadState.interruptionCount + "," + cost;
                params.put("android_gnss_real_expect", keyName);
                params.put("device_model", DeviceInfo.getModel());
                params.put("order_id", FlpLocationManager.mOrderId);
                params.put("driver_state", FlpLocationManager.mDriverState);
                params.put("is_back_ground", AppStateMonitor.getInstance().getState() == AppStateMonitor.AppState.BACKGROUND);
                SdkExtensions.logEventWithParams("pub_sensor_interruption_bt", params);
                OmegaUploadState.lastOmegaUploadTime = 0;
                OmegaUploadState.resetInterruptionCount();
            }
        }
    }


    /**
     * Caps the configured cache duration at 9000 ms, e.g. 15,000 gives 9,000 and 3,000 stays
     * 3,000.
     */
    private long computeGpsInterval() {
        long interval = LocationConfig.cacheDuration;
        if (interval > 9000) {
            interval = 9000;
        }
        return interval;
    }

    /**
     * Uses a holder class, so the single instance is created on first access and the JVM's class
     * initialisation publishes it.
     */
    public static GpsManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Clears inProgress so requestSingleUpdate can issue a new request. Failures are logged, not
     * thrown.
     */
    private void removeSingleUpdate() {
        if (!gpsProviderAvailable) {
            return;
        }

        try {
            mLocationManager.removeUpdates(singleListener);
            singleListener.setInProgress(false);
        } catch (Throwable e) {
            LocationLogger.logBamai("remove single GPS exception, " + e.getMessage());
        }
    }

    public class SingleUpdateTask implements Runnable {
        private SingleUpdateTask() {
        }

        @Override
        public void run() {
            requestSingleUpdate(true);
        }
    }

    public class StopSingleTask implements Runnable {
        private StopSingleTask() {
        }

        @Override
        public void run() {
            removeSingleUpdate();
        }
    }

    public class NoSignalTask implements Runnable {
        private NoSignalTask() {
        }

        @Override
        public void run() {
            // The no-signal status goes out only while at least one location listener is
            // registered.
            if (mListeners.size() > 0) {
                reportStatus("gps", 1536);
            }
        }
    }

    /**
     * Re-registers a fresh continuous listener. A fix goes through filtering, onLocationUpdate, a
     * re-armed fallback checker and the ESKF reporting.
     */
    private void startContinuousUpdates() {
        try {
            removeContinuousUpdates();

            continuousListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    recordStackTrace(location);

                    if (isFilteredLocation(location)) {
                        return;
                    }

                    // 收到合法的GPS定位
                    if (LocationUtils2.isValidLocation(location)) {
                        ThreadHelper.getWorkThread().removeCallbacks(lastKnownChecker);
                    }
                    onLocationUpdate(location);
                    ThreadHelper.getWorkThread().postDelayed(lastKnownChecker, gpsIntervalMillis + 4000);

                    // The first fix after registration closes the pending registration report.
                    reportRegisterFailed();
                    if (null != location) {
                        checkOmegaInterruption(location.getTime());
                    }
                }

                @Override
                public void onProviderDisabled(String provider) {
                    LocationLogger.forceLogBamai("startContinuousGpsLocate::gps provider disabled");
                    // gpsStopped is read by syncNtpTime to decide whether to skip the time update.
                    gpsStopped = true;
                }

                @Override
                public void onProviderEnabled(String provider) {
                    LocationLogger.forceLogBamai("startContinuousGpsLocate::gps provider enabled");
                    gpsStopped = false;
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    onProviderStatusChanged(provider, status, extras);
                }
            };

            // The minimum time is 200 ms when the fast-interval check passes, otherwise
            // gpsIntervalMillis. The minimum distance is 0 and callbacks run on the work looper.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    LocationUtils2.useFastGpsInterval(mContext) ? 200 : gpsIntervalMillis,
                    0, continuousListener, ThreadHelper.getWorkThread().getLooper());

            // Marks the registration as pending, so the first fix reports how long it took to
            // arrive.
            if (VDRApolloProxy.isOnlyOpenESKFToFlp()) {
                registerPending = true;
                continuousRegisterTime = System.currentTimeMillis();
            }
        } catch (SecurityException e) {
            reportError(e);
        } catch (Throwable e) {
            reportError(e);
        }
    }

    /**
     * appForeground controls whether onLocationUpdate also feeds locationListener and so the
     * pending listeners.
     */
    private void enterForeground(Context context) {
        appForeground = true;
    }

    private void exitForeground(Context context) {
        appForeground = false;
    }

    /**
     * A SecurityException is broadcast as 512 and any other failure as 1024.
     */
    private void reportError(Throwable e) {
        LocationLogger.logBamai("initGpsListeners exception, " + e.getMessage());

        reportStatus(LocationManager.GPS_PROVIDER,
                e instanceof SecurityException ?
                        512 : 1024);
    }

    public long lastFixTime;
    public LastKnownChecker lastKnownChecker = new LastKnownChecker();

    /**
     * Does nothing when there are no listeners. Otherwise it stops now and starts again after the
     * delay. If every listener has gone by then, it cancels the no-signal task that stop left
     * pending.
     */
    private void restartWithDelay(long delay) {
        if (mListeners.size() > 0) {
            restarting = true;
            stop();
            ThreadHelper.getWorkThread().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListeners.size() > 0) {
                        LocationLogger.logBamai("restart gps->start");
                        start();
                    } else {
                        ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
                    }
                    restarting = false;
                }
            }, delay);
        }
    }

    /**
     * Counts every fix while both ESKF flags are on. The first fix records its time as the base. A
     * fix whose time is at least 900,000 ms past the base sends count and limit, moves the base to
     * that fix and resets the count.
     */
    private void checkOmegaInterruption(long locationTime) {
        if (VDRApolloProxy.isOnlyOpenESKFToFlp() && VDRApolloProxy.isEskfOmegaUpload()) {
            OmegaUploadState.interruptionCount++;
            long lastUploadTime = OmegaUploadState.lastOmegaUploadTime;
            if (lastUploadTime != 0) {
                // 每15分钟上报一次
                if (locationTime - lastUploadTime >= 900000L) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("android_gnss_real_expect", OmegaUploadState.interruptionCount + "," + OmegaUploadState.interruptionLimit);
                    params.put("device_model", DeviceInfo.getModel());
                    params.put("order_id", FlpLocationManager.mOrderId);
                    params.put("driver_state", FlpLocationManager.mDriverState);
                    params.put("is_back_ground", AppStateMonitor.getInstance().getState() == AppStateMonitor.AppState.BACKGROUND);
                    SdkExtensions.logEventWithParams("pub_sensor_interruption_bt", params);
                    OmegaUploadState.lastOmegaUploadTime = locationTime;
                    OmegaUploadState.resetInterruptionCount();
                }
            } else {
                OmegaUploadState.lastOmegaUploadTime = locationTime;
            }
        }
    }

    /**
     * Polls getLastKnownLocation as a fallback when no fix has arrived for a while.
     */
    public class LastKnownChecker implements Runnable {
        /**
         * True makes run re-post itself every gpsIntervalMillis. requestSingleUpdate sets it false
         * for a one-shot check.
         */
        public boolean repeat = true;

        private LastKnownChecker() {
        }

        public void setRepeat(boolean repeat) {
            this.repeat = repeat;
        }

        @Override
        public void run() {
            if (mLocationManager != null) {
                try {
                    if (LocationConfig.hasProvider()) {
                        Location loc = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // By operator precedence, a fix is accepted when it is neither mock nor
                        // from a device with a mock setting, or when mock locations are enabled.
                        if (loc != null && (!LocationUtils2.isMockLocation(loc) && !LocationUtils2.hasMockSetting(mContext) || DidiLocationManager.mockLocationEnabled)) {
                            long now = LocationTimeTracker.getInstance().currentTimeMillis();
                            // The fix must be valid, younger than the configured maximum age, and
                            // not dropped by transform. Transform runs as part of this test.
                            if (LocationUtils2.isValidLocation(loc) && now - loc.getTime() < JsonUtil.lastKnownMaxAgeMillis
                                    && transform(loc) != null) {
                                LocationTimeTracker.getInstance().markLocationTime(PositionSource.GPS, loc.getTime());
                                // 只用来自己做ntp, 而不是向服务器发送
                                LastGpsCache.update(loc);
                                // Example: lastLocation at 100,000 ms with a 9000 ms interval. The
                                // polled fix is dispatched only if its time minus 50 is above
                                // 109,000, i.e. above 109,050.
                                if (lastLocation == null || loc.getTime() - 50L > lastLocation.getLocation().getTime() + gpsIntervalMillis) {
                                    if (!isFilteredLocation(loc)) {
                                        lastLocation = new TimedLocation(loc, System.currentTimeMillis());
                                        lastLocation.setState(1);
                                        dispatchLocation(lastLocation);
                                        LocationLogger.logBamai("updateFromLastKnownLocation for gps success");
                                    }
                                }

                                // Accepted fixes go into history even when they are not new enough
                                // to dispatch.
                                LocationHistory.getInstance().addLocation(loc);
                            }
                        }
                    }

                    // Rescheduling happens inside the try, after the poll.
                    if (repeat) {
                        ThreadHelper.getWorkThread().postDelayed(this, gpsIntervalMillis);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Only a location that carries extras, with filterLevel 1 or 2, gets as far as the device
     * checks.
     */
    private boolean isFilteredLocation(Location loc) {
        //判断是否命中过滤逻辑
        if (loc != null && loc.getExtras() != null) {
            if (filterLevel != 1 && filterLevel != 2) {
                return false;
            }

            if ((filterLevel == 1) && !LocationUtils2.isHuaweiDevice(mContext)) {
                return false;
            }

            if ((filterLevel == 2) && !LocationUtils2.isHuaweiDevice(mContext) && !LocationUtils2.matchesSecondFilterLevel(mContext)) {
            }

            return false;
        }

        return false;
    }

    /**
     * Legacy pre-N status path; each event updates lastCallbackTime and is handled by onGnssEvent.
     */
    public GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            lastCallbackTime = LocationUtils2.nowMillis();
            onGnssEvent(event);
        }

    };

    // 连续模式
    public LocationListener continuousListener = null;

    /**
     * Order: validity, mock rejection, UGC log at most every 15 s, transform, then time marking,
     * NTP update, dispatch, Wi-Fi scan time and history. The foreground forward runs whenever the
     * fix is valid and not a rejected mock, even if transform dropped it.
     */
    private void onLocationUpdate(Location loc) {
        lastCallbackTime = LocationUtils2.nowMillis();
        if (!LocationUtils2.isValidLocation(loc)) {
            return;
        }

        boolean ismock = LocationUtils2.isMockLocation(loc);
        // The mock flag is recorded before rejection, so mock detection is tracked even for fixes
        // that are then discarded.
        LocationUtils2.setMockDetected(ismock);
        if (ismock && !DidiLocationManager.mockLocationEnabled) {
            LocationLogger.forceLogBamai("on gps callback, mock loc and disable mock!");
            return;
        }

        long nowTm = System.currentTimeMillis();
        if (nowTm - lastLocationLogTime > 15 * 1000L) {
            // 上传此条UGC日志
            String str = "-onLocationChanged-: type gps, location: " + loc.getLongitude() + "," + loc.getLatitude() + ", "
                    + loc.getSpeed() + ", " + loc.getBearing() + ", " + loc.getAccuracy() + ", " + loc.getTime();
            UgcLogUploader.getInstance().logForUploadUGC(str);
            LocationLogger.forceLogBamai(str);
            lastLocationLogTime = nowTm;
        }

        Location newloc = transform(loc); //返回null，说明位置点被弃用, 丢弃
        if (newloc != null) {
            LocationTimeTracker.getInstance().markLocationTime(PositionSource.GPS, loc.getTime());
            syncNtpTime(loc);

            nowTm = System.currentTimeMillis();
            // The dispatched TimedLocation wraps loc itself. The result of transform only decides
            // whether this branch runs.
            lastLocation = new TimedLocation(loc, nowTm);
            dispatchLocation(lastLocation);

            WifiStateMonitor.getInstance(mContext).recordScanTime(nowTm);

            LocationHistory.getInstance().addLocation(loc);
        }

        // appForeground is true while pendingListeners is non-empty, set by the async add and
        // remove methods.
        if (appForeground) {
            locationListener.onLocationChanged(loc);
        }
    }

    // 传给LastGpsCache做ntp, 配置开启且GPS已停止时不更新时间
    private void syncNtpTime(Location loc) {
        // The update is skipped only when the config switch is on, gpsStopped is set and the
        // emulator flag is true. Otherwise every dispatched fix updates LastGpsCache.
        boolean ntpSync = true;
        if (ntpStopEnabled) {
            boolean isEmulator = DeviceInfo.loadEmulatorFlag(mContext);
            if (this.gpsStopped && isEmulator) {
                ntpSync = false;
                LocationLogger.forceLogBamai("stop ntp time update for gps");
            }
        }

        if (ntpSync) {
            LastGpsCache.update(loc);
        }
    }

    /**
     * Records the current call stack and the fix only when LocationCache2 reports it has expired.
     */
    private void recordStackTrace(Location loc) {
        if (LocationCache2.getInstance().isExpired()) {
            try {
                LocationCache2.getInstance().update(Thread.currentThread().getStackTrace(), loc);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each getRecent* getter returns its value only within 5 s of the last processed tick.
     * Example: tick at t, query at t+4999 gives the value, query at t+5000 gives -1.
     */
    public int getRecentUsedSatelliteCount() {
        if (LocationUtils2.nowMillis() - lastSatelliteTime < 5000) {
            return usedSatelliteCount;
        } else {
            return -1;
        }
    }

    public float getRecentUsedSnrSum() {
        if (LocationUtils2.nowMillis() - lastSatelliteTime < 5000) {
            return usedSnrSum;
        } else {
            return -1;
        }
    }

    public int getRecentSatelliteCount() {
        if (LocationUtils2.nowMillis() - lastSatelliteTime < 5000) {
            return satelliteCount;
        } else {
            return -1;
        }
    }

    public float getRecentSnrSum() {
        if (LocationUtils2.nowMillis() - lastSatelliteTime < 5000) {
            return snrSum;
        } else {
            return -1;
        }
    }

    /*
     * 使用者需要注意：除非判断和使用的结果可以允许进程切换的跳变，否则单次使用整个结果，不要分多次判断
     * @return 返回GPS provider最近一次的状态，未知时为-1
     */
    public int getProviderStatus() {
        return this.providerStatus;
    }

    public SingleLocationListener singleListener = new SingleLocationListener();

    /**
     * Returns early while a request is running. Otherwise it requests one fix, marks it in
     * progress and arms an 8 s timeout. With runLastKnownCheck it also posts a one-shot poll at
     * 3.8 s, before that timeout.
     */
    private void requestSingleUpdate(boolean runLastKnownCheck) {
        if (!gpsProviderAvailable) {
            return;
        }

        if (singleListener.isInProgress()) {
            return;
        }

        try {
            mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                    singleListener, ThreadHelper.getWorkThread().getLooper());
            singleListener.setInProgress(true);
            ThreadHelper.getWorkThread().postDelayed(stopSingleTask, singleUpdateTimeoutMillis);

            if (runLastKnownCheck) {
                lastKnownChecker.setRepeat(false);
                ThreadHelper.getWorkThread().postDelayed(lastKnownChecker, 3800);
            }
        } catch (SecurityException e) {
            reportError(e);
        } catch (Throwable e) {
            reportError(e);
        }
    }

    public long lastLocationLogTime = 0;

    /**
     * When the fusion detector exists and is enabled, it receives the fix and hands results back
     * through fusionCallback; otherwise listeners are notified directly.
     */
    private void dispatchLocation(TimedLocation loc) {
        if (fusionManager != null && !fusionManager.isDisabled()) {
            fusionManager.onLocation(loc);
        } else {
            notifyListeners(loc);
        }
    }

    /**
     * Null entries are skipped. The copy-on-write set allows iteration while other threads add or
     * remove listeners.
     */
    private void notifyListeners(final TimedLocation timed) {
        for (LocationCallback listener : mListeners) {
            if (null != listener) {
                listener.onLocation(timed);
            }
        }
    }

    private void notifyObservers(String nmea, long timestamp) {
        for (GpsEventObserver observer : observers) {
            observer.onStatusEvent(nmea, timestamp);
        }
    }

    /**
     * Only gps statuses are stored and mapped to broadcast codes. Going out of service also
     * cancels the no-signal countdown unless a restart needs it.
     */
    private void onProviderStatusChanged(String provider, int status, Bundle extras) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            this.providerStatus = status;

            switch (status) {
                case LocationProvider.OUT_OF_SERVICE: {
                    // current status of service has changed from available to out of service.
                    reportStatus(LocationManager.GPS_PROVIDER, 1024);
                    LocationLogger.forceLogBamai("gps provider out of service");

                    if (!restarting) {
                        ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
                    }
                }
                break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    reportStatus(LocationManager.GPS_PROVIDER,
                            1280);
                    LocationLogger.forceLogBamai("gps provider temporarily unavailable");
                    break;
                case LocationProvider.AVAILABLE: {
                    reportStatus(LocationManager.GPS_PROVIDER, 768);
                    LocationLogger.forceLogBamai("gps provider available");
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Fed from onLocationUpdate only while appForeground is true. It keeps gps, non-mock fixes and
     * gives each pending listener its own TimedLocation.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            recordStackTrace(loc);
            if (loc == null) {
                return;
            }
            if (!TextUtils.equals(loc.getProvider(), LocationManager.GPS_PROVIDER)) {
                return;
            }
            if (!DidiLocationManager.mockLocationEnabled && MockLocationChecker.isMockLocation(mContext, loc)) {
                return;
            }
            for (LocationCallback listener : pendingListeners) {
                listener.onLocation(new TimedLocation(loc, System.currentTimeMillis()));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            gpsStopped = false;
        }

        @Override
        public void onProviderDisabled(String provider) {
            gpsStopped = true;
        }
    };

    /**
     * Adding to an empty set starts the manager and removing the last entry stops it, so its size
     * is the running state for restart and NoSignalTask checks.
     */
    public CopyOnWriteArraySet<LocationCallback> mListeners = new CopyOnWriteArraySet<>();
    public CopyOnWriteArraySet<GpsEventObserver> observers = new CopyOnWriteArraySet<>();
    /**
     * Separate from mListeners; it is changed only on the dispatch thread and controls
     * appForeground.
     */
    public List<LocationCallback> pendingListeners = new CopyOnWriteArrayList<>();
    public Transformer<Location> locationSource;
    public JammerLocationDetector fusionManager;

    /**
     * Needs init to have set mContext, and returns early if already started or if there is no gps
     * provider. started is set before refreshGnssListener because that method does nothing while
     * started is false.
     */
    private void start() {
        if (null == mContext) {
            LocationLogger.forceLogBamai("GpsManager::mContext is null");
            return;
        }

        if (started.get()) {
            LocationLogger.forceLogBamai("GpsManager::mGpsStarted is true");
            return;
        }

        mLocationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        gpsProviderAvailable = LocationUtils2.hasGpsProvider(mLocationManager);
        if (!gpsProviderAvailable) {
            LocationLogger.logBamai("initGpsListeners: does not found gps provider");
            return;
        }

        try {
            // Asks the gps provider to inject XTRA assistance data; only the result is logged, and
            // failures are ignored.
            boolean useAgps = mLocationManager.sendExtraCommand(
                    LocationManager.GPS_PROVIDER, "force_xtra_injection", null);
            LocationLogger.logBamai("using agps: " + useAgps);
        } catch (Exception e) {
        }

        gpsIntervalMillis = computeGpsInterval();
        LocationLogger.forceLogBamai("GpsManager interval: LocConfessor Loop: - "
                + LocationConfig.cacheDuration + ";Gps interval -" + gpsIntervalMillis);

        boolean isContinuous = false;
        LocationConfig.AccuracyMode m = LocationConfig.getEffectiveAccuracy();

        // HIGH_ACCURATE streams fixes and SAVE_GPS_POWER asks for one fix. Any other mode makes no
        // request, and the repeating last-known poll alone supplies fixes.
        if (m == LocationConfig.AccuracyMode.HIGH_ACCURATE) {
            isContinuous = true;
            startContinuousUpdates();
        } else if (m == LocationConfig.AccuracyMode.SAVE_GPS_POWER) {
            requestSingleUpdate(false);
        } else {
            isContinuous = true;
        }

        startTime = LocationUtils2.nowMillis();

        lastKnownChecker.setRepeat(isContinuous);
        // The first poll comes at interval + 4025 ms, e.g. 13,025 ms at a 9000 ms interval, and
        // repeats only in continuous or poll-only mode.
        ThreadHelper.getWorkThread().postDelayed(lastKnownChecker, gpsIntervalMillis + 4000 + 25);

        locationSource = LocationSourceFactory.create(mContext);
        addTransformer(locationSource);
        fusionManager = JammerLocationDetector.getInstance(mContext);
        fusionManager.setCallback(fusionCallback);
        started.set(true);

        refreshGnssListener();
        // These are read after refreshGnssListener, so a countdown armed there uses the timeout
        // held before this line. Later ticks use the new value.
        noSignalTimeoutMillis = ApolloLocConfig.getInstance().getGpsNoSignalThresholdMs();
        filterLevel = ApolloLocConfig.getInstance().getSimulateGpsFilterLevel();
        ntpStopEnabled = ApolloLocConfig.getInstance().isStopNtpTimeUpdateForGps();
        LocationLogger.forceLogBamai("locsdk_gps_long_time_no_signal_config:" + noSignalTimeoutMillis);
        LocationLogger.forceLogBamai("AB_ALLOW_HUAWEI_GPS_STATUS_LISTENER:" + allowHuaweiStatusListener);
        LocationLogger.forceLogBamai("locsdk_simluate_gps_filter: filter_level " + filterLevel);
        LocationLogger.forceLogBamai("isApolloStopNTPForGPS: " + ntpStopEnabled);
    }

    /**
     * Receives results from the fusion detector and passes non-null ones to the location
     * listeners.
     */
    public final JammerLocationDetector.LocationCallback fusionCallback = new JammerLocationDetector.LocationCallback() {
        @Override
        public void onLocationResult(@Nullable TimedLocation timed) {
            if (timed != null) {
                notifyListeners(timed);
            }
        }
    };

    /**
     * Does nothing if not started or never initialised. Setting mLocationManager to null makes
     * later status callbacks return early until the next start gets a new manager.
     */
    private void stop() {
        if (null == mContext || null == mLocationManager) {
            return;
        }
        if (!started.get()) {
            return;
        }
        try {
            removeContinuousUpdates();
            cancelAllTasks();
        } catch (Throwable e) {
            LocationLogger.logBamai("destroy exception, " + e.getMessage());
        }
        unregisterGnssCallbacks();
        lastLocation = null;
        mLocationManager = null;
        ThreadHelper.getWorkThread().removeCallbacks(lastKnownChecker);
        removeTransformer(locationSource);
        started.set(false);
        if (!restarting) {
            ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
        }

        // Cleared so the next start reads the NTP switch from config again.
        ntpStopEnabled = false;
        gpsStopped = false;
    }

    public long getLastCallbackTime() {
        return lastCallbackTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public GpsStatus getGpsStatus() {
        return gpsStatus;
    }

    public long getLastSatelliteTime() {
        return lastSatelliteTime;
    }

    public GnssStatus getGnssStatus() {
        return gnssStatus;
    }

    /**
     * Handles the single-shot request. inProgress stops overlapping requests and is cleared by
     * removal or by a delivered fix.
     */
    public class SingleLocationListener implements LocationListener {
        public boolean inProgress = false;

        private SingleLocationListener() {
        }

        public boolean isInProgress() {
            return inProgress;
        }

        public void setInProgress(boolean inProgress) {
            this.inProgress = inProgress;
        }

        @Override
        public void onLocationChanged(Location loc) {
            recordStackTrace(loc);
            if (isFilteredLocation(loc)) {
                return;
            }
            // 收到合法的GPS定位
            if (LocationUtils2.isValidLocation(loc)) {
                ThreadHelper.getWorkThread().removeCallbacks(lastKnownChecker);
            }
            setInProgress(false);
            cancelSingleTimeout();
            removeSingleUpdate();
            onLocationUpdate(loc);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            onProviderStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            LocationLogger.forceLogBamai("single::gps provider enabled");
            gpsStopped = false;
        }

        @Override
        public void onProviderDisabled(String provider) {
            LocationLogger.forceLogBamai("single::gps provider disabled");
            gpsStopped = true;
        }
    }

    /**
     * Reports the constellation flag only within 2 s of the last time it was set.
     */
    public boolean isRecentlyFiltered() {
        if (LocationUtils2.nowMillis() - lastFilterTime < 2000) {
            return recentlyFiltered;
        } else {
            return false;
        }
    }

    /**
     * Restarts after 500 ms only while running and only if the capped interval has changed, e.g.
     * cache duration going from 5000 to 12000 moves it from 5000 to 9000.
     */
    public void resetInterval() {
        if (!started.get()) {
            return;
        }

        if (gpsIntervalMillis == computeGpsInterval()) {
            return;
        }

        LocationLogger.forceLogBamai("reset gps : gps interval " + gpsIntervalMillis
                + " -> " + computeGpsInterval());
        restartWithDelay(500L);
    }

    public long getGpsInterval() {
        return gpsIntervalMillis;
    }

    /**
     * Unregisters only when the static allow flag is off, no provider config is present, the
     * vendor check matches and the API level is Q or above. Every other case registers.
     */
    public void refreshGnssListener() {
        if (!started.get()) {
            return;
        }

        if (allowHuaweiStatusListener) {
            registerGnssCallbacks();
        } else if (!LocationConfig.hasProvider() && LocationUtils2.isHuaweiDevice(mContext)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unregisterGnssCallbacks();
        } else {
            registerGnssCallbacks();
        }
    }

    public TimedLocation getLastLocation() {
        return lastLocation;
    }

    // 提前4秒发起单次GPS定位
    public void scheduleSingleUpdate(long delay) {
        // Example: a delay of 10,000 ms posts after 6,000 ms; a delay of 3,000 ms gives -1,000,
        // which is clamped to 0.
        long adjusted = delay - 4000;
        long actualDelay = adjusted <= 0 ? 0 : adjusted;
        ThreadHelper.getWorkThread().postDelayed(delayedSingleTask, actualDelay);
    }

    /**
     * Must run before the first addLocationListener, because start returns without starting
     * anything while mContext is null.
     */
    public void init(Context context) {
        this.mContext = context;
    }

    public interface LocationCallback {
        void onLocation(TimedLocation location);
    }

    public interface GpsEventObserver {

        void onReset();

        void onStatusEvent(String nmea, long timestamp);
    }

    /**
     * Synchronized with removal, so start and stop follow the listener count. start runs before
     * the first listener is added, and a duplicate add is ignored by the set.
     */
    public synchronized void addLocationListener(LocationCallback listener) {
        if (listener == null) {
            return;
        }

        if (mListeners.size() == 0) {
            start();
        }
        mListeners.add(listener);
    }

    /**
     * Stops when the last listener leaves. If the manager was never started, stop returns at its
     * guards.
     */
    public synchronized void removeLocationListener(LocationCallback listener) {
        if (listener == null) {
            return;
        }
        mListeners.remove(listener);

        if (mListeners.size() == 0) {
            stop();
        }
    }

    public synchronized void addObserver(GpsEventObserver observer) {
        observers.add(observer);
    }

    public synchronized void removeObserver(GpsEventObserver observer) {
        observers.remove(observer);
    }


    /**
     * Full stop and start after 2 s, kept only if listeners remain.
     */
    public void reset() {
        restartWithDelay(2000L);
    }

    private GpsManager() {
    }

    /**
     * Runs on the dispatch thread. The list removes one matching entry, and foreground ends when
     * the list becomes empty.
     */
    public void removeListenerAsync(final Context context, final LocationCallback callback) {
        ThreadHelper.getDispatchThread().post(new Runnable() {
            @Override
            public void run() {
                pendingListeners.remove(callback);
                if (pendingListeners.size() == 0) {
                    exitForeground(context);
                }
            }
        });
    }

    /**
     * The list accepts duplicates. Foreground starts only on the change from empty to one entry.
     */
    public void addListenerAsync(final Context context, final LocationCallback callback) {
        ThreadHelper.getDispatchThread().post(new Runnable() {
            @Override
            public void run() {
                pendingListeners.add(callback);
                if (pendingListeners.size() == 1) {
                    enterForeground(context);
                }
            }
        });
    }

    public static class InstanceHolder {
        public static final GpsManager instance = new GpsManager();
    }

    /**
     * Legacy counterpart of the GnssStatus callback: it ignores events while stopped or while the
     * provider is disabled, and it tracks gpsStopped from engine start and stop.
     */
    private void onGnssEvent(int event) {
        if (null == mLocationManager) {
            return;
        }

        if (!LocationManagerWrapper.getInstance().isProviderEnabled(mContext, "gps")) {
            return;
        }

        switch (event) {
            case GpsStatus.GPS_EVENT_STARTED: {
                LocationLogger.logBamai("gps event started");
                gpsStopped = false;
                break;
            }
            case GpsStatus.GPS_EVENT_STOPPED: {
                LocationLogger.logBamai("gps event stopped");
                if (!restarting) {
                    ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
                }

                gpsStopped = true;
                break;
            }
            case GpsStatus.GPS_EVENT_FIRST_FIX: {
                LocationLogger.logBamai("gps event first fix");
                break;
            }
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS: {

                // As in the newer path, every satellite event pushes the no-signal deadline back
                // before the 950 ms throttle.
                ThreadHelper.getWorkThread().removeCallbacks(noSignalTask);
                ThreadHelper.getWorkThread().postDelayed(noSignalTask, noSignalTimeoutMillis);

                if (isSatelliteTickRecent()) {
                    return;
                }
                try {
                    lastSatelliteTime = LocationUtils2.nowMillis();
                    snrSum = 0;
                    usedSnrSum = 0;
                    gpsStatus = mLocationManager.getGpsStatus(null);
                    int maxSatellites = gpsStatus.getMaxSatellites();
                    Iterator<GpsSatellite> satellites = gpsStatus.getSatellites().iterator();
                    satelliteCount = 0;
                    usedSatelliteCount = 0;

                    // Sums the legacy SNR values over the satellite list and over the subset used
                    // in the fix, stopping once the count passes getMaxSatellites.
                    while (satellites.hasNext() && satelliteCount <= maxSatellites) {
                        GpsSatellite satellite = satellites.next();

                        snrSum += satellite.getSnr();
                        satelliteCount++;
                        if (satellite.usedInFix()) {
                            usedSatelliteCount++;
                            usedSnrSum += satellite.getSnr();
                        }
                    }

                    // Unlike the newer path, this logs at most every 10 s, whatever the number of
                    // used satellites.
                    if (!isSatelliteLogRecent()) {
                        lastLogTime = LocationUtils2.nowMillis();
                        LocationLogger.forceLogBamai("gps satellite number:("
                                + usedSatelliteCount + ")/" + satelliteCount
                                + " level:" + snrSum + ","
                                + usedSnrSum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

}
