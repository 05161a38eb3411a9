/*
 * Listens for the system close-system-dialogs broadcast and treats the home, recent apps, lock and
 * assist reasons all as the user leaving the app. On any of these it clears the shared static
 * location in BaseWaterMarkView, raises the static isClickHome flag and calls
 * AdvertActivity.setAdvertTime(). The receiver instance is kept in a static field, so
 * registerHomeKeyReceiver must run before unregisterHomeKeyReceiver, and both must be given the
 * same context.
 */
package com.android.project.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.project.ui.advert.AdvertActivity;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = "ceshi";
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    public static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
    public static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
    public static HomeWatcherReceiver mHomeKeyReceiver;
    /**
     * Set to true on leaving, and never reset in this class; other code must clear it.
     */
    public static boolean isClickHome = false;

    private  void clickHome(){
        BaseWaterMarkView.sLocation = null;
        isClickHome = true;
        AdvertActivity.setAdvertTime();
    }
    /**
     * 注册home键监听
     */
    public static void registerHomeKeyReceiver(Context context) {
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * 注销home键监听
     */
    public static void unregisterHomeKeyReceiver(Context context) {
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    @Override
    public void onReceive(Context arg0, Intent intent) {
        String action = intent.getAction();
        // The filter registers only this action, so this check screens out other senders. Any
        // reason string not matched below, including null, leads to no action.
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // android.intent.action.CLOSE_SYSTEM_DIALOGS
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                // 短按Home键
                clickHome();
            } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                // 长按Home键 或者 activity manager
                clickHome();
            } else if (SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
                // 锁屏
                clickHome();
            } else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
                // samsung 长按Home键
                clickHome();
            }
        }
    }
}
