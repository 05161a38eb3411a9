/*
 * Subclasses DMapSdk, adds two payload-report methods and redeclares setUserId and
 * logEventWithParams. Static methods are hidden rather than overridden, so the class named in the
 * call decides which body runs, and the four bodies here are empty.
 */
package com.fenrano.api;

import java.util.Map;

public class SdkExtensions extends DMapSdk {
    public static void reportEvent(Map<String, Object> event) {}
    public static void reportPayload(Map<String, Object> data) {}
    public static void setUserId(String userId) {}
    public static void logEventWithParams(String event, Map params) {}
}
