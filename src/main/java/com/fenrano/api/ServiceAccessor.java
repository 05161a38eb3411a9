/*
 * Static wrappers that look up a ServiceManager from a Context on every call and forward a single
 * query to it. A failed lookup becomes false for the boolean checks and null for every other
 * result. Nothing is cached, so each call repeats the lookup.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.List;

public class ServiceAccessor {

    /**
     * Once a manager is found, the answer comes from the static ServiceManager.isSupported(), not
     * from the instance; the instance only gates it.
     */
    public static boolean isSupported(Context context) {
        ServiceManager manger = ServiceManager.get(context);
        return manger == null ? false : ServiceManager.isSupported();
    }

    public static boolean hasPermissions(Context context, List<String> permission) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? false : manager.hasPermissions(permission);
    }

    public static String getToken(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getToken();
    }

    /**
     * The manager's list is returned as is, so a null result can also mean that no manager was
     * found.
     */
    public static List queryItems(Context context, List<String> url) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.queryItems(url);
    }

    public static String getAppKey(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getAppKey();
    }

    public static String getUserId(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getUserId();
    }

    public static String getRegion(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getRegion();
    }

    public static String getChannel(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getChannel();
    }

    public static String getPackageName(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getPackageName();
    }

    public static String getCountry(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getCountry();
    }

    public static String getLanguage(Context context) {
        ServiceManager manager = ServiceManager.get(context);
        return manager == null ? null : manager.getLanguage();
    }

    /**
     * This method and getSecret obtain the manager through find, while every other accessor here
     * uses get.
     */
    public static String getAccessKey(Context context) {
        ServiceManager manager = ServiceManager.find(context);
        return manager == null ? null : manager.getAccessKey();
    }

    public static String getSecret(Context context) {
        ServiceManager manager = ServiceManager.find(context);
        return manager == null ? null : manager.getSecret();
    }

}
