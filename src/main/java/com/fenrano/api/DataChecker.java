/*
 * Declares a yes/no test over a byte array paired with a timestamp.
 */
package com.fenrano.api;

public interface DataChecker {
    boolean check(long timestamp, byte[] data);
}
