/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc;

public interface RpcClient<Req, Resp> {
    Rpc<Req, Resp> newRpc(Req request);

    String getScheme();
}
