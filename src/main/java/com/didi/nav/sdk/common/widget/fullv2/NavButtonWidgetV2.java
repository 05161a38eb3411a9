/*
 * A skinnable navigation button built from a mask, an icon and a loading image inflated from a
 * layout. While loading is on, the loading image spins without end. The loading image's visibility
 * acts as the remembered loading state: hideBtn leaves it visible, and showBtn restarts the spin
 * when it finds it visible. onSkin swaps the mask and loading backgrounds. onDestroy drops the
 * animator, and because every animator use checks for null, later calls no longer start a spin.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinFrameLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

public class NavButtonWidgetV2 extends SkinFrameLayout {

    // 导航按钮相关
    public ImageView navBtnMask;
    public ImageView navBtnImage;
    public ImageView navBtnLoading;
    /**
     * One full turn every 2000 ms, repeated until cancelled. It is null after onDestroy.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * The day skin is used until onSkin supplies another provider, and updateBtnSkin reads it.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    /**
     * Each shorter constructor chains into the three-argument one, so init runs exactly once.
     */
    public NavButtonWidgetV2(@NonNull Context context) {
        this(context, null);

    }

    public NavButtonWidgetV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);

    }

    public NavButtonWidgetV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Inflating attaches the layout's children to this view, which has to happen before the
        // findViewById lookups below.
        FrameLayout.inflate(context, R.layout.nav_button_view_v2, this);

        navBtnMask = findViewById(R.id.navBtnMask);
        navBtnImage = findViewById(R.id.navBtnImage);
        navBtnLoading = findViewById(R.id.navBtnLoading);
        rotateAnimator = ObjectAnimator.ofFloat(navBtnLoading, "rotation", 0.0f, 360.0f);
        rotateAnimator.setDuration(2000);
        // INFINITE with RESTART starts each cycle again at 0°, so the spin never stops by itself
        // and must be cancelled.
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    /**
     * Only the animator is cancelled; navBtnLoading stays visible so that showBtn can tell loading
     * was on.
     */
    public void hideBtn() {
        this.setVisibility(View.GONE);

        if (navBtnLoading.getVisibility() == View.VISIBLE) {
            if (rotateAnimator != null && rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
        }
    }

    public void showBtn() {
        this.setVisibility(View.VISIBLE);
        if (navBtnLoading.getVisibility() == View.VISIBLE) {
            startLoading();
        }
    }


    /**
     * Swaps only the icon and leaves the mask and loading state alone. An id of 0 is ignored.
     */
    public void updateBtnIcon(int btnIconId) {

        if (btnIconId != 0) {
            navBtnImage.setBackgroundResource(btnIconId);
        }

    }

    /**
     * 更新按钮 icon
     */
    public void updateBtnIcon(int btnIconId, boolean isLoading) {

        // A 0 id skips the loading switch as well, so updateBtnIcon(0, true) changes nothing at
        // all.
        if (btnIconId != 0) {

            if (isLoading) {
                //出现load 雪花
                navBtnMask.setVisibility(View.GONE);
                startLoading();
            } else {
                navBtnMask.setVisibility(View.VISIBLE);
                stopLoading();
            }

            navBtnImage.setBackgroundResource(btnIconId);

        }

    }

    private void startLoading() {
        navBtnLoading.setVisibility(View.VISIBLE);
        // Skipping the start when the animator is already running keeps repeated calls from
        // snapping the rotation back to 0°.
        if (rotateAnimator != null && !rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    private void stopLoading() {
        navBtnLoading.setVisibility(View.GONE);
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    public void onDestroy() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        navBtnLoading.setVisibility(View.GONE);
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        this.skinProvider = provider;
        updateBtnSkin();
    }

    private void updateBtnSkin() {
        // Both backgrounds are looked up by key in the current skin. This runs only from onSkin,
        // so the layout's own backgrounds stay until a skin is applied.
        navBtnMask.setBackgroundResource(skinProvider.getResourceInt

                ("btnBgV2", 0));

        navBtnLoading.setBackgroundResource(
                skinProvider.getResourceInt("btnLoadIconImg", 0)
        );
    }
}
