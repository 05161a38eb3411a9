/*
 * Implements LocationModule with empty or constant bodies everywhere except experiment lookup.
 * loadExperiment checks the experiments map first, then asks ApolloAgent for an allow flag and
 * arguments and wraps them in a FeatureImpl. resolveName returns its argument unchanged, and
 * createTask, getNamespace and findExperiment return null.
 */
package com.fenrano.api;

import android.content.Context;

import com.didichuxing.apollo.agent.ApolloAgent;

import java.util.HashMap;
import java.util.Map;

public class ApolloExperimentManager implements LocationModule {
    public void setContext(Context context) {}
    @Override
    public void onStart(){}
    @Override
    public void onStop(){}
    @Override
    public ControlVariate createTask(String scene, Map<String, String> extraInfo,int appImportance,int userImportance){return null;}
    @Override
    public void setRequestInfo(AppInfoProvider appInfo){}
    @Override
    public void reportEvent(String event,Map<String,String> message,int priority,int type,Object payload){}
    @Override
    public void setListener(boolean enable, StateListener2 listener){}
    @Override
    public void setUpdateInterval(boolean checkDelay,long minDelay){}
    @Override
    public void flush(){}

    @Override
    public void shutdown() {}

    @Override
    public void setEnabled(boolean enabled) {}

    @Override
    public String getNamespace() {
        return null;
    }
    @Override
    public ControlVariate findExperiment(String name, Map<String, String> extraInfo) {
        return null;
    }

    @Override
    public String resolveName(String mapName) {
        return mapName;
    }

    @Override
    public void removeExperiment(String name) {}

    @Override
    public void dispatch(Object task) {}


    /**
     * Holds only the experiments the agent gave an answer for, keyed by name; nothing in this
     * class removes entries.
     */
    public Map<String,ControlVariate> experiments = new HashMap<>();

    @Override
    public ControlVariate getExperiment(String name) {
        // Uses false as the allow value when neither the map nor the agent knows the name.
        return loadExperiment(name,false);
    }

    @Override
    public ControlVariate loadExperiment(String name,boolean defaultAllow) {
        ControlVariate ret = experiments.get(name);
        if (ret == null) {
            Boolean allow = ApolloAgent.getAllow(name);
            // When getAllow returns null, the fallback built from defaultAllow and null arguments
            // is returned but not stored, so the next call asks the agent again; e.g.
            // loadExperiment("x", true) with no agent value yields allow() true on every call.
            if (allow != null) {
                ret = new FeatureImpl(name,allow.booleanValue(), ApolloAgent.getArgs(name));
                experiments.put(name,ret);
            } else {
                ret = new FeatureImpl(name,defaultAllow,null);
            }
        }
        return ret;
    }
    @Override
    public void track(Object track){}
    @Override
    public void record(Object record){}
    @Override
    public void submit(Object submit){}
    @Override
    public void emit(Object emit){}
    @Override
    public void log(Object log){}
    @Override
    public void push(Object push){}
    @Override
    public void send(Object send){}

}
