package com.fenrano.api;

import android.telephony.CellLocation;

/**
 * Empty subclass that adds nothing to CellLocation.
 */
public class CellLocationWrapper extends CellLocation {
}
