/*
 * Declares the logging operations exposed under the ATS API name "alog": setup (init, setExecutor,
 * initFile, setLevel), writing (log, error, logDebug, logEventGroup, logStatus, trace), and flush
 * and release. Each method carries its own ATSMethod number, 1 to 17 in declaration order.
 */
package com.fenrano.api;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

@ATSApi("alog")
public interface AlogService {

    @ATSMethod(1)
    void init(Context context, JSONObject config);

    @ATSMethod(2)
    void setExecutor(ScheduledExecutorService executor);

    @ATSMethod(3)
    void trace();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void initFile(Context context, String path, String name);

    @ATSMethod(6)
    void log(String message);

    @ATSMethod(7)
    void flush();

    /**
     * The overloads of log and error share names, but each one has a different ATSMethod number
     * (6, 8, 12 and 13 for log; 9, 15 and 16 for error).
     */
    @ATSMethod(8)
    void log(String tag, String message);

    @ATSMethod(9)
    void error(String tag, String message);

    @ATSMethod(10)
    void logDebug(String tag, String message);

    @ATSMethod(11)
    void logEventGroup(String tag, String message);

    @ATSMethod(12)
    void log(String tag, Throwable throwable);

    @ATSMethod(13)
    void log(String tag, String message, Throwable throwable);

    @ATSMethod(14)
    void logStatus(String tag, String message);

    @ATSMethod(15)
    void error(String tag, String message, Throwable throwable);

    @ATSMethod(16)
    void error(String tag, Throwable throwable);

    @ATSMethod(17)
    void release();
}
