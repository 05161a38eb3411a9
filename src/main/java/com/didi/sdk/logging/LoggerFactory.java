package com.didi.sdk.logging;

import com.fenrano.api.FileLogger;
import com.fenrano.api.Logger2;

/**
 * Hands out the SDK loggers. Every name shares the one file logger, which writes once
 * FileLogger.init has found its log directory.
 */
public class LoggerFactory {
    private static final Logger2 LOGGER = new FileLogger();

    public static Logger2 getLogger(String name) {
        return LOGGER;
    }

    public static Logger2 getLogger(String tag, String name) {
        return LOGGER;
    }
}
