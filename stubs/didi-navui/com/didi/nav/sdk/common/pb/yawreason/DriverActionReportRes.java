// Stand-in for the DiDi navigation UI SDK's Wire message answering a driver action report (not served by any registry; the tags are this
// stand-in's own).
package com.didi.nav.sdk.common.pb.yawreason;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DriverActionReportRes extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer ret;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    private DriverActionReportRes(Builder builder) {
        this.ret = builder.ret;
        this.msg = builder.msg;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverActionReportRes> {
        public Integer ret;
        public String msg;

        public Builder() {
        }

        @Override
        public DriverActionReportRes build() {
            return new DriverActionReportRes(this);
        }
    }
}
