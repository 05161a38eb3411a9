/*
 * Holds coordinates, accuracy, confidence and a type code, parsed from JSON and written back to
 * JSON with fixed decimal precision.
 */
package com.fenrano.api;

import java.io.Serializable;

public class LocationFix implements Serializable {
    public double lonGcj;
    public double latGcj;
    public long accuracy;
    public double confidence;
    public int reType;

    public static LocationFix parse(String jsonStr) {
        try {
            LocationFix fix = new LocationFix();
            String lonStr = JsonUtil.extractValue(jsonStr, "\"lon_gcj\"");
            String latStr = JsonUtil.extractValue(jsonStr, "\"lat_gcj\"");
            String accuracyStr = JsonUtil.extractValue(jsonStr, "\"accuracy\"");
            String confidenceStr = JsonUtil.extractValue(jsonStr, "\"confidence\"");
            String reTypeStr = JsonUtil.extractValue(jsonStr, "\"re_type\"");
            // If any of the four required values is empty, this returns null without logging.
            // re_type is not checked, so an empty one makes parseInt throw, which also yields
            // null. accuracy must be an integer, so "12.5" fails too.
            if (lonStr.length() != 0 && latStr.length() != 0 && accuracyStr.length() != 0 && confidenceStr.length() != 0) {
                fix.lonGcj = Double.parseDouble(lonStr);
                fix.latGcj = Double.parseDouble(latStr);
                fix.accuracy = Long.parseLong(accuracyStr);
                fix.confidence = Double.parseDouble(confidenceStr);
                fix.reType = Integer.parseInt(reTypeStr);
                return fix;
            }
        } catch (Exception e) {
            LocationLogger.writeException(e);
        }

        return null;
    }

    public String toJson() {
        // Coordinates go through formatDouble with 6 and confidence with 3, under the same keys
        // parse reads.
        return "{\"lon_gcj\":" + JsonUtil.formatDouble(lonGcj, 6) +
                ",\"lat_gcj\":" + JsonUtil.formatDouble(latGcj, 6) +
                ",\"accuracy\":" + accuracy +
                ",\"confidence\":" + JsonUtil.formatDouble(confidence, 3) +
                ",\"re_type\":" + reType +
                "}";
    }
}
