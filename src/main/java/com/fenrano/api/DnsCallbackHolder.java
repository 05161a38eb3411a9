/*
 * Forwards results to a replaceable callback; when the public field is null or later cleared, both
 * methods silently do nothing.
 */
package com.fenrano.api;

public class DnsCallbackHolder {

    public DnsCallback callback;

    public DnsCallbackHolder(DnsCallback callback) {
        this.callback = callback;
    }

    public void onResolved(DnsRecord dnsRecord) {
        if (callback != null) {
            callback.onResolved(dnsRecord);
        }
    }

    public void onFailure() {
        if (callback != null) {
            callback.onFailure();
        }
    }

}
