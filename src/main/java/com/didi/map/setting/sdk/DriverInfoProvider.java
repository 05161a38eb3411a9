/*
 * Builds map-setting driver info from the current login user, passing a fixed 30023 (the same
 * value as HaiTunMapSettingManager.HAITUN_BIZ) as the second argument; it assumes a login user
 * exists.
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.fenrano.api.LoginUser;
import com.fenrano.api.LoginUserManager;

public class DriverInfoProvider {

    public static MapSettingDriverInfo getDriverInfo(Context context) {
        MapSettingDriverInfo mapSettingDriverInfo = new MapSettingDriverInfo();
        LoginUser loginUser = LoginUserManager.getInstance().getLoginUser();
        mapSettingDriverInfo.setDriverInfo(loginUser.getUserId(), 30023, loginUser.getPhoneNumber(), loginUser.getToken(), loginUser.getBusinessID(), loginUser.getExtraInfo(context));
        return mapSettingDriverInfo;
    }
}
