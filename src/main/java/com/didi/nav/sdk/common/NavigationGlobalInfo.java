/*
 * Holds process-wide navigation session values in one object. sInstance is created eagerly, and
 * getInstance and getsInstance both return it. Most accessors read or write a field directly, with
 * a few exceptions. getBizType prefers mapBizType when it is positive. getCurSpeed clamps a
 * negative stored speed to 0. setUserPhoneNumber and setLogPath also forward their value to
 * NavigationGlobal. The constructor is public, so instances separate from the shared one can also
 * be made.
 */
package com.didi.nav.sdk.common;

import com.fenrano.api.NavigationGlobal;

public final class NavigationGlobalInfo {
    /**
     * These are the codes for navigation_type. The constructor's default of 5 equals NT_OTHERS.
     */
    public static final int NT_PASSENGER_SELF_DRIVING = 1;
    public static final int NT_PASSENGER_BTS_DRIVER = 2;
    public static final int NT_DRIVER_SELF_DRIVING = 3;
    public static final int NT_DRIVER_ORDER = 4;
    public static final int NT_OTHERS = 5;
    public String clientVersion;
    public String userPhoneNumber;
    public String userTicket;
    public String userLoginTicket;
    public String userId;
    public int bizType;
    public int mapBizType;
    public int mapType;
    public String cityId;
    /**
     * The constructor never sets this field, so it stays null until setTraverId is called.
     */
    public String traverId;
    public int curSpeed;
    public int navigation_type;
    public static final NavigationGlobalInfo sInstance = new NavigationGlobalInfo();

    /**
     * String fields start empty, except cityId, which starts as "0". Numeric types start at 0.
     */
    public NavigationGlobalInfo() {
        this.clientVersion = "";
        this.userPhoneNumber = "";
        this.userTicket = "";
        this.userLoginTicket = "";
        this.userId = "";
        this.bizType = 0;
        this.mapBizType = 0;
        this.mapType = 0;
        this.cityId = "0";
        this.curSpeed = 0;
        this.navigation_type = 5;
    }

    public static NavigationGlobalInfo getInstance() {
        return sInstance;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    public String getUserPhoneNumber() {
        return this.userPhoneNumber;
    }

    public String getUserTicket() {
        return this.userTicket;
    }

    public String getUserLoginTicket() {
        return this.userLoginTicket;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getBizType() {
        // For example, with bizType 3 and mapBizType 0 the result is 3, and with mapBizType 7 it
        // is 7. A negative mapBizType also falls back to bizType.
        return this.mapBizType > 0 ? this.mapBizType : this.bizType;
    }

    public int getMapType() {
        return this.mapType;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getTraverId() {
        return this.traverId;
    }

    public int getCurSpeed() {
        // The clamp is written back. For example, after setCurSpeed(-5) this returns 0 and the
        // field then holds 0.
        if (this.curSpeed < 0) {
            this.curSpeed = 0;
        }

        return this.curSpeed;
    }

    public void setCurSpeed(int speed) {
        this.curSpeed = speed;
    }

    public void setMapBizType(int bizType) {
        this.mapBizType = bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
        // The number is forwarded exactly as given, null included.
        NavigationGlobal.setPhoneNumber(userPhoneNumber);
    }

    public void setUserTicket(String userTicket) {
        this.userTicket = userTicket;
    }

    public void setUserLoginTicket(String loginTicket) {
        this.userLoginTicket = loginTicket;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setTraverId(String traverId) {
        this.traverId = traverId;
    }

    public void setLogPath(String logPath) {
        // The path is not stored in this object. null becomes an empty string before it is
        // forwarded.
        NavigationGlobal.setLogPath(logPath == null ? "" : logPath);
    }

    public void setNavigationType(int navigation_type) {
        this.navigation_type = navigation_type;
    }

    public int getNavigationType() {
        return this.navigation_type;
    }

    public static NavigationGlobalInfo getsInstance() {
        return sInstance;
    }
}
