/*
 * Scales Android layouts designed for a 1080 by 1800 canvas to the current screen, and offers
 * keyboard and dp/px helpers. init stores the context and fills the static scale, widthScale,
 * heightScale, density and rotation fields; until it runs, the three scale factors are 0.
 * scaleTree walks a view hierarchy depth first, scaling each view's layout size, padding and
 * margins, plus text size for TextViews. View tags steer the walk: "ignore" skips a subtree,
 * "ignoreSize" keeps size and text size, and "strict_mode" switches the subtree to the global
 * scale. Each call multiplies current values, so scaling the same views twice applies the factor
 * twice.
 */
package com.fenrano.api;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 屏幕适配
 */

public class ScreenAdapter {
    public static final int DESIGN_SHORT_SIDE = 1080;//设计尺寸短边
    public static final int DESIGN_LONG_SIDE = 1800;//设计尺寸长边
    /**
     * Set by init. getDimen and scaledDimen read resources through it, so they need init to have
     * run first.
     */
    public static Context mContext;

    /**
     * Chosen by computeScale from widthScale or heightScale. Every text size change uses it,
     * whatever factors are passed in.
     */
    public static float scale;//缩放

    public static float density = 1.0F;
    public static final String STRICT_MODE_TAG = "strict_mode";
    /**
     * Holds Display.getRotation() from the last cacheRotation call, one of the Surface rotation
     * constants.
     */
    public static int rotation = 0;
    public static float widthScale;
    public static float heightScale;

    /**
     * 隐藏焦点键盘
     */
    public static void hideFocusedKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from.
        View v = activity.getCurrentFocus();
        if (v != null) hideKeyboard(activity, v);
    }

    /**
     * 隐藏主动输入键盘
     */
    public static void hideKeyboard(Context c, View v) {
        if (v == null) return;
        InputMethodManager imm =
                (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void cacheRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (display == null) return;
        rotation = display.getRotation();
    }

    /**
     * Portrait 1080x2160: widthScale = 1080/1080 = 1.0, heightScale = 2160/1800 = 1.2, ratio 2.0,
     * so scale = 1.0. Portrait 1080x1600: ratio 1.48, so scale = heightScale = 0.889. In landscape
     * the width is divided by 1800 and the height by 1080, and because the ratio is below 1,
     * heightScale is chosen.
     */
    public static void computeScale(Context context) {
        int width = getWindowWidth(context);
        int height = getWindowHeight(context);
        // A zero size from a missing context or missing metrics leaves all earlier factors
        // unchanged.
        if (width == 0 || height == 0) {
            return;
        }
        //计算宽比例
        int designWidth = width > height ? DESIGN_SHORT_SIDE : DESIGN_LONG_SIDE;
        widthScale = (float) width / (width > height ? DESIGN_LONG_SIDE : DESIGN_SHORT_SIDE);
        //计算高比例
        int designHeight = designWidth;
        heightScale = (float) height / designHeight;
        //高宽比不小于5:3时取宽比例，否则取高比例
        scale = ((float) height / width >= 1.6666666F) ? widthScale : heightScale;
    }

    /**
     * Returns 0 for a null context or missing metrics, which computeScale treats as an unknown
     * size.
     */
    public static int getWindowWidth(Context c) {
        if (c == null) return 0;
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        } else {
            return displayMetrics.widthPixels;
        }
    }

    public static int getWindowHeight(Context c) {
        if (c == null) return 0;
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return 0;
        } else {
            return displayMetrics.heightPixels;
        }
    }

    public static void cacheDensity(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        outMetrics = DisplayUtils2.getDisplayMetrics(context);
        // If no metrics come back, density keeps its previous value, which starts at 1.0.
        if (outMetrics == null) return;
        density = outMetrics.density;
    }

    /**
     * 初始化
     */
    public static void init(Context ctx) {
        mContext = ctx;
        computeScale(ctx);
        cacheDensity(ctx);
        cacheRotation(ctx);
    }

    /**
     * 按比例缩放dimen资源
     */
    public static float scaledDimen(int id) {
        // A 48px dimen with scale 0.889 gives about 42.7; the result stays a float and is not
        // rounded.
        return scaledDimenWith(id, scale);
    }

    public static float scaledDimenWith(int id, float scale) {
        return getDimen(id) * scale;
    }

    public static float getDimen(int id) {
        return mContext.getResources().getDimension(id);
    }

    //状态栏
    public static int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        int result = 0;
        // Looks up the platform's own dimen by name. getIdentifier gives 0 when the name is
        // absent, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 在标准设计尺寸下
     */
    public static boolean scaleTreeDefault(View root) {
        return scaleTree(root, scale, scale);
    }

    /**
     * 在特定设计尺寸下
     */
    public static boolean scaleTree(View root, float widthScale, float heightScale) {
        if (root == null) return false;
        //使用标准model比例缩放
        if (isStrictMode(root)) {
            return scaleTreeWith(root, scale, scale);
        }
        //过滤特定模式
        if (isIgnored(root)) return true;
        //缩放自身
        scaleViewDesign(root, widthScale, heightScale);
        if (!(root instanceof ViewGroup)) return true;
        //缩放子集
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            // Children get the same factors, so a strict_mode or ignore tag lower in the tree is
            // honoured for its own subtree.
            scaleTree(child, widthScale, heightScale);
        }
        return true;
    }

    public static boolean isStrictMode(View root) {
        Object tag = root.getTag();
        if (tag == null) return false;
        // Any tag whose text form equals strict_mode matches, not only a String tag.
        return STRICT_MODE_TAG.equals(String.valueOf(tag));
    }

    /**
     * Unlike isStrictMode, only a String tag equal to "ignore" counts.
     */
    public static boolean isIgnored(View root) {
        Object tag = root.getTag();
        if (tag instanceof String)
            return "ignore".equals((String) tag);
        return false;
    }

    /**
     * 特定比例
     */
    public static boolean scaleTreeWith(View root, float widthScale, float heightScale) {
        if (root == null) return false;
        scaleViewWith(root, widthScale, heightScale);
        if (!(root instanceof ViewGroup)) return true;
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            scaleTreeWith(child, widthScale, heightScale);
        }
        return true;
    }

    public static boolean scaleViewDesign(View root, float widthScale, float heightScale) {
        if (root == null) return false;
        // Layout size uses the factors passed in, while padding and margins use the static
        // widthScale and heightScale, and text size uses scale.
        scaleLayoutSize(root, widthScale, heightScale);
        scalePaddingDesign(root);
        scaleMarginsDesign(root);
        if (!(root instanceof TextView)) return true;
        TextView textView = (TextView) root;
        scaleTextSize(textView);
        return true;
    }

    /**
     * 配合文字大小尺寸
     */
    public static boolean scaleTextSize(TextView textView) {
        if (textView == null) return false;
        Object tag = textView.getTag();
        //过滤特征串
        if (tag instanceof String) {
            if ("ignoreSize".equals((String) tag)) return true;
        }
        //重新设置文字大小
        float newTextSize = textView.getTextSize() * scale;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        return true;
    }

    /**
     * 按比例改变布局大小
     */
    public static boolean scaleLayoutSize(View root, float widthScale, float heightScale) {
        if (root == null) return false;
        //过滤模式
        Object tag = root.getTag();
        if (tag instanceof String) {
            // ignoreSize leaves the size alone here, yet callers still scale padding and margins.
            if ("ignoreSize".equals((String) tag)) return true;
        }
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (layoutParams == null) return true;
        int designW = layoutParams.width;
        int designH = layoutParams.height;
        //缩放宽度
        if (designW != ViewGroup.LayoutParams.MATCH_PARENT && designW != ViewGroup.LayoutParams.WRAP_CONTENT) {
            float f = designW * widthScale;
            int newWidth = (int) f;
            // A truncated result of 0 or 1 keeps the old size: width 300 at 0.889 becomes 266,
            // while width 1 at 0.889 stays 1.
            if (newWidth > 1) layoutParams.width = newWidth;
        }
        //缩放高度
        if (designH != ViewGroup.LayoutParams.MATCH_PARENT && designH != ViewGroup.LayoutParams.WRAP_CONTENT) {
            float f = designH * heightScale;
            int newHeight = (int) f;
            if (newHeight > 1) layoutParams.height = newHeight;
        }
        root.setLayoutParams(layoutParams);
        return true;
    }

    /***
     * 缩放view的填充
     * **/
    public static boolean scalePadding(View root, float widthScale, float heightScale) {
        if (root == null) return false;
        int left = root.getPaddingLeft();
        int top = root.getPaddingTop();
        int right = root.getPaddingRight();
        int bottom = root.getPaddingBottom();
        // Each side is truncated toward zero, left and right by widthScale, top and bottom by
        // heightScale.
        root.setPadding(
                (int) (left * widthScale),
                (int) (top * heightScale),
                (int) (right * widthScale),
                (int) (bottom * heightScale)
        );
        return true;
    }

    public static boolean scalePaddingDesign(View root) {
        return scalePadding(root, widthScale, heightScale);
    }

    /***
     * 缩放view的外边距，布局参数不是MarginLayoutParams时不处理
     * */
    public static void scaleMargins(View root, float widthScale, float heightScale) {
        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            if (layoutParams == null) return;
            int left = layoutParams.leftMargin;
            int top = layoutParams.topMargin;
            int right = layoutParams.rightMargin;
            int bottom = layoutParams.bottomMargin;
            //缩放参数
            layoutParams.setMargins(
                    (int) (left * widthScale),
                    (int) (top * heightScale),
                    (int) (right * widthScale),
                    (int) (bottom * heightScale)
            );
            root.setLayoutParams(layoutParams);
        } catch (ClassCastException e) {
            return;
        }
    }

    public static void scaleMarginsDesign(View root) {
        scaleMargins(root, widthScale, heightScale);
    }

    public static boolean scaleViewWith(View root, float widthScale, float heightScale) {
        if (root == null) return false;
        // Unlike scaleViewDesign, padding and margins also use the passed factors here; text still
        // uses the global scale.
        scaleLayoutSize(root, widthScale, heightScale);
        scalePadding(root, widthScale, heightScale);
        scaleMargins(root, widthScale, heightScale);
        if (!(root instanceof TextView)) return true;
        TextView textView = (TextView) root;
        scaleTextSize(textView);
        return true;
    }

    public static float dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 makes a caller's int cast round to nearest: 10dp at density 2.75 gives
        // 28.0.
        return dpValue * scale + 0.5f;
    }

    public static float pxToDip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 is added after dividing, giving the same rounding when the caller casts to int.
        return pxValue / scale + 0.5f;
    }

    public static float dimenToPx(Context context, int dimenRes) {
        // getDimension already returns pixels for the current density.
        return context.getResources().getDimension(dimenRes) + 0.5f;
    }

    public static float dimenToDip(Context context, int dimenRes) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return context.getResources().getDimension(dimenRes) / scale + 0.5f;
    }

    /**
     * 按高度比例缩放
     */
    public static int scaleHeight(int currentHeight) {
        // Truncates toward zero: heightScale 1.2 with 101 gives 121.
        return (int) (heightScale * currentHeight);
    }
}
