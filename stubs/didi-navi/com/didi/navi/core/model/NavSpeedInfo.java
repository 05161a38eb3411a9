// Stand-in for the DiDi navigation engine's speed data (not served by any registry): the speed the engine last read
// from the GPS.
package com.didi.navi.core.model;

public class NavSpeedInfo {
    private final int gpsSpeed;

    public NavSpeedInfo(int gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }

    public int getGpsSpeed() {
        return gpsSpeed;
    }
}
