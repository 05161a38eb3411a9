/*
 * Flashes a full-window color overlay on an activity in a repeating pulse. The overlay fades in to
 * 22% opacity over 200 ms, holds for 1000 ms, fades out over 200 ms, then waits 2000 ms before the
 * next pulse. startAnim attaches or reuses the overlay in the decor view, sets its color, clears
 * any queued step and the running animation, and starts the fade-in. Each animation's end listener
 * posts the next step to a main-looper handler, so the loop keeps going until stopAnim removes the
 * overlay, drops the handler and clears the references.
 */
package com.didi.nav.sdk.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.didi.nav.sdk.common.R;

import java.lang.ref.WeakReference;

public class SpeedMaskAnim {


    /**
     * Peak opacity of the pulse; it is the end value of the fade-in and the start value of the
     * fade-out.
     */
    public static final float ALPHA = 0.22f;

    /**
     * Runs the queued fade steps. It holds the animator only weakly, so delayed messages still in
     * the queue do not keep it strongly reachable.
     */
    public static class MaskHandler extends Handler {
        public static final int MSG_FADE_IN = 1;
        public static final int MSG_FADE_OUT = 2;

        public WeakReference<SpeedMaskAnim> animRef;

        public MaskHandler(SpeedMaskAnim anim, Looper looper) {
            super(looper);
            animRef = new WeakReference<>(anim);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the animator has already been collected, the message is dropped and the pulse
            // ends.
            SpeedMaskAnim anim = animRef.get();
            if (anim == null) {
                return;
            }

            switch (msg.what) {
                case MSG_FADE_IN:
                    anim.startFadeInAnim();
                    break;
                case MSG_FADE_OUT:
                    anim.startFadeOutAnim();
                    break;
                default:
                    break;
            }
        }
    }

    public Activity activity;
    public View maskView;
    /**
     * Set to null by stopAnim; the end listeners check for null, so a callback that fires later
     * posts nothing.
     */
    public Handler handler;

    /**
     * The animation now on the overlay, kept so that it can be cancelled before a new one starts.
     */
    public Animation curAnimation;

    public SpeedMaskAnim(Activity context) {
        this.activity = context;
        // Bound to the main looper, so every queued fade step runs on the UI thread.
        this.handler = new MaskHandler(this, Looper.getMainLooper());
    }

    private Animation getFadeInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, ALPHA);
        alphaAnimation.setDuration(200);
        // Fill-after keeps the overlay at 0.22 alpha after the fade-in ends, so it stays visible
        // through the 1000 ms hold.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //延迟发出消失的指令
                if (handler != null) {
                    // One full cycle is 200 ms in, 1000 ms hold, 200 ms out and 2000 ms gap, so a
                    // new pulse starts every 3400 ms.
                    handler.sendEmptyMessageDelayed(MaskHandler.MSG_FADE_OUT, 1000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return alphaAnimation;
    }

    private Animation getFadeOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(ALPHA, 0);
        alphaAnimation.setDuration(200);
        // Keeps the overlay fully transparent during the 2000 ms gap instead of snapping back to
        // its normal alpha.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //再次时执行闪动
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MaskHandler.MSG_FADE_IN, 2000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return alphaAnimation;
    }


    /**
     * Looks the overlay up by a fixed id, so repeated calls share one view per window. If none
     * exists, a match-parent view is added as the last child, which draws it above the existing
     * content.
     */
    private View initMaskView() {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        View maskView = rootView.findViewById(R.id.nav_speed_maskview_id);
        if (maskView == null) {
            maskView = new View(activity);
            maskView.setId(R.id.nav_speed_maskview_id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            rootView.addView(maskView, lp);
        }
        return maskView;
    }


    /**
     * Static, so the overlay can be cleared with only the activity at hand. The animation is
     * cleared before the view is detached.
     */
    public static void removeMaskView(Activity context) {
        if (context == null || context.getWindow() == null) {
            return;
        }
        ViewGroup rootView = (ViewGroup) context.getWindow().getDecorView();
        View maskView = rootView.findViewById(R.id.nav_speed_maskview_id);
        if (maskView != null) {
            maskView.clearAnimation();
            rootView.removeView(maskView);
        }
    }


    /**
     * Does nothing until startAnim has created the overlay.
     */
    private void startFadeInAnim() {
        if (maskView != null) {
            if (curAnimation != null) {
                curAnimation.cancel();
                curAnimation = null;
            }
            curAnimation = getFadeInAnimation();
            maskView.startAnimation(curAnimation);
        }
    }

    private void startFadeOutAnim() {
        if (maskView != null) {

            if (curAnimation != null) {
                curAnimation.cancel();
                curAnimation = null;
            }
            curAnimation = getFadeOutAnimation();
            maskView.startAnimation(curAnimation);
        }
    }

    /**
     * Restarts the pulse from the fade-in with a new color. The animation alpha multiplies the
     * color's own alpha, so an opaque color shows as a 22% tint at the peak.
     */
    public void startAnim(int color) {
        if (maskView == null) {
            maskView = initMaskView();
        }
        maskView.setBackgroundColor(color);
        if (handler != null) {
            // Removes delayed steps left from an earlier cycle, so they cannot interleave with the
            // new fade-in.
            handler.removeMessages(MaskHandler.MSG_FADE_IN);
            handler.removeMessages(MaskHandler.MSG_FADE_OUT);
        }
        if (curAnimation != null) {
            // The listener is detached before cancelling, so the cancel cannot post a fresh fade
            // step through the end callback after the queue was just emptied.
            curAnimation.setAnimationListener(null);
            curAnimation.cancel();
            curAnimation = null;
        }
        startFadeInAnim();
    }

    /**
     * Tears the pulse down in order: it detaches the overlay, drops the queued steps and the
     * handler, stops the animation, then releases the view and the activity.
     */
    public void stopAnim() {
        removeMaskView(activity);
        if (handler != null) {
            handler.removeMessages(MaskHandler.MSG_FADE_IN);
            handler.removeMessages(MaskHandler.MSG_FADE_OUT);
            handler = null;
        }

        if (curAnimation != null) {
            curAnimation.cancel();
            curAnimation = null;
        }
        this.maskView = null;
        this.activity = null;
    }
}
