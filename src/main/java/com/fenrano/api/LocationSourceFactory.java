package com.fenrano.api;

import android.content.Context;
import android.location.Location;

/**
 * Makes the first step GPS fixes pass through: it drops fixes that are not plausible (no valid
 * coordinates, or a negative accuracy).
 */
public class LocationSourceFactory {
    public static Transformer<Location> create(Context context) {
        return new Transformer<Location>() {
            @Override
            public Location transform(Location value) {
                return LocationUtils2.isLocationCorrect(value) ? value : null;
            }
        };
    }
}
