/*
 * Holds two numeric error code constants.
 */
package com.fenrano.api;

public class ErrorCodes {
    public static final int ERROR_CODE_901 = 901;
    public static final int ERROR_CODE_902 = 902;
}
