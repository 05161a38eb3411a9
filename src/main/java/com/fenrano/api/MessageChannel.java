/*
 * Sends typed protobuf binary messages that each return a BigInteger, reports connection state,
 * and takes a MessageCallback for send and receive events.
 */
package com.fenrano.api;

import com.didi.sdk.protobuf.BinaryMsg;

import java.math.BigInteger;

public interface MessageChannel {
    /**
     * 发送消息
     */
    BigInteger sendMessage(int type, BinaryMsg msg);

    /**
     * 设置消息回调 {@link MessageCallback}
     */
    void setMsgCallback(MessageCallback cb);

    /**
     * 当前链接的状态
     */
    boolean isConnected();
}
