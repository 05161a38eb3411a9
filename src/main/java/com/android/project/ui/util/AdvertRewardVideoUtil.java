/*
 * Loads a reward video ad through the SDK's native loader and shows it as soon as its video is
 * cached, then tells a CallBackListener whether the viewer earned the reward. Instance fields hold
 * the state the nested listeners share. mIsLoaded and mIsVideoFinish track the current ad,
 * mttRewardVideoAd holds the last loaded ad, and mHasShowDownloadActive follows the download
 * listener. Construct with a Context first, then call loadAd. Both do nothing unless
 * TTAdManagerHolder reports the ad manager as initialized. The callback gets false on a load
 * error. On close it gets whether the video played to the end or, for the play-again ad, whether
 * the reward was verified.
 */
package com.android.project.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.project.util.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频，全屏视频广告加载与管理类
 */
public class AdvertRewardVideoUtil {

    public static final String TAG = "AdvertRewardVideoUtil";
    // 是否加载模板渲染广告
    public boolean mIsExpress = false;
    // 穿山甲广告管理类
    public TTAdNative mTTAdNative;
    // 激励视频是否缓存完成
    public boolean mIsLoaded = false;
    // 激励视频是否播放完毕
    public boolean mIsVideoFinish = false;

    public String mHorizontalCodeId;
    public String mVerticalCodeId;

    public TTRewardVideoAd mttRewardVideoAd;
    // 是否显示了下载提示
    public boolean mHasShowDownloadActive = false;

    /**
     * When the ad manager is not yet initialized the constructor returns early, leaving
     * mTTAdNative null.
     */
    public AdvertRewardVideoUtil(Context context) {
        if (!TTAdManagerHolder.isInitAdManager()) {
            return;
        }
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * 加载激励视频
     *
     * @param adCodeId 广告位ID
     */
    public void loadAd(final Activity activity, String adCodeId, final CallBackListener
            callBackListener) {

        // loadAd repeats the initialization check and returns without calling the listener. A
        // caller in that case gets no callback at all.
        if (!TTAdManagerHolder.isInitAdManager()) {
            return;
        }

        // mIsExpress is false by default, so the plain slot is used. Only the express branch also
        // requests an accepted view size of 500 by 500 dp.
        AdSlot adSlot;
        // 判断是否加载渲染广告
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adCodeId)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    // 要求模板渲染的宽高单位为dp
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setCodeId(adCodeId)
                    .build();
        }

        // 加载广告，会有广告回调
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            // 激励视频错误状态的回调
            @Override
            public void onError(int code, String message) {
                String logStr = "Callback --> " + "onError: " + code + ", " + message;
                Log.e(TAG, logStr);
                // Reporting false on a load error lets the caller stop waiting, just as it would
                // for an unfinished video.
                if (callBackListener != null) {
                    callBackListener.callBack(false);
                }
            }

            // 缓存完成的回调
            @Override
            public void onRewardVideoCached() {

                String logStr = "Callback --> onRewardVideoCached";
                Log.e(TAG, logStr);
                // This overload only marks the ad as cached. The overload that receives the ad
                // also displays it.
                mIsLoaded = true;
            }

            // 视频缓存完成后直接展示
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = true;
                // Display starts as soon as caching finishes, so each successful load ends in the
                // ad being shown in the given activity. It uses the customize scene with the
                // "scenes_test" label.
                ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

            }

            // 视频广告加载成功的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");

                // 重置缓存与播放状态
                mIsLoaded = false;
                // Clearing mIsVideoFinish per loaded ad means a close is reported as unfinished
                // unless onVideoComplete fires for this ad.
                mIsVideoFinish = false;

                // 获取视频广告
                mttRewardVideoAd = ad;
                // 设置广告的显示状态回调
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        if (callBackListener != null) {
                            // Example: the video plays to the end, onVideoComplete sets the flag,
                            // then close reports callBack(true). If the viewer closes or skips
                            // first, the flag stays false and callBack(false) is sent.
                            callBackListener.callBack(mIsVideoFinish);
                        }
                    }

                    // 视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        mIsVideoFinish = true;
                    }


                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    /**
                     *
                     * rewardVerify：是否有效
                     * rewardAmount：激励奖励的数量
                     * rewardName：奖励名称
                     * errorCode、errorMsg  这三个参数是奖励校验遇到错误的时候用 (如果不为0或者null,证明出错了，错误码和错误消息分别为 errorCode和errorMsg)
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // The verification result of the main ad is only logged. The close
                        // callback depends on video completion, not on rewardVerify.
                        String logStr = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;

                        Log.e(TAG, "Callback --> " + logStr);
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });

                // The play-again ad gets its own listener, so its close reports reward
                // verification rather than video completion.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    // Each listener instance starts unverified. If onRewardVerify never runs
                    // before close, the caller receives false.
                    public boolean mRewardVerify = false;

                    @Override
                    public void onAdShow() {

                        String logStr = "Callback --> rewardPlayAgain show" + " mRewardVerify == " + mRewardVerify;
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        String logStr = "Callback --> rewardPlayAgain bar click" + " mRewardVerify == " + mRewardVerify;
                    }

                    @Override
                    public void onAdClose() {

                        if (callBackListener != null) {
                            callBackListener.callBack(mRewardVerify);
                        }
                        String logStr = "Callback --> rewardPlayAgain close" + " mRewardVerify == " + mRewardVerify;
                    }

                    @Override
                    public void onVideoComplete() {

                        String logStr = "Callback --> rewardPlayAgain complete" + " mRewardVerify == " + mRewardVerify;
                    }


                    @Override
                    public void onVideoError() {

                        String logStr = "Callback --> rewardPlayAgain error" + " mRewardVerify == " + mRewardVerify;
                        Log.e(TAG, logStr);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                        // The latest verification value wins, and that value is what onAdClose
                        // passes to the caller.
                        mRewardVerify = rewardVerify;
                        String logStr = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logStr);
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {

                        String logStr = "Callback --> rewardPlayAgain has onSkippedVideo" + " mRewardVerify == " + mRewardVerify;
                        Log.e(TAG, logStr);
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {

                    // 下载中的回调
                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        // The flag is raised on the first active download event and stays raised
                        // until onIdle resets it.
                        if (!mHasShowDownloadActive) {

                            mHasShowDownloadActive = true;
                        }
                    }

                    // 下载暂停的回调
                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    // 下载失败的回调
                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    // 下载完成的回调
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    // 安装完成的回调
                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    // 下载空闲的回调，重置下载提示状态
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }
                });
            }
        });
    }

    /**
     * 是否观看广告完成的回调
     */
    public interface CallBackListener {
        /**
         * result is false on load error. On close it is the completion or verification flag
         * described above.
         */
        void callBack(boolean result);
    }

}
