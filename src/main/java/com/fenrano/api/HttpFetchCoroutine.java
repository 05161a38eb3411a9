/*
 * A suspend lambda that sends a GET to url with the given headers through the shared authenticated
 * HTTP client. It resolves to an HttpResponse holding the status and the whole body text, or to
 * null. Only a 2xx status yields a response, and the body is decoded as UTF-8. For other statuses
 * the body stream is closed and LocSdkException.Companion.create is called by status class (404,
 * 5xx, anything else), and other exceptions map to CONNECTION_REFUSED; all of these paths return
 * null. invoke and create each build a fresh instance bound to the given continuation, carrying
 * over url and headers.
 */
package com.fenrano.api;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final Map<String, String> headers;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new HttpFetchCoroutine(url, headers, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // If the resumed result is a failure, it is rethrown before any request is sent.
        ResultKt.throwOnFailure(result);
        try {
            if (false) {
                throw (LocSdkException) null;
            }
            RpcRequestImpl.RequestBuilder requestBuilder = new RpcRequestImpl.RequestBuilder().withUrl(url).get();
            // Each header is added in the map's iteration order; an empty map sends no extra
            // headers.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            RpcRequestImpl androidRequest = requestBuilder.build();
            RpcResponseImpl androidResponse = HttpClientHolder.INSTANCE.getAuthHttpClient().newCall(androidRequest).execute();
            int status = androidResponse.getStatus();
            // The range is inclusive: 200 and 299 both succeed, while 300 falls through to the
            // error mapping.
            if (200 <= status && status <= 299) {
                InputStream content = androidResponse.getBody().getContent();
                InputStreamReader reader = new InputStreamReader(content, Charsets.UTF_8);
                // try-with-resources closes the reader, and with it the response stream, once the
                // text is read or if readText throws.
                try (BufferedReader bufferedReader = new BufferedReader(reader, 8192)) {
                    String body = TextStreamsKt.readText(bufferedReader);
                    return new HttpResponse(status, body);
                }
            }
            try {
                // Non-2xx bodies are not read, but their stream is still closed; a failure while
                // closing is ignored so the status mapping below still runs.
                androidResponse.getBody().getContent().close();
            } catch (Exception ignored) {
            }
            // Example: 503 maps to SERVER_ERROR_500, while 302 or 403 map to DOWNLOAD_FAILED.
            if (status == 404) {
                // The 404 is logged as a LocSdkException for the url, and this path also returns
                // null.
                LocSdkException.Companion.create(url);
            } else if (500 <= status && status <= 599) {
                LocSdkException.Companion.create(ErrorCode.SERVER_ERROR_500, null);
            } else {
                LocSdkException.Companion.create(ErrorCode.DOWNLOAD_FAILED, null);
            }
        } catch (LocSdkException locException) {
        } catch (Exception e) {
            // Failures while building or executing the call end here with the cause passed along;
            // LocSdkException is caught separately above, so it never reaches this handler.
            LocSdkException.Companion.create(ErrorCode.CONNECTION_REFUSED, e);
        }
        return null;
    }

    public HttpFetchCoroutine(String url, Map<String, String> headers, Continuation<? super HttpFetchCoroutine> continuation) {
        // Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.url = url;
        this.headers = headers;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HttpFetchCoroutine(url, headers, (Continuation) completion);
    }
}
