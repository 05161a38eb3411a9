package com.fenrano.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The network settings given as JSON text in the "cfg" parameter of the net_config_expr toggle.
 * DEFAULT holds none.
 */
public class NetConfig {

    public static final NetConfig DEFAULT = new NetConfig();

    public final JSONObject values;

    private NetConfig() {
        values = new JSONObject();
    }

    /**
     * Text that is not a JSON object throws JSONException.
     */
    public NetConfig(String cfg) throws JSONException {
        values = new JSONObject(cfg);
    }
}
