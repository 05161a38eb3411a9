/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wraps a timestamp and a flag with one nested GnssClockInfo and a list of GnssMeasurementInfo,
 * each encoded as a length-delimited sub-message.
 */
public final class GnssMeasurementsInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long mTimeStamp;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer mIsLostGPS;
    /**
     * No Datatype is given, so Wire treats the field as a message and takes its type from the
     * field's class. When the field is null, the whole clock block is left out.
     */
    @ProtoField(tag = 3)
    public final GnssClockInfo mGnssClock;
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = GnssMeasurementInfo.class)
    public final List<GnssMeasurementInfo> mGnssMeasurementList;

    private GnssMeasurementsInfo(Builder builder) {
        this.mTimeStamp = builder.mTimeStamp;
        this.mIsLostGPS = builder.mIsLostGPS;
        this.mGnssClock = builder.mGnssClock;
        // immutableCopyOf is used for the list instead of a plain assignment.
        this.mGnssMeasurementList = immutableCopyOf(builder.mGnssMeasurementList);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<GnssMeasurementsInfo> {
        public Long mTimeStamp;
        public Integer mIsLostGPS;
        public GnssClockInfo mGnssClock;
        public List<GnssMeasurementInfo> mGnssMeasurementList;

        public Builder() {
        }

        public Builder mTimeStamp(Long mTimeStamp) {
            this.mTimeStamp = mTimeStamp;
            return this;
        }

        public Builder mIsLostGPS(Integer mIsLostGPS) {
            this.mIsLostGPS = mIsLostGPS;
            return this;
        }

        public Builder mGnssClock(GnssClockInfo mGnssClock) {
            this.mGnssClock = mGnssClock;
            return this;
        }

        public Builder mGnssMeasurementList(List<GnssMeasurementInfo> mGnssMeasurementList) {
            // A list with a null element is rejected here when it is set, while a null list itself
            // is passed through.
            this.mGnssMeasurementList = checkForNulls(mGnssMeasurementList);
            return this;
        }

        @Override
        public GnssMeasurementsInfo build() {
            return new GnssMeasurementsInfo(this);
        }
    }
}
