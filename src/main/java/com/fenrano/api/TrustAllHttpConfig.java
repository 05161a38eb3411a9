package com.fenrano.api;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.xutils.http.annotation.HttpRequest;

public class TrustAllHttpConfig implements RequestParamsBuilder {

    public static SSLSocketFactory sslSocketFactory;

    /**
     * Built once under the class lock. If SSLContext setup throws, the error is logged and null is
     * returned. The field stays null, so the next call tries again.
     */
    public static SSLSocketFactory getTrustAllSocketFactory() {
        if (sslSocketFactory == null) {
            synchronized (TrustAllHttpConfig.class) {
                if (sslSocketFactory == null) {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        // default key managers, trust managers and random source
                        sslContext.init(null, null, null);
                        sslSocketFactory = sslContext.getSocketFactory();
                    } catch (Throwable ignore) {
                        Logger4.d(ignore.getMessage(), ignore);
                    }
                }
            }
        }
        return sslSocketFactory;
    }

    @Override
    public void beforeRequest(HttpRequestParams voParserHackingHttp) throws Throwable {
        // do nothing
    }

    @Override
    public void afterRequest(HttpRequestParams voParserHackingHttp, String[] cachePolicy) throws Throwable {
        // do nothing
    }

    @Override
    public String getCacheKey(HttpRequestParams voParserHackingHttp, HttpRequest httpRequest)
            throws Throwable {
        // Only host and path form the key, so requests that differ only in parameters share one
        // cache key.
        return httpRequest.host() + "/" + httpRequest.path();
    }

    /**
     * Returns null when customInclude is null or empty. Otherwise it appends name=value& for each
     * listed parameter that has a value. Example: uri "/p", include {"a","b"}, a=1, b unset gives
     * "/p?a=1&". The trailing "&", or a lone "?", is kept.
     */
    @Override
    public String buildQueryString(HttpRequestParams voParserHackingHttp, String[] customInclude) {
        String queryString = null;
        if (customInclude != null && customInclude.length > 0) {
            String origUrl = voParserHackingHttp.getUri() + "?";
            for (String item : customInclude) {
                String value = voParserHackingHttp.getStringParameter(item);
                if (value != null) {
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
        return TrustAllHttpConfig.getTrustAllSocketFactory();
    }
}
