/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc;

import java.io.Closeable;
import java.io.IOException;

public interface RpcResponse extends RpcMessage, Closeable {
    String getUrl();

    RpcRequest getRequest();

    boolean isSuccessful();

    /**
     * The body parsed by the request's deserializer.
     */
    <T> T getContent() throws IOException;

    interface Builder {
        RpcResponse build();
    }
}
