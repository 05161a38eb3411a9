package com.fenrano.api;

import java.util.logging.Handler;
import java.util.logging.Logger;

/**
 * Bridge to java.util.logging: available when the JUL root logger has a handler to write to, and
 * then hands out one shared JUL-backed Logger6.
 */
public final class LoggerBridge {
    public static final String CATEGORY = "com.fenrano.api";
    public static LoggerBridge bridge;

    public final Logger6 delegate;

    public LoggerBridge(Logger6 delegate) {
        this.delegate = delegate;
    }

    public static boolean isAvailable() {
        Handler[] handlers = Logger.getLogger("").getHandlers();
        return handlers != null && handlers.length > 0;
    }

    public static synchronized LoggerBridge instance() {
        if (bridge == null) {
            bridge = new LoggerBridge(new Logger6.JulLogger(CATEGORY));
        }
        return bridge;
    }
}
