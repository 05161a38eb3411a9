/*
 * Pairs a Location with a local timestamp and a state flag, all mutable through setters.
 */
package com.fenrano.api;

import android.location.Location;

public class TimedLocation {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    /**
     * Starts at -1, which is neither STATE_IDLE nor STATE_ACTIVE, until setState is called.
     */
    public int state = -1;
    public Location location;
    public long localTime;

    public TimedLocation(Location location, long localTime) {
        this.location = location;
        this.localTime = localTime;
    }

    public Location getLocation() {
        return this.location;
    }

    public int getState() {
        return state;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }
}
