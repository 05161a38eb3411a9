package com.fenrano.api;

/**
 * <pre>
 *     desc   : 持有定位结果
 * </pre>
 */
public class LocationHolder {

    public LocationData location;


    /**
     * Stores the reference as given; null is not checked.
     */
    public LocationHolder(LocationData location) {
        this.location = location;
    }

    public LocationData getLocation() {
        return location;
    }

}
