package com.fenrano.api;

/**
 * Version numbers (as ResourceSource.getVersion ints) from which behaviour changes.
 */
public final class ProtocolVersion {
    public static final int BASELINE = 2003022;
}
