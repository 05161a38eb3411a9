package com.fenrano.api;

/**
 * TypedPoint
 *
 */
public class TypedPoint {
    /**
     * longitude
     */
    public double longitude = 0;
    /**
     * latitude
     */
    public double latitude = 0;
    /**
     * type
     */
    public int type;
}
