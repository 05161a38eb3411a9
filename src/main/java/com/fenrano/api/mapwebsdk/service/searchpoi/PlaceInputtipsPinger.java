/*
 * Sends input-tip searches as GET requests, following the same flow as the nearby search.
 * fireInputtipsSearch validates the keywords and builds the query with buildUrl. It then queues
 * the request through RpcRequestUtils.enqueueWithParsing with a status-10000 checker, so results
 * arrive on the main thread. sortrule from SearchParams is never read here, so it has no effect on
 * these requests.
 */
package com.fenrano.api.mapwebsdk.service.searchpoi;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.mapwebsdk.response.search.PlaceTextSearchResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * MapWeb 输入提示接口封装:
 * - GET: /api/v2/sdk/place/inputtips
 * - 必带鉴权头（由 AuthRpcInterceptor 自动附加）
 * HTTP 请求由本类负责，方法层直接调用 {@link #fireInputtipsSearch} 并通过回调获取结果。
 */
public class PlaceInputtipsPinger {

    public static final String TAG = "PlaceInputtipsPinger";
    public static final String BASE_URL = "https://api.example/api/v2/sdk/place/inputtips";

    /**
     * One auth-enabled client per instance, reused by every call to fireInputtipsSearch.
     */
    public HttpClient httpClient;

    public PlaceInputtipsPinger(Context context) {
        // HttpClient + Interceptor（鉴权由 AuthRpcInterceptor 注入）
        this.httpClient = RpcRequestUtils.createAuthHttpRpcClient(context);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * All parameters are positional Strings in a different order from the nearby-search builder,
     * so the call site must pass them in exactly this order. Blank optional values are dropped and
     * non-blank ones are trimmed.
     */
    private String buildUrl(
            String keywords,
            @Nullable String location,
            @Nullable String city,
            @Nullable String types,
            @Nullable String maxDistance,
            @Nullable String cityLimit) {
        Uri.Builder b = Uri.parse(BASE_URL).buildUpon();

        // keywords
        b.appendQueryParameter("keywords", keywords.trim());

        // location
        if (!isBlank(location)) {
            b.appendQueryParameter("location", location.trim());
        }

        // city
        if (!isBlank(city)) {
            b.appendQueryParameter("city", city.trim());
        }

        // types
        if (!isBlank(types)) {
            b.appendQueryParameter("types", types.trim());
        }

        // max_distance
        if (!isBlank(maxDistance)) {
            b.appendQueryParameter("max_distance", maxDistance.trim());
        }

        // city_limit
        if (!isBlank(cityLimit)) {
            b.appendQueryParameter("city_limit", cityLimit.trim());
        }

        return b.build().toString();
    }

    /**
     * 非阻塞调用，结果通过回调返回（同时在主线程回调）。
     */
    public void fireInputtipsSearch(SearchParams searchParams, @Nullable RpcRequestUtils.Callback<PlaceTextSearchResponse> cb) {
        // Null params or blank keywords fail synchronously through onFailure and send no request.
        if (searchParams==null || searchParams.getKeywords() == null || searchParams.getKeywords().trim().isEmpty()) {
            if (cb != null) cb.onFailure(new IllegalArgumentException("keywords required"));
            return;
        }

        // The order is location, city, types, max distance, then city limit. A cityLimit of false
        // still yields "false", so city_limit is always appended.
        String url = buildUrl(
                searchParams.getKeywords(),
                searchParams.getLocation(),
                searchParams.getCity(),
                searchParams.getPoiTypes(),
                searchParams.getMaxDistance()!=null?String.valueOf(searchParams.getMaxDistance()):null,
                searchParams.getCityLimit()?"true":"false"
        );
        RpcRequestImpl req = new RpcRequestImpl.RequestBuilder()
                .withUrl(url)
                .withMethod(HttpMethod.GET, null)
                .build();

        RpcRequestUtils.BizChecker<PlaceTextSearchResponse> checker =
                RpcRequestUtils.checker10000ByFields("status", "msg", "traceId");

        // 使用 RpcRequestUtils 中统一的 enqueueWithParsing：
        // 内部会统一处理：异步请求、Gson 解析、业务成功判定、切到主线程回调
        RpcRequestUtils.enqueueWithParsing(
                httpClient,
                req,
                PlaceTextSearchResponse.class,
                checker,
                cb,
                TAG,
                parsed -> {
                }
        );
    }

}
