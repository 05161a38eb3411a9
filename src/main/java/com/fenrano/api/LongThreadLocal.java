/*
 * Per-thread value whose initial value is a boxed Long zero rather than null.
 */
package com.fenrano.api;

public final class LongThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return 0L;
    }
}
