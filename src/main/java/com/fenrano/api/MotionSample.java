/*
 * Holds one movement sample and serializes it to JSON with short keys.
 */
package com.fenrano.api;

import java.io.Serializable;

public class MotionSample implements Serializable {

	public double lon;
	public double lat;
	public double speed;/**速度 */
	public double direction;/**方向 */
	public long timestamp;/**时间戳 */
	public long dataTime;
	public double accuracy;/**精度 */

	/**
	 * Unlike MotionLocation, every double uses precision 6, and both timestamp (ts) and dataTime
	 * (dt) are written.
	 */
	public String toJson() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"lon\":" + LocationUtils2.formatDouble(lon, 6));
		sb.append(",\"lat\":" + LocationUtils2.formatDouble(lat, 6));
		sb.append(",\"spd\":" + LocationUtils2.formatDouble(speed, 6));
		sb.append(",\"dir\":" + LocationUtils2.formatDouble(direction, 6));
		sb.append(",\"ts\":" + timestamp);
		sb.append(",\"acy\":" + LocationUtils2.formatDouble(accuracy, 6));
		sb.append(",\"dt\":" + dataTime);
		sb.append("}");
		return sb.toString();
	}
}
