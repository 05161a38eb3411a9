/*
 * Runs one-shot network location requests on a loop thread and hands each result to a
 * caller-supplied callback on a separate callback thread. A caller schedules a LoopTask. The task
 * either reuses the last merged record while it is still fresh, or asks wifiDataSource for a new
 * one, and then reports success or a classified error. start() and stop() bring the cell manager,
 * sensor scanner and cellDataSource up and down, and LoopTask and deliverByProvider do nothing
 * while the engine is stopped. Fixes from other providers are pushed into wifiDataSource on the
 * loop thread, so they are ordered with the requests.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.CellManager;

/**
 * 使用network location的方式
 */
public class LocationEngine2 {
    /**
     * Tag passed with each scheduleLoop post, so that LoopTask.run can ask the loop handler
     * whether another loop request is still queued.
     */
    public static final int loopMessageId = LoopTask.class.hashCode();

    public LocationRecordStore sensorScanner;

    public WifiDataSource wifiDataSource;

    public NlpStatRequester cellDataSource;

    public NetworkLocationManager scanner;

    public CellInfoProvider cellManager;

    /**
     * Read through the synchronized isStarted from the loop and callback threads; start and stop
     * change it only while holding the engine's monitor.
     */
    public boolean running = false;

    public long lastLocateTime = 0L;

    /**
     * Last record returned by wifiDataSource. LoopTask.run overwrites it after every fresh
     * request, with null on failure, so a failed request disables the cache until the next
     * success.
     */
    public LocationRecord cachedResult = null;

    public LoopTask pendingTask = null;

    public LoopTask delayedTask = null;

    /**
     * Requested sampling interval in ms. It widens the cache-age check in LoopTask.run and is
     * written from other threads through updateMode, hence volatile.
     */
    public volatile long locationMode = LocationRequest.Frequency.NORMAL.getValue();

    @SuppressLint("StaticFieldLeak")
    public static volatile LocationEngine2 instance = null;

    /**
     * Lazily creates one shared engine with double-checked locking on the volatile instance field;
     * the public constructor still allows separate engines besides this one.
     */
    public static LocationEngine2 obtain(Context context) {
        if (instance == null) {
            synchronized (LocationEngine2.class) {
                if (instance == null) {
                    instance = new LocationEngine2(context);
                }
            }
        }
        return instance;
    }

    public Context mContext;

    public LocationEngine2(Context context) {
        mContext = context;
        wifiDataSource = new WifiDataSource(mContext);
        cellDataSource = new NlpStatRequester(mContext);
    }

    private synchronized boolean isStarted() {
        return running;
    }

    private synchronized void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Hands a location to wifiDataSource on the loop thread, the same thread that runs LoopTask,
     * so the update is ordered with location requests. The null check is repeated inside because
     * the public field can be changed before the posted runnable executes.
     */
    public void deliverLocation(final DidiLocation location) {
        if (wifiDataSource == null) {
            return;
        }
        ThreadHelper.getLoopThread().post(new Runnable() {
            @Override
            public void run() {
                if (wifiDataSource == null) {
                    return;
                }
                wifiDataSource.updateNlpLocation(location);
            }
        });
    }

    /**
     * Routes a provider fix to wifiDataSource in two hops: the started check runs on the callback
     * thread, then the update runs on the loop thread. A provider of exactly "gps" goes to the GPS
     * update, and every other provider, including null, goes to the network update.
     */
    public void deliverByProvider(final DidiLocation location) {
        if (!ThreadHelper.getCallbackThread().isAlive() || location == null) {
            return;
        }
        ThreadHelper.getCallbackThread().post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) {
                    return;
                }
                ThreadHelper.getLoopThread().post(new Runnable() {
                    @Override
                    public void run() {
                        if (wifiDataSource == null) {
                            return;
                        }
                        if (TextUtils.equals("gps", location.getProvider())) {
                            wifiDataSource.updateGpsLocation(location);
                        } else {
                            wifiDataSource.updateNetworkLocation(location);
                        }
                    }
                });
            }
        });
    }

    public void clearCachedResult() {
        cachedResult = null;
    }

    public DidiLocation getCachedLocation() {
        return DidiLocation.fromMergedLocation(cachedResult, null);
    }

    /**
     * Stores the interval even while stopped, where it still affects the cache window in
     * LoopTask.run; the sensor scanner is only told while it exists, between start and stop.
     */
    public void updateMode(long mode) {
        locationMode = mode;
        if (sensorScanner != null) {
            sensorScanner.updateInterval(mode);
        }
    }

    /**
     * Does nothing while already running, and the running flag is set only after every component
     * has been brought up; setRunning re-enters the same monitor.
     */
    public synchronized void start() {
        if (!running) {
            initCellManager();
            initSensorScanner();
            wifiDataSource.setForceRefresh(false);
            cellDataSource.start();
            setRunning(true);
        }
    }

    public synchronized void stop() {
        if (running) {
            destroyCellManager();
            destroySensorScanner();
            cellDataSource.stop();
            setRunning(false);
        }
    }

    private void initCellManager() {
        if (cellManager == null) {
            cellManager = CellManager.getInstance(mContext);
        }
    }

    private void destroyCellManager() {
        if (cellManager != null) {
            cellManager.destroy();
            cellManager = null;
        }
    }

    /**
     * Without a context the previous sensorScanner reference is left as it was.
     */
    private void initSensorScanner() {
        if (mContext == null) {
            return;
        }
        sensorScanner = LocationRecordStore.getInstance();
        sensorScanner.init(mContext);
    }

    private void destroySensorScanner() {
        if (sensorScanner != null) {
            sensorScanner.destroy();
            sensorScanner = null;
        }
    }

    /**
     * Replaces any pending delayed task with a new one for this callback; unlike scheduleLoop it
     * posts without the loopMessageId tag.
     */
    public void scheduleDelayed(final LocationCallback callback) {
        if (!ThreadHelper.getLoopThread().isAlive() || callback == null) {
            return;
        }
        if (delayedTask != null) {
            ThreadHelper.getLoopThread().removeCallbacks(delayedTask);
        }
        delayedTask = new LoopTask(callback);
        ThreadHelper.getLoopThread().postDelayed(delayedTask, 5L);
    }

    /**
     * Cancels the previous loop task so that only the latest callback is served, then queues a new
     * one 5 ms ahead, tagged with loopMessageId. A callback whose task is removed before it runs
     * receives nothing.
     */
    public void scheduleLoop(final LocationCallback callback) {
        if (!ThreadHelper.getLoopThread().isAlive() || callback == null) {
            return;
        }
        if (pendingTask != null) {
            ThreadHelper.getLoopThread().removeCallbacks(pendingTask);
        }
        pendingTask = new LoopTask(callback);
        ThreadHelper.getLoopThread().postDelayed(loopMessageId, pendingTask, 5L);
    }

    public static int getLoopMessageId() {
        return loopMessageId;
    }

    /**
     * One location attempt bound to a single callback. The listener is cleared once its first
     * notification is delivered, so a notification attempted after that finds it null and is not
     * posted.
     */
    public class LoopTask implements Runnable {
        public LocationCallback listener;

        public LoopTask(LocationCallback listener) {
            this.listener = listener;
        }

        private synchronized void notifySuccess(final DidiLocation location) {
            if (listener != null) {
                ThreadHelper.getCallbackThread().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocation(location);
                        listener = null;
                    }
                });
            }
        }

        private synchronized void notifyFailure(final LocationError error) {
            if (listener != null) {
                ThreadHelper.getCallbackThread().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                        listener = null;
                    }
                });
            }
        }

        @Override
        public void run() {
            if (!isStarted()) {
                return;
            }
            final LocationError error = new LocationError();
            DidiLocation base;
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // the cache age is not skewed by clock adjustments.
            long now = SystemClock.elapsedRealtime();
            // False when lastLocateTime lies in the future, for example after setLastLocateTime
            // with a later value, which forces a fresh request.
            boolean underMinTime = now >= lastLocateTime;
            // The cache counts as fresh when its age plus one sampling interval still fits within
            // LOOP_CACHE_TIMEOUT. For example, with a timeout of 3000 and a 1000 ms mode, a call
            // 1500 ms after the last request gives 2500 and reuses the cache, while a call at 2500
            // ms gives 3500 and requests again.
            boolean underFreq = now - lastLocateTime + locationMode <= JsonUtil.LOOP_CACHE_TIMEOUT;
            if (underMinTime && underFreq && cachedResult != null) {
                // 缓存仍在有效期内时直接返回上次缓存结果
                base = DidiLocation.fromMergedLocation(cachedResult, null);
                if (base != null && "gps".equals(base.getProvider())) {
                    LocationLogger.logBamai(String.format("loop[last:%s][now:%s][cache:%s]",
                            lastLocateTime, now, base));
                }
                notifySuccess(base);
                return;
            }

            // When the jammer service is off and a tagged loop message is already queued on the
            // loop handler, the request fails at once with 306 instead of adding network work,
            // provided the queue flag in the config is on.
            if (!ApolloLocConfig.getJammerLocParams().isOpen) {
                Handler handler = ThreadHelper.getLoopThread().getHandler();
                if (handler != null) {
                    if (handler.hasMessages(loopMessageId) &&
                            ApolloLocConfig.getInstance().isDidinlpRequestOptmQueue()) {
                        LocationLogger.forceLogBamai("requestQueueOptmEnabled notifyLocationFail");
                        error.setErrCode(306);
                        error.setErrMessage("网络请求队列已满。");
                        notifyFailure(error);
                        return;
                    }
                }
            }

            // The timestamp is taken before the request and recorded even if the request fails, so
            // cache age is measured from when the last request started.
            lastLocateTime = now;
            final LocRequest request = new LocRequest(mContext);
            error.setSource("didi");
            LocationRecord record = wifiDataSource.requestLocation(request, error);
            if (record != null) {
                LastGpsCache.save(record);
                base = DidiLocation.fromMergedLocation(record, null);
                if ("gps".equals(base.getProvider())) {
                    LocationLogger.logBamai(String.format("loop[network]:use last gps locData: %s",
                            base));
                }
                notifySuccess(base);
            } else {
                // Failure details are filled in from permission, scan and network state, and
                // otherwise from the data source's own error code.
                notifyFailure(checkPrecondition(error, request.getReport()));
            }
            cachedResult = record;
        }
    }

    /**
     * Returns null for a null error. Checks run in order: permission or GPS switch gives 101, an
     * empty scan gives 103, and no network gives 301. Otherwise the code set by requestLocation is
     * kept, or 1000 is used if none was set. A null report skips the 103 check; 103 needs no
     * wifis, a zero serving cell id and no neighbour cells.
     */
    private LocationError checkPrecondition(LocationError error, LocationReport report) {
        if (error == null) {
            return null;
        }
        if (!LocationUtils2.isLocationPermissionGranted(mContext) ||
                !WifiStateMonitor.getInstance(mContext).isGpsEnabled()) {
            error.setErrCode(101);
            error.setErrMessage("无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。");
        } else if (report != null && report.wifis.size() == 0
                && report.cellInfo.cellidBsid == 0
                && report.cellInfo.neighCells.size() == 0) {
            error.setErrCode(103);
            error.setErrMessage("无法获取用于定位的wifi热点或基站信息。");
        } else if (!HttpClientUtils.isNetConnected(mContext)) {
            error.setErrCode(301);
            error.setErrMessage("网络连接错误，请检查网络。");
        } else if (error.getErrCode() == 0) {
            error.setErrCode(1000);
            error.setErrMessage("其他原因引起的定位失败。");
        }

        return error;
    }

    public interface LocationCallback {
        void onLocation(DidiLocation result);

        void onError(LocationError error);
    }

    /**
     * Static accessors expose engine fields to outside callers; each setter returns the value just
     * stored.
     */
    public static long getLastLocateTime(LocationEngine2 engine) {
        return engine.lastLocateTime;
    }

    public static long setLastLocateTime(LocationEngine2 engine, long time) {
        engine.lastLocateTime = time;
        return engine.lastLocateTime;
    }

    public static long getLocationMode(LocationEngine2 engine) {
        return engine.locationMode;
    }

    public static LocationRecord getCachedResult(LocationEngine2 engine) {
        return engine.cachedResult;
    }

    public static LocationRecord setCachedResult(LocationEngine2 engine, LocationRecord cache) {
        engine.cachedResult = cache;
        return engine.cachedResult;
    }

    public static Context getContext(LocationEngine2 engine) {
        return engine.mContext;
    }

    public static WifiDataSource getWifiDataSource(LocationEngine2 engine) {
        return engine.wifiDataSource;
    }

    public static boolean isEngineStarted(LocationEngine2 engine) {
        return engine.isStarted();
    }

    public static LocationError checkPreconditionOf(LocationEngine2 engine, LocationError error, LocationReport report) {
        return engine.checkPrecondition(error, report);
    }
}
