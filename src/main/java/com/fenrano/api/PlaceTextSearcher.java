/*
 * Runs keyword place searches: search checks that keywords and city are present, then builds a GET
 * URL with the required and optional query parameters. It hands the request to the RPC client,
 * which parses the reply and reports to the callback. Validation failures go straight to the
 * callback without any network call.
 */
package com.fenrano.api;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.fenrano.api.mapwebsdk.response.search.PlaceTextSearchResponse;
import com.fenrano.api.mapwebsdk.service.searchpoi.SearchParams;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

public class PlaceTextSearcher {

    public static final String TAG = "DMapPlacePinger";
    public HttpClient httpClient;

    public PlaceTextSearcher(Context context) {
        // Created once per searcher and reused by every search.
        this.httpClient = RpcRequestUtils.createAuthHttpRpcClient(context);
    }

    public static final String BASE_URL = "https://lbs.mapservice.example/api/v2/sdk/place/text";

    public void search(final SearchParams params,
                        @Nullable final RpcRequestUtils.Callback<PlaceTextSearchResponse> callback) {
        // params itself must be non-null. Blank keywords or a blank city fail through the
        // callback, or fail silently when the callback is null.
        if (isBlank(params.getKeywords()) || isBlank(params.getCity())) {
            if (callback != null) {
                callback.onFailure(new IllegalArgumentException("keywords and city required"));
            }
            return;
        }
        // The boolean always becomes "true" or "false", so city_limit is sent on every request.
        String url = buildUrl(
                params.getKeywords(),
                params.getCity(),
                params.getLocation(),
                params.getPoiTypes(),
                params.getMaxDistance(),
                params.getCityLimit() ? "true" : "false"
        );
        RpcRequestImpl request = new RpcRequestImpl.RequestBuilder()
                .withUrl(url)
                .withMethod(HttpMethod.GET, null)
                .build();
        RpcRequestUtils.enqueueWithParsing(
                httpClient,
                request,
                PlaceTextSearchResponse.class,
                RpcRequestUtils.checker10000ByFields("status", "msg", "traceId"),
                callback,
                TAG,
                resp -> {
                }
        );
    }

    private String buildUrl(
            String keywords,
            String city,
            @Nullable String location,
            @Nullable String types,
            @Nullable Integer maxDistance,
            @Nullable String cityLimit
    ) {
        // Values are trimmed and encoded by Uri.Builder, and optional ones are added only when
        // non-null and non-blank. For example, keywords " cafe ", city "X", maxDistance 500, no
        // location or types and cityLimit "false" give
        // place/text?keywords=cafe&city=X&max_distance=500&city_limit=false.
        Uri.Builder uriBuilder = Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("keywords", keywords.trim())
                .appendQueryParameter("city", city.trim());
        if (location != null && !location.trim().isEmpty()) {
            uriBuilder.appendQueryParameter("location", location.trim());
        }
        if (types != null && !types.trim().isEmpty()) {
            uriBuilder.appendQueryParameter("types", types.trim());
        }
        if (maxDistance != null) {
            uriBuilder.appendQueryParameter("max_distance", String.valueOf(maxDistance));
        }
        if (cityLimit != null && !cityLimit.trim().isEmpty()) {
            uriBuilder.appendQueryParameter("city_limit", cityLimit.trim());
        }
        return uriBuilder.build().toString();
    }

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }


}
