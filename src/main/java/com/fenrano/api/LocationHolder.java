/*
 * Wraps one DidiLocation in a mutable public field, read back through getLocation.
 */
package com.fenrano.api;

/**
 * <pre>
 *     desc   : 持有定位结果
 * </pre>
 */
public class LocationHolder {

    public DidiLocation location;


    public LocationHolder(DidiLocation location) {
        this.location = location;
    }

    public DidiLocation getLocation() {
        return location;
    }

}
