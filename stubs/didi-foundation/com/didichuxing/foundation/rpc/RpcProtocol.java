/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc;

/**
 * A wire protocol of an RPC message, e.g. HTTP/1.1.
 */
public interface RpcProtocol {
    String getName();
}
