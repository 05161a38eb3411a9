/*
 * Keeps resolved records in memory by host name, in an LRU map of at most 500 entries that drops
 * the least recently used first. Every method locks the instance, so the clear-then-fill in putAll
 * looks like one step to other threads.
 */
package com.fenrano.api;

import android.util.LruCache;

import java.util.List;

public class DnsMemoryCache implements DnsCache {

    public LruCache<String, DnsRecord> cache = new LruCache<>(500);

    @Override
    public synchronized void put(String hostname, DnsRecord dnsRecord) {
        cache.put(hostname, dnsRecord);
    }

    @Override
    public synchronized void putAll(List<DnsRecord> dnsRecords, boolean merge) {
        // A null or empty list changes nothing, so a full update with no records keeps the old
        // entries.
        if (dnsRecords == null || dnsRecords.isEmpty()) {
            return;
        }

        // 全量时，清空内存缓存
        if (!merge) {
            evictAll();
        }

        // 写入内存缓存
        for (DnsRecord dnsRecord : dnsRecords) {
            // Records sharing a host overwrite each other, so the last one in the list wins.
            put(dnsRecord.getHost(), dnsRecord);
        }
    }

    @Override
    public synchronized void evictAll() {
        cache.evictAll();
    }

    @Override
    public synchronized DnsRecord get(String hostname) {
        return cache.get(hostname);
    }

    @Override
    public synchronized void remove(String hostname) {
        cache.remove(hostname);
    }
}
