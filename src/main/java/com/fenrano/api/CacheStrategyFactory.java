/*
 * Picks the callback that handles resolution results for a cache strategy; the two caching
 * strategies get callbacks bound to the given cache, while NO_CACHE gets one that ignores results.
 */
package com.fenrano.api;

import android.content.Context;

public class CacheStrategyFactory {
    public static DnsCallback create(Context context, CacheStrategy cacheStrategy, DnsCache cache) {
        switch (cacheStrategy) {
            case USE_CACHE_ONCE:
                return new SingleUseCacheCallback(context, cache);
            case NO_CACHE:
                return new NoOpDnsCallback();
            case USE_CACHE_ONE_TTL:
                return new TtlCacheCallback(context, cache);
        }
        // Reached only by an enum constant not listed above, and then the caller receives null.
        return null;
    }
}
