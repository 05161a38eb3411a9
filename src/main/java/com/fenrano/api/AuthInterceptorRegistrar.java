/*
 * Adds an AuthRpcInterceptor, built from the given context and a fixed identifier string, to the
 * caller's HTTP client builder.
 */
package com.fenrano.api;

import android.content.Context;

import com.fenrano.api.auth.http.AuthRpcInterceptor;

/**
 * Registers auth interceptor here
 */
public class AuthInterceptorRegistrar {

    public static void addAuthInterceptor(Context context, HttpClient.HttpClientBuilder httpClientBuilder) {
        httpClientBuilder.addInterceptor(new AuthRpcInterceptor(context, "hawaii_sdk_v2.0.0"));
    }
}
