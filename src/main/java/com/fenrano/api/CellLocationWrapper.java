package com.fenrano.api;

import android.os.Bundle;
import android.telephony.CellLocation;

/**
 * Empty subclass that adds nothing to CellLocation.
 */
public class CellLocationWrapper extends CellLocation {

    // The platform's hidden abstract members; it holds no cell, so it is always empty.
    @Override
    public void fillInNotifierBundle(Bundle bundle) {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void setStateInvalid() {
    }
}
