/*
 * Static facade that forwards each call to one shared LocationModule held in impl, so every caller
 * sees the same configuration state. Most methods only pass their arguments through. getJsonConfig
 * converts the looked-up experiment to JSON, and init stores the context before loading the agent
 * config. setContext depends on impl still being an ApolloExperimentManager.
 */
package com.fenrano.api;

import android.content.Context;

import com.didichuxing.apollo.agent.ApolloAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class ConfigManager {

    /**
     * Public and non-final, so it can be swapped, but setContext casts it back to
     * ApolloExperimentManager and throws ClassCastException for any other implementation.
     */
    public static LocationModule impl = new ApolloExperimentManager();

    public static void prefetch() {
        impl.onStart();
    }

    public static void refresh() {
        impl.onStop();
    }

    public static void setDebug(boolean isDebug) {
    }

    public static void addListener(AppInfoProvider listener) {
        impl.setRequestInfo(listener);
    }

    public static void enableTag(String tag) {
    }

    public static void setRefreshInterval(boolean enabled, long refreshInterval) {
        impl.setUpdateInterval(enabled, refreshInterval);
    }

    public static void disable() {
        impl.flush();
    }

    public static void setEnabled(boolean isEnable) {
        impl.setEnabled(isEnable);
    }

    public static void setEnabledSilently(boolean isEnable) {
        // Same call as setCallback with a null listener.
        impl.setListener(isEnable, null);
    }

    public static String getNamespace() {
        return impl.getNamespace();
    }

    public static void disableTag(String tag) {
    }

    /**
     * Returns whatever impl returns, possibly null; getJsonConfig relies on this type being a
     * JsonSerializable.
     */
    public static ControlVariate getConfig(String tag) {
        return impl.getExperiment(tag);
    }

    public static String getConfigString(String configId) {
        return impl.resolveName(configId);
    }

    public static void removeConfig(String configId) {
        impl.removeExperiment(configId);
    }

    /**
     * Never returns null: a missing experiment gives a new empty JSONObject, so callers cannot
     * tell an absent config from an empty one.
     */
    public static JSONObject getJsonConfig(String configId){
        JsonSerializable experiment = impl.getExperiment(configId);
        if (experiment != null) {
            return experiment.toJson();
        }
        return new JSONObject();
    }

    public static void init(Context context) {
        // The context is stored even when null, but the agent config is loaded only for a non-null
        // context, and only after the context is stored.
        setContext(context);
        if(null != context){
            ApolloAgent.loadApolloConfig(context);
        }
    }

    public static void registerObserver(Object listener) {
        impl.dispatch(listener);
    }

    public static ControlVariate getToggle(String name, boolean defaultValue) {
        return impl.loadExperiment(name, defaultValue);
    }

    public static void removeListener(Object listener) {
        impl.track(listener);
    }

    public static void unregisterObserver(Object listener) {
        impl.record(listener);
    }

    public static void bindView(Object view) {
        impl.submit(view);
    }

    public static void unbindView(Object view) {
        impl.emit(view);
    }

    public static void addTracker(Object tracker) {
        impl.log(tracker);
    }

    public static void removeTracker(Object tracker) {
        impl.push(tracker);
    }

    public static void attachListener(Object tracker) {
        impl.send(tracker);
    }

    /**
     * Static synchronized, so concurrent calls, including those made through init, are serialized
     * on the ConfigManager class.
     */
    public static synchronized void setContext(Context context) {
        ((ApolloExperimentManager)impl).setContext(context);
    }

    public static void shutdown() {
        impl.shutdown();
    }

    public static void setCallback(boolean isEnable, StateListener2 listener) {
        impl.setListener(isEnable, listener);
    }

    public static ControlVariate fetchConfig(String name, HashMap<String, String> extraInfo) {
        return impl.findExperiment(name, extraInfo);
    }

    public static ControlVariate fetchConfigWithTimeout(String name, HashMap<String, String> extraInfo, int expireTime, int priority) {
        return impl.createTask(name, extraInfo, expireTime, priority);
    }

    public static void fetchConfigAsync(String name, HashMap<String, String> extraInfo, int expireTime, int priority, Object tracker) {
        impl.reportEvent(name, extraInfo, expireTime, priority, tracker);
    }
}
