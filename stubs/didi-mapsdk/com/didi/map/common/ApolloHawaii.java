// Stand-in for the DiDi map SDK's remote (Apollo) switches (absent from the repository): no switch is
// ever on here.
package com.didi.map.common;

public final class ApolloHawaii {
    public static boolean isUseNoting = false;

    private ApolloHawaii() {
    }
}
