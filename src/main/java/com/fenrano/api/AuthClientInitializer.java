/*
 * Supplies the lazily built authenticated HTTP client: invoke takes a builder from the shared
 * factory's "http" client, adds an auth interceptor on the holder's application context, and sets
 * the timeouts.
 */
package com.fenrano.api;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcServiceFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.fenrano.api.auth.http.AuthRpcInterceptor;

public final class AuthClientInitializer extends Lambda implements Function0 {
    public static final AuthClientInitializer INSTANCE = new AuthClientInitializer();

    public AuthClientInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        RpcServiceFactory rpcFactory= HttpClientHolder.rpcFactory;
        Intrinsics.checkNotNull(rpcFactory);
        HttpClient.HttpClientBuilder builder = ((HttpClient) rpcFactory.getRpcClient("http")).newBuilder();

        Context appContext = HttpClientHolder.appContext;
        // Throws if the SDK context was null when the holder class loaded, so the interceptor
        // never gets a null context.
        Intrinsics.checkNotNull(appContext);
        return builder.addInterceptor(new AuthRpcInterceptor(appContext, "tts_sdk_v1.0.0"))
                .setConnectTimeout(15_000).setReadTimeout(15_000).setWriteTimeout(15_000).build();
    }
}
