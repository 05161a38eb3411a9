/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SlopeDataInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long mTimeStamp;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer mSlopeStatus;

    private SlopeDataInfo(Builder builder) {
        this.mTimeStamp = builder.mTimeStamp;
        this.mSlopeStatus = builder.mSlopeStatus;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<SlopeDataInfo> {
        public Long mTimeStamp;
        public Integer mSlopeStatus;

        public Builder() {
        }

        public Builder mTimeStamp(Long mTimeStamp) {
            this.mTimeStamp = mTimeStamp;
            return this;
        }

        public Builder mSlopeStatus(Integer mSlopeStatus) {
            this.mSlopeStatus = mSlopeStatus;
            return this;
        }

        @Override
        public SlopeDataInfo build() {
            return new SlopeDataInfo(this);
        }
    }
}
