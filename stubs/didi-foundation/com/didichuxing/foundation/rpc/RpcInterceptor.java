/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Sees each request on its way out and its response on the way back; proceed() hands the request
 * to the next interceptor and finally to the transport.
 */
public interface RpcInterceptor<Req, Resp> {
    Resp intercept(RpcChain<Req, Resp> chain) throws IOException;

    interface RpcChain<Req, Resp> {
        Req getRequest();

        Resp proceed(Req request) throws IOException;
    }
}
