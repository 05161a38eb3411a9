/*
 * Interface for setting an order-event listener and initializing with an Android Context.
 */
package com.fenrano.api;

import android.content.Context;

public interface WifiEventSource {
    void setListener(OrderEventListener orderEventListener);

    void init(Context context);
}
