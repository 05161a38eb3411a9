/*
 * Stand-in for the DiDi map-setting SDK's Wire enum ViewMode (com.didi.map.setting.sdk.business.pb),
 * which no registry serves: the navigation view; the server's 0 is north up and 1 follows the car.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum ViewMode implements ProtoEnum {
    North(0),
    FollowCar(1);

    public final int value;

    ViewMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
