/*
 * Contract for a pluggable module with lifecycle calls, event reporting, experiment lookup and a
 * set of sinks that each take a single object (track, record, submit, emit, log, push, send).
 * Implementations decide which calls do anything. loadExperiment adds a defaultAllow flag that
 * getExperiment lacks.
 */
package com.fenrano.api;

import java.util.Map;

public interface LocationModule {
    void onStart();
    void onStop();
    ControlVariate createTask(String scene, Map<String, String> extraInfo,int appImportance,int userImportance);
    void setRequestInfo(AppInfoProvider appInfo);
    void reportEvent(String event,Map<String,String> message,int priority,int type,Object payload);
    void setListener(boolean enable, StateListener2 listener);
    void setUpdateInterval(boolean checkDelay, long minDelay);
    void flush();
    void shutdown();
    void setEnabled(boolean enabled);
    String getNamespace();
    ControlVariate findExperiment(String name,Map<String,String> namepace);
    ControlVariate getExperiment(String name);
    String resolveName(String mapName);
    void removeExperiment(String name);
    void dispatch(Object event);
    ControlVariate loadExperiment(String name,boolean defaultAllow);

    void track(Object track);
    void record(Object record);
    void submit(Object submit);
    void emit(Object emit);
    void log(Object log);
    void push(Object push);
    void send(Object send);

}
