package com.fenrano.api;

/**
 * Forwards both lookups to ConfigManager: getConfig to its static method, getConfigWithFlag to
 * its impl's loadExperiment, with the flag as the default verdict.
 */
public class ApolloConfigImpl implements ApolloConfigProvider {

    @Override
    public ControlVariate getConfig(String key) {
        return ConfigManager.getConfig(key);
    }

    @Override
    public ControlVariate getConfigWithFlag(String key, boolean flag) {
        return ConfigManager.impl.loadExperiment(key, flag);
    }
}
