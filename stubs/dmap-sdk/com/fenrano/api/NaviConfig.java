// Stand-in for the DMap navigation SDK's network configuration (not in the repository): the route service settings
// a navigator option carries.
package com.fenrano.api;

public final class NaviConfig {
    private NaviConfig() {
    }

    public static class NetworkConfig {
    }
}
