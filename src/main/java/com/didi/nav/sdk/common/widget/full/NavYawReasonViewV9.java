/*
 * Shows a bottom panel with a title, confirm, cancel and close controls, and a countdown that
 * closes the panel on its own after ten seconds. The constructor inflates the layout and caches
 * the child views. setData or onSkin picks a day or night skin provider, and updateTheme then
 * restyles every cached view from it. showYawReasonView makes the panel visible and starts the
 * timer, which writes the remaining seconds into the timer text and calls onAutoClose when it
 * ends. Every click handler, hideYawReasonView and onBreak go through destroyCountDown, so at most
 * one timer is alive and mTimerCountDown is null whenever none runs.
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

import java.util.Locale;

public class NavYawReasonViewV9 extends SkinRelativeLayout implements INavYawReasonView {
    public static final String TAG = "NavYawView ";

    public ImageView mCloseView;
    public ImageView mSureBtn;
    public ImageView mCancelBtn;

    public TextView mTimerTv;

    public TextView mSureTv;
    public TextView mCancelTv;
    public TextView mTitleTV;
    public TextView mCountDownTv;
    public View mNavBottomWindowBg;

    /**
     * Total countdown length in milliseconds; with the one-second tick used in startCountDown this
     * is ten seconds before onFinish.
     */
    public static final long DYNAMIC_ROAD_COUNT_TIME = 10 * 1000;
    /**
     * Null whenever no countdown is running; destroyCountDown and startCountDown keep at most one
     * live timer here.
     */
    public CountDownTimer mTimerCountDown = null;

    public View mSureViewLayout;
    public View mCancelViewLayout;

    /**
     * Source of resource ids for updateTheme; it starts as the day provider and is replaced by
     * setData or onSkin.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavYawReasonViewV9(Context context) {
        this(context, false);
    }

    /**
     * When keepLayoutParams is false, initView installs its own bottom-aligned layout params,
     * overriding any that were set before.
     */
    public NavYawReasonViewV9(Context context, boolean keepLayoutParams) {
        super(context);
        initView(context, keepLayoutParams);
    }

    @Override
    public void removeAllCallbacks() {

    }

    private void initView(Context context, boolean keepLayoutParams) {
        if (context == null) {
            return;
        }
        // With this view as root, the layout's children are attached here, so the findViewById
        // calls below search that inflated tree.
        inflate(context, R.layout.nav_yaw_reason_view_v9, this);
        mCloseView = findViewById(R.id.yaw_reason_view_close);
        mTimerTv = findViewById(R.id.yaw_reason_view_close_timer);
        mSureBtn = findViewById(R.id.yaw_reason_view_sure_btn);
        mCancelBtn = findViewById(R.id.yaw_reason_view_cancel_btn);
        mSureTv = findViewById(R.id.yaw_reason_view_sure_text);
        mCancelTv = findViewById(R.id.yaw_reason_view_cancel_text);
        mTitleTV = findViewById(R.id.yaw_reason_view_title);
        mCountDownTv = findViewById(R.id.yaw_reason_view_coundown_text);
        mSureViewLayout = findViewById(R.id.yaw_reason_view_sure_btn_layout);
        mCancelViewLayout = findViewById(R.id.yaw_reason_view_cancel_btn_layout);
        mNavBottomWindowBg = findViewById(R.id.nav_bottom_window_bg);

        //设置粗体
        mTitleTV.getPaint().setFakeBoldText(true);
        mSureTv.getPaint().setFakeBoldText(true);
        mCancelTv.getPaint().setFakeBoldText(true);

        if (!keepLayoutParams) {
            // Full width, content height and aligned to the parent's bottom; the alignment rule
            // only applies when the parent is a RelativeLayout.
            LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(mLayoutParams);
        }

    }

    @Override
    public void setData(boolean night, String title) {
        if (night) {
            skinProvider = NightSkinProvider.getInstance();
        } else {
            skinProvider = DaySkinProvider.getInstance();
        }
        // A null or empty title falls back to the default title string resource.
        mTitleTV.setText(TextUtils.isEmpty(title) ? getString(R.string.nav_yaw_reason_title) : title);
        updateTheme();
    }

    @Override
    public void setDayAndNight(boolean day) {
        //不使用，由setData来做全部的数据更新
    }

    /**
     * Looks up each resource by key in the current provider and applies the drawables, colors and
     * backgrounds to the cached views; only the bottom background view is null-checked.
     */
    private void updateTheme() {
        if (skinProvider == null) {
            MR2Log.i(TAG, "updateTheme, skinProvider == null");
            return;
        }
        mCloseView.setImageDrawable(getDrawable(skinProvider.getResourceInt("NAV_YAW_REASON_CLOSE_DRAWABLE_V9")));
        mSureBtn.setImageDrawable(getDrawable(skinProvider.getResourceInt("NAV_YAW_REASON_SURE_BTN_BG_V9")));
        mCancelBtn.setImageDrawable(getDrawable(skinProvider.getResourceInt("NAV_YAW_REASON_CANCEL_BTN_BG_V9")));
        mSureTv.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_BTN_TEXT_COLOR")));
        mCancelTv.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_BTN_TEXT_COLOR")));

        mSureViewLayout.setBackgroundResource(skinProvider.getResourceInt("NAV_YAW_REASON_SURE_LAYOUT_BG"));
        mCancelViewLayout.setBackgroundResource(skinProvider.getResourceInt("NAV_YAW_REASON_CANCEL_LAYOUT_BG"));

        mTitleTV.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_TITLE_COLOR")));
        mTimerTv.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_TIMER_COLOR")));
        mCountDownTv.setTextColor(getColor(skinProvider.getResourceInt("NAV_YAW_REASON_COUNDOWN_TEXT_COLOR")));
        mCountDownTv.setBackgroundResource(skinProvider.getResourceInt("NAV_YAW_REASON_COUNDOWN_TEXT_BG"));

        if (mNavBottomWindowBg != null) {
            mNavBottomWindowBg.setBackground(getDrawable(skinProvider.getResourceInt("NAV_BOTTOM_WINDOW_BG")));
        }
    }

    private int getColor(int colorResId) {
        return getResources().getColor(colorResId);
    }

    private Drawable getDrawable(int drawableResId) {
        return getResources().getDrawable(drawableResId);
    }

    /**
     * Returns an empty string instead of a resource string when getResources yields null.
     */
    private String getString(int stringResId) {
        if (getResources() != null) {
            return getResources().getString(stringResId);
        }
        return "";
    }

    @Override
    public void destroyCountDown() {
        // Cancelling and clearing the field makes repeated calls harmless and lets later null
        // checks see that no timer runs.
        if (null != mTimerCountDown) {
            mTimerCountDown.cancel();
            mTimerCountDown = null;
        }
    }

    @Override
    public void setSureClickListener(final OnClickListener sureListener) {
        // Each click handler stops the countdown before forwarding, so onAutoClose cannot fire
        // after the user picks an option; a null listener only stops the timer.
        mSureViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyCountDown();
                if (sureListener != null) {
                    sureListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void setCancelClickListener(final OnClickListener cancelListener) {
        mCancelViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyCountDown();
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void setCloseClickListener(final OnClickListener closeListener) {
        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyCountDown();
                if (closeListener != null) {
                    closeListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void setCountDownClickListener(final OnClickListener countDownListener) {
        mCountDownTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyCountDown();
                if (countDownListener != null) {
                    countDownListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void hideYawReasonView(String typeSource) {
        MR2Log.i(TAG, "hideYawReasonView, source = " + typeSource);
        // Hiding also cancels the timer, so onAutoClose is not called for a panel that is already
        // hidden.
        setVisibility(GONE);
        destroyCountDown();
    }

    @Override
    public void showYawReasonView(AutoCloseListener listener) {
        setVisibility(VISIBLE);
        startCountDown(listener);
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        // This provider replaces the one chosen by setData until the next setData call.
        skinProvider = provider;
        updateTheme();
    }

    /**
     * 终止偏航询问框回调
     */
    @Override
    public void onBreak() {
        MR2Log.i(TAG, "onBreak timerCountDown=" + mTimerCountDown);
        // Calling onFinish directly cancels the timer and fires onAutoClose at once; with no
        // running timer nothing happens.
        if (mTimerCountDown != null) {
            mTimerCountDown.onFinish();
        }
    }

    @Override
    public View getRealView() {
        return this;
    }

    @Override
    public void startCountDown(final AutoCloseListener listener) {
        // Cancelling any earlier timer first keeps two countdowns from updating the text or
        // calling onAutoClose twice.
        destroyCountDown();
        mTimerCountDown = new CountDownTimer(DYNAMIC_ROAD_COUNT_TIME, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: for example, 9990 ms left gives 9, which showSecondsLeft
                // displays as 10s.
                long second = millisUntilFinished / 1000;
                // With 1000 to 1999 ms left this tick shows 2s, and the delayed call shows 1s one
                // second later.
                if (second == 1) {
                    // the last tick is skipped, so show the final value one second later
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSecondsLeft(0);
                        }
                    }, 1000);
                }
                showSecondsLeft(second);
            }

            @Override
            public void onFinish() {
                // The field is cleared before the listener runs, so a listener that calls
                // startCountDown gets a fresh timer that is not cancelled here.
                destroyCountDown();
                listener.onAutoClose();
            }

            private void showSecondsLeft(long seconds) {
                // Adds one to the value shown, so passing 0 displays 1s and 9 displays 10s.
                mTimerTv.setText(String.format(Locale.getDefault(), "%ds", (int) (seconds + 1)));
            }
        }.start();
    }
}
