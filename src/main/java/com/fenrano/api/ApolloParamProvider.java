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
        // The key bytes are decoded with the platform default charset.
        String str = new String(key);
        return converter.getParam(str, defaultValue);
    }

    @Override
    public int getParam(byte[] bArr, int i) {
        return getTypedParam(bArr, i).intValue();
    }

    @Override
    public float getParam(byte[] bArr, float f) {
        return getTypedParam(bArr, f).floatValue();
    }

    @Override
    public String getParam(byte[] bArr, String str) {
        return getTypedParam(bArr, str);
    }
}
