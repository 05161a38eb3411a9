/*
 * Typed configuration flags: each flag pairs a key with a default value, and get() returns a test
 * override when one is set, otherwise it asks the subclass's readValue for the key. The static
 * factories choose the concrete subclass for Float, Integer, Long, String and Boolean values.
 * During a read, StrictMode disk reads are allowed and the caller's thread policy is restored
 * afterwards. A SecurityException on the first read leads to one retry with the Binder calling
 * identity cleared.
 */
package com.fenrano.api;

import android.os.Binder;
import android.os.StrictMode;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.VisibleForTesting;

@KeepForSdk
public abstract class ConfigFlag<T> {
    /**
     * Static, so a single monitor is shared by every flag instance.
     */
    public static final Object LOCK = new Object();
    @Nullable
    public T overrideValue = null;
    @RecentlyNonNull
    public final String key;
    @RecentlyNonNull
    public final T defaultValue;

    @KeepForSdk
    public static boolean isDisabled() {
        synchronized (LOCK) {
            return false;
        }
    }

    @RecentlyNonNull
    @KeepForSdk
    public static ConfigFlag<Float> newFloatFlag(@RecentlyNonNull String str, @RecentlyNonNull Float f) {
        return new FloatConfigFlag(str, f);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static ConfigFlag<Integer> newIntFlag(@RecentlyNonNull String str, @RecentlyNonNull Integer num) {
        return new IntegerConfigFlag(str, num);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static ConfigFlag<Long> newLongFlag(@RecentlyNonNull String str, @RecentlyNonNull Long l) {
        return new LongConfigFlag(str, l);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static ConfigFlag<String> newStringFlag(@RecentlyNonNull String str, @RecentlyNonNull String str2) {
        return new StringConfigFlag(str, str2);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static ConfigFlag<Boolean> newBooleanFlag(@RecentlyNonNull String str, boolean z) {
        return new BooleanConfigFlag(str, z);
    }

    @RecentlyNonNull
    @KeepForSdk
    public final T get() {
        // The field is read once into a local, so a concurrent clearOverride cannot make it null
        // between the check and the return.
        T value = overrideValue;
        if (value != null) {
            return value;
        }
        // The previous policy is kept so the outer finally can restore it even when both reads
        // throw.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        synchronized (LOCK) {
        }
        synchronized (LOCK) {
        }
        try {
            return readValue(key);
        } catch (SecurityException e) {
            // retry with the calling identity cleared
            long identity = Binder.clearCallingIdentity();
            // Restoring in finally means a second SecurityException still leaves the caller's
            // identity as it was.
            try {
                return readValue(key);
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public final T getLegacy() {
        return get();
    }

    @KeepForSdk
    @VisibleForTesting
    public void setOverride(@RecentlyNonNull T t) {
        // While this is non-null, get returns it without calling readValue; clearOverride sets it
        // back to null.
        overrideValue = t;
        synchronized (LOCK) {
            synchronized (LOCK) {
            }
        }
    }

    public ConfigFlag(@RecentlyNonNull String str, @RecentlyNonNull T t) {
        this.key = str;
        this.defaultValue = t;
    }

    @KeepForSdk
    @VisibleForTesting
    public void clearOverride() {
        overrideValue = null;
    }

    @RecentlyNonNull
    public abstract T readValue(@RecentlyNonNull String str);
}
