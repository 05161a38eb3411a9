/*
 * Singleton that forwards Wi-Fi queries to a provider obtained from LocationRecordStore. init must
 * run before isWifiEnabled, getConnectionInfo or getScanResults, because the delegate is only
 * assigned there.
 */
package com.fenrano.api;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;

import java.util.List;

public class WifiManagerWrapper implements WifiProvider {

    public static WifiManagerWrapper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public WifiProvider delegate;

    /**
     * Synchronized so that a delegate assigned in initDelegate is visible to threads that read it
     * here.
     */
    private synchronized WifiProvider getDelegate() {
        return delegate;
    }

    private synchronized void initDelegate(@NonNull Context appContext) {
        LocationLogger.forceLogBamai("initDefaultImpl WifiManagerWrapper V3");
        delegate = LocationRecordStore.getWifiProvider();
    }

    @Override
    public boolean isWifiEnabled() {
        return getDelegate().isWifiEnabled();
    }

    @Override
    public WifiInfo getConnectionInfo() {
        return getDelegate().getConnectionInfo();
    }

    @Override
    public List<ScanResult> getScanResults() {
        return getDelegate().getScanResults();
    }

    @Override
    public void init(Context context) {
        initDelegate(context);
        // Fetches the provider first, then passes the context on so the provider can initialize
        // itself.
        getDelegate().init(context);
    }

    private WifiManagerWrapper() {
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first loaded, which the first getInstance
     * call triggers.
     */
    public static class InstanceHolder {
        public static final WifiManagerWrapper INSTANCE = new WifiManagerWrapper();
    }
}
