/*
 * A toggle that always refuses, with an empty name and id -1, whose parameters are the provider's
 * plain set and return every caller's default.
 */
package com.fenrano.api;

public class FalseSetting
        implements
        ToggleProvider.Toggle {

    final SettingsProvider settings;

    public FalseSetting(SettingsProvider settings) {
        this.settings = settings;
    }

    @Override
    public ToggleProvider.Params getParams() {
        return settings.getPlainValues();
    }

    @Override
    public boolean allow() {
        return false;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public Integer getId() {
        return -1;
    }
}
