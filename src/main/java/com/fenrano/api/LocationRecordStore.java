package com.fenrano.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi scan results the network location uses, refreshed at the engine's interval while it
 * runs.
 */
public class LocationRecordStore {
    private static final LocationRecordStore INSTANCE = new LocationRecordStore();
    private Context context;
    private volatile long interval = LocationRequest.Frequency.NORMAL.getValue();

    public static LocationRecordStore getInstance() {
        return INSTANCE;
    }

    /**
     * A new Wi-Fi provider over the system WifiManager; the caller inits it.
     */
    public static WifiProvider getWifiProvider() {
        return new SystemWifiProvider();
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void destroy() {
        context = null;
    }

    public void updateInterval(long interval) {
        this.interval = interval;
    }

    /**
     * The current scan results; empty before init or without Wi-Fi.
     */
    public List<WifiScanUtils.WifiRecord> getWifiRecords(boolean fresh) {
        return new ArrayList<>();
    }
}
