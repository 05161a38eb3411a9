/*
 * Reads remote feature switches from ConfigManager for landscape navigation, very brief TTS and
 * MJO navigation; each is a plain allow() check except MJO, which also applies a device-model
 * blocklist.
 */
package com.didi.map.setting.sdk;

import android.text.TextUtils;

import com.fenrano.api.ConfigManager;
import com.fenrano.api.DeviceInfo;
import com.fenrano.api.ControlVariate;

public class MapSettingApollo {

    /**
     * True only when the switch exists, is allowed, and the device model is not in the
     * comma-separated os_models list; for example "A,B" with model "B" gives false and an empty
     * list gives true. Entries are not trimmed, so " B" would not match "B".
     */
    public static boolean getAllowMjoApollo() {
        // mjo功能是否打开
        ControlVariate feature = ConfigManager.getConfig("gray_map_navi_pic_mjo");
        if (feature != null && feature.allow()) {
            // 获取机型false机型列表
            String mjoTypes = feature.getConfig().getParam("os_models", "");
            if (!TextUtils.isEmpty(mjoTypes)) {
                String sysModel = DeviceInfo.getModel();
                String[] models = mjoTypes.split(",");
                for (String model : models) {
                    if (sysModel.equals(model)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static boolean getLandscapeApollo() {
        ControlVariate feature = ConfigManager.getConfig("gray_map_navi_horiz");
        return feature.allow();
    }

    public static boolean isUseVeryBriefTts() {
        //jjj 是否允许 功能是否要打开
        return ConfigManager.getConfig("gray_mao_navi_jjj").allow();
    }
}
