package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrano.api.mapwebsdk.response.routeplan.RouteResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

import java.util.List;

/**
 * 驾车路线规划 API。
 * <p>
 * 通过参数 {@link RouteParams} 传递路线规划条件，由 {@link DrivingRoutePinger} 发起请求。
 * <p>
 * 使用方通过本类进行向路线规划服务发起驾车路线规划请求。
 */
public class DrivingRouteApi {

    public final DrivingRoutePinger pinger;

    /**
     * Each instance builds its own pinger, and so its own authenticated HTTP client.
     */
    public DrivingRouteApi(Context context) {
        this.pinger = new DrivingRoutePinger(context);
    }

    /**
     * 批量规划路线。
     *
     * @param inputs   路线规划条件列表，使用 {@link RouteParams} 构造
     * @param callback 结果回调
     */
    public void planBatchRoutes(@NonNull List<RouteParams> inputs, @NonNull RpcRequestUtils.Callback<RouteResponse> callback) {
        // One invalid element fails the whole batch and sends no request. Otherwise all routes go
        // out together in a single packs array.
        pinger.fireDrivingRoute(inputs, callback);
    }

    /**
     * 规划单条驾车路线。
     *
     * @param input    路线规划条件，使用 {@link RouteParams} 构造
     * @param callback 结果回调
     */
    public void planSingleRoute(@NonNull RouteParams input, @NonNull RpcRequestUtils.Callback<RouteResponse> callback) {
        // Sent as a one-element packs array, so single and batch requests share the endpoint and
        // the response type.
        pinger.fireDrivingRoute(input, callback);
    }
}
