/*
 * Requests native express feed ads from the ad SDK and passes the loaded list to a caller-supplied
 * listener. The listener is called only when at least one ad arrives.
 */
package com.android.project.ui.util;

import android.content.Context;
import android.util.Log;

import com.android.project.util.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 信息流广告加载与管理类
 */
public class AdvertFeedUtil {

    public static void loadAdvertFeed(final Context context, final ExpressAdLoadListenet expressAdLoadListenet) {
        // A fresh native loader is created on every call from the SDK's ad manager, so nothing is
        // cached between loads.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The slot configuration comes entirely from TTAdManagerHolder, so changing feed ad
        // settings means changing that shared slot.
        AdSlot adSlot = TTAdManagerHolder.getAdSlot();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is only logged. The listener is never told, so callers waiting on
                // it get no signal on failure.
                Log.e("ceshi", "feed load fail, onError: " + code + ", message: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is treated like a failure: it is logged and the listener
                // is skipped.
                if (list == null || list.isEmpty()) {
                    Log.e("ceshi", "on FeedAdLoaded: ad is null!");
                    return;
                }
                if (expressAdLoadListenet != null) {
                    expressAdLoadListenet.nativeExpressAdLoad(list);
                }
            }
        });
    }

    public interface ExpressAdLoadListenet {
        void nativeExpressAdLoad(List<TTNativeExpressAd> list);
    }

}
