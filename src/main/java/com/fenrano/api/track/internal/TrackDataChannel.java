/*
 * Implements MessageChannel as an inert channel: sending always returns zero, the callback is
 * dropped, and the channel always reports itself as disconnected.
 */
package com.fenrano.api.track.internal;

import com.didi.sdk.protobuf.BinaryMsg;
import com.fenrano.api.MessageChannel;
import com.fenrano.api.MessageCallback;

import java.math.BigInteger;

public class TrackDataChannel implements MessageChannel {
    @Override
    public BigInteger sendMessage(int i, BinaryMsg binaryMsg) {
        return BigInteger.ZERO;
    }

    @Override
    public void setMsgCallback(MessageCallback messageCallback) {

    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
