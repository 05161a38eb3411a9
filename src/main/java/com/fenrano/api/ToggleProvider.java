package com.fenrano.api;

/**
 * Answers the on/off toggles (and their parameters) that the HTTP layer asks for by name.
 */
public interface ToggleProvider {
    /**
     * Used where no provider is set: the SDK's own settings.
     */
    ToggleProvider DEFAULT = new SettingsProvider();

    Toggle getToggle(String name);

    Toggle getToggle(String name, boolean enable);

    interface Toggle {
        boolean allow();

        String getName();

        Integer getId();

        Params getParams();
    }

    interface Params {
        String getName();

        <T> T getParam(String key, T def);
    }
}
