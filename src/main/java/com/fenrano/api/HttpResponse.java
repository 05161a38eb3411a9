/*
 * Immutable value pairing an integer status code with a non-null string body, compared by both
 * fields.
 */
package com.fenrano.api;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpResponse {
    public final int code;
    @NotNull
    public final String body;

    public HttpResponse(int code, @NotNull String body) {
        // Rejects a null body up front, so equals, hashCode and toString can use it without null
        // checks.
        Intrinsics.checkNotNullParameter(body, "body");
        this.code = code;
        this.body = body;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponse)) {
            return false;
        }
        HttpResponse other = (HttpResponse) obj;
        if (this.code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses exactly the two fields that equals compares, so equal responses always hash alike.
        return (Integer.hashCode(this.code) * 31) + this.body.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "HttpResponse(code=" + this.code + ", body=" + this.body + ")";
    }
}
