/*
 * Stand-in for the track upload SDK's Wire message of custom coordinate data (the generated DiDi
 * class is not in the repository; written from its use in TrackDataDelegate). The tags are this
 * stand-in's own.
 */
package com.didi.trackupload.sdk.datachannel.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable message of order data, a navigation type, a role and a business status; the Builder's
 * chained setters collect the four fields, and build() copies them into a new message, leaving any
 * unset field null.
 */
public final class CollectSvrCoordinateReq extends Message {
    @ProtoField(tag = 1)
    public final MapOpenSdkData map_open_sdk_data;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String navi_type;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer role;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer bizstatus;

    private CollectSvrCoordinateReq(Builder builder) {
        this.map_open_sdk_data = builder.map_open_sdk_data;
        this.navi_type = builder.navi_type;
        this.role = builder.role;
        this.bizstatus = builder.bizstatus;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CollectSvrCoordinateReq> {
        public MapOpenSdkData map_open_sdk_data;
        public String navi_type;
        public Integer role;
        public Integer bizstatus;

        public Builder() {
        }

        public Builder map_open_sdk_data(MapOpenSdkData map_open_sdk_data) {
            this.map_open_sdk_data = map_open_sdk_data;
            return this;
        }

        public Builder navi_type(String navi_type) {
            this.navi_type = navi_type;
            return this;
        }

        public Builder role(Integer role) {
            this.role = role;
            return this;
        }

        public Builder bizstatus(Integer bizstatus) {
            this.bizstatus = bizstatus;
            return this;
        }

        @Override
        public CollectSvrCoordinateReq build() {
            return new CollectSvrCoordinateReq(this);
        }
    }
}
