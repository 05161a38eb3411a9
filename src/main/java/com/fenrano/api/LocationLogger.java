/*
 * Sends location SDK log lines to one of two sinks. The first is a LoggerFactory logger created in
 * the static block. The second is a local file logger, used when unencrypted local logging is
 * configured or when that logger could not be created. init, logFile, destroy and each log method
 * repeat that same choice. Log calls are dropped when logging is disabled or the text is empty.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

import java.io.File;

public class LocationLogger {
    public static final boolean DEBUG = true;
    public static final boolean localLogEnabled = ApolloLocConfig.getInstance().isWriteUnencryptLog();
    public static final boolean logMasked = ApolloLocConfig.getInstance().isWriteLogInDrivingRecorder();
    public static Logger2 logOutput = null;
    public static LocLogger fileLogger = new LocLogger();
    public static String processName = null;
    public static boolean enabled = true;

    static {
        try {
            // A failure here leaves logOutput null, which sends all later output to fileLogger.
            logOutput = LoggerFactory.getLogger("DIDI_LOC_SDK", "locsdk");
        } catch (Throwable e) {
        }
    }

    public static void destroy() {
        if (localLogEnabled || logOutput == null) {
            fileLogger.destroy();
        }
    }

    public static void debug(String TAG, String msg) {
    }

    public static void error(String TAG, String msg) {
        Log.e(TAG, msg);
    }

    public static void hint(String msg) {
    }

    public static void info(String TAG, String msg) {
    }

    public static void setEnabled(boolean b) {
        enabled = b;
    }

    public static void forceLogBamai(String log) {
        logConditional(log, false);
    }

    /**
     * Logs the content unless logging is disabled or suppressed for this process.
     */
    public static void logConditional(String log, boolean forcelog) {

        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(log)) {
            return;
        }

        // Drops the line when checkProcessName accepts processName and masking or forcelog is set;
        // forceLogBamai passes false, so its lines are then dropped only when logMasked is true.
        if (LocationUtils2.checkProcessName(processName) && (logMasked || forcelog)) {
            return;
        }

        if (localLogEnabled || logOutput == null) {
            fileLogger.info(log);
        } else {
            logOutput.info(log);
        }
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // processName stays null until init runs, and logConditional's process check reads it.
        processName = DeviceInfo.loadPackageName(context);
        if (localLogEnabled || logOutput == null) {
            fileLogger.init(context);
        }
    }

    public static void logBamai(String log) {

        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(log)) {
            return;
        }

        // Unlike logConditional, this path is gated by the detail-logging setting read on each
        // call instead of by the process check.
        if (!ApolloLocConfig.getInstance().isLogBamaiInDetail()) {
            return;
        }

        if (localLogEnabled || logOutput == null) {
            fileLogger.info(log);
        } else {
            logOutput.info(log);
        }
    }

    public static void logFile(File file) {
        if (file == null) {
            return;
        }
        if (localLogEnabled || logOutput == null) {
            fileLogger.setLogPath(file);
        }
    }

    public static void write(String log) {
        forceLogBamai(log);
    }

    public static void writeException(Throwable t) {
        String errorMsg = Log.getStackTraceString(t);
        forceLogBamai(errorMsg);
    }
}
