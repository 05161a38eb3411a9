/*
 * Holds the server addresses the setting model posts to, each built by appending a fixed path to
 * one shared base address.
 */
package com.didi.map.setting.sdk.business;

public class BaseUrl {

    public static final String BASE_URL = "https://settings-service.example";

    /**
     * 接口一:获取设置
     */
    public static final String GET_SETTING_URL = BASE_URL + "/navi-conf/v1/fetch";

    /**
     * 接口二:更新设置
     */
    public static final String PUSH_SETTING_URL = BASE_URL + "/navi-conf/v1/update";

    /**
     * 引导说明
     */
    public static final String GET_DRIVER_GUIDE_MASK_URL = BASE_URL + "/navi/v1/driver/info/"; // 是否显示引导说明

}
