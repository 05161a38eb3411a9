/*
 * A toggle that always allows, named by the provider's pinning key with id -1, whose parameters
 * are the provider's async set mapping "async" to 1.
 */
package com.fenrano.api;

public class TrueSetting
        implements
        ToggleProvider.Toggle {

    final SettingsProvider settings;

    public TrueSetting(SettingsProvider settings) {
        this.settings = settings;
    }

    @Override
    public boolean allow() {
        return true;
    }

    @Override
    public ToggleProvider.Params getParams() {
        return settings.getAsyncValues();
    }

    @Override
    public String getName() {
        return settings.getPinningKey();
    }

    @Override
    public Integer getId() {
        return -1;
    }
}
