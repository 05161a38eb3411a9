/*
 * Service interface that supplies a device's uid, token, phone and plate number.
 */
package com.fenrano.api;

@ServiceInterface
public interface DeviceIdentity {
    String getUid();

    String getToken();

    String getPhone();

    String getPlateNumber();
}
