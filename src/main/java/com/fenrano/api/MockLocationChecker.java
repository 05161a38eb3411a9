/*
 * Decides whether a Location is mocked by running checks in order until one fires. Below Android M
 * it checks the mock-provider flag, then the global allow-mock setting. From M on it checks the
 * mock-provider flag, then a match with the last location judged mock, then a fused-provider
 * accuracy test. The last-mock location is a static field shared by all callers.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Mock location 的判定方法
 */
public class MockLocationChecker {
    public final static String fusedProvider = "fused";
    public final static float accuracyThreshold = 200f;
    public final static String MockExtraKey = "mockLocation";

    public static Location lastMockLocation;

    public static boolean isMock(Context context, Location loc, boolean updateCache) {
        boolean isMock = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            isMock = isFromMockProvider(loc); // API level 18 and higher. easy and simple
            if (!isMock) {
                isMock = isMockSettingEnabled(context); // API level 23 and lower
            }

        } else {
            isMock = isFromMockProvider(loc);
            if (!isMock) {
                isMock = isSameAsLastMock(loc);
            }

            if (!isMock) {
                isMock = isFusedMock(loc);
            }
        }

        // With updateCache set, a non-mock result clears the cache, so isSameAsLastMock matches
        // only a repeat of the latest mock location.
        if (updateCache && loc != null) {
            setLastMockLocation(isMock ? loc : null);
        }

        return isMock;
    }

    public static boolean isMockLocation(Context context, Location loc) {
        return MockLocationChecker.isMock(context, loc, false);
    }

    public static boolean isMockSettingEnabled(Context context) {
        boolean isMock = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && context != null) {
            try {
                // It returns true unless the setting reads exactly "0", so a missing value also
                // yields true.
                isMock = "0".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
            } catch (Exception e) {
                return false;
            }
            return !isMock;
        }
        return false;
    }

    public static boolean isFromMockProvider(Location location) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return location != null && location.isFromMockProvider();
        } else {
            return false;
        }
    }

    public static boolean isFusedMock(Location loc) {
        if (null != loc && fusedProvider.equals(loc.getProvider())) {
            // Fused fixes with accuracy above 200 count as mock when they have no extras or the
            // mockLocation extra is true. For example, accuracy 250 with no extras is mock, while
            // accuracy 150 never is.
            if (loc.getAccuracy() > accuracyThreshold) {
                Bundle extras = loc.getExtras();
                if (extras == null || extras.getBoolean(MockExtraKey)){
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public static boolean isSameAsLastMock(Location loc) {
        // It compares the raw bits of latitude and longitude, so only an exact repeat matches, and
        // other fields are ignored.
        return lastMockLocation != null && loc != null && Double.doubleToLongBits(lastMockLocation.getLatitude()) == Double.doubleToLongBits(loc.getLatitude())
                && Double.doubleToLongBits(lastMockLocation.getLongitude()) == Double.doubleToLongBits(loc.getLongitude());
    }

    public static void setLastMockLocation(Location loc) {
        lastMockLocation = loc;
    }
}
