/*
 * Builds and sends an analytics event. add(eventType) creates a builder, chained add(key, value)
 * calls collect parameters, and report() passes the event name and map to SdkExtensions.
 */
package com.didi.map.setting.sdk;

import com.fenrano.api.SdkExtensions;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点工具
 */
public class MapSettingOmega  {

    public static OmgEventAdder add(String eventType) {
        return new OmgEventAdder(eventType);
    }

    public static class OmgEventAdder {

        public Map<String, Object> params = new HashMap<String, Object>();

        public String mEventType;

        public OmgEventAdder(String eventType) {
            mEventType = eventType;
        }

        public OmgEventAdder add(String key, Object value) {
            // Null values are dropped; a repeated key overwrites the earlier value.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public void report() {
            //上报埋点
            SdkExtensions.logEventWithParams(mEventType, params);
        }
    }
}
