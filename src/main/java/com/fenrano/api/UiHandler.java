/*
 * Handler subclass adding no behaviour; the no-argument constructor binds to the calling thread's
 * Looper.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler extends Handler {

    public UiHandler() {

    }

    /**
     * @param looper The desired looper
     */
    public UiHandler(final Looper looper) {
        super(looper);
    }

}
