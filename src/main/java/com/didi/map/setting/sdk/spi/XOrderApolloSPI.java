/*
 * Singleton that loads the XOrderApollo provider through ServiceLocator, keeping the last one
 * found, and answers allowXOrder from it.
 */
package com.didi.map.setting.sdk.spi;

import com.fenrano.api.ServiceLocator;

/**
 * xtrip整体灰度逻辑
 */
public class XOrderApolloSPI {
    public static final String TAG = "XApolloSPI";
    public XOrderApollo xApolloProvider;

    /**
     * Declared volatile for the double-checked locking in getInstance.
     */
    public static volatile XOrderApolloSPI INSTANCE;

    public XOrderApolloSPI() {
        initXApolloSPI();
    }

    public static XOrderApolloSPI getInstance() {
        if (INSTANCE == null) {
            synchronized (XOrderApolloSPI.class) {
                if (INSTANCE == null) {
                    INSTANCE = new XOrderApolloSPI();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 注册xApolloProvider
     */
    private void initXApolloSPI() {
        Iterable<XOrderApollo> iterable = ServiceLocator.load(XOrderApollo.class);
        for (XOrderApollo iconProvider : iterable) {
            xApolloProvider =iconProvider;
        }
    }

    /**
     * 判断是否允许XOrder
     */
    public boolean allowXOrder() {
        // The lookup is retried while no provider is known; once one is cached, it is reused.
        if (xApolloProvider == null) {
            initXApolloSPI();
        }
        if (xApolloProvider != null) {
            return xApolloProvider.allowXTrip();
        }
        // With no provider, XOrder is treated as not allowed.
        return false;
    }
}
