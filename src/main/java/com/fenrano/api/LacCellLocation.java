package com.fenrano.api;

import android.telephony.CellLocation;

/**
 * Plain holder for a lac and a cid. cid is a long while lac is an int.
 */
public class LacCellLocation extends CellLocation {

    public int lac;

    public long cid;

    public LacCellLocation(int lac, long cid) {
        this.lac = lac;
        this.cid = cid;
    }

    public long getCid() {
        return cid;
    }

    public int getLac() {
        return lac;
    }

}
