// Stand-in for the DiDi navigation UI SDK's Wire enum of driver report actions (not served by any registry; the
// number is this stand-in's own).
package com.didi.nav.sdk.common.pb.yawreason;

import com.squareup.wire.ProtoEnum;

public enum ActionReportType implements ProtoEnum {
    YAWREASON(1);

    private final int value;

    ActionReportType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
