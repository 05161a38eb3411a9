package com.fenrano.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Follows the device's active network: init reads it and listens for connectivity changes.
 */
public class NetworkDetector {

    public static final NetworkDetector INSTANCE = new NetworkDetector();

    public volatile NetworkTypes.NetworkType networkType = NetworkTypes.NetworkType.NONE;
    public BroadcastReceiver receiver;

    public static NetworkDetector getInstance() {
        return INSTANCE;
    }

    /**
     * The receiver is registered once; later calls only read the network again.
     */
    public synchronized void init(Context context) {
        final Context app = context.getApplicationContext();
        networkType = NetworkUtils3.getNetworkType2(app);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    networkType = NetworkUtils3.getNetworkType2(app);
                }
            };
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
