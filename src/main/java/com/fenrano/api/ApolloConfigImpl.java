package com.fenrano.api;

/**
 * Forwards both lookups to ConfigManager's static methods.
 */
public class ApolloConfigImpl implements ApolloConfigProvider {

    @Override
    public Feature2 getConfig(String key) {
        return ConfigManager.getConfig(key);
    }

    @Override
    public Feature2 getConfigWithFlag(String key, boolean flag) {
        return ConfigManager.getConfigWithFlag(key, flag);
    }
}
