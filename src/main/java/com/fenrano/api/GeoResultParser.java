/*
 * Turns text of the form geo:lat,lon[,alt][?query] into a GeoResult. It returns null when the text
 * does not match, a number fails to parse or a value is out of range. The pattern must cover the
 * whole text, and letter case is ignored.
 */
package com.fenrano.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.zxing.Result;

public final class GeoResultParser extends ResultParser {

    /**
     * The character classes also admit strings such as "1..2" or "-". These match here and are
     * rejected later when Double.parseDouble throws.
     */
    public static final Pattern GEO_PATTERN = Pattern.compile("geo:([\\-0-9.]+),([\\-0-9.]+)(?:,([\\-0-9.]+))?(?:\\?(.*))?",
            Pattern.CASE_INSENSITIVE);

    @Override
    public GeoResult parse(Result result) {
        String rawText = ResultParser.getMassagedText(result);

        Matcher matcher = GEO_PATTERN.matcher(rawText);
        if (!matcher.matches()) {
            return null;
        }

        String query = matcher.group(4);

        double latitude;
        double longitude;
        double altitude;
        try {

            latitude = Double.parseDouble(matcher.group(1));
            // The bounds are inclusive, so 90 and -90 pass. Longitude below likewise allows
            // exactly 180 and -180.
            if (latitude > 90.0 || latitude < -90.0) {
                return null;
            }

            longitude = Double.parseDouble(matcher.group(2));
            if (longitude > 180.0 || longitude < -180.0) {
                return null;
            }

            // A missing altitude becomes 0.0. A given altitude must not be negative.
            if (matcher.group(3) == null) {
                altitude = 0.0;
            } else {
                altitude = Double.parseDouble(matcher.group(3));
                if (altitude < 0.0) {
                    return null;
                }
            }

        } catch (NumberFormatException ignored) {
            // Any malformed number ends parsing with null instead of an exception.
            return null;
        }

        return new GeoResult(latitude, longitude, altitude, query);
    }
}
