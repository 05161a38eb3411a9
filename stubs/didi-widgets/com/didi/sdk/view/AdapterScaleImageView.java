// Stand-in for the DiDi scaled image view (com.didi.sdk.view.AdapterScaleImageView, absent SDK): an
// image as wide as its parent whose height follows a width/height scale, loaded from a URL.
package com.didi.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AdapterScaleImageView extends ImageView {

    /** Width divided by height; 0 keeps the normal measuring. */
    public float scale;

    public AdapterScaleImageView(Context context) {
        this(context, null);
    }

    public AdapterScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scale > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / scale));
        }
    }
}
