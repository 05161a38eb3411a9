/*
 * Holds one movement fix and serializes it to a short JSON object.
 */
package com.fenrano.api;

import java.io.Serializable;

public class MotionLocation implements Serializable {

	public double lon;

	public double lat;

	public double speed;//速度

	public double direction;//方向

	public long dataTime;//数据时间

	public double accuracy;//精度

	public long timestamp;//时间戳

	/**
	 * Position uses precision 6, while speed, direction and accuracy use 2. timestamp is left out;
	 * only dataTime is written, as dt.
	 */
	public String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"lon\":" + LocationUtils2.formatDouble(lon, 6));
		sb.append(",\"lat\":" + LocationUtils2.formatDouble(lat, 6));
		sb.append(",\"spd\":" + LocationUtils2.formatDouble(speed, 2));
		sb.append(",\"dir\":" + LocationUtils2.formatDouble(direction, 2));
		sb.append(",\"dt\":" + dataTime);
		sb.append(",\"acy\":" + LocationUtils2.formatDouble(accuracy, 2));
		sb.append("}");
		return sb.toString();
	}
}
