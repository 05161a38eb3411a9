/*
 * Answers native toggle lookups: the feature id bytes become a string, the config found for it is
 * looked up, and the result is wrapped as a toggle.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.ApolloCallBack;
import com.didi.hawiinav.swig.ApolloToggle;

public class ApolloCallBackImpl extends ApolloCallBack {

    @Override
    public ApolloToggle getToggle(byte[] featureId) {
        if(featureId == null){
            return null;
        }
        // Decodes with the platform default charset.
        String id = new String(featureId);
        ControlVariate feature = ConfigManager.getConfig(id);
        // A null config still yields a toggle, and that toggle's allow() then returns false.
        return new ApolloToggleImpl(feature);
    }

    public long getNativePointer(){
        return getCPtr(this);
    }
}
