/*
 * Turns an RPC interceptor into an OkHttp Interceptor by wrapping it in an
 * OkRpcCall.RpcInterceptorAdapter. The class is registered as a service provider for
 * InterceptorBase.
 */
package com.fenrano.api;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import okhttp3.Interceptor;

@ServiceProvider(InterceptorBase.class)
public class InterceptorFactory extends InterceptorBase<RpcInterceptor<RpcRequestImpl, RpcResponseImpl>, Interceptor> {

    @Override
    public Interceptor adapt(RpcInterceptor<RpcRequestImpl, RpcResponseImpl> rpcRpcInterceptor, Object... parameter) {
        OkRpcCall.RpcInterceptorAdapter adapter = new OkRpcCall.RpcInterceptorAdapter(rpcRpcInterceptor);
        // A client is attached only when the first parameter is a ClientConfig. A Context in the
        // second slot is passed on to it; otherwise null is passed.
        if (parameter != null && parameter.length > 0 && parameter[0] instanceof ClientConfig) {
            if (parameter.length > 1 && parameter[1] instanceof Context) {
                adapter.client = new AndroidRpcClient((ClientConfig)parameter[0], (Context)parameter[1]);
            } else {
                adapter.client = new AndroidRpcClient((ClientConfig)parameter[0], null);
            }
        }
        return adapter;
    }
}
