package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrano.api.mapwebsdk.response.routeplan.BusRouteResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * 公交路线规划 API。
 * <p>
 * 通过参数 {@link RouteParams} 传递公交路线规划条件，由 {@link BusRoutePinger} 发起请求。
 * <p>
 * 使用方通过本类进行向路线规划服务发起公交路线规划请求。
 */
public class BusRouteApi {

    public final BusRoutePinger pinger;

    /**
     * Each instance builds its own pinger, and so its own authenticated HTTP client.
     */
    public BusRouteApi(Context context) {
        this.pinger = new BusRoutePinger(context);
    }

    /**
     * 规划公交路线。
     *
     * @param input    路线规划条件，使用 {@link RouteParams} 构造
     * @param callback 结果回调
     */
    public void planBusRoute(@NonNull RouteParams input, @NonNull RpcRequestUtils.Callback<BusRouteResponse> callback) {
        // Missing fields are reported through callback.onFailure and are never thrown.
        pinger.fireBusRoute(input, callback);
    }
}
