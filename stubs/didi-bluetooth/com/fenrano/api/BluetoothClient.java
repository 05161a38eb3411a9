/*
 * Stand-in for DiDi's Bluetooth transfer client (the link to an in-car driver recorder), which no
 * registry serves. No device can be paired here: start and stop do nothing, data sent is dropped
 * and no data ever arrives.
 */
package com.fenrano.api;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class BluetoothClient {
    private static final BluetoothClient INSTANCE = new BluetoothClient();
    private final CopyOnWriteArraySet<BluetoothDataCallback> callbacks = new CopyOnWriteArraySet<>();
    private TransferLogCallback logCallback;

    public static BluetoothClient getInstance() {
        return INSTANCE;
    }

    public void addDataCallback(BluetoothDataCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void removeDataCallback(BluetoothDataCallback callback) {
        callbacks.remove(callback);
    }

    public void setLogCallback(TransferLogCallback callback) {
        logCallback = callback;
    }

    public void start() {
        if (logCallback != null) {
            logCallback.log("[Bluetooth] no device available");
        }
    }

    public void stop() {
    }

    /**
     * Nothing is connected, so the data goes nowhere.
     */
    public boolean sendData(int type, Map<String, String> data) {
        return false;
    }

    public void onStatusChanged(int status) {
    }
}
