/*
 * Builds string keys from object identities, one kind for context/intent pairs and one for wake
 * locks. Each method shifts a first 32-bit value into the high half of a long, ORs in an identity
 * hash, and prints the long in decimal.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
@Deprecated
public class WakeLockKeys {
    @RecentlyNonNull
    @KeepForSdk
    public static String createIntentKey(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent) {
        return String.valueOf((((long)System.identityHashCode(context)) << 32) | System.identityHashCode(intent));
    }

    @RecentlyNonNull
    @KeepForSdk
    public static String createWakeLockKey(@RecentlyNonNull PowerManager.WakeLock wakeLock, @RecentlyNonNull String deviceKey) {
        // A null or empty deviceKey adds nothing. Otherwise the key follows the number, e.g. id
        // "123" with key "gps" gives "123gps".
        String deviceKeyPrefix = true == TextUtils.isEmpty(deviceKey) ? "" : deviceKey;
        String wakeLockId = String.valueOf((((long)Process.myPid()) << 32) | System.identityHashCode(wakeLock));
        // The builder is presized to both lengths plus one.
        return new StringBuilder(String.valueOf(deviceKeyPrefix).length() + 1 + String.valueOf(wakeLockId).length()).append(wakeLockId).append(deviceKeyPrefix).toString();
    }
}
