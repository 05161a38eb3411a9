// Stand-in for the DiDi navigation UI SDK's math helper (not served by any registry).
package com.didi.nav.sdk.common.utils;

public final class IMathUtil {
    private static final double EPSILON = 1e-9;

    private IMathUtil() {
    }

    public static boolean equal(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}
