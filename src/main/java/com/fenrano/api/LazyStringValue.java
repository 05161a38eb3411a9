/*
 * Computes the string once, on the first toString call and under the instance lock, then caches it
 * and drops the source reference.
 */
package com.fenrano.api;

public abstract class LazyStringValue {
    // 独立实例，仅用于引用比较，表示尚未计算
    public static final String UNSET = new String();
    public Object source;
    public String cached = UNSET;

    public LazyStringValue(Object source) {
        this.source = source;
    }

    public abstract String compute(Object source);

    @Override
    public synchronized String toString() {
        if (cached == UNSET) {
            cached = compute(source);
            source = null;
        }
        return cached;
    }
}
