/*
 * Routes every level method through logSafely into logImpl, so exceptions from formatting or
 * logging do not reach the caller. The tag becomes the line prefix, and VERBOSE and DEBUG calls
 * reach neither output. setLogDirectory swaps the default logger for a FileLogger2 writing into
 * the given directory. newLogContext separately derives a caller prefix and a file-and-line suffix
 * from the stack.
 */
package com.fenrano.api;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

import java.io.File;

/**
 * Logging of the track SDK: with debug enabled, error logs are also printed on the console;
 * with file logging enabled, info, warn and error logs go to the logger.
 */
public class TrackLog {
    /**
     * Off by default; DebugLog's static block sets it from TrackConfig.DEBUG.
     */
    public static boolean debugEnabled = false;
    /**
     * When false, nothing reaches logger at any level.
     */
    public static boolean fileEnabled = true;

    public static final String TAG = "TrackSDK";

    /**
     * log will be directed to this logger, by default it's the one from LoggerFactory
     */
    public static Logger2 logger = LoggerFactory.getLogger(TAG);

    /**
     * log context contain the log caller info and the information prefix to be print
     */
    public static class LogContext {
        /**
         * Empty defaults, so a context built without a caller frame or tag adds nothing around the
         * message.
         */
        public String prefix = "";
        public String suffix = "";

        public static String getSuffix(LogContext context){
            return context.suffix;
        }

        public static String getPrefix(LogContext context){
            return context.prefix;
        }

        public static String setPrefix(LogContext context, String prefix){
            context.prefix = prefix;
            return prefix;
        }
        public static String setSuffix(LogContext context, String suffix){
            context.suffix = suffix;
            return suffix;
        }

        /**
         * Private constructors, so only TrackLog creates contexts.
         */
        private LogContext(){}

        private LogContext(String p, String s){
            prefix = p;
            suffix = s;
        }
    }

    public static LogContext newLogContext(String tag){
        LogContext context = new LogContext();
        // Takes the frame five entries down the current stack as the caller, so adding or removing
        // a wrapper call between the caller and this method shifts which frame is read.
        int stackIndex = 5;
        String packageName = "";
        String className  = "";

        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack != null && stack.length > stackIndex){
            // the location of the caller
            StackTraceElement ste = stack[stackIndex];
            className = ste.getClassName();

            if (!TextUtils.isEmpty(className)) {
                // The prefix is the file name before its first dot, e.g. "MapView.java" gives
                // "MapView"; without a usable file name it falls back to the simple class name,
                // e.g. "a.b.Foo$1" gives "Foo$1".
                String fx = ste.getFileName();
                if (!TextUtils.isEmpty(fx)) {
                    if (fx.contains(".")){
                        packageName = fx.substring(0, fx.indexOf("."));
                    }
                }
                LogContext.setPrefix(context, TextUtils.isEmpty(packageName)
                        ? className.substring(className.lastIndexOf(".") + 1, className.length())
                                : packageName);
                // The suffix looks like " (MapView.java:42) ".
                LogContext.setSuffix(context, " (" + ste.getFileName() + ":" + ste.getLineNumber() + ") ");
            }
        }
        // A non-empty tag replaces the derived prefix but keeps the suffix.
        if (!TextUtils.isEmpty(tag)){
            LogContext.setPrefix(context, tag);
        }
        return context;
    }

    /**
     * To avoid the exception which will crash calling process, wrap the logging in this way.
     */
    public static void logSafely(int level, Throwable tr, String tag, String message, Object... args){
        // Catches Exception only, such as a format error from a message whose placeholders do not
        // match args; the whole log call is then dropped.
        try {
            logImpl(level, tr, tag, message, args);
        } catch (Exception e) {
        }
    }

    /**
     * print the log to console and the file logger
     */
    public static void logImpl(int level, Throwable tr, String tag, String message, Object... args) {
        // Returns only when there is neither text nor throwable; a throwable alone still logs with
        // empty text.
        if(TextUtils.isEmpty(message) && tr==null){
           return;
        }

        String formattedMsg = null;
        // The prefix is the tag as given; a null tag prints as "null" in both outputs, since
        // StringBuffer.append and %s render null that way.
        LogContext context = new LogContext(tag, "");

        // on debug version print the logs on console
        if(TrackLog.debugEnabled) {
            // Formatted with the default locale; the result is kept so the file branch does not
            // format again.
            formattedMsg = TextUtils.isEmpty(message) ? "" : String.format(message, args);
            String logLine = new StringBuffer().append(LogContext.getPrefix(context)).append(" ")
                    .append(formattedMsg).append(" ")
                    .append(LogContext.getSuffix(context)).toString();

            // logLine always contains spaces, so this check passes; only ERROR has a case, so
            // other levels are formatted here but not printed.
            if(!TextUtils.isEmpty(logLine)) {
                switch (level) {
                    case Log.ERROR: // error
                        Log.e(tag, logLine, tr);
                        break;
                }
            }
        }

        // In the android.util.Log constants INFO < WARN < ERROR, and VERBOSE and DEBUG are lower,
        // so those two never reach logger.
        if (TrackLog.fileEnabled && level >= Log.INFO){
            String logLine = formattedMsg != null ? formattedMsg
                    : TextUtils.isEmpty(message) ? "" : String.format(message, args);

            switch (level) {
                case Log.ERROR: // error
                    if (tr == null) {
                        // logger formats "%s %s" itself; with FileLogger2, tag "Net", message
                        // "retry %d" and args {3} end up as a line like "09:15:02.007 E/Net retry
                        // 3".
                        logger.error("%s %s", LogContext.getPrefix(context), logLine);
                    } else {
                        // The exception variants take no format arguments, so the line is
                        // formatted here first.
                        logger.errorException(
                                String.format("%s %s", LogContext.getPrefix(context), logLine),
                                tr);
                    }
                    break;

                case Log.WARN: // warning
                    if (tr == null) {
                        logger.warn("%s %s", LogContext.getPrefix(context), logLine);
                    } else {
                        logger.warnException(
                                String.format("%s %s", LogContext.getPrefix(context), logLine),
                                tr);
                    }
                    break;

                case Log.INFO: // info
                    logger.info("%s %s", LogContext.getPrefix(context), logLine);
                    break;
            }
        }
    }

    /**
     * Null tag and message: the entry is the throwable alone, with the prefix printed as "null".
     */
    public static void error(Throwable tr){
        logSafely(Log.ERROR, tr, null, null, new Object[]{});
    }

    public static void errorWithTag(String tag, Throwable tr, String message, Object... args) {
        logSafely(Log.ERROR, tr, tag, message, args);
    }

    public static void warn(String tag, Throwable tr){
        logSafely(Log.WARN, tr, tag, null, new Object[]{});
    }

    public static void error(String tag, Throwable tr){
        logSafely(Log.ERROR, tr, tag, null, new Object[]{});
    }

    public static void warn(String tag, String message, Object... args) {
        logSafely(Log.WARN, null, tag, message, args);
    }

    public static void warn(Throwable tr){
        logSafely(Log.WARN, tr, null, null, new Object[]{});
    }

    public static void verbose(String tag, String message, Object... args) {
        logSafely(Log.VERBOSE, null, tag, message, args);
    }

    public static void info(String tag, String message, Object... args) {
        logSafely(Log.INFO, null, tag, message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        logSafely(Log.DEBUG, null, tag, message, args);
    }

    public static void error(String tag, String message, Object... args) {
        logSafely(Log.ERROR, null, tag, message, args);
    }

    public static void setDebugEnabled(boolean logEnabled) {
        TrackLog.debugEnabled = logEnabled;
    }

    public static void setFileEnabled(boolean enable){
        TrackLog.fileEnabled = enable;
    }

    /**
     * Ignored unless dir is an existing directory, leaving the current logger in place. Each
     * accepted call builds a new FileLogger2, which reuses the shared writer thread and redirects
     * all file output to dir.
     */
    public static void setLogDirectory(File dir){
        if (dir!=null && dir.exists() && dir.isDirectory()) {
            TrackLog.logger = new FileLogger2(dir);
        }
    }

}
