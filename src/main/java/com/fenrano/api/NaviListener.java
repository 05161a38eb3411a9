package com.fenrano.api;

/**
 * 地图数据接口
 */

public interface NaviListener {
    /**
     * 导航数据更新
     * @param naviInfo 位置信息
     * @param retCode  返回码
     * @param msg      消息文本
     */
    void onLocationChanged(LocationInfo naviInfo, int retCode, String msg);

    /**
     * 状态更新
     * @param naviState    状态
     * @param msgCode      消息码
     * @param msg          消息文本
     */
    void onStatusUpdate(String naviState, int msgCode, String msg);
}
