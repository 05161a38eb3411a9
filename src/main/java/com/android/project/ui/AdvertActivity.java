/*
 * Shows a full-screen splash advertisement through the ADSuyi SDK and closes itself once the ad
 * closes or fails to load. Callers go through the static jump method, which decides whether to
 * start the activity at all. It returns early when UserInfo.isSuperpunch() is true, only records a
 * timestamp on the first call, and on later calls opens the ad only if at least one minute has
 * passed since the stored time. initViewsAndEvents initializes the SDK before building the splash
 * ad and loading it into the bound container, while back presses are swallowed.
 */
package com.android.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.admobiletop.adsuyi.ADSuyiSdk;
import cn.admobiletop.adsuyi.ad.ADSuyiSplashAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiAdSize;
import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.ADSuyiDemoConstant;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;

public class AdvertActivity extends BaseActivity {

    public static final String TAG = "AdvertActivity";

    /**
     * Shared-preferences key for the millisecond time of the last ad display, or of the first jump
     * call; a missing value reads as 0.
     */
    public static final String KEY_OPEN_ADVERT_TIME = "key_open_advert_time";

    @BindView(R.id.activity_advert_container)
    public FrameLayout flContainer;

    public ADSuyiSplashAd adSuyiSplashAd;

    @Override
    public int getContentViewLayoutID() {
        //设置沉浸式状态栏
        fullScreen();
        return R.layout.activity_advert;
    }

    @Override
    public void initViewsAndEvents() {
        // Measures how long SDK init plus creating and requesting the ad take, logged in
        // milliseconds.
        long s1 = System.currentTimeMillis();
        initADSuyiSdkAndLoadSplashAd();
        Log.e("ceshi", "initViewsAndEvents: time == " + (System.currentTimeMillis() - s1));
    }

    private void initADSuyiSdkAndLoadSplashAd(){
        // The SDK has to be initialized here before initSplashAd creates the ad object, which is
        // why the two calls run in this order.
        ADSuyiSdk.getInstance().init(BaseApplication.getInstance(), new ADSuyiInitConfig.Builder()
                .appId("YOUR_ADSUYI_APP_ID")
                .debug(false)
                .agreePrivacyStrategy(true)
                .isCanUseOaid(true)
                .isCanUseWifiState(true)
                .isCanUseLocation(true)
                .isCanUsePhoneState(true)
                .filterThirdQuestion(true)
                .floatingAdBlockList(false, "com.android.project.ui.AdvertActivity")
                .build());

        initSplashAd();
    }


    private void initSplashAd(){
        // The ad draws into flContainer, so view binding must already have filled that field
        // before this runs.
        adSuyiSplashAd = new ADSuyiSplashAd(this, flContainer);

        // The requested ad height is the screen height minus 136 pixels; e.g. a 1080 x 1920 screen
        // requests a 1080 x 1784 ad.
        int realHeight = getResources().getDisplayMetrics().heightPixels - 136;

        ADSuyiExtraParams adSuyiExtraParams = new ADSuyiExtraParams.Builder()
                .adSize(new ADSuyiAdSize(getResources().getDisplayMetrics().widthPixels, realHeight))
                .build();

        adSuyiSplashAd.setLocalExtraParams(adSuyiExtraParams);
        adSuyiSplashAd.setImmersive(false);
        adSuyiSplashAd.setOnlySupportPlatform(ADSuyiDemoConstant.SPLASH_AD_ONLY_SUPPORT_PLATFORM);
        adSuyiSplashAd.setListener(new ADSuyiSplashAdListener() {
            @Override
            public void onAdReceive(ADSuyiAdInfo adInfo) {

            }

            @Override
            public void onAdFailed(ADSuyiError error) {
                //广告加载失败直接关闭页面
                jumpMain();
            }

            @Override
            public void onAdExpose(ADSuyiAdInfo adInfo) {

            }

            @Override
            public void onAdClick(ADSuyiAdInfo adInfo) {

            }

            @Override
            public void onAdSkip(ADSuyiAdInfo adInfo) {

            }

            // Besides the failure callback, this is the only callback that finishes the activity;
            // skip and tick do nothing on their own.
            @Override
            public void onAdClose(ADSuyiAdInfo adInfo) {
                jumpMain();
            }

            @Override
            public void onADTick(long l) {

            }
        });
        adSuyiSplashAd.loadAd(ADSuyiDemoConstant.SPLASH_AD_POS_ID);
    }

    /**
     * Only finishes this activity, returning to the screen that started it; it launches nothing
     * else.
     */
    private void jumpMain(){
        finish();
    }

    /**
     * 跳转广告页面
     * @param activity
     */
    public static void jump(Activity activity){
        //如果是超级会员则不加载广告
        if(UserInfo.getInstance().isSuperpunch()) {
            return;
        }
        // The very first call finds 0, stores the current time and skips the ad, so an ad can
        // first appear on a later call.
        long advertTime = SharedPreferencesUtil.getInstance().getLongValue(KEY_OPEN_ADVERT_TIME,0);
        if(advertTime == 0){
            setAdvertTime();
            return;
        }
        Log.e("ceshi", "jump: advertTime == " + (System.currentTimeMillis() - advertTime) + ", " + 1000 * 60);
        //如果当前时间在上次播放广告的1分钟内，则不播放广告了
        if((System.currentTimeMillis() - advertTime) < 1000 * 60){
            return;
        }
        // The stamp is refreshed before starting the ad. E.g. with a stamp at t, a call at t+90 s
        // shows the ad and stores t+90 s, and a call at t+120 s is then only 30 s later and
        // returns early.
        setAdvertTime();

        Intent intent = new Intent(activity,AdvertActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Storing the current time suppresses the ad for the next 60 000 ms of jump calls.
     */
    public static void setAdvertTime(){
        SharedPreferencesUtil.getInstance().setLongValue(KEY_OPEN_ADVERT_TIME,System.currentTimeMillis());
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Consuming back keeps the user on the ad until it closes or fails; other keys fall
            // through to default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
