/*
 * Untyped cache contract with get, put, remove and clear by Object key.
 */
package com.fenrano.api;

public interface KeyValueCache {
    public Object get(Object key);
    public void put(Object key, Object value);
    public void clear();
    public void remove(Object key);

}
