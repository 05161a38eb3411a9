package com.fenrano.api;

/**
 * Settings of the HTTP-DNS records: the shortest ttl (seconds) a record keeps.
 */
public class DnsConfig {

    public static final int DEFAULT_MIN_TTL = 60;

    public static final DnsConfig INSTANCE = new DnsConfig();

    public static DnsConfig getInstance() {
        return INSTANCE;
    }

    public int getMinTtl() {
        return DEFAULT_MIN_TTL;
    }
}
