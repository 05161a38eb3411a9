/*
 * Logger2 that writes info, warn and error lines to a file from one background HandlerThread. The
 * handler and log directory are static, so every instance shares one thread and the directory set
 * by the last constructor. destory stops the thread, and later lines are dropped until create or a
 * new instance starts another. Each write is formatted on the caller's thread by formatLine and
 * appended on the background thread by writeLog. The remaining Logger2 methods write nothing.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Appends log lines on a background thread to the daily file
 * {phone}_tracksdk_{yyyyMMdd}.txt in the log directory.
 */
public class FileLogger2 implements Logger2 {

    /**
     * Shared by all instances and replaced by each constructor call.
     */
    public static File logDir = null;
    /**
     * Null until create and again after destory; the level methods check it, so lines are dropped
     * while no thread runs.
     */
    public static Handler handler = null;
    public static final SimpleDateFormat LOG_DATE_FORMAT =new SimpleDateFormat("HH:mm:ss.SSS",
            Locale.getDefault());
    public static final SimpleDateFormat FILE_DATE_FORMAT =new SimpleDateFormat("yyyyMMdd",
            Locale.getDefault());

    public FileLogger2(File dir){
        // Starts the writer thread only if none runs, then points every instance at dir.
        create();
        FileLogger2.logDir = dir;
    }

    /**
     * The name is rebuilt on each write, so lines written after midnight go to the next day's
     * file. With no user delegate the phone part is empty and the name starts with "_tracksdk_".
     */
    public static File buildLogFile(){
        String fileName = getPhone() + "_tracksdk_" + FILE_DATE_FORMAT.format(new Date()) + ".txt";
        return new File(FileLogger2.logDir, fileName);
    }

    public  static File getLogFile(){
        return buildLogFile();
    }

    /**
     * Returns null on null input or when message and args do not match. For example, WARN with "%s
     * %s" and {"Net", "retry"} at 09:15:02.007 gives "09:15:02.007 W/Net retry", while "%d" with a
     * String argument gives null.
     */
    public static String formatLine(LogLevel level, String message, Object... args){
        if (level == null || message == null) {
            return null;
        }
        try {
            // build one line
            StringBuilder sb = new StringBuilder();
            synchronized (LOG_DATE_FORMAT) {
                sb.append(LOG_DATE_FORMAT.format(new Date()));
            }
            sb.append(" ");
            sb.append(level.name().charAt(0));
            sb.append("/");
            sb.append(String.format(Locale.getDefault(), message, args));
            return sb.toString();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does nothing while a handler exists, so repeated constructor calls reuse the same thread.
     */
    public static void create(){
        if (handler == null){
            HandlerThread thread = new HandlerThread("TrackSDKFileLoggerThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    /**
     * Pending writes are discarded, not flushed, before the looper quits; clearing handler lets a
     * later create start a fresh thread.
     */
    public static void destory(){
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }

    /**
     * The line is dropped if handler is null. Writes run one at a
     * time on that thread, in the order they were posted.
     */
    public static void writeLog(final String line) {
        // Read once into a local, so a destory on another thread between the null check and the
        // post cannot cause a null dereference.
        final Handler h = handler;
        if (h == null) {
            return;
        }
        h.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                // The file is opened in append mode for each line and closed again, so it is never
                // held open between writes.
                try {
                    // append a new line
                    fos = new FileOutputStream(FileLogger2.getLogFile(), true);
                    OutputStreamWriter writer = new OutputStreamWriter(fos, "utf-8");
                    // A null line from a failed formatLine makes write throw; the exception is
                    // swallowed and nothing is appended.
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                    writer.close();

                } catch (Exception e) {

                } finally {
                    try {
                        if (fos != null){
                            fos.close();
                        }
                    } catch (Exception e){
                    }
                }
            }
        });
    }

    public static String getPhone() {
        // With no user delegate the phone part is the empty string.
        UserInfoProvider userInfo = AppContext.getInstance().getConfig().getCommonDelegate();
        if (userInfo != null) {
            return userInfo.getPhone();
        }
        return "";
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getName() {
        return "TrackFileLogger";
    }

    @Override
    public void println(String line) {
    }

    @Override
    public void setStyle(LogStyle style) {
    }

    @Override
    public void write(byte[] buffer) {

    }

    @Override
    public void setDriverid(String driverId) {
    }

    @Override
    public LogStyle getStyle() {
        return null;
    }

    @Override
    public void debugMap(String message, Map<?, ?> map) {
    }

    @Override
    public void traceMap(String message, Map<?, ?> map) {
    }

    @Override
    public void infoMap(String message, Map<?, ?> map) {
    }

    @Override
    public void warnMap(String message, Map<?, ?> map) {
    }

    @Override
    public void errorMap(String message, Map<?, ?> map) {
    }

    @Override
    public void trace(String message, Object... args) {

    }

    @Override
    public void debug(String message, Object... args) {

    }

    @Override
    public void info(String message, Object... args) {
        // Needs both a running thread and a directory; otherwise the line is dropped before any
        // formatting.
        if (handler != null && logDir != null) {
            writeLog(formatLine(LogLevel.INFO, message, args));
        }
    }

    @Override
    public void notice(String message, Object... args) {

    }

    @Override
    public void warn(String message, Object... args) {
        if (handler != null && logDir != null) {
            writeLog(formatLine(LogLevel.WARN, message, args));
        }
    }

    @Override
    public void error(String message, Object... args) {
        if (handler != null && logDir != null) {
            writeLog(formatLine(LogLevel.ERROR, message, args));
        }
    }

    @Override
    public void verbose(String message, Object... args) {

    }

    @Override
    public void debugException(String message, Throwable tr) {

    }

    @Override
    public void traceException(String message, Throwable tr) {

    }

    @Override
    public void infoException(String message, Throwable tr) {

    }

    @Override
    public void warnException(String message, Throwable tr) {
        // The message, already formatted by the caller, is passed through formatLine again as a
        // format string with no arguments, so a literal % in it drops the line.
        if (handler != null && logDir != null) {
            writeLog(formatLine(LogLevel.WARN, message));
        }
    }

    @Override
    public void errorException(String message, Throwable tr) {
        if (handler != null && logDir != null) {
            writeLog(formatLine(LogLevel.ERROR, message));
        }
    }

    @Override
    public void fine(String message, Object... args) {

    }

    @Override
    public void finest(String message, Object... args) {

    }

    @Override
    public void critical(String message, Object... args) {

    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

}
