/*
 * Plain mutable holder for one GPS fix, its accuracies, the satellite counts and the
 * dilution-of-precision values; every field is public and unchecked, and both strings start empty
 * rather than null.
 */
package com.didi.vdr.entity;

/**
 * The latest GPS fix and satellite state, as written to the VDR trace.
 */
public class GPSData {
    public double mLon;
    public double mLat;
    public double mAltitude;
    public float mAccuracy;
    public float mSpeed;
    public float mBearing;
    public long mTimestamps;
    public int mGpsSource;
    public float mBearingAccuracyDegrees;
    public float mSpeedAccuracyMetersPerSecond;
    public float mVerticalAccuracyMeters;
    public int mSatelliteNumber;
    public int mHasAlmanacNumber;
    public int mHasEphemerisNumber;
    public int mUseInFixNumber;
    public String mSatelliteInfos = "";
    public String mOrderId = "";
    public float hdop;
    public float pdop;
    public float vdop;
}
