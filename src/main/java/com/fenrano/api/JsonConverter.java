package com.fenrano.api;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a request body as JSON text with org.json.
 */
public class JsonConverter {

    /**
     * Maps, collections, arrays, numbers and booleans are written as JSON; text is returned as it
     * is; any other object becomes a JSON object of its non-null fields (MapConverter).
     */
    public static String toJsonString(Object body) throws JSONException {
        return String.valueOf(toJson(body));
    }

    public static Object toJson(Object value) throws JSONException {
        Object wrapped = JSONObject.wrap(value);
        if (wrapped != null) {
            return wrapped;
        }
        JSONObject object = new JSONObject();
        for (Map.Entry<String, Object> entry : MapConverter.toMap(value, true).entrySet()) {
            object.put(entry.getKey(), toJson(entry.getValue()));
        }
        return object;
    }
}
