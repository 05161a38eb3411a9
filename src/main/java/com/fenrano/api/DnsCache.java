package com.fenrano.api;

import java.util.List;

/**
 * Resolved DNS records by host name.
 */
public interface DnsCache {
    void put(String hostname, DnsRecord dnsRecord);

    /**
     * merge keeps the cached hosts that the list does not name; otherwise the cache is replaced.
     */
    void putAll(List<DnsRecord> dnsRecords, boolean merge);

    void evictAll();

    DnsRecord get(String hostname);

    void remove(String hostname);
}
