/*
 * Stand-in for the track upload SDK's Wire message of open-platform order data (the generated
 * DiDi class is not in the repository; written from its use in TrackDataDelegate). The tags are
 * this stand-in's own.
 */
package com.didi.trackupload.sdk.datachannel.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable message of two third-party ids, two open ids and an order source; the Builder's
 * chained setters fill the five fields, and build() copies them into a new message as they stand,
 * so any unset field stays null.
 */
public final class MapOpenSdkData extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String third_party_uid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String third_party_oid;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String open_uid;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String open_oid;
    @ProtoField(tag = 5, type = Message.Datatype.ENUM)
    public final OrderSource order_source;

    private MapOpenSdkData(Builder builder) {
        this.third_party_uid = builder.third_party_uid;
        this.third_party_oid = builder.third_party_oid;
        this.open_uid = builder.open_uid;
        this.open_oid = builder.open_oid;
        this.order_source = builder.order_source;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MapOpenSdkData> {
        public String third_party_uid;
        public String third_party_oid;
        public String open_uid;
        public String open_oid;
        public OrderSource order_source;

        public Builder() {
        }

        public Builder third_party_uid(String third_party_uid) {
            this.third_party_uid = third_party_uid;
            return this;
        }

        public Builder third_party_oid(String third_party_oid) {
            this.third_party_oid = third_party_oid;
            return this;
        }

        public Builder open_uid(String open_uid) {
            this.open_uid = open_uid;
            return this;
        }

        public Builder open_oid(String open_oid) {
            this.open_oid = open_oid;
            return this;
        }

        public Builder order_source(OrderSource order_source) {
            this.order_source = order_source;
            return this;
        }

        @Override
        public MapOpenSdkData build() {
            return new MapOpenSdkData(this);
        }
    }
}
