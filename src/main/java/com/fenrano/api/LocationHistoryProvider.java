/*
 * Declares a store of past results with an init/destroy lifetime, getters for the latest result
 * and for duration-bounded lists, and Wi-Fi records.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.List;

/**
 * <pre>
 *     desc   : 定位结果数据提供者
 * </pre>
 */
public interface LocationHistoryProvider {

    void init(Context context);

    void destroy();

    DidiLocation getLatestLocation(int existMills);

    List<DidiLocation> getRecentLocations(int duration);

    List<DidiLocation> getCachedLocations(int duration);

    List<DidiLocation> getFusedLocations(int duration);

    List<WifiScanUtils.WifiRecord> getWifiRecords();
}
