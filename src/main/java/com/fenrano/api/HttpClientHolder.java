/*
 * Holds shared static HTTP state: a Gson instance, the JSON media type, the application context
 * read once at class load, and an RPC factory built from it. The two client fields are Kotlin
 * lazies that run ClientInitializer and AuthClientInitializer on the first getValue, so each
 * client is built once from the factory and context captured here. fetch moves a request onto the
 * IO dispatcher, and startsWith compares byte arrays.
 */
package com.fenrano.api;

import android.content.Context;

import com.didi.llb_tts_sdk.utils.SdkContextHolder;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.Map;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * http客户端构建
 */
public final class HttpClientHolder {
    @NotNull
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();
    @NotNull
    public static final Gson helper = new Gson();
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.parse("application/json; charset=utf-8");

    @Nullable
    public static final Context appContext = SdkContextHolder.INSTANCE.getContext();
    /**
     * Declared after appContext because static fields initialize in text order; with a null
     * context the factory receives null.
     */
    @NotNull
    public static final RpcServiceFactory rpcFactory =
            new RpcServiceFactory(appContext == null ? null : appContext.getApplicationContext());

    @NotNull
    public static final Lazy httpClient = LazyKt.lazy(ClientInitializer.INSTANCE);
    @NotNull
    public static final Lazy authHttpClient = LazyKt.lazy(AuthClientInitializer.INSTANCE);

    public static Object fetch(HttpClientHolder o, String url, Map map, int i,
                               Continuation continuation, int defaultMask) {
        // Bit value 2 in defaultMask marks the map as omitted, and an empty map is used in its place.
        Map headers = (defaultMask & 2) != 0 ? MapsKt.emptyMap() : map;
        // The request runs in HttpFetchCoroutine on the IO dispatcher, and the caller's
        // continuation resumes with its result.
        return BuildersKt.withContext(Dispatchers.getIO(), new HttpFetchCoroutine(url, headers, null), continuation);
    }

    public final boolean startsWith(@NotNull byte[] bytes, @NotNull byte[] prefix) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        // A prefix longer than the array can't match, and an empty prefix makes n -1, skips the
        // loop and returns true. Example: bytes {1,2,3} and prefix {1,2} give n = 1, so indexes 0
        // and 1 are checked before true is returned.
        if (prefix.length > bytes.length) return false;
        int n = prefix.length - 1;
        if (n >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                if (bytes[i] != prefix[i]) return false;
                if (next > n) break;
                i = next;
            }
        }
        return true;
    }

    public final HttpClient getHttpClient() {
        return (HttpClient) httpClient.getValue();
    }

    public final HttpClient getAuthHttpClient() {
        return (HttpClient) authHttpClient.getValue();
    }

}
