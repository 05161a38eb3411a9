package com.android.project.util;

import android.content.Context;
import android.util.Log;

import com.android.project.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ads SDK once and hands out its manager. Ads are loaded only after the SDK reported a
 * successful start (isInitAdManager).
 */
public class TTAdManagerHolder {

    public static final String APP_ID = "YOUR_PANGLE_APP_ID";
    /** The feed ad slot of the team photo feed. */
    public static final String FEED_CODE_ID = "YOUR_FEED_CODE_ID";

    public static boolean sInit;
    public static boolean sStarted;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Configures and starts the SDK; a second call does nothing.
     */
    public static synchronized void init(Context context) {
        if (sStarted) {
            return;
        }
        sStarted = true;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(context.getString(R.string.app_name))
                .debug(false)
                .build();
        TTAdSdk.init(context.getApplicationContext(), config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                sInit = true;
            }

            @Override
            public void fail(int code, String msg) {
                sInit = false;
                Log.e("TTAdManagerHolder", "ads sdk start failed: " + code + ", " + msg);
            }
        });
    }

    /**
     * True once the SDK has started.
     */
    public static boolean isInitAdManager() {
        return sInit && TTAdSdk.isSdkReady();
    }

    /**
     * The slot of the feed ads: one express ad as wide as the screen, height fitting its content.
     */
    public static AdSlot getAdSlot() {
        float widthDp = ScreenUtils.getWidth() / ScreenUtils.getDisplayMetrics().density;
        return new AdSlot.Builder()
                .setCodeId(FEED_CODE_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }
}
