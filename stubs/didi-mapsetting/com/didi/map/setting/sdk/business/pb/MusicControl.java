/*
 * Stand-in for the DiDi map-setting SDK's Wire enum MusicControl (com.didi.map.setting.sdk.business.pb),
 * which no registry serves: the what navigation speech does to music; stored as the audio focus style.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum MusicControl implements ProtoEnum {
    TurnDown(0),
    Pause(1);

    public final int value;

    MusicControl(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
