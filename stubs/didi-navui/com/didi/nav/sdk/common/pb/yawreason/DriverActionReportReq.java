// Stand-in for the DiDi navigation UI SDK's Wire message of a driver action report (not served by any registry; the tags are this
// stand-in's own).
package com.didi.nav.sdk.common.pb.yawreason;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DriverActionReportReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final ActionReportType actionType;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String orderId;
    @ProtoField(tag = 3)
    public final VisitorInfo visitorInfo;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long driverID;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer bizType;
    @ProtoField(tag = 6)
    public final DoublePoint driverPoint;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer cityId;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer reportStatus;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String reportData;

    private DriverActionReportReq(Builder builder) {
        this.actionType = builder.actionType;
        this.orderId = builder.orderId;
        this.visitorInfo = builder.visitorInfo;
        this.driverID = builder.driverID;
        this.bizType = builder.bizType;
        this.driverPoint = builder.driverPoint;
        this.cityId = builder.cityId;
        this.reportStatus = builder.reportStatus;
        this.reportData = builder.reportData;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverActionReportReq> {
        public ActionReportType actionType;
        public String orderId;
        public VisitorInfo visitorInfo;
        public Long driverID;
        public Integer bizType;
        public DoublePoint driverPoint;
        public Integer cityId;
        public Integer reportStatus;
        public String reportData;

        public Builder() {
        }

        @Override
        public DriverActionReportReq build() {
            return new DriverActionReportReq(this);
        }
    }
}
