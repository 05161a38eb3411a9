/*
 * Process-wide singleton whose init queues an UploadCacheTask on TaskExecutor.
 */
package com.fenrano.api;

public class TrackCrashRecoveryManager {

    public static final String TAG = "TrackCrashRecovery";

    /**
     * The JVM creates the instance when this holder class is first initialized, normally on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static TrackCrashRecoveryManager instance = new TrackCrashRecoveryManager();
    }

    public static TrackCrashRecoveryManager getInstance() {
        return TrackCrashRecoveryManager.SingletonHolder.instance;
    }

    private TrackCrashRecoveryManager() {

    }

    /**
     * Each call posts another task.
     */
    public void init() {
        DebugLog.info(TAG, "run UploadCacheTask");
        TaskExecutor.post(new UploadCacheTask());
    }
}
