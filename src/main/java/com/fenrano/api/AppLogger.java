/*
 * A logging facade in which every method, including the init, start and stop lifecycle calls, has
 * an empty body, so calls to it have no effect.
 */
package com.fenrano.api;

import android.content.Context;

public final class AppLogger {
    public static final String DEFAULT_TAG = "theone";
    /**
     * A compile-time constant false, so javac drops code inside if (AppLogger.IS_DEBUG) blocks.
     */
    public static final boolean IS_DEBUG = false;

    /**
     * Callers still evaluate each argument and build the varargs array before the call, so costly
     * formatting at call sites is not avoided.
     */
    public static void verbose(String msg, Object... args) {
    }

    public static void stop(Context context) {
    }

    public static void info(String msg, Object... args) {
    }

    public static void log(String msg, Object... args) {
    }

    public static void init(Context context) {
    }

    public static void logKeyValue(String key, String value) {
    }

    public static void warning(String msg, Object... args) {
    }

    public static void verboseWithThrowable(Throwable throwable, String msg, Object... args) {
    }

    public static void debug(String msg, Object... args) {
    }

    public static void error(String msg, Object... args) {
    }

    public static void setPrefix(String prefix) {
    }

    public static void setTag(String tag) {
    }

    public static void start(Context context) {
    }
}
