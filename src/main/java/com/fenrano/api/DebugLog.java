/*
 * Logging facade whose level methods pass each message to TrackLog and, when asked, mirror it to
 * an in-app LogSink. Mirroring happens only when TrackConfig.DEBUG is set and a sink is present.
 * The text is timestamped on the calling thread and appended on the main thread. Loading the class
 * configures TrackLog once: console output follows TrackConfig.DEBUG and file logging is switched
 * on.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DebugLog {

    public static LogSink sink;

    /**
     * Bound to the main looper, so appendLog's posted runnable calls LogSink.append on the main
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * SimpleDateFormat is not thread-safe, so appendLog formats under a lock on this object;
     * output looks like "#14:03:07.125 ", ending in the space before the tag.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "#HH:mm:ss.SSS ", Locale.getDefault());

    static {
        TrackLog.setDebugEnabled(TrackConfig.DEBUG);
        TrackLog.setFileEnabled(true);
    }

    public interface LogSink {
        void append(CharSequence logText);
    }

    public static LogSink getSink() {
        return sink;
    }

    /**
     * Outside debug builds the call is ignored and the previous sink stays in place.
     */
    public static void setSink(LogSink s) {
        if (TrackConfig.DEBUG) {
            sink = s;
        }
    }

    public static void appendToSink(String tag, String message) {
        appendLog(tag, message, null);
    }

    /**
     * The message also goes to TrackLog as a format string with no arguments, so a stray % makes
     * that TrackLog call fail silently while the sink still gets the raw text.
     */
    public static void verbose(String tag, String message, boolean onSink) {
        TrackLog.verbose(tag, message);
        if (onSink) {
            appendToSink(tag, message);
        }
    }

    public static void debug(String tag, String message, boolean onSink) {
        TrackLog.debug(tag, message);
        if (onSink) {
            appendToSink(tag, message);
        }
    }

    public static void info(String tag, String message, boolean onSink) {
        TrackLog.info(tag, message);
        if (onSink) {
            appendToSink(tag, message);
        }
    }

    public static void warn(String tag, String message, boolean onSink) {
        TrackLog.warn(tag, message);
        if (onSink) {
            appendToSink(tag, message);
        }
    }

    public static void error(String tag, String message, boolean onSink) {
        TrackLog.error(tag, message);
        if (onSink) {
            appendToSink(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        verbose(tag, message, false);
    }

    public static void debug(String tag, String message) {
        debug(tag, message, false);
    }

    public static void info(String tag, String message) {
        info(tag, message, false);
    }

    public static void setLogDirectory(File dir) {
        TrackLog.setLogDirectory(dir);
    }

    public static void warn(String tag, String message) {
        warn(tag, message, false);
    }

    public static void error(String tag, String message) {
        error(tag, message, false);
    }

    public static void errorWithThrowable(String tag, String message, Throwable tr) {
        errorWithThrowableAndSink(tag, message, tr, false);
    }

    /**
     * With onSink the sink line also carries the throwable's stack trace, which appendToSink never
     * adds.
     */
    public static void errorWithThrowableAndSink(String tag, String message, Throwable tr, boolean onSink) {
        TrackLog.errorWithTag(tag, tr, message);
        if (onSink) {
            appendLog(tag, message, tr);
        }
    }

    /**
     * It's not logging but appending text to the sink only.
     */
    public static void appendLog(String tag, final String message, Throwable tr) {
        if (!TrackConfig.DEBUG) {
            return;
        }
        if (sink == null) {
            return;
        }

        final String timeStamp;
        // Timestamp is taken at call time, not when the main thread runs the append, so queued
        // lines keep their own time.
        synchronized (timeFormat) {
            timeStamp = timeFormat.format(new Date());
        }
        // Example: tag "Net" and message "ok" at 12:00:01.250 give the sink text "#12:00:01.250
        // [Net] ok\n".
        final String line = "[" + tag + "] " + message + "\n";
        final String th = tr != null ? ("Throwable=" + Log.getStackTraceString(tr) + "\n") : "";

        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // The sink is read again here because it may have been replaced or cleared between
                // posting and running.
                if (getSink() != null) {
                    getSink().append(
                            timeStamp
                                    + line
                                    + th);
                }
            }

        });

    }
}
