/*
 * Supplies the current user's token, id, phone, city id and country id.
 */
package com.fenrano.api;

public interface UserInfoProvider {
    String getToken();
    String getUid();
    String getPhone();
    long getCityId();
    long getCountryId();
}
