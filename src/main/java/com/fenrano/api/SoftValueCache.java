/*
 * Converts arbitrary objects to Value instances, optionally caching the results under soft
 * references so memory pressure can reclaim them. resolve passes Values through and lets
 * WrapperProvider objects convert themselves. It consults the cache only when caching is enabled
 * and isCacheable agrees. Cleared references land on the reference queue, and each store first
 * removes their keys from the map.
 */
package com.fenrano.api;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;

public abstract class SoftValueCache {
    public boolean enabled = false;
    public Map cache = null;
    public ReferenceQueue queue = null;

    public static final class SoftEntry extends SoftReference {
        /**
         * Kept so that a cleared entry polled from the queue can still be removed from the map by
         * key.
         */
        public Object key;

        public SoftEntry(Value value, Object key, ReferenceQueue referenceQueue) {
            super(value, referenceQueue);
            this.key = key;
        }

        public Value getValue() {
            return (Value) get();
        }
    }

    public abstract Value createValue(Object object);

    public abstract boolean isCacheable(Object object);

    /**
     * Returns null on a miss, when the cached Value was already collected, or when caching is off.
     */
    private final synchronized Value lookupCached(Object object) {
        if (this.cache == null) {
            return null;
        }
        SoftEntry softEntry;
        // Map access is also locked on the map itself, because clearCache locks only the map and
        // not this object.
        synchronized (this.cache) {
            softEntry = (SoftEntry) this.cache.get(object);
        }
        if (softEntry != null) {
            return softEntry.getValue();
        }
        return null;
    }

    private final synchronized void storeCached(Value value, Object object) {
        if (this.cache == null || this.queue == null) {
            return;
        }
        synchronized (this.cache) {
            // drop entries whose values were collected before adding the new one
            while (true) {
                SoftEntry softEntry = (SoftEntry) this.queue.poll();
                if (softEntry == null) {
                    this.cache.put(object, new SoftEntry(value, object, this.queue));
                    return;
                }
                this.cache.remove(softEntry.key);
            }
        }
    }

    public void clearCache() {
        Map map = this.cache;
        if (map != null) {
            synchronized (map) {
                map.clear();
            }
        }
    }

    public Value resolve(Object object) {
        if (object instanceof Value) {
            return (Value) object;
        }
        if (object instanceof WrapperProvider) {
            return ((WrapperProvider) object).toValue();
        }
        if (this.enabled && isCacheable(object)) {
            // Lookup and store lock separately, so two threads that miss on the same object can
            // both create a value; the later store replaces the earlier entry.
            Value value = lookupCached(object);
            if (value == null) {
                value = createValue(object);
                storeCached(value, object);
            }
            return value;
        }
        return createValue(object);
    }

    public synchronized boolean isEnabled() {
        return this.enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // Enabling always starts a new empty cache and queue, dropping any earlier entries.
            // Disabling drops both, which turns lookups and stores into no-ops.
            this.cache = new CacheMap();
            this.queue = new ReferenceQueue<>();
            return;
        }
        this.cache = null;
        this.queue = null;
    }
}
