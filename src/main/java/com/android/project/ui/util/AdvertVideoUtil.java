/*
 * Loads a full-screen video ad for a fixed code ID with a muted mediation slot as soon as the
 * object is created. When isShowAd is true it shows the ad once its video is cached. The loaded ad
 * is stored in mTTFullScreenVideoAd, which showAdvert and destroy read. showAdvert can be called
 * later by the caller and returns false until an ad has arrived.
 */
package com.android.project.ui.util;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * 全屏视频广告加载与管理类
 */
public class AdvertVideoUtil {

    public static final String TAG = "AdvertVideoUtil";

    // 全屏广告的管理对象
    public TTFullScreenVideoAd mTTFullScreenVideoAd;

    /**
     * Loading starts in the constructor, so creating the object is the request. The activity is
     * captured for the automatic show after caching.
     */
    public AdvertVideoUtil(final Activity activity, final boolean isShowAd) {

        Log.e(TAG, "AdvertVideoUtil: " + Thread.currentThread().getName());

        // 创建穿山甲广告管理类
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // 创建广告slot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("958056364")// 广告位ID
                .setOrientation(1)// 全屏广告的方向
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)// 静音
                        .setVolume(0.7f)// 音量
                        .setBidNotify(true)
                        .build())
                .build();

        // 开始加载广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Failure is logged. mTTFullScreenVideoAd stays null, so
                // showAdvert returns false.
                Log.e(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
            }

            // 视频广告素材加载到
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Storing the ad at load time lets a manual showAdvert call work before caching
                // finishes.
                mTTFullScreenVideoAd = ad;
            }

            // 视频广告完全加载
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The cached callback stores the ad again before the optional automatic show, so
                // showAdvert always sees it.
                mTTFullScreenVideoAd = ad;
                // 如果选择直接展示广告
                if (isShowAd) {
                    showAdvert(activity);
                }
            }
        });
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        // Both the ad and its mediation manager are checked, so destroy is a no-op before any ad
        // loads.
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * 展示广告到前端
     *
     * @return 是否有广告可展示
     */
    public boolean showAdvert(Activity activity) {

        // Returning false lets callers fall back when no ad has been delivered yet or loading
        // failed.
        if (mTTFullScreenVideoAd == null) {
            return false;
        }

        // The interaction listener is set on every show, and all of its callbacks are empty, so
        // closing or skipping is not reported back.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });

        Log.e(TAG, "showAdvert: " + Thread.currentThread().getName());
        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
        return true;
    }
}
