package com.fenrano.api;

/**
 * Performs one resolution with the given client configuration and returns its response.
 */
public interface DnsResolver {
    DnsResponse resolve(ClientConfig dnsClientConfig);
}
