/*
 * Receives the outcome of one resolution: the record on success, or a bare failure signal.
 */
package com.fenrano.api;

public interface DnsCallback {
    void onResolved(DnsRecord dnsRecord);

    void onFailure();
}
