/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TunnelDataInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long mTimeStamp;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer mTunnelFlag;

    private TunnelDataInfo(Builder builder) {
        this.mTimeStamp = builder.mTimeStamp;
        this.mTunnelFlag = builder.mTunnelFlag;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TunnelDataInfo> {
        public Long mTimeStamp;
        public Integer mTunnelFlag;

        public Builder() {
        }

        public Builder mTimeStamp(Long mTimeStamp) {
            this.mTimeStamp = mTimeStamp;
            return this;
        }

        public Builder mTunnelFlag(Integer mTunnelFlag) {
            this.mTunnelFlag = mTunnelFlag;
            return this;
        }

        @Override
        public TunnelDataInfo build() {
            return new TunnelDataInfo(this);
        }
    }
}
