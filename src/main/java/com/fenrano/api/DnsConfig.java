package com.fenrano.api;

/**
 * Settings of the HTTP-DNS records: the shortest ttl (seconds) a record keeps.
 */
public class DnsConfig {

    public static final int DEFAULT_MIN_TTL = 60;

    public static volatile DnsConfig instance;

    public volatile int minTtl = DEFAULT_MIN_TTL;

    public static DnsConfig getInstance() {
        if (instance == null) {
            synchronized (DnsConfig.class) {
                if (instance == null) {
                    instance = new DnsConfig();
                }
            }
        }
        return instance;
    }

    public int getMinTtl() {
        return minTtl;
    }
}
