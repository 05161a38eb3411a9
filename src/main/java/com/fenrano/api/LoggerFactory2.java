package com.fenrano.api;

/**
 * Creates the Logger5 of one logging backend for a category name.
 */
public interface LoggerFactory2 {
    Logger5 getLogger(String name);
}
