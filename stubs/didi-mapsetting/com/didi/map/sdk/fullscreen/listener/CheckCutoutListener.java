/*
 * Stand-in for the DiDi fullscreen SDK's callback (com.didi.map.sdk.fullscreen.listener), which no
 * registry serves: FullscreenUtils.checkCutout reports here whether the phone has a cutout.
 */
package com.didi.map.sdk.fullscreen.listener;

public interface CheckCutoutListener {
    void onCheckCutoutResult(boolean hasCutout);
}
