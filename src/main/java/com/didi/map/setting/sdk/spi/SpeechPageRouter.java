/*
 * Service contract the host implements to open a speech page.
 */
package com.didi.map.setting.sdk.spi;

import android.app.Activity;

import com.fenrano.api.ServiceInterface;

@ServiceInterface
public interface SpeechPageRouter {
    void speechPageClicked(Activity activity, String pageType, String fromPageType);
}
