/*
 * Stand-in for the DiDi foundation RPC library's OkHttp client (no registry serves it): it holds
 * the OkHttpClient that OkRpcCall sends its requests with, built from a ClientConfig.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidRpcClient extends BaseRpcClient {

    public final OkHttpClient httpClient;
    /**
     * The application context the client was made for; may be null.
     */
    public final Context context;

    public AndroidRpcClient(ClientConfig config, Context context) {
        ClientConfig c = config == null ? new ClientConfig() : config;
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(c.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(c.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(c.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public String getScheme() {
        return "http";
    }

    @Override
    public OkRpcCall newRpc(RpcRequestImpl request) {
        return new OkRpcCall(this, request);
    }

    /**
     * Cancels the queued and running calls whose request carries this tag.
     */
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : httpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : httpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static class Builder {
        public final ClientConfig config;
        public Context context;

        public Builder(ClientConfig config) {
            this.config = config;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AndroidRpcClient build() {
            return new AndroidRpcClient(config, context);
        }
    }
}
