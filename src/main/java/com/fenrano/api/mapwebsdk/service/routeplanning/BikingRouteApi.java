package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrano.api.mapwebsdk.response.routeplan.BikingRouteResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * 骑行（自行车）路线规划 API。
 * <p>
 * 通过参数 {@link RouteParams} 传递骑行路线规划条件，由 {@link BikingRoutePinger} 发起请求。
 * <p>
 * 使用方通过本类进行向路线规划服务发起骑行路线规划请求。
 */
public class BikingRouteApi {

    public final BikingRoutePinger pinger;

    /**
     * Each instance builds its own pinger, and so its own authenticated HTTP client.
     */
    public BikingRouteApi(Context context) {
        this.pinger = new BikingRoutePinger(context);
    }

    /**
     * 规划骑行路线。
     *
     * @param input    路线规划条件，使用 {@link RouteParams} 构造
     * @param callback 结果回调
     */
    public void planBikingRoute(@NonNull RouteParams input, @NonNull RpcRequestUtils.Callback<BikingRouteResponse> callback) {
        // Input checks happen in the pinger. Bad input is reported through callback.onFailure and
        // is never thrown.
        pinger.fireBikingRoute(input, callback);
    }
}
