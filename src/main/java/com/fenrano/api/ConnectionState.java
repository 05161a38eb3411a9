/*
 * Tracks one service binding, identified by a zzo key, that several client ServiceConnections
 * share. The binder callbacks store the binder and component name, forward the call to every
 * registered connection, and then set state, all while holding the lock object
 * ClientSupervisor.getConnectionStatus returns for the supervisor. unbind releases the binding
 * through ConnectionTracker with the supervisor's context and marks it disconnected.
 */
package com.fenrano.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.internal.zzo;
import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The binding to one service and the client connections that share it. State 1 is connected,
 * 2 disconnected and 3 waiting for the service to answer a bind.
 */
public final class ConnectionState implements ServiceConnection {
    public final ClientSupervisor supervisor;
    public final zzo key;
    /**
     * Client connections that receive the forwarded callbacks; only the map's values are called,
     * in the map's own iteration order.
     */
    public final Map<ServiceConnection, ServiceConnection> connections = new HashMap<>();
    public int state = 2;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ConnectionState(ClientSupervisor supervisor, zzo key) {
        this.supervisor = supervisor;
        this.key = key;
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    public final boolean isBound() {
        return bound;
    }

    public final int getState() {
        return state;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final void unbind(String tag) {
        ConnectionTracker.getInstance().unbindService(supervisor.context, this);
        // binder and componentName keep their last values here; only the bound flag and state
        // change.
        bound = false;
        state = 2;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (ClientSupervisor.getConnectionStatus(supervisor)) {
            binder = service;
            componentName = name;
            for (ServiceConnection connection : connections.values()) {
                connection.onServiceConnected(name, service);
            }
            // Set only after every client callback returns, so a callback that throws leaves the
            // previous state in place.
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ClientSupervisor.getConnectionStatus(supervisor)) {
            binder = null;
            componentName = name;
            for (ServiceConnection connection : connections.values()) {
                connection.onServiceDisconnected(name);
            }
            state = 2;
        }
    }
}
