/*
 * Carries the dead-reckoning engine's estimate attached to a fused fix: position, speed and
 * bearing, with their confidences and status codes. Plain getters return the public fields without
 * copying or checking them.
 */
package com.didichuxing.bigdata.dp.locsdk.common;

import androidx.annotation.Keep;

/**
 * What the VDR (dead-reckoning) engine adds to a fused fix: its own position and motion, its
 * confidences, and the tunnel-slope and low-confidence states. The native engine fills the fields.
 */
@Keep
public class DLocationExtraVDRInfo implements DLocationExtra {
    @Keep
    public double longitude;
    @Keep
    public double latitude;
    @Keep
    public double altitude;
    @Keep
    public float horizontalAccuracy;
    @Keep
    public float speed;
    @Keep
    public float vdrBearing;
    @Keep
    public float vdrBearingConfidence;
    @Keep
    public int staticStatus;
    @Keep
    public int vdrAllSceneConfidence4Use;
    /**
     * Starts at -1 instead of Java's default 0, so a value the engine never set can be told apart
     * from a real 0; the same holds for lowConfidenceStatus.
     */
    @Keep
    public int slopeStatus = -1;
    @Keep
    public int lowConfidenceStatus = -1;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public float getVdrBearing() {
        return vdrBearing;
    }

    public float getVdrBearingConfidence() {
        return vdrBearingConfidence;
    }

    public int getStaticStatus() {
        return staticStatus;
    }

    public int getVdrAllSceneConfidence4Use() {
        return vdrAllSceneConfidence4Use;
    }

    public int getSlopeStatus() {
        return slopeStatus;
    }

    public int getLowConfidenceStatus() {
        return lowConfidenceStatus;
    }
}
