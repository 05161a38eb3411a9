/*
 * Configures an HTTP client builder's SSL socket factory and trust manager. A runtime config
 * toggle decides which of two pairs from SslConfig is used.
 */
package com.fenrano.api;

public class SslConfigurator {
    public static final String CERT_ENCRYPTION_TOGGLE_KEY = "disable_certificate_encryption_toggle";

    public static HttpClient.HttpClientBuilder addSslSocketFactoryForBuilder(HttpClient.HttpClientBuilder builder) {
        SslConfig sslConfig = SslConfig.getInstance();
        // When the toggle allows it, the fallback factory and fallback trust manager are set
        // together. Otherwise the regular pair is used. Each factory is always paired with the
        // trust manager from the same set, and the same builder is returned.
        if (ConfigManager.getConfig(CERT_ENCRYPTION_TOGGLE_KEY).allow()) {
            builder.setSSLSocketFactory(sslConfig.getFallbackSocketFactory(), sslConfig.getFallbackTrustManager());
        } else {
            builder.setSSLSocketFactory(sslConfig.getSocketFactory(), sslConfig.getTrustManager());
        }
        return builder;
    }
}
