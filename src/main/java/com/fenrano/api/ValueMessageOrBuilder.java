/*
 * Gives read access to the one string field, as text or as UTF-8 bytes, for both the message and
 * its builder.
 */
package com.fenrano.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ValueMessageOrBuilder extends
        MessageOrBuilder {


    String getValue();

    ByteString
    getValueBytes();
}
