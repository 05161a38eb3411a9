/*
 * Holds one location fix carried over the Bluetooth transfer as plain float and long fields, with
 * the fix's origin packed into a single source byte. sourceCodeOf turns a DidiLocation source
 * string into that byte, isSourceValid and isSourceExtended classify it, and toLocation rebuilds
 * an Android Location. toLocation stamps that Location with localTime and localElapsedRealtime,
 * not with timestampLoc or timestampMobile. The public fields and the getters and setters reach
 * the same state.
 */
package com.fenrano.api;

import android.location.Location;
import android.os.Build;

public class BluetoothLocation {
    public float lat;
    public float lng;
    public float accuracy;
    public float bearing;
    public float speed;
    public float altitude;
    /**
     * One of SOURCE_CODE_0..SOURCE_CODE_4 or SOURCE_UNDEFINED; a new instance starts at byte 0,
     * which already counts as valid code 0.
     */
    public byte source;
    /**
     * Sender-side times: onDataChanged fills timestampLoc from the fix time and timestampMobile
     * from the sender's local time.
     */
    public long timestampLoc;
    public long timestampMobile;

    /**
     * Receiver-side times set on arrival, in milliseconds; toLocation converts
     * localElapsedRealtime to nanoseconds.
     */
    public long localElapsedRealtime;
    public long localTime;

    /**
     * -1 lies outside 0..4, so isSourceValid rejects it.
     */
    public final static byte SOURCE_UNDEFINED = -1;

    public final static byte SOURCE_CODE_0 = 0; // DidiLocation.GPS_SOURCE
    public final static byte SOURCE_CODE_1 = 1; // DidiLocation.FLP_GPS_SOURCE
    public final static byte SOURCE_CODE_2 = 2; // DidiLocation.FLP_FLP_SOURCE
    public final static byte SOURCE_CODE_3 = 3; // DidiLocation.FLP_VDR_SOURCE
    public final static byte SOURCE_CODE_4 = 4; // DidiLocation.FLP_INERTIAL_SOURCE

    public final static String PROVIDER_NAME = "didi_bluetooth_transfer";

    /**
     * Each check calls equals on the constant, so a null source string falls through to
     * SOURCE_UNDEFINED instead of throwing; location itself must be non-null. The byte returned
     * matches the constant named beside each code, e.g. FLP_VDR_SOURCE gives 3.
     */
    public static byte sourceCodeOf(DidiLocation location) {
        String source = location.getSource();

        if (DidiLocation.FLP_FLP_SOURCE.equals(source)) {
            return SOURCE_CODE_2;
        }
        if (DidiLocation.GPS_SOURCE.equals(source)) {
            return SOURCE_CODE_0;
        }
        if (DidiLocation.FLP_GPS_SOURCE.equals(source)) {
            return SOURCE_CODE_1;
        }
        if (DidiLocation.FLP_VDR_SOURCE.equals(source)) {
            return SOURCE_CODE_3;
        }
        if (DidiLocation.FLP_INERTIAL_SOURCE.equals(source)) {
            return SOURCE_CODE_4;
        }
        return SOURCE_UNDEFINED;
    }

    /**
     * Inclusive range check: codes 0 to 4 pass, while -1 or any other byte received from a peer,
     * such as 7, fails.
     */
    public boolean isSourceValid() {
        return source >= SOURCE_CODE_0 && source <= SOURCE_CODE_4;
    }

    /**
     * True for every code except 0 and 1, so 2, 3 and 4 count as extended, but so do -1 and
     * out-of-range bytes; pair it with isSourceValid when only real codes matter.
     */
    public boolean isSourceExtended() {
        return source != SOURCE_CODE_1 && source != SOURCE_CODE_0;
    }

    /**
     * Latitude, longitude and altitude are widened through LocationUtils2.floatToDouble; accuracy,
     * bearing and speed are passed as floats.
     */
    public Location toLocation() {
        Location location = new Location(PROVIDER_NAME);
        location.setLatitude(LocationUtils2.floatToDouble(lat));
        location.setLongitude(LocationUtils2.floatToDouble(lng));
        location.setAccuracy(accuracy);
        location.setBearing(bearing);
        location.setSpeed(speed);
        location.setAltitude(LocationUtils2.floatToDouble(altitude));
        // Fix time is the receiver's wall clock at arrival, so the Location ages from when it was
        // received rather than from timestampLoc.
        location.setTime(localTime);
        // setElapsedRealtimeNanos exists only from API 17, so older devices keep the Location's
        // default elapsed time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Milliseconds to nanoseconds, e.g. 5,000 ms becomes 5,000,000,000 ns, computed in
            // long arithmetic.
            location.setElapsedRealtimeNanos(localElapsedRealtime * 1000 * 1000L);
        }

        return location;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return this.bearing;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public byte getSource() {
        return source;
    }

    public long getLocalElapsedRealtime() {
        return localElapsedRealtime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public long getTimestampLoc() {
        return timestampLoc;
    }

    public long getTimestampMobile() {
        return timestampMobile;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public void setLocalElapsedRealtime(long localElapsedRealtime) {
        this.localElapsedRealtime = localElapsedRealtime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void setSource(byte source) {
        this.source = source;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTimestampLoc(long timestampLoc) {
        this.timestampLoc = timestampLoc;
    }

    public void setTimestampMobile(long timestampMobile) {
        this.timestampMobile = timestampMobile;
    }

    @Override
    public String toString() {
        return "BluetoothLocationWrapper{" +
                "lng=" + lng +
                ", lat=" + lat +
                ", accuracy=" + accuracy +
                ", bearing=" + bearing +
                ", speed=" + speed +
                ", altitude=" + altitude +
                ", source=" + source +
                ", timestapLoc=" + timestampLoc +
                ", timestapMobile=" + timestampMobile +
                ", localElapsedRealtime=" + localElapsedRealtime +
                ", localTime=" + localTime +
                '}';
    }
}
