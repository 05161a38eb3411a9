/*
 * Shows the turn-by-turn banner of a navigation screen: a direction arrow, the distance to the
 * next maneuver, the next road name, a satellite-signal badge and an optional highway entrance or
 * exit badge. The layout is inflated once in the constructor, and later changes arrive through the
 * public update and setter methods. updateHighWayStatus(boolean, int, boolean) records whether the
 * badge is shown and whether it marks an entry. updateNextDistanceValue then reads those flags to
 * start or stop a looping fade of the arrow and badge backgrounds. onSkin swaps the color provider
 * used for the text, and onDestroy stops the animation and detaches the close listener.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.ViewUtils;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

public class NavNormalViewV2 extends SkinRelativeLayout {

    public static final String TAG = "NavNormalViewV2";

    /**
     * Distance limits used by updateNextDistanceValue: an entry badge shines at 300 or less and an
     * exit badge at 2000 or less, in the same units as the distance that method receives.
     */
    public static final int HIGH_WAY_ENTRY_SHINING_THRESHOLD = 300;
    public static final int HIGH_WAY_EXIT_SHINING_THRESHOLD = 2000;

    public ImageView navNormalDirectionImage = null;
    public FrameLayout navNormalDirectionImageContainer = null;
    public TextView navDistanceNowTextView = null;
    public TextView navDistanceUnitTextView = null;
    public TextView navDistanceTextView = null;

    public TextView navNormalHighWayView = null;
    public FrameLayout navNormalHighWayViewContainer = null;

    public TextView navNormalRoadNameTextView = null;

    public TextView starSignalInfoTextView = null;
    public ImageView starSignalInfoImageView = null;
    /**
     * Set by updateHighWayStatus(boolean, int, boolean) to its isShow argument; while it is false,
     * updateNextDistanceValue returns without touching the animation.
     */
    public boolean isInHighWayEntrance;
    /**
     * Chooses the entry or exit badge text and which of the two shining thresholds applies.
     */
    public boolean isHighWayEntry;

    /**
     * Built once in initShiningAnimation and reused for every shine; onDestroy sets it to null,
     * after which starting and stopping the shine skip it.
     */
    public AnimatorSet animatorSet = null;
    public FrameLayout closeImageViewContainer = null;

    public LinearLayout starSignalInfoContainer = null;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    /**
     * Arrow sizes in pixels: 62dp when no badge is shown and 56dp while the badge or shine is
     * active. Field initializers run after the superclass constructor, so getContext is already
     * available here.
     */
    public int codeRawSize = ViewUtils.dp2px(getContext(), 62);
    public int codeScaleSize = ViewUtils.dp2px(getContext(), 56);
    /**
     * Last value passed to setGpsStatus; it stays -1 until that call, and setGpsStatusInner does
     * not change it.
     */
    public int curGpsType = -1;

    public NavNormalViewV2(Context context) {
        this(context, null);
    }

    public NavNormalViewV2(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so the three-argument constructor does the inflation for
        // every entry point.
        this(context, attrs, -1);
    }

    public NavNormalViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Must run before any public method, because every update dereferences the views looked up
     * here.
     */
    private void init() {
        inflate(getContext(), R.layout.nav_normal_view_v2, this);
        navNormalDirectionImage = (ImageView) findViewById(R.id.navNormalDirectionImage);
        navNormalDirectionImageContainer = (FrameLayout) findViewById(R.id.navNormalDirectionImageConainer);
        navDistanceNowTextView = (TextView) findViewById(R.id.navDistanceNowTextView);
        navDistanceUnitTextView = (TextView) findViewById(R.id.navDistanceUnitTextView);
        navDistanceTextView = (TextView) findViewById(R.id.navDistanceTextView);
        navNormalHighWayView = (TextView) findViewById(R.id.navNormalHighWayView);
        navNormalHighWayViewContainer = (FrameLayout) findViewById(R.id.navNormalHighWayViewContainer);
        navNormalRoadNameTextView = (TextView) findViewById(R.id.navNormalRoadNameTextView);

        starSignalInfoTextView = (TextView) findViewById(R.id.starSignalInfoText);
        starSignalInfoImageView = (ImageView) findViewById(R.id.starSignalInfoImage);

        closeImageViewContainer = (FrameLayout) findViewById(R.id.nav_normal_close_img_container);

        starSignalInfoContainer = (LinearLayout) findViewById(R.id.starSignalInfoContainer);

        // The highway badge starts hidden; only updateHighWayStatus with isShow true reveals it.
        navNormalHighWayView.setVisibility(View.GONE);
        navNormalHighWayViewContainer.setVisibility(View.GONE);
        initShiningAnimation();
        // Applies the day skin held in skinProvider until onSkin supplies another provider.
        updateSkin();
    }

    /**
     * Builds one shine cycle of 2200 ms. animator3 holds for 600 ms with no listener, so nothing
     * visibly changes. animator2 then fades both backgrounds from full to 30 percent over 800 ms,
     * and animator1 fades them back over 800 ms. Alpha is the fraction times 255, cast down, so
     * 0.3 gives 76 and 1.0 gives 255. The backgrounds are null-checked on every frame because
     * stopShiningHighWay and onDestroy can remove the arrow background.
     */
    private void initShiningAnimation() {
        ValueAnimator animator1 = ValueAnimator.ofFloat(0.3f, 1.0f);
        animator1.setDuration(800);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float r = (Float) animation.getAnimatedValue();
                if (navNormalDirectionImageContainer.getBackground() != null) {
                    navNormalDirectionImageContainer.getBackground().setAlpha((int) (r * 255));
                }

                if (navNormalHighWayViewContainer.getBackground() != null) {
                    navNormalHighWayViewContainer.getBackground().setAlpha((int) (r * 255));
                }
            }
        });

        ValueAnimator animator2 = ValueAnimator.ofFloat(1.0f, 0.3f);
        animator2.setDuration(800);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float r = (Float) animation.getAnimatedValue();
                if (navNormalDirectionImageContainer.getBackground() != null) {
                    navNormalDirectionImageContainer.getBackground().setAlpha((int) (r * 255));
                }

                if (navNormalHighWayViewContainer.getBackground() != null) {
                    navNormalHighWayViewContainer.getBackground().setAlpha((int) (r * 255));
                }

            }
        });

        ValueAnimator animator3 = ValueAnimator.ofFloat(1.0f, 1.0f);
        animator3.setDuration(600);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator3, animator2, animator1);
    }

    /**
     * The isRunning guard lets updateNextDistanceValue call this on every distance update without
     * restarting the cycle midway. It gives the arrow the badge background, the 56dp size and a
     * 6dp top margin, then starts the set.
     */
    private void startShiningHighWay() {
        if (animatorSet != null && !animatorSet.isRunning()) {
            navNormalDirectionImageContainer.setBackground(getContext().getResources().getDrawable(R.drawable.nav_tbt_arrow_bg));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) navNormalDirectionImage.getLayoutParams();
            params.height = codeScaleSize;
            params.width = codeScaleSize;
            params.setMargins(0, ViewUtils.dp2px(getContext(), 6), 0, 0);
            navNormalDirectionImage.setLayoutParams(params);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                // do nothing
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorSet.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                // do nothing
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                // do nothing
                }
            });
            animatorSet.start();
        }
    }

    /**
     * Removing listeners before cancel matters: cancel reports the end of the set, and the
     * listener added in startShiningHighWay would otherwise start it again.
     */
    private void stopShiningHighWay() {
        if (animatorSet != null && (animatorSet.isRunning())) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        // While the badge is still visible, the arrow keeps a background (a freshly loaded
        // drawable) and its scaled size. Otherwise it returns to 62dp, no top margin and no
        // background.
        if (navNormalHighWayViewContainer.getVisibility() == View.VISIBLE) {
            navNormalDirectionImageContainer.setBackground(getContext().getResources().getDrawable(R.drawable.nav_tbt_arrow_bg));
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) navNormalDirectionImage.getLayoutParams();
            params.height = codeRawSize;
            params.width = codeRawSize;
            params.setMargins(0, ViewUtils.dp2px(getContext(), 0), 0, 0);
            navNormalDirectionImage.setLayoutParams(params);

            navNormalDirectionImageContainer.setBackground(null);
        }
        // A cancel can leave the badge background partly faded, so it is forced back to full
        // opacity.
        if (navNormalHighWayViewContainer.getBackground() != null) {
            navNormalHighWayViewContainer.getBackground().setAlpha(255);
        }
    }

    /**
     * All four text views take the same color, looked up by key from the current provider.
     * getResourceInt is used as a color resource id, which getNavColor resolves.
     */
    private void updateSkin() {
        navDistanceTextView.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
        navDistanceNowTextView.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
        navDistanceUnitTextView.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
        navNormalRoadNameTextView.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
    }

    private int getNavColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /**
     * Moves the signal badge to 65dp from the top and 6dp from the right, and the road name to
     * 59dp top and 78dp right. It then wires the given listener to the close button and shows it.
     */
    public void aJustForNewUiXClose(OnClickListener onClickListener){
        LayoutParams layoutParams = (LayoutParams) starSignalInfoContainer.getLayoutParams();
        layoutParams.setMargins(0,ViewUtils.dp2px(getContext(), 65),ViewUtils.dp2px(getContext(), 6),0);
        starSignalInfoContainer.setLayoutParams(layoutParams);

        LayoutParams layoutParams2 = (LayoutParams) navNormalRoadNameTextView.getLayoutParams();
        layoutParams2.setMargins(0,ViewUtils.dp2px(getContext(), 59),ViewUtils.dp2px(getContext(), 78),0);
        navNormalRoadNameTextView.setLayoutParams(layoutParams2);

        closeImageViewContainer.setOnClickListener(onClickListener);
        closeImageViewContainer.setVisibility(VISIBLE);
    }

    /**
     * Once animatorSet is null, starting and stopping the shine skip the animation, but their
     * other view changes still run.
     */
    public void onDestroy() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        navNormalDirectionImageContainer.setBackground(null);
        closeImageViewContainer.setOnClickListener(null);
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        skinProvider = provider;
        updateSkin();
    }

    /**
     * Records the status in curGpsType, then renders it; calling setGpsStatusInner alone renders
     * without recording.
     */
    public void setGpsStatus(int gpsStatus) {
        curGpsType = gpsStatus;
        setGpsStatusInner(gpsStatus);
    }

    /**
     * Values 0 through 4 each choose a text, a color and an icon. Any other value, including the
     * initial -1, falls back to the same look as 0. Nothing happens if either signal view is
     * missing.
     */
    public void setGpsStatusInner(int gpsStatus) {
        if (starSignalInfoTextView != null && starSignalInfoImageView != null) {
            MR2Log.i(TAG, "setGpsStatusInner gpsType=" + gpsStatus);
            switch (gpsStatus) {
                case 0://自己定义0为gps都有
                    starSignalInfoTextView.setText(getContext().getText(R.string.nav_star_strong_text));

                    starSignalInfoTextView.setTextColor(getContext().getResources().getColor(R.color.common_bg_light_gray));
                    starSignalInfoImageView.setImageDrawable(getContext().getDrawable(R.drawable.nav_status_normal_gps_white));
                    break;
                case 1:
                    starSignalInfoTextView.setText(getContext().getText(R.string.nav_star_weak_text));
                    starSignalInfoTextView.setTextColor(getContext().getResources().getColor(R.color.nav_status_gps_weak_text_color));
                    starSignalInfoImageView.setImageDrawable(getContext().getDrawable(R.drawable.nav_status_weak_gps_red));
                    break;
                case 2:
                    starSignalInfoTextView.setText(getContext().getText(R.string.nav_star_vdr_text));
                    starSignalInfoTextView.setTextColor(getContext().getResources().getColor(R.color.nav_vdr_gps_green_yellow));
                    starSignalInfoImageView.setImageDrawable(getContext().getDrawable(R.drawable.nav_status_vdr_gps_yellow));
                    break;
                case 3:
                    starSignalInfoTextView.setText(getContext().getText(R.string.nav_star_beidou_text));
                    starSignalInfoTextView.setTextColor(getContext().getResources().getColor(R.color.nav_beidou_gps_green_color));
                    starSignalInfoImageView.setImageDrawable(getContext().getDrawable(R.drawable.nav_status_beidou_gps_green));
                    break;
                case 4:
                    starSignalInfoTextView.setText(getContext().getText(R.string.nav_star_tunnel_text));
                    starSignalInfoTextView.setTextColor(getContext().getResources().getColor(R.color.nav_tunnel_gps_green_color));
                    starSignalInfoImageView.setImageDrawable(getContext().getDrawable(R.drawable.nav_status_tunnel_gps_green));
                    break;
                default:
                    starSignalInfoTextView.setText(getContext().getText(R.string.nav_star_strong_text));
                    starSignalInfoTextView.setTextColor(getContext().getResources().getColor(R.color.common_bg_light_gray));
                    starSignalInfoImageView.setImageDrawable(getContext().getDrawable(R.drawable.nav_status_normal_gps_white));
                    break;
            }
        }
    }

    public void updateDirectionImage(Bitmap bmp) {
        navNormalDirectionImage.setImageBitmap(bmp);
    }

    /**
     * Refreshes the label from the stored isHighWayEntry, and only while the badge is visible.
     */
    public void updateHighWayStatus(int type) {
        if (navNormalHighWayView.getVisibility() == View.VISIBLE) {
            navNormalHighWayView.setText(isHighWayEntry ?
                getContext().getResources().getString(R.string.nav_high_way_entrance_text) : getContext()
                    .getResources().getString(R.string.nav_high_way_exit_text));
        }
    }

    /**
     * Both flags are stored for updateNextDistanceValue. Hiding stops any shine and gives the
     * arrow container a 20dp top margin. Showing gives the arrow the badge background and the 56dp
     * size straight away, with an 11dp top margin. The side margins (6dp left, 11dp right) are the
     * same in both cases.
     */
    public void updateHighWayStatus(boolean isShow, int distance, boolean isHighWayEntry) {
        MR2Log.i(TAG, "updateHighWayStatus isShow: " + isShow + ", isHighWayEntry: " + isHighWayEntry);
        if (navNormalHighWayView == null || navNormalHighWayViewContainer == null) {
            return;
        }

        navNormalHighWayView.setText(getContext().getResources().getString(isHighWayEntry ? R.string.nav_high_way_entrance_text : R.string.nav_high_way_exit_text));
        navNormalHighWayView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        navNormalHighWayViewContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        this.isHighWayEntry = isHighWayEntry;
        this.isInHighWayEntrance = isShow;

        if (!isShow) {
            stopShiningHighWay();

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) navNormalDirectionImageContainer.getLayoutParams();
            relativeParams.setMargins(ViewUtils.dp2px(getContext(), 6), ViewUtils.dp2px(getContext(), 20),
                    ViewUtils.dp2px(getContext(), 11), 0);
            navNormalDirectionImageContainer.setLayoutParams(relativeParams);
        } else {
            navNormalDirectionImageContainer.setBackground(getContext().getResources().getDrawable(R.drawable.nav_tbt_arrow_bg));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) navNormalDirectionImage.getLayoutParams();
            params.height = codeScaleSize;
            params.width = codeScaleSize;
            params.setMargins(0, ViewUtils.dp2px(getContext(), 6), 0, 0);
            navNormalDirectionImage.setLayoutParams(params);

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) navNormalDirectionImageContainer.getLayoutParams();
            relativeParams.setMargins(ViewUtils.dp2px(getContext(), 6), ViewUtils.dp2px(getContext(), 11),
                    ViewUtils.dp2px(getContext(), 11), 0);
            navNormalDirectionImageContainer.setLayoutParams(relativeParams);
        }
    }

    /**
     * When moreThan1000 is true, only navDistanceNowTextView shows and the number and unit are
     * hidden; otherwise the reverse. The number text is set in both cases. unit must be non-null,
     * since replace is called on it.
     */
    public void updateNextDistance(boolean moreThan1000, String distance, String unit) {
        navDistanceNowTextView.setVisibility(moreThan1000 ? View.VISIBLE : View.GONE);
        navDistanceUnitTextView.setVisibility(moreThan1000 ? View.GONE : View.VISIBLE);
        navDistanceTextView.setVisibility(moreThan1000 ? View.GONE : View.VISIBLE);
        navDistanceTextView.setText(distance);
        // Every occurrence of this character is stripped, and the unit text is only reassigned
        // when the result differs from what is already shown.
        unit = unit.replace("后", "");
        if (!unit.equals(navDistanceUnitTextView.getText().toString())) {
            navDistanceUnitTextView.setText(unit);
        }
    }

    /**
     * Example with an entry badge shown: 250 starts or keeps the shine and 350 stops it. With an
     * exit badge, 1500 shines and 2500 stops. The guard after the log returns while no badge is
     * shown, so updateHighWayStatus must set the flags first.
     */
    public void updateNextDistanceValue(int distance) {
        MR2Log.i(TAG, "updateNextDistanceValue: " + distance + ", isInHighWayEntrance: "
                + isInHighWayEntrance + ", isHighWayEntry: " + isHighWayEntry);
        if (!isInHighWayEntrance) {
            return;
        }
        if (navNormalDirectionImageContainer != null && navNormalHighWayView != null && isInHighWayEntrance
                && navNormalHighWayViewContainer != null) {
            if (isHighWayEntry) {
                if (distance <= HIGH_WAY_ENTRY_SHINING_THRESHOLD) {
                    startShiningHighWay();
                } else {
                    stopShiningHighWay();
                }
            } else if (distance <= HIGH_WAY_EXIT_SHINING_THRESHOLD) {
                startShiningHighWay();
            } else {
                stopShiningHighWay();
            }
        } else if (navNormalDirectionImageContainer != null && navNormalHighWayView != null && navNormalHighWayViewContainer != null) {
            stopShiningHighWay();
        }
    }

    /**
     * Sets the text as given; where the road name sits depends on whether aJustForNewUiXClose has
     * run.
     */
    public void updateNextRoadName(String roadName) {
        navNormalRoadNameTextView.setText(roadName);
    }
}
