/*
 * Carries one cell measurement with lac and cid identifiers, read from JSON by parse and written
 * as JSON or as a fixed 72-byte big-endian record. The byte layout follows toByteArray's order,
 * which differs from toJson's, where rssi comes last.
 */
package com.fenrano.api;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class LteCellInfo implements Serializable {
    public long lac;
    public long cid;
    public long rssi;
    public int rsrp = 0;
    public int rsrq = 0;
    /**
     * These defaults survive only in objects built directly; parse either overwrites every field
     * or returns null.
     */
    public int pci = -1;
    public int earfcn = 0;
    public long timeDiff = -1;
    public int rssnr = Integer.MAX_VALUE;
    public int csiRsrp = 0;
    public int csiRsrq = 0;
    public int csiSinr = 0;
    public long cid5g = -1;

    public static LteCellInfo parse(String jsonStr) {
        try {
            LteCellInfo lteCellInfo = new LteCellInfo();
            // A missing or non-numeric value makes parseLong or parseInt throw; the failure is
            // logged and the whole record comes back as null.
            lteCellInfo.lac = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"lac\""));
            lteCellInfo.cid = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"cid\""));
            lteCellInfo.rssi = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"rssi\""));
            lteCellInfo.rsrp = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"rsrp\""));
            lteCellInfo.rsrq = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"rsrq\""));
            lteCellInfo.pci = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"pci\""));
            lteCellInfo.earfcn = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"earfcn\""));
            lteCellInfo.timeDiff = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"time_diff\""));
            lteCellInfo.rssnr = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"rssnr\""));
            lteCellInfo.csiRsrp = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"csi_rsrp\""));
            lteCellInfo.csiRsrq = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"csi_rsrq\""));
            lteCellInfo.csiSinr = Integer.parseInt(JsonUtil.extractValue(jsonStr, "\"csi_sinr\""));
            lteCellInfo.cid5g = Long.parseLong(JsonUtil.extractValue(jsonStr, "\"cid_5g\""));
            return lteCellInfo;
        } catch (Exception e) {
            LocationLogger.writeException(e);
        }
        return null;
    }

    public String toJson() {
        // Uses the same keys parse reads, so the output carries every parsed field.
        return "{\"lac\":" + lac +
                ",\"cid\":" + cid +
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
        // Sized exactly by byteLength, so a field added here without updating byteLength overflows
        // the buffer with BufferOverflowException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(byteLength());
        byteBuffer.putLong(lac)
                .putLong(cid)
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
        // Five longs (lac, cid, rssi, timeDiff, cid5g) at 8 bytes each plus eight ints at 4 bytes
        // each: 40 + 32 = 72.
        return 8 * 5 + 4 * 8;
    }
}
