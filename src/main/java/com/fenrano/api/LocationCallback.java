package com.fenrano.api;

/**
 * 实时定位监听器
 */
public interface LocationCallback {

    /**
     * 获取实时定位结果的callback，定位成功后该方法被调用。
     *
     * @param location 定位结果的实例
     */
    void onLocationChanged(DidiLocation location);

    /**
     * 提供定位方式的状态通知。
     *
     * @param provider 表示定位方式
     * @param status   表示新的状态
     * @param extras   附加的扩展信息
     */
    void onStatusUpdate(String provider, int status, String extras);

    /**
     * 在定位出现错误时执行
     *
     * @param errorCode 错误码
     * @param error     详细错误摘要
     */
    void onLocationError(int errorCode, LocationError error);
}
