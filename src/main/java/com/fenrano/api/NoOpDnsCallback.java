/*
 * Ignores both outcomes; the factory hands it out for the NO_CACHE strategy.
 */
package com.fenrano.api;

public class NoOpDnsCallback implements DnsCallback {

    @Override
    public void onResolved(DnsRecord dnsRecord) {
        // empty
    }

    @Override
    public void onFailure() {
        // empty
    }
}
