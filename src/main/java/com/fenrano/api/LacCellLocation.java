/*
 * Holds a location area code and a cell id as a CellLocation, writes both into a notifier bundle,
 * and uses -1 in both fields to mean invalid.
 */
package com.fenrano.api;

import android.os.Bundle;
import android.telephony.CellLocation;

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

    // The platform's hidden abstract members; -1 marks an unknown lac or cid, as in GsmCellLocation.
    @Override
    public void fillInNotifierBundle(Bundle bundle) {
        bundle.putInt("lac", lac);
        bundle.putLong("cid", cid);
    }

    @Override
    public boolean isEmpty() {
        // It counts as empty only when both fields are -1, so one known value keeps it non-empty.
        return lac == -1 && cid == -1;
    }

    @Override
    public void setStateInvalid() {
        lac = -1;
        cid = -1;
    }

}
