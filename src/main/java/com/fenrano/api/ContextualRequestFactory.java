/*
 * Builds an AndroidRpcClient from a ClientConfig, and is registered as a service provider for
 * InterceptorBase.
 */
package com.fenrano.api;

import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(InterceptorBase.class)
public class ContextualRequestFactory extends InterceptorBase<ClientConfig, AndroidRpcClient> {

    @Override
    public AndroidRpcClient create(ClientConfig clientConfig, Object... args) {
        AndroidRpcClient.Builder builder = new AndroidRpcClient.Builder(clientConfig);

        // Only a Context in the first extra argument is used; anything else is ignored.
        if (args != null && args.length > 0 && args[0] instanceof Context) {
            builder.setContext((Context) args[0]);
        }
        return builder.build();
    }
}
