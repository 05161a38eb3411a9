/*
 * ParamConverter that holds no parameters; toJson also returns null rather than an empty object,
 * so callers serialising it must handle null.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 空实现, 所有取值方法均返回 0 或 null
 */
public class DefaultExperiment implements ParamConverter {

    @Override
    public String getTestKey() {
        return null;
    }

    @Override
    public double getDoubleParam(String key, @NonNull Double defaultValue) {
        // The defaultValue argument is ignored, unlike in ExperimentParamsImpl, so callers get 0
        // even when they pass another default.
        return 0;
    }

    @Override
    public int getIntParam(String key, @NonNull Integer defaultValue) {
        return 0;
    }

    @Override
    public String getStringParam(String key, @NonNull String defaultValue) {
        return null;
    }

    @Override
    public <T> T getParam(String key, @NonNull T defaultValue) {
        return null;
    }

    @Override
    public JSONObject toJson() {
        return null;
    }
}
