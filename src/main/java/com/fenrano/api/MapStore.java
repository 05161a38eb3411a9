/*
 * Implements both cache interfaces by passing each call straight to one map from MapUtils.newMap;
 * isEmpty asks CollectionUtils. The map field is public, so callers can also reach it directly.
 */
package com.fenrano.api;

import java.util.Map;

public class MapStore implements Cache, KeyValueCache {
    public final Map map = MapUtils.newMap();

    @Override
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(this.map);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Object get(Object key) {
        return this.map.get(key);
    }

    @Override
    public void put(Object key, Object value) {
        this.map.put(key, value);
    }

    @Override
    public void remove(Object key) {
        this.map.remove(key);
    }
}
