// Stand-in for the DiDi Hawaii SDK's system helper (not served by any registry).
package com.didi.hawaii.utils;

public final class HWSystem {
    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
