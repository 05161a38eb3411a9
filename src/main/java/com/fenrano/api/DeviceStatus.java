/*
 * Holds a snapshot of device radio, sensor and permission state and renders it by hand as flat
 * JSON objects whose keys differ from the field names. toJson writes every field. toBriefJson
 * drops air pressure, light and GPS interference and orders the remaining fields differently.
 */
package com.fenrano.api;

import java.io.Serializable;

public class DeviceStatus implements Serializable {
	public long timestamp;
	public boolean wifiOpen;
	public boolean wifiScanAvailable;
	public boolean gpsOpen;
	public int connectType; // 网络连接类型
	public int airPressure; // 气压
	public int lightValue; // 亮度
	public int gpsInterference; // 干扰等级
	public int locationSwitchLevel; // 定位开关级别
	public int background; // 是否在后台
	public int simState; // SIM卡状态
	public int locationPermission; //APP定位权限


	/**
	 * Booleans are written as bare true/false literals and ints as plain numbers, so only the keys
	 * are quoted; for example timestamp 5 with wifiOpen true starts the object as
	 * {"timestamp":5,"wifi_open_not":true.
	 */
	public String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"timestamp\":" + timestamp);
		sb.append(",\"wifi_open_not\":" + wifiOpen);
		sb.append(",\"wifi_scan_available\":" + wifiScanAvailable);
		sb.append(",\"gps_open_not\":" + gpsOpen);
		sb.append(",\"connect_type\":" + connectType);
		sb.append(",\"air_press\":" + airPressure);
		sb.append(",\"light_value\":" + lightValue);
		sb.append(",\"gps_inter\":" + gpsInterference);
		sb.append(",\"location_switch_level\":" + locationSwitchLevel);
		sb.append(",\"background\":" + background);
		sb.append(",\"sim_state\":" + simState);
		sb.append(",\"location_permission\":" + locationPermission);
		sb.append("}");
		return sb.toString();
	}

	public String toBriefJson(){
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"timestamp\":" + timestamp);
		sb.append(",\"wifi_open_not\":" + wifiOpen);
		sb.append(",\"wifi_scan_available\":" + wifiScanAvailable);
		sb.append(",\"gps_open_not\":" + gpsOpen);
		sb.append(",\"connect_type\":" + connectType);
		sb.append(",\"background\":" + background);
		sb.append(",\"sim_state\":" + simState);
		sb.append(",\"location_switch_level\":" + locationSwitchLevel);
		sb.append(",\"location_permission\":" + locationPermission);
		sb.append("}");
		return sb.toString();
	}
}
