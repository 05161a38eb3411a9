/*
 * Handles messages for a connection supervisor, keyed by a zzo in the supervisor's connection map.
 * Message 0 unbinds and drops an entry that has no connections left. Message 1 handles a missed
 * ServiceConnection callback by logging and reporting a disconnect when the entry's state is 3.
 * Any other code returns false, so the Handler processes it itself.
 */
package com.fenrano.api;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzo;

public final class ServiceConnectionHandler implements Handler.Callback {
              public final ClientSupervisor supervisor;

              public ServiceConnectionHandler(ClientSupervisor supervisor) {
                this.supervisor = supervisor;
              }

              @Override
              public final boolean handleMessage(Message message) {
                int i = message.what;
                if (i == 0) {
                    // Locks the shared map so the lookup, unbind and removal happen together with
                    // respect to other code synchronizing on it.
                    synchronized (ClientSupervisor.getConnectionStatus(supervisor)) {
                        zzo serviceKey = (zzo) message.obj;
                        ConnectionState connectionState = (ConnectionState) ClientSupervisor.getConnectionStatus(supervisor).get(serviceKey);
                        // An entry that still has connections is left in place.
                        if (connectionState != null && connectionState.hasNoConnections()) {
                            if (connectionState.isBound()) {
                                connectionState.unbind("GmsClientSupervisor");
                            }
                            ClientSupervisor.getConnectionStatus(supervisor).remove(serviceKey);
                        }
                    }
                    return true;
                } else if (i != 1) {
                    return false;
                } else {
                    synchronized (ClientSupervisor.getConnectionStatus(supervisor)) {
                        zzo serviceKey = (zzo) message.obj;
                        ConnectionState connectionState = (ConnectionState) ClientSupervisor.getConnectionStatus(supervisor).get(serviceKey);
                        if (connectionState != null && connectionState.getState() == 3) {
                            String valueOf = String.valueOf(serviceKey);
                            // 47 is the length of the literal that follows, including its trailing
                            // space.
                            StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                            sb.append("Timeout waiting for ServiceConnection callback ");
                            sb.append(valueOf);
                            // The new Exception only supplies a stack trace to the log.
                            Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                            ComponentName componentName = connectionState.getComponentName();
                            // The component name falls back to zza() on the key, then to the
                            // package from zzc() with class name "unknown"; checkNotNull throws
                            // when that package is null.
                            if (componentName == null) {
                                componentName = serviceKey.zza();
                            }
                            if (componentName == null) {
                                String packageName = serviceKey.zzc();
                                Preconditions.checkNotNull(packageName);
                                componentName = new ComponentName(packageName, "unknown");
                            }
                            connectionState.onServiceDisconnected(componentName);
                        }
                    }
                    return true;
                }
            }

}
