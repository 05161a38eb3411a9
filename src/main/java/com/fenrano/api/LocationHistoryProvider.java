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

    LocationData getLatestLocation(int existMills);

    List<LocationData> getRecentLocations(int duration);

    List<LocationData> getCachedLocations(int duration);

    List<LocationData> getFusedLocations(int duration);

    /**
     * Records of this type leave connect and timeDiff out of their byte form.
     */
    List<WifiScanUtils.WifiRecord> getWifiRecords();
}
