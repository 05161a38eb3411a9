/*
 * Declares the callback interface that receives broadcast Intents, with a static method taking a
 * context, action and callback.
 */
package com.didi.nav.sdk.common.test;

import android.content.Context;
import android.content.Intent;

public class TestCodeHelper {
    public static void registerBroadcastReceiver(Context context, String action, TestCodeBroadcastReceiverCallback callback) {
    }

    public interface TestCodeBroadcastReceiverCallback {
        void onReceive(Intent intent);
    }
}
