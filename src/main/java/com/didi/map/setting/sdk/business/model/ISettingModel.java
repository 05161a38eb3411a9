/*
 * Declares a settings model: fetching the driver's navigation settings from the server (with or
 * without a completion listener), pushing local settings back, and asking whether a guide mask
 * should be shown.
 */
package com.didi.map.setting.sdk.business.model;

import com.didi.map.setting.sdk.MapSettingPreferences;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;

public interface ISettingModel {
    /**
     * @param driverInfo 司机信息
     */
    void requestSettingData(MapSettingPreferences preferences, MapSettingDriverInfo driverInfo);

    /**
     * @param driverInfo 司机信息
     */
    void requestSettingData(MapSettingPreferences preferences, MapSettingDriverInfo driverInfo, SettingModel.SettingDataUpdateListener listener);

    /**
     * 根据司机信息和设置数据，更新服务端设置
     * @param driverInfo 司机信息
     */
    void pushSettingData(MapSettingPreferences preferences, MapSettingDriverInfo driverInfo, MapSettingData mapSettingData);

    /**
     * 请求司机引导说明显示规则
     * @param driverInfo 司机信息
     */
    void requestGuideMaskRule(MapSettingDriverInfo driverInfo);
}
