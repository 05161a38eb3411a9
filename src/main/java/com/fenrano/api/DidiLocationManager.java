/*
 * Runs a single shared location engine that callers reach through getInstance. Request calls check
 * their arguments on the caller's thread, then post the work to the ThreadHelper work thread.
 * There, requestLocation either starts the LocationService or adds the request to the running one.
 * Tagged callbacks share defaultRequest and defaultListener: that listener passes each fix or
 * error to every waiting callback, then clears the set and posts its own removal. cancelRequest,
 * clearCache, pauseLocation and resumeLocation switch navigation mode and all-scene mode, and
 * forced high accuracy is only turned off when the other mode is not active.
 */
package com.fenrano.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didi.vdr.VDRApolloProxy;
import com.fenrano.api.geocoder.RegeocodeResult;

import java.io.File;
import java.util.HashSet;

/**
 * Registers itself with AppStateMonitor in the constructor, so onAppStateChanged is called for the
 * lifetime of the singleton.
 */
public class DidiLocationManager implements LocationEngine, AppStateMonitor.AppStateListener {
    public static final String VERSION = "202510282037";
    public static final String BUILD = "202510282037";
    public static String apiKey = "test";
    /**
     * Volatile so the double-checked creation in getInstance never returns a partly built object
     * to another thread.
     */
    public static volatile DidiLocationManager instance; // 单例
    /**
     * Each getInstance call overwrites this with the application context, even when the instance
     * already exists; the static getters and status checks read it.
     */
    public static Context context = null; // 上下文
    public final Object lock = new Object();
    /**
     * Set by startLocService and cleared by stopLocService; setSensorEnabled, setSceneMode and
     * setPermissionPolicy do nothing while it is true, so they only take effect before the engine
     * starts.
     */
    public boolean isRunning = false; // 定位引擎是否已启动
    /**
     * Makes sure SdkComponent is initialised once per process, even after the service has been
     * stopped and restarted.
     */
    public boolean sdkInitialized = false;
    public LocationService locationService = null;
    public TaskHelper helper = null;
    /**
     * Passed to the LocationService constructor, so only the first service created in the process
     * sees true.
     */
    public boolean firstStart = true;
    /**
     * Set by pauseLocation and cleared by resumeLocation, while navStarted is set by cancelRequest
     * and cleared by clearCache; each exit path checks the other flag before it turns forced high
     * accuracy off.
     */
    public boolean flpStarted = false;

    public boolean navStarted = false;
    public final int sdkType = 1;
    /**
     * Callbacks added through requestLocationWithTag that wait for the next fix or error; being a
     * set, a callback added twice is held once and notified once.
     */
    public HashSet<LocationCallback> listeners; // 记录进行中的定位请求
    /**
     * Its tag grows by "|" joins as tagged callbacks arrive, and resetListeners sets it back to
     * null.
     */
    public LocationRequest defaultRequest; // 默认定位请求使用，用于保存请求属性
    public LocationCallback defaultListener;
    public static boolean mockLocationEnabled = false;
    public static boolean locDriftEnabled = false;
    public long lastDriftCheckTime = 0;
    public boolean driftStatus = false;

    public DidiLocationManager(@NonNull final Context context) {
        // Must be assigned before the calls below, because LocCacheManager and LocationLogger are
        // given this static field rather than the parameter.
        DidiLocationManager.context = context.getApplicationContext();
        HttpClientUtils.init(context);
        LocCacheManager.getInstance().init(DidiLocationManager.context);
        LocationLogger.init(DidiLocationManager.context);
        listeners = new HashSet<>();
        defaultListener = new LocationCallback() {
            @Override
            public void onLocationChanged(DidiLocation didiLocation) {
                // Fans the fix out before resetting, so each waiting tagged callback gets exactly
                // one fix per registration.
                notifyLocationChanged(didiLocation);
                // Clears the waiting set and posts removal of this listener, so the shared request
                // stops once nobody is waiting.
                resetListeners();
            }

            @Override
            public void onLocationError(int errorcode, LocationError didiLocError) {
                dispatchLocationError(errorcode, didiLocError);
                resetListeners();
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        };
        defaultRequest = getLocationOptions();
        // Tagged requests all travel through this request, so they always run at high frequency
        // with cache enabled.
        defaultRequest.setFrequency(LocationRequest.Frequency.HIGH_FREQUENCY);
        defaultRequest.setNeedCache(true);
        LocationDispatcher.getInstance().init(context);
        AppStateMonitor.getInstance().init(context);
        SystemUtil.init(context.getApplicationContext());
        // Lets the foreground transition trigger a fresh permission check.
        AppStateMonitor.getInstance().addStateListener(this);
        LocationLogger.logBamai("DIDILocationManager single instance constructed!!");
    }

    /**
     * Calls each callback on the thread that delivered the fix, normally the work thread, so a
     * slow callback delays the rest.
     */
    private void notifyLocationChanged(DidiLocation didiLocation) {
        if (listeners != null) {
            for (LocationCallback listener : listeners) {
                listener.onLocationChanged(didiLocation);
            }
        }
    }

    /**
     * Setting the tag to null makes the next addRequestListener start a new tag chain instead of
     * extending the old one.
     */
    private void resetListeners() {
        listeners.clear();
        defaultRequest.setTag(null);
        // The one-argument requestLocation posts removeListener; because the set was just cleared,
        // the removal goes through and may stop the service.
        requestLocation(defaultListener);
    }

    private void stopLocService() {
        // Below API 9 the service is never started (see startLocService), so there is nothing to
        // stop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return;
        }
        // Makes repeated stops harmless once the engine is already down.
        if (!isRunning && locationService == null) {
            return;
        }
        if (locationService != null) {
            locationService.stop();
        }
        locationService = null;
        FusionLocator.getInstance().destroy();
        // Destroys the logger, which is why startLocService initialises it again on every start.
        LocationLogger.destroy();
        isRunning = false;
    }

    private void stopIfOnLocThread() {
        // Only acts when called on the work thread, which removeAllListeners guarantees by posting
        // this there.
        if (!ThreadHelper.getWorkThread().isCurrentThread()) {
            return;
        }
        if (isRunning && locationService != null) {
            // Clears the waiting callbacks before the service's resources are released and the
            // service is stopped.
            resetListeners();
            locationService.releaseResources();
            stopLocService();
        }
    }

    /**
     * 获取路网定位SDK单例实例
     *
     * @param context context
     * @return 路网定位SDK单例对象
     */
    public static DidiLocationManager getInstance(Context context) {
        // Returns null instead of throwing, so callers must check the result.
        if (context == null) {
            return null;
        }
        DidiLocationManager.context = context.getApplicationContext();
        // First check skips the lock once the instance exists; the second check inside the lock
        // stops two threads from both constructing it.
        if (instance == null) {
            synchronized (DidiLocationManager.class) {
                if (instance == null) {
                    instance = new DidiLocationManager(DidiLocationManager.context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the work thread. For example, tags "a" then "b" leave the shared tag as "a|b", and
     * each call sends the shared request to the service again.
     */
    private void addRequestListener(LocationCallback locationCallback, String tag) {
        listeners.add(locationCallback);
        String requestTag = defaultRequest.getTag();
        if (!TextUtils.isEmpty(requestTag)) {
            requestTag = requestTag + "|" + tag;
        } else {
            requestTag = tag;
        }
        defaultRequest.setTag(requestTag);
        requestLocation(defaultListener, defaultRequest);
    }

    private void setUseFlp(final boolean useFlp) {
        LocationLogger.forceLogBamai("set useFlp:" + useFlp);
        // Changes the forced high-accuracy setting only when the remote config allows it and the
        // requested value differs from the current one.
        if (ApolloLocConfig.getInstance().isLocSdkUseFlp() && useFlp != LocationConfig.isForceHighAccuracy()) {
            LocationConfig.setForceHighAccuracy(useFlp);
        }
    }


    public static Context getAppContext() {
        return context;
    }

    @Override
    @Deprecated
    public void setAppKey(String s) {
    }

    @Override
    public DidiLocation getLastLocation() {
        return LocationStorage.getInstance().getCurrentLocation();
    }

    @Override
    @Nullable
    public RegeocodeResult getRegeocodeResult() {
        return LocationStorage.getInstance().getRegeocodeResult();
    }

    @Override
    public String getCityCode() {
        // Gives an empty string instead of null while the service is not running.
        if (locationService != null) {
            return locationService.getCityCode();
        }
        return "";
    }


    @Override
    public String getVersion() {
        return VERSION;
    }


    @Override
    public String getAppName() {
        return "";
    }


    @Override
    public String getBuildVersion() {
        return BUILD;
    }


    @Override
    public LocationRequest getLocationOptions() {
        return new LocationRequest();
    }


    @Override
    public int getLocationMode() {
        // Bit flags for missing capabilities: with GPS off and fine-location permission denied the
        // result is 0x0100 | 0x0200 = 0x0300; 0 means both are available.
        int result = 0x0000;
        WifiStateMonitor wifiStateMonitor = WifiStateMonitor.getInstance(context);
        if (!wifiStateMonitor.isGpsEnabled()) {
            result |= 0x0100; // gps
        }
        if (LocationUtils2.checkSystemPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            result |= 0x0200; // 位置服务
        }
        return result;
    }


    @Override
    public int getLocationStatus() {
        // With Wi-Fi off, permission missing and the location switch off the result is 0x0010 |
        // 0x0020 | 0x0040 = 0x0070.
        int result = 0x0000;
        WifiStateMonitor wifiStateMonitor = WifiStateMonitor.getInstance(context);
        if (!wifiStateMonitor.isWifiEnabled()) {
            result |= 0x0010; // wifi
        }
        boolean isLocPermissionGranted = LocationUtils2.isLocationPermissionGranted(context);
        if (!isLocPermissionGranted) {
            result |= 0x0020; // 定位权限
        }
        boolean isLocationSwitchOff = LocationUtils2.isLocationSwitchOff(context);
        if (isLocationSwitchOff) {
            result |= 0x0040; // 位置开关
        }
        return result;
    }


    @Override
    public int getNetworkType() {
        int result = 0x0000;
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Assumes the telephony service exists; unknown or absent SIM both count as unavailable.
        int simState = telephonyManager.getSimState();
        boolean isSimUnavailable = simState == TelephonyManager.SIM_STATE_UNKNOWN
                || simState == TelephonyManager.SIM_STATE_ABSENT;
        boolean isGranted = LocationUtils2.isLocationPermissionGranted(context);
        boolean isSDKApiFit = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (isSimUnavailable) {
            result |= 0x0001; // SIM 不可用
        }
        // The permission flag is only raised on API 23 and above, where runtime permissions apply.
        if (!isGranted && isSDKApiFit) {
            result |= 0x0002; // SIM 读取权限
        }
        return result;
    }


    @Override
    public synchronized void clearCache() {
        LocationLogger.forceLogBamai("LocManager::stopNavLocate");
        JumpDetector.getInstance().stop();
        navStarted = false;
        // Keeps forced high accuracy on while all-scene mode (flpStarted) still needs it.
        if (!flpStarted) {
            setUseFlp(false);
            logStatus("关闭导航\n关闭融合定位");
        } else {
            LocationLogger.forceLogBamai("LocManager::stopNavLocate::isStartFlp is true");
            logStatus("关闭导航\n不关闭融合定位");
        }
        // The one-argument requestLocation posts removal of the callback that cancelRequest
        // stored; if no provider was stored it returns -1 and does nothing.
        requestLocation(LocationConfig.provider);
        LocationConfig.provider = null;
        if (VDRApolloProxy.isEskfAllSceneToFlp()) {
            FlpLocationManager.getInstance().setNaviStopInfo(1);
        }
        // Counter reset is posted to the loc thread only if that thread is alive, so it is skipped
        // before the engine has one.
        if (ThreadHelper.getLocThread() != null && ThreadHelper.getLocThread().isAlive()) {
            ThreadHelper.getLocThread().post(new Runnable() {
                @Override
                public void run() {
                    LocationDelayStats.resetCounters();
                    LocationDelayStats.resetTimes();
                }
            });
        }
    }


    @Override
    public boolean isCellEnabled() {
        // True only when location permission is granted and the switch level is 3.
        return LocationUtils2.isLocationPermissionGranted(getAppContext()) &&
                LocationUtils2.getLocationSwitchLevel(getAppContext()) == 3;
    }


    @Override
    public boolean isNetworkAvailable() {
        boolean result = false;
        // Level 3 or 1 counts as available; any other level, or no permission, gives false.
        if (LocationUtils2.isLocationPermissionGranted(getAppContext())) {
            int switchLevel = LocationUtils2.getLocationSwitchLevel(getAppContext());
            if (switchLevel == 3 || switchLevel == 1) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean isDebugMode() {
        boolean result = false;
        if (LocationUtils2.isLocationPermissionGranted(getAppContext())) {
            int switchLevel = LocationUtils2.getLocationSwitchLevel(getAppContext());
            // Level 3 or 2 gives true, so level 3 satisfies this check, isNetworkAvailable and
            // isCellEnabled together.
            if (switchLevel == 3 || switchLevel == 2) {
                result = true;
            }
        }
        return result;
    }


    @Override
    public boolean isBackgroundEnabled() {
        // Returns the location-switch-off check directly, so true means the switch is off.
        return LocationUtils2.isLocationSwitchOff(context);
    }

    @Override
    public void pauseLocation() {
        //全场景如果没有开活，return
        if (!VDRApolloProxy.isEskfAllSceneToFlp()) {
            LocationLogger.forceLogBamai("LocManager::startFlp,no all scene");
            return;
        }
        LocationLogger.forceLogBamai("LocManager::startFlp");
        flpStarted = true;
        setUseFlp(true);
        logStatus("全场景开启融合定位");
    }

    @Override
    public void resumeLocation() {
        //全场景如果没有开活，return
        if (!VDRApolloProxy.isEskfAllSceneToFlp()) {
            LocationLogger.forceLogBamai("LocManager::stopFlp,no all scene");
            return;
        }
        // Leaves all-scene mode, keeping forced high accuracy if navigation mode (navStarted) is
        // still active.
        flpStarted = false;
        if (!navStarted) {
            LocationLogger.forceLogBamai("LocManager::stopFlp");
            setUseFlp(false);
            logStatus("全场景结束\n关闭融合定位");
        } else {
            LocationLogger.forceLogBamai("LocManager::stopFlp,but isStartNavLocateForFlp true");
            logStatus("全场景结束\n不关闭融合定位");
        }
    }


    @Override
    public boolean isSensorEnabled() {
        // Reads the static context, so it gives false until the manager has been constructed.
        Context context = DidiLocationManager.context;
        if (context != null) {
            return JammerLocationDetector.getInstance(context).isDrifting();
        }
        return false;
    }

    @Override
    public boolean isLocating() {
        long currentTime = SystemClock.elapsedRealtime();
        long timeDiff = currentTime - lastDriftCheckTime;
        // Returns the cached result until the configured threshold passes. For example, with a
        // 5000 ms threshold, calls at 1000 and 3000 ms after a check reuse it, and a call at 7000
        // ms computes it again.
        if (timeDiff < ApolloLocConfig.getDriftLowConfOverTimeThreshold()) {
            return driftStatus;
        }
        // Parsed as (drifting && low confidence now) || the monitor's low-confidence status, so
        // the monitor status alone is enough.
        driftStatus = isSensorEnabled() && isLowConfidenceStatusNow() ||
                LowConfidenceMonitor.getInstance().isLowConfidenceStatus();
        LocationLogger.forceLogBamai("isDriftAndLowConfidenceStatus=" + driftStatus);
        // The first call always computes, because elapsedRealtime is far past the initial 0
        // timestamp.
        lastDriftCheckTime = currentTime;
        return driftStatus;
    }

    @Override
    public boolean isLowConfidenceStatusNow() {
        return LowConfidenceMonitor.getInstance().checkLocationLowConfidence();
    }

    @Override
    public void setWifiEnabled(boolean enabled) {
        LocationUtils2.setWifiEnabled(enabled);
    }

    @Override
    public void setCellEnabled(boolean enabled) {
        // Sets the static mock-location flag; enabling also logs the caller's stack trace.
        mockLocationEnabled = enabled;
        if (enabled) {
            LocationLogger.logBamai("enable mock location:\n" + Log.getStackTraceString(new Exception()));
        }
    }

    @Override
    public void setSensorEnabled(boolean enabled) {
        // Ignored once the engine is running.
        if (isRunning) {
            return;
        }
        LocationUtils2.setSensorEnabled(enabled);
    }

    @Override
    public void setBackgroundEnabled(boolean enabled) {
        LocationLogger.forceLogBamai("enableLocDrift: " + enabled);
        // Only stores the static drift flag; the engine reads it elsewhere.
        locDriftEnabled = enabled;
    }


    @Override
    public int getFlpAllSceneDelayTime() {
        //全场景如果没有开活，return 0
        if (!VDRApolloProxy.isEskfAllSceneToFlp()) {
            LocationLogger.forceLogBamai("LocManager::getFlpAllSceneDelayTime,no all scene");
            return 0;
        }
        int delayTime = VDRApolloProxy.getFlpAllSceneDelayTime();
        LocationLogger.forceLogBamai("LocManager::getFlpAllSceneDelayTime::delayTime" + delayTime);
        return delayTime;
    }

    @Override
    public void setSceneMode(int scene) {
        if (isRunning) { // 引擎未启动时方能设置
            return;
        }
        // Only values 0 and 1 are accepted, and only before the engine starts; anything else is
        // ignored without notice.
        if (scene == 1 || scene == 0) {
            LocationUtils2.setSceneMode(scene);
        }
    }


    @Override
    public void setAppId(String appId) {
        LocationUtils2.setAppId(context, appId);
    }


    @Override
    public boolean isRunning() {
        return isRunning;
    }


    @Override
    public void setProcessName(String name) {
        // Stores the name in the static apiKey field.
        apiKey = name;
    }


    @Override
    @Deprecated
    public void setPackageName(String packageName) {
        ApolloLocConfig.getInstance().setInnerToggleName(packageName);
    }


    @Override
    @Nullable
    public Location getLocationByProvider(@NonNull String provider) {
        return LocationStorage.getInstance().getLastKnownLocation(provider);
    }


    @Override
    public void setCacheDir(File cacheDir) {
        LocationLogger.logFile(cacheDir);
    }


    public void removeAllListeners() {
        // Posting makes sure stopIfOnLocThread runs on the work thread, where its thread check
        // passes.
        ThreadHelper.getWorkThread().post(new Runnable() {
            @Override
            public void run() {
                stopIfOnLocThread();
            }
        });
    }

    @Override
    public void setUid(String uid) {
        ContextUtils.setUid(context, uid);
    }

    @Override
    public void onAppStateChanged(AppStateMonitor.AppState appState) {
        // Rechecks permission on each return to the foreground, since the user may have changed it
        // while the app was in the background.
        if (appState == AppStateMonitor.AppState.FOREGROUND) {
            //App回前台检查一次定位权限
            LocationUtils2.checkLocationPermission();
            LocationLogger.forceLogBamai("onAppStateChanged to FOREGROUND, isLocationPermissionGranted:" + LocationUtils2.isLocationPermissionGranted(context));
        }
    }

    @Override
    @Deprecated
    public void setGpsEnabled(boolean enabled) {

    }

    private void logStatus(String msg) {
    }

    @Override
    public synchronized int cancelRequest(LocationCallback listener, String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        LocationLogger.forceLogBamai("LocManager::startNavLocate");
        LocationConfig.provider = listener;
        JumpDetector.getInstance().start();
        navStarted = true;
        setUseFlp(true);
        logStatus("开启导航\n开启融合定位");
        // A fresh request is built here so navigation settings never change the shared
        // defaultRequest.
        LocationRequest request = getLocationOptions();
        request.setTag(name);
        request.setFrequency(LocationRequest.Frequency.HIGH_FREQUENCY);
        request.setNeedCache(true);
        return requestLocationWithOptions(listener, request);
    }

    @Override
    @Deprecated
    public void setCallbackTarget(Object target) {
    }

    @Override
    public void setRegeocodeResult(@NonNull RegeocodeResult result, @NonNull String tag) {
        LocationStorage.getInstance().updateRegeocodeResult(result, tag);
    }

    @Override
    public int requestLocationWithTag(final LocationCallback listener, final String tag) {
        // A null listener is rejected at once with -1 and no callback.
        if (listener == null) {
            return -1;
        }
        // A missing tag is reported twice: -1 returned now, and error 202 delivered later on the
        // work thread.
        if (TextUtils.isEmpty(tag)) {
            final LocationError error = new LocationError(202);
            error.setErrMessage("业务模块没有被授权。");
            ThreadHelper.getWorkThread().post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationError(202, error);
                }
            });
            return -1;
        }
        // Returns 0 as soon as the work is posted; registration happens later on the work thread.
        ThreadHelper.getWorkThread().post(new Runnable() {
            @Override
            public void run() {
                addRequestListener(listener, tag);
            }
        });
        return 0;
    }


    @Override
    public int requestLocationWithOptions(final LocationCallback listener, final LocationRequest request) {
        // Mutates the caller's request: cache is forced on, and super-high frequency drops to high
        // on devices that do not support it.
        if (listener == null || request == null) {
            return -1;
        }
        if (!request.isNeedCache()) {
            request.setNeedCache(true);
        }
        if (request.getFrequency() == LocationRequest.Frequency.SUPER_HIGH_FREQUENCY
                && !LocationUtils2.supportsSuperHighFrequency(context)) {
            request.setFrequency(LocationRequest.Frequency.HIGH_FREQUENCY);
        }
        // The tag is checked after normalisation, so an untagged request returns -1 but has still
        // been modified.
        if (TextUtils.isEmpty(request.getTag())) {
            final LocationError error = new LocationError(202);
            error.setErrMessage("业务模块没有被授权。");
            ThreadHelper.getWorkThread().post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationError(202, error);
                }
            });
            return -1;
        }
        // Runs on the work thread, the same thread as the removals, so requests and removals keep
        // the order in which they were posted.
        ThreadHelper.getWorkThread().post(new Runnable() {
            @Override
            public void run() {
                requestLocation(listener, request);
            }
        });
        return 0;
    }

    private void requestLocation(LocationCallback locListener, LocationRequest request) {

        // Records each request by tag, including the shared tag chain sent by addRequestListener.
        RequestTracker.getInstance(context).record("request-" + request.getTag());
        NavStateKey navStateKey = new NavStateKey(locListener, request);
        // Any request starts the service when it is down, so the first caller brings the engine
        // up.
        if (!isRunning || locationService == null) {
            startLocService(navStateKey);
        } else {
            DidiLocation lastDidiLoc = LocationStorage.getInstance().getCurrentLocation();
            // Replays the stored fix only if it is reliable and not older than the service's last
            // delivery. For example, with a last delivery at local time 100, a stored fix at 120
            // is replayed and one at 80 is not.
            if (lastDidiLoc != null && lastDidiLoc.isReliable()) {
                if (locationService.getLastDelivered() == null ||
                        locationService.getLastDelivered().getLocalTime() <= lastDidiLoc.getLocalTime()) {
                    locListener.onLocationChanged(lastDidiLoc);
                }
            }
            locationService.addRequest(navStateKey);
        }
    }

    private void dispatchLocationError(int errorcode, LocationError didiLocError) {
        // Same fan-out as notifyLocationChanged, used for errors.
        if (listeners != null) {
            for (LocationCallback listener : listeners) {
                listener.onLocationError(errorcode, didiLocError);
            }
        }
    }

    /**
     * Wall-clock milliseconds of the latest start attempt, written before any initialisation runs.
     */
    public static volatile long lastStartTime = 0;

    /**
     * Synchronized so concurrent starts cannot create two services. Returns 1 below API 9 and 0
     * otherwise; requestLocation ignores the result.
     */
    private synchronized int startLocService(NavStateKey navStateKey) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return 1;
        }
        lastStartTime = System.currentTimeMillis();
        // Initialised again on every start, because stopLocService destroyed the logger.
        LocationLogger.init(context);
        if (!sdkInitialized) {
            SdkComponent.getInstance().init(context);
            sdkInitialized = true;
        }
        LocationLogger.logBamai("LocManager # startLocService called, locListener hash "
                + navStateKey.hashCode());
        LocationLogger.logBamai("SDK VER : " + VERSION + ", BUILD : " + BUILD);

        // An existing service is reused; only its new key is added.
        if (locationService == null) {
            locationService = new LocationService(context, firstStart);
            firstStart = false;
        }
        locationService.addNavStateKey(navStateKey);
        FusionLocator.getInstance().init(context);
        isRunning = true;
        LocationLogger.logBamai("-startLocService- : success!");
        return 0;
    }

    private void removeListener(LocationCallback listener) {
        if (!isRunning || locationService == null) {
            return;
        }
        // 还有其他请求时保留默认监听
        if (listener == defaultListener && listeners.size() > 0) return;
        locationService.removeListener(listener);
        // Stops the service only when it has no listeners left and no tagged callbacks are
        // waiting.
        if (locationService.getListenerCount() == 0 && listeners.size() == 0) {
            stopLocService();
        }
    }

    @Override
    public int requestLocation(final LocationCallback listener) {
        if (listener == null) {
            return -1;
        }
        ThreadHelper.getWorkThread().post(new Runnable() {
            @Override
            public void run() {
                removeListener(listener);
            }
        });
        return 0;
    }

    @Override
    public void setPermissionPolicy(LocationConfig.PermissionPolicy permissionPolicy) {
        LocationLogger.forceLogBamai("setLocatePermissonStrategy strategy=" + permissionPolicy + " isRunning=" + isRunning);
        // Logs the attempt first, then ignores null or changes made while running, so the policy
        // is fixed once the engine starts.
        if (isRunning || permissionPolicy == null) {
            return;
        }
        LocationConfig.permissionPolicy = permissionPolicy;
    }

    @Override
    public void setAccuracyMode(LocationConfig.AccuracyMode accuracyMode) {
        // Changes the mode only when the remote config allows it and the mode differs; switching
        // to SAVE_GPS_POWER logs the caller's stack trace.
        if (ApolloLocConfig.getInstance().isAllowLowPowerGpsMode() &&
                LocationConfig.getAccuracyMode() != accuracyMode) {
            LocationConfig.setAccuracyMode(accuracyMode);
            if (accuracyMode == LocationConfig.AccuracyMode.SAVE_GPS_POWER) {
                LocationLogger.forceLogBamai("set save GPS mode:\n" +
                        Log.getStackTraceString(new Exception()));
            }
        }
    }

    /**
     * callback scene update
     */
    @Override
    public void setLocationCallback(LocationScene scene) {
        // Forwards the scene to AirportSceneFilter without any checks.
        AirportSceneFilter.updateScene(scene);
    }

}
