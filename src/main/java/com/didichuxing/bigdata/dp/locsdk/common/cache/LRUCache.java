/*
 * An access-ordered LinkedHashMap capped at maxSize that evicts the least recently used entry on
 * insert. It can also expire each key a set number of seconds after its latest put, using a
 * single-thread scheduler. A read-write lock guards get, put, remove and iteration.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LRUCache<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;
    public final int expireAfterPut;

    public final ReentrantReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();
    public final Lock mReadLock = mReadWriteLock.readLock();
    public final Lock mWriteLock = mReadWriteLock.writeLock();
    public final ScheduledExecutorService mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    private final Map<Object, Runnable> mExpiryTasks = new HashMap<>();

    public LRUCache(final int maxSize, final int expireAfterWrite) {
        // true selects access order, so each get moves its entry to the end; capacity maxSize + 1
        // with load factor 1 holds maxSize entries plus the one being inserted before eviction.
        super(maxSize + 1, 1, true);
        this.maxSize = maxSize;
        this.expireAfterPut = expireAfterWrite;
    }

    /**
     * LinkedHashMap calls this after each insert; with maxSize 2, the third distinct put removes
     * the head, the least recently used entry.
     */
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return super.size() > maxSize;
    }

    @Override
    public V get(final Object key) {
        // The write lock is needed because an access-ordered get moves the entry and so changes
        // the map.
        mWriteLock.lock();
        try {
            return super.get(key);
        } finally {
            mWriteLock.unlock();
        }
    }

    /**
     * The last entry in iteration is the most recently put or read one; finding it walks the whole
     * map.
     */
    public V getLatestValue() {
        mReadLock.lock();
        try {
            if (isEmpty()) {
                return null;
            }
            Map.Entry<K, V> lastEntry = null;
            for (Map.Entry<K, V> entry : this.entrySet()) {
                lastEntry = entry;
            }
            return lastEntry != null ? lastEntry.getValue() : null;
        } finally {
            mReadLock.unlock();
        }
    }

    /**
     * Values are copied under the read lock, from least to most recently used.
     */
    public ArrayList<V> getValues() {
        ArrayList<V> values = new ArrayList<>();
        mReadLock.lock();
        try {
            for (Map.Entry<K, V> entry : this.entrySet()) {
                values.add(entry.getValue());
            }
        } finally {
            mReadLock.unlock();
        }
        return values;
    }

    @Override
    public V put(final K key, final V value) {
        mWriteLock.lock();
        try {
            // A value of 0 or less disables expiry. Otherwise the key is removed expireAfterPut
            // seconds after its latest put on the scheduler thread, through the locked remove.
            if (expireAfterPut > 0) {
                Runnable expiryTask = new Runnable() {
                    @Override
                    public void run() {
                        mWriteLock.lock();
                        try {
                            // Only the task from the latest put for this key removes it. With
                            // expiry 10, puts at 0 s and 5 s remove the key at 15 s, not 10 s.
                            if (mExpiryTasks.get(key) == this) {
                                mExpiryTasks.remove(key);
                                // remove takes the write lock again, which ReentrantReadWriteLock
                                // allows for the thread that already holds it.
                                remove(key);
                            }
                        } finally {
                            mWriteLock.unlock();
                        }
                    }
                };
                mExpiryTasks.put(key, expiryTask);
                mScheduledExecutorService.schedule(expiryTask, expireAfterPut, TimeUnit.SECONDS);
            }
            return super.put(key, value);
        } finally {
            mWriteLock.unlock();
        }
    }

    @Override
    public V remove(final Object key) {
        mWriteLock.lock();
        try {
            return super.remove(key);
        } finally {
            mWriteLock.unlock();
        }
    }
}
