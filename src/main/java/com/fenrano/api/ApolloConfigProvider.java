package com.fenrano.api;

/**
 * Source of Feature2 values by key. ApolloConfigManager calls only getConfigWithFlag.
 */
public interface ApolloConfigProvider {
    Feature2 getConfig(String key);

    Feature2 getConfigWithFlag(String key, boolean flag);
}
