/*
 * Declares the controls of a navigation session: reading location, speed and state; starting,
 * pausing, resuming, resetting and stopping navigation or simulation; switching GPS; and muting.
 */
package com.fenrano.api;

import com.didi.map.core.point.DoublePoint;

public interface NavController {

    /**
     * Fields are public with no constructor, so they stay 0, null or false until set.
     */
    class LocationState {
        public float heading;
        public DoublePoint position;
        public boolean onRoute;
        public boolean valid;
    }

    LocationState getLocation();

    int getSpeed();

    int getState();

    void pauseNavigation();

    void resetNavigation();

    void resumeNavigation();

    void setMuted(boolean flag);

    void setSpeed(int i);

    void startGps();

    void startNavigation();

    void startSimulation();

    void stopGps();

    void stopNavigation();
}
