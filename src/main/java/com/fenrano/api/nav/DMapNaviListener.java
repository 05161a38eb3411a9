package com.fenrano.api.nav;

import androidx.annotation.Keep;

import com.fenrano.api.nav.enums.GpsType;
import com.fenrano.api.nav.model.DMapCalcRouteResult;
import com.fenrano.api.nav.model.DMapLaneInfo;
import com.fenrano.api.nav.model.DMapNaviCameraInfo;
import com.fenrano.api.nav.model.DMapNaviCross;
import com.fenrano.api.nav.model.DMapNaviLocation;
import com.fenrano.api.nav.model.DMapServiceAreaInfo;
import com.fenrano.api.nav.model.NaviCongestionInfo;
import com.fenrano.api.nav.model.NaviInfo;

/**
 * 开放给用户的 {@link DMapNavi} 接口回调，它可以用来获取一些内部接口的相关回调，也可用来阅览输出的实时导航数据。
 */
@Keep
public interface DMapNaviListener {

    /**
     * 到达目的地
     */
    void onArriveDestination();

    /**
     * 到达途经点
     *
     * @param wayID 途经点标识
     */
    void onArrivedWayPoint(int wayID);

    /**
     * 路线计算失败
     */
    void onCalculateRouteFailure(DMapCalcRouteResult result);

    /**
     * 路线计算成功
     */
    void onCalculateRouteSuccess(DMapCalcRouteResult result);

    /**
     * TTS 回调，根据不同类型的 {@code soundType} 播报不同内容
     *
     * @param soundType 播报类型
     * @param text      播报文本内容
     * @param status    播报状态
     */
    void onGetNavigationText(int soundType, String text, String status);

    /**
     * GPS 信号变化
     *
     * @param gpsType GPS 类型
     */
    void onGpsSignalChanged(GpsType gpsType);

    /**
     * 隐藏花戳
     */
    void onHideCross();

    /**
     * 隐藏车道信息
     */
    void onHideLaneInfo();

    /**
     * 当定位点发生变化时更新的回调
     *
     * @param location 定位信息
     */
    void onLocationChange(DMapNaviLocation location);

    /**
     * There are no default methods here, so every implementer must provide all callbacks,
     * including the ones below.
     */
    void onNaviInfoUpdate(NaviInfo naviInfo);

    /**
     * 操作状态回调
     *
     * @param running 操作状态
     */
    void onOperationStatus(boolean running);

    /**
     * 重路由回调，偏航后会回调给上层
     */
    void onReCalculateRouteForYaw();

    void onServiceAreaUpdate(DMapServiceAreaInfo[] areaInfos);

    /**
     * 显示花戳
     *
     * @param cross 花戳信息
     */
    void onShowCross(DMapNaviCross cross);

    /**
     * 显示车道信息
     *
     * @param laneInfo 车道信息
     */
    void onShowLaneInfo(DMapLaneInfo laneInfo);

    /**
     * 开始导航回调
     */
    void onStartNavi(int naviType);

    /**
     * 停止导航回调
     */
    void onStopNavi();

    /**
     * 路况回调
     */
    void onTrafficStatusUpdate();

    /**
     * 实时路况回调
     */
    void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo);

    /**
     * Camera callbacks take arrays, so one call can report several cameras.
     */
    void updateCameraInfo(DMapNaviCameraInfo[] aMapNaviCameraInfos);

    void updateIntervalCameraInfo(DMapNaviCameraInfo[] aMapNaviCameraInfos);

}
