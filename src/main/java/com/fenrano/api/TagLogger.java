package com.fenrano.api;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

@KeepForSdk
public class TagLogger {

    @KeepForSdk
    public TagLogger(@RecentlyNonNull String str, @RecentlyNonNull String... strArr) {
        String sb;
        int length = strArr.length;
        // With no extra strings the prefix is empty. Otherwise, for example, ("a", "b") gives
        // "[a,b] ".
        if (length == 0) {
            sb = "";
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append('[');
            int i = 0;
            while (i < length) {
                String str2 = strArr[i];
                // The separator depends on content past '['. An empty first string adds no comma:
                // ("", "b") gives "[b] ".
                if (sb2.length() > 1) {
                    sb2.append(",");
                }
                sb2.append(str2);
                i++;
            }
            sb2.append("] ");
            sb = sb2.toString();
        }
        this.prefix = sb;
        this.tag = str;
        this.writer = new GmsLogger(str);
        // lowest priority level that is loggable for this tag
        int level = Log.VERBOSE;
        // Scans levels 2 to 7. If none is loggable, minLevel ends at 8 and isLoggable is false for
        // every level. The value is fixed at construction.
        while (true) {
            if (level > Log.ASSERT) {
                break;
            } else if (Log.isLoggable(this.tag, level)) {
                break;
            } else {
                level++;
            }
        }
        this.minLevel = level;
    }

    @KeepForSdk
    public void debug(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        if (isLoggable(Log.DEBUG)) {
            buildMessage(str, objArr);
        }
    }

    @KeepForSdk
    public void debug(@RecentlyNonNull String str, @Nullable Object... objArr) {
        if (isLoggable(Log.DEBUG)) {
            buildMessage(str, objArr);
        }
    }

    @KeepForSdk
    public void error(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        // error and wtf log at any level. minLevel is not checked.
        Log.e(this.tag, buildMessage(str, objArr), th);
    }

    @KeepForSdk
    public void error(@RecentlyNonNull String str, @Nullable Object... objArr) {
        Log.e(this.tag, buildMessage(str, objArr));
    }

    @KeepForSdk
    @RecentlyNonNull
    public String buildMessage(@RecentlyNonNull String str, @Nullable Object... objArr) {
        // Formatting happens only when arguments are given, so a message containing '%' with no
        // arguments passes unchanged. Locale.US keeps number formatting independent of the device
        // locale.
        if (objArr != null && objArr.length > 0) {
            str = String.format(Locale.US, str, objArr);
        }
        return this.prefix.concat(str);
    }

    @KeepForSdk
    public void log(@RecentlyNonNull String str, @Nullable Object... objArr) {
        buildMessage(str, objArr);
    }

    @KeepForSdk
    public void verbose(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        if (isLoggable(Log.VERBOSE)) {
            buildMessage(str, objArr);
        }
    }

    @KeepForSdk
    public void verbose(@RecentlyNonNull String str, @Nullable Object... objArr) {
        if (isLoggable(Log.VERBOSE)) {
            buildMessage(str, objArr);
        }
    }

    @KeepForSdk
    public void print(@RecentlyNonNull String str, @Nullable Object... objArr) {
        buildMessage(str, objArr);
    }

    @KeepForSdk
    public void wtf(@RecentlyNonNull String str, @RecentlyNonNull Throwable th, @Nullable Object... objArr) {
        Log.wtf(this.tag, buildMessage(str, objArr), th);
    }

    @KeepForSdk
    public void wtf(@RecentlyNonNull Throwable th) {
        Log.wtf(this.tag, th);
    }

    @KeepForSdk
    @RecentlyNonNull
    public String getTag() {
        return this.tag;
    }

    @KeepForSdk
    public boolean isLoggable(int i) {
        // True for the given level and every higher one. Example: minLevel 3 accepts 3 to 7.
        return this.minLevel <= i;
    }

    public final String prefix;
    public final String tag;
    public final GmsLogger writer;
    public final int minLevel;
}
