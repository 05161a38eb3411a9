package com.fenrano.api;

import android.content.Context;

import java.util.List;

/**
 * <pre>
 *     desc   : 蜂窝基站信息提供者
 * </pre>
 */
public interface CellInfoProvider {

    /**
     * 初始化
     * @param context 上下文
     */
    void init(Context context);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 刷新
     */
    void refresh();

    void refineCellT();

    /**
     * 获取设备ID
     */
    String getDeviceId();

    /**
     * 获取检测到的基站列表
     * @return 基站列表
     */
     List<CellInfo> getDetectedCgiList();

    /**
     * cgi是否需要更新
     */
     boolean cgiNeedUpdate(boolean withVerification);

    /**
     * 获取sim卡状态
     */
     int getSimState();

     /**
      * Returns nothing; any result of this request reaches callers by other means.
      */
     void requestCgiLocationUpdate();

     /**
      * Separate from destroy; this interface does not order reset relative to init or destroy.
      */
     void reset();

}
