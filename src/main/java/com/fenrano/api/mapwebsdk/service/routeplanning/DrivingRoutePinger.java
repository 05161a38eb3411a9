/*
 * Plans driving routes for one or many origin-destination pairs in a single GET request. Each
 * RouteParams becomes a JSON object, all the objects go into one JSON array, and that array is
 * serialized and sent as the URL-encoded query parameter packs. Both overloads validate first and
 * stop with an IllegalArgumentException on the first bad entry. Both then share enqueue, which
 * sends the request through RpcRequestUtils and parses the reply into RouteResponse.
 */
package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.mapwebsdk.response.routeplan.RouteResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

import java.util.List;

/**
 * 驾车路线规划实现，以 GET 请求发起，packs 为 JSON 数组字符串（单个或批量）。
 */
public final class DrivingRoutePinger {

    public static final String TAG = "DrivingRoutePinger";
    public static final String BASE_URL = "https://routeapi.example/api/v2/sdk/routeplanv3";
    /**
     * One Gson instance is shared by every instance of this class. Gson is thread-safe, so
     * concurrent URL builds can use it.
     */
    public static final Gson GSON = new GsonBuilder().create();

    public final HttpClient httpClient;

    public DrivingRoutePinger(Context context) {
        this.httpClient = RpcRequestUtils.createAuthHttpRpcClient(context);
    }

    /**
     * A single route is still wrapped in a one-element array, so the server sees the same packs
     * shape as for a batch.
     */
    public void fireDrivingRoute(RouteParams input, @Nullable RpcRequestUtils.Callback<RouteResponse> callback) {
        if (!validateParams(input)) {
            if (callback != null) callback.onFailure(new IllegalArgumentException("params invalid"));
            return;
        }
        String url = buildUrl(input);
        enqueue(url, callback);
    }

    /**
     * Validation is all-or-nothing: one invalid entry fails the whole batch before any URL is
     * built. An empty list passes and sends packs=[]. A null list throws NullPointerException in
     * the loop.
     */
    public void fireDrivingRoute(List<RouteParams> list, @Nullable RpcRequestUtils.Callback<RouteResponse> callback) {
        for (RouteParams p : list) {
            if (!validateParams(p)) {
                if (callback != null) callback.onFailure(new IllegalArgumentException("params invalid"));
                return;
            }
        }
        String url = buildUrl(list);
        enqueue(url, callback);
    }

    private boolean validateParams(RouteParams p) {
        if (p == null) return false;
        if (isBlank(p.getOrigin()) || isBlank(p.getDestination())) return false;
        String type = p.getRouteplanType();
        // routeplanType must be exactly "0" or "1", the values of TYPE_PICKUP and TYPE_DROPOFF. So
        // " 0", "01" or null are rejected.
        return "0".equals(type) || "1".equals(type);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String buildUrl(RouteParams p) {
        JsonObject pack = new JsonObject();
        fillParamsJson(pack, p);
        JsonArray arr = new JsonArray();
        arr.add(pack);
        return Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("packs", GSON.toJson(arr))
                .build().toString();
    }

    private String buildUrl(List<RouteParams> list) {
        JsonArray arr = new JsonArray();
        for (RouteParams p : list) {
            JsonObject pack = new JsonObject();
            fillParamsJson(pack, p);
            arr.add(pack);
        }
        return Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("packs", GSON.toJson(arr))
                .build().toString();
    }

    /**
     * Unlike in the other planners, origin and destination go in untrimmed. Optional fields are
     * added only when non-null, so unset values are left out rather than sent as JSON null.
     * drivingStrategy is written under the key strategy, and route_num is sent without the 1..10
     * clamp that the bus planner applies.
     */
    private void fillParamsJson(JsonObject pack, RouteParams p) {
        pack.addProperty("origin", p.getOrigin());
        pack.addProperty("destination", p.getDestination());
        pack.addProperty("routeplan_type", p.getRouteplanType());
        if (p.getDepartureTime() != null) pack.addProperty("departure_time", p.getDepartureTime());
        if (p.getEtaStrategy() != null) pack.addProperty("eta_strategy", p.getEtaStrategy());
        if (p.getNeedPolyline() != null) pack.addProperty("need_polyline", p.getNeedPolyline());
        if (p.getWaypoints() != null) pack.addProperty("waypoints", p.getWaypoints());
        if (p.getDrivingStrategy() != null) pack.addProperty("strategy", p.getDrivingStrategy());
        if (p.getShowFields() != null) pack.addProperty("show_fields", p.getShowFields());
        if (p.getRouteNum() != null) pack.addProperty("route_num", p.getRouteNum());
    }

    private void enqueue(String url, @Nullable RpcRequestUtils.Callback<RouteResponse> callback) {
        RpcRequestImpl request = new RpcRequestImpl.RequestBuilder()
                .withUrl(url)
                .withMethod(HttpMethod.GET, null)
                .build();
        // The checker is built with traceId (capital I), the same spelling that is read from
        // result.traceId below.
        RpcRequestUtils.enqueueWithParsing(
                httpClient,
                request,
                RouteResponse.class,
                RpcRequestUtils.checker10000ByFields("status", "msg", "traceId"),
                callback,
                TAG,
                result -> {
                    // Each read is null-guarded. A null result or results list gives a count of 0.
                    // A result with no routes gives a null distance and duration and a zero point
                    // count, so the loop does not throw on partial responses.
                    int resultCount = (result != null && result.results != null) ? result.results.size() : 0;
                    String traceId = result != null ? result.traceId : null;
                    if (resultCount > 0 && result.results != null) {
                        for (int i = 0; i < result.results.size(); i++) {
                            RouteResponse.Result r = result.results.get(i);
                            RouteResponse.Route route = (r != null && r.routes != null && !r.routes.isEmpty()) ? r.routes.get(0) : null;
                            Double dist = route != null ? route.dist : null;
                            Integer duration = route != null ? route.duration : null;
                            int geoListSize = (route != null && route.geoList != null) ? route.geoList.size() : 0;
                        }
                    }
                });
    }
}
