/*
 * Stand-in for the data callback of DiDi's Bluetooth transfer client (no registry serves it).
 */
package com.fenrano.api;

import java.util.Map;

public interface BluetoothDataCallback {
    void onDataChanged(int type, Map<String, String> data);
}
