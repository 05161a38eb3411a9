/*
 * Sends a forward geocoding request built from an address and a city. fireForwardGeo first checks
 * the params and reports a problem to the callback as an IllegalArgumentException. Otherwise
 * buildUrl adds both values as query parameters to BASE_URL. The resulting GET request goes to
 * RpcRequestUtils.enqueueWithParsing along with this instance's httpClient, the ForwardGeoResponse
 * type, a status checker and the caller's callback.
 */
package com.fenrano.api.mapwebsdk.service.geocoding;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.mapwebsdk.response.geocoding.ForwardGeoResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * 正向地理编码（地址转坐标）无监听器发起类。
 * 仅负责：构建请求 + 通过 RpcRequestUtils 统一投递。
 * 业务状态通知（成功/失败）全部通过 RpcRequestUtils.Callback。
 */
public final class GeoPinger {
    public static final String TAG = "GeoPinger";
    public static final String BASE_URL = "https://lbs.maps.example/api/v2/sdk/geocode"; // 正向地理编码基础 URL
    /**
     * The constructor makes this once per GeoPinger, and every request this instance sends reuses
     * it.
     */
    public final HttpClient httpClient; // 网络客户端（复用 RpcRequestUtils 创建方式）

    public GeoPinger(Context context) {
        this.httpClient = RpcRequestUtils.createAuthHttpRpcClient(context);
    }


    /**
     * 拼接含 query 的请求 URL。
     *
     * @param address 详细地址
     * @param city    城市名称
     * @return 完整 URL
     */
    private String buildUrl(String address, String city) {
        // Callers must pass non-blank values, because trim would throw on null; fireForwardGeo
        // checks this first. Uri.Builder percent-encodes each value, so an address with spaces or
        // non-ASCII characters still forms a valid query.
        Uri baseUri = Uri.parse(BASE_URL);
        Uri.Builder builder = baseUri.buildUpon();
        builder.appendQueryParameter("address", address.trim());
        builder.appendQueryParameter("city", city.trim());
        return builder.build().toString();
    }

    public static boolean isBlank(@Nullable String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * 无回调调用：仅发起请求，不关心结果。
     *
     * @param params GeoParams（address, city）
     */
    public void fireForwardGeo(GeoParams params) {
        // With a null callback, invalid params are dropped without any report, because the failure
        // path only reports to a non-null callback.
        fireForwardGeo(params, null);
    }

    /**
     * 带回调调用：可选接收业务成功或失败。
     * 成功：仅当业务（status/msg/traceid）通过校验才回调。
     *
     * @param params   GeoParams（address, city）
     * @param callback 可为 null
     */
    public void fireForwardGeo(GeoParams params, @Nullable RpcRequestUtils.Callback<ForwardGeoResponse> callback) {

        //校验必要参数
        boolean invalidParams = params == null || isBlank(params.getAddress()) || isBlank(params.getCity());
        // The checks run in the order null params, address, city, and the message names only the
        // first failure. For example, a blank address together with a null city reports only the
        // address.
        if (invalidParams) {
            // 参数校验失败时通过 callback 异常通知外部
            String msg = params == null ? "参数不能为null" : isBlank(params.getAddress()) ? "address 为必填，请通过 setAddress(\"详细地址\") 设置。" : "city 为必填，请通过 setCity(\"城市名称\") 设置。";
            if (callback != null) callback.onFailure(new IllegalArgumentException(msg));
            return;
        }
        //构建请求 URL
        String requestUrl = buildUrl(params.getAddress(), params.getCity());

        RpcRequestImpl rpcRequest = new RpcRequestImpl.RequestBuilder()
                .withUrl(requestUrl)
                .withMethod(HttpMethod.GET, null)
                .build();

        //结果处理
        RpcRequestUtils.enqueueWithParsing(
                httpClient,
                rpcRequest,
                ForwardGeoResponse.class,
                RpcRequestUtils.checker10000ByFields("status", "msg", "traceid"),
                callback,
                TAG,
                resp -> {
                    // 无额外处理
                });
    }

}
