/*
 * Bottom prompt with a title and with close, confirm, cancel and countdown controls. setData
 * chooses the day or night skin and the title, and updateTheme applies the skin's resources to
 * every control. showYawReasonView makes the prompt visible and starts a 10 second
 * YawReasonCountDownTimer, which updates mCountDownTv each second and calls the AutoCloseListener
 * when it runs out. Every click wrapper and hideYawReasonView cancel that timer first, so
 * auto-close cannot fire after the user has acted or after the view was hidden.
 */
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

public class NavYawReasonView extends SkinRelativeLayout implements INavYawReasonView {

    /**
     * Countdown length in milliseconds (10 000), ticked every 1000 ms by startCountDown.
     */
    public static final long DYNAMIC_ROAD_COUNT_TIME = 1000 * 10;
    public static final String TAG = "NavYawView ";
    public ImageView mCloseView;
    public ImageView mSureBtn;
    public ImageView mCancelBtn;
    public TextView mSureTv;
    public TextView mCancelTv;
    public TextView mTitleTV;
    public TextView mCountDownTv;
    public View mSureViewLayout;
    public View mCancelViewLayout;
    /**
     * Holds at most one running timer, and is null when none is running.
     */
    public CountDownTimer mTimerCountDown = null;
    /**
     * Starts as the day skin and is replaced by setData or onSkin.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavYawReasonView(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        // With a null context nothing is inflated, and every view field stays null.
        if (context == null) {
            return;
        }

        RelativeLayout.inflate(context, R.layout.nav_yaw_reason_view, this);
        mCloseView = (ImageView) findViewById(R.id.yaw_reason_view_close);
        mSureBtn = (ImageView) findViewById(R.id.yaw_reason_view_sure_btn);
        mCancelBtn = (ImageView) findViewById(R.id.yaw_reason_view_cancel_btn);
        mSureTv = (TextView) findViewById(R.id.yaw_reason_view_sure_text);
        mCancelTv = (TextView) findViewById(R.id.yaw_reason_view_cancel_text);
        mTitleTV = (TextView) findViewById(R.id.yaw_reason_view_title);
        mCountDownTv = (TextView) findViewById(R.id.yaw_reason_view_coundown_text);
        mSureViewLayout = findViewById(R.id.yaw_reason_view_sure_btn_layout);
        mCancelViewLayout = findViewById(R.id.yaw_reason_view_cancel_btn_layout);

        // Bold is drawn by the paint rather than by a typeface style.
        mTitleTV.getPaint().setFakeBoldText(true);
        mSureTv.getPaint().setFakeBoldText(true);
        mCancelTv.getPaint().setFakeBoldText(true);

        // Full width, wrapped height, pinned to the bottom of a RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(layoutParams);

    }

    /**
     * Skips all styling, with a log line, if no provider is set. Both button texts share one
     * colour key; every other control has its own key.
     */
    private void updateTheme() {
        if (skinProvider == null) {
            MR2Log.i(TAG, "updateTheme, skinProvider == null");
            return;
        }

        setBackgroundResource(skinProvider.getResourceInt("dynamicViewBg"));
        mCloseView.setImageDrawable(getDrawable(skinProvider.getResourceInt("NAV_YAW_REASON_CLOSE_DRAWABLE")));
        mSureBtn.setImageDrawable(getDrawable(skinProvider.getResourceInt("NAV_YAW_REASON_SURE_BTN_BG")));
        mCancelBtn.setImageDrawable(getDrawable(skinProvider.getResourceInt("NAV_YAW_REASON_CANCEL_BTN_BG")));
        mSureTv.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_BTN_TEXT_COLOR")));
        mCancelTv.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_BTN_TEXT_COLOR")));
        mSureViewLayout.setBackgroundResource(skinProvider.getResourceInt("NAV_YAW_REASON_SURE_LAYOUT_BG"));
        mCancelViewLayout.setBackgroundResource(skinProvider.getResourceInt("NAV_YAW_REASON_CANCEL_LAYOUT_BG"));
        mTitleTV.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_TITLE_COLOR")));
        mCountDownTv.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_COUNDOWN_TEXT_COLOR")));
        mCountDownTv.setBackgroundResource(skinProvider.getResourceInt("NAV_YAW_REASON_COUNDOWN_TEXT_BG"));
    }

    @Override
    public void setData(boolean night, String text) {
        if (night) {
            skinProvider = NightSkinProvider.getInstance();
        } else {
            skinProvider = DaySkinProvider.getInstance();
        }
        mTitleTV.setText(TextUtils.isEmpty(text) ? this.getString(R.string.nav_yaw_reason_title) : text);
        updateTheme();
    }

    @Override
    public void setCloseClickListener(final OnClickListener closeClickListener) {
        // Each of the four click setters wraps the given listener so the countdown stops before
        // the listener runs. A null listener still stops the countdown. Each call replaces the
        // previous wrapper on that control.
        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyCountDown();
                if (closeClickListener != null)
                    closeClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setSureClickListener(final OnClickListener sureClickListener) {
        mSureViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyCountDown();
                if (sureClickListener != null)
                    sureClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setCancelClickListener(final OnClickListener cancelClickListener) {
        mCancelViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyCountDown();
                if (cancelClickListener != null)
                    cancelClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setCountDownClickListener(final OnClickListener countDownClickListener) {
        mCountDownTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyCountDown();
                if (countDownClickListener != null)
                    countDownClickListener.onClick(v);
            }
        });
    }

    @Override
    public void showYawReasonView(final INavYawReasonView.AutoCloseListener listener) {
        setVisibility(VISIBLE);
        startCountDown(listener);
    }

    @Override
    public void hideYawReasonView(String from) {
        MR2Log.i("NavYawView ", "hideYawReasonView, source = " + from);
        setVisibility(GONE);
        destroyCountDown();
    }

    @Override
    public void startCountDown(final INavYawReasonView.AutoCloseListener listener) {
        // Cancels any running timer first, so two timers never update the same text or call a
        // listener twice.
        destroyCountDown();
        mTimerCountDown = new YawReasonCountDownTimer(this,
                DYNAMIC_ROAD_COUNT_TIME, 1000, listener).start();
    }

    @Override
    public void destroyCountDown() {
        if (mTimerCountDown != null) {
            mTimerCountDown.cancel();
            mTimerCountDown = null;
        }
    }

    private int getColor(int resid) {
        return getResources().getColor(resid);
    }

    private Drawable getDrawable(int resid) {
        return getResources().getDrawable(resid);
    }

    /**
     * Returns an empty string when resources are unavailable. It is package-visible so
     * YawReasonCountDownTimer can format the countdown text.
     */
    final String getString(int id) {
        if (getResources() != null) {
            return getResources().getString(id);
        }
        return "";
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);

        this.skinProvider = provider;
        updateTheme();
    }


    @Override
    public View getRealView() {
        return this;
    }

    @Override
    public void setDayAndNight(boolean night) {

    }

    @Override
    public void removeAllCallbacks() {

    }
}
