/*
 * Holds navigation session values such as business type, city, speed, user identity and navigation
 * type in one eagerly created instance, returned by both getInstance and getsInstance. Fields are
 * public, so code can read or write them directly as well as through the accessors. setLogPath and
 * setUserPhoneNumber also forward their values to NavigationGlobal.
 */
package com.fenrano.api.nav.core;

import com.fenrano.api.NavigationGlobal;

public final class NavigationGlobalInfo {
    /**
     * Possible values for navigation_type; its default of 5 equals NT_OTHERS.
     */
    public static final int NT_DRIVER_ORDER = 4;
    public static final int NT_DRIVER_SELF_DRIVING = 3;
    public static final int NT_OTHERS = 5;
    public static final int NT_PASSENGER_BTS_DRIVER = 2;
    public static final int NT_PASSENGER_SELF_DRIVING = 1;
    public static final NavigationGlobalInfo sInstance = new NavigationGlobalInfo();
    public int bizType = 0;
    public String cityId = "0";
    public String clientVersion = "";
    public int curSpeed = 0;
    /**
     * When positive, getBizType returns this value instead of bizType.
     */
    public int mapBizType = 0;
    public int mapType = 0;
    public int navigation_type = 5;
    public String traverId;
    public String userId = "";
    public String userLoginTicket = "";
    public String userPhoneNumber = "";
    public String userTicket = "";

    public static NavigationGlobalInfo getInstance() {
        return sInstance;
    }

    public static NavigationGlobalInfo getsInstance() {
        return sInstance;
    }

    /**
     * For example, mapBizType 0 with bizType 7 returns 7, while mapBizType 3 returns 3.
     */
    public int getBizType() {
        return this.mapBizType > 0 ? this.mapBizType : this.bizType;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    /**
     * A negative speed is clamped and stored back, so -5 reads as 0 and the field stays 0
     * afterward.
     */
    public int getCurSpeed() {
        if (this.curSpeed < 0) {
            this.curSpeed = 0;
        }

        return this.curSpeed;
    }

    public int getMapType() {
        return this.mapType;
    }

    public int getNavigationType() {
        return this.navigation_type;
    }

    public String getTraverId() {
        return this.traverId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserLoginTicket() {
        return this.userLoginTicket;
    }

    public String getUserPhoneNumber() {
        return this.userPhoneNumber;
    }

    public String getUserTicket() {
        return this.userTicket;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setCurSpeed(int curSpeed) {
        this.curSpeed = curSpeed;
    }

    /**
     * Null becomes an empty string, and the path is only forwarded, not kept in this object.
     */
    public void setLogPath(String logPath) {
        if (logPath == null) {
            logPath = "";
        }

        NavigationGlobal.setLogPath(logPath);
    }

    public void setMapBizType(int bizType) {
        this.mapBizType = bizType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setNavigationType(int type) {
        this.navigation_type = type;
    }

    public void setTraverId(String traverId) {
        this.traverId = traverId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLoginTicket(String ticket) {
        this.userLoginTicket = ticket;
    }

    /**
     * Also pushed to NavigationGlobal; unlike setLogPath, a null number is stored and forwarded
     * unchanged.
     */
    public void setUserPhoneNumber(String number) {
        this.userPhoneNumber = number;
        NavigationGlobal.setPhoneNumber(number);
    }

    public void setUserTicket(String ticket) {
        this.userTicket = ticket;
    }
}
