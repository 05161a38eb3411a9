/*
 * Tracks Wi-Fi related state through a process-wide instance: connection status from supplicant
 * broadcasts, a cached Wi-Fi enabled flag, the scan-always-available setting read by reflection,
 * the GPS provider state, and scan interval, signal and ratio values. init registers the broadcast
 * receiver and destroy unregisters it, so connected changes only between those calls. The timed
 * getters return 0 once the matching timestamp is more than TIMEOUT_MS old, which includes the
 * initial timestamp of 0.
 */
package com.fenrano.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

public class WifiStateMonitor {

    public static final long TIMEOUT_MS = 20 * 1000;

    public static volatile WifiStateMonitor instance;

    public float ratioValue = 0;
    public long lastRatioTime = 0;

    public float signalValue = 0;
    public long lastSignalTime = 0;

    public long lastScanTime = 0;
    public long scanInterval = 0;
    public Context mContext;
    public WifiManager wifiManager;
    public boolean connected = false;

    /**
     * A null context yields null; the first non-null context is kept and later contexts are
     * ignored.
     */
    public static WifiStateMonitor getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            synchronized (WifiStateMonitor.class) {
                if (instance == null) {
                    instance = new WifiStateMonitor(context);
                }
            }
        }
        return instance;
    }

    public WifiStateMonitor(Context context) {
        this.mContext = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /*是否允许wifi扫描*/
    public boolean isWifiScanAllowed() {
        // 1.检查wifiManager
        if (wifiManager == null) {
            return false;
        }
        boolean scanAllow = false;
        // 2.检查是否打开了一直允许wifi扫描
        if (LocationUtils2.getSdkVersion() > 17) {
            try {
                Object result = ReflectionUtils.invokeMethod(wifiManager, "isScanAlwaysAvailable");
                // String.valueOf turns a null result into "null", so only a Boolean true enables
                // scanning.
                scanAllow = String.valueOf(result).equals("true");
            } catch (Exception e) {
                ErrorReporter.reportError(e, "isWifiAllowScan");
            }
        }

        return scanAllow;
    }

    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any new state other than COMPLETED, including a missing extra, marks the monitor
            // disconnected.
            if (intent != null && intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                SupplicantState stateCode = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                if (stateCode != null && stateCode.equals(SupplicantState.COMPLETED)) {
                    //已连接
                    connected = true;
                } else {
                    //失去连接
                    connected = false;
                }
            }
        }
    };

    public int getSignalRatioValue() {
        if (System.currentTimeMillis() - lastRatioTime > TIMEOUT_MS) {
            return 0;
        }
        // The ratio is scaled to a percentage and truncated, so 0.427 gives 42.
        return (int) (ratioValue * 100);
    }

    public int getScanIntervalValue() {
        if (System.currentTimeMillis() - lastScanTime > TIMEOUT_MS) {
            return 0;
        }
        return (int) scanInterval;
    }


    public boolean isConnected() {
        return connected;
    }

    /**
     * The first call only records the time; calls at 2000 and then 5000 set scanInterval to 3000.
     */
    public void recordScanTime(long scanTime) {
        if (lastScanTime != 0) {
            scanInterval = scanTime - lastScanTime;
        }
        lastScanTime = scanTime;
    }

    public void destroy() {
        if (mContext == null) {
            return;
        }
        try {
            // Exceptions are swallowed, for example when the receiver was never registered.
            mContext.unregisterReceiver(wifiStateReceiver);
        } catch (Exception exception) {
        }
    }

    public void init() {
        if (mContext == null) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
            // A failed registration is swallowed, leaving connected at false.
            mContext.registerReceiver(wifiStateReceiver, filter);
        } catch (Exception exception) {
        }
    }

    /**
     * 判断gps是否开启
     *
     * @return boolean
     */
    public boolean isGpsEnabled() {
        return LocationManagerWrapper.getInstance().isProviderEnabled(this.mContext, "gps");
    }

    public boolean isWifiEnabled() {
        // While ValueCache holds a valid entry no WifiManager call is made; otherwise the live
        // state is read and cached, with false stored when the manager is null or throws.
        if (ValueCache.getInstance().containsValid("SensorMonitor_isWifiEnabled")) {
            return ValueCache.getInstance().getValue("SensorMonitor_isWifiEnabled", false);
        }
        boolean state = false;
        if (wifiManager != null) {
            try {
                state = wifiManager.isWifiEnabled();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ValueCache.getInstance().setValue("SensorMonitor_isWifiEnabled", state);
        return state;
    }

    public int getSignalValue() {
        if (System.currentTimeMillis() - lastSignalTime > TIMEOUT_MS) {
            return 0;
        }
        return (int) signalValue;
    }
}
