/*
 * Countdown for NavYawReasonView that writes the remaining seconds into the view's countdown text.
 * When it ends, it clears the view's timer and calls the auto-close listener.
 */
package com.didi.nav.sdk.common.widget.full;

import android.os.CountDownTimer;

import com.didi.nav.sdk.common.R;

import java.util.Locale;

public class YawReasonCountDownTimer extends CountDownTimer {

    private final NavYawReasonView yawReasonView;
    private final INavYawReasonView.AutoCloseListener listener;

    public YawReasonCountDownTimer(NavYawReasonView view, long millisInFuture, long countDownInterval,
                            INavYawReasonView.AutoCloseListener listener) {
        super(millisInFuture, countDownInterval);
        this.yawReasonView = view;
        this.listener = listener;
    }

    public static void refreshCountText(YawReasonCountDownTimer timer, long sec) {
        timer.showCountText(sec);
    }

    /**
     * Shows one more than sec, so sec 9 is shown as 10.
     */
    private void showCountText(long sec) {
        String result = String.format(Locale.CHINA, yawReasonView.getString(R.string.nav_yaw_reason_donot_know), sec + 1);
        yawReasonView.mCountDownTv.setText(result);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 9400 ms left gives sec 9, shown as 10. From 1000 to 1999 ms left, sec is 1
        // and is shown as 2, and a runnable is posted to show 1 a second later.
        long sec = millisUntilFinished / 1000;
        if (sec == 1) {
            yawReasonView.postDelayed(new YawReasonCountDownZeroRunnable(this),
                    1000);
        }
        showCountText(sec);
    }

    @Override
    public void onFinish() {
        // Clears the view's reference to this timer before notifying. The listener must be
        // non-null.
        yawReasonView.destroyCountDown();
        listener.onAutoClose();
    }
}
