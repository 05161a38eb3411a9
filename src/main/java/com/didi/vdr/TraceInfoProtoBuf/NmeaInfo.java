/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NmeaInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String mMessage;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long mTimeStamp;

    private NmeaInfo(Builder builder) {
        this.mMessage = builder.mMessage;
        this.mTimeStamp = builder.mTimeStamp;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NmeaInfo> {
        public String mMessage;
        public Long mTimeStamp;

        public Builder() {
        }

        public Builder mMessage(String mMessage) {
            this.mMessage = mMessage;
            return this;
        }

        public Builder mTimeStamp(Long mTimeStamp) {
            this.mTimeStamp = mTimeStamp;
            return this;
        }

        @Override
        public NmeaInfo build() {
            return new NmeaInfo(this);
        }
    }
}
