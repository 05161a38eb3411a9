package com.fenrano.api;

import android.content.Context;

/**
 * USE_CACHE_ONCE: a resolved record goes to the memory cache only, so it serves this run and is
 * gone after a restart. The context is not needed for that.
 */
public class SingleUseCacheCallback implements DnsCallback {

    public final DnsCache cache;

    public SingleUseCacheCallback(Context context, DnsCache cache) {
        this.cache = cache;
    }

    @Override
    public void onResolved(DnsRecord dnsRecord) {
        if (dnsRecord != null && dnsRecord.getHost() != null) {
            cache.put(dnsRecord.getHost(), dnsRecord);
        }
    }

    @Override
    public void onFailure() {
        // the cache keeps what it has
    }
}
