/*
 * Supplies a fixed, app-settable user identity to UserInfoService consumers. registerUserInfo
 * registers a supplier that always returns the one static UserInfo2. Values set through
 * setDriverId, setPhoneNumber and setToken, before or after registration, are therefore what
 * callers read. The fields that have no setter here return constants.
 */
package com.didi.map.setting.sdk.spi;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceRegistry;
import com.fenrano.api.UserInfoService;

/**
 * 一般情况不使用, 除非某些特殊的APP, 没有登录态, 依然需要使用做设置的储存时,
 * 可以使用这个类， 保证登录态唯一
 */
public class UserInfoSPIHook {

    public static UserInfo2 userInfo  = new UserInfo2();

    //手动注册一把 userInfo
    public static void registerUserInfo(){
        // The lambda hands out the same shared object on each lookup rather than a new one.
        ServiceRegistry.register(UserInfoService.class, UserInfoService.class, () -> userInfo);
    }

    //设置相应的userId
    public static void setDriverId(String driverId) {
        userInfo.userId = driverId;
    }

    public static void setPhoneNumber(String phoneNumber) {
        userInfo.phoneNumber = phoneNumber;
    }

    public static void setToken(String token) {
        userInfo.token = token;
    }

    public static class UserInfo2 implements UserInfoService {
        /**
         * These start empty, not null, so the getters return an empty string until the matching
         * setter is called.
         */
        public String userId = "";
        public String phoneNumber = "";
        public String token = "";

        /**
         * Private, so userInfo is the only instance and every registration points at it.
         */
        private UserInfo2() {}

        @Override
        public int getCityId() {
            return 0;
        }

        @Override
        public String getCityName() {
            return "";
        }

        @Override
        public int getBizType() {
            return 30022;
        }

        @Override
        public String getUserId() {
            return this.userId;
        }

        @Override
        public int getBusinessID() {
            return 30022;
        }

        @Override
        public String getPhoneNumber() {
            return this.phoneNumber;
        }

        @Override
        public String getToken() {
            return this.token;
        }

        @Override
        public int getUserRole() {
            return 0;
        }

        @Override
        public String getDeviceId(Context context) {
            return "";
        }

        @Override
        public String getUserName() {
            return this.token;
        }
    }
}
