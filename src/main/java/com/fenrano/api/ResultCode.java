/*
 * Integer result codes, with zero for success and negative values for unknown, argument and
 * permission errors.
 */
package com.fenrano.api;

public class ResultCode {
    public static final int OK = 0;
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_ARGUMENT = -2;
    public static final int ERROR_NO_PERMISSION = -3;
}
