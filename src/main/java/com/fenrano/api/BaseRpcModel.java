/*
 * Wraps an RPC service factory built from a required Context and hands out clients by host name;
 * HttpModel asks for its client in its constructor.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class BaseRpcModel {

    public RpcServiceFactory rpcServiceFactory = null;

    public BaseRpcModel(Context context) {
        if (context == null) {
            // A null Context fails here, before the factory is built.
            throw new IllegalArgumentException("baseModel:context空");
        }
        this.rpcServiceFactory = new RpcServiceFactory(context);
    }

    public <T extends RpcClient<? extends RpcRequest, ? extends RpcResponse>> T getRpcClient(String host) {
        T rpcClient = null;
        // A null or empty host returns null without asking the factory.
        if (!TextUtils.isEmpty(host) && rpcServiceFactory != null) {
            rpcClient = rpcServiceFactory.getRpcClient(host);
        }
        return rpcClient;
    }
}
