/*
 * Two-level concurrent map that files each value under an outer key and an inner key, keeping one
 * inner ConcurrentHashMap per outer key in the public store. put creates inner maps on demand, and
 * removePair drops an inner map once it empties. Both use atomic compute calls on the outer map,
 * so they don't race each other. Readers look up the outer key, then the inner key, while size and
 * allValues walk every inner map.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 双层嵌套map
 */
public class NestedConcurrentMap<K1,K2,V> {
    public final ConcurrentHashMap<K1,ConcurrentHashMap<K2,V>> store = new ConcurrentHashMap<>();

    /**
     * 执行本方法后,会置空内部数据
     */
    public void clear() {
        if (store.size() > 0) {
            // Inner maps are emptied first, so any map already handed out by getInnerMap is left
            // empty too.
            for (ConcurrentHashMap<K2, V> map : store.values()) {
                map.clear();
            }
            store.clear();
        }
    }

    public boolean hasKey(K1 key1) {
        return store.containsKey(key1);
    }

    public boolean containsPair(K1 key1, K2 key2) {
        if (store.containsKey(key1)) {
            ConcurrentHashMap<K2, V> inner = store.get(key1);
            return inner.containsKey(key2);
        } else {
            return false;
        }
    }

    public V getValue(K1 key1, K2 key2) {
        ConcurrentHashMap<K2, V> inner = store.get(key1);
        if (null == inner) {
            return null;
        }
        return inner.get(key2);
    }

    public ConcurrentHashMap<K2, V> getInnerMap(K1 key1) {
        return store.get(key1);
    }

    public Collection<V> allValues() {
        Set<K1> keys = store.keySet();

        Collection<V> result = null;
        if (null != keys) {
            // Copies the values into a new list, unlike valuesOf, which returns the inner map's
            // live view.
            result = new ArrayList<>();
            for (K1 key : keys) {
                Collection<V> m = store.get(key).values();
                if(m != null) {
                    result.addAll(m);
                }
            }
        }
        return result;
    }

    public Collection<V> valuesOf(K1 key1) {
        ConcurrentHashMap<K2, V> inner = store.get(key1);
        if (null == inner) {
            return null;
        }
        return inner.values();
    }

    public Set<K1> keySet2() {
        return store.keySet();
    }

    public void put(K1 key1, K2 key2, V value) {
        // Null keys or values are silently ignored, since ConcurrentHashMap rejects nulls.
        if (key1 == null || key2 == null || value == null) {
            return;
        }
        store.compute(key1, (k, m) -> {
            if (m == null) {
                m = new ConcurrentHashMap<>();
            }
            m.put(key2, value);
            return m;
        });
    }

    public void removeKey(K1 key1) {
        store.remove(key1);
    }

    public void removePair(K1 key1, K2 key2) {
        ConcurrentHashMap<K2, V> tmp = store.get(key1);
        if(tmp!=null){
            tmp.remove(key2);
        }
        if (tmp == null || tmp.isEmpty()) {
            // Rechecks emptiness inside the atomic computeIfPresent, so a value put concurrently
            // isn't lost; returning null drops the outer key.
            store.computeIfPresent(key1, (k, m) -> m.isEmpty() ? null : m);
        }
    }

    public int size() {
        if (store.size() == 0) {
            return 0;
        }

        int count = 0;
        for (ConcurrentHashMap<K2, V> tmp : store.values()) {
            // Counts inner entries, not outer keys: {a:{x,y}, b:{z}} gives 3.
            count += tmp.size();
        }
        return count;
    }
}
