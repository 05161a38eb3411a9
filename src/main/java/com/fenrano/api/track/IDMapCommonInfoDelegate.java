package com.fenrano.api.track;

/**
 * Track公共信息代理回调，非必须设置
 */
public interface IDMapCommonInfoDelegate {
    /**
     * 获取用户所在城市ID
     * @return 城市ID
     */
    long getCityId();

    /**
     * 获取用户所在国家
     * @return 国家
     */
    long getCountryId();

    /**
     * 获取用户手机号
     * @return 用户手机号
     */
    String getPhone();

    /**
     * 获取用户Token
     * @return 用户Token
     */
    String getToken();

    /**
     * 获取用户ID
     * @return 用户ID
     */
    String getUid();
}
