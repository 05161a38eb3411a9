/*
 * Serves as the app-wide Application object: it publishes itself through static accessors, starts
 * third-party services and local data at launch, and counts live activities. onCreate registers
 * this object for activity callbacks and then calls init. init stores the instance and runs
 * initSDK and the WebView directory setup only when a consent value is stored. initDD runs on
 * every launch whatever that value is. initSDK sets up networking, analytics, ads, crash
 * reporting, the database, WeiXinUtil and push, with the last two on their own threads, and then
 * seeds camera and watermark data.
 */
package com.android.project.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.constant.UMEvent;
import com.android.project.db.DBManager;
import com.android.project.db.old.DBSyncUtil;
import com.android.project.http.okhttputils.OkHttpUtils;
import com.android.project.http.okhttputils.cache.CacheMode;
import com.android.project.ui.advert.AdvertActivity;
import com.android.project.ui.main.watermark.util.AdminstrationDataUtil;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.CustomeContentUtil;
import com.android.project.ui.main.watermark.util.PoliceUtil;
import com.android.project.ui.main.watermark.util.WangGeDataUtil;
import com.android.project.ui.main.watermark.util.XiaoDianDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SystemUtil;
import com.android.project.util.TTAdManagerHolder;
import com.android.project.util.weixin.WeiXinUtil;
import com.fenrano.api.auth.DiDiAuth;
import com.fenrano.api.privacy.DMapLocationClientPrivacy;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.InputStream;

import org.xutils.x;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Timeout in milliseconds (60000 = 60 seconds), used by initOkHttp for connect, read and write
     * on both of its branches.
     */
    public static final int DEFAULT_MILLISECONDS = 60000;

    /**
     * Assigned in init during onCreate; before that, getInstance and getContext return null.
     */
    public static BaseApplication mApplication;

    public static final String releaseKEY = "YOUR_DIDI_AUTH_KEY";
    /**
     * Number of activities created and not yet destroyed; it changes only in onActivityCreated and
     * onActivityDestroyed.
     */
    public int mActivityCount;

    public static BaseApplication getInstance() {
        return mApplication;
    }

    public static int getColorByResId(int id) {
        // Returns white when init has not yet stored the instance, or when id is 0, instead of
        // looking up resources.
        if (mApplication == null || id == 0) {
            return Color.WHITE;
        }

        return mApplication.getResources().getColor(id);
    }

    public static String getStringByResId(int id) {
        return mApplication.getString(id);
    }

    public static Context getContext() {
        return mApplication;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Turns off automatic push initialisation before anything else runs; push registration
        // then comes only from initPush, which is reached through initSDK.
        XGPushConfig.setAutoInit(false);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before init, so the activity counter sees every activity created from here
        // on.
        registerActivityLifecycleCallbacks(this);
        init();
        initDD();
    }

    private void init() {
        mApplication = this;
        BaseAPI.setBaseUrl();  //初始化接口访问地址
        // A non-empty value under KEY_PRIVACY gates all SDK setup; on a first launch with nothing
        // stored, only the base URL and initDD run.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(CONSTANT.KEY_PRIVACY))) {
            long timeNow = System.currentTimeMillis();
            initSDK();
            // Elapsed milliseconds spent in initSDK, written to the log.
            long timeEnd = System.currentTimeMillis() - timeNow;
            Log.e("TTAdManagerHolder", "BaseApplication init: time == " + timeEnd);
            initWebView();
        }
    }

    /**
     * 多进程setDataDirectorySuffix适配
     */
    private void initWebView() {
        // From API 28, WebView cannot share one data directory between processes. Each process
        // whose name differs from the package name (that is, any process other than the main one)
        // gets its own name as a suffix. An exception here leaves the default directory in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = SystemUtil.getProcessName(this);
                String packageName = getPackageName();
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Exception e) {
            }
        }
    }

    private void initDD() {
        // Runs from onCreate outside the consent check in init, so it happens on every launch.
        DiDiAuth.init(this, releaseKEY);
        // The getter returns an empty OAID and dev host and a fixed user id string.
        DiDiAuth.setGetter(new DiDiAuth.Getter() {
            @Override
            public String getOAID() {
                return "";
            }

            @Override
            public String getUserId() {
                return "当前用户的uid";
            }

            @Override
            public String getDevHost() {
                return "";
            }
        });
        // Messages passed to this logger are dropped.
        DiDiAuth.setLogger(new DiDiAuth.Logger() {
            @Override
            public void print(String s, String s1) {

            }
        });
    }

    private void initData() {
        CameraSetUtil.initData();
    }

    public void initSDK() {
        // 告知地图组件隐私弹框已展示且用户已同意
        DMapLocationClientPrivacy.updatePrivacyShow(this, true, true);
        DMapLocationClientPrivacy.updatePrivacyAgree(this, true);
        initOkHttp();
        UMEvent.initApplication(this);
        TTAdManagerHolder.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        x.Ext.init(mApplication);
        DBManager.initDB();
        initWeiXin(mApplication);
        // Push registration runs on a new thread, off the main thread that executes onCreate;
        // initWeiXin starts its own thread in the same way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initPush(mApplication);
            }
        }).start();
        initData();
        // One-time step: the first run that finds no value under this key writes the key and calls
        // DBSyncUtil.initApplication, and every later run skips it.
        if (SharedPreferencesUtil.getInstance().getValue("4.2.4") == null) {
            SharedPreferencesUtil.getInstance().setValue("4.2.4", "4.2.4");
            DBSyncUtil.initApplication();
        }
        // Watermark data is seeded last, after DBManager.initDB and initData have run.
        initWaterMarkData();
    }

    public static void initOkHttp() {
        // When ConUtil.isUseOkhttp returns false, OkHttpUtils is not initialised at all.
        if (!ConUtil.isUseOkhttp()) {
            return;
        }
        OkHttpUtils.init(mApplication);
        try {
            InputStream[] certificates = new InputStream[1];
            // Opens a certificate from the app assets; if this throws IOException, the catch block
            // sets the same timeouts and no-cache mode but skips setCertificates.
            certificates[0] = mApplication.getAssets().open("beke.crt");
            OkHttpUtils.getInstance().setCertificates(certificates)
                    .setConnectTimeout(DEFAULT_MILLISECONDS)
                    .setReadTimeOut(DEFAULT_MILLISECONDS)
                    .setWriteTimeOut(DEFAULT_MILLISECONDS)
                    .setCacheMode(CacheMode.NO_CACHE);
        } catch (IOException e) {
            OkHttpUtils.getInstance().setConnectTimeout(DEFAULT_MILLISECONDS)
                    .setReadTimeOut(DEFAULT_MILLISECONDS)
                    .setWriteTimeOut(DEFAULT_MILLISECONDS)
                    .setCacheMode(CacheMode.NO_CACHE);
        }
    }

    public static void initWeiXin(final Context context) {

        // regToWx runs on its own thread, so initWeiXin returns before registration finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WeiXinUtil.getInstance().regToWx(context);
            }
        }).start();

    }

    public static void initPush(Context context) {
        XGPushConfig.enableDebug(context, false);
        // The callback only logs: the device token on success, or the error code and message on
        // failure.
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });

        // The vendor ids and keys are set after registerPush has been called, followed by
        // enableOtherPush(true).
        XGPushConfig.setMiPushAppId(context, "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(context, "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.setMzPushAppId(context, "YOUR_MZPUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(context, "YOUR_MZPUSH_APP_KEY");
        // 接入OPPO推送时添加，不接入OPPO推送勿添加
        XGPushConfig.setOppoPushAppId(context, "YOUR_OPPO_PUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(context, "YOUR_OPPO_PUSH_APP_KEY");
        XGPushConfig.enableOtherPush(context, true);
    }

    /**
     * 初始化本地生成水印数据
     */
    private void initWaterMarkData() {
        // Each utility seeds its own watermark data in this fixed order, then the police selection
        // and the custom content are initialised.
        CustomDataUtil.initApplicationData();
        BuildIngDataUtil.initApplicationData();
        YuanDaoDataUtil.initApplicationData();
        XiaoDianDataUtil.initApplicationData();
        AdminstrationDataUtil.initApplicationData();
        WangGeDataUtil.initApplicationData();
        PoliceUtil.initSelect();
        CustomeContentUtil.initData();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // When the count returns to 0, AdvertActivity.setAdvertTime is called. For example, create
        // A, create B, destroy B leaves 1, and destroying A then reaches 0.
        mActivityCount--;
        if (mActivityCount == 0) {
            AdvertActivity.setAdvertTime();
        }
    }
}
