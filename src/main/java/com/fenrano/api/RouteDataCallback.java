/*
 * Callback that supplies the route request parameters and receives raw response bytes;
 * onDataReceived may throw any Exception.
 */
package com.fenrano.api;

/**
 * 数据解析回调
 */

public interface RouteDataCallback {
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;
    int TYPE_7 = 7;
    int TYPE_8 = 8;
    int TYPE_9 = 9;
    int TYPE_20001 = 20001;

    /**
     * 获取请求参数
     */
    DriverRouteParam getRouteParam();

    /**
     * 接收数据
     */
    void onDataReceived(byte[] data) throws Exception;
}
