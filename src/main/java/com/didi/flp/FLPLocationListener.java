/*
 * Location callbacks in which only onLocationError must be implemented, while the other three
 * callbacks default to doing nothing, so implementers override only those they need.
 */
package com.didi.flp;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

public interface FLPLocationListener {
    default void onDLocationChanged(DLocation dLocation) {
    }

    default void onDidiWifiLocationChanged(DidiWifiLocation didiWifiLocation) {
    }

    void onLocationError(int errorCode);

    default void onLocationChanged(Location location) {
    }
}
