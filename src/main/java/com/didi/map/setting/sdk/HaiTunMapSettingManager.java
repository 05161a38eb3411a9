/*
 * Chooses which settings storage to use from the login user's biz type and forwards calls to it.
 * Without a login user the shared MapSettingManager instance is used; otherwise its extra storage
 * for that biz type is used.
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.extra.ISettingStorage;
import com.fenrano.api.LoginUserManager;

public class HaiTunMapSettingManager {
    public static final int HAITUN_BIZ = 30023;
    public static final int DRIVER_BIZ = 30022;
    public static final String TAG = "HaiTunMapSettingManager";

    /**
     * Picks the extra storage by the login user's biz type; with no login user it is the shared
     * storage.
     */
    public static ISettingStorage getInstance(Context context) {
        if (LoginUserManager.getInstance().getLoginUser() == null) {
            return MapSettingManager.getInstance(context);
        }
        return MapSettingManager.getInstance(context).getExtraStorage(LoginUserManager.getInstance().getLoginUser().getBizType());
    }

    /**
     * True only when a user is logged in and its biz type is 30022 (DRIVER_BIZ).
     */
    public static boolean isDriverClient() {
        return LoginUserManager.getInstance().getLoginUser() != null && LoginUserManager.getInstance().getLoginUser().getBizType() == DRIVER_BIZ;
    }

    /**
     * A null context returns false with a log entry instead of reaching getInstance; otherwise the
     * result is that of the chosen storage's clearAllSettings.
     */
    public static boolean clearAllSettings(Context context){
        if (context == null){
            MapSettingLog.log2sd(TAG, "clearAllSettings but context is null");
            return false;
        }
        return getInstance(context).clearAllSettings();
    }
}
