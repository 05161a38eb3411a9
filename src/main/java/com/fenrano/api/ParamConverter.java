/*
 * Typed read access to experiment parameters by key, where each getter also takes a default value.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

public interface ParamConverter extends JsonSerializable {
    String getTestKey();

    double getDoubleParam(String key, @NonNull Double defaultValue);

    int getIntParam(String key, @NonNull Integer defaultValue);

    String getStringParam(String key, @NonNull String defaultValue);

    <T> T getParam(String key, @NonNull T defaultValue);
}
