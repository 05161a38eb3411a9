/*
 * Button that draws a bitmap icon centred horizontally at its top, with its own text drawn shifted
 * down. The icon comes from an icon attribute in a custom XML namespace, falling back to
 * R.drawable.icon, and setIcon replaces it and requests a redraw.
 */
package com.android.project.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import com.android.project.R;

@SuppressLint("AppCompatCustomView")
public class ImageTextButton extends Button {

    public final String namespace = "http://www.javaeye.com/custom";
    public Bitmap bitmap;
    public int resourceId = 0;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        resourceId = attrs.getAttributeResourceValue(namespace, "icon", R.drawable.icon);
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        setTextSize(12);

    }


    @Override
    public void onDraw(Canvas canvas) {
        // Example: width 200 and a 48-wide bitmap give left (200 - 48) >> 1 = 76. The translate
        // then shifts the text drawn by super.onDraw down by half the height minus the text size.
        int left = (this.getMeasuredWidth() - bitmap.getWidth()) >> 1;//居中
        canvas.drawBitmap(bitmap, left, 0, null);
        canvas.translate(0, (getMeasuredHeight() >> 1) - (int) getTextSize());
        super.onDraw(canvas);
    }

    public void setIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setIcon(int resId) {
        this.bitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }


}
