/*
 * Carries one cell measurement record. parse reads it from a JSON string, toJson writes it back as
 * JSON text, and toByteArray writes it as a fixed 104-byte big-endian record. parse and toJson
 * share the same key names. The binary layout follows its own field order, so anything reading the
 * bytes must use the toByteArray sequence, not the JSON one.
 */
package com.fenrano.api;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class CdmaCellInfo implements Serializable {

    public long mcc;
    public long mncSid;
    public long lacNid;
    public long cellidBsid;
    public long rssi;
    public long type;
    public long timeDelta;
    /**
     * Initial values such as pci -1 and rssnr Integer.MAX_VALUE survive only in objects built
     * directly, because parse either overwrites every field or discards the object.
     */
    public int rsrp = 0;
    public int rsrq = 0;
    public int pci = -1;
    public int earfcn = 0;
    public long timeDiff = -1;
    public int rssnr = Integer.MAX_VALUE;
    public int csiRsrp = 0;
    public int csiRsrq = 0;
    public int csiSinr = 0;
    public long cid5g = -1;

    public static CdmaCellInfo parse(String jsonStr) {
        try {
            CdmaCellInfo cdmaCellInfo = new CdmaCellInfo();
            // Each field goes through Long.parseLong or Integer.parseInt, so a single missing or
            // non-numeric value throws and abandons the whole record.
            cdmaCellInfo.mcc = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"mcc\""));
            cdmaCellInfo.mncSid = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"mnc_sid\""));
            cdmaCellInfo.lacNid = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"lac_nid\""));
            cdmaCellInfo.cellidBsid = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"cellid_bsid\""));
            cdmaCellInfo.type = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"type\""));
            cdmaCellInfo.timeDelta = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"dt\""));
            cdmaCellInfo.rssi = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"rssi\""));

            cdmaCellInfo.rsrp = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"rsrp\""));
            cdmaCellInfo.rsrq = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"rsrq\""));
            cdmaCellInfo.pci = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"pci\""));
            cdmaCellInfo.earfcn = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"earfcn\""));
            cdmaCellInfo.timeDiff = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"time_diff\""));
            cdmaCellInfo.rssnr = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"rssnr\""));
            cdmaCellInfo.csiRsrp = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"csi_rsrp\""));
            cdmaCellInfo.csiRsrq = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"csi_rsrq\""));
            cdmaCellInfo.csiSinr = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"csi_sinr\""));
            cdmaCellInfo.cid5g = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"cid_5g\""));
            return cdmaCellInfo;
        } catch (Exception e) {
            LocationLogger.writeException(e);
        }
        return null;
    }

    public String toJson() {
        return "{\"mcc\":" + mcc +
                ",\"mnc_sid\":" + mncSid +
                ",\"lac_nid\":" + lacNid +
                ",\"cellid_bsid\":" + cellidBsid +
                ",\"type\":" + type +
                ",\"dt\":" + timeDelta +
                ",\"rsrp\":" + rsrp +
                ",\"rsrq\":" + rsrq +
                ",\"pci\":" + pci +
                ",\"earfcn\":" + earfcn +
                ",\"time_diff\":" + timeDiff +
                ",\"rssnr\":" + rssnr +
                ",\"csi_rsrp\":" + csiRsrp +
                ",\"csi_rsrq\":" + csiRsrq +
                ",\"csi_sinr\":" + csiSinr +
                ",\"cid_5g\":" + cid5g +
                ",\"rssi\":" + rssi +
                "}";
    }

    public byte[] toByteArray() {
        // The buffer is sized exactly by byteLength and uses ByteBuffer's default big-endian
        // order; a field added here without updating byteLength makes the puts fail with
        // BufferOverflowException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(byteLength());
        byteBuffer.putLong(mcc)
                .putLong(mncSid)
                .putLong(lacNid)
                .putLong(cellidBsid)
                .putLong(type)
                .putLong(timeDelta)
                .putLong(rssi)
                .putInt(rsrp)
                .putInt(rsrq)
                .putInt(pci)
                .putInt(earfcn)
                .putLong(timeDiff)
                .putInt(rssnr)
                .putInt(csiRsrp)
                .putInt(csiRsrq)
                .putInt(csiSinr)
                .putLong(cid5g);
        return byteBuffer.array();
    }

    public short byteLength() {
        // Nine longs (mcc, mncSid, lacNid, cellidBsid, type, timeDelta, rssi, timeDiff, cid5g) at
        // 8 bytes each and eight ints at 4 bytes each: 72 + 32 = 104.
        return 8 * 9 + 4 * 8;
    }
}
