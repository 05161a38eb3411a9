/*
 * Draws a single-line title on a canvas, centered on centerX, and shortens it with "..." until it
 * fits within width minus padding. A rounded gradient tag badge can precede it. Before draw,
 * callers must set the paint, title and geometry (centerX, top, baselineOffset). setTag prepares
 * the badge sizes and paints once. The badge is placed from the shortened text's measured width,
 * sitting tagGap to its left, and is only drawn on API 21 and above.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;

public class TagTitleLabel {

    public static final int FLAG_ONE = 0x00001;
    public static final int FLAG_SIXTEEN = 0x00010;
    public static final int FLAG_256 = 0x00100;
    public static final int FLAG_4096 = 0x01000;
    public static final int FLAG_65536 = 0x10000;
    public static final int FLAG_1048576 = 0x100000;
    public static final int MODE_COUNT = 5;
    public Context mContext;

    // 显示区域宽度
    public float width;
    // 显示区域高度
    public int mHeight;
    public Paint mPaint;
    public float centerX;
    public float baselineOffset;
    // 标题
    public String mText;

    public float left;
    public float top;

    /**
     * Subtracted from width in draw to get the widest the title may be.
     */
    public int padding;

    // Tag标题
    public String mTag;
    // Tag标题渐变色
    public int startColor;
    public int endColor;
    // Tag圆角矩形圆角半径
    public float tagRadius;
    // Tag标题Text和标题Text间距
    public float tagGap;
    // Tag文本画笔
    public Paint tagTextPaint;
    // Tag宽高
    public float tagHeight = 60;
    /**
     * Both defaults are replaced in setTag, which must run before any badge is drawn, since draw
     * checks that tagPaint is non-null.
     */
    public float tagWidth = 150;
    // Tag背景画笔
    public Paint tagPaint;

    /**
     * Used to lift the tag text baseline above the badge's bottom edge so descenders stay inside
     * it.
     */
    public float tagTextDescent;

    public TagTitleLabel(Context context, int width, int height, int padding) {
        this.mContext = context;
        this.width = width;
        this.mHeight = height;
        this.padding = padding;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getBaselineOffset() {
        return baselineOffset;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return width + left;
    }

    public float getTop() {
        return top;
    }

    /**
     * Always stores the text. Sizes and paints are built only on the first call with non-empty
     * text, so later calls change the label but keep the first colors.
     */
    public void setTag(String tag, int startColor, int endColor, int textColor) {
        mTag = tag;
        if (TextUtils.isEmpty(mTag) || tagPaint != null) {
            return;
        }

        tagRadius = ScreenAdapter.dip2px(mContext, 4.0F);
        tagHeight = ScreenAdapter.dip2px(mContext, 16.0F);
        tagWidth = ScreenAdapter.dip2px(mContext, 32.0F);
        tagGap = ScreenAdapter.dip2px(mContext, 16.0F);
        this.startColor = startColor;
        this.endColor = endColor;

        tagTextPaint = new Paint();
        tagTextPaint.setAntiAlias(true);
        tagTextPaint.setTextAlign(Paint.Align.CENTER);
        tagTextPaint.setTextSize(ScreenAdapter.dip2px(mContext, 12.0F));
        tagTextPaint.setColor(textColor);

        tagTextDescent = tagTextPaint.getFontMetrics().descent;
        // Created without a shader. draw attaches a new gradient on each call because the gradient
        // coordinates follow the badge position.
        tagPaint = new Paint();
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setBaselineOffset(float baselineOffset) {
        this.baselineOffset = baselineOffset;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    /**
     * mPaint and mText are used without null checks, so setPaint and setTitle must come first.
     */
    public void draw(Canvas canvas) {

        String drawTxt = mText;
        float w = mPaint.measureText(drawTxt);
        int size = drawTxt.length();
        float max = this.width - this.padding;
        // Drops one character at a time and appends "..." to the shorter prefix, measuring again
        // each time. Too wide, "Hello world" becomes "Hello worl...", then "Hello wor...", and so
        // on.
        while (w > max) {
            --size;
            drawTxt = drawTxt.substring(0, size) + "...";
            w = mPaint.measureText(drawTxt);

            // Stopping at an empty prefix keeps substring from receiving a negative length. The
            // text may then be just "..." and still exceed max.
            if (w <= max || size <= 0) {
                break;
            }
        }

        // Canvas.drawRoundRect with float edges needs API 21, so older devices get the title
        // without a badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!TextUtils.isEmpty(mTag) && tagPaint != null) {
                // Title's left edge, assuming mPaint centers text on centerX. For example, centerX
                // 300 and w 120 give 240. With tagWidth 64 and tagGap 32, the badge spans x 144 to
                // 208.
                float textTr = centerX - w / 2;
                float startX = textTr - tagWidth - tagGap;
                float endX = startX + tagWidth;
                // Centers the badge vertically within the label's height, measured from top.
                float startY = top + (mHeight - tagHeight) / 2;
                float endY = startY + tagHeight;
                // Diagonal gradient from the badge's top-left corner to its bottom-right.
                Shader startShader = new LinearGradient(startX, startY, endX, endY, startColor, endColor, Shader.TileMode.REPEAT);
                tagPaint.setShader(startShader);
                canvas.drawRoundRect(startX, startY, endX, endY, tagRadius, tagRadius, tagPaint);

                // The CENTER-aligned paint places the tag text in the middle of the badge.
                canvas.drawText(mTag, startX + tagWidth / 2, endY - tagTextDescent, tagTextPaint);
            }
        }
        canvas.drawText(drawTxt, centerX, top + baselineOffset, mPaint);
    }

    public int getHeight() {
        return mHeight;
    }

    public String getTitle() {
        return mText;
    }

    public float getWidth() {
        return width;
    }

    public void setPaint(Paint paint) {
        mPaint = paint;
    }

    public void setTitle(String text) {
        mText = text;
    }
}
