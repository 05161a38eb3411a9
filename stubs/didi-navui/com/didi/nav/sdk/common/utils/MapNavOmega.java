// Stand-in for the DiDi navigation UI SDK's event reporter (not served by any registry): an event is built from a
// name and key/value pairs and, reported, written to android.util.Log (no analytics service here).
package com.didi.nav.sdk.common.utils;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapNavOmega {
    private MapNavOmega() {
    }

    public static OmgEventAdder add(String eventId) {
        return new OmgEventAdder(eventId);
    }

    public static final class OmgEventAdder {
        private final String eventId;
        private final Map<String, Object> values = new LinkedHashMap<>();

        OmgEventAdder(String eventId) {
            this.eventId = eventId;
        }

        public OmgEventAdder add(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Map<String, Object> getParams() {
            return values;
        }

        public void report() {
            Log.i("MapNavOmega", eventId + " " + values);
        }
    }
}
