/*
 * Supplies xUtils request-building hooks: the uri is host plus path, the parameter and signing
 * hooks do nothing, the cache key is built from chosen parameters, and SSL connections use one
 * lazily created TLS socket factory shared by all instances.
 */
package com.fenrano.api;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.ParamsBuilder;

public class TrustAllHttpConfig implements ParamsBuilder {

    /**
     * Volatile so the double-checked lazy init below publishes a fully built factory to other
     * threads.
     */
    public static volatile SSLSocketFactory sslSocketFactory;

    public static SSLSocketFactory getTrustAllSocketFactory() {
        if (sslSocketFactory == null) {
            synchronized (TrustAllHttpConfig.class) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one context.
                if (sslSocketFactory == null) {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        // default key managers, trust managers and random source
                        sslContext.init(null, null, null);
                        sslSocketFactory = sslContext.getSocketFactory();
                    } catch (Throwable ignore) {
                        // On failure the error is only logged and null is returned; the field
                        // stays null, so the next call tries again.
                        LogUtil.d(ignore.getMessage(), ignore);
                    }
                }
            }
        }
        return sslSocketFactory;
    }

    @Override
    public void buildParams(RequestParams voParserHackingHttp) throws Throwable {
        // do nothing
    }

    @Override
    public void buildSign(RequestParams voParserHackingHttp, String[] cachePolicy) throws Throwable {
        // do nothing
    }

    @Override
    public String buildUri(RequestParams voParserHackingHttp, HttpRequest httpRequest)
            throws Throwable {
        // Only host and path form the uri; the request's parameters are appended to it
        // later, when the query url is built.
        return httpRequest.host() + "/" + httpRequest.path();
    }

    @Override
    public String buildCacheKey(RequestParams voParserHackingHttp, String[] customInclude) {
        String queryString = null;
        // With no parameter names to include the cache key stays null.
        if (customInclude != null && customInclude.length > 0) {
            String origUrl = voParserHackingHttp.getUri() + "?";
            for (String item : customInclude) {
                String value = voParserHackingHttp.getStringParameter(item);
                if (value != null) {
                    // e.g. uri a/b with include [id, x] where only id is set to 7 gives a/b?id=7&;
                    // the trailing & or a bare ? is kept.
                    origUrl += item + "=" + value + "&";
                }
            }
            queryString = origUrl;
        }
        return queryString;
    }

    /**
     * 获取SSL socket factory, 用于创建SSL连接
     */
    @Override
    public SSLSocketFactory getSSLSocketFactory() throws Throwable {
        // Delegates to the shared static factory, so every instance hands out the same object, or
        // null if creation failed.
        return TrustAllHttpConfig.getTrustAllSocketFactory();
    }
}
