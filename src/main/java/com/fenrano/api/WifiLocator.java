/*
 * Location module that combines a shared LocationController, a LocationEngine2 and a
 * NetworkLocationManager, and answers each addCallback request from the best source available.
 * init() must run before start(), which registers trackerListener with the controller, starts the
 * engine and scanner, and optionally starts wifi AP tracing; stop() undoes this, and destroy()
 * also drops the references. A request fails with 101 when permission or the location switch is
 * off. Otherwise it takes the wifi navigation path, the controller's valid fix, or the engine's
 * network loop with the last NLP fix as fallback. lastLocation is shared state:
 * SatelliteInfoListener fills it from controller updates, and the engine callbacks forward results
 * only while it is null.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.didi.flp.utils.ApolloProxy;

import java.util.Locale;

/**
 * 使用network location的方式，同时启动NetworkLocationManager和LocationEngine
 */
public class WifiLocator implements LocationModule2 {

    public Context mContext;

    public NetworkLocationManager wifiScanner;

    public LocationEngine2 locationEngine;

    /**
     * Last interval passed to setSampleIntervalMs, written on the callback thread.
     */
    public volatile long locationMode = LocationRequest.Frequency.NORMAL.getValue();

    public LocationController locationTracker;
    /**
     * Accuracy mode seen at init or at the last setSampleTimeoutMs call.
     */
    public LocationConfig.AccuracyMode lastScene = LocationConfig.getEffectiveAccuracy();
    public LocationCallback2 trackerListener;
    public boolean traceEnabled = false;
    public boolean mStarted = false;
    /**
     * Whether requests go through requestWifiLocation. It persists across addCallback calls and
     * changes only when the last fix decides it.
     */
    public boolean wifiNavActive = false;
    public ApolloProxy.WifiLocationNavigationExperiment navExperiment;
    /**
     * Last fix handed out, either a copy from the controller or an update seen by
     * SatelliteInfoListener; while it is null, engine results may reach the caller.
     */
    public DidiLocation lastLocation;

    public WifiLocator(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void setSampleIntervalMs(long intervalMs) {
        // The work is posted to the callback thread, so the stored mode and the engine interval
        // change after this call returns. The engine is read again there, and null-checked,
        // because destroy may have cleared it by then.
        final long finalIntervalMs = intervalMs;
        ThreadHelper.getCallbackThread().post(new Runnable() {
            @Override
            public void run() {
                setLocationMode(WifiLocator.this, finalIntervalMs);
                GpsManager.getInstance().resetInterval();
                if (getEngine(WifiLocator.this) != null ) {
                    getEngine(WifiLocator.this).updateMode(finalIntervalMs);
                }
            }
        });
    }

    @Override
    public void setSampleTimeoutMs(long timeoutMs) {
        // 启停
        if (LocationUtils2.isLocPermissionOrLocSwitchOff(mContext)) {
            stop();
        } else {
            start();
        }
        TaskHelper trackHelper = TaskHelper.getInstance(mContext);
        // Tracing is started or stopped only when TaskHelper's running state disagrees with
        // shouldTrace, so repeated calls do not restart it.
        if (!trackHelper.isRunning() && LocationUtils2.shouldTrace(mContext)) {
            startTrace();
        } else if (trackHelper.isRunning() && !LocationUtils2.shouldTrace(mContext)) {
            stopTrace();
        }
        locationTracker.switchProvider(LocationConfig.isForceHighAccuracy());
        GpsManager.getInstance().refreshGnssListener();
        locationTracker.onPowerModeChanged(LocationConfig.getEffectiveAccuracy(), timeoutMs);

        if(lastScene != LocationConfig.getEffectiveAccuracy()) {
            lastScene = LocationConfig.getEffectiveAccuracy();
        }
    }

    @Override
    public void destroy() {
        stop();
        clearTracker();
        clearEngine();
        clearScanner();
        WifiStateMonitor.getInstance(mContext).destroy();
    }

    @Override
    public void init() {
        lastScene = LocationConfig.getEffectiveAccuracy();
        navExperiment = ApolloProxy.requestWifiLocationNavigationExperiment();
        initTracker();
        createEngine();
        initScanner();
        WifiStateMonitor.getInstance(mContext).init();
    }

    @Override
    public void start() {
        if (!mStarted) {
            // Registers trackerListener as it stands now; a later addListener replaces the field
            // but does not register the new wrapper until the next stop and start.
            registerTracker();
            // Assumes init ran; the engine and scanner references are not null-checked on this
            // path.
            startEngine();
            startScanner();
            if (LocationUtils2.shouldTrace(mContext)) {
                startTrace();
            }
            mStarted = true;
        }
    }

    @Override
    public void stop() {
        if (mStarted) {
            TaskHelper.getInstance(mContext);
            unregisterTracker();
            stopEngine();
            stopScanner();
            stopTrace();
            mStarted = false;
        }
    }

    @Override
    public void dump(StringBuilder builder) {
    }

    @Override
    public void addCallback(@NonNull LocationCallback callback) {
        // Fails at once with 101 when permission or the location switch is off, without touching
        // the controller or the engine.
        if (LocationUtils2.isLocPermissionOrLocSwitchOff(mContext)) {
            LocationError error = new LocationError();
            setErrorCode(mContext, 101, error);
            callback.onLocationError(error.getErrCode(), error);
            return;
        }
        LocationHolder lastHolder = locationTracker.getValidFix();
        DidiLocation lastLocation = null;
        if (lastHolder != null) {
            lastLocation = lastHolder.getLocation();
        }
        // With the wifi navigation switch on, an inertial last fix turns wifi navigation on and a
        // GPS or fused fix turns it off. Any other source keeps the previous choice, and having no
        // fix turns it off.
        if (ApolloProxy.isOpenWifiLocationNav()) {
            if (lastLocation != null) {
                // 上次定位来自惯导时启用WIFI导航定位
                if (lastLocation.getSource().equals(DidiLocation.FLP_INERTIAL_SOURCE)) {
                    wifiNavActive = true;
                } else if (lastLocation.getSource().equals(DidiLocation.GPS_SOURCE) ||
                        lastLocation.getSource().equals(DidiLocation.FLP_FLP_SOURCE) ||
                        lastLocation.getSource().equals(DidiLocation.FLP_GPS_SOURCE)) {
                    wifiNavActive = false;
                }
            } else {
                wifiNavActive = false;
            }
            if (wifiNavActive) {
                requestWifiLocation(callback);
                return;
            }
        }
        if (lastLocation != null) {
            // 如果上次bestloc有效，则使用顶层定位模块的loc
            DidiLocation location = DidiLocation.copyOf(lastLocation);
            callback.onLocationChanged(location);
            this.lastLocation = location;
            locationEngine.deliverByProvider(location);
        } else {
            // Clearing lastLocation lets the engine callbacks forward their result. If the
            // controller delivers a fix through SatelliteInfoListener before the loop finishes,
            // lastLocation is set again and the network result is withheld.
            this.lastLocation = null;
            // 尝试复活gps
            locationTracker.checkGpsRestart();
            // 使用网络定位循环获取位置
            requestNetworkLocation(callback);
        }
    }

    @Override
    public void addListener(LocationCallback2 listener) {
        // Wraps the listener so that extras are added and lastLocation is updated before it is
        // called; the wrapper only takes effect at the next start.
        trackerListener = new SatelliteInfoListener(listener);
    }

    /**
     * Checks the fused fix when one is given, and falls back to the network fix only when the
     * fused one is null. A fused fix outside the excluded area therefore returns false even if the
     * network fix is inside it.
     */
    private boolean isInBoundary(Location flpLocation, Location nlpLocation) {
        boolean boundary = false;
        if (flpLocation != null) {
            if (CoordinateUtils2.isInExcludedArea(flpLocation.getLongitude(),
                    flpLocation.getLatitude())) {
                boundary = true;
                LocationLogger.logBamai(String.format(Locale.ENGLISH, "boundary flp: %.6f, %.6f, %d",
                        flpLocation.getLongitude(),
                        flpLocation.getLatitude(),
                        flpLocation.getTime()));
            }
        } else if (nlpLocation != null) {
            if (CoordinateUtils2.isInExcludedArea(nlpLocation.getLongitude(),
                    nlpLocation.getLatitude())) {
                boundary = true;
                LocationLogger.logBamai(String.format(Locale.ENGLISH, "boundary nlp: %.6f, %.6f, %d",
                        nlpLocation.getLongitude(),
                        nlpLocation.getLatitude(),
                        nlpLocation.getTime()));
            }
        }
        return boundary;
    }

    /**
     * With the jammer service on, every module shares the singleton engine; otherwise each init
     * builds a separate engine. The same flag decides in LocationEngine2 whether a queued loop
     * request fails with 306.
     */
    private void createEngine() {
        // 判断是否使用jammer定位服务
        if (ApolloLocConfig.getJammerLocParams().isOpen) {
            locationEngine = LocationEngine2.obtain(mContext);
        } else {
            locationEngine = new LocationEngine2(mContext);
        }
    }

    private void startEngine() {
        locationEngine.start();
    }

    private void initScanner() {
        wifiScanner = NetworkLocationManager.getInstance();
        wifiScanner.init(mContext);
    }

    private void startScanner() {
        wifiScanner.start();
    }

    private void stopEngine() {
        if (locationEngine != null) {
            locationEngine.stop();
        }
    }

    private void clearEngine() {
        locationEngine = null;
    }

    private void stopScanner() {
        if (wifiScanner != null) {
            wifiScanner.stop();
        }
    }

    private void clearScanner() {
        wifiScanner = null;
    }

    /**
     * 通过循环引擎获取网络定位，失败时使用nlp位置兜底
     */
    private void requestNetworkLocation(final LocationCallback callback) {
        // Both callbacks forward only while lastLocation is null, so a fix that arrived from the
        // controller in the meantime wins over the engine result.
        LocationEngine2.LocationCallback llc = new LocationEngine2.LocationCallback() {
            @Override
            public void onLocation(DidiLocation location) {
                if (WifiLocator.getLastLocation(WifiLocator.this) == null) {
                    callback.onLocationChanged(location);
                }
            }

            @Override
            public void onError(LocationError error) {
                if (WifiLocator.getLastLocation(WifiLocator.this) == null) {
                    // On failure, the scanner's last network fix stands in for the engine result
                    // and is also pushed back into the engine as a provider fix. The caller gets
                    // the engine's error code only when there is no scanner or no such fix.
                    if (WifiLocator.getScanner(WifiLocator.this) == null) {
                        callback.onLocationError(error.getErrCode(), error);
                        return;
                    }
                    // 使用nlp位置补偿
                    TimedLocation tl = WifiLocator.getScanner(WifiLocator.this).getLastNetworkLocation();
                    if (tl != null) {
                        DidiLocation backup = DidiLocation.fromRawLocationWithSource(tl, LocationSource2.nlp, 1);
                        callback.onLocationChanged(backup);
                        SdkExtensions.setUserId("nlp_backup_outer_loop");
                        LocationLogger.logBamai("[network locate]: use nlp as backup");
                        WifiLocator.getEngine(WifiLocator.this).deliverByProvider(backup);
                    } else {
                        callback.onLocationError(error.getErrCode(), error);
                    }
                }
            }
        };
        // Seeds the engine's data source with the scanner's last network fix. This is posted to
        // the loop thread at once, ahead of the loop task that scheduleLoop delays by 5 ms.
        locationEngine.deliverLocation(DidiLocation.fromRawLocationWithSource(wifiScanner.getLastNetworkLocation(),
                LocationSource2.nlp, 1));
        locationEngine.scheduleLoop(llc);
    }

    /**
     * WIFI导航模式下的定位，wifi和基站结果交给FlpLocationManager
     */
    private void requestWifiLocation(final LocationCallback callback) {
        // Results from wifi or cell sources go to FlpLocationManager instead of the caller. In
        // this mode the caller only sees other sources, and only while lastLocation is null.
        LocationEngine2.LocationCallback llc = new LocationEngine2.LocationCallback() {
            @Override
            public void onLocation(DidiLocation location) {
                if (location.getSource().equals(DidiLocation.DIDI_WIFI_SOURCE) ||
                    location.getSource().equals(DidiLocation.DIDI_CELL_SOURCE)) {
                    FlpLocationManager.getInstance().updateWifiLocation(location);
                } else if (WifiLocator.getLastLocation(WifiLocator.this) == null) {
                    callback.onLocationChanged(location);
                }
            }

            // Errors are dropped, so a failed attempt sends the caller no answer for this request.
            @Override
            public void onError(LocationError error) {
                // wifi定位模式下不需要兜底
            }
        };
        locationEngine.deliverLocation(DidiLocation.fromRawLocationWithSource(wifiScanner.getLastNetworkLocation(),
                LocationSource2.nlp, 1));
        locationEngine.scheduleLoop(llc);
    }

    /**
     * Wraps the caller's LocationCallback2 and stays silent when the delegate is null.
     */
    public class SatelliteInfoListener implements LocationCallback2 {

        public LocationCallback2 delegate;

        public SatelliteInfoListener(LocationCallback2 delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onLocationUpdate(DidiLocation location, long sample) {
            if (delegate == null) {
                return;
            }
            // 在这里注入extra信息到location对象
            location.getExtra().putInt("EXTRA_KEY_FIX_LOC_SATELLITE_NUM",
                    GpsManager.getInstance().getRecentUsedSatelliteCount());
            location.getExtra().putFloat("EXTRA_KEY_GPS_SIGNAL_LEVEL",
                    GpsManager.getInstance().getRecentUsedSnrSum());
            // 再写入本地缓存和传递给上层
            WifiLocator.setLastLocation(WifiLocator.this, location);
            delegate.onLocationUpdate(location, sample);
        }

        @Override
        public void onSampleUpdate(LocationError error, long sample) {
            if (delegate == null) {
                return;
            }
            delegate.onSampleUpdate(error, sample);
        }
    }

    private void initTracker() {
        locationTracker = LocationController.getInstance();
        locationTracker.init(mContext);
    }

    private void registerTracker() {
        locationTracker.addListener(trackerListener);
    }

    private void unregisterTracker() {
        if (locationTracker != null) {
            locationTracker.removeListener(trackerListener);
        }
    }

    /**
     * Static accessors used from the anonymous callbacks; each setter returns the value it stored.
     */
    public static DidiLocation getLastLocation(WifiLocator locator) {
        return locator.lastLocation;
    }

    public static DidiLocation setLastLocation(WifiLocator locator, DidiLocation location) {
        locator.lastLocation = location;
        return locator.lastLocation;
    }

    public static LocationEngine2 getEngine(WifiLocator locator) {
        return locator.locationEngine;
    }

    public static NetworkLocationManager getScanner(WifiLocator locator) {
        return locator.wifiScanner;
    }

    public static long setLocationMode(WifiLocator locator, long mode) {
        locator.locationMode = mode;
        return locator.locationMode;
    }

    private void clearTracker() {
        locationTracker = null;
        lastLocation = null;
    }

    /**
     * Does nothing unless the remote config allows AP tracing, and keeps that answer in
     * traceEnabled. Trace messages are routed to forceLogBamai.
     */
    private void startTrace() {
        traceEnabled = ApolloLocConfig.getInstance().isAllowTraceAp();
        if (!traceEnabled) {
            return;
        }
        if (mContext != null) {
            LocationLogger.forceLogBamai("[WIFI AP]startTrace");
            TaskHelper trackHelper = TaskHelper.getInstance(mContext);
            trackHelper.setLogger(new TraceLogger() {
                @Override
                public void log(String s) {
                    LocationLogger.forceLogBamai(s);
                }
            });
            trackHelper.setLevel(2);
            trackHelper.setDebugMode(false);
            trackHelper.startTrace();
        }
    }

    /**
     * Unlike startTrace it is not gated by traceEnabled, so it always logs and, when a context
     * exists, asks TaskHelper to stop.
     */
    private void stopTrace() {
        LocationLogger.forceLogBamai("[WIFI AP]stopTrace");
        if (mContext != null) {
            TaskHelper trackHelper = TaskHelper.getInstance(mContext);
            trackHelper.stopTrace();
        }
    }

    /**
     * Uses the same order as LocationEngine2.checkPrecondition: permission or GPS switch, then an
     * empty scan report, then network state, with 1000 only when no code is set yet; it returns at
     * the first match.
     */
    private void fillLocationError(LocationError error, LocationReport report, Context context) {
        // 检查定位权限
        if (!LocationUtils2.isLocationPermissionGranted(context) ||
                !WifiStateMonitor.getInstance(context).isGpsEnabled()) {
            setErrorCode(context, 101, error);
            return;
        }
        // 检查位置请求信息
        if (report != null && report.wifis.size() == 0 &&
                report.cellInfo.cellidBsid == 0 && report.cellInfo.neighCells.size() == 0) {
            setErrorCode(context, 103, error);
            return;
        }
        // 网络连接错误
        if (!HttpClientUtils.isNetConnected(context)) {
            setErrorCode(context, 301, error);
            return;
        }
        if (error.getErrCode() == 0) {
            setErrorCode(context, 1000, error);
        }
    }

    /**
     * Codes other than the four listed get the code set but keep the existing message.
     */
    private void setErrorCode(Context context, int errorCode, LocationError error) {
        error.setErrCode(errorCode);
        switch (errorCode) {
            // 权限不符
            case 101:
                error.setErrMessage("无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。");
                break;
            case 103:
                error.setErrMessage("无法获取用于定位的wifi热点或基站信息。");
                break;
            case 301:
                error.setErrMessage("网络连接错误，请检查网络。");
                break;
            case 1000:
                error.setErrMessage("其他原因引起的定位失败。");
        }
    }
}
