package com.fenrano.api;

/**
 * Receives location updates and errors, each with its timestamp.
 */
public interface LocationCallback2 {

    /**
     * Update with current locations.
     *
     * @param location  Current location
     */
    void onLocationUpdate(DidiLocation location, long timestamp);

    /**
     * Update with an error.
     *
     * @param error     Location error
     */
    void onSampleUpdate(LocationError error, long timestamp);
}
