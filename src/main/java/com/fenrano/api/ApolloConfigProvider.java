package com.fenrano.api;

/**
 * Source of ControlVariate values by key. ApolloConfigManager calls only getConfigWithFlag.
 */
public interface ApolloConfigProvider {
    ControlVariate getConfig(String key);

    ControlVariate getConfigWithFlag(String key, boolean flag);
}
