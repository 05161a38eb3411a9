/*
 * Formats log messages for one tag, prefixing them with the categories given to the constructor,
 * and writes errors and wtf reports to the Android log. The lowest loggable priority for the tag
 * is looked up once in the constructor and stored in minLevel, which isLoggable compares against.
 */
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
    public TagLogger(@RecentlyNonNull String tag, @RecentlyNonNull String... categories) {
        String prefix;
        // Example: categories "net" and "io" give the prefix "[net,io] "; with no categories the
        // prefix is empty.
        int length = categories.length;
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append('[');
            int i = 0;
            while (i < length) {
                String category = categories[i];
                // A comma goes before every category but the first, since the builder holds only
                // "[" until one is appended.
                if (sb2.length() > 1) {
                    sb2.append(",");
                }
                sb2.append(category);
                i++;
            }
            sb2.append("] ");
            prefix = sb2.toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        this.writer = new GmsLogger(tag);
        // lowest priority level that is loggable for this tag
        int level = Log.VERBOSE;
        // Tries VERBOSE up to ASSERT and stops at the first priority Log.isLoggable accepts for
        // the tag; if none is accepted the loop ends at ASSERT + 1, so isLoggable is false for
        // every priority. Example: a tag set to INFO gives minLevel INFO, so DEBUG is not
        // loggable.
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
    public void debug(@RecentlyNonNull String format, @RecentlyNonNull Throwable th, @Nullable Object... args) {
        if (isLoggable(Log.DEBUG)) {
            buildMessage(format, args);
        }
    }

    @KeepForSdk
    public void debug(@RecentlyNonNull String format, @Nullable Object... args) {
        if (isLoggable(Log.DEBUG)) {
            buildMessage(format, args);
        }
    }

    @KeepForSdk
    public void error(@RecentlyNonNull String format, @RecentlyNonNull Throwable th, @Nullable Object... args) {
        // Error and wtf output is written without checking minLevel.
        Log.e(this.tag, buildMessage(format, args), th);
    }

    @KeepForSdk
    public void error(@RecentlyNonNull String format, @Nullable Object... args) {
        Log.e(this.tag, buildMessage(format, args));
    }

    @KeepForSdk
    @RecentlyNonNull
    public String buildMessage(@RecentlyNonNull String format, @Nullable Object... args) {
        // String.format runs only when arguments are given, so a format with no arguments is used
        // as-is even if it contains %; Locale.US keeps numbers formatted the same on every device.
        if (args != null && args.length > 0) {
            format = String.format(Locale.US, format, args);
        }
        return this.prefix.concat(format);
    }

    @KeepForSdk
    public void log(@RecentlyNonNull String format, @Nullable Object... args) {
        buildMessage(format, args);
    }

    @KeepForSdk
    public void verbose(@RecentlyNonNull String format, @RecentlyNonNull Throwable th, @Nullable Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            buildMessage(format, args);
        }
    }

    @KeepForSdk
    public void verbose(@RecentlyNonNull String format, @Nullable Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            buildMessage(format, args);
        }
    }

    @KeepForSdk
    public void print(@RecentlyNonNull String format, @Nullable Object... args) {
        buildMessage(format, args);
    }

    @KeepForSdk
    public void wtf(@RecentlyNonNull String format, @RecentlyNonNull Throwable th, @Nullable Object... args) {
        Log.wtf(this.tag, buildMessage(format, args), th);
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
    public boolean isLoggable(int level) {
        // Priorities rise from VERBOSE to ASSERT, so any level at or above minLevel passes.
        return this.minLevel <= level;
    }

    public final String prefix;
    public final String tag;
    public final GmsLogger writer;
    public final int minLevel;
}
