/*
 * Contract for receiving a single location from a Wi-Fi source.
 */
package com.fenrano.api;

public interface WifiLocationListener {
    void onWifiLocation(DidiLocation location);
}
