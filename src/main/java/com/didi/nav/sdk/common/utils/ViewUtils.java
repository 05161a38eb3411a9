/*
 * Static helpers that convert between dp and pixels using the display density of a context, and
 * change a view's margins, padding or layout size. The three update methods share one pattern.
 * They read the current values, replace each argument equal to KEEP_OLD with the current value,
 * and convert the rest from dp to pixels unless px is true. They write back only when some value
 * differs, so a call that changes nothing requests no new layout. measureSingleTextWidth reuses
 * dp2px to size its Paint.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * 常见UI操作的工具类
 */
public class ViewUtils {

    /**
     * 某些可以更新的参数，可以通过赋值此变量，视为不进行赋值
     */
    public static final int KEEP_OLD = -3;

    /**
     * dp to pixel
     *
     * @param context
     * @param dipValue
     * @return
     */
    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 测量三种文字的宽度
     *
     * @return [0] 空格
     * [1] 分
     * [2] 0~9
     */
    public static int[] measureSingleTextWidth(Context context, float fontSizedp) {
        int[] widths = new int[3];

        Paint paint = new Paint();
        // The font size is given in dp and converted to pixels, so the measured widths scale with
        // screen density.
        paint.setTextSize(dp2px(context, fontSizedp));
        widths[0] = (int) paint.measureText(" ");
        widths[1] = (int) paint.measureText("分");
        // Fake bold is switched on only after the space and the character have been measured, so
        // only the digit width reflects the bold weight. The digit 5 is the single sample for 0 to
        // 9, and every width is truncated to an int.
        paint.setFakeBoldText(true);
        widths[2] = (int) paint.measureText("5");

        return widths;
    }

    /**
     * Pixel to dip
     *
     * @param context
     * @param pValue
     * @return
     */
    public static int px2dp(Context context, float pValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Unlike dp2px this truncates instead of rounding: at density 2.0, 21 px gives 10.5 and so
        // 10 dp.
        return (int) (pValue / scale);
    }

    /**
     * 更新View的间距
     *
     * @param v
     * @param px
     * @param newLeft   {@link ViewUtils#KEEP_OLD} : 不赋值
     * @param newTop    {@link ViewUtils#KEEP_OLD} : 不赋值
     * @param newRight  {@link ViewUtils#KEEP_OLD} : 不赋值
     * @param newBottom {@link ViewUtils#KEEP_OLD} : 不赋值
     */
    public static void updateMargin(View v, boolean px, int newLeft, int newTop, int newRight, int newBottom) {
        if (v == null) {
            return;
        }
        Context ctx = v.getContext();
        if (ctx == null) {
            return;
        }

        // The layout params must be MarginLayoutParams, otherwise this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        int oldLeft = lp.leftMargin;
        int oldTop = lp.topMargin;
        int oldRight = lp.rightMargin;
        int oldBottom = lp.bottomMargin;

        // Each side follows the same rule. KEEP_OLD keeps the current pixel value. Any other value
        // is taken as pixels when px is true and as dp otherwise: with px false and density 2.0,
        // newLeft 8 becomes 16 px.
        if (newLeft == KEEP_OLD) {
            newLeft = oldLeft;
        } else if (!px) {
            newLeft = dp2px(ctx, newLeft);
        }
        if (newTop == KEEP_OLD) {
            newTop = oldTop;
        } else if (!px) {
            newTop = dp2px(ctx, newTop);
        }
        if (newRight == KEEP_OLD) {
            newRight = oldRight;
        } else if (!px) {
            newRight = dp2px(ctx, newRight);
        }
        if (newBottom == KEEP_OLD) {
            newBottom = oldBottom;
        } else if (!px) {
            newBottom = dp2px(ctx, newBottom);
        }

        // setLayoutParams is called only when a margin actually changes, so no-op updates do not
        // request layout.
        if (oldLeft != newLeft || oldTop != newTop || oldRight != newRight || oldBottom != newBottom) {
            lp.setMargins(newLeft, newTop, newRight, newBottom);
            v.setLayoutParams(lp);
        }
    }

    /**
     * 更新View的padding
     *
     * @param v
     * @param px
     * @param newLeft   {@link ViewUtils#KEEP_OLD} : 不赋值
     * @param newTop    {@link ViewUtils#KEEP_OLD} : 不赋值
     * @param newRight  {@link ViewUtils#KEEP_OLD} : 不赋值
     * @param newBottom {@link ViewUtils#KEEP_OLD} : 不赋值
     */
    public static void updatePadding(View v, boolean px, int newLeft, int newTop, int newRight, int newBottom) {
        if (v == null) {
            return;
        }
        Context ctx = v.getContext();
        if (ctx == null) {
            return;
        }

        int oldLeft = v.getPaddingLeft();
        int oldTop = v.getPaddingTop();
        int oldRight = v.getPaddingRight();
        int oldBottom = v.getPaddingBottom();

        if (newLeft == KEEP_OLD) {
            newLeft = oldLeft;
        } else if (!px) {
            newLeft = dp2px(ctx, newLeft);
        }
        if (newTop == KEEP_OLD) {
            newTop = oldTop;
        } else if (!px) {
            newTop = dp2px(ctx, newTop);
        }
        if (newRight == KEEP_OLD) {
            newRight = oldRight;
        } else if (!px) {
            newRight = dp2px(ctx, newRight);
        }
        if (newBottom == KEEP_OLD) {
            newBottom = oldBottom;
        } else if (!px) {
            newBottom = dp2px(ctx, newBottom);
        }

        // Same change check as updateMargin; setPadding itself takes pixels.
        if (oldLeft != newLeft || oldTop != newTop || oldRight != newRight || oldBottom != newBottom) {
            v.setPadding(newLeft, newTop, newRight, newBottom);
        }
    }

    /**
     * 设置View的宽度和高度
     *
     * @param decorView
     * @param px
     * @param newWidth  {@link ViewUtils#KEEP_OLD} : 不赋值
     * @param newHeight {@link ViewUtils#KEEP_OLD} : 不赋值
     */
    public static void updateViewSize(View decorView, boolean px, int newWidth, int newHeight) {
        if (decorView == null) {
            return;
        }
        Context ctx = decorView.getContext();
        if (ctx == null) {
            return;
        }

        ViewGroup.LayoutParams lp = decorView.getLayoutParams();
        int oldWidth = lp.width;
        int oldHeight = lp.height;

        if (newWidth == KEEP_OLD) {
            lp.width = oldWidth;
        } else {
            // Only non-negative sizes are converted from dp. Negative values such as MATCH_PARENT
            // (-1) and WRAP_CONTENT (-2) pass through unchanged, and KEEP_OLD, -3, does not
            // collide with either.
            lp.width = newWidth >= 0 && !px ? dp2px(ctx, newWidth) : newWidth;
        }
        if (newHeight == KEEP_OLD) {
            lp.height = oldHeight;
        } else {
            lp.height = newHeight >= 0 && !px ? dp2px(ctx, newHeight) : newHeight;
        }

        if (lp.width != oldWidth || lp.height != oldHeight) {
            decorView.setLayoutParams(lp);
        }
    }
}
