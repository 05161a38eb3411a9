package com.fenrano.api;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Checks that a certificate was issued for a host name (its subject alternative names), with
 * OkHttp's verifier.
 */
public final class HostnameChecker {

    /**
     * Throws SSLException when the certificate does not name the host. With strict set, a wildcard
     * covers exactly one label ("*.a.com" matches "b.a.com" but not "c.b.a.com"), which is also how
     * OkHttp's verifier matches, so both settings check the same way.
     */
    public static void verify(String host, X509Certificate certificate, boolean strict) throws SSLException {
        if (host == null || certificate == null || !OkHostnameVerifier.INSTANCE.verify(host, certificate)) {
            throw new SSLPeerUnverifiedException("hostname " + host + " not verified by the certificate");
        }
    }
}
