// Stand-in for the Pangle (CSJ) ads SDK (not served here): the configuration given to TTAdSdk.init.
// The stand-in SDK never starts, so nothing reads it.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
