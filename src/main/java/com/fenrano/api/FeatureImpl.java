/*
 * Plain ControlVariate that holds a name, an allow flag and parameters wrapped in an
 * ExperimentParamsImpl keyed by the same name. Weight and priority are fixed at 0.
 */
package com.fenrano.api;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureImpl implements ControlVariate {
    public String mName = "";
    public boolean allowed = false;
    public ParamConverter config =  null;
    public FeatureImpl(){}
    public FeatureImpl(String name, boolean allowed, Map<String,Object> config) {
        super();
        this.mName = name;
        this.allowed = allowed;
        // The map is wrapped even when it is null, so this constructor always leaves a non-null
        // config; the null checks below cover the no-argument constructor or config being set to
        // null later.
        this.config = new ExperimentParamsImpl(name,config);
    }
    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("name",mName);
            obj.put("allow",allowed);
            ParamConverter config = this.config;
            if (config == null) {
                config = new ExperimentParamsImpl("",null);
            }
            obj.put("experiment",config.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public boolean allow() {
        return allowed;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public ParamConverter getConfig() {
        // Returns a fresh empty ExperimentParamsImpl on each call without storing it, so changes
        // made to it are not kept.
        if (config == null) {
            return new ExperimentParamsImpl("",null);
        }
        return config;
    }

    @Override
    public Integer getWeight() {
        return 0;
    }

    @Override
    public Integer getPriority() {
        return 0;
    }
}
