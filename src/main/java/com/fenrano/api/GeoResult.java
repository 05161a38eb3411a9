/*
 * Holds a parsed geo: URI as four fixed values and renders them as one line of display text.
 */
package com.fenrano.api;

import com.google.zxing.client.result.ParsedResultType;

/**
 * A geo: URI: latitude, longitude, altitude in metres (0 when not given) and the optional query.
 */
public final class GeoResult extends ParsedResult {
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final String query;

    public GeoResult(double latitude, double longitude, double altitude, String query) {
        super(ParsedResultType.GEO);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.query = query;
    }

    @Override
    public String buildMessage() {
        StringBuilder sb = new StringBuilder(20);
        sb.append(latitude);
        sb.append(", ");
        sb.append(longitude);
        // Altitude is shown only when positive, so the 0 used for a missing altitude is left out.
        // For example, latitude 1.5, longitude 2.5, altitude 0 and no query give "1.5, 2.5".
        if (altitude > 0.0) {
            sb.append(", ");
            sb.append(altitude);
            sb.append('m');
        }
        if (query != null) {
            sb.append(" (");
            sb.append(query);
            sb.append(')');
        }
        return sb.toString();
    }
}
