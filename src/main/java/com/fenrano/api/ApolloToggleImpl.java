/*
 * Adapts a ControlVariate to the native toggle type. A null or denied delegate answers false and
 * gives no experiment. An allowed one exposes its ParamConverter through a new
 * ApolloParamProvider.
 */
package com.fenrano.api;

import com.didi.hawiinav.swig.ApolloExperiment;
import com.didi.hawiinav.swig.ApolloToggle;

public class ApolloToggleImpl extends ApolloToggle {
    public ControlVariate delegate = null;

    public ApolloToggleImpl(ControlVariate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean allow() {
        return (delegate != null && delegate.allow());
    }

    @Override
    public ApolloExperiment getExperiment() {
        if(delegate != null && delegate.allow()){
            ParamConverter config = delegate.getConfig();
            return new ApolloParamProvider(config);
        }
        // Null means no experiment, so callers check for it before reading parameters.
        return null;
    }
}
