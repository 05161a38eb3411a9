/*
 * Stand-in for the DiDi login SDK's user (no registry serves it): the current UserInfoService
 * seen by the map-setting SDK, plus the app version it sends with each settings request.
 */
package com.fenrano.api;

import android.content.Context;

public class LoginUser {
    public final UserInfoService userInfo;

    public LoginUser(UserInfoService userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserId() {
        return userInfo.getUserId();
    }

    public String getPhoneNumber() {
        return userInfo.getPhoneNumber();
    }

    public String getToken() {
        return userInfo.getToken();
    }

    public int getBizType() {
        return userInfo.getBizType();
    }

    public int getBusinessID() {
        return userInfo.getBusinessID();
    }

    /**
     * The app's version name, or "" when it cannot be read.
     */
    public String getExtraInfo(Context context) {
        String version = DeviceInfo.loadVersionName(context);
        return version != null ? version : "";
    }
}
