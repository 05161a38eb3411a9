/*
 * Loads a splash ad sized to the screen when constructed and puts its view into the given
 * container once rendering succeeds. If loading or rendering fails, or when the ad closes, it
 * opens MainActivity and finishes the hosting activity. mCsjSplashAd is set on render success and
 * is then used by showSplashAd and onDestroy. adLoadListener is told only about a successful load,
 * and always with true.
 */
package com.android.project.ui.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.project.ui.main.MainActivity;
import com.android.project.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class OpenScreenUtil {

    public static final String TAG = "OpenScreenUtil";

    /**
     * 开屏广告显示的容器
     */
    public FrameLayout mSplashContainer;
    // 开屏广告加载的回调类
    public ADLoadListener adLoadListener;

    // 加载过或获取过的广告对象
    public CSJSplashAd mCsjSplashAd;
    public Activity activity;


    /**
     * The constructor stores its arguments before starting the load, because the callbacks read
     * activity, mSplashContainer and adLoadListener.
     */
    public OpenScreenUtil(Activity activity, FrameLayout splashContainer, ADLoadListener adLoadListener) {

        Log.e(TAG, "OpenScreenUtil OpenScreenUtil: " + Thread.currentThread().getName());

        this.activity = activity;
        this.mSplashContainer = splashContainer;
        this.adLoadListener = adLoadListener;

        // 创建&加载
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        // 配置穿山甲类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("889338789")// 广告ID
                .setImageAcceptedSize(ScreenUtils.getWidth(), ScreenUtils.getHeight())
                .build();

        // 开始加载广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

                Log.e(TAG, "onSplashRenderSuccess: " + csjSplashAd);
                // The ad must be stored before showSplashAd runs, since that method reads
                // mCsjSplashAd without a null check.
                mCsjSplashAd = csjSplashAd;
                showSplashAd();
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {

                Log.e(TAG, "onSplashLoadFail: " + Thread.currentThread().getName() + "线程 , " + csjAdError.getMsg());
                // On failure the user is sent straight on to the main screen, so startup does not
                // stall on an ad.
                jumpMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

                Log.e(TAG, "onSplashRenderFail: " + csjAdError.getMsg());
                jumpMain();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

                Log.e(TAG, "onSplashLoadSuccess: " + csjSplashAd);
                // A successful load is reported before rendering. A later render failure still
                // leads to jumpMain, so the listener's true does not mean the ad was shown.
                if (adLoadListener != null) {
                    adLoadListener.adLoad(true);
                }
            }

        }, 3500);
    }

    /**
     * 跳转到主页面
     */
    private void jumpMain() {
        // Finishing the activity after starting MainActivity removes the splash screen from the
        // back stack.
        MainActivity.jump(activity, null);
        activity.finish();
    }

    /**
     * 开屏广告渲染成功后，展现开屏广告
     */
    public void showSplashAd() {

        Log.e(TAG, "OpenScreenUtil showSplashAd: " + Thread.currentThread().getName());

        // 设置开屏广告的接口回调
        mCsjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.e(TAG, "onSplashAdShow:");
            }

            // 开屏广告关闭以后的操作
            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                Log.e(TAG, "onSplashAdClose: 广告关闭后，销毁广告页面" + " , " + Thread.currentThread().getName());
                // Closing the ad takes the same route as a failure, so both paths end on the main
                // screen.
                jumpMain();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.e(TAG, "onSplashAdClick:");
            }
        });

        View view = mCsjSplashAd.getSplashView();

        // 将广告视图放入容器
        mSplashContainer.removeAllViews();
        // Clearing the container first ensures it holds only the ad view, even if showSplashAd
        // runs more than once.
        mSplashContainer.addView(view);
    }

    public interface ADLoadListener {
        void adLoad(boolean b);
    }

    /**
     * 销毁开屏广告
     */
    public void onDestroy() {
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            // Safe to call before any render success, since a null ad skips the destroy call.
            mCsjSplashAd.getMediationManager().destroy();
        }
    }

}
