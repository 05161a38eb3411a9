// Stand-in for the DiDi navigation UI SDK's Wire message of the reporting client (not served by any registry; the tags are this
// stand-in's own).
package com.didi.nav.sdk.common.pb.yawreason;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VisitorInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String didiVersion;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String imei;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String token;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String phoneNum;
    @ProtoField(tag = 5, type = Message.Datatype.ENUM)
    public final enumOSType OS;
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long timeStampSec;

    private VisitorInfo(Builder builder) {
        this.didiVersion = builder.didiVersion;
        this.imei = builder.imei;
        this.token = builder.token;
        this.phoneNum = builder.phoneNum;
        this.OS = builder.OS;
        this.timeStampSec = builder.timeStampSec;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<VisitorInfo> {
        public String didiVersion;
        public String imei;
        public String token;
        public String phoneNum;
        public enumOSType OS;
        public Long timeStampSec;

        public Builder() {
        }

        @Override
        public VisitorInfo build() {
            return new VisitorInfo(this);
        }
    }
}
