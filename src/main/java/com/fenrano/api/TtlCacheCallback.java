package com.fenrano.api;

import android.content.Context;

/**
 * USE_CACHE_ONE_TTL: a resolved record goes to the cache, and the time of the update and its ttl
 * are saved in the http_dns preferences, so the cache is known to be valid for one ttl.
 */
public class TtlCacheCallback implements DnsCallback {

    public final Context context;
    public final DnsCache cache;

    public TtlCacheCallback(Context context, DnsCache cache) {
        this.context = context;
        this.cache = cache;
    }

    @Override
    public void onResolved(DnsRecord dnsRecord) {
        if (dnsRecord == null || dnsRecord.getHost() == null) {
            return;
        }
        cache.put(dnsRecord.getHost(), dnsRecord);
        DnsPreferences.getInstance(context).mEditor
            .putLong(DnsPreferences.KEY_UPDATE_TIME, System.currentTimeMillis())
            .putInt(DnsPreferences.KEY_TTL, dnsRecord.getTtl())
            .apply();
    }

    @Override
    public void onFailure() {
        // the cache keeps what it has
    }
}
