package com.fenrano.api.mapwebsdk.service.routeplanning;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrano.api.mapwebsdk.response.routeplan.WalkingRouteResponse;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

/**
 * 步行路线规划 API。
 * <p>
 * 通过参数 {@link RouteParams} 传递步行路线规划条件，由 {@link WalkingRoutePinger} 发起请求。
 * <p>
 * 使用方通过本类进行向路线规划服务发起步行路线规划请求。
 */
public class WalkingRouteApi {

    public final WalkingRoutePinger pinger;

    /**
     * Each instance builds its own pinger, and so its own authenticated HTTP client.
     */
    public WalkingRouteApi(Context context) {
        this.pinger = new WalkingRoutePinger(context);
    }

    /**
     * 规划步行路线。
     *
     * @param input    路线规划条件，使用 {@link RouteParams} 构造
     * @param callback 结果回调
     */
    public void planWalkingRoute(@NonNull RouteParams input, @NonNull RpcRequestUtils.Callback<WalkingRouteResponse> callback) {
        // Input checks happen in the pinger. Bad input is reported through callback.onFailure and
        // is never thrown.
        pinger.fireWalkingRoute(input, callback);
    }
}
