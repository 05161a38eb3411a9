/*
 * Stand-in for the DiDi log-capture SDK's task creator (LogTaskCreator, which is not in the
 * repository and no registry serves). The log-task service it calls is not known to this build,
 * so createTask sends nothing and answers every call with an error.
 */
package com.didi.sdk.logging.capture;

import android.content.Context;

import java.io.IOException;

public class LogTaskCreator {

    /**
     * The service environments, as for LogTaskFetcher and LogUploader.
     */
    public enum Environment2 {
        ONLINE,
        PRE,
        LOCAL_TEST
    }

    public interface LogTaskCreatorCallback<T> {
        void onSuccess(T result);

        void onError(int errorCode, Exception exception);
    }

    private static LogTaskCreator sInstance;
    private Environment2 environment = Environment2.ONLINE;

    public static synchronized LogTaskCreator getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogTaskCreator();
        }
        return sInstance;
    }

    public void init(Environment2 environment, String deviceId, String appId) {
        this.environment = environment;
    }

    /**
     * Answers -1: no log-task service is available.
     */
    public void createTask(long startTime, long endTime, String description, String creator, String openOid,
                           LogTaskCreatorCallback callback) {
        if (callback != null) {
            callback.onError(-1, new IOException("log task service not available (" + environment + ")"));
        }
    }
}
