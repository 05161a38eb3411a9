package com.fenrano.api;

/**
 * One named argument of a service call (a query, path or body parameter).
 */
public interface Parameter {
    String getName();

    Object getValue();
}
