/*
 * Stand-in for the track upload SDK's Wire enum of order sources (the generated DiDi class is not
 * in the repository; written from its use in TrackDataDelegate). The numbers are this stand-in's
 * own.
 */
package com.didi.trackupload.sdk.datachannel.protobuf;

import com.squareup.wire.ProtoEnum;

public enum OrderSource implements ProtoEnum {
    DIDI(1),
    THIRD_PARTY(2),
    FLOWER_PIGGY(3);

    private final int value;

    OrderSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
