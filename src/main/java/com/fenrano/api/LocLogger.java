/*
 * Writes formatted log lines to a per-day text file, off the calling thread. init creates a single
 * HandlerThread and keeps the application context, and setLogPath picks the directory. Each of
 * error, info and warn formats a line with formatLog, then posts a file append to that thread.
 * Lines logged before both init and setLogPath have run are dropped. destroy stops the thread and
 * discards any queued writes.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 日志记录器
 * </pre>
 */
public class LocLogger {

    /**
     * SimpleDateFormat is not thread-safe, so formatLog locks on this instance while formatting;
     * FILE_DATE_FORMAT is used only inside the runnable that writeLog posts.
     */
    public static final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);

    public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    public File mLogPath;

    public Context mContext;

    public Handler mFileLoggerHandler = null;

    /**
     * 格式化日志
     * @param level 日志等级
     * @param tag 日志格式
     * @param args 日志格式参数
     * @return 格式化后的日志
     */
    public static String formatLog(String level, String tag, Object... args) {
        if (level == null || tag == null) {
            return null;
        }
        // tag serves as the format pattern and args fill it; a malformed pattern throws and yields
        // null. Example: ("I", "fix %d", 3) gives the current HH:mm:ss.SSS time followed by "
        // I/fix 3".
        try {
            String time;
            synchronized (LOG_DATE_FORMAT) {
                time = LOG_DATE_FORMAT.format(new Date());
            }
            String msg = time + " " +
                    level + "/" + String.format(Locale.getDefault(), tag, args);
            return msg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 写日志
     * @param log 日志内容
     */
    private void writeLog(final String log) {
        // The fields are copied to locals first, so the runnable keeps the values seen at posting
        // time even if destroy later sets the handler to null.
        final Context context = mContext;
        final Handler loggerHandler = mFileLoggerHandler;
        final File logPath = mLogPath;
        if (context == null || loggerHandler == null || logPath == null) {
            return;
        }
        loggerHandler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                // Any failure while creating the directory or writing drops this one line with no
                // report; fos is still closed in the finally block.
                try {
                    if (!logPath.exists()) {
                        logPath.mkdirs();
                    }
                    // The file name carries the date at write time, so output rolls over to a new
                    // file each day; opening with append set to true keeps the earlier lines.
                    String file = ContextUtils.getLogPrefix(context) + "_locsdk_" +
                            FILE_DATE_FORMAT.format(new Date()) + ".txt";
                    fos = new FileOutputStream(new File(logPath, file), true);
                    OutputStreamWriter osw = new OutputStreamWriter(fos, Charset.forName("UTF-8"));
                    osw.write(log);
                    osw.write("\n");
                    osw.flush();
                    osw.close();
                } catch (Exception e) {
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (mFileLoggerHandler != null) {
            // Pending writes are removed before the looper quits, so lines not yet written are
            // lost.
            mFileLoggerHandler.removeCallbacksAndMessages(null);
            mFileLoggerHandler.getLooper().quit();
            mFileLoggerHandler = null;
        }
    }

    public void error(String tag, Object... args) {
        String msg = formatLog("E", tag, args);
        writeLog(msg);
    }

    public void info(String tag, Object... args) {
        String msg = formatLog("I", tag, args);
        writeLog(msg);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        // Repeated init calls only refresh the context; the existing thread and handler are kept.
        if (mFileLoggerHandler == null) {
            HandlerThread thread = new HandlerThread("LocSDKFileLoggerThread");
            thread.start();
            mFileLoggerHandler = new Handler(thread.getLooper());
        }
    }

    /**
     * 设置日志路径
     * @param logPath 日志路径
     */
    public void setLogPath(File logPath) {
        mLogPath = logPath;
    }

    public void warn(String tag, Object... args) {
        String msg = formatLog("W", tag, args);
        writeLog(msg);
    }

}
