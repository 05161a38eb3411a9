/*
 * Stand-in for the track upload SDK's Wire enum of push message types (the generated DiDi class is
 * not in the repository; written from its use in TrackConfig). The number is this stand-in's own.
 */
package com.didi.trackupload.sdk.datachannel.protobuf;

import com.squareup.wire.ProtoEnum;

public enum MsgType implements ProtoEnum {
    kMsgTypeCollectSvrNoRspReq(1);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
