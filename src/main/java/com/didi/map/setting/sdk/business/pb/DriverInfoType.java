/*
 * Protobuf enum with a single constant, whose wire number 1 getValue returns for encoding.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum DriverInfoType implements ProtoEnum {
    DRIVER_INFO_TYPE_LIGHT_NAVI(1);
    
    public final int value;

    private DriverInfoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
