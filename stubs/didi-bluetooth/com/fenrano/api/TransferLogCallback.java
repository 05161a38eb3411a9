/*
 * Stand-in for the log callback of DiDi's Bluetooth transfer client (no registry serves it).
 */
package com.fenrano.api;

public interface TransferLogCallback {
    void log(String msg);

    void forceLog(String msg);
}
