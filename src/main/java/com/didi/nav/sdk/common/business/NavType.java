/*
 * Integer codes for the kind of navigation session: order, heat map, self-driving or other.
 */
package com.didi.nav.sdk.common.business;

public class NavType {

    /**订单类型*/
    public static final int NAVITYPE_ORDER = 0;
    /**热力图类型*/
    public static final int NAVITYPE_HEAT = 1;
    /**自驾类型*/
    public static final int NAVITYPE_SELFDRING = 2;
    /**其他类型*/
    public static final int NAVITYPE_OTHER = 3;
}
