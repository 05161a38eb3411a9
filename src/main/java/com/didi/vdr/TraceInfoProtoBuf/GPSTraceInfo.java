/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class GPSTraceInfo extends Message {
    /**
     * Tags are the field numbers written to the wire. Renumbering one makes records already
     * encoded decode into the wrong field, so a new field needs an unused tag rather than a reused
     * one.
     */
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double mLon;
    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double mLat;
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double mAltitude;
    /**
     * FLOAT fields are boxed Float and take 4 bytes on the wire, while the DOUBLE fields above
     * take 8. Each field's Java type has to match its declared Datatype.
     */
    @ProtoField(tag = 4, type = Message.Datatype.FLOAT)
    public final Float mAccuracy;
    @ProtoField(tag = 5, type = Message.Datatype.FLOAT)
    public final Float mSpeed;
    /**
     * INT32 values are written as varints, so 5 takes one byte. A negative Integer takes ten
     * bytes, because protobuf sign-extends int32 to 64 bits before encoding.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer mHasAlmanacNumber;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer mHasEphemerisNumber;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer mSatelliteNumber;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer mUseInFixNumber;
    @ProtoField(tag = 10, type = Message.Datatype.FLOAT)
    public final Float mBearing;
    /**
     * INT64 Long values are also varints; for example 1,000 needs 10 bits and so takes 2 bytes,
     * and larger values grow by one byte per 7 bits.
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long mTimeStamp;
    @ProtoField(tag = 12, type = Message.Datatype.INT64)
    public final Long mLocalTimeStamp;
    @ProtoField(tag = 13, type = Message.Datatype.FLOAT)
    public final Float hdop;
    @ProtoField(tag = 14, type = Message.Datatype.FLOAT)
    public final Float pdop;
    @ProtoField(tag = 15, type = Message.Datatype.FLOAT)
    public final Float vdop;
    /**
     * STRING fields are written as a length prefix followed by the UTF-8 bytes, so an empty String
     * is still sent, but a null one is not.
     */
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String mSatelliteInfos;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String mOrderId;
    /**
     * Each NmeaInfo is written as its own length-delimited entry under tag 18, in list order. Wire
     * needs the element class in messageType because the List's element type is erased at run
     * time.
     */
    @ProtoField(tag = 18, label = Message.Label.REPEATED, messageType = NmeaInfo.class)
    public final List<NmeaInfo> mNmeaInfo;
    @ProtoField(tag = 19, type = Message.Datatype.INT32)
    public final Integer mGpsSource;
    @ProtoField(tag = 20, type = Message.Datatype.FLOAT)
    public final Float mVerticalAccuracyMeters;
    @ProtoField(tag = 21, type = Message.Datatype.FLOAT)
    public final Float mSpeedAccuracyMetersPerSecond;
    @ProtoField(tag = 22, type = Message.Datatype.FLOAT)
    public final Float mBearingAccuracyDegrees;
    @ProtoField(tag = 23, type = Message.Datatype.INT32)
    public final Integer mOrderStatus;

    /**
     * Private, so build() is the only way to create a message. Each builder field is read once
     * here, so setting a builder field after build() does not change this message.
     */
    private GPSTraceInfo(Builder builder) {
        this.mLon = builder.mLon;
        this.mLat = builder.mLat;
        this.mAltitude = builder.mAltitude;
        this.mAccuracy = builder.mAccuracy;
        this.mSpeed = builder.mSpeed;
        this.mHasAlmanacNumber = builder.mHasAlmanacNumber;
        this.mHasEphemerisNumber = builder.mHasEphemerisNumber;
        this.mSatelliteNumber = builder.mSatelliteNumber;
        this.mUseInFixNumber = builder.mUseInFixNumber;
        this.mBearing = builder.mBearing;
        this.mTimeStamp = builder.mTimeStamp;
        this.mLocalTimeStamp = builder.mLocalTimeStamp;
        this.hdop = builder.hdop;
        this.pdop = builder.pdop;
        this.vdop = builder.vdop;
        this.mSatelliteInfos = builder.mSatelliteInfos;
        this.mOrderId = builder.mOrderId;
        // The list goes through Wire's immutableCopyOf instead of being assigned directly, which
        // is the one field in this constructor handled differently from a plain assignment.
        this.mNmeaInfo = immutableCopyOf(builder.mNmeaInfo);
        this.mGpsSource = builder.mGpsSource;
        this.mVerticalAccuracyMeters = builder.mVerticalAccuracyMeters;
        this.mSpeedAccuracyMetersPerSecond = builder.mSpeedAccuracyMetersPerSecond;
        this.mBearingAccuracyDegrees = builder.mBearingAccuracyDegrees;
        this.mOrderStatus = builder.mOrderStatus;
        // Hands the builder to Wire's Message base so that it can carry over whatever the builder
        // holds beyond the declared fields.
        setBuilder(builder);
    }

    /**
     * Fields can be set directly through the public fields or through the chained setters, and
     * both end up in the same place. A Builder can be reused, because each build() makes a new
     * message from its current values.
     */
    public static final class Builder extends Message.Builder<GPSTraceInfo> {
        public Double mLon;
        public Double mLat;
        public Double mAltitude;
        public Float mAccuracy;
        public Float mSpeed;
        public Integer mHasAlmanacNumber;
        public Integer mHasEphemerisNumber;
        public Integer mSatelliteNumber;
        public Integer mUseInFixNumber;
        public Float mBearing;
        public Long mTimeStamp;
        public Long mLocalTimeStamp;
        public Float hdop;
        public Float pdop;
        public Float vdop;
        public String mSatelliteInfos;
        public String mOrderId;
        public List<NmeaInfo> mNmeaInfo;
        public Integer mGpsSource;
        public Float mVerticalAccuracyMeters;
        public Float mSpeedAccuracyMetersPerSecond;
        public Float mBearingAccuracyDegrees;
        public Integer mOrderStatus;

        public Builder() {
        }

        public Builder mLon(Double mLon) {
            this.mLon = mLon;
            return this;
        }

        public Builder mLat(Double mLat) {
            this.mLat = mLat;
            return this;
        }

        public Builder mAltitude(Double mAltitude) {
            this.mAltitude = mAltitude;
            return this;
        }

        public Builder mAccuracy(Float mAccuracy) {
            this.mAccuracy = mAccuracy;
            return this;
        }

        public Builder mSpeed(Float mSpeed) {
            this.mSpeed = mSpeed;
            return this;
        }

        public Builder mHasAlmanacNumber(Integer mHasAlmanacNumber) {
            this.mHasAlmanacNumber = mHasAlmanacNumber;
            return this;
        }

        public Builder mHasEphemerisNumber(Integer mHasEphemerisNumber) {
            this.mHasEphemerisNumber = mHasEphemerisNumber;
            return this;
        }

        public Builder mSatelliteNumber(Integer mSatelliteNumber) {
            this.mSatelliteNumber = mSatelliteNumber;
            return this;
        }

        public Builder mUseInFixNumber(Integer mUseInFixNumber) {
            this.mUseInFixNumber = mUseInFixNumber;
            return this;
        }

        public Builder mBearing(Float mBearing) {
            this.mBearing = mBearing;
            return this;
        }

        public Builder mTimeStamp(Long mTimeStamp) {
            this.mTimeStamp = mTimeStamp;
            return this;
        }

        public Builder mLocalTimeStamp(Long mLocalTimeStamp) {
            this.mLocalTimeStamp = mLocalTimeStamp;
            return this;
        }

        public Builder hdop(Float hdop) {
            this.hdop = hdop;
            return this;
        }

        public Builder pdop(Float pdop) {
            this.pdop = pdop;
            return this;
        }

        public Builder vdop(Float vdop) {
            this.vdop = vdop;
            return this;
        }

        public Builder mSatelliteInfos(String mSatelliteInfos) {
            this.mSatelliteInfos = mSatelliteInfos;
            return this;
        }

        public Builder mOrderId(String mOrderId) {
            this.mOrderId = mOrderId;
            return this;
        }

        public Builder mNmeaInfo(List<NmeaInfo> mNmeaInfo) {
            // checkForNulls rejects a list holding a null element here, at set time, rather than
            // letting it fail later during encoding. A null list itself is passed through.
            this.mNmeaInfo = checkForNulls(mNmeaInfo);
            return this;
        }

        public Builder mGpsSource(Integer mGpsSource) {
            this.mGpsSource = mGpsSource;
            return this;
        }

        public Builder mVerticalAccuracyMeters(Float mVerticalAccuracyMeters) {
            this.mVerticalAccuracyMeters = mVerticalAccuracyMeters;
            return this;
        }

        public Builder mSpeedAccuracyMetersPerSecond(Float mSpeedAccuracyMetersPerSecond) {
            this.mSpeedAccuracyMetersPerSecond = mSpeedAccuracyMetersPerSecond;
            return this;
        }

        public Builder mBearingAccuracyDegrees(Float mBearingAccuracyDegrees) {
            this.mBearingAccuracyDegrees = mBearingAccuracyDegrees;
            return this;
        }

        public Builder mOrderStatus(Integer mOrderStatus) {
            this.mOrderStatus = mOrderStatus;
            return this;
        }

        @Override
        public GPSTraceInfo build() {
            return new GPSTraceInfo(this);
        }
    }
}
