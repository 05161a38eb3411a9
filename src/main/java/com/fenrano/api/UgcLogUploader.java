/*
 * Keeps a rolling in-memory buffer of timestamped log lines and hands it out as a JSON array of
 * strings, both gated by a config read from the "map_loc_upload_extendinfo" feature switch. Every
 * log or read call first runs initConfig, then checks isAllow. Writers append and trim expired
 * entries under the write lock of the shared ReadWriteLock; readers serialize the list under its
 * read lock.
 */
package com.fenrano.api;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;

public class UgcLogUploader {
    public static UgcLogUploader instance;
    public final static int MAX_INIT_TIMES = 3;
    public final static int CACHE_TIME_MS = 10 * 1000;

    public final List<LogEntry> logs = new LinkedList<LogEntry>();
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public int initCount;
    public long lastInitTime;
    public static boolean forceAllow = false;


    public static UgcLogUploader getInstance() {
        if (instance == null) {
            synchronized (UgcLogUploader.class) {
                if (instance == null) {
                    instance = new UgcLogUploader();
                }
            }
        }
        return instance;
    }

    public static class LogEntry {
        public final String message;
        public final Date time;
        public final String formattedLog;

        public LogEntry(String message, Date time) {
            this.message = message;
            this.time = time;
            // The thread name is taken at construction, so it names the thread that logged the
            // message.
            formattedLog = DATE_FORMAT.format(this.time.getTime()) + " " + Thread.currentThread().getName() + " " + this.message;
        }
    }

    public static class UploadConfig {
        public boolean isAllow;
        public int limitTimeMs;

        @Override
        public String toString() {
            return "LogForUploadUGCParam{" +
                    "isAllow=" + this.isAllow +
                    ", isLimitTime=" + this.limitTimeMs +
                    '}';
        }

    }

    public volatile UploadConfig config;

    private synchronized void initConfig() {
        // A read happens when no config exists yet, or when fewer than three reads have happened
        // and the last one is over 10 seconds old. With initCount starting at 0, the switch is
        // read at most three times, after which the last config is reused indefinitely.
        boolean shouldToInit = config == null || (initCount < MAX_INIT_TIMES && System.currentTimeMillis() - lastInitTime > CACHE_TIME_MS);
        UploadConfig next = config;

        if (shouldToInit) {
            next = new UploadConfig();
            ControlVariate feature = ConfigManager.getConfig("map_loc_upload_extendinfo");
            // When the switch is off, next keeps isAllow false and limitTimeMs 0.
            if (feature.allow()) {
                next.isAllow = feature.getConfig().getParam("is_location_on", 0) == 1;
                // The switch value is in seconds, so 30 becomes 30000 ms.
                next.limitTimeMs = feature.getConfig().getParam("location_time", 0) * 1000;
            }
            LocationLogger.forceLogBamai(next.toString());
            initCount++;
            lastInitTime = System.currentTimeMillis();
            LocationLogger.forceLogBamai("initLogForUploadUGCParam after init, mReadApolloTimes: " + initCount);
        }

        // Applied on every call, even without a re-read, in which case next is the existing config
        // object and is changed in place.
        if (forceAllow) {
            next.isAllow = true;
            next.limitTimeMs = CACHE_TIME_MS;
        }
        config = next;
    }

    @Nullable
    public String getLogListJson() {
        initConfig();

        // Disabled or failed reads return an empty string rather than null.
        if (!config.isAllow) {
            return "";
        }

        final Lock rl = lock.readLock();
        try {
            rl.lock();

            JSONArray jsonArray = new JSONArray();
            for (LogEntry entry : logs)
                jsonArray.put(entry.formattedLog);
            String logList = jsonArray.toString();
            LocationLogger.forceLogBamai("LogForUploadUGC, getLogList:" + logs.size());
            return logList;
        } catch (Exception e) {
            LocationLogger.forceLogBamai("getLogList, e:" + e.getMessage());
            return "";
        } finally {
            rl.unlock();
        }
    }

    public void logForUploadUGC(String log) {
        initConfig();
        if (!config.isAllow)
            return;

        final Lock rl = lock.writeLock();
        try {
            rl.lock();

            final Date now = new Date();
            LogEntry entry = new LogEntry(log, now);
            logs.add(entry);

            // drop entries older than the configured time limit
            while (!logs.isEmpty()) {
                entry = logs.get(0);
                long diff = now.getTime() - entry.time.getTime();
                if (diff <= config.limitTimeMs) {
                    break;
                }

                logs.remove(0);
            }
        } finally {
            rl.unlock();
        }
    }
}
