/*
 * A process-wide singleton that passes location status changes, as a string key plus an int value,
 * through LocalBroadcastManager, and lets receivers subscribe to them. init must run first. Until
 * it does, localBroadcastManager is null and broadcastStatus, registerStatusReceiver and
 * unregisterStatusReceiver all return without doing anything. Every status uses the same action,
 * so a registered receiver gets every key and must read EXTRA_KEY_STATUS_TYPE to tell them apart.
 */
package com.fenrano.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 定位状态广播
 *
 */
public class LocationStatusBroadcaster {

    public static class StatusBroadcasterHolder {

        /**
         * The holder class loads on the first getInstance call, so the instance is created lazily,
         * and the JVM's class-initialisation guarantee makes it thread-safe.
         */
        public final static LocationStatusBroadcaster INSTANCE = new LocationStatusBroadcaster();
    }

    public final static String ACTION_LOCATION_STATUS_CHANGED = "com.example.bigdata.dp.locsdk.ACTION_LOCATION_STATUS_CHANGED";

    public final static String EXTRA_KEY_STATUS_TYPE = "com.example.bigdata.dp.locsdk.EXTRA_KEY_STATUS_TYPE";

    public final static String EXTRA_KEY_STATUS_VALUE = "com.example.bigdata.dp.locsdk.EXTRA_KEY_STATUS_VALUE";

    public Context mContext;

    public LocalBroadcastManager localBroadcastManager;

    public static LocationStatusBroadcaster getInstance() {
        return StatusBroadcasterHolder.INSTANCE;
    }

    private LocationStatusBroadcaster() {

    }

    /**
     * Init first
     *
     * @param mContext mContext
     */
    public void init(Context mContext) {

        // Only the first call that finds either field null takes effect. Later calls keep the
        // original context and manager even when a different context is passed.
        if (this.mContext == null || localBroadcastManager == null) {
            this.mContext = mContext;
            localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        }
    }

    public void broadcastStatus(String statusKey, int statusValue) {
        if (localBroadcastManager == null) {
            return;
        }
        Intent intent = new Intent(ACTION_LOCATION_STATUS_CHANGED);
        intent.putExtra(EXTRA_KEY_STATUS_TYPE, statusKey);
        intent.putExtra(EXTRA_KEY_STATUS_VALUE, statusValue);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void unregisterStatusReceiver(BroadcastReceiver receiver) {
        if (localBroadcastManager == null) {
            return;
        }

        localBroadcastManager.unregisterReceiver(receiver);
    }

    public void registerStatusReceiver(BroadcastReceiver receiver) {
        if (localBroadcastManager == null) {
            return;
        }

        // The filter matches only the status action, so the receiver does not get other local
        // broadcasts sent through the same manager.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_LOCATION_STATUS_CHANGED);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

}
