package com.fenrano.api.nav.enums;

/**
 * 重新算路相关
 */
public class ReCalculateRouteType {
    //普通重算路
    public static final int ROUTE_TYPE_COMMON = 0;
    //偏航重算路
    public static final int ROUTE_TYPE_YAW = 1;
    // 主辅路重新算路
    public static final int ROUTE_TYPE_PARALLEL_ROAD = 4;
}
