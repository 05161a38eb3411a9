/*
 * Sends GET requests built from a base URL and a parameter map, parses JSON replies into a class
 * the caller gives, and delivers the outcome on the main thread. get hands off to doRequest, which
 * wraps the listener weakly, builds the callback, encodes the URL and calls configureAndSend to
 * enqueue the call on a freshly configured client. Outcomes reach the listener through onSuccess
 * or onFail, and are dropped if the listener has already been collected.
 */
package com.fenrano.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fenrano.api.auth.http.AuthRpcInterceptor;
import com.fenrano.api.poibase.IHttpListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;

public class HttpModel extends BaseRpcModel {

    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    public static final int TIMEOUT_MS = 10000;

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Context mContext;
    public final HttpClient rpcClient;

    public HttpModel(Context context) {
        super(context);
        this.mContext = context;
        // Resolved once per model; configureAndSend derives a new client from it through
        // newBuilder for each request.
        rpcClient = getRpcClient("http");
    }

    /**
     * GET请求
     */
    public <T> void get(String url, ParamMapProvider provider, final IHttpListener<T> listener, final Class<T> entityClass) {
        doRequest(HttpMethod.GET, url, provider, listener, entityClass);
    }

    private <T> void doRequest(HttpMethod method, String url, final ParamMapProvider provider,
            final IHttpListener<T> listener, final Class<T> entityClass) {
        // Held weakly so an in-flight request doesn't keep the listener reachable; if it has been
        // collected by the time the reply lands, the result is dropped without notice.
        final WeakReference<IHttpListener<T>> listenerRef = new WeakReference<IHttpListener<T>>(listener);
        RpcService2.Callback2 callback = new RpcService2.Callback2() {
            @Override
            public void onFailure(final RpcRequestImpl rpcRequest, final IOException e) {
                // Transport failures are always posted, even when this already runs on the main
                // thread, so they arrive on a later loop turn.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        IHttpListener<T> l = listenerRef.get();
                        if (l != null) {
                            l.onFail(e);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(RpcResponseImpl rpcResponse) {
                // A status other than 200, a null response and a missing body all become the same
                // 'response null' failure, so callers can't tell them apart.
                if (rpcResponse == null || rpcResponse.getStatus() != 200 || rpcResponse.getBody() == null) {
                    postToUi(new UiAction() {
                        @Override
                        public void apply() {
                            IHttpListener<T> l = listenerRef.get();
                            if (l != null) {
                                l.onFail(new IOException("response null"));
                            }
                        }
                    });
                    return;
                }
                // try-with-resources closes the body stream whether parsing succeeds or throws.
                try (InputStream in = rpcResponse.getBody().getContent()) {
                    T result = new GsonBodyParser<T>(entityClass).parse(in);

                    postToUi(new UiAction() {
                        @Override
                        public void apply() {
                            IHttpListener<T> l = listenerRef.get();
                            if (l != null) {
                                // A parser result of null is turned into a failure instead of a
                                // null success.
                                if (result == null) {
                                    l.onFail(new IOException("response null"));
                                } else {
                                    l.onSuccess(result);
                                }
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Parse and I/O errors are rewrapped as an IOException that carries only the
                    // original message.
                    postToUi(new UiAction() {
                        @Override
                        public void apply() {
                            IHttpListener<T> l = listenerRef.get();
                            if (l != null) {
                                l.onFail(new IOException(e.getMessage()));
                            }
                        }
                    });
                }
            }
        };
        // The provider and the map it returns are used directly, so neither may be null.
        String requestUrl = buildUrl(url, provider.getParamMap());
        this.configureAndSend(mContext, method, requestUrl, rpcClient, TIMEOUT_MS, callback);
    }

    private String buildUrl(String url, Map<String, Object> paramMap) {
        StringBuilder sb = new StringBuilder(url);
        // Picks the separator: '?' when the URL has none, '&' when it has a query not ending in
        // '?' or '&', nothing otherwise. E.g. base "/s?" with {q=tea} gives "/s?q=tea"; base "/s"
        // with {q=a b} gives "/s?q=a%20b".
        if (!paramMap.isEmpty() && url.indexOf('?') < 0) {
            sb.append('?');
        } else if (!paramMap.isEmpty() && !url.endsWith("?") && !url.endsWith("&")) {
            sb.append('&');
        }
        // Parameters follow the map's iteration order; each key and value is percent-encoded and
        // followed by '&'.
        for (Map.Entry<String, Object> e : paramMap.entrySet()) {
            sb.append(Uri.encode(e.getKey())).append('=')
                    .append(Uri.encode(String.valueOf(e.getValue()))).append('&');
        }
        String paramUrl = sb.toString();
        // Drops the trailing '&' left by the loop; an empty map returns the URL unchanged.
        return paramMap.isEmpty() ? paramUrl : paramUrl.substring(0, paramUrl.length() - 1);
    }

    private void configureAndSend(Context context, HttpMethod method, String url,
            HttpClient client, int timeout, RpcService2.Callback2 callback) {

        // No body is attached; the gzip and version headers go on every request.
        RpcRequestImpl request = new RpcRequestImpl.RequestBuilder()
                .withUrl(url)
                .withMethod(method, null)
                .withHeader("Content-Encoding", "gzip")
                .withHeader("Encode-Version", "1.0")
                .build();

        // Each request gets its own client from rpcClient, carrying both timeouts, the auth
        // interceptor tagged with this library's version name, and the shared SSL settings.
        HttpClient.HttpClientBuilder httpBuilder = client.newBuilder();
        httpBuilder.setConnectTimeout(timeout)
                .setReadTimeout(timeout)
                .addInterceptor(new AuthRpcInterceptor(context, BuildConfig.VERSION_NAME));

        SslConfig sslConfig = SslConfig.getInstance();
        httpBuilder.setSSLSocketFactory(sslConfig.getSocketFactory(),
                sslConfig.getTrustManager());

        // enqueue returns at once; the reply arrives later through the callback.
        httpBuilder.build().newRpc(request).enqueue(callback);
    }

    private void postToUi(final UiAction action) {
        // On the main thread the action runs inline; from any other thread it is posted through
        // mHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 如果在主线程那么直接执行
            action.apply();
        } else {
            // 通过handler的post相关方法，将请求放到ui线程执行
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    action.apply();
                }
            });
        }
    }

    /**
     * Work that postToUi runs on the main thread.
     */
    public interface UiAction {
        void apply();
    }
}
