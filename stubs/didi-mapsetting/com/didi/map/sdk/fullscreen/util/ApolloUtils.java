/*
 * Stand-in for the DiDi fullscreen SDK's Apollo helper (com.didi.map.sdk.fullscreen.util), which no
 * registry serves: whether the remote config lists this phone model as having a cutout.
 */
package com.didi.map.sdk.fullscreen.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenrano.api.ConfigManager;
import com.fenrano.api.ControlVariate;

public class ApolloUtils {

    /**
     * True when the "map_fullscreen_cutout_models" toggle is on and its comma-separated
     * os_models list holds Build.MODEL.
     */
    public static boolean isSpecialPhoneModel(Context context) {
        ControlVariate feature = ConfigManager.getConfig("map_fullscreen_cutout_models");
        if (feature == null || !feature.allow()) {
            return false;
        }
        String models = feature.getConfig().getParam("os_models", "");
        if (TextUtils.isEmpty(models)) {
            return false;
        }
        for (String model : models.split(",")) {
            if (model.equals(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }
}
