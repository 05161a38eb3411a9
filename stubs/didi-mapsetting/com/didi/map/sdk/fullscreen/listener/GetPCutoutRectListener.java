/*
 * Stand-in for the DiDi fullscreen SDK's callback (com.didi.map.sdk.fullscreen.listener), which no
 * registry serves: FullscreenUtils.cutoutOverP reports the top cutout here, or null for none.
 */
package com.didi.map.sdk.fullscreen.listener;

import android.graphics.Rect;

public interface GetPCutoutRectListener {
    void onGetPCutoutRect(Rect rect);
}
