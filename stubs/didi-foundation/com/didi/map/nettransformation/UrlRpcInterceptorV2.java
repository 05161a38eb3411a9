/*
 * Stand-in for DiDi's map URL-transformation interceptor (com.didi.map.nettransformation, no
 * registry serves it), which swaps service hosts for the ones the net config names. With no such
 * config here, requests pass through unchanged.
 */
package com.didi.map.nettransformation;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;

import java.io.IOException;

public class UrlRpcInterceptorV2 implements RpcInterceptor<RpcRequestImpl, RpcResponseImpl> {
    @Override
    public RpcResponseImpl intercept(RpcChain<RpcRequestImpl, RpcResponseImpl> chain) throws IOException {
        return chain.proceed(chain.getRequest());
    }
}
