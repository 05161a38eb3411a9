/*
 * Stand-in for the DiDi foundation HTTP RPC client (no registry serves it). It sends each
 * RpcRequestImpl with OkHttp through the interceptors added on its builder. Where the setting
 * camera.web.base is given, a full URL https://HOST/PATH is sent to BASE/HOST/PATH instead (the
 * app's web-service stand-in), as the app's BaseAPI.web does.
 */
package com.fenrano.api;

import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClient extends BaseRpcClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final OkHttpClient BASE = new OkHttpClient();

    private final List<RpcInterceptor> interceptors;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;
    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager trustManager;

    public HttpClient() {
        this(new HttpClientBuilder());
    }

    private HttpClient(HttpClientBuilder builder) {
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        sslSocketFactory = builder.sslSocketFactory;
        trustManager = builder.trustManager;
    }

    @Override
    public String getScheme() {
        return "http";
    }

    /**
     * A builder holding this client's settings, to derive a client with more of them.
     */
    public HttpClientBuilder newBuilder() {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.interceptors.addAll(interceptors);
        builder.connectTimeout = connectTimeout;
        builder.readTimeout = readTimeout;
        builder.writeTimeout = writeTimeout;
        builder.sslSocketFactory = sslSocketFactory;
        builder.trustManager = trustManager;
        return builder;
    }

    @Override
    public RpcService2 newRpc(RpcRequestImpl request) {
        return new Call(request);
    }

    public RpcService2 newCall(RpcRequestImpl request) {
        return newRpc(request);
    }

    public static class HttpClientBuilder {
        final List<RpcInterceptor> interceptors = new ArrayList<>();
        int connectTimeout = 10000;
        int readTimeout = 10000;
        int writeTimeout = 10000;
        SSLSocketFactory sslSocketFactory;
        X509TrustManager trustManager;

        public HttpClientBuilder addInterceptor(RpcInterceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        public HttpClientBuilder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public HttpClientBuilder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public HttpClientBuilder setWriteTimeout(int millis) {
            writeTimeout = millis;
            return this;
        }

        public HttpClientBuilder setSSLSocketFactory(SSLSocketFactory factory, X509TrustManager manager) {
            sslSocketFactory = factory;
            trustManager = manager;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }

    static String web(String url) {
        String base = System.getProperty("camera.web.base");
        if (base == null || url == null || !url.contains("://")) {
            return url;
        }
        return base + "/" + url.substring(url.indexOf("://") + 3);
    }

    private final class Call implements RpcService2 {
        private final RpcRequestImpl request;
        private volatile Future<?> future;

        Call(RpcRequestImpl request) {
            this.request = request;
        }

        @Override
        public RpcRequestImpl getRequest() {
            return request;
        }

        @Override
        public RpcRequestImpl getRequest2() {
            return request;
        }

        @Override
        public RpcResponseImpl execute() throws IOException {
            return new Chain(0, request).proceed(request);
        }

        @Override
        public Object enqueue(final Rpc.Callback<RpcRequestImpl, RpcResponseImpl> callback) {
            return future = EXECUTOR.submit(new Runnable() {
                @Override
                public void run() {
                    RpcResponseImpl response;
                    try {
                        response = execute();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(request, e);
                        }
                        return;
                    } catch (RuntimeException e) {
                        if (callback != null) {
                            callback.onFailure(request, new IOException(e));
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            });
        }

        @Override
        public Object execute2(Callback2 callback) {
            return enqueue(callback);
        }

        @Override
        public HttpClient getClient() {
            return HttpClient.this;
        }

        @Override
        public Object getTag() {
            return request.getTag();
        }

        /**
         * Stops a call started with enqueue: a waiting one does not run, a running one is
         * interrupted.
         */
        @Override
        public void cancel() {
            Future<?> started = future;
            if (started != null) {
                started.cancel(true);
            }
        }
    }

    private final class Chain implements RpcInterceptor.RpcChain<RpcRequestImpl, RpcResponseImpl> {
        private final int index;
        private final RpcRequestImpl request;

        Chain(int index, RpcRequestImpl request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public RpcRequestImpl getRequest() {
            return request;
        }

        @Override
        @SuppressWarnings("unchecked")
        public RpcResponseImpl proceed(RpcRequestImpl next) throws IOException {
            if (index < interceptors.size()) {
                return (RpcResponseImpl) interceptors.get(index).intercept(new Chain(index + 1, next));
            }
            return send(next);
        }
    }

    private RpcResponseImpl send(RpcRequestImpl request) throws IOException {
        OkHttpClient.Builder ok = BASE.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        if (sslSocketFactory != null && trustManager != null) {
            ok.sslSocketFactory(sslSocketFactory, trustManager);
        }
        Request.Builder req = new Request.Builder().url(web(request.getUrl()));
        for (HttpHeader header : request.getHeaderList()) {
            // The stand-in sends plain bodies, so a gzip content encoding is not claimed.
            if ("Content-Encoding".equalsIgnoreCase(header.getName())) {
                continue;
            }
            req.addHeader(header.getName(), header.getValue());
        }
        HttpMethod method = request.getMethodValue() == null ? HttpMethod.GET : request.getMethodValue();
        RequestBody body = null;
        HttpBody content = request.getBody();
        if (content != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            content.writeTo(out);
            MediaType type = content.getMediaType();
            body = RequestBody.create(type == null ? null : okhttp3.MediaType.parse(type.toString()), out.toByteArray());
        } else if (method.mayHaveBody() && method != HttpMethod.DELETE) {
            body = RequestBody.create(null, new byte[0]);
        }
        req.method(method.name(), body);
        try (Response response = ok.build().newCall(req.build()).execute()) {
            RpcResponseImpl.ResponseBuilder builder = new RpcResponseImpl.ResponseBuilder()
                    .status(response.code())
                    .reason(response.message())
                    .request(request);
            for (int i = 0; i < response.headers().size(); i++) {
                builder.withHeader(response.headers().name(i), response.headers().value(i));
            }
            ResponseBody responseBody = response.body();
            byte[] bytes = responseBody == null ? new byte[0] : responseBody.bytes();
            okhttp3.MediaType type = responseBody == null ? null : responseBody.contentType();
            builder.withBody(new BytesBody(bytes, type == null ? null : MediaType.parse(type.toString())));
            return builder.build();
        }
    }

    /**
     * A response body read fully into memory.
     */
    static final class BytesBody implements HttpBody {
        private final byte[] bytes;
        private final MediaType type;

        BytesBody(byte[] bytes, MediaType type) {
            this.bytes = bytes;
            this.type = type;
        }

        @Override
        public Charset getCharset() {
            return type != null && type.getCharset() != null ? type.getCharset() : Charset.forName("UTF-8");
        }

        @Override
        public MediaType getMediaType() {
            return type;
        }

        @Override
        public InputStream getContent() {
            return new ByteArrayInputStream(bytes);
        }

        @Override
        public long getContentLength() {
            return bytes.length;
        }

        @Override
        public String getTransferEncoding() {
            return null;
        }

        @Override
        public void writeTo(OutputStream outputStream) throws IOException {
            outputStream.write(bytes);
        }

        @Override
        public void close() {
        }
    }
}
