/*
 * Static entry point for the auth layer: each method forwards to one AuthManager held in a static
 * field, so all callers in the process share the same device, user and callback state. init sets
 * up that manager, then configuration, file logging and migration of stored consent requests, and
 * should run before the getters are used. Callers can plug in a Getter for user identity values, a
 * Logger for printing, and an AuthFailCallback that AuthRpcInterceptor calls when a response
 * reports an error.
 */
package com.fenrano.api.auth;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenrano.api.AuthManager;
import com.fenrano.api.ConfigManager;
import com.fenrano.api.FileLogger;
import com.fenrano.api.SdkConsentCache;

@Keep
public class DiDiAuth {

    /**
     * AuthRpcInterceptor reads this once in its constructor and hands it to its request signer, so
     * changing it later does not affect interceptors already built.
     */
    public static boolean isDebug;
    public static AuthManager diDiAuth = new AuthManager();

    public static void init(@NonNull Context context, @NonNull String appKey) {
        // An empty key skips manager setup, but the remaining steps still run.
        if (!TextUtils.isEmpty(appKey)) {
            diDiAuth.init(context, appKey);
        }

        try {
            ConfigManager.init(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        FileLogger.init(context);

        SdkConsentCache.migrateRequests(context);
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void destroy() {
        diDiAuth.destroy();
    }

    public static void setGetter(Getter getter) {
        diDiAuth.setGetter(getter);
    }

    public static String getDeviceId() {
        return diDiAuth.getDeviceId();
    }

    public static String getUserId() {
        return diDiAuth.getUserId();
    }

    public static String getOAID() {
        return diDiAuth.getOAID();
    }

    public static String getDevHost() {
        return diDiAuth.getDevHost();
    }

    public static void setLogger(Logger logger) {
        diDiAuth.setLogger(logger);
    }

    public static void print(String tag, String msg) {
        diDiAuth.print(tag, msg);
    }

    public static void setAuthFailCallback(AuthFailCallback authFailCallback) {
        diDiAuth.setAuthFailCallback(authFailCallback);
    }

    public static AuthFailCallback getAuthFailCallback() {
        return diDiAuth.getAuthFailCallback();
    }

    /**
     * 低版本兼容
     */
    @Deprecated
    public static String getAuthInfo() {
        return diDiAuth.getAuthInfo();
    }

    /**
     * Returns the same value as the deprecated getAuthInfo.
     */
    public static String getKey() {
        return diDiAuth.getAuthInfo();
    }

    public static long getId() {
        return diDiAuth.getId();
    }

    @Keep
    public interface Getter {
        String getUserId();

        String getOAID();

        String getDevHost();
    }

    @Keep
    public interface Logger {
        void print(String tag, String msg);
    }

    @Keep
    public interface AuthFailCallback {
        void onFail(String errno, String errmsg, String rid);
    }
}
