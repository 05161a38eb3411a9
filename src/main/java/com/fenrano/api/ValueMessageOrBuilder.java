package com.fenrano.api;

public interface ValueMessageOrBuilder extends
        MessageOrBuilder {


    String getValue();

    ByteString
    getValueBytes();
}
