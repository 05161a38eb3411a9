/*
 * Keeps four bounded, newest-first in-memory histories: the best server location result per
 * response, satellite fixes, platform Location samples and cell records. Producers call the public
 * add/on methods, which return early when the configured count for that history is zero or less.
 * Each synchronized insert puts the new entry at index 0 and, once the list already holds the
 * configured count, first removes the last (oldest) entry. The getters, locked on the same
 * instance, return freshly built copies that carry each entry's age in whole seconds. init runs
 * once and, depending on config.saveToLocal, either schedules prepareCache and watches for the app
 * moving to the background, or schedules releasePending.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 缓存位置管理
 */
class LocCacheManager {
    private static final String TAG = "LocCacheManager: ";
    /**
     * 各类数据缓存的key
     */
    private static final String DDNLP_LIST_KEY = "locPreDDNLPList";
    private static final String GPS_LIST_KEY = "locPreGpsList";
    private static final String SYS_NLP_LIST_KEY = "locPreSysNlpList";
    private static final String CELL_LIST_KEY = "locPreCellList";

    /**
     * Set by the first init call so that later calls return at once.
     */
    private volatile boolean mInited;
    private static LocCacheManager sInstance;
    /**
     * 缓存数据
     */
    private final List<LocationInfo2> locResults = new LinkedList<>();
    private final List<MotionLocation> gpsRecords = new LinkedList<>();
    private final List<MotionSample> sysLocations = new LinkedList<>();
    private final List<CellInfo> cellRecords = new ArrayList<>();

    /**
     * Starts from the monitor's state at construction and is updated only by the listener
     * registered in init, which compares against it to skip repeated notifications.
     */
    private volatile AppStateMonitor.AppState appState = AppStateMonitor.getInstance().getState();
    
    @NonNull
    private final ApolloLocConfig.CacheLocParams config;
    private Context mContext;

    private static boolean sDebugEnabled = false;

    /**
     * Lazily creates the shared instance, taking the class lock only while sInstance is still
     * null.
     */
    public static LocCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (LocCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new LocCacheManager();
                }
            }
        }
        return sInstance;
    }

    public LocCacheManager() {
        config = ApolloLocConfig.getCacheLocParams();
        logInfo("init p:" + config);
    }

    /**
     * Only the first call has any effect; the application context is kept rather than the caller's
     * context.
     */
    public void init(@NonNull Context context) {
        if (mInited) {
            return;
        }

        mInited = true;
        mContext = context.getApplicationContext();

        // With saveToLocal on, prepareCache is scheduled and a state listener is added; with it
        // off, only releasePending is scheduled.
        if (config.saveToLocal) {
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    prepareCache();
                }
            });

            AppStateMonitor.getInstance().addListener(new AppStateMonitor.AppStateListener() {
                @Override
                public void onAppStateChanged(AppStateMonitor.AppState state) {
                    // Repeated notifications of the same state are ignored, so flushPending is
                    // posted once per switch into the background, not once per callback.
                    if (appState != state) {
                        appState = state;
                        if (inBackground()) {
                            postToWorker(new Runnable() {
                                @Override
                                public void run() {
                                    flushPending();
                                }
                            });
                        }
                    }
                }
            });
        } else {
            postToWorker(new Runnable() {
                @Override
                public void run() {
                    releasePending();
                }
            });
        }
    }

    private synchronized void flushPending() {

    }

    private synchronized void prepareCache() {

    }

    private synchronized void releasePending() {

    }

    /**
     * 后台运行  运行于次线程
     */
    private void postToWorker(@NonNull Runnable task) {
        // On the main thread the task goes to the shared worker thread if it is alive, or to a new
        // plain thread otherwise. From any other thread it runs inline, so that caller blocks
        // until the task finishes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (ThreadHelper.getWorkerThread().isAlive()) {
                ThreadHelper.getWorkerThread().post(task);
            } else {
                new Thread(task).start();
            }
        } else {
            // 当前是工作线程，直接做就行。
            task.run();
        }

    }

    private boolean inBackground() {
        return appState == AppStateMonitor.AppState.BACKGROUND;
    }

    private boolean inForeground() {
        return appState == AppStateMonitor.AppState.FOREGROUND;
    }

    /**
     * 对外提供从数据源定位成功的时候回调
     *
     * @param locResult 定位的数据源
     * @param cost      定位的耗时
     */
    public void onLocationResult(@NonNull LocResponse locResult, long cost) {
        // A count of zero or less disables this history, so the response is not even examined.
        if (config.reqNlpPreNlpCount <= 0) {
            return;
        }
        // Only responses with ret_code 0 and at least one candidate are cached.
        if (locResult == null || locResult.ret_code != 0) {
            return;
        }
        if (locResult.cat == null || locResult.cat.size() <= 0) {
            return;
        }

        // Picks the candidate with the highest confidence. The comparison is strict, so on ties
        // the earliest wins: confidences 0.4, 0.9, 0.9 pick the second entry.
        LocationFix maxConfidenceLoc = locResult.cat.get(0);
        for (LocationFix location : locResult.cat) {
            if (location.confidence > maxConfidenceLoc.confidence) {
                maxConfidenceLoc = location;
            }
        }
        // Accuracy is truncated to int. cost goes into the slot that getLocResults later reads
        // back as sampleTime. The wall-clock insertion time becomes the timestamp used for the
        // reported age.
        LocationInfo2 locInfo = new LocationInfo2(maxConfidenceLoc.lonGcj, maxConfidenceLoc.latGcj,
                (int) maxConfidenceLoc.accuracy, maxConfidenceLoc.confidence, cost, locResult.getCoordType(), maxConfidenceLoc.reType, System.currentTimeMillis());
        insertLocResult(locInfo);
    }

    public void addSysLocation(@NonNull Location systemLocation) {
        if (config.reqNlpPreSysNlpCount <= 0) {
            return;
        }
        insertSysLocation(systemLocation);

    }

    /**
     * 添加Gps信息记录
     */
    public void addGpsLocation(@NonNull DidiLocation gpsLocation) {
        if (config.reqNlpPreGpsCount <= 0) {
            return;
        }

        // Fixes rejected by isValidLocation are dropped without touching the history.
        if (LocationUtils2.isValidLocation(gpsLocation)) {
            insertGpsLocation(gpsLocation);
        }
    }

    public void addCellLocation(@NonNull CellInfo info) {
        if (config.reqNlpCellPrecellsCount <= 0) {
            return;
        }
        insertCellLocation(info);
    }

    /**
     * Callers only get here with a cap of at least 1. With a cap of 3 and entries [C, B, A],
     * adding D removes A and gives [D, C, B].
     */
    private synchronized void insertLocResult(@NonNull LocationInfo2 locationInfo) {
        int size = locResults.size();
        if (size >= config.reqNlpPreNlpCount) {
            locResults.remove(size - 1);
        }
        locResults.add(0, locationInfo);
    }

    private synchronized void insertGpsLocation(@NonNull DidiLocation gpsLocation) {
        int size = gpsRecords.size();
        if (size >= config.reqNlpPreGpsCount) {
            gpsRecords.remove(size - 1);
        }
        // Only position, accuracy, bearing and speed are copied. The timestamp is the time of
        // caching, not the fix's own time, so reported ages count from insertion.
        MotionLocation l = new MotionLocation();
        l.timestamp = System.currentTimeMillis();
        l.lon = gpsLocation.getLongitude();
        l.lat = gpsLocation.getLatitude();
        l.accuracy = gpsLocation.getAccuracy();
        l.direction = gpsLocation.getBearing();
        l.speed = gpsLocation.getSpeed();
        gpsRecords.add(0, l);
    }

    private synchronized void insertSysLocation(@NonNull Location systemLocation) {
        int size = sysLocations.size();
        if (size >= config.reqNlpPreSysNlpCount) {
            sysLocations.remove(size - 1);
        }
        //插入位置信息
        MotionSample speedLocation = new MotionSample();
        speedLocation.lon = systemLocation.getLongitude();
        speedLocation.lat = systemLocation.getLatitude();
        speedLocation.speed = systemLocation.getSpeed();
        speedLocation.direction = systemLocation.getBearing();
        speedLocation.timestamp = System.currentTimeMillis();
        speedLocation.accuracy = systemLocation.getAccuracy();
        sysLocations.add(0, speedLocation);
    }

    private synchronized void insertCellLocation(@NonNull CellInfo cellInfo) {
        // 如果基站是相同的，不加入缓存列表
        int size = cellRecords.size();
        // Only the newest record is compared. A cell seen again after a different one is therefore
        // stored a second time: A, B, A keeps all three.
        if (size > 0 && cellRecords.get(0).isSameCell(cellInfo)) {
            return;
        }
        if (size >= config.reqNlpCellPrecellsCount) {
            cellRecords.remove(size - 1);
        }
        cellRecords.add(0, cellInfo);
    }

    /**
     * 获取上一次定位的位置信息
     */
    public synchronized List<LocationInfo2> getLocResults() {
        List<LocationInfo2> result = new LinkedList<>();
        for (LocationInfo2 info : locResults) {
            LocationInfo2 reportInfo = new LocationInfo2(info.lon, info.lat, info.accuracy, info.confidence, info.sampleTime, info.type, info.reportType, info.timestamp);
            reportInfo.dataTime = (System.currentTimeMillis() - info.timestamp) / 1000;
            result.add(reportInfo);
        }
        return result;
    }

    /**
     * Unlike the other location getters, these copies leave timestamp unset and carry the age only
     * as dataTime.
     */
    public synchronized List<MotionLocation> getGpsRecords() {
        List<MotionLocation> result = new LinkedList<>();
        for (MotionLocation motionLoc : gpsRecords) {
            MotionLocation reportInfo = new MotionLocation();
            reportInfo.dataTime = (System.currentTimeMillis() - motionLoc.timestamp) / 1000;
            reportInfo.lon = motionLoc.lon;
            reportInfo.lat = motionLoc.lat;
            reportInfo.accuracy = motionLoc.accuracy;
            reportInfo.direction = motionLoc.direction;
            reportInfo.speed = motionLoc.speed;
            result.add(reportInfo);
        }
        return result;
    }

    /**
     * Copies keep both the original caching time and the derived age in whole seconds.
     */
    public synchronized List<MotionSample> getSysLocations() {
        List<MotionSample> result = new LinkedList<>();
        for (MotionSample sysLoc : sysLocations) {
            MotionSample reportInfo = new MotionSample();
            long tempDataTime = (System.currentTimeMillis() - sysLoc.timestamp) / 1000;
            reportInfo.lon = sysLoc.lon;
            reportInfo.lat = sysLoc.lat;
            reportInfo.speed = sysLoc.speed;
            reportInfo.direction = sysLoc.direction;
            reportInfo.timestamp = sysLoc.timestamp;
            reportInfo.accuracy = sysLoc.accuracy;
            reportInfo.dataTime = tempDataTime;
            result.add(reportInfo);
        }
        return result;
    }

    /**
     * mcc and mnc are held as strings and parsed here. A value that is not a decimal integer makes
     * Long.parseLong throw NumberFormatException, and then no list is returned.
     */
    public synchronized List<CdmaCellInfo> getCellRecords() {
        List<CdmaCellInfo> result = new LinkedList<>();
        for (CellInfo base : cellRecords) {
            CdmaCellInfo reportInfo = new CdmaCellInfo();
            // base.timestamp is wall-clock milliseconds (CellManager's refresh time); the age is
            // reported in whole seconds.
            long temp = (System.currentTimeMillis() - base.timestamp) / 1000;
            reportInfo.mcc = Long.parseLong(base.mcc);
            reportInfo.mncSid = Long.parseLong(base.mnc);
            reportInfo.lacNid = base.lac;
            reportInfo.cellidBsid = base.cid;
            reportInfo.type = base.type;
            reportInfo.timeDelta = temp;
            reportInfo.rssi = base.rssi;
            reportInfo.earfcn = base.earfcn;
            reportInfo.rsrp = base.bandwidth;
            reportInfo.pci = base.pci;
            reportInfo.timeDiff = base.lastSeen;
            reportInfo.rssnr = base.priority;
            reportInfo.csiRsrp = base.signalLevel;
            reportInfo.csiRsrq = base.sid;
            reportInfo.csiSinr = base.nid;
            reportInfo.cid5g = base.bid;
            result.add(reportInfo);
        }
        return result;
    }


    /**
     * Every message is sent to the forced logger with the class tag as prefix.
     */
    private static void logInfo(String log) {
        LocationLogger.forceLogBamai(TAG + log);
        if (sDebugEnabled) {
        }
    }
}
