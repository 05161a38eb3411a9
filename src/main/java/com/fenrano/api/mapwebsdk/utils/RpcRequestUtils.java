/*
 * HTTP plumbing shared by the search pingers. createAuthHttpRpcClient builds a client with an auth
 * interceptor. enqueueWithParsing runs a request asynchronously, reads the body as UTF-8, and
 * parses it with Gson into the caller's class. It then runs an optional probe and lets a
 * BizChecker choose between onSuccess and onBizError. Every callback from it is posted through
 * MAIN, so callers may touch UI directly. checker10000ByFields finds status, message and trace id
 * by field name via reflection, so any model with matching field names works.
 */
package com.fenrano.api.mapwebsdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenrano.api.HttpClient;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;
import com.fenrano.api.RpcService2;
import com.fenrano.api.auth.http.AuthRpcInterceptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

public final class RpcRequestUtils {

    public static final String TAG = "RequestUtils";
    public static final String BASE_URL = "https://api.example";
    /**
     * Bound to the main Looper; enqueueWithParsing posts every callback here.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final Gson GSON = new GsonBuilder().create();

    /**
     * Decides whether a parsed response counts as business success and supplies the status,
     * message and trace id for onBizError. data may be null if the body parsed to nothing.
     */
    public interface BizChecker<T> {
        boolean isOk(@Nullable T data);

        int status(@Nullable T data);

        @Nullable
        String traceId(@Nullable T data);

        @Nullable
        String message(@Nullable T data);
    }

    /**
     * For each response or transport error handled by enqueueWithParsing, one of these runs on the
     * main thread. onFailure and onBizError default to no-ops, so overriding only onSuccess
     * ignores errors.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        default void onFailure(Exception e) {
        }

        /**
         * 业务层错误（如 status!=10000），默认不处理，由调用方按需覆写。
         */
        default void onBizError(int status, @Nullable String message, @Nullable String traceId) {
        }
    }

    /**
     * Sees the parsed object before the business check. It runs directly in the response callback,
     * not posted to the main thread, and anything it throws is caught and ignored.
     */
    public interface ParsedProbe<T> {
        /**
         * 解析完成后回调，用于观察解析后的原始对象结构。
         */
        void onParsed(@Nullable T parsed);
    }

    /**
     * Uses the application context, so the short-lived context that was passed in is not handed to
     * the factory or interceptor. The factory's http client is rebuilt via newBuilder with
     * AuthRpcInterceptor added.
     */
    public static HttpClient createAuthHttpRpcClient(Context context) {
        Context appContext = context.getApplicationContext();
        RpcServiceFactory rpcServiceFactory = new RpcServiceFactory(appContext);
        HttpClient httpClient = (HttpClient) rpcServiceFactory.getRpcClient("http");
        HttpClient.HttpClientBuilder builder = httpClient.newBuilder();
        AuthRpcInterceptor authRpcInterceptor = new AuthRpcInterceptor(appContext, "mapweb_sdk_v1.0.0");
        builder.addInterceptor(authRpcInterceptor);
        return builder.build();
    }

    /**
     * 统一异步执行 + 统一解析 + 业务成功判定 + 主线程回调。
     * 可选 ParsedProbe：在解析完成后接收解析对象。
     */
    public static <T> void enqueueWithParsing(HttpClient httpClient,
            RpcRequestImpl request,
            Class<T> responseClass,
            @Nullable BizChecker<T> checker,
            @Nullable Callback<T> callback,
            @Nullable String tag,
            @Nullable ParsedProbe<T> probe) {
        final String logTag = isBlank(tag) ? TAG : tag;
        httpClient.newRpc(request).execute2(new RpcService2.Callback2() {
            @Override
            public void onSuccess(RpcResponseImpl r) {
                handleResponse(r);
            }

            @Override
            public void onFailure(RpcRequestImpl call, IOException e) {
                handleFailure(call, e);
            }

            /**
             * 处理HTTP异常
             *
             * @param error 异常信息
             */
            public void handleFailure(RpcRequestImpl request, IOException error) {
                if (callback != null) {
                    // Transport errors skip parsing and go straight to onFailure on the main
                    // thread.
                    MAIN.post(() -> callback.onFailure(error));
                }
            }

            public void handleResponse(RpcResponseImpl response) {
                try {
                    // 1) 响应信息（抽离到 HttpResponseUtils）
                    HttpResponseUtils.logResponseInfo(response, logTag);

                    // 2) 读取并解析
                    String json = readBody(response);
                    logLarge(logTag, "RESPONSE BODY:\n" + json);
                    // Gson returns null for an empty body, so checkers and callbacks must accept
                    // null. Malformed JSON throws and ends in the catch below.
                    T data = GSON.fromJson(json, responseClass);

                    // 3) 解析后探针（原始模型）
                    if (probe != null) {
                        // A probe that throws cannot turn a good response into a failure.
                        try {
                            probe.onParsed(data);
                        } catch (Throwable ignore) {
                        }
                    }

                    // Without a callback the body is still read and parsed, then discarded.
                    if (callback == null)
                        return;

                    // 4) 业务成功/失败回调
                    if (checker != null && !checker.isOk(data)) {
                        int status = checker.status(data);
                        String msg = checker.message(data);
                        String trace = checker.traceId(data);
                        MAIN.post(() -> callback.onBizError(status, msg, trace));
                    } else {
                        MAIN.post(() -> callback.onSuccess(data));
                    }
                } catch (Exception e) {
                    // Read errors, JSON errors and exceptions from the checker all become
                    // onFailure.
                    if (callback != null)
                        MAIN.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    public static <T> void enqueueWithParsing(HttpClient httpClient,
            RpcRequestImpl request,
            Class<T> responseClass,
            @Nullable BizChecker<T> checker,
            @Nullable Callback<T> callback,
            @Nullable String tag) {
        enqueueWithParsing(httpClient, request, responseClass, checker, callback, tag, null);
    }

    /**
     * 基于字段名的业务成功判定器（根据接口约定编写）。
     * 例如：status 字段 == 10000 视为成功。
     */
    public static <T> BizChecker<T> checker10000ByFields(String statusField, String msgField, String traceIdField) {
        // Each method re-reads the fields on every call. A missing or non-numeric status gives -1,
        // which never equals 10000, so such responses count as failures. Message and trace id are
        // converted to text, so a numeric trace id 42 becomes "42".
        return new BizChecker<T>() {
            @Override
            public boolean isOk(@Nullable T data) {
                int status = getIntField(data, statusField, -1);
                return status == 10000;
            }

            @Override
            public int status(@Nullable T data) {
                return getIntField(data, statusField, -1);
            }

            @Override
            public String traceId(@Nullable T data) {
                Object v = getAnyField(data, traceIdField);
                return v == null ? null : String.valueOf(v);
            }

            @Override
            public String message(@Nullable T data) {
                Object v = getAnyField(data, msgField);
                return v == null ? null : String.valueOf(v);
            }
        };
    }

    public static boolean isBlank(@Nullable String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Requires a non-null body. Lines are joined without their line breaks, and closing the reader
     * also closes the body stream.
     */
    public static String readBody(RpcResponseImpl response) throws IOException {
        InputStream in = response.getBody().getContent();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null)
                sb.append(line);
            return sb.toString();
        }
    }

    public static void logLarge(String tag, @Nullable String text) {
        if (text == null)
            return;
        int max = 3000;
        int len = text.length();
        for (int offset = 0; offset < len; offset += max) {
            int end = Math.min(len, offset + max);
            text.substring(offset, end);
        }
    }

    /**
     * 通过字段名从附加类模型中获取任意类型值。
     */
    @Nullable
    public static Object getAnyField(@Nullable Object data, String fieldName) {
        // Only fields declared directly on the runtime class are found, not inherited ones. Null
        // data, a missing field or an access error all give null.
        if (data == null)
            return null;
        try {
            Field f = data.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(data);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * 通过字段名从附加类模型中获取 int。
     */
    public static int getIntField(@Nullable Object data, String fieldName, int defVal) {
        // Numbers are truncated by intValue, so 10000.0 gives 10000. Other values are parsed from
        // their text, so "10000" works, while null or unparsable text returns defVal.
        Object v = getAnyField(data, fieldName);
        if (v instanceof Number)
            return ((Number) v).intValue();
        try {
            if (v == null)
                return defVal;
            return Integer.parseInt(String.valueOf(v));
        } catch (Exception ignore) {
            return defVal;
        }
    }

}
