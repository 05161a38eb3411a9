/*
 * Set view over a CacheMap's keys with no storage of its own: clear, contains and remove act on
 * the map, size comes from CacheMap.getSize, and the iterator comes from CacheMap.newIterator with
 * mode 0.
 */
package com.fenrano.api;

import java.util.AbstractSet;
import java.util.Iterator;

public class KeySetView
        extends AbstractSet {
    public final CacheMap map;

    public KeySetView(CacheMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public Iterator iterator() {
        return CacheMap.newIterator(this.map, 0);
    }

    @Override
    public boolean remove(Object o) {
        // Success is judged by whether the map's size changed, because the return value of
        // map.remove is not used.
        int sizeBefore = CacheMap.getSize(this.map);
        this.map.remove(o);
        return CacheMap.getSize(this.map) != sizeBefore;
    }

    @Override
    public int size() {
        return CacheMap.getSize(this.map);
    }
}
