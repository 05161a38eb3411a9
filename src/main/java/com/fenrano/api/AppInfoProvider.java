/*
 * Supplies string identity and environment fields for the app, device and user on request.
 */
package com.fenrano.api;

public interface AppInfoProvider {
    String getAppId();

    String getAppVersion();

    String getDeviceModel();

    String getChannel();

    String getToken();

    String getUid();

    String getLang();

    String getPhone();
}
