/*
 * Two shared instances, FIRST and SECOND, of this final class.
 */
package com.fenrano.api;

public final class SentinelValues extends AbstractSingleton {
    public static final SentinelValues FIRST = new SentinelValues();

    public static final SentinelValues SECOND = new SentinelValues();
}
