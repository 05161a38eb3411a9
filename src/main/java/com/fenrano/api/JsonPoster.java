/*
 * A Kotlin coroutine body, written as a SuspendLambda, that performs a blocking HTTP POST when
 * resumed. invoke and create each build a fresh instance holding the same params, url and headers
 * with the new continuation, and invokeSuspend finishes in one step without ever suspending. A 2xx
 * reply is read fully as UTF-8 text into an HttpResponse; other statuses close the response and
 * become LocSdkException, which, like DNS failures and any other exception, is logged and turns
 * into null.
 */
package com.fenrano.api;

import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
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

/**
 * Posts a JSON body to a URL and returns the response, or null on failure.
 */
public final class JsonPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String params;
    public final String url;
    public final Map<String, String> headers;

    public JsonPoster(String params, String url, Map<String, String> headers, Continuation<? super JsonPoster> callback) {
        // Arity 2 matches the Function2 interface used for invoke.
        super(2, (Continuation) callback);
        this.params = params;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public Object invoke(Object scope, Object callback) {
        Continuation continuation = (Continuation) callback;
        // execute blocks, so the request runs on whichever thread calls invoke.
        return new JsonPoster(params, url, headers, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed resume result is rethrown before any network work starts.
        ResultKt.throwOnFailure(result);
        LlabTtsLogger logger;
        String message;
        String prefix;
        try {
            HttpRequestFactory body = HttpRequestFactory.create(HttpClientHolder.JSON_MEDIA_TYPE, params);
            RpcRequestImpl.RequestBuilder builder = new RpcRequestImpl.RequestBuilder().withUrl(url);
            // A null headers map throws here, inside the try, so it is logged and ends as null.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            RpcRequestImpl request = builder.post(body).build();
            RpcResponseImpl httpRequest = HttpClientHolder.INSTANCE.getHttpClient().newCall(request).execute();
            int statusCode = httpRequest.getStatus();
            // Only 200 to 299 inclusive counts as success, so a 204 is still read as a body.
            if (200 <= statusCode && statusCode <= 299) {
                InputStream content = httpRequest.getBody().getContent();
                Charset charset = Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(content, charset);
                String text;
                // Closing the BufferedReader also closes the wrapped reader and response stream.
                try (BufferedReader buffered = new BufferedReader(reader, 8192)) {
                    text = TextStreamsKt.readText(buffered);
                }
                String responseBody = text == null ? "" : text;
                return new HttpResponse(statusCode, responseBody);
            }
            // Non-2xx responses are closed first, ignoring any close error, before the status is
            // mapped to an exception.
            try {
                httpRequest.close();
            } catch (Exception ignored) {
            }
            // 404 carries the URL, 500 to 599 map to SERVER_ERROR_500, and any other status such
            // as 403 to DOWNLOAD_FAILED.
            if (statusCode == 404) {
                throw LocSdkException.Companion.create(url);
            }
            if (500 <= statusCode && statusCode <= 599) {
                throw LocSdkException.Companion.create(ErrorCode.SERVER_ERROR_500, null);
            }
            throw LocSdkException.Companion.create(ErrorCode.DOWNLOAD_FAILED, null);
        } catch (LocSdkException model) {
            // Library errors log their error type and return at once.
            LlabTtsLogger.INSTANCE.e("postJson model error: " + model.errorType + " " + model.getMessage());
            return null;
        } catch (UnknownHostException dns) {
            // DNS and other failures differ only in the log prefix used below.
            logger = LlabTtsLogger.INSTANCE;
            message = dns.getMessage();
            prefix = "postJson dns fail: ";
        } catch (Exception e) {
            logger = LlabTtsLogger.INSTANCE;
            message = e.getMessage();
            prefix = "postJson error: ";
        }
        logger.e(prefix + message);
        return null;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> callback) {
        // The incoming value is ignored; only the continuation goes to the new instance.
        return (Continuation<Unit>) (Continuation) new JsonPoster(params, url, headers, (Continuation) callback);
    }
}
