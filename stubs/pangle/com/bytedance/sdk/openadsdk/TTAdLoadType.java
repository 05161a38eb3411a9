// Stand-in for the Pangle (CSJ) ads SDK (not served here): whether an ad is shown now or preloaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
