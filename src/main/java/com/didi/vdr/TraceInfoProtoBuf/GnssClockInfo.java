/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable record of nine fields filled once from its Builder. A null field counts as unset and
 * is left out when encoded.
 */
public final class GnssClockInfo extends Message {
    /**
     * DOUBLE fields take 8 bytes each on the wire. Tags 1 to 9 are the wire field numbers, so they
     * must not be renumbered once records exist.
     */
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double mBiasNanos;
    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double mBiasUncertaintyNanos;
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double mDriftNanosPerSecond;
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double mDriftUncertaintyNanosPerSecond;
    /**
     * INT64 varint: a Long with a large magnitude takes up to ten bytes, and any negative value
     * takes exactly ten.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long mFullBiasNanos;
    /**
     * INT32 varint: small non-negative counts such as 3 take one byte, while a negative Integer is
     * sign-extended and takes ten.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer mHardwareClockDiscontinuityCount;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer mLeapSecond;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long mTimeNanos;
    @ProtoField(tag = 9, type = Message.Datatype.DOUBLE)
    public final Double mTimeUncertaintyNanos;

    /**
     * Only build() reaches this private constructor, and each field is copied by plain assignment
     * of its boxed value.
     */
    private GnssClockInfo(Builder builder) {
        this.mBiasNanos = builder.mBiasNanos;
        this.mBiasUncertaintyNanos = builder.mBiasUncertaintyNanos;
        this.mDriftNanosPerSecond = builder.mDriftNanosPerSecond;
        this.mDriftUncertaintyNanosPerSecond = builder.mDriftUncertaintyNanosPerSecond;
        this.mFullBiasNanos = builder.mFullBiasNanos;
        this.mHardwareClockDiscontinuityCount = builder.mHardwareClockDiscontinuityCount;
        this.mLeapSecond = builder.mLeapSecond;
        this.mTimeNanos = builder.mTimeNanos;
        this.mTimeUncertaintyNanos = builder.mTimeUncertaintyNanos;
        // Passes the builder to Wire's Message base, which carries over whatever the builder holds
        // beyond the nine declared fields.
        setBuilder(builder);
    }

    /**
     * Chained setters and public fields set the same values. Anything left null stays unset in the
     * built message, and the builder can be reused for further build() calls.
     */
    public static final class Builder extends Message.Builder<GnssClockInfo> {
        public Double mBiasNanos;
        public Double mBiasUncertaintyNanos;
        public Double mDriftNanosPerSecond;
        public Double mDriftUncertaintyNanosPerSecond;
        public Long mFullBiasNanos;
        public Integer mHardwareClockDiscontinuityCount;
        public Integer mLeapSecond;
        public Long mTimeNanos;
        public Double mTimeUncertaintyNanos;

        public Builder() {
        }

        public Builder mBiasNanos(Double mBiasNanos) {
            this.mBiasNanos = mBiasNanos;
            return this;
        }

        public Builder mBiasUncertaintyNanos(Double mBiasUncertaintyNanos) {
            this.mBiasUncertaintyNanos = mBiasUncertaintyNanos;
            return this;
        }

        public Builder mDriftNanosPerSecond(Double mDriftNanosPerSecond) {
            this.mDriftNanosPerSecond = mDriftNanosPerSecond;
            return this;
        }

        public Builder mDriftUncertaintyNanosPerSecond(Double mDriftUncertaintyNanosPerSecond) {
            this.mDriftUncertaintyNanosPerSecond = mDriftUncertaintyNanosPerSecond;
            return this;
        }

        public Builder mFullBiasNanos(Long mFullBiasNanos) {
            this.mFullBiasNanos = mFullBiasNanos;
            return this;
        }

        public Builder mHardwareClockDiscontinuityCount(Integer mHardwareClockDiscontinuityCount) {
            this.mHardwareClockDiscontinuityCount = mHardwareClockDiscontinuityCount;
            return this;
        }

        public Builder mLeapSecond(Integer mLeapSecond) {
            this.mLeapSecond = mLeapSecond;
            return this;
        }

        public Builder mTimeNanos(Long mTimeNanos) {
            this.mTimeNanos = mTimeNanos;
            return this;
        }

        public Builder mTimeUncertaintyNanos(Double mTimeUncertaintyNanos) {
            this.mTimeUncertaintyNanos = mTimeUncertaintyNanos;
            return this;
        }

        @Override
        public GnssClockInfo build() {
            return new GnssClockInfo(this);
        }
    }
}
