/*
 * Process-wide cache of values by string key, each valid for ttl milliseconds after it was last
 * set. The ttl is read once from ApolloLocConfig when the singleton is built, so later config
 * changes do not affect it. Expired entries stay in the map, and reads ignore them until a new
 * setValue refreshes them.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 带TTL的取值缓存
 */
public class ValueCache {
    public final int ttl;
    public final Map<String, CacheEntry> entries;
    public static ValueCache instance;

    public static ValueCache getInstance() {
        if (null == instance) {
            synchronized (ValueCache.class) {
                if (null == instance) {
                    instance = new ValueCache();
                }
            }
        }
        return instance;
    }
    public ValueCache() {
        entries = new ConcurrentHashMap();
        ttl = ApolloLocConfig.getCommonControlAnrCacheTime();

    }

    /**
     * 获取缓存过期时长
     *
     * @return int
     */
    public int getTtl() {
        return ttl;
    }

    /**
     * 如果没有或者过期返回给出的默认值
     *
     * @param defaultValue 默认值
     * @return 缓存值
     */
    public <T> T getValue(@NonNull String key, T defaultValue) {
        CacheEntry entry = entries.get(key);
        if (entry!= null) {
            if (entry.isValid(ttl)) {
                // Unchecked cast: a value stored as one type and read as another fails only where
                // the caller uses the result.
                return (T)entry.value;
            }
        }
        return defaultValue;
    }

    /**
     * 如果缓存存在,并且没有过期,返回true
     *
     * @return 布尔值
     */
    public boolean containsValid(@NonNull String key) {
        CacheEntry entry = entries.get(key);
        return (entry!= null) && (entry.isValid(ttl));
    }

    /**
     * 设置值
     *
     * @param value 缓存值
     */
    public <T> void setValue(@NonNull String key, T value) {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEntry();
            entries.put(key,entry);
        }
        entry.value = value;
        entry.timestamp = System.currentTimeMillis();
    }

    public static class CacheEntry<T> {
        public T value;
        public long timestamp = 0L;

        private CacheEntry() {}

        /**
         * The bound is inclusive: with a ttl of 500, an entry set at time 1000 is valid through
         * 1500 and invalid at 1501.
         */
        public boolean isValid(int ttl) {
            return (System.currentTimeMillis()- timestamp)<=ttl;
        }
    }
}
