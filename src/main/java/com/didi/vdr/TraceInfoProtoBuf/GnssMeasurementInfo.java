/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable record of fifteen optional fields filled once from its Builder. A null value means the
 * field is unset and is left out of the encoded bytes.
 */
public final class GnssMeasurementInfo extends Message {
    /**
     * Tags 1 to 15 each encode in a single key byte on the wire. They are the field numbers
     * readers decode by, so they must stay fixed.
     */
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double mAccumulatedDeltaRangeMeters;
    /**
     * INT32 is a varint, so small non-negative values take one byte. A negative value is
     * sign-extended and takes ten.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer mAccumulatedDeltaRangeState;
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double mAccumulatedDeltaRangeUncertaintyMeters;
    /**
     * Float keeps 24 bits of mantissa, so large values lose precision. For example, a value around
     * 1,200,000,000 lies between 2^30 and 2^31 and is stored to the nearest multiple of 128.
     */
    @ProtoField(tag = 4, type = Message.Datatype.FLOAT)
    public final Float mCarrierFrequencyHz;
    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
    public final Double mCn0DbHz;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer mConstellationType;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer mMultipathIndicator;
    @ProtoField(tag = 8, type = Message.Datatype.DOUBLE)
    public final Double mPseudorangeRateMetersPerSecond;
    @ProtoField(tag = 9, type = Message.Datatype.DOUBLE)
    public final Double mPseudorangeRateUncertaintyMetersPerSecond;
    /**
     * INT64 Long, written as a varint of up to ten bytes; it takes ten whenever the value is
     * negative.
     */
    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long mReceivedSvTimeNanos;
    /**
     * This uncertainty is INT64, unlike the DOUBLE uncertainties at tags 3 and 9, so its value is
     * a whole number of the field's unit with no fraction.
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long mReceivedSvTimeUncertaintyNanos;
    @ProtoField(tag = 12, type = Message.Datatype.DOUBLE)
    public final Double mSnrInDb;
    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer mState;
    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer mSvid;
    @ProtoField(tag = 15, type = Message.Datatype.DOUBLE)
    public final Double mTimeOffsetNanos;

    /**
     * Reachable only through build(); each field is copied by plain assignment, and the message
     * keeps no reference back to the builder's public fields.
     */
    private GnssMeasurementInfo(Builder builder) {
        this.mAccumulatedDeltaRangeMeters = builder.mAccumulatedDeltaRangeMeters;
        this.mAccumulatedDeltaRangeState = builder.mAccumulatedDeltaRangeState;
        this.mAccumulatedDeltaRangeUncertaintyMeters = builder.mAccumulatedDeltaRangeUncertaintyMeters;
        this.mCarrierFrequencyHz = builder.mCarrierFrequencyHz;
        this.mCn0DbHz = builder.mCn0DbHz;
        this.mConstellationType = builder.mConstellationType;
        this.mMultipathIndicator = builder.mMultipathIndicator;
        this.mPseudorangeRateMetersPerSecond = builder.mPseudorangeRateMetersPerSecond;
        this.mPseudorangeRateUncertaintyMetersPerSecond = builder.mPseudorangeRateUncertaintyMetersPerSecond;
        this.mReceivedSvTimeNanos = builder.mReceivedSvTimeNanos;
        this.mReceivedSvTimeUncertaintyNanos = builder.mReceivedSvTimeUncertaintyNanos;
        this.mSnrInDb = builder.mSnrInDb;
        this.mState = builder.mState;
        this.mSvid = builder.mSvid;
        this.mTimeOffsetNanos = builder.mTimeOffsetNanos;
        // Hands the builder to Wire's Message base so that it can carry over whatever the builder
        // holds beyond the declared fields.
        setBuilder(builder);
    }

    /**
     * Both the public fields and the chained setters write the same slots. Fields left null stay
     * unset, and repeated build() calls each make a new message.
     */
    public static final class Builder extends Message.Builder<GnssMeasurementInfo> {
        public Double mAccumulatedDeltaRangeMeters;
        public Integer mAccumulatedDeltaRangeState;
        public Double mAccumulatedDeltaRangeUncertaintyMeters;
        public Float mCarrierFrequencyHz;
        public Double mCn0DbHz;
        public Integer mConstellationType;
        public Integer mMultipathIndicator;
        public Double mPseudorangeRateMetersPerSecond;
        public Double mPseudorangeRateUncertaintyMetersPerSecond;
        public Long mReceivedSvTimeNanos;
        public Long mReceivedSvTimeUncertaintyNanos;
        public Double mSnrInDb;
        public Integer mState;
        public Integer mSvid;
        public Double mTimeOffsetNanos;

        public Builder() {
        }

        public Builder mAccumulatedDeltaRangeMeters(Double mAccumulatedDeltaRangeMeters) {
            this.mAccumulatedDeltaRangeMeters = mAccumulatedDeltaRangeMeters;
            return this;
        }

        public Builder mAccumulatedDeltaRangeState(Integer mAccumulatedDeltaRangeState) {
            this.mAccumulatedDeltaRangeState = mAccumulatedDeltaRangeState;
            return this;
        }

        public Builder mAccumulatedDeltaRangeUncertaintyMeters(Double mAccumulatedDeltaRangeUncertaintyMeters) {
            this.mAccumulatedDeltaRangeUncertaintyMeters = mAccumulatedDeltaRangeUncertaintyMeters;
            return this;
        }

        public Builder mCarrierFrequencyHz(Float mCarrierFrequencyHz) {
            this.mCarrierFrequencyHz = mCarrierFrequencyHz;
            return this;
        }

        public Builder mCn0DbHz(Double mCn0DbHz) {
            this.mCn0DbHz = mCn0DbHz;
            return this;
        }

        public Builder mConstellationType(Integer mConstellationType) {
            this.mConstellationType = mConstellationType;
            return this;
        }

        public Builder mMultipathIndicator(Integer mMultipathIndicator) {
            this.mMultipathIndicator = mMultipathIndicator;
            return this;
        }

        public Builder mPseudorangeRateMetersPerSecond(Double mPseudorangeRateMetersPerSecond) {
            this.mPseudorangeRateMetersPerSecond = mPseudorangeRateMetersPerSecond;
            return this;
        }

        public Builder mPseudorangeRateUncertaintyMetersPerSecond(Double mPseudorangeRateUncertaintyMetersPerSecond) {
            this.mPseudorangeRateUncertaintyMetersPerSecond = mPseudorangeRateUncertaintyMetersPerSecond;
            return this;
        }

        public Builder mReceivedSvTimeNanos(Long mReceivedSvTimeNanos) {
            this.mReceivedSvTimeNanos = mReceivedSvTimeNanos;
            return this;
        }

        /**
         * The parameter is a Long to match the INT64 declaration at tag 11; a Double value cannot
         * be passed here without converting it first.
         */
        public Builder mReceivedSvTimeUncertaintyNanos(Long mReceivedSvTimeUncertaintyNanos) {
            this.mReceivedSvTimeUncertaintyNanos = mReceivedSvTimeUncertaintyNanos;
            return this;
        }

        public Builder mSnrInDb(Double mSnrInDb) {
            this.mSnrInDb = mSnrInDb;
            return this;
        }

        public Builder mState(Integer mState) {
            this.mState = mState;
            return this;
        }

        public Builder mSvid(Integer mSvid) {
            this.mSvid = mSvid;
            return this;
        }

        public Builder mTimeOffsetNanos(Double mTimeOffsetNanos) {
            this.mTimeOffsetNanos = mTimeOffsetNanos;
            return this;
        }

        @Override
        public GnssMeasurementInfo build() {
            return new GnssMeasurementInfo(this);
        }
    }
}
