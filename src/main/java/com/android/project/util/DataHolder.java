package com.android.project.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects too large or not serializable for an Intent from one screen to the next, by
 * key. Values stay until replaced.
 */
public class DataHolder {
    public static final DataHolder dataHolder = new DataHolder();

    public final Map<String, Object> data = new HashMap<>();

    public static DataHolder getInstance() {
        return dataHolder;
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }

    /**
     * Null for a key never set.
     */
    public Object getData(String key) {
        return data.get(key);
    }
}
