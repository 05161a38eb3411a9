/*
 * A loading panel: it inflates a text and an icon from a layout, bolds the text, and consumes taps
 * so they don't pass to what lies beneath. startAnimation spins the icon one full turn per second
 * until stopAnimation cancels it. onDestroy drops the animator and the click handler, after which
 * both animation calls do nothing.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;

public class NavDataLoadingWidgetV2 extends RelativeLayout {

    public ImageView navDataLoadingImage;
    public TextView navDataLoadingText;

    public ObjectAnimator rotateAnimator;

    public NavDataLoadingWidgetV2(Context context) {
        this(context, null);
    }

    public NavDataLoadingWidgetV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavDataLoadingWidgetV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_data_loading_view_v2, this);

        navDataLoadingText = findViewById(R.id.navDataLoadingText);
        navDataLoadingImage = findViewById(R.id.nav_load_icon_img);
        TextPaint tp = navDataLoadingText.getPaint();
        // Fake bold is drawn through this TextView's paint, so it applies to whatever text is set
        // later.
        tp.setFakeBoldText(true);
        // Installing any listener makes the view clickable, and a clickable view consumes the tap
        // even though the handler is empty.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止继续点击下面地图交互
            }
        });

        // One turn per 1000 ms, restarting from 0° forever until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(navDataLoadingImage, "rotation", 0.0f, 360.0f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    public void setNavDataLoadingText(int textId) {
        navDataLoadingText.setText(textId);
    }

    public void setNavDataLoadingTextSize(int textSizeRes) {
        // The int is applied directly as a dip size, so passing 16 gives 16dp text.
        navDataLoadingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeRes);
    }

    public void startAnimation() {
        // A running animator is left alone, and once onDestroy has nulled the animator this call
        // does nothing.
        if (rotateAnimator != null && !rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    public void stopAnimation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }

    public void onDestroy() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        setOnClickListener(null);
    }
}
