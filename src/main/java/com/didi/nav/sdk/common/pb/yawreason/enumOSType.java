/*
 * Protobuf enum of client operating systems for the Wire library; each constant carries its wire
 * number, which getValue returns.
 */
package com.didi.nav.sdk.common.pb.yawreason;

import com.squareup.wire.ProtoEnum;

public enum enumOSType implements ProtoEnum {
    Android(1),
    IOS(2),
    WebApp(3),
    HarmonyOS(4);
    
    public final int value;

    enumOSType(int value) {
        this.value = value;
    }

    @Override // com.squareup.wire.ProtoEnum
    public int getValue() {
        return this.value;
    }
}
