// Stand-in for the DiDi map SDK's remote switches (not served by any registry): no remote configuration is reached
// here, so the switches are off.
package com.didi.map.common;

public final class ApolloHawaii {
    public static boolean isUseNoting = false;

    private ApolloHawaii() {
    }

    public static boolean isHawaiiLogCrashOpen() {
        return false;
    }
}
