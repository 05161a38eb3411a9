/*
 * Sends a reverse geocoding request for one location string. fireReverseGeo rejects null params or
 * a blank location by passing an IllegalArgumentException to the callback. Otherwise buildUrl puts
 * the trimmed location into the query of BASE_URL. The GET request then goes to
 * RpcRequestUtils.enqueueWithParsing together with the ReverseGeoResponse type, a status checker
 * and the caller's callback.
 */
package com.fenrano.api.mapwebsdk.service.geocoding;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.mapwebsdk.response.geocoding.ReverseGeoResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * 逆向地理编码（坐标转地址）无监听器发起类。
 * 仅负责：构建请求 + 通过 RpcRequestUtils 统一投递。
 * 业务状态通知（成功/失败）全部通过 RpcRequestUtils.Callback 回调结果数据。
 */
public final class ReverseGeoPinger {

    public static final String TAG = "ReverseGeoPinger";
    public static final String BASE_URL = "https://lbs.maps.example/api/v2/sdk/reversegeo";
    public final HttpClient httpClient;

    public ReverseGeoPinger(Context context) {
        this.httpClient = RpcRequestUtils.createAuthHttpRpcClient(context);
    }

    private String buildUrl(String location) {
        Uri baseUri = Uri.parse(BASE_URL);
        Uri.Builder builder = baseUri.buildUpon();
        // Only blankness is checked before this, so the location text is passed on as given apart
        // from trimming; its format is not checked here.
        builder.appendQueryParameter("location", location.trim());
        return builder.build().toString();
    }

    public static boolean isBlank(@Nullable String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * 无回调调用：仅发起请求，不关心结果。
     */
    public void fireReverseGeo(GeoParams params) {
        // Passing null means an invalid location is dropped without any report.
        fireReverseGeo(params, null);
    }

    /**
     * 带回调调用：可选接收业务成功或失败。
     * 成功：仅当业务（status/msg/traceId）通过校验才回调。
     */
    public void fireReverseGeo(GeoParams params, @Nullable RpcRequestUtils.Callback<ReverseGeoResponse> userCallback) {
        // address and city are ignored here; only location decides whether the request is sent.
        boolean invalidParams = params == null || isBlank(params.getLocation());
        if (invalidParams) {
            if (userCallback != null) {
                userCallback.onFailure(new IllegalArgumentException("location required"));
            }
            return;
        }

        String requestUrl = buildUrl(params.getLocation());

        RpcRequestImpl rpcRequest = new RpcRequestImpl.RequestBuilder()
                .withUrl(requestUrl)
                .withMethod(HttpMethod.GET, null)
                .build();

        RpcRequestUtils.enqueueWithParsing(
                httpClient,
                rpcRequest,
                ReverseGeoResponse.class,
                RpcRequestUtils.checker10000ByFields("status", "msg", "traceId"),
                userCallback,
                TAG,
                resp -> {
                    // 无额外处理
                });
    }
}
