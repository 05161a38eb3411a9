package com.fenrano.api;

import com.didichuxing.foundation.rpc.RpcServiceFactory;

public final class ClientInitializer extends Lambda implements Function0 {
    public static final ClientInitializer This = new ClientInitializer();

    public ClientInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        HttpClientHolder holder = HttpClientHolder.INSTANCE;
        RpcServiceFactory rpcFactory= HttpClientHolder.rpcFactory;
        Intrinsics.m(rpcFactory);
        HttpClient.Builder builder = ((HttpClient) rpcFactory.getRpcClient("http")).newBuilder();
        // Same 15-second timeouts as the auth client but without the auth interceptor.
        return builder.setConnectTimeout(15_000L).setReadTimeout(15_000L).setWriteTimeout(15_000L).build();
    }
}
