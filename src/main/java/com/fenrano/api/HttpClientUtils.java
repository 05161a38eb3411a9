/*
 * Sends HTTP requests through a shared RPC client and checks connectivity. get, post and
 * postString each build a request, then derive a per-call client from sClient with timeouts, a URL
 * interceptor, an auth interceptor and SSL setup. Each runs the call, reads the body as a string
 * and turns every failure into an IOException. init must have stored sClient first. The two
 * connectivity checks ask ConnectivityManager and memoize their answers in ValueCache.
 */
package com.fenrano.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.fenrano.api.auth.http.AuthRpcInterceptor;

import java.io.IOException;

public class HttpClientUtils {

    /**
     * Applied as both the connect and the read timeout to every client built after it changes; the
     * value is in milliseconds, 10000 by default.
     */
    public static int timeoutMillis = 10 * 1000;

    public static HttpClient sClient;

    /**
     * Plain result holder: statusCode stays 0 and body stays null until a request fills them.
     */
    public static class HttpResponse {
        public int statusCode = 0;
        public String body = null;
        @Override
        public String toString() {
            return "HttpResponse{" +
                    "httpRespCode=" + statusCode +
                    ", body='" + body + '\'' +
                    '}';
        }
    }

    /**
     * Must run before get, post or postString; until then sClient is null, and those calls fail
     * with an IOException that wraps the NullPointerException. Calling it again replaces the
     * shared client.
     */
    public static void init(Context context){
        RpcServiceFactory factory = new RpcServiceFactory(context);
        sClient =  (HttpClient) factory.getRpcClient("http");
    }

    public static boolean isInited(){
        return sClient != null;
    }

    /**
     * get请求
     * @param context  上下文
     * @param urlStr   地址url
     * @return HttpResponse
     * @throws IOException
     */
    public static HttpResponse get(Context context, String urlStr) throws IOException {
        try {
            //request
            RpcRequestImpl requestImpl = new RpcRequestImpl.RequestBuilder()
                    .withUrl(urlStr)
                    .withMethod(HttpMethod.GET, null)
                    .withHeader("Content-Encoding", "gzip")
                    .withHeader("Encode-Version", "1.0")
                    .build();

            //builder
            HttpClient.HttpClientBuilder builder = sClient.newBuilder();
            // Each call derives its own builder from the shared client and sets both timeouts from
            // timeoutMillis as it stands at that moment.
            builder.setConnectTimeout(timeoutMillis).setReadTimeout(timeoutMillis);
            // The URL interceptor is added before the auth interceptor, which receives the
            // caller's context and a fixed key.
            builder.addInterceptor(new UrlRpcInterceptorV2());
            String api_key = "202510282037";
            builder.addInterceptor(new AuthRpcInterceptor(context, api_key));

            //add ssl
            HttpClient.HttpClientBuilder httpBuilder = SslConfigurator.addSslSocketFactoryForBuilder(builder);

            //client & response
            HttpClient httpClient = httpBuilder.build();
            // execute hands back the response directly, so the calling thread waits for the reply.
            RpcResponseImpl http_response = httpClient.newCall(requestImpl).execute();
            HttpResponse respondData = new HttpResponse();
            // Any status is returned as is: a 404 or 500 arrives in statusCode rather than as an
            // exception, unlike in postString.
            respondData.statusCode = http_response.getStatus();
            HttpBody body = http_response.getBody();
            // The body is closed in finally, so it is released even when reading it as a string
            // fails.
            try {
                StringStreamParser streamParser = new StringStreamParser();
                respondData.body = streamParser.readString(body.getContent());
            } finally {
                body.close();
            }
            return respondData;

        } catch (Throwable e) {
            // Every Throwable, Errors included, is rethrown as an IOException with the original as
            // its cause, so callers handle a single exception type.
            throw new IOException(e);
        }
    }

    /**
     * post请求
     * @param context  上下文
     * @param urlStr   地址url
     * @param body     body数据
     * @return HttpResponse
     * @throws IOException
     */
    public static HttpResponse post(Context context, String urlStr, byte[] body) throws IOException {
        try {
            //contentType && post A HttpBody
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            // The caller's bytes become the request body as given, labelled with a form-urlencoded
            // content type.
            HttpRequestFactory oHttpRequest = HttpRequestFactory.create(mediaType, body);

            //request
            RpcRequestImpl requestImpl = new RpcRequestImpl.RequestBuilder()
                    .withUrl(urlStr)
                    .withMethod(HttpMethod.POST, oHttpRequest)
                    .withHeader("Content-Encoding", "gzip")
                    .withHeader("Encode-Version", "1.0")
                    .build();

            //builder
            HttpClient.HttpClientBuilder builder = sClient.newBuilder();
            builder.setConnectTimeout(timeoutMillis).setReadTimeout(timeoutMillis);
            builder.addInterceptor(new UrlRpcInterceptorV2());
            String api_key = "202510282037";
            builder.addInterceptor(new AuthRpcInterceptor(context, api_key));

            //add ssl
            HttpClient.HttpClientBuilder httpBuilder = SslConfigurator.addSslSocketFactoryForBuilder(builder);

            //client & response
            HttpClient httpClient = httpBuilder.build();
            RpcResponseImpl http_response = httpClient.newCall(requestImpl).execute();
            // From here on the flow matches get: the status is copied, the body is read, and the
            // body is closed in finally.
            HttpResponse respondData = new HttpResponse();
            respondData.statusCode = http_response.getStatus();
            HttpBody respondbody = http_response.getBody();
            try {
                StringStreamParser streamParser = new StringStreamParser();
                respondData.body = streamParser.readString(respondbody.getContent());
            } finally {
                respondbody.close();
            }
            return respondData;

        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns only the response text. A null body argument or a non-success status ends in an
     * IOException, and unlike get and post this method sends no Content-Encoding or Encode-Version
     * header.
     */
    public static String postString(Context context, String urlStr, String body) throws IOException {
        try {
            byte[] httpBody = body.getBytes("UTF-8"); //禁止修改UTF-8
            //contentType && post A HttpBody
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            HttpRequestFactory oHttpRequest = HttpRequestFactory.create(mediaType, httpBody);

            //request
            RpcRequestImpl requestImpl = new RpcRequestImpl.RequestBuilder()
                    .withUrl(urlStr)
                    .withMethod(HttpMethod.POST, oHttpRequest)
                    .build();

            //builder
            HttpClient.HttpClientBuilder builder = sClient.newBuilder();
            builder.setConnectTimeout(timeoutMillis).setReadTimeout(timeoutMillis);
            builder.addInterceptor(new UrlRpcInterceptorV2());
            String api_key = "202510282037";
            builder.addInterceptor(new AuthRpcInterceptor(context, api_key));

            //add ssl
            HttpClient.HttpClientBuilder httpBuilder = SslConfigurator.addSslSocketFactoryForBuilder(builder);

            //client & response
            HttpClient httpClient = httpBuilder.build();
            RpcResponseImpl http_response = httpClient.newCall(requestImpl).execute();
            HttpBody respondbody = http_response.getBody();
            try {
                // This IOException is thrown inside the outer try, so the caller receives it
                // wrapped in a second IOException as its cause.
                if (!http_response.isSuccessful()) {
                    throw new IOException("http request failed, status code is " + http_response.getStatus());
                }
                StringStreamParser streamParser = new StringStreamParser();
                return streamParser.readString(respondbody.getContent());
            } finally {
                // The null check means a failed status with no body still surfaces as the status
                // IOException and not as a NullPointerException from the finally block.
                if (respondbody != null) {
                    respondbody.close();
                }
            }

        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    /**
     * 判断当前网络环境
     * @param context 上下文
     * @return true网络可用false网络不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // The answer is memoized in ValueCache under this key; while that entry is valid,
        // ConnectivityManager is not queried.
        String isNetworkAvailable = "NetUtils_isNetworkAvailable";
        if (ValueCache.getInstance().containsValid(isNetworkAvailable)) {
            return ValueCache.getInstance().getValue(isNetworkAvailable, false);
        }
        boolean available = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            try {
                NetworkInfo info = connMgr.getActiveNetworkInfo();
                // Only the active network counts, and it must be both available and connected; any
                // exception leaves the result false.
                if (info != null && info.isAvailable() && info.isConnected()) {
                    available = true;
                }
            } catch (Exception e) {
            }
        }
        // False results are stored too, so a missing connection keeps being reported until
        // ValueCache treats the entry as invalid.
        ValueCache.getInstance().setValue(isNetworkAvailable, available);
        return available;
    }

    /**
     * 判断网络是否链接
     * @param context 上下文
     * @return true链接false未链接
     */
    public static boolean isNetConnected(Context context) {
        // Uses its own cache key, so this answer and the one from isNetworkAvailable are memoized
        // independently.
        String isNetWorkConnected = "NetUtils_isNetWorkConnected";
        if (ValueCache.getInstance().containsValid(isNetWorkConnected)) {
            return ValueCache.getInstance().getValue(isNetWorkConnected, false);
        }
        boolean bNetConnected = false;
        try {
            ConnectivityManager manger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manger != null) {
                NetworkInfo[] info = manger.getAllNetworkInfo();
                if (info != null) {
                    // Stops at the first network in the CONNECTED state; for example, a
                    // disconnected mobile entry followed by connected Wi-Fi yields true at index
                    // 1.
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            bNetConnected = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        ValueCache.getInstance().setValue(isNetWorkConnected, bNetConnected);
        return bNetConnected;
    }
}
