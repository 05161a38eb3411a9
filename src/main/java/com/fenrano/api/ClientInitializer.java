/*
 * Supplies the plain HTTP client for the holder's lazy field: invoke takes a builder from the
 * shared factory's "http" client and applies the same 15_000 connect, read and write timeouts as
 * the authenticated client, with no interceptor.
 */
package com.fenrano.api;

import com.didichuxing.foundation.rpc.RpcServiceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientInitializer extends Lambda implements Function0 {
    public static final ClientInitializer INSTANCE = new ClientInitializer();

    public ClientInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        RpcServiceFactory rpcFactory= HttpClientHolder.rpcFactory;
        Intrinsics.checkNotNull(rpcFactory);
        HttpClient.HttpClientBuilder builder = ((HttpClient) rpcFactory.getRpcClient("http")).newBuilder();
        return builder.setConnectTimeout(15_000).setReadTimeout(15_000).setWriteTimeout(15_000).build();
    }
}
