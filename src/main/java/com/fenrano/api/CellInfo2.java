/*
 * Describes one radio cell measurement, with its identifiers, signal values and 5G fields, plus
 * nested lists of LteCellInfo neighbour cells and CdmaCellInfo previous cells, and converts it to
 * and from JSON text and to a binary record. fromJson reads the snake_case keys that toJson
 * writes, hands each list entry to the nested type's parse, and returns null on any failure.
 * getByteSize and toByteArray share one layout: the fixed numeric fields, then each list prefixed
 * by its summed byteLength as a short. Each nested entry's byteLength must agree with its
 * toByteArray output so that the buffer sized by getByteSize is filled exactly.
 */
package com.fenrano.api;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class CellInfo2 implements Serializable {
    public long mcc;
    public long mncSid;
    public long lacNid;
    public long cellidBsid;//CellId 如果类型是LTE,CDMA基站id
    public long rssi;

    public long type;
    public double lonCdma;//经度
    public double latCdma;//纬度
    /**
     * These defaults apply only to cells built with the constructor; fromJson overwrites each of
     * them, since their keys are required there.
     */
    public int rsrp = 0;
    public int rsrq = 0;//参考信号接收质量
    public int pci = -1;//物理小区id
    public int earfcn = 0;//频点id
    public long timeDiff = -1;
    public int rssnr = Integer.MAX_VALUE;
    public int csiRsrp = 0;
    public int csiRsrq = 0;
    public int csiSinr = 0;
    public long cid5g = -1;//5G 小区id
    /**
     * Both lists start empty and fromJson appends to them; when they are left empty, toJson writes
     * [] and toByteArray writes a zero length prefix with no entries.
     */
    public List<LteCellInfo> neighCells = new ArrayList<>();
    public List<CdmaCellInfo> preCells = new ArrayList<>();

    /**
     * Every key but lon_cdma and lat_cdma is required. A missing key, or a value or list entry
     * that does not parse, throws; the exception is logged, and the call returns null rather than
     * a partly filled cell, so callers must check for null.
     */
    public static CellInfo2 fromJson(String json) {
        try {
            CellInfo2 cell = new CellInfo2();
            cell.mcc = Long.parseLong(JsonUtil
                    .getValue(json, "\"mcc\""));
            cell.mncSid = Long.parseLong(JsonUtil
                    .getValue(json, "\"mnc_sid\""));

            cell.lacNid = Long.parseLong(JsonUtil
                    .getValue(json, "\"lac_nid\""));
            cell.cellidBsid = Long.parseLong(JsonUtil
                    .getValue(json, "\"cellid_bsid\""));
            cell.rssi = Long.parseLong(JsonUtil
                    .getValue(json, "\"rssi\""));
            cell.type = Long.parseLong(JsonUtil
                    .getValue(json, "\"type\""));
            // toJson does not write lon_cdma and lat_cdma, so they are read only when present.
            String lonCdma = JsonUtil.getValue(json, "\"lon_cdma\"");
            if (lonCdma != null) {
                cell.lonCdma = Double.parseDouble(lonCdma);
            }
            String latCdma = JsonUtil.getValue(json, "\"lat_cdma\"");
            if (latCdma != null) {
                cell.latCdma = Double.parseDouble(latCdma);
            }
            cell.rsrp = Integer.parseInt(JsonUtil
                    .getValue(json, "\"rsrp\""));
            cell.rsrq = Integer.parseInt(JsonUtil
                    .getValue(json, "\"rsrq\""));
            cell.pci = Integer.parseInt(JsonUtil
                    .getValue(json, "\"pci\""));
            cell.earfcn = Integer.parseInt(JsonUtil
                    .getValue(json, "\"earfcn\""));
            cell.timeDiff = Long.parseLong(JsonUtil
                    .getValue(json, "\"time_diff\""));
            cell.rssnr = Integer.parseInt(JsonUtil
                    .getValue(json, "\"rssnr\""));
            cell.csiRsrp = Integer.parseInt(JsonUtil
                    .getValue(json, "\"csi_rsrp\""));
            cell.csiRsrq = Integer.parseInt(JsonUtil
                    .getValue(json, "\"csi_rsrq\""));
            cell.csiSinr = Integer.parseInt(JsonUtil
                    .getValue(json, "\"csi_sinr\""));
            cell.cid5g = Long.parseLong(JsonUtil
                    .getValue(json, "\"cid_5g\""));
            // neighcells entries go to LteCellInfo.parse and pre_cell entries below go to
            // CdmaCellInfo.parse, matching the element types toJson writes under those keys;
            // entries are added in array order.
            List<String> cellInfoLteListJson = JsonUtil.parseArray(JsonUtil
                    .getValue(json, "\"neighcells\""));
            for (String infoLteList : cellInfoLteListJson) {
                LteCellInfo neighCell = LteCellInfo.parse(infoLteList);
                if (neighCell == null) {
                    throw new IllegalArgumentException("neighcells entry does not parse");
                }
                cell.neighCells.add(neighCell);
            }
            List<String> cellInfoCdmaListJson = JsonUtil.parseArray(JsonUtil
                    .getValue(json, "\"pre_cell\""));
            for (String infoCdmaList : cellInfoCdmaListJson) {
                CdmaCellInfo preCell = CdmaCellInfo.parse(infoCdmaList);
                if (preCell == null) {
                    throw new IllegalArgumentException("pre_cell entry does not parse");
                }
                cell.preCells.add(preCell);
            }
            return cell;
        } catch (Exception e) {
            LocationLogger.writeException(e);
        }
        return null;
    }

    public String toJson() {
        // Holds the pre_cell array text, built by string concatenation, while the builder on the
        // next line collects neighcells; both open with "[", so two entries A and B give "[A,B]"
        // and no entries give "[]".
        String cellInfoLteJson = "[";
        StringBuilder cellInfoLteJsonBuilder = new StringBuilder("[");
        if (neighCells != null && neighCells.size() > 0) {
            for (int i = 0; i < neighCells.size(); i++) {
                // The comma goes before every entry but the first, so no trailing comma is left
                // before the closing bracket.
                if (i != 0) {
                    cellInfoLteJsonBuilder.append(",");
                }
                cellInfoLteJsonBuilder.append(neighCells.get(i).toJson());
            }
        }
        cellInfoLteJsonBuilder.append("]");
        if (preCells != null && preCells.size() > 0) {
            for (int i = 0; i < preCells.size(); i++) {
                if (i != 0) {
                    cellInfoLteJson += ",";
                }
                cellInfoLteJson += preCells.get(i).toJson();
            }
        }
        cellInfoLteJson += "]";
        // Each numeric field is written as a plain decimal number through StringBuilder.append,
        // e.g. pci -1 as "pci":-1; pre_cell comes last, so it is the only key without a trailing
        // comma.
        final StringBuilder builder = new StringBuilder()
                .append("{");
        builder.append("\"mcc\"").append(":").append(mcc).append(",");
        builder.append("\"mnc_sid\"").append(":").append(mncSid).append(",");
        builder.append("\"lac_nid\"").append(":").append(lacNid).append(",");
        builder.append("\"cellid_bsid\"").append(":").append(cellidBsid).append(",");
        builder.append("\"rssi\"").append(":").append(rssi).append(",");
        builder.append("\"type\"").append(":").append(type).append(",");
        builder.append("\"rsrp\"").append(":").append(rsrp).append(",");
        builder.append("\"rsrq\"").append(":").append(rsrq).append(",");
        builder.append("\"pci\"").append(":").append(pci).append(",");
        builder.append("\"earfcn\"").append(":").append(earfcn).append(",");
        builder.append("\"time_diff\"").append(":").append(timeDiff).append(",");
        builder.append("\"rssnr\"").append(":").append(rssnr).append(",");
        builder.append("\"csi_rsrp\"").append(":").append(csiRsrp).append(",");
        builder.append("\"csi_rsrq\"").append(":").append(csiRsrq).append(",");
        builder.append("\"csi_sinr\"").append(":").append(csiSinr).append(",");
        builder.append("\"cid_5g\"").append(":").append(cid5g).append(",");
        builder.append("\"neighcells\"").append(":").append(cellInfoLteJsonBuilder).append(",");
        builder.append("\"pre_cell\"").append(":").append(cellInfoLteJson);
        builder.append("}");
        return builder.toString();
    }


    /**
     * Example: with empty lists the size is 116 bytes, and with two neighbour cells whose
     * byteLength is 20 each and no previous cells it is 156. The list totals are summed in short,
     * the same type as the prefix written for each list.
     */
    public short getByteSize() {
        short infoLteListByteLength = 0;
        for (int i = 0; i < neighCells.size(); i++) {
            infoLteListByteLength += neighCells.get(i).byteLength();
        }
        short infoCdmaListByteLength = 0;
        for (int i = 0; i < preCells.size(); i++) {
            infoCdmaListByteLength += preCells.get(i).byteLength();
        }
        // 固定字段共 112 字节，另加两个列表长度 short
        return (short) (infoLteListByteLength + 66 + 2 + infoCdmaListByteLength + 16 + 8 + 4 + 4 + 4 + 4 + 8);
    }

    /**
     * The buffer is sized by getByteSize, and the list totals are recomputed here the same way, so
     * the prefixes written below equal the byte counts that size includes.
     */
    public byte[] toByteArray() {
        short bytesize = getByteSize();
        short infoLteListByteLength = 0;
        for (int i = 0; i < neighCells.size(); i++) {
            infoLteListByteLength += neighCells.get(i).byteLength();
        }
        short infoCdmaListByteLength = 0;
        for (int i = 0; i < preCells.size(); i++) {
            infoCdmaListByteLength += preCells.get(i).byteLength();
        }
        ByteBuffer byteBuffer = ByteBuffer
                .allocate(bytesize);

        // The binary order differs from the JSON order, because lonCdma and latCdma follow type
        // here. ByteBuffer writes big-endian by default, so each long and each double takes 8
        // bytes and each int takes 4.
        byteBuffer
                .putLong(mcc).putLong(mncSid)
                .putLong(lacNid)
                .putLong(cellidBsid)
                .putLong(rssi)
                .putLong(type)
                .putDouble(lonCdma)
                .putDouble(latCdma)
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
        // Each list is prefixed by its total byte length rather than its entry count, so the
        // prefix counts bytes; e.g. two 20-byte neighbour cells give the prefix 40.
        byteBuffer.putShort(infoLteListByteLength);
        for (int i = 0; i < neighCells.size(); i++) {
            byteBuffer.put(neighCells.get(i).toByteArray());
        }
        byteBuffer.putShort(infoCdmaListByteLength);
        for (int i = 0; i < preCells.size(); i++) {
            byteBuffer.put(preCells.get(i).toByteArray());
        }
        // array() returns the whole backing array, which is full only when each entry's
        // toByteArray length equals its byteLength.
        return byteBuffer.array();
    }
}
