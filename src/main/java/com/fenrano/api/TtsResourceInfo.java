/*
 * Immutable pair of a download URL and an MD5 string, both required to be non-null. equals,
 * hashCode and toString all use both fields.
 */
package com.fenrano.api;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 声音资源说明（下载链接 && md5）
 */
public final class TtsResourceInfo {
    @NotNull public final String md5;
    @NotNull public final String url;

    /**
     * checkNotNullParameter throws on null, so equals and hashCode can safely dereference both
     * fields.
     */
    public TtsResourceInfo(@NotNull String url, @NotNull String md5) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(md5, "md5");
        this.url = url;
        this.md5 = md5;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) { // reference equality
            return true;
        } else {
            if (other instanceof TtsResourceInfo) { // type test
                TtsResourceInfo another = (TtsResourceInfo)other;
                if (Intrinsics.areEqual(url, another.url)) {
                    if (Intrinsics.areEqual(md5, another.md5)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        int result = url.hashCode();
        // Combines the two hashes with the usual multiplier of 31; objects that are equal share
        // url and md5, so their hashes match.
        return 31 * result + md5.hashCode();
    }

    @NotNull
    public String toString() {
        return "TtsResourceInfo(url=" + url + ", md5=" + md5 + ")";
    }
}
