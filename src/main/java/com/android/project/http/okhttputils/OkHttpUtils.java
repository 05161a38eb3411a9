/*
 * Keeps the process-wide application context and a single lazily built OkHttpClient for
 * NetRequest. Each configuration call changes the shared Builder and drops the built client.
 * getOkHttpClient then builds a fresh client from the builder on its next call, so settings apply
 * only to calls made after them. The cache mode is kept apart from the builder because NetRequest
 * reads it for each request.
 */
package com.android.project.http.okhttputils;

import android.content.Context;

import com.android.project.http.okhttputils.cache.CacheMode;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Holds the application context and the one OkHttpClient that NetRequest uses. BaseApplication
 * sets it up once: init, then the certificates, timeouts and cache mode.
 */
public class OkHttpUtils {

    private static Context context;
    private static OkHttpUtils instance;

    /**
     * Collects every setting and is kept after build, so later setters can change it and a rebuilt
     * client still gets all the earlier settings.
     */
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * Trusts exactly the given X.509 certificates for HTTPS. The streams are closed here.
     */
    public OkHttpUtils setCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty key store, so only the given certificates end up in it.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                // Aliases are the positions 0, 1, 2 and so on, so each certificate gets its own
                // entry.
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
                certificate.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            // Clearing the built client makes the next getOkHttpClient pick up the new socket
            // factory; on an exception the builder is left unchanged and the previous trust
            // settings stay.
            okHttpClient = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public OkHttpUtils setConnectTimeout(long milliseconds) {
        builder.connectTimeout(milliseconds, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public OkHttpUtils setReadTimeOut(long milliseconds) {
        builder.readTimeout(milliseconds, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public OkHttpUtils setWriteTimeOut(long milliseconds) {
        builder.writeTimeout(milliseconds, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    /**
     * Leaves the client alone, since NetRequest reads the mode each time it builds a request.
     */
    public OkHttpUtils setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /**
     * Synchronized so two threads asking at once share one built client instead of each building
     * their own.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }
}
