/*
 * Acts as a dynamic-proxy handler that reuses each method's last result for a fixed number of
 * seconds. That number is read from the config once, when the class loads. Entries are keyed by
 * the Method alone, so calls with different arguments share one entry.
 */
package com.fenrano.api;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;

public class CachingInvocationHandler implements InvocationHandler {
	public static final String TAG = "jdoe";
	public static final long cacheSeconds = ApolloLocConfig.getInstance().getReqWifiCellCacheTime();
	public Object target;
	public HashMap<Method, CacheEntry> resultCache;

	public CachingInvocationHandler(Object target) {
		super();
		this.target = target;
		this.resultCache = new HashMap<Method, CacheEntry>();
	}

	/**
	 * Ages are in whole seconds: with cacheSeconds 30, an entry stamped 100 is still valid at 129
	 * and stale at 130.
	 */
	private boolean isCacheValid(long createdTimestamp) {
		long currentTimestamp = System.currentTimeMillis() / 1000;
		return (currentTimestamp - createdTimestamp) < cacheSeconds;
	}

	/*
	 * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object,
	 * java.lang.reflect.Method, java.lang.Object[])
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		try {
			CacheEntry cacheEntry = resultCache.get(method);
			if (cacheEntry != null && isCacheValid(cacheEntry.cacheTime)) {
				return cacheEntry.value;
			} else {
				Object result = method.invoke(target, args);
				cacheEntry = new CacheEntry(System.currentTimeMillis() / 1000, result);
				resultCache.put(method, cacheEntry);
				return result;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
