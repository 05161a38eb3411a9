/*
 * Holds one analytics event as a map of named values filled at construction: the event id under
 * "e", the creation time in milliseconds under "ts", and an optional label under "l". Apart from
 * the public params map, the accessors and lifecycle methods have empty bodies or return fixed
 * defaults (0, "", null), so the event's data can only be read from params directly.
 */
package com.fenrano.api;

import java.util.HashMap;
import java.util.Map;

public class Event {
    /**
     * A mutable HashMap that callers may write to directly, with no check on keys or values.
     */
    public Map<String, Object> params;

    public Event(String event) { this(event, null); }
    public Event(String event, String label) {
        // Rejects a null id before params is created, so no Event ever lacks the "e" entry.
        if (event == null) {
            throw new IllegalArgumentException("EventId is null!");
        }
        params = new HashMap<>();
        params.put("e", event);
        params.put("ts", System.currentTimeMillis());
        // With a null label params holds two entries instead of three.
        if (label != null) {
            params.put("l", label);
        }
    }

    public void setDuration(long duration) {}
    public long getDuration() { return(0); }
    public void remove(String key) {}
    public void putAll(Map others) {}
    public void onStart() {}
    public void onStop() {}
    public void onResume() {}
    public void onPause() {}
    public void onFinish() {}
    public void onCancel() {}
    public static Event createFromName(String name) { return(null); }

    private boolean isValidValue(Object value) { return(false); }
    public String getEventId() { return(""); }
    public <T> void put2(String key, T value) {}
    public <T> T getValue(String key) { return(null); }
    public Map<String, Object> getProperties() { return(null); }
    public long getSeq() { return(0); }
    public String getCategory() { return(""); }
    public Map<String, Object> getAttributes() { return(null); }
    public String getLabel() { return(""); }
    @Override
    public String toString() { return(""); }
}
