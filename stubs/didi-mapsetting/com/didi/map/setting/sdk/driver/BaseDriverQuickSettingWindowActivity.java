/*
 * Stand-in for the DiDi map-setting SDK's base of the driver quick-setting windows
 * (com.didi.map.setting.sdk.driver), which no registry serves. It reads the window's intent
 * extras, enters full screen when asked, shows the subclass layout, binds its views, notes the
 * settings the reports compare against, and closes the window after AUTO_CLOSE_MS without a touch
 * (subclasses restart the timer with reStartTimerTask).
 */
package com.didi.map.setting.sdk.driver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.map.sdk.fullscreen.FullscreenUtils;
import com.didi.map.setting.sdk.MapSettingBaseActivity;
import com.didi.map.setting.sdk.R;

public abstract class BaseDriverQuickSettingWindowActivity extends MapSettingBaseActivity {
    public static final long AUTO_CLOSE_MS = 10000;

    public boolean isNight;
    public String tag;
    public String entrance;
    public String orderId;
    public int orderStage;
    /**
     * Set when the window closes to open the full settings screen, which brings its own transition.
     */
    public boolean gotoAllSettings;

    public TextView mMapQuickSettingTextDirection;
    public TextView mMapQuickSettingTextNavVoice;
    public TextView mMapQuickSettingTextTraffic;
    public TextView mNavSettingText;
    public LinearLayout mMapQuickSettingLinearContainer;

    public int lastDirectionMode;
    public boolean lastTrafficOpen;
    public boolean lastVoiceOpen;
    public int lastTTSBroadcastType;

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mCloseTask = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    public abstract int getResLayout();

    public abstract void initViews();

    public abstract void initDefaultSkin();

    public abstract void initDefaultNavVoice();

    public abstract void initDefaultDirection();

    public abstract void initDefaultOpenTraffic();

    public abstract void startAllSettingActivity();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isNight = intent.getBooleanExtra("is_night", false);
        tag = intent.getStringExtra("tag");
        entrance = intent.getStringExtra("entrance");
        orderId = intent.getStringExtra("order_id");
        orderStage = intent.getIntExtra("order_stage", -1);
        if (intent.getBooleanExtra("fullscreen", false)) {
            FullscreenUtils.openFullScreenModel(this, intent.getBooleanExtra("isHideNavigation", false));
        }
        setContentView(getResLayout());
        lastDirectionMode = newMapSettingData.viewModel;
        lastTrafficOpen = newMapSettingData.traffic;
        lastVoiceOpen = newMapSettingData.broadCast;
        lastTTSBroadcastType = mSettingStorage.getNavTTSBroadcastTypeWithId();
        initViews();
        reStartTimerTask();
    }

    public void reStartTimerTask() {
        mHandler.removeCallbacks(mCloseTask);
        mHandler.postDelayed(mCloseTask, AUTO_CLOSE_MS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!gotoAllSettings) {
            overridePendingTransition(0, R.anim.quick_setting_window_slide_out);
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCloseTask);
        super.onDestroy();
    }

    /**
     * The report code of the stored TTS type: 0 detailed, 1 brief, 2 mute, 3 very brief.
     */
    public String getTTSType() {
        switch (mSettingStorage.getNavTTSBroadcastTypeWithId()) {
            case 0:
                return "XX";
            case 1:
                return "JJ";
            case 2:
                return "JY";
            case 3:
                return "JJJ";
            default:
                return "";
        }
    }

    /**
     * With the very brief segment shown, position 2 is very brief (type 3) and 3 is mute (type 2).
     */
    public int transferToTTSType(int position) {
        if (position == 2) {
            return 3;
        } else if (position == 3) {
            return 2;
        }
        return position;
    }

    public int transferToWidgetPosition(int ttsType) {
        if (ttsType == 2) {
            return 3;
        } else if (ttsType == 3) {
            return 2;
        }
        return ttsType;
    }
}
