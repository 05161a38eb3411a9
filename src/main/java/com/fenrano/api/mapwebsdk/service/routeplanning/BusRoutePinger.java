/*
 * Plans a public-transit route. It requires origin, destination and city, and builds a GET URL
 * from them plus an optional strategy, departure time and a clamped route count. RpcRequestUtils
 * then sends the request and parses the reply into BusRouteResponse. Validation runs before
 * buildUrl, which relies on all three required fields being non-blank.
 */
package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.mapwebsdk.response.routeplan.BusRouteResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * 公交路线规划实现，以 GET 请求发起。
 * <p>
 * 必填参数：origin（经度,纬度）、destination（经度,纬度）、city。
 */
public final class BusRoutePinger {

    public static final String TAG = "BusRoutePinger";
    public static final String BASE_URL = "https://routeapi.example/api/v2/sdk/transit";

    public final HttpClient httpClient;

    public BusRoutePinger(Context context) {
        this.httpClient = RpcRequestUtils.createAuthHttpRpcClient(context);
    }

    public void fireBusRoute(RouteParams input, @Nullable RpcRequestUtils.Callback<BusRouteResponse> callback) {
        if (input == null || isBlank(input.getOrigin()) || isBlank(input.getDestination())
                || isBlank(input.getCity())) {
            // Fields are checked in the order origin, destination, city, and only the first
            // missing one is named after the fixed prefix. Null input is reported before any field
            // is checked.
            String msg = "参数缺失：" + (
                    input == null ? "params不能为null"
                            : (isBlank(input.getOrigin()) ? "origin为必填" : (isBlank(input.getDestination()) ? "destination为必填" : "city为必填")));
            // With a null callback the failure is silent and nothing is sent.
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
        // The response checker is built from the field names status, msg and traceid. The trailing
        // lambda adds no handling after parsing.
        RpcRequestUtils.enqueueWithParsing(
                httpClient,
                request,
                BusRouteResponse.class,
                RpcRequestUtils.checker10000ByFields("status", "msg", "traceid"),
                callback,
                TAG,
                result -> {});
    }

    public static boolean isBlank(@Nullable String s) {
        return s == null || s.trim().isEmpty();
    }

    private String buildUrl(RouteParams input) {
        // Required values are trimmed, and Uri.Builder percent-encodes each one, so the comma in
        // "lng,lat" is sent as %2C.
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("origin", input.getOrigin().trim())
                .appendQueryParameter("destination", input.getDestination().trim())
                .appendQueryParameter("city", input.getCity().trim());
        // Optional parameters are added only when set, so a null strategy or departure time leaves
        // that key out of the URL entirely.
        if (input.getStrategy() != null) {
            builder.appendQueryParameter("strategy", String.valueOf(input.getStrategy()));
        }
        if (input.getDepartureTime() != null) {
            builder.appendQueryParameter("departure_time", String.valueOf(input.getDepartureTime()));
        }
        // route_num is clamped to 1..10 before it is sent: 0 becomes 1, 15 becomes 10, and 4 stays
        // 4.
        if (input.getRouteNum() != null) {
            int routeNum = input.getRouteNum();
            if (routeNum < 1) {
                routeNum = 1;
            }
            if (routeNum > 10) {
                routeNum = 10;
            }
            builder.appendQueryParameter("route_num", String.valueOf(routeNum));
        }
        return builder.build().toString();
    }
}
