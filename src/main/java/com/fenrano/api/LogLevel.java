package com.fenrano.api;

/**
 * Level of a track SDK log line; FileLogger2 writes the first letter of the name.
 */
public enum LogLevel {
    INFO,
    WARN,
    ERROR
}
