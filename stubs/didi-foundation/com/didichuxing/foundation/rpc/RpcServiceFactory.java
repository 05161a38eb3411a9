/*
 * Stand-in for the DiDi foundation RPC library's service factory (no registry serves it): it hands
 * out the client of a scheme. Only "http"/"https" are known; both give the OkHttp-based
 * com.fenrano.api.HttpClient.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;

import com.fenrano.api.HttpClient;

public class RpcServiceFactory {
    private static final HttpClient HTTP = new HttpClient();

    public RpcServiceFactory(Context context) {
    }

    /**
     * The client for a scheme, or null for an unknown one.
     */
    @SuppressWarnings("unchecked")
    public <T extends RpcClient<?, ?>> T getRpcClient(String scheme) {
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return (T) HTTP;
        }
        return null;
    }
}
