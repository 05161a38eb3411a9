package com.fenrano.api;

import java.io.Serializable;

/**
 * Cell Info
 */
public class CellInfo implements Serializable {
    public static final int TYPE_GSM = 0;
    public static final int TYPE_CDMA = 1;
    public static final int TYPE_LTE = 2;
    public static final int TYPE_WCDMA = 3;
    public static final int TYPE_NR = 4;
    public static final int TYPE_TDSCDMA = 5;
    public static final int TYPE_WIFI = 6;

    public String mcc = "";  // mobile country code
    public String mnc = "";  // mobile network code
    public int lac = 0;  // location area code
    public int psc = 0; // primary synchronization code
    public int pci = 0; // physical cell identity
    public int cid = 0; // cell identity

    public int rssi = -113;
    public int type = TYPE_GSM;        // 0: GSM, 1: CDMA, 2: LTE, 3: WCDMA 4:NR

    public long timestamp = 0;

    public int bandwidth = 0;
    public int earfcn = 0;
    public int band = -1;
    public int ta = 0;
    public boolean registered = false; // whether this cell is registered
    public long lastSeen = -1;
    public int priority = Integer.MAX_VALUE;
    public int signalLevel = 0;

    // CDMA
    public int sid = 0;
    public int nid = 0;
    public long bid = -1;

    /**
     * Matches on mcc, mnc, lac and cid only. Signal, type, pci and timing fields are ignored, so
     * two readings of one cell with different strength match. mcc must not be null on this object.
     */
    public boolean isSameCell(CellInfo cell) {
        return cell != null &&
                mcc.equals(cell.mcc) &&
                mnc.equals(cell.mnc) &&
                lac == cell.lac &&
                cid == cell.cid;
    }
}
