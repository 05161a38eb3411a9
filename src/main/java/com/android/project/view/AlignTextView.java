package com.android.project.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line label whose characters are spread evenly over the label's width, so that labels of
 * different lengths ("天气", "拍摄时间") line up at both ends. The spreading starts with
 * setTextStr(); unless the layout fixes the width, the label is then as wide as ALIGN_CHARS
 * characters (or its own text, when longer).
 */
public class AlignTextView extends AppCompatTextView {

    /**
     * Labels are aligned to the width of this many characters.
     */
    public static final int ALIGN_CHARS = 4;

    public boolean isAlign;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Switches to the spread layout for the current and every later text.
     */
    public void setTextStr() {
        isAlign = true;
        setSingleLine(true);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isAlign || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        TextPaint paint = getPaint();
        float alignWidth = paint.measureText("中") * ALIGN_CHARS;
        float textWidth = paint.measureText(getText().toString());
        int width = (int) Math.ceil(Math.max(alignWidth, textWidth)) + getPaddingLeft() + getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (!isAlign || text.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float charsWidth = paint.measureText(text);
        float gap = Math.max(0, (available - charsWidth) / (text.length() - 1));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float baseline = getPaddingTop() + (contentHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
        float x = getPaddingLeft();
        for (int i = 0; i < text.length(); i++) {
            String ch = String.valueOf(text.charAt(i));
            canvas.drawText(ch, x, baseline, paint);
            x += paint.measureText(ch) + gap;
        }
    }
}
