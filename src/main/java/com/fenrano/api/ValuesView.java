/*
 * Live collection over a CacheMap's values: iteration and size come from CacheMap's static helpers
 * and contains uses containsValue, so the view keeps no copy of its own.
 */
package com.fenrano.api;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * CacheMap 值的集合视图，清空等操作直接作用于 CacheMap
 */
public class ValuesView extends AbstractCollection {

    public final CacheMap internal;

    public ValuesView(CacheMap cacheMap) {
        this.internal = cacheMap;
    }

    @Override
    public Iterator iterator() {
        return CacheMap.newIterator(this.internal, 1);
    }

    @Override
    public int size() {
        return CacheMap.sizeOf(this.internal);
    }

    @Override
    public boolean contains(Object obj) {
        return this.internal.containsValue(obj);
    }

    @Override
    public void clear() {
        this.internal.clear();
    }
}
