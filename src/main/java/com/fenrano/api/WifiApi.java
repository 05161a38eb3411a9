package com.fenrano.api;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

/**
 * Obtained from WifiHelper.getInstance, every method goes through CachingInvocationHandler, so
 * each result is reused for the cache time whatever the arguments.
 */
public interface WifiApi  {

	/**
	 * 检查wifi打开状态
	 * @return true wifi是开启的，或可始终扫描
	 */
	boolean isWifiEnabled();

	/**
	 * 是否可以开始active 扫描  仅API 17及以下
	 * @return true 支持
	 */
	boolean canStartActiveScan();

	/**
	 * 获取设备链接wifi的信息
	 * @return WifiInfo
	 */
	WifiInfo getConnectionInfo();

	/**
	 * 获取设备寻探到wifi信息
	 * @return ScanResult
	 */
	List<ScanResult> getScanResults();

	/**
	 *获取wifi状态
	 * @see android.net.wifi.WifiManager#WIFI_STATE_DISABLED
	 * @see android.net.wifi.WifiManager#WIFI_STATE_DISABLING
	 * @see android.net.wifi.WifiManager#WIFI_STATE_ENABLED
	 * @see android.net.wifi.WifiManager#WIFI_STATE_ENABLING
	 * @see android.net.wifi.WifiManager#WIFI_STATE_UNKNOWN
	 *
	 * @return 状态
	 */
	int getWifiState();

	/**
	 * start wifi 扫描
	 * @return 返回启动扫描是否成功
	 */
	boolean startScan();
}
