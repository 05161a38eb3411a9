package com.fenrano.api;

/**
 * Thrown by GuardedRunner when a before-class hook fails, so the tests are skipped.
 */
public class AbortException extends Exception {
    private static final long serialVersionUID = 1L;
}
