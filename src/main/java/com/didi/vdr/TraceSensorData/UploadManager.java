package com.didi.vdr.TraceSensorData;

import android.content.Context;
import android.os.Handler;

/**
 * Schedules the upload of the stored VDR trace. No trace-collection service is known to this
 * build, so records stay in the local database.
 */
public class UploadManager {
    private static volatile UploadManager instance;
    private Handler workHandler;
    private long uploadInterval;

    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    public void setWorkHandler(Handler handler) {
        workHandler = handler;
    }

    public void setUploadInterval(long intervalMillis) {
        uploadInterval = intervalMillis;
    }
}
