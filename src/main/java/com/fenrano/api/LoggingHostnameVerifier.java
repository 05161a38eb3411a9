/*
 * Hostname verifier that logs the subject of the peer's first certificate and decides acceptance
 * from HostnameChecker.verify, logging the exception message whenever it rejects.
 */
package com.fenrano.api;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class LoggingHostnameVerifier implements HostnameVerifier {
    // Accepts the host only when the certificate check does not throw SSLException.
    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of SSLException,
            // for an unverified peer, so that case also ends in the catch and returns false.
            X509Certificate peerCertificates = (X509Certificate) session.getPeerCertificates()[0];
            SdkLog.info("", "verify: certificate is : " + peerCertificates.getSubjectDN().getName());
            HostnameChecker.verify(host, peerCertificates, true);
            return true;
        } catch (SSLException e) {
            SdkLog.error("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
