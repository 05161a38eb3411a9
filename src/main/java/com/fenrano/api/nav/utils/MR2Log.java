/*
 * Writes tagged log lines to a shared logger, filtered by a minimum level read once from remote
 * config when the class loads. When debug mode is on, error lines are also mirrored to Android
 * logcat.
 */
package com.fenrano.api.nav.utils;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;
import com.fenrano.api.ConfigManager;
import com.fenrano.api.ControlVariate;
import com.fenrano.api.Logger2;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

public class MR2Log {
    public static Logger2 mNewLogger;

    public static final String APOLLO_BM_LOG_LEVEL = "maprouterv2_bamai_log_level";
    /**
     * These values equal android.util.Log's DEBUG, INFO, WARN and ERROR constants, so a higher
     * number means a more severe level.
     */
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int INFO = 4;
    public static final int WARN = 5;

    public static volatile boolean mDebugModeEnabled = false;

    /**
     * Minimum level that gets written. For example, 5 writes warn and error lines and drops debug
     * and info.
     */
    public static int logLevel = INFO;

    static {
        mNewLogger = LoggerFactory.getLogger("logback", "maprouter2");
        ControlVariate feature = ConfigManager.getConfig(APOLLO_BM_LOG_LEVEL);
        // When the config switch is off, or its level parameter is absent, INFO remains the
        // threshold.
        if (feature.allow()) {
            logLevel = feature.getConfig().getParam("level", INFO).intValue();
        } else {
            // 默认INFO
            logLevel = INFO;
        }
    }

    public static void d(String tag, String msg) {
        log(DEBUG, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(ERROR, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(INFO, tag, msg);
    }

    /**
     * Each line is prefixed with a level letter and the tag. Levels outside the four constants are
     * dropped silently.
     */
    public static void log(int level, String tag, String msg) {
        switch (level) {
            case DEBUG:
                if (level >= logLevel) {
                    mNewLogger.debug("D/[" + tag + "] : " + msg);
                }
                if (mDebugModeEnabled) {
                }
                return;
            case ERROR:
                if (level >= logLevel) {
                    mNewLogger.error("E/[" + tag + "] : " + msg);
                }

                // Only ERROR lines also reach logcat, and they do so regardless of logLevel.
                if (mDebugModeEnabled) {
                    Log.e(tag, msg);
                }
                return;
            case INFO:
                if (level >= logLevel) {
                    mNewLogger.info("I/[" + tag + "] : " + msg);
                }
                if (mDebugModeEnabled) {
                }
                return;
            case WARN:
                if (level >= logLevel) {
                    mNewLogger.warn("W/[" + tag + "] : " + msg);
                }
                if (mDebugModeEnabled) {
                }
                return;
            default:
                return;
        }
    }

    public static void setDebugModeEnabled(boolean debugModeEnabled) {
        mDebugModeEnabled = debugModeEnabled;
    }


    public static void w(String tag, String msg) {
        log(WARN, tag, msg);
    }
    
    public static void e(String tag, Throwable e) {
        CharArrayWriter caw = new CharArrayWriter();
        // The message comes first, then the full stack trace, all logged as one ERROR entry. A
        // null message is appended as the text null.
        caw.append(e.getMessage());
        PrintWriter pw = new PrintWriter(caw);
        e.printStackTrace(pw);
        pw.close();
        log(ERROR, tag, caw.toString());
    }
}
