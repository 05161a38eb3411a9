/*
 * A process-wide logger that formats messages and appends them, on the thread of
 * mFileLoggerHandler, to one UTF-8 text file per day under mLogPath. init sets only the context;
 * the handler and mLogPath must be assigned directly. Until all three are set, log calls are
 * silently dropped.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocFileLogger {

    public static final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);

    public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    @SuppressLint("StaticFieldLeak")
    public static final LocFileLogger S_LOC_FILE_LOGGER = new LocFileLogger();

    public Context mContext;

    /**
     * Cleared by destroy; after that, writes are dropped until a new handler is assigned.
     */
    public Handler mFileLoggerHandler = null;

    public File mLogPath;

    public void info(String format, Object... args) {
        writeLog(formatLog("I", format, args));
    }

    public void error(String format, Object... args) {
        writeLog(formatLog("E", format, args));
    }

    public void warn(String format, Object... args) {
        writeLog(formatLog("W", format, args));
    }

    public static LocFileLogger getInstance() {
        return S_LOC_FILE_LOGGER;
    }

    public void destroy() {
        if (mFileLoggerHandler != null) {
            // Pending writes are discarded before the looper quits.
            mFileLoggerHandler.removeCallbacksAndMessages(null);
            mFileLoggerHandler.getLooper().quit();
            mFileLoggerHandler = null;
        }
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Returns null when level or format is null or String.format throws, as with "%d" given a
     * String; the level itself never appears in the returned text.
     */
    public static String formatLog(String level, String format, Object... args) {
        if (level == null || format == null) {
            return null;
        }
        try {
            return String.format(Locale.getDefault(), format, args);
        } catch (Exception ignore) {
        }
        return null;
    }

    private void writeLog(final String log) {
        // The fields are copied to locals so that a concurrent destroy clearing the handler cannot
        // take effect between the null check and the post.
        final Context context = mContext;
        final Handler handler = mFileLoggerHandler;
        final File logPath = mLogPath;
        if (context == null || handler == null || logPath == null) {
            return;
        }
        // A null message still gets posted; writing it throws inside the try, so nothing is
        // written.
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    if (!logPath.exists()) {
                        logPath.mkdirs();
                    }
                    // write log file
                    String fileName = "eskf_locsdk_" + FILE_DATE_FORMAT.format(new Date()) + ".txt";
                    // Append mode keeps earlier lines from the same day.
                    fos = new FileOutputStream(new File(logPath, fileName), true);
                    OutputStreamWriter out = new OutputStreamWriter(fos, Charset.forName("UTF-8"));
                    out.write(log);
                    out.write("\n");
                    out.flush();
                    // Closing the writer also closes fos; the second close in finally covers paths
                    // where an exception skipped this line.
                    out.close();
                } catch (Exception e) {
                    // do nothing
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }
            }
        });
    }
}
