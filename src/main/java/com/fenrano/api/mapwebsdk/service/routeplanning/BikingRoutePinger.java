/*
 * Plans a bicycle route. It checks the origin and destination, builds a GET URL from them, and
 * hands the request to RpcRequestUtils to send and parse into BikingRouteResponse. fireBikingRoute
 * validates first and calls buildUrl only afterwards, so buildUrl can trim both fields without a
 * null check. The HTTP client is created once per instance and reused for every call.
 */
package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.mapwebsdk.response.routeplan.BikingRouteResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * 骑行（自行车）路线规划实现，以 GET 请求发起。
 * <p>
 * 必填参数：origin（经度,纬度）、destination（经度,纬度）。
 */
public final class BikingRoutePinger {

    public static final String TAG = "BikingRoutePinger";
    public static final String BASE_URL = "https://routeapi.example/api/v2/sdk/bicycling";

    public final HttpClient httpClient;

    public BikingRoutePinger(Context context) {
        // Built once here from the given context, so every request from this instance shares one
        // client.
        this.httpClient = RpcRequestUtils.createAuthHttpRpcClient(context);
    }

    /**
     * Passes no callback, so invalid input makes the method return without reporting anything.
     */
    public void fireBikingRoute(RouteParams input) {
        fireBikingRoute(input, null);
    }

    public void fireBikingRoute(RouteParams input, @Nullable RpcRequestUtils.Callback<BikingRouteResponse> callback) {
        if (input == null || isBlank(input.getOrigin()) || isBlank(input.getDestination())) {
            // The message names the first failing check in this order: null input, then origin,
            // then destination. For example, origin "  " with a null destination reports the
            // origin message.
            String msg = input == null
                    ? "参数不能为null"
                    : (isBlank(input.getOrigin())
                    ? "origin 为必填，请通过 setOrigin(\"经度,纬度\") 设置。"
                    : "destination 为必填，请通过 setDestination(\"经度,纬度\") 设置。");
            // Without a callback the failure is not reported anywhere and the method just returns.
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException(msg));
            }
            return;
        }

        String url = buildUrl(input);
        RpcRequestImpl request = new RpcRequestImpl.RequestBuilder()
                .withUrl(url)
                .withMethod(HttpMethod.GET, null)
                .build();
        RpcRequestUtils.enqueueWithParsing(
                httpClient,
                request,
                BikingRouteResponse.class,
                RpcRequestUtils.checker10000ByFields("status", "msg", "traceid"),
                callback,
                TAG,
                result -> {});
    }

    public static boolean isBlank(@Nullable String s) {
        // Whitespace-only text counts as blank: "  " trims to empty and returns true.
        return s == null || s.trim().isEmpty();
    }

    private String buildUrl(RouteParams input) {
        // Both values are trimmed and then percent-encoded by Uri.Builder, so " 116.3,39.9 " is
        // sent as origin=116.3%2C39.9.
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("origin", input.getOrigin().trim())
                .appendQueryParameter("destination", input.getDestination().trim());
        return builder.build().toString();
    }
}
