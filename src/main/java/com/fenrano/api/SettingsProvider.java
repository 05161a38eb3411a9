/*
 * Supplies the toggles that AuthManager installs. A host string equal to pinningKey gets a
 * TrueSetting, which allows and carries the async parameter set; any other string gets a
 * FalseSetting, which refuses and carries the plain set. Both toggles are built once and shared by
 * every lookup.
 */
package com.fenrano.api;

public class SettingsProvider implements ToggleProvider {

    public String pinningKey = "root_ca_pinning";

    /**
     * Returns the caller's default for every key.
     */
    public ToggleProvider.Params plainValues = new ToggleProvider.Params()
    {
        @Override
        public String getName()
        {
            return "";
        }


        @Override
        public <T> T getParam(String key, T def)
        {
            return def;
        }
    };


    public ToggleProvider.Toggle defaultSetting = new FalseSetting(this);

    public ToggleProvider.Params asyncValues = new ToggleProvider.Params()
    {
        @Override
        public <T> T getParam(String key, T def)
        {
            if (key.equals("async"))
            {
                // Only the key "async" maps to Integer 1. Because of the unchecked cast, a caller
                // that asks with a non-Integer default gets a ClassCastException where it uses the
                // value.
                return (T)Integer.valueOf(1);
            }
            return def;
        }


        @Override
        public String getName()
        {
            return "";
        }
    };
    public ToggleProvider.Toggle pinningSetting = new TrueSetting(this);


    @Override
    public ToggleProvider.Toggle getToggle(String host)
    {
        if (host.equals(this.pinningKey))
        {
            return this.pinningSetting;
        }
        return this.defaultSetting;
    }


    /**
     * The enable flag is ignored, so the lookup matches the one-argument version.
     */
    @Override
    public ToggleProvider.Toggle getToggle(String host, boolean enable)
    {
        if (host.equals(this.pinningKey))
        {
            return this.pinningSetting;
        }
        return this.defaultSetting;
    }

    ToggleProvider.Params getPlainValues()
    {
        return this.plainValues;
    }

    String getPinningKey()
    {
        return this.pinningKey;
    }

    ToggleProvider.Params getAsyncValues()
    {
        return this.asyncValues;
    }

}
