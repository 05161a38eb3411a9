package com.fenrano.api;

import android.content.Context;

import com.google.android.gms.common.internal.zzo;

import java.util.HashMap;

/**
 * Keeps one ConnectionState per service key. The map is also the lock for every change to it.
 */
public final class ClientSupervisor {
    public final Context context;
    public final HashMap<zzo, ConnectionState> connectionStatus = new HashMap<>();

    public ClientSupervisor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HashMap<zzo, ConnectionState> getConnectionStatus(ClientSupervisor supervisor) {
        return supervisor.connectionStatus;
    }
}
