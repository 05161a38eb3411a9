/*
 * Keeps one process-wide registry of order event listeners and passes GPS listener registration
 * straight on to the GpsManager singleton. register and unregister are aliases of the add and
 * remove methods, so both routes change the same set. init must run before the stored context is
 * needed.
 */
package com.fenrano.api;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands order events to the parts that follow them (fused provider, Bluetooth transfer) and
 * raw GPS fixes to the listeners that sample them.
 */
public class LocationDispatcher {

    /**
     * Receives raw GPS fixes.
     */
    public interface LocationCallback extends GpsManager.LocationCallback {
    }

    private static final LocationDispatcher INSTANCE = new LocationDispatcher();
    /**
     * A copy-on-write set, so adding a listener that is already present does nothing, and walking
     * the set works on a snapshot while listeners are added or removed.
     */
    private final CopyOnWriteArraySet<OrderEventListener> orderListeners = new CopyOnWriteArraySet<>();
    private Context context;

    public static LocationDispatcher getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context rather than the one passed in, so this singleton does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public void register(OrderEventListener listener) {
        addOrderEventListener(listener);
    }

    public void unregister(OrderEventListener listener) {
        removeOrderEventListener(listener);
    }

    public void addOrderEventListener(OrderEventListener listener) {
        // A null listener is ignored instead of being stored.
        if (listener != null) {
            orderListeners.add(listener);
        }
    }

    public void removeOrderEventListener(OrderEventListener listener) {
        orderListeners.remove(listener);
    }

    public void addListenerAsync(Context context, LocationCallback callback) {
        GpsManager.getInstance().addListenerAsync(context, callback);
    }

    public void removeListenerAsync(Context context, LocationCallback callback) {
        GpsManager.getInstance().removeListenerAsync(context, callback);
    }
}
