/*
 * Posted by YawReasonCountDownTimer to show the last count, which displays as 1 because counts are
 * shown plus one.
 */
package com.didi.nav.sdk.common.widget.full;

public class YawReasonCountDownZeroRunnable implements Runnable {

    private final YawReasonCountDownTimer timer;

    public YawReasonCountDownZeroRunnable(YawReasonCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        YawReasonCountDownTimer.refreshCountText(timer, 0);
    }
}
