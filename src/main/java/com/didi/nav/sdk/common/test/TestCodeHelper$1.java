/*
 * BroadcastReceiver adapter that forwards each received Intent to the
 * TestCodeBroadcastReceiverCallback captured at construction, discarding the Context argument.
 */
package com.didi.nav.sdk.common.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TestCodeHelper$1 extends BroadcastReceiver {
    public final TestCodeHelper.TestCodeBroadcastReceiverCallback val$callback;

    public TestCodeHelper$1(TestCodeHelper.TestCodeBroadcastReceiverCallback callback) {
        this.val$callback = callback;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        this.val$callback.onReceive(intent);
    }
}
