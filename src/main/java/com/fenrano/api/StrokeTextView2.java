/*
 * TextView that can draw an outline around its text by drawing the text twice in onDraw. The first
 * pass switches the paint to stroke mode with the configured width and color, and the second draws
 * the normal filled text over it. Width and color come from XML attributes in init or from the
 * chained setters. The outline is drawn only when both a color is set and the width is above the
 * -1 sentinel.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;

public class StrokeTextView2 extends TextView {

    public ColorStateList strokeColor;

    public Context context;

    /**
     * -1 means no outline. onDraw strokes only when the width compares strictly greater than -1,
     * so a width of 0 still takes the stroke path.
     */
    public float strokeWidth = -1;

    public StrokeTextView2(Context context) {
        super(context);
        init(context, null);
    }

    public StrokeTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StrokeTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Views built from code have no attrs, so init returns early and context stays null, which
     * makes setStrokeColorRes do nothing for them.
     */
    private void init(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }

        this.context = context;
        // A missing width attribute gives -1 and a missing color gives null, and either one turns
        // the outline off.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.stroke_text_view);
        strokeWidth = typedArray.getDimension(R.styleable.stroke_text_view_CommonStrokeWidth, -1);
        strokeColor = typedArray.getColorStateList(R.styleable.stroke_text_view_CommonStrokeColor);

        typedArray.recycle();
    }

    public StrokeTextView2 setStrokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public StrokeTextView2 setStrokeColor(int color) {
        strokeColor = ColorStateList.valueOf(color);
        return this;
    }

    public StrokeTextView2 setStrokeColorRes(int colorRes) {
        if (context != null) {
            strokeColor = context.getResources().getColorStateList(colorRes);
        }
        return this;
    }

    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 绘制文字边缘
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 描边处理，先将画笔调整为描边模式，再绘制TextView文字。
        TextPaint paint = getPaint();
        // Both a stroke color and a width above -1 are needed for the outline pass.
        if (paint != null && strokeColor != null) {
            if (Float.compare(strokeWidth, -1) > 0) {
                //记录被修改画笔之前的信息
                int textColor = getCurrentTextColor();
                Paint.Style style = paint.getStyle();
                Paint.Join join = paint.getStrokeJoin();
                float width = paint.getStrokeWidth();
                float miter = paint.getStrokeMiter();

                // 设置画笔
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.MITER);
                paint.setStrokeMiter(10f);

                paint.setStrokeWidth(this.strokeWidth);
                // Swapping the text color here makes the first super.onDraw paint only the outline
                // in the stroke color.
                setTextColor(strokeColor);
                super.onDraw(canvas);

                // 还原画笔
                paint.setStyle(style);
                paint.setStrokeJoin(join);
                paint.setStrokeMiter(miter);
                paint.setStrokeWidth(width);
                setTextColor(textColor);
            }
        }
        // Runs on every draw, so the fill always lands on top of any outline.
        super.onDraw(canvas);
    }


}
