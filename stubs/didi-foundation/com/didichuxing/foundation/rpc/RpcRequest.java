/*
 * Stand-in for the DiDi foundation RPC library (com.didichuxing.foundation.rpc), which no registry
 * serves: the interfaces the copied HTTP client code implements and calls.
 */
package com.didichuxing.foundation.rpc;

import java.lang.reflect.Method;

public interface RpcRequest extends RpcMessage {
    String getUrl();

    Object getTag();

    interface Builder {
        Builder setUrl(String url);

        Builder setRpcClient(RpcClient client);

        Builder setRpcService(Class cls, Method method, Object[] args);

        Builder setTag(Object tag);

        RpcRequest build();
    }
}
