/*
 * Clips the image to a rounded rectangle the size of the measured view. The clip path is built on
 * the first draw and cached. The default radius is 4 dp converted to pixels. Below API 21 a plain
 * rectangle is used, because the coordinate form of addRoundRect needs API 21.
 */
package com.didi.map.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.hawaii.utils.DisplayUtils;

/**
 * 按圆角矩形裁剪图片，5.0 以下退化为普通矩形
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Field initialisers run after the super constructor, so getContext is already usable here.
     */
    public float cornerRadius = DisplayUtils.dip2px(getContext(), 4.0F);
    @Nullable
    public Path clipPath = null;

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context) {
        super(context);
    }

    /**
     * Clearing clipPath forces a rebuild with the new radius. With reset false, the new radius
     * appears only when something else next redraws the view.
     */
    public void setCornerRadius(float cornerRadius, boolean reset) {
        this.cornerRadius = cornerRadius;
        clipPath = null;
        if (reset) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The cached path keeps the width and height measured at its first draw. Only
        // setCornerRadius clears it.
        if (clipPath == null) {
            clipPath = new Path();
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                clipPath.addRoundRect(0f, 0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            }else {
                clipPath.addRect(0f, 0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), Path.Direction.CW);
            }
        }
        // The clip must be set before super.onDraw so that the image is drawn inside it.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    public void setRadius(float corner) {
        setCornerRadius(corner, true);
    }
}
