/*
 * Draws a focus marker centred on a touch point, then animates and hides it. setOriginXY places a
 * square of size focusView_width around (x, y), shrinks it to 0.8 after 50 ms, restores it at 400
 * ms and hides it at 1000 ms.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.project.R;

public class FocusView extends AppCompatImageView {

    public FocusView(Context context) {
        super(context);
    }

    public FocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginXY(float x, float y) {
        setVisibility(View.VISIBLE);
        final int width = getContext().getResources().getDimensionPixelSize(R.dimen.focusView_width);
        final int halfWidth = width / 2;
        // For example, with width 100 and point (300, 500), the bounds are left 250, top 450,
        // right 350, bottom 550.
        layout((int) (x - halfWidth), (int) (y - halfWidth), (int) (x + halfWidth), (int) (y + halfWidth));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        // layout() alone is overwritten on the next layout pass; the margins keep the same
        // position under a RelativeLayout parent.
        params.setMargins(getLeft(), getTop(), 0, 0);
        setLayoutParams(params);
        //定时器
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setScaleX(0.8f);
                setScaleY(0.8f);
            }
        }, 50);
        // The delays count from this call, so the marker stays shrunk from 50 ms to 400 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setScaleX(1f);
                setScaleY(1f);
            }
        }, 400);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, 1000);
    }

}
