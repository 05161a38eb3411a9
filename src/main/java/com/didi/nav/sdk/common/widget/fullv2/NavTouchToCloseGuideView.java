/*
 * Plays a timed swipe-left guide animation over the navigation view, then hides itself. init
 * inflates the layout, finds the animated children, and hides the ripple and arrow group until the
 * animation begins. start builds six looping animators into one AnimatorSet and posts stop after
 * ANIM_ALL_TIME through mHandler. stop and cancelAnimator share mAnimatorSet and the handler
 * queue, so a new start or a stop first clears the pending timeout and the running set.
 * setStatusBarHeight sizes a spacer so the guide content sits below the status bar.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

public class NavTouchToCloseGuideView extends SkinRelativeLayout {
    /**
     * Total guide lifetime in milliseconds; every child animator repeats forever, so the timeout
     * posted in start is what ends the display.
     */
    public static final int ANIM_ALL_TIME = 5 * 1000;

    public RelativeLayout nav_touch_to_close_guide_view_anim_layout;
    public View nav_touch_to_close_guide_view_statusbar_layout;

    public ImageView view_anim_of_text, view_anim_of_finger, view_anim_of_ripple,view_anim_of_ripple_arrow_1, view_anim_of_ripple_arrow_2, view_anim_of_ripple_arrow_3;
    public View view_anim_of_ripple_arrow_layout;
    /**
     * Holds the running set so cancelAnimator and a later start can halt it; null whenever nothing
     * is playing.
     */
    public AnimatorSet mAnimatorSet;

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the view; here it
     * carries only the auto-stop timeout.
     */
    public Handler mHandler = new Handler();

    public NavTouchToCloseGuideView(Context context) {
        this(context, null);
    }

    public NavTouchToCloseGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavTouchToCloseGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void cancelAnimator() {
        // The null check makes repeated calls do nothing, for example a stop after the timeout has
        // already run.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

    // Fade-in and fade-out each take a fixed 450 ms; imageOneWidthDelta is not used for timing
    private Animator createRippleArrowAnimator(View view, int allDelayTime, int imageOneWidthDelta, int allTime) {
        // Keyframe fractions are times divided by allTime, so allDelayTime plus 900 must not
        // exceed allTime or the fractions pass 1 and fall out of order. For the first arrow (250,
        // 2000) the arrow is hidden until 0.125, fully visible at 0.35, and hidden again at 0.575,
        // then idle until the loop restarts.
        Keyframe alphaKeyframe1 = Keyframe.ofFloat(0f, 0f);
        Keyframe alphaKeyframe2 = Keyframe.ofFloat(1f * allDelayTime / allTime, 0f);
        Keyframe alphaKeyframe3 = Keyframe.ofFloat((allDelayTime + 450f) / allTime, 1f);
        Keyframe alphaKeyframe4 = Keyframe.ofFloat((allDelayTime + 450f + 450f) / allTime, 0f);
        Keyframe alphaKeyframe5 = Keyframe.ofFloat(1f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofKeyframe("alpha", alphaKeyframe1, alphaKeyframe2, alphaKeyframe3, alphaKeyframe4, alphaKeyframe5)
                );
        animator.setDuration(allTime);
        // Restart rather than reverse, so each 2 s cycle replays the fade-in and fade-out in the
        // same direction and the stagger between the three arrows holds.
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.nav_touch_to_close_guide_view, this);

        nav_touch_to_close_guide_view_statusbar_layout = findViewById(R.id.nav_touch_to_close_guide_view_statusbar_layout);
        nav_touch_to_close_guide_view_anim_layout = findViewById(R.id.nav_touch_to_close_guide_view_anim_layout);

        view_anim_of_text = findViewById(R.id.nav_touch_to_close_guide_view_anim_of_text);
        view_anim_of_finger = findViewById(R.id.nav_touch_to_close_guide_view_anim_of_finger);
        view_anim_of_ripple = findViewById(R.id.nav_touch_to_close_guide_view_anim_of_ripple);

        view_anim_of_ripple_arrow_layout = findViewById(R.id.nav_touch_to_close_guide_view_anim_of_ripple_arrow_layout);
        // Hidden here and revealed only in onAnimationStart, so they don't appear as static images
        // during the 50 ms start delay.
        view_anim_of_ripple.setVisibility(View.GONE);
        view_anim_of_ripple_arrow_layout.setVisibility(View.GONE);

        view_anim_of_ripple_arrow_1 = findViewById(R.id.nav_touch_to_close_guide_view_anim_of_ripple_arrow_1);
        view_anim_of_ripple_arrow_2 = findViewById(R.id.nav_touch_to_close_guide_view_anim_of_ripple_arrow_2);
        view_anim_of_ripple_arrow_3 = findViewById(R.id.nav_touch_to_close_guide_view_anim_of_ripple_arrow_3);
    }

    @Override
    public void onSkin(@NonNull SkinProvider skinProvider) {
        super.onSkin(skinProvider);
    }

    public void setStatusBarHeight(int statusBarHeight) {
        // Assumes the spacer's parent is a RelativeLayout; with any other parent this cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nav_touch_to_close_guide_view_statusbar_layout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        nav_touch_to_close_guide_view_statusbar_layout.setLayoutParams(layoutParams);
    }

    public void start() {
        setVisibility(View.VISIBLE);

        // Clearing the old timeout first matters, because a stop posted by an earlier start would
        // otherwise cut this run short.
        mHandler.removeCallbacksAndMessages(null);
        cancelAnimator();
        // The text pulses: over 1 s it grows to 108% and shifts left by 8.5 dp, then reverses,
        // giving a 2 s breathing loop.
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view_anim_of_text,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.08f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.08f),
                PropertyValuesHolder.ofFloat("translationX", 0, -UtilsFunction.dip(getContext(),8.5f))
        );
        animator1.setDuration(1000);
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.setRepeatCount(ValueAnimator.INFINITE);

        // The finger slides 62 dp left during the first half of its 2 s cycle (0 to 1000 ms) and
        // holds there. It stays opaque until 0.825 (1650 ms), fades out by 2000 ms, and then jumps
        // back.
        PropertyValuesHolder translationkeyframe1 = PropertyValuesHolder.ofKeyframe("translationX", Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.5f, -UtilsFunction.dip(getContext(),62)), Keyframe.ofFloat(1f, -UtilsFunction.dip(getContext(),62)));
        PropertyValuesHolder alphaKeyframe1 = PropertyValuesHolder.ofKeyframe("alpha", Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.825f, 1f), Keyframe.ofFloat(1f, 0f));
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view_anim_of_finger, translationkeyframe1, alphaKeyframe1);
        animator2.setDuration(2000);
        animator2.setRepeatMode(ValueAnimator.RESTART);
        animator2.setRepeatCount(ValueAnimator.INFINITE);

        // Delays step by 350 ms (250, 600, 950), so the arrows peak at 700, 1050 and 1400 ms and
        // light in sequence within the finger's 2 s cycle.
        Animator animatorRipple1 = createRippleArrowAnimator(view_anim_of_ripple_arrow_1, 250, 850, 2000);
        Animator animatorRipple2 = createRippleArrowAnimator(view_anim_of_ripple_arrow_2, 600, 850, 2000);
        Animator animatorRipple3 = createRippleArrowAnimator(view_anim_of_ripple_arrow_3, 950, 850, 2000);

        // The ripple widens horizontally to 108% while fading in over 1 s, then reverses back to
        // transparent.
        ObjectAnimator animator1ofunknow = ObjectAnimator.ofPropertyValuesHolder(view_anim_of_ripple,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.08f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        );
        animator1ofunknow.setDuration(1000);
        animator1ofunknow.setRepeatMode(ValueAnimator.REVERSE);
        animator1ofunknow.setRepeatCount(ValueAnimator.INFINITE);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animator1, animator2, animator1ofunknow, animatorRipple1, animatorRipple2, animatorRipple3);
        // The start delay applies before any child begins. onAnimationStart fires after it, and
        // that is where the hidden ripple views become visible.
        mAnimatorSet.setStartDelay(50);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view_anim_of_ripple.setVisibility(View.VISIBLE);
                view_anim_of_ripple_arrow_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimatorSet.start();

        // The children loop infinitely, so the set never ends by itself; this timeout is the only
        // automatic end.
        mHandler.postDelayed(()->{
            stop();
        }, ANIM_ALL_TIME);
    }

    public void stop() {
        // Removing callbacks drops the pending timeout when stop is called before it fires.
        // Cancelling the set halts all six looping children at once.
        mHandler.removeCallbacksAndMessages(null);
        cancelAnimator();
        setVisibility(View.GONE);
    }
}
