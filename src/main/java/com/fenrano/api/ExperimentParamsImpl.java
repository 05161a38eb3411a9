/*
 * Holds an experiment's test key and raw parameter map and reads typed values from it, falling
 * back to the caller's default. The typed getters go through getParamValue, which turns any stored
 * value into text, so a number stored as a string or as any numeric type parses the same way. A
 * null map, a missing key or unparseable text gives the default. toJson copies the map into a
 * nested params object.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentParamsImpl implements ParamConverter {
    public String testKey = "";
    public Map<String,Object> params = null;
    public ExperimentParamsImpl(){}
    public ExperimentParamsImpl(String testKey,Map<String,Object> params) {
        super();
        this.testKey = testKey;
        this.params = params;

    }
    /**
     * Yields null for a null map or a missing or null value, otherwise String.valueOf of it, e.g.
     * Integer 3 becomes "3".
     */
    private String getParamValue(String key) {
        if (params == null)
            return null;
        Object value = params.get(key);
        return value != null?String.valueOf(value):null;

    }

    @Override
    public String getTestKey() {
        return testKey;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("testKey",testKey);
            JSONObject paramsJSON = new JSONObject();
            if (params != null) {
                Iterator<Map.Entry<String,Object>> it = params.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry<String,Object> entry = it.next();
                    // In org.json a null value removes the key, so null-valued entries are left
                    // out of params.
                    paramsJSON.put(entry.getKey().toString(),entry.getValue());
                }
            }
            obj.put("params",paramsJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public double getDoubleParam(String s, @NonNull Double aDouble) {
        if (params == null) {
            return aDouble;
        }
        String values = getParamValue(s);
        if (values == null) {
            return aDouble;
        }
        try {
            return Double.valueOf(values);
        }
        catch(Exception ex) {
            return aDouble;
        }
    }

    @Override
    public int getIntParam(String s, @NonNull Integer anInteger) {
        if (params == null) {
            return anInteger;
        }
        String values = getParamValue(s);
        if (values == null) {
            return anInteger;
        }
        try {
            // Parsing as a double lets decimal text work: "2.9" gives 2 and "-2.9" gives -2 by
            // truncation, and values past the int range clamp to Integer.MAX_VALUE or
            // Integer.MIN_VALUE.
            Double d= Double.valueOf(values);
            return d.intValue();
        }catch(Exception ex) {
            return anInteger;
        }
    }

    @Override
    public String getStringParam(String s, @NonNull String s1) {
        String value = getParamValue(s);
        return value!= null?value:s1;
    }

    @Override
    @Deprecated
    public <T> T getParam(String key, @NonNull T defaultValue) {
        if (params == null) {
            return defaultValue;
        }
        Object value = params.get(key);
        if (value == null) {
            return defaultValue;
        }
        try{
            // A Double value is narrowed to the boxed type of defaultValue; e.g. a stored 3.7
            // gives 3 with an Integer default, 3L with a Long default and "3.7" with a String
            // default.
            if (defaultValue != null && value instanceof Double) {
                if (defaultValue.getClass().equals(Byte.class)) {
                    return (T)defaultValue.getClass().cast(((Double)value).byteValue());
                } else if (defaultValue.getClass().equals(Short.class)) {
                    return (T)defaultValue.getClass().cast(((Double)value).shortValue());
                } else if (defaultValue.getClass().equals(Integer.class)) {
                    return (T)defaultValue.getClass().cast(((Double)value).intValue());
                } else if (defaultValue.getClass().equals(Long.class)) {
                    return (T)defaultValue.getClass().cast(((Double)value).longValue());
                } else if (defaultValue.getClass().equals(Float.class)){
                    return (T)defaultValue.getClass().cast(((Double)value).floatValue());
                } else if (defaultValue.getClass().equals(String.class)){
                    return (T)value.toString();
                }
            }
            // Other values are returned only when their runtime class equals the default's
            // exactly; a Double with a Boolean default, for instance, falls through to
            // defaultValue.
            if (defaultValue != null && value.getClass() == defaultValue.getClass()) {
                return (T)value;
            }
        } catch(Throwable t) {
            t.printStackTrace();
        }

        return defaultValue;
    }
}
