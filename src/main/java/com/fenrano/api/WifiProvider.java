/*
 * Declares the Wi-Fi access used for locating: init with a context, then query the enabled state,
 * the scan results and the current connection.
 */
package com.fenrano.api;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

/**
 * <pre>
 *     desc   : WIFI信息提供者
 * </pre>
 */
public interface WifiProvider {

    void init(Context context);

    boolean isWifiEnabled();

    List<ScanResult> getScanResults();

    WifiInfo getConnectionInfo();

}
