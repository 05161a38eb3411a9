/*
 * Serves typed experiment parameters to native code. Each getParam overload decodes the byte key
 * to a string and asks the ParamConverter for a value of the default's type. The int and float
 * overloads box their default so it can pass through the generic helper, then unbox the answer.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.ApolloExperiment;

public class ApolloParamProvider extends ApolloExperiment {
    public ParamConverter converter = null;

    public ApolloParamProvider(ParamConverter converter){
        this.converter = converter;
    }

    public <T> T getTypedParam(byte[] key, T defaultValue) {
        // Returns defaultValue here, so the int and float overloads can unbox the
        // result without a key or a converter.
        if (key == null || converter == null) {
            return defaultValue;
        }
        // Decodes with the platform default charset, as the toggle lookup does.
        String str = new String(key);
        return converter.getParam(str, defaultValue);
    }

    @Override
    public int getParam(byte[] key, int defaultValue) {
        // The int default autoboxes to Integer, so T is Integer here and intValue() turns the
        // answer back into a primitive.
        return getTypedParam(key, defaultValue).intValue();
    }

    @Override
    public float getParam(byte[] key, float defaultValue) {
        return getTypedParam(key, defaultValue).floatValue();
    }

    @Override
    public String getParam(byte[] key, String defaultValue) {
        // The String overload needs no unboxing and returns the converter's answer as is.
        return getTypedParam(key, defaultValue);
    }
}
