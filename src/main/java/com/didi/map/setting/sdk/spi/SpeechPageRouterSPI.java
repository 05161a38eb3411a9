/*
 * Lazily created singleton that locates a SpeechPageRouter implementation through ServiceLocator
 * and forwards open-speech-page requests to it. It does nothing when no implementation is found.
 */
package com.didi.map.setting.sdk.spi;

import android.app.Activity;

import com.fenrano.api.ServiceLocator;

public class SpeechPageRouterSPI {
    public static final String TAG = "SpeechPageRouterSPI";
    public SpeechPageRouter speechPageRouter;

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile SpeechPageRouterSPI INSTANCE;

    public SpeechPageRouterSPI() {
        initSpeechPageRouterSPI();
    }

    public static SpeechPageRouterSPI getInstance() {
        if(INSTANCE == null) {
            synchronized (SpeechPageRouterSPI.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SpeechPageRouterSPI();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 加载语音页路由SPI，取最后一个实现
     */
    private void initSpeechPageRouterSPI() {
        Iterable<SpeechPageRouter> iterable = ServiceLocator.load(SpeechPageRouter.class);
        // Each pass overwrites the field, so when several providers exist the last one returned
        // wins; with none, the field stays null.
        for (SpeechPageRouter router : iterable) {
            speechPageRouter = router;
        }
    }

    /**
     * @param activity activity
     * @param pageType 页面类型
     * @param fromPageType 入口页
     */
    public void openSpeechPage(Activity activity, String pageType, String fromPageType){
        if (speechPageRouter == null) {
            // The lookup is retried on each call until a router is found.
            initSpeechPageRouterSPI();
        }
        if (speechPageRouter != null) {
            speechPageRouter.speechPageClicked(activity, pageType, fromPageType);
        }
    }
}
