/*
 * Stand-in for the DiDi map-setting SDK's Wire enum NightMode (com.didi.map.setting.sdk.business.pb),
 * which no registry serves: the map day/night mode; the server's 1 is day only and 2 night only.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum NightMode implements ProtoEnum {
    Auto(0),
    DayOnly(1),
    NightOnly(2);

    public final int value;

    NightMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
