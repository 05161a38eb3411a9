/*
 * Holds the driver identity and app details that every setting request sends, and decides whether
 * enough of it is filled in to send a request at all.
 */
package com.didi.map.setting.sdk.business;

import android.text.TextUtils;

public class MapSettingDriverInfo {

    public String driverID; // 对应driver_id

    public int bizType;

    public String phone;

    public String token;

    public int businessID;
    public String appVersion;

    public int getBizType() {
        return bizType;
    }

    public String getDriverID() {
        return driverID;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }
    public String getAppVersion() {
        return appVersion;
    }

    public int getBusinessID() {
        return businessID;
    }

    /**
     * Returns true when the info cannot be used for a request. For bizType 30023 both driver ID
     * and token must be non-empty; for any other type only the driver ID is checked. For example,
     * bizType 30023 with a driver ID but no token returns true.
     */
    public boolean isDefaultInfo() {
        // 该业务类型还需要token
        if (bizType == 30023) {
            return TextUtils.isEmpty(driverID) || TextUtils.isEmpty(token);
        }
        return TextUtils.isEmpty(driverID);
    }

    /**
     * Overwrites all six fields in one call, so the caller must pass every value again, even
     * unchanged ones.
     */
    public void setDriverInfo(String driverID, int bizType, String phone, String token, int businessID, String appVersion) {
        this.driverID = driverID;
        this.bizType = bizType;
        this.phone = phone;
        this.token = token;
        this.businessID = businessID;
        this.appVersion = appVersion;
    }

    @Override
    public String toString() {
        // Leaves out phone and token, so the log lines that print this object do not include them.
        return "MapSettingDriverInfo{" +
                "driverID='" + driverID + '\'' +
                ", bizType=" + bizType +
                ", businessID=" + businessID +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
