/*
 * Builds a TLS socket factory and its X509 trust manager once per process from the platform's
 * default trust store, and hands both out. The fallback getters return the very same pair.
 * Construction errors are logged rather than thrown, so any getter may return null.
 */
package com.fenrano.api;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS set-up of the SDK's HTTP clients: the platform's trusted certificates. The fallback pair
 * is the same, as no separate certificate set is shipped.
 */
public class SslConfig {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile SslConfig instance;
    private final SSLSocketFactory socketFactory;
    private final X509TrustManager trustManager;

    private SslConfig() {
        X509TrustManager manager = null;
        SSLSocketFactory factory = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    manager = (X509TrustManager) tm;
                    break;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // When no X509 manager was found, null is passed and SSLContext falls back to its
            // installed default trust managers.
            context.init(null, manager == null ? null : new TrustManager[]{manager}, null);
            factory = context.getSocketFactory();
        } catch (Exception e) {
            LocationLogger.logBamai("ssl config failed: " + e);
        }
        trustManager = manager;
        socketFactory = factory;
    }

    public static SslConfig getInstance() {
        // The unlocked first check skips synchronization once the instance exists. The second
        // check stops two racing threads from both building one.
        if (instance == null) {
            synchronized (SslConfig.class) {
                if (instance == null) {
                    instance = new SslConfig();
                }
            }
        }
        return instance;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public SSLSocketFactory getFallbackSocketFactory() {
        return socketFactory;
    }

    public X509TrustManager getFallbackTrustManager() {
        return trustManager;
    }
}
