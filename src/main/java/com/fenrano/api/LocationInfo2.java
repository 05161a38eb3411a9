/*
 * Holds one location fix and writes it as compact JSON with shortened keys.
 */
package com.fenrano.api;

import java.io.Serializable;

public class LocationInfo2 implements Serializable {

	public double lon;

	public double lat;

	public double accuracy; //精度

	public double confidence; //精度置信度

	public long sampleTime;//采样时间

	public int type; //定位类型

	//上报类型
	public int reportType;

	public long timestamp; //时间戳

	//数据采集时间
	public long dataTime;

	/**
	 * The constructor leaves dataTime at 0, and toJson writes that field as dt, so it must be
	 * assigned separately.
	 */
	public LocationInfo2(double lon, double lat, double accuracy, double confidence, long sampleTime, int type, int reportType, long timestamp) {
		this.lon = lon;
		this.lat = lat;
		this.accuracy = accuracy;
		this.confidence = confidence;
		this.sampleTime = sampleTime;
		this.type = type;
		this.reportType = reportType;
		this.timestamp = timestamp;
	}

	/**
	 * Coordinates go through formatDouble with precision 6, and accuracy and confidence with 3;
	 * sampleTime and timestamp are not written.
	 */
	public String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"lon\":" + LocationUtils2.formatDouble(lon, 6));
		sb.append(",\"lat\":" + LocationUtils2.formatDouble(lat, 6));
		sb.append(",\"acy\":" + LocationUtils2.formatDouble(accuracy, 3));
		sb.append(",\"conf\":" + LocationUtils2.formatDouble(confidence, 3));
		sb.append(",\"dt\":" + dataTime);
		sb.append(",\"type\":" + type);
		sb.append(",\"re_type\":" + reportType);
		sb.append("}");
		return sb.toString();
	}
}
