/*
 * Stand-in for the DiDi login SPI interface, which no registry serves: the logged-in user as the
 * host app provides it, registered through ServiceRegistry or found by ServiceLocator.
 */
package com.fenrano.api;

import android.content.Context;

@ServiceInterface
public interface UserInfoService {
    int getCityId();

    String getCityName();

    int getBizType();

    String getUserId();

    int getBusinessID();

    String getPhoneNumber();

    String getToken();

    int getUserRole();

    String getDeviceId(Context context);

    String getUserName();
}
