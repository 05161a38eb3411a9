// Stand-in for the DiDi navigation UI SDK's Wire message of a point (not served by any registry; the tags are this
// stand-in's own).
package com.didi.nav.sdk.common.pb.yawreason;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DoublePoint extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.FLOAT)
    public final Float lat;
    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float lng;
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double dlat;
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double dlng;

    private DoublePoint(Builder builder) {
        this.lat = builder.lat;
        this.lng = builder.lng;
        this.dlat = builder.dlat;
        this.dlng = builder.dlng;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DoublePoint> {
        public Float lat;
        public Float lng;
        public Double dlat;
        public Double dlng;

        public Builder() {
        }

        @Override
        public DoublePoint build() {
            return new DoublePoint(this);
        }
    }
}
