/*
 * Resolves config entries by key through the shared default provider, can keep them in a
 * process-wide map, and logs the first result seen for each key to an optional Logger. getConfig
 * and getConfigWithFlag always ask the provider; only getCachedConfig reads and fills the cache.
 */
package com.fenrano.api;

import android.text.TextUtils;

import java.util.HashMap;

public class ApolloConfigManager {
    public static final ApolloConfigProvider DEFAULT_PROVIDER = new ApolloConfigImpl();
    public static HashMap<String, ControlVariate> sConfigCache = null;

    public Logger logger;
    public HashMap<String, Boolean> loggedKeys = new HashMap<>();

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public ControlVariate getConfig(String key) {
        return getConfigWithFlag(key, false);
    }

    public ControlVariate getCachedConfig(String key) {
        return loadConfig(key, false, true);
    }

    public ControlVariate getConfigWithFlag(String key, boolean flag) {
        return loadConfig(key, flag, false);
    }

    private ControlVariate loadConfig(String key, boolean flag, boolean useCache) {
        ControlVariate feature = null;
        if (sConfigCache == null) {
            sConfigCache = new HashMap<>();
        }
        String hitType = "";
        if (useCache) {
            feature = sConfigCache.get(key);
            hitType = "[cache]";
        }
        if (feature == null) {
            feature = DEFAULT_PROVIDER.getConfigWithFlag(key, flag);
            if (useCache) {
                // A null result is stored too, but since get then returns null, the next cached
                // lookup asks the provider again.
                sConfigCache.put(key, feature);
            }
            hitType = "[apollo]";
        }
        if (logger != null && feature != null && !TextUtils.isEmpty(key)) {
            // loggedKeys belongs to this instance, so each key is logged once per manager,
            // prefixed with the tag for where the value came from.
            if (loggedKeys.get(key) == null) {
                loggedKeys.put(key, true);
                logger.log(key, hitType + feature.toJson().toString());
            }
        }
        return feature;
    }

    public interface Logger {
        void log(String key, String value);
    }
}
