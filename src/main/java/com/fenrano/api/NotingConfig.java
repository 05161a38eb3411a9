/*
 * A global, writable flag set once from ApolloHawaii.isUseNoting when the class loads.
 */
package com.fenrano.api;

import com.didi.map.common.ApolloHawaii;

public class NotingConfig {
    public static boolean useNoting = ApolloHawaii.isUseNoting;

    public NotingConfig() {
    }
}
