/*
 * Runs an RpcRequestImpl over OkHttp: each execute or enqueue converts the stored request into a
 * new OkHttp Request, runs it on the client's httpClient and converts the Response back into an
 * RpcResponseImpl. The static helpers convert headers, bodies, requests and responses in both
 * directions, and RpcInterceptorAdapter uses them to run an RpcInterceptor inside an OkHttp
 * interceptor chain. Calls are identified by the request's tag, which enqueue returns and cancel
 * passes to the client.
 */
package com.fenrano.api;

import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * RpcService2 接口的 OkHttp 实现
 */
public class OkRpcCall implements RpcService2 {

    public final AndroidRpcClient client;
    /**
     * Fixed for the object's lifetime; every run builds a fresh OkHttp Call from it.
     */
    public final RpcRequestImpl request;

    public OkRpcCall(AndroidRpcClient client, RpcRequestImpl request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Static accessor, also used from the anonymous callbacks through OkRpcCall.this.
     */
    public static RpcRequestImpl requestOf(OkRpcCall client) {
        return client.request;
    }

    /**
     * Headers are added in list order with add, so repeated names stay separate entries.
     */
    public static Headers toOkHeaders(List<HttpHeader> list) {
        Headers.Builder builder = new Headers.Builder();
        for (HttpHeader header : list) {
            builder.add(header.getName(), header.getValue());
        }
        return builder.build();
    }

    /**
     * Also re-converts the response's originating request. The protocol is the lowercased text of
     * the RPC protocol, and OkHttp's Protocol.get throws IOException for a name it does not know.
     */
    public static Response toOkResponse(RpcResponseImpl response) throws IOException {
        final HttpBody body = response.getBody();
        return new Response.Builder()
            .request(toOkRequest(response.getCallRequest()))
            .protocol(Protocol.get(response.getProtocol().toString().toLowerCase()))
            .code(response.getStatus()).message(response.getReason())
            .headers(toOkHeaders(response.getHeaderList()))
            .body(body == null ? null : new ResponseBody() {
                // The content stream is opened once when the wrapper is built, and length and
                // media type are read then too; a missing media type becomes the text "null",
                // which OkHttp's MediaType.parse does not accept, leaving contentType null.
                public final BufferedSource source = Okio.buffer(Okio.source(body.getContent()));
                public final long contentLength = body.getContentLength();
                public final okhttp3.MediaType contentType = okhttp3.MediaType.parse(String.valueOf(body.getMediaType()));

                @Override
                public BufferedSource source() { return source; }
                @Override
                public okhttp3.MediaType contentType() { return contentType; }
                @Override
                public long contentLength() { return contentLength; }
            })
        .build();
    }

    /**
     * OkHttp's Request.Builder.method rejects a null body for methods that need one and a body for
     * GET or HEAD, so the RPC request's method and body must agree.
     */
    public static Request toOkRequest(RpcRequestImpl request) {
        return new Request.Builder()
            .url(request.getUrl())
            .headers(toOkHeaders(request.getHeaderList()))
            .method(request.getMethodValue().name(), toOkRequestBody(request))
            .tag(request.getTag())
        .build();
    }

    public static RequestBody toOkRequestBody(RpcRequestImpl request) {
        final HttpBody body = request.getBody();
        // No body means the Request is built with a null body.
        if (body == null) { return null; }
        return new RequestBody() {
            @Override
            public okhttp3.MediaType contentType() { 
                MediaType mediaType = body.getMediaType();
                return mediaType != null ? okhttp3.MediaType.parse(mediaType.toString()) : null;
            }
            @Override
            public long contentLength() throws IOException { return body.getContentLength(); }
            @Override
            public void writeTo(BufferedSink sink) throws IOException { body.writeTo(sink.outputStream()); }
        };
    }

    @Override
    public RpcRequestImpl getRequest2() {
        return request;
    }

    /**
     * Blocks the calling thread; the response is not closed here, and its body stays reachable
     * through the returned RpcResponseImpl.
     */
    public RpcResponseImpl executeCall() throws IOException {
        Request request = toOkRequest(requestOf(this));
        return toRpcResponse(requestOf(this), client.httpClient.newCall(request).execute());
    }

    @Override
    public void cancel() {
        // Which calls stop depends on client.cancel; this only supplies the request's tag.
        client.cancel(getTag());
    }

    @Override
    public Object enqueue(Rpc.Callback<RpcRequestImpl, RpcResponseImpl> callback) {
        return enqueueAsync(callback);
    }

    @Override
    public RpcResponseImpl execute() throws IOException {
        return executeCall();
    }

    @Override
    public RpcClient<RpcRequestImpl, RpcResponseImpl> getClient() {
        return client;
    }

    @Override
    public RpcRequestImpl getRequest() {
        return getRequest2();
    }

    @Override
    public Object getTag() {
        return requestOf(this).getTag();
    }

    @Override
    public Object execute2(Callback2 callback) {
        // Callback2 is cast to a raw Rpc.Callback and runs through the same asynchronous path as
        // enqueue.
        return enqueueAsync((Rpc.Callback) callback);
    }

    /**
     * Locking on this serializes only the submission; callbacks run later on OkHttp's dispatcher
     * threads. The tag is returned at once, before the call completes.
     */
    private synchronized Object enqueueAsync(final Rpc.Callback<RpcRequestImpl, RpcResponseImpl> callback) {
        client.httpClient.newCall(toOkRequest(requestOf(this))).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                if (callback != null) { callback.onFailure(requestOf(OkRpcCall.this), exception); }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Conversion errors and anything thrown by onSuccess itself land in onFailure,
                    // non-IO throwables wrapped in IOException, so one callback can see both
                    // onSuccess and onFailure.
                    if (callback != null) { try {
                        callback.onSuccess(toRpcResponse(requestOf(OkRpcCall.this), response)); 
                    } catch (IOException exception) {
                        callback.onFailure(requestOf(OkRpcCall.this), exception); 
                    } catch (Throwable exception) {
                        callback.onFailure(requestOf(OkRpcCall.this), new IOException(exception)); 
                    }
                    }
                } finally {
                    // The RpcResponseImpl body wraps this same ResponseBody, so it can only be
                    // read while the callback is running.
                    response.close();
                }
            }
        });
        return requestOf(this).getTag();
    }

    public static RpcResponseImpl toRpcResponse(RpcRequestImpl request, Response response) throws IOException {
        return new RpcResponseImpl.ResponseBuilder()
            .withProtocol(HttpVersion.parse(response.protocol().toString()))
            .status(response.code()).reason(response.message())
            .withHeaders(toRpcHeaders(response.headers()))
            .withBody(toResponseBody(response))
            .request(request)
        .build();
    }

    public static HttpBody toResponseBody(Response response) throws IOException {
        final ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }
        // String.valueOf turns a missing content type into the text "null" before parsing.
        final MediaType mediaType = MediaType.parse(String.valueOf(responseBody.contentType()));
        return new HttpRequestFactory() {
            @Override
            public MediaType getMediaType() {
                return mediaType;
            }

            @Override
            public void close() throws IOException {
                responseBody.close();
            }

            @Override
            public InputStream getContent() throws IOException {
                // OkHttp response bodies are one-shot, so repeated getContent calls read from the
                // same stream position rather than from the start.
                return responseBody.byteStream();
            }

            @Override
            public long getContentLength() throws IOException {
                return responseBody.contentLength();
            }
        };
    }

    /**
     * Keeps header order and duplicate names.
     */
    public static List<HttpHeader> toRpcHeaders(Headers headers) {
        List<HttpHeader> list = new ArrayList<HttpHeader>();
        for (int i = 0, size = headers.size(); i < size; i++) {
            list.add(new BasicHeader(headers.name(i), headers.value(i)));
        }
        return list;
    }

    /**
     * The protocol is always recorded as HTTP_1_1 whatever the request later uses; the client is
     * cast to a raw RpcClient.
     */
    public static RpcRequestImpl toRpcRequest(RpcClient<?, ?> client, Request request) throws IOException {
        return new RpcRequestImpl.RequestBuilder()
            .withProtocol(HttpVersion.HTTP_1_1)
            .withUrl(request.url().toString())
            .withHeaders(toRpcHeaders(request.headers()))
            .withMethod(HttpMethod.valueOf(request.method()), toRequestBody(request))
            .withRpcClient((RpcClient) client)
            .withTag(request.tag())
        .build();
    }

    public static HttpBody toRequestBody(final Request request) throws IOException {
        final RequestBody requestBody = request.body();
        return (requestBody == null) ? null : new HttpRequestFactory() {
            // 请求体先写入此缓冲区，再作为输入流读出
            public final Buffer buffer = new Buffer();
            @Override
            public MediaType getMediaType() {
                // The body's own content type wins, then the request's Content-Type header,
                // otherwise null.
                okhttp3.MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    return MediaType.parse(contentType.toString());
                }
                if (request.header("Content-Type") != null) {
                    return MediaType.parse(request.header("Content-Type"));
                }
                return null;
            }

            @Override
            public long getContentLength() throws IOException {
                return requestBody.contentLength();
            }

            @Override
            public InputStream getContent() throws IOException {
                synchronized (buffer) {
                    // Each call clears and rewrites the whole body, so the new stream starts at
                    // the beginning; streams handed out earlier read the same buffer, so one
                    // should be finished before getContent is called again.
                    buffer.clear(); requestBody.writeTo(buffer);
                    return buffer.inputStream();
                }
            }

            @Override
            public void close() throws IOException {
                synchronized (buffer) {
                    buffer.close();    
                }
            }
        };
    }

    /**
     * 把 RpcInterceptor 适配成 OkHttp 拦截器：Request 先转成 RpcRequestImpl 交给拦截器，拦截器返回的 RpcResponseImpl 再转回 Response。
     */
    public static final class RpcInterceptorAdapter implements Interceptor {

        /**
         * Left null by the one-argument constructor and passed to toRpcRequest as it is.
         */
        public RpcClient<?, ?> client;
        public final RpcInterceptor<RpcRequestImpl, RpcResponseImpl> interceptor;

        public RpcInterceptorAdapter(RpcInterceptor<RpcRequestImpl, RpcResponseImpl> interceptor) {
            this.interceptor = interceptor;
        }

        public RpcInterceptorAdapter(RpcInterceptor<RpcRequestImpl, RpcResponseImpl> interceptor, RpcClient<?, ?> client) {
            this(interceptor);
            this.client = client;
        }

        @Override
        public Response intercept(final Chain chain) throws IOException {
            // Converted once per intercept, so getRequest returns this same object every time.
            final RpcRequestImpl request = toRpcRequest(client, chain.request());
            // The interceptor's result goes through toOkResponse, which converts its request back
            // to OkHttp as well.
            return toOkResponse(interceptor.intercept(new RpcInterceptor.RpcChain() {

                @Override
                public Object getRequest() {
                    return chainRequest();
                }

                public RpcResponseImpl proceedRequest(RpcRequestImpl request) throws IOException {
                    // Whatever request the interceptor passes on is turned back into an Request
                    // and continues the chain; the result is converted back for the interceptor.
                    return toRpcResponse(request, chain.proceed(toOkRequest(request)));
                }

                public RpcRequestImpl chainRequest() {
                    return request;
                }

                @Override
                public Object proceed(Object request) throws IOException {
                    // Anything passed on that is not an RpcRequestImpl fails here with a
                    // ClassCastException.
                    return proceedRequest((RpcRequestImpl) request);
                }
            }));
        }

        @Override
        public String toString() {
            if (interceptor != null) {
                // Anonymous interceptor classes have an empty simple name, so this returns an
                // empty string for them.
                return interceptor.getClass().getSimpleName();
            }
            return super.toString();
        }
    }
}
