/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc;

/**
 * A request or a response: its protocol and the client that carries it.
 */
public interface RpcMessage {
    RpcProtocol getProtocol();

    RpcClient<?, ?> getClient();
}
