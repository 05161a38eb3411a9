/*
 * Clips a RelativeLayout and everything it draws to a rounded rectangle with corners of
 * DEFAULT_ROUND_SIZE dp. Every constructor chains to the four-argument RelativeLayout constructor,
 * which exists from API 21, so each carries the RequiresApi mark.
 */
package com.android.project.view;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.android.project.util.Dimens;

public class RoundRelativeLayout extends RelativeLayout {

    public static final int DEFAULT_ROUND_SIZE = 5;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void init() {
        // The dp-to-pixel result is cut to an int. Clipping to the outline is what makes the
        // rounding visible; without it the outline would shape only shadows.
        this.setOutlineProvider(new RoundViewOutlineProvider((int) Dimens.dpToPx(getContext(), DEFAULT_ROUND_SIZE)));
        this.setClipToOutline(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class RoundViewOutlineProvider extends ViewOutlineProvider {

        public final int roundSize;

        public RoundViewOutlineProvider(int roundSize) {
            this.roundSize = roundSize;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // The bounds come from the view's current size on each call, so the rounded shape
            // follows later resizes.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundSize);
        }
    }
}
