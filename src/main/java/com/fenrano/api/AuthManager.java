/*
 * Holds process-wide auth state: init stores the auth info, creates a native authorization handle,
 * and loads or creates a persisted device id, while destroy releases that handle. Callers register
 * a getter, a logger and a failure callback, and each forwarded lookup answers null or does
 * nothing while its target is unset. The static block applies a log level and installs the toggle
 * provider before any instance exists.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;

import com.fenrano.api.auth.AuthNative;
import com.fenrano.api.auth.DiDiAuth;

import java.util.UUID;

public class AuthManager {

    /**
     * The getter, logger, callback, auth info and handle are static, so every instance shares them
     * and the last setter or init wins; only deviceId is per instance.
     */
    public static DiDiAuth.Getter getter;

    public static DiDiAuth.Logger logger;

    public static DiDiAuth.AuthFailCallback authFailCallback;

    public static final String DEVICE_ID_KEY = "DEVICE_ID";

    public static String authInfo;

    public String deviceId;

    public static long id;

    static {
        LogSettings.setLevel(5);
        ToggleManager.getInstance().setToggleProvider(new SettingsProvider());
    }

    public void init(Context context, String info) {
        authInfo = new String(info);
        id = AuthNative.createAuthorization(context, info);
        deviceId = AuthPreferences.getString(context, DEVICE_ID_KEY, "");
        // A device id is generated once and saved, so later inits read the same UUID back from
        // preferences.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            AuthPreferences.putString(context, DEVICE_ID_KEY, deviceId);
        }
    }

    public void destroy() {
        AuthNative.destroyAuthorization(id);
        // Zeroing the handle makes getId return 0 until the next init.
        id = 0;
    }

    public void setAuthFailCallback(DiDiAuth.AuthFailCallback callback) {
        authFailCallback = callback;
    }

    public DiDiAuth.AuthFailCallback getAuthFailCallback() {
        return authFailCallback;
    }

    public void setGetter(DiDiAuth.Getter getter) {
        this.getter = getter;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setLogger(DiDiAuth.Logger logger) {
        this.logger = logger;
    }

    public void print(String key, String log) {
        if (logger != null) {
            logger.print(key, log);
        }
    }

    public String getDevHost() {
        if (null != getter) {
            return getter.getDevHost();
        }

        return null;
    }

    public String getOAID() {
        if (null != getter) {
            return getter.getOAID();
        }

        return null;
    }

    public String getUserId() {
        if (null != getter) {
            return getter.getUserId();
        }

        return null;
    }

    public long getId() {
        return id;
    }

    public String getAuthInfo() {
        return authInfo;
    }
}
