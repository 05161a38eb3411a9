// Stand-in for the Pangle (CSJ) ads SDK (not served here): constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    /** The scene a reward video is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
