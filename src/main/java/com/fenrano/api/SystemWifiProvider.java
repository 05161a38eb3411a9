package com.fenrano.api;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * WifiProvider over the system WifiManager (the SDK's default provider is not in the repository;
 * written from its caller WifiManagerWrapper). Before init, or without a WifiManager, it reports
 * Wi-Fi off and no results.
 */
public class SystemWifiProvider implements WifiProvider {

    public volatile WifiManager wifiManager;

    @Override
    public void init(Context context) {
        wifiManager = (WifiManager) DeviceUtils.getSystemService(context.getApplicationContext(), Context.WIFI_SERVICE);
    }

    @Override
    public boolean isWifiEnabled() {
        WifiManager manager = wifiManager;
        return manager != null && manager.isWifiEnabled();
    }

    @Override
    public List<ScanResult> getScanResults() {
        WifiManager manager = wifiManager;
        return manager != null ? manager.getScanResults() : null;
    }

    @Override
    public WifiInfo getConnectionInfo() {
        WifiManager manager = wifiManager;
        return manager != null ? manager.getConnectionInfo() : null;
    }
}
