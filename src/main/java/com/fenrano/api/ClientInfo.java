/*
 * Holds client identity fields with a timestamp, parsed from JSON and written out as JSON or as a
 * binary record sized by byteLength. The three paths cover different fields: parse fills four,
 * toJson writes six, and toByteArray writes four.
 */
package com.fenrano.api;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class ClientInfo implements Serializable {
    public long timestamp;
    public String appId;
    public String userId;
    public String uid;
    public String modelLevel;
    public String app_version;

    public static ClientInfo parse(String jsonStr) {
        try {
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.timestamp = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"timestamp\""));
            // modelLevel and app_version are not read here and stay null after parse.
            clientInfo.appId = JsonUtil.extractString(jsonStr, "\"app_id\"");
            clientInfo.userId = JsonUtil.extractString(jsonStr, "\"user_id\"");
            clientInfo.uid = JsonUtil.extractString(jsonStr, "\"uid\"");
            return clientInfo;
        } catch (Exception e) {
            LocationLogger.writeException(e);
        }
        return null;
    }

    public String toJson() {
        return "{\"timestamp\":" + timestamp +
                ",\"app_id\":" + JsonUtil.quoteOrNull(appId) +
                ",\"user_id\":" + JsonUtil.quoteOrNull(userId) +
                ",\"uid\":" + JsonUtil.quoteOrNull(uid) +
                ",\"modellevel\":" + JsonUtil.quoteOrNull(modelLevel) +
                ",\"app_version\":" + JsonUtil.quoteOrNull(app_version) +
                "}";
    }

    /**
     * Byte size of timestamp, appId, userId and uid as written by toByteArray.
     */
    public short byteLength() {
        // Each string costs 2 bytes plus WifiScanUtils.getStringLength; with lengths 3, 5 and 10
        // the total is 8 + 5 + 7 + 12 = 32. The short cast wraps totals above 32767 to negative
        // values, and ByteBuffer.allocate then throws IllegalArgumentException.
        return (short) (8 + 2 + WifiScanUtils.getStringLength(appId)
                + 2 + WifiScanUtils.getStringLength(userId)
                + 2 + WifiScanUtils.getStringLength(uid));
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(byteLength());
        byteBuffer.putLong(timestamp);
        WifiScanUtils.putString(appId, byteBuffer);
        WifiScanUtils.putString(userId, byteBuffer);
        WifiScanUtils.putString(uid, byteBuffer);
        return byteBuffer.array();
    }
}
