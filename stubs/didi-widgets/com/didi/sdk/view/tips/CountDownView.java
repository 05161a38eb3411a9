// Stand-in for the DiDi tips countdown (com.didi.sdk.view.tips.CountDownView, absent SDK): shows the
// seconds left and tells the listener when they run out.
package com.didi.sdk.view.tips;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts down whole seconds in its own text: each setCountTimeSecond call cancels the previous
 * timer and ticks once a second, rounding up. At the end it shows 0 and calls the listener, and it
 * stops when detached.
 */
public class CountDownView extends TextView {

    private CountDownTimer timer;
    private CountDownListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountTimeSecond(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        setText(String.valueOf(seconds));
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText("0");
                if (listener != null) {
                    listener.onCountDownFinish();
                }
            }
        };
        timer.start();
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface CountDownListener {
        void onCountDownFinish();
    }
}
