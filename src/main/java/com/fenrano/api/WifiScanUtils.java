/*
 * Serializes Wi-Fi scan records to a compact byte layout, and to and from JSON.
 * WifiRecord.toByteArray sizes a buffer with getSerializedSize, then writes the fields in a fixed
 * order. Each string goes through putString as a 2-byte length followed by its bytes, and each
 * number is written as an 8-byte long.
 */
package com.fenrano.api;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * <pre>
 *     desc   : WIFI扫描工具类
 * </pre>
 */
public class WifiScanUtils {

    /**
     * 写入长度前缀的字符串；非单字节编码的字符串只写入长度0
     */
    public static void putString(String value, ByteBuffer buffer) {
        if (value == null || value.length() == 0) {
            buffer.putShort((short)0);
            return;
        }
        byte[] bytes = null;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (Exception e) {
        }

        // A string whose UTF-8 byte count differs from its character count contains a multi-byte
        // character. For example, "café" is 4 characters but 5 bytes, so only the zero prefix is
        // written.
        if(bytes == null || bytes.length != value.length()){
            buffer.putShort((short)0);
            return;
        }

        buffer.putShort((short) value.length()).put(bytes);
    }

    /**
     * 获取字符长度
     * @param value Wifi的ssid和bssid值
     * @return 值的长度
     */
    public static short getStringLength(String value) {
        // Counts characters, not bytes. When putString reduces a string to its zero prefix, this
        // still reserves the string's full length, leaving trailing zero bytes in the array.
        if (value == null || value.length() == 0) {
            return 0;
        }
        return (short)value.length();
    }

    public static class WifiRecord implements Serializable {

        public String bssid;

        public long level;

        public String ssid;

        public long frequency;

        public boolean connect;

        public long timeDiff;

        public short getSerializedSize(){
            // Two 8-byte longs, plus a 2-byte prefix and the text for each string. Example: a
            // 17-character bssid and the ssid "home" give 8 + 8 + 2 + 17 + 2 + 4 = 41 bytes.
            // connect and timeDiff are not part of this layout.
            return (short)(8 + 8 + 2 + getStringLength(bssid) + 2 + getStringLength(ssid));
        }

        public byte[] toByteArray() {
            // Fields are written in the order bssid, level, ssid, frequency, using ByteBuffer's
            // default big-endian order; any reader must use the same order.
            ByteBuffer buffer = ByteBuffer.allocate(getSerializedSize());
            WifiScanUtils.putString(bssid, buffer);
            buffer.putLong(level);
            WifiScanUtils.putString(ssid, buffer);
            buffer.putLong(frequency);
            return buffer.array();
        }

        public static WifiRecord fromJson(String json) {
            try {
                WifiRecord wifiRecord = new WifiRecord();
                wifiRecord.bssid = JsonUtil.getStringValue(json, "\"bssid\"");
                // A level or frequency that does not parse as a long throws; the exception is
                // logged and the method returns null. connect and time_diff are not read back.
                wifiRecord.level = Long.parseLong(JsonUtil.getRawValue(json, "\"level\""));
                wifiRecord.ssid = JsonUtil.getStringValue(json, "\"ssid\"");
                wifiRecord.frequency = Long.parseLong(JsonUtil.getRawValue(json, "\"frequency\""));
                return wifiRecord;
            } catch (Exception e) {
                LocationLogger.writeException(e);
            }
            return null;
        }

        public String toJson(){
            // Unlike the byte layout, this also writes connect and timeDiff, the latter under the
            // key time_diff.
            String sb = "{" +
                    "\"bssid\":" + JsonUtil.toJsonString(bssid) + "," +
                    "\"level\":" + level + "," +
                    "\"ssid\":" + JsonUtil.toJsonString(ssid) + "," +
                    "\"frequency\":" + frequency + "," +
                    "\"connect\":" + connect + "," +
                    "\"time_diff\":" + timeDiff +
                    "}";
            return sb;
        }
    }

}
