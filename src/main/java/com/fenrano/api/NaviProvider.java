package com.fenrano.api;

import android.content.Context;

/**
 * 对外提供接口
 */

public interface NaviProvider {

    /**
     * 创建导航
     */
    NaviApi createNaviService(Context context);

    /**
     * 创建路线
     */
    RouteService3 createRouteService(Context context);

    /**
     * 创建交通数据管理
     */
    NaviManager createTrafficService(Context context);

    /**
     * 路线规划
     */
    NavController planRoute(NaviRoute naviRoute);
}
