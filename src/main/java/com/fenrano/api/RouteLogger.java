/*
 * Declares a logger for plain, warning, coded and tagged level messages, plus start and end
 * elapsed-realtime marks.
 */
package com.fenrano.api;

public interface RouteLogger {
    int LEVEL_INFO = 1;
    int LEVEL_WARNING = 2;

    void info(String message);

    void warn(String message);

    void logWithCode(String message, int code);

    void logEvent(int level, String tag, String message);

    void recordStart(long elapsedRealtime);

    void recordEnd(long elapsedRealtime);
}
