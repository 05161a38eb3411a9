/*
 * Exposes route planning for driving, walking, biking and bus through one object. The constructor
 * builds one API object per travel mode from the given context and keeps it in a final field. Each
 * public method forwards its params and callback unchanged to the matching object, so any checking
 * and network work happens there. Driving is the only mode with a batch call, and both driving
 * calls deliver a RouteResponse.
 */
package com.fenrano.api.mapwebsdk.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrano.api.mapwebsdk.response.routeplan.BikingRouteResponse;
import com.fenrano.api.mapwebsdk.response.routeplan.BusRouteResponse;
import com.fenrano.api.mapwebsdk.response.routeplan.RouteResponse;
import com.fenrano.api.mapwebsdk.response.routeplan.WalkingRouteResponse;
import com.fenrano.api.mapwebsdk.service.routeplanning.BikingRouteApi;
import com.fenrano.api.mapwebsdk.service.routeplanning.BusRouteApi;
import com.fenrano.api.mapwebsdk.service.routeplanning.DrivingRouteApi;
import com.fenrano.api.mapwebsdk.service.routeplanning.RouteParams;
import com.fenrano.api.mapwebsdk.service.routeplanning.WalkingRouteApi;
import com.fenrano.api.mapwebsdk.utils.RpcRequestUtils;

import java.util.List;

/**
 * 路线规划服务
 * <p>
 * 功能性描述：
 * 1. 封装路线规划 API，提供业务层统一的服务接口
 * 2. 支持骑行、公交、步行、驾车四类出行方式
 * 3. 支持单路径规划与批量规划
 */
public class RoutePlanningService {
    /**
     * The single and batch driving methods share this field, so both go through the same
     * DrivingRouteApi instance.
     */
    public final DrivingRouteApi drivingRouteApi;
    public final WalkingRouteApi walkingRouteApi;
    public final BikingRouteApi bikingRouteApi;
    public final BusRouteApi busRouteApi;

    /**
     * 构造路线规划服务
     *
     * @param context 上下文
     */
    public RoutePlanningService(Context context) {
        // All four objects receive the same context. They are created eagerly, so constructing
        // this service builds every mode even if only one is used.
        this.drivingRouteApi = new DrivingRouteApi(context);
        this.walkingRouteApi = new WalkingRouteApi(context);
        this.bikingRouteApi = new BikingRouteApi(context);
        this.busRouteApi = new BusRouteApi(context);
    }

    /**
     * 批量驾车路径规划
     */
    public void planBatchDrivingRoutesAPI(
            @NonNull List<RouteParams> paramsList,
            @NonNull RpcRequestUtils.Callback<RouteResponse> callback
    ) {
        // Passes the whole list in one call. DrivingRouteApi decides how the results for several
        // RouteParams map onto the single RouteResponse callback.
        drivingRouteApi.planBatchRoutes(paramsList, callback);
    }

    /**
     * 规划骑行路线（单条）
     */
    public void planBikingRouteAPI(
            @NonNull RouteParams params,
            @NonNull RpcRequestUtils.Callback<BikingRouteResponse> callback
    ) {
        bikingRouteApi.planBikingRoute(params, callback);
    }

    /**
     * 规划公交路线（单条）
     */
    public void planBusRouteAPI(
            @NonNull RouteParams params,
            @NonNull RpcRequestUtils.Callback<BusRouteResponse> callback
    ) {
        busRouteApi.planBusRoute(params, callback);
    }

    /**
     * 规划驾车路线（单条）
     */
    public void planDrivingRouteAPI(
            @NonNull RouteParams params,
            @NonNull RpcRequestUtils.Callback<RouteResponse> callback
    ) {
        drivingRouteApi.planSingleRoute(params, callback);
    }

    /**
     * 规划步行路线（单条）
     */
    public void planWalkingRouteAPI(
            @NonNull RouteParams params,
            @NonNull RpcRequestUtils.Callback<WalkingRouteResponse> callback
    ) {
        walkingRouteApi.planWalkingRoute(params, callback);
    }

}
