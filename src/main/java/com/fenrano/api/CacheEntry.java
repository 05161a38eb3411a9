/*
 * Holds one cached value and the moment it was stored.
 */
package com.fenrano.api;

public class CacheEntry {
	public long cacheTime;
	public Object value;

	public CacheEntry(long cacheTime, Object value) {
		this.cacheTime = cacheTime;
		this.value = value;
	}
}
