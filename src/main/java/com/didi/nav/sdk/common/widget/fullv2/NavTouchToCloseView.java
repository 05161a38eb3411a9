/*
 * Turns a leftward swipe on a touch area into close-status events for a listener, shows a ripple
 * that follows the finger, and can show a guide animation. The touch listener set up in init
 * records the down point and time, and shows the ripple once the finger has moved far enough left.
 * On release it classifies the gesture by speed, distance and whether it passed the touch slop,
 * and reports the result through onCloseStatusChanged. setJustifyHeight stores heights that
 * showGuideView and resizeGuideView later apply to the inflated guide. Hiding the view with GONE,
 * or calling onDestroy, cancels the ripple animator and stops the guide.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

public class NavTouchToCloseView extends SkinRelativeLayout {
    public static final String TAG = "NavTouchToCloseView";
    /**
     * This is compared with distance divided by elapsed milliseconds, so its unit is pixels per
     * millisecond.
     */
    public float MOVE_TO_CLOSE_QUICK_SPEED = 1.5f;//预估关闭的最快速度

    public int nav_touch_to_close_ripple_width, nav_touch_to_close_ripple_height;//设置的涟漪view的默认宽高，只是宽高有用
    public int TOUCH_TO_CLOSE_DISTANCE, TOUCH_TO_CLOSE_SHOW_RIPPLE_DISTANCE, TOUCH_SLOP;//整个区域距离右侧滑动这么远可以关闭了,显示涟漪的滑动距离
    public float touchDownX, touchDownY;//down的时候手指位置
    public long touchDownTime;//down的时候的时间戳,毫秒
    public boolean isDragging;//是否在拖拽
    public float detalDistance, touchSpeed;//滑动距离，滑动速度
    /**
     * Leftward offset of the finger from the down point during MOVE; it is positive when moving
     * left and negative when moving right.
     */
    public float dis_to_show_ripple;

    public TouchToCloseStatusChangedListener mListener;
    /**
     * Fade-and-slide animator for the ripple, kept so it can be cancelled before a new one starts
     * or when the view is hidden.
     */
    public Animator showRippleAnimator;
    public View nav_touch_to_close_ripple_layout, nav_touch_to_close_area;
    /**
     * Null until showGuideView is called with true and inflates the stub; resizeGuideView and
     * stopGuideView check for null.
     */
    public NavTouchToCloseGuideView mGuideView;
    /**
     * Saved by setJustifyHeight, together with the next field, so a guide inflated later can still
     * be sized; zero means no height has been set yet.
     */
    public int statusBarHeight;
    public int nav_normal_view_all_height;

    public static final int MAX_SHOW_TIMES = 3;
    public static final int RIPPLE_ANIM_TIME = 300;//涟漪出现的动画时间

    public NavTouchToCloseView(Context context) {
        this(context, null);
    }

    public NavTouchToCloseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavTouchToCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.nav_touch_to_close_view, this);

        // The width is the ripple's slide-in offset, and half the height centres the ripple on the
        // finger.
        nav_touch_to_close_ripple_width = UtilsFunction.dip(getContext(), 60);
        nav_touch_to_close_ripple_height = UtilsFunction.dip(getContext(), 90);
        TOUCH_TO_CLOSE_DISTANCE = getResources().getDimensionPixelSize(R.dimen.nav_touch_to_close_distance);
        TOUCH_TO_CLOSE_SHOW_RIPPLE_DISTANCE = getResources().getDimensionPixelSize(R.dimen.nav_touch_to_close_show_ripple_distance);
        // System touch slop in pixels: the movement a press must exceed before it counts as a drag
        // rather than a tap.
        TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        MR2Log.i(TAG, "init, TOUCH_TO_CLOSE_DISTANCE:" + TOUCH_TO_CLOSE_DISTANCE + ", MOVE_TO_CLOSE_QUICK_SPEED:" + MOVE_TO_CLOSE_QUICK_SPEED + ", TOUCH_SLOP:" + TOUCH_SLOP);

        nav_touch_to_close_ripple_layout = findViewById(R.id.nav_touch_to_close_ripple_layout);
        nav_touch_to_close_ripple_layout.setVisibility(View.GONE);
        nav_touch_to_close_area = findViewById(R.id.nav_touch_to_close_area);
        nav_touch_to_close_area.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Each gesture starts fresh: the drag flag is reset, and the down position
                        // and wall-clock time become the base for distance and speed.
                        isDragging = false;
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        touchDownTime = System.currentTimeMillis();
                        onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus.ACTION_DOWN);
                    } break;
                    case MotionEvent.ACTION_MOVE: {
                        // Once either axis passes the slop, isDragging stays true for the rest of
                        // the gesture, even if the finger moves back.
                        if (!isDragging && (Math.abs(event.getX() - touchDownX) > TOUCH_SLOP || Math.abs(event.getY() - touchDownY) > TOUCH_SLOP)) {
                            isDragging = true;
                        }
                        dis_to_show_ripple = touchDownX - event.getX();
                        // The GONE check limits the ripple to one appearance per gesture; it is
                        // hidden again only on UP or CANCEL.
                        if (nav_touch_to_close_ripple_layout.getVisibility() == View.GONE && dis_to_show_ripple >= TOUCH_TO_CLOSE_SHOW_RIPPLE_DISTANCE) {
                            MR2Log.i(TAG, "onTouch, ACTION_MOVE, need show: dis_to_show_ripple:" + dis_to_show_ripple);
                            // Raw Y is relative to the screen and is passed on to centre the
                            // ripple vertically on the finger.
                            showRippleWithAnim((int) event.getRawY());
                        }
                    } break;
                    case MotionEvent.ACTION_UP: {
                        nav_touch_to_close_ripple_layout.setVisibility(View.GONE);
                        detalDistance = touchDownX - event.getX();
                        // Speed is in pixels per millisecond: 300 px left in 150 ms gives 2.0,
                        // which is above 1.5, so the gesture closes even if the distance is short.
                        // A rightward release gives a negative speed and distance and never
                        // closes. If zero ms have elapsed, a positive distance yields infinity and
                        // closes, while a zero distance yields NaN and fails every comparison.
                        touchSpeed = detalDistance / (System.currentTimeMillis() - touchDownTime);
                        // The checks run in order (fast swipe, then far enough, then drag versus
                        // tap), and the first match wins.
                        if (touchSpeed > MOVE_TO_CLOSE_QUICK_SPEED) {
                            MR2Log.i(TAG, "onTouch, ACTION_UP, detal:" + detalDistance + ", closeDis:" + TOUCH_TO_CLOSE_DISTANCE + ", speed:" + touchSpeed + ", ACTION_UP_EXECUTE");
                            onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_EXECUTE);
                        } else if (detalDistance >= TOUCH_TO_CLOSE_DISTANCE) {
                            MR2Log.i(TAG, "onTouch, ACTION_UP, detal:" + detalDistance + ", closeDis:" + TOUCH_TO_CLOSE_DISTANCE + ", speed:" + touchSpeed + ", ACTION_UP_EXECUTE");
                            onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_EXECUTE);
                        } else {
                            // Short, slow gestures are split by isDragging: moving past the slop
                            // reports a cancelled drag, and anything else is treated like a tap.
                            if (isDragging) {
                                MR2Log.i(TAG, "onTouch, ACTION_UP, detal:" + detalDistance + ", closeDis:" + TOUCH_TO_CLOSE_DISTANCE + ", speed:" + touchSpeed + ", ACTION_UP_CANCEL");
                                onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus.ACTION_UP_CANCEL);//拖到中途取消
                            } else {
                                MR2Log.i(TAG, "onTouch, ACTION_UP, detal:" + detalDistance + ", closeDis:" + TOUCH_TO_CLOSE_DISTANCE + ", speed:" + touchSpeed + ", ACTION_UP, is like a click");
                                onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus.ACTION_CANCEL);//触点响应了，但是类似于一次点击
                            }
                        }
                        isDragging = false;
                    } break;
                    // A system cancel, such as a parent taking over the gesture, hides the ripple
                    // and reports ACTION_CANCEL without checking distance or speed.
                    case MotionEvent.ACTION_CANCEL: {
                        MR2Log.i(TAG, "onTouch, ACTION_CANCEL");
                        nav_touch_to_close_ripple_layout.setVisibility(View.GONE);
                        onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus.ACTION_CANCEL);
                        isDragging = false;
                    } break;
                }
                // Consuming every event, including DOWN, keeps MOVE and UP arriving at this
                // listener.
                return true;
            }
        });
    }

    private void onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus status) {
        MR2Log.i(TAG, "onCloseStatusChanged, status:"+ status.name());
        // Without a listener the status is only logged.
        if (mListener != null) {
            mListener.onCloseStatusChanged(status);
        }
    }

    @Override
    public void onSkin(@NonNull SkinProvider skinProvider) {
        super.onSkin(skinProvider);
    }

    public void setCloseStatusChangedListener(TouchToCloseStatusChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * The guide's height covers the content height plus the status bar, and its inner spacer gets
     * the status bar height. The cast assumes the guide sits in a FrameLayout. Before the guide is
     * inflated this does nothing.
     */
    private void resizeGuideView(int all_height, int statusbar_height) {
        if (mGuideView != null) {
            MR2Log.i(TAG, "resizeGuideView, " + all_height + ", " + statusbar_height);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mGuideView.getLayoutParams();
            layoutParams.height = all_height + statusbar_height;
            mGuideView.setLayoutParams(layoutParams);
            mGuideView.setStatusBarHeight(statusbar_height);
        }
    }

    /**
     * The touch area starts below the status bar and stops 32 dp short of the content height. Both
     * heights are also stored for a guide inflated later.
     */
    public void setJustifyHeight(int all_height, int statusBarHeight) {
        this.nav_normal_view_all_height = all_height;
        this.statusBarHeight = statusBarHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nav_touch_to_close_area.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        layoutParams.height = all_height - UtilsFunction.dip(getContext(), 32);
        nav_touch_to_close_area.setLayoutParams(layoutParams);

        resizeGuideView(all_height, statusBarHeight);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Only GONE tears down the ripple and the guide; INVISIBLE and VISIBLE just pass through
        // to the superclass.
        if (visibility == View.GONE) {
            stopRippleLayout();
            stopGuideView("onParentViewGone");
        }
    }

    /**
     * 显示引导图
     */
    public void showGuideView(boolean showedGuideAnim) {
        MR2Log.i(TAG, "showGuideView, isShow:"+showedGuideAnim);
        // False does nothing. True inflates the stub, sizes the guide if setJustifyHeight has
        // already run, and starts the guide's timed animation.
        if (showedGuideAnim) {
            ViewStub viewStub = findViewById(R.id.nav_touch_to_close_guide_viewstub);
            View view = viewStub.inflate();
            mGuideView = view.findViewById(R.id.navTouchToCloseGuideView);
            // If the heights are not set yet, a later setJustifyHeight call resizes the guide
            // instead, because mGuideView is now non-null.
            if (nav_normal_view_all_height > 0) {
                resizeGuideView(nav_normal_view_all_height, statusBarHeight);
            }
            mGuideView.start();
        }
    }

    private void showRippleWithAnim(int rawYTouch) {
        // The guide stops as soon as a drag reveals the ripple, so the two never show together.
        stopGuideView("showRippleWithAnim");

        nav_touch_to_close_ripple_layout.setVisibility(View.VISIBLE);
        RelativeLayout.MarginLayoutParams mLayoutParams = (RelativeLayout.MarginLayoutParams) nav_touch_to_close_ripple_layout.getLayoutParams();
        // Centres the ripple on the finger: if the ripple height is 270 px, raw Y 800 gives a
        // topMargin of 800 - 135 = 665.
        mLayoutParams.topMargin = rawYTouch - nav_touch_to_close_ripple_height / 2;
        nav_touch_to_close_ripple_layout.setLayoutParams(mLayoutParams);

        // Any earlier ripple animation is cancelled first, so two animators never drive the same
        // view.
        if (showRippleAnimator != null) {
            showRippleAnimator.cancel();
            showRippleAnimator = null;
        }
        // The ripple slides in from one ripple width to the right while fading from transparent to
        // opaque over 300 ms.
        showRippleAnimator = ObjectAnimator.ofPropertyValuesHolder(nav_touch_to_close_ripple_layout,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("translationX", nav_touch_to_close_ripple_width, 0));
        showRippleAnimator.setDuration(RIPPLE_ANIM_TIME);
        showRippleAnimator.start();
    }

    /**
     * Same cleanup as hiding the view with GONE, but without changing visibility.
     */
    public void onDestroy() {
        stopRippleLayout();
        stopGuideView("onDestroy");
    }

    private void stopGuideView(String from) {
        if (mGuideView != null) {
            MR2Log.i(TAG, "stopGuideView from:"+from);
            mGuideView.stop();
        }
    }

    private void stopRippleLayout() {
        // Cancelling stops further alpha and translation updates. Ending in GONE re-arms the show
        // check in ACTION_MOVE.
        if (showRippleAnimator != null) {
            showRippleAnimator.cancel();
            showRippleAnimator = null;
        }
        nav_touch_to_close_ripple_layout.setVisibility(View.GONE);
    }

    /**
     * Receives each close status reported from the touch area.
     */
    public interface TouchToCloseStatusChangedListener {
        void onCloseStatusChanged(DiDiNavigationContract.TouchToCloseStatus status);
        void onTouchToCloseViewGone();
    }
}
