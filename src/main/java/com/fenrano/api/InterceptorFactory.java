package com.fenrano.api;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcInterceptor;

@InterceptorBinding(InterceptorBase.class)
public class InterceptorFactory extends InterceptorBase<RpcInterceptor<RpcRequestImpl, RpcResponseImpl>, DnsResponse> {

    @Override
    public DnsResponse adapt(RpcInterceptor<RpcRequestImpl, RpcResponseImpl> rpcRpcInterceptor, Object... parameter) {
        InterceptorAdapter.Wrapper adapter = new InterceptorAdapter.Wrapper(rpcRpcInterceptor);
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
