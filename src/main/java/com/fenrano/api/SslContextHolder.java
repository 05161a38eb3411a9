/*
 * Builds a TLS socket factory whose only trust manager is a CertTrustManager created from a single
 * certificate string.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslContextHolder {

    public final SSLSocketFactory socketFactory;
    public final CertTrustManager trustManager;

    public SslContextHolder(String ca) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        X509Certificate certificate = parseCertificate(ca);
        trustManager = new CertTrustManager(certificate);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are supplied, so no client certificate is offered, and the null random
        // source lets the platform choose its default.
        sslContext.init(null, new TrustManager[] { trustManager }, null);
        socketFactory = sslContext.getSocketFactory();
    }

    /**
     * Returns null for a null or blank string, and also for text that does not parse as X.509, in
     * which case it prints the stack trace. The constructor passes such a null straight to
     * CertTrustManager. The string becomes bytes through the platform default charset.
     */
    public static X509Certificate parseCertificate(String ca) {
        X509Certificate cert = null;
        if (ca == null || ca.trim().isEmpty()) {
        	return null;
        }
        InputStream caInput = new ByteArrayInputStream(ca.getBytes());
        try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			cert = (X509Certificate) cf.generateCertificate(caInput);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
	        try {
				caInput.close();
			} catch (Throwable e) {
			}
		}
        return cert;
    }
    
    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
