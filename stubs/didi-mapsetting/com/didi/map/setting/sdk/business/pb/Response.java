/*
 * Stand-in for the DiDi map-setting SDK's Wire 1.x message Response
 * (com.didi.map.setting.sdk.business.pb), which no registry serves: the reply of the settings
 * service: an error code and message, the server's settings version and settings. Tags follow the
 * field order.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Response extends Message {
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer errCode;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String errMsg;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long confVersion;
    @ProtoField(tag = 4)
    public final ConfInfo confInfo;

    private Response(Builder builder) {
        this.errCode = builder.errCode;
        this.errMsg = builder.errMsg;
        this.confVersion = builder.confVersion;
        this.confInfo = builder.confInfo;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<Response> {
        public Integer errCode;
        public String errMsg;
        public Long confVersion;
        public ConfInfo confInfo;

        public Builder() {
        }

        public Builder errCode(Integer errCode) {
            this.errCode = errCode;
            return this;
        }

        public Builder errMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public Builder confVersion(Long confVersion) {
            this.confVersion = confVersion;
            return this;
        }

        public Builder confInfo(ConfInfo confInfo) {
            this.confInfo = confInfo;
            return this;
        }

        @Override
        public Response build() {
            return new Response(this);
        }
    }
}
