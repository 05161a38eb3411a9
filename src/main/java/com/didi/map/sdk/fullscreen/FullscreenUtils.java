/*
 * Detects display cutouts and switches a window into or out of immersive full-screen layout. Below
 * API 28, the device manufacturer string chooses a UnderPCutoutUtils check, whose result is either
 * returned or passed to a CheckCutoutListener. From API 28, the top cutout rectangle is read from
 * window insets and delivered to a GetPCutoutRectListener. Static fields cache the screen size and
 * that rectangle, so every caller in the process shares them. Entering full screen sets the window
 * flag, then the cutout mode, then the system UI flags; exiting clears them again.
 */
package com.didi.map.sdk.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.didi.map.sdk.fullscreen.listener.CheckCutoutListener;
import com.didi.map.sdk.fullscreen.listener.GetPCutoutRectListener;

import java.util.List;

public class FullscreenUtils {

    public static final String TAG = "lcyDisplayCutout";
    /**
     * getScreenWidth fills this field and screenHeight together; both stay zero until it is first
     * called with a non-null context.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * 9.0(P)以上缓存的顶部挖孔区域
     */
    public static Rect cutoutRectOverP;


    /**
     * 检查当前设备是否有挖孔屏（8.0及以上，按厂商判断）
     *
     * @param activity                需要检查的activity
     * @param changeCutoutWindowFlags 是否修改window的Flags
     *                                true: 修改window的flags，使用挖孔区域
     *                                false: 不修改
     * @param listener                监听结果
     * @see CheckCutoutListener
     */
    public static void checkCutout(Activity activity, boolean changeCutoutWindowFlags,
            final CheckCutoutListener listener) {
        // A null listener ends the call before any check, so no window flags are changed in that
        // case.
        if (listener == null) {
            return;
        }
        // Below API 26 the result is false without asking any vendor check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            listener.onCheckCutoutResult(false);
            return;
        }
        // The manufacturer string must match one of the lowercase case labels exactly, and any
        // other value reports false; two branches also change the activity window's flags when
        // changeCutoutWindowFlags is true.
        switch (RomHelper.getManufacturer()) {
            case "huawei":
                listener.onCheckCutoutResult(UnderPCutoutUtils.getHuaweiHasCutout(activity, activity.getWindow(), changeCutoutWindowFlags));
                break;
            case "vivo":
                listener.onCheckCutoutResult(UnderPCutoutUtils.getVivoHasCutout(activity));
                break;
            case "oppo":
                listener.onCheckCutoutResult(UnderPCutoutUtils.getOppoHasCutout(activity));
                break;
            case "samsung":
                listener.onCheckCutoutResult(UnderPCutoutUtils.getSamSungHasCutout(activity));
                break;
            case "xiaomi":
                listener.onCheckCutoutResult(UnderPCutoutUtils.getXiaomiHasCutout(activity, activity.getWindow(), changeCutoutWindowFlags));
                break;
            default:
                listener.onCheckCutoutResult(false);
                break;
        }
    }

    /**
     * 9.0(P)以上获取挖孔屏幕尺寸
     *
     * @param activity
     * @param listener 获取结果监听
     */
    public static void cutoutOverP(Activity activity, final GetPCutoutRectListener listener) {
        // Only a non-null cached rectangle short-circuits; a cached null (no top cutout found
        // earlier) installs the insets listener again.
        if (cutoutRectOverP != null) {
            listener.onGetPCutoutRect(cutoutRectOverP);
            return;
        }

        // The listener goes on the root of the decor view so it sees the insets for the whole
        // window; below API 28 nothing is installed and the listener is not called.
        final View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This runs on each insets dispatch, not once: every dispatch overwrites the cache and
            // notifies the listener again, and it replaces any earlier insets listener on this
            // view.
            rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    DisplayCutout displayCutout = insets.getDisplayCutout();
                    Rect topRect = null;
                    if (displayCutout != null) {
                        List<Rect> boundingRects = displayCutout.getBoundingRects();
                        if (boundingRects != null && boundingRects.size() > 0) {
                            // Picks the first rectangle whose top edge is 0; for example, from
                            // Rect(400,0,680,90) and Rect(0,2200,100,2300) the first is kept, and
                            // when none touches the top, topRect stays null.
                            for (Rect rect : boundingRects) {
                                loggerD(rect.toString());
                                //只取top==0即顶部刘海形状的区域
                                if (rect.top == 0) {
                                    topRect = rect;
                                    break;
                                }
                            }
                        }
                    }
                    cutoutRectOverP = topRect;
                    listener.onGetPCutoutRect(topRect);
                    // Handing the insets to the view's own handler keeps the default inset
                    // handling, which setting a listener would otherwise replace.
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
    }

    /**
     * 判断当前是否包含挖孔屏，这个方法默认修改window的flags
     *
     * @param activity
     * @return 是否包含挖孔
     */
    public static boolean cutoutUnderP(Activity activity) {
        if (activity == null) {
            return false;
        }
        // This overload always asks the supported branches to change the window flags.
        return cutoutUnderP(activity, activity.getWindow(), true);
    }


    /**
     * 通知系统退出全面屏
     *
     * @param activity
     */
    public static void exitFullScreenModel(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            exitFullScreenModel(activity.getWindow());
        }
    }

    public static int getScreenWidth(Context context) {
        // Once a positive width is cached, it is returned without reading the display again.
        if (screenWidth > 0) {
            return screenWidth;
        }

        if (context == null) {
            return 0;
        }
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Width and height are read in pixels from the default display and cached in the same
        // step.
        manager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        return screenWidth;
    }

    /**
     * 设置沉浸式
     *
     * @param view
     * @param hideNavigation
     */
    public static void hideSystemUI(View view, boolean hideNavigation) {
        if (view == null) {
            return;
        }

        // Starts from the view's current flags and only ORs new bits in, so flags set earlier are
        // kept and nothing here is cleared.
        int flag = view.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; //沉浸式API
        }

        // Example: hideNavigation false adds LAYOUT_STABLE, LAYOUT_FULLSCREEN and FULLSCREEN; true
        // also adds LAYOUT_HIDE_NAVIGATION and HIDE_NAVIGATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //hideNavigation为true时同时隐藏导航栏
            flag |=
                    (hideNavigation ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : 0)
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | (hideNavigation ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0) //Hide navigation
                            | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        view.setSystemUiVisibility(flag);
    }

    /**
     * 进入全面屏模式
     *
     * @param activity
     * @param hideNavigation
     */
    public static void openFullScreenModel(Activity activity, boolean hideNavigation) {
        if (activity == null) {
            return;
        }

        openFullScreenModel(activity.getWindow(), hideNavigation);
    }


    /**
     * 判断当前是否包含挖孔屏
     *
     * @param context
     * @param window
     * @param changeCutoutWindowFlags 是否修改cutout的flag
     * @return 是否包含挖孔
     */
    public static boolean cutoutUnderP(Context context, Window window, boolean changeCutoutWindowFlags) {
        // Uses the same manufacturer dispatch as checkCutout, but returns the result directly and
        // also rejects a null context or window.
        if (context == null || window == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        switch (RomHelper.getManufacturer()) {
            case "huawei":
                return UnderPCutoutUtils.getHuaweiHasCutout(context, window, changeCutoutWindowFlags);
            case "vivo":
                return UnderPCutoutUtils.getVivoHasCutout(context);
            case "oppo":
                return UnderPCutoutUtils.getOppoHasCutout(context);
            case "samsung":
                return UnderPCutoutUtils.getSamSungHasCutout(context);
            case "xiaomi":
                return UnderPCutoutUtils.getXiaomiHasCutout(context, window, changeCutoutWindowFlags);
        }
        // Reached for any manufacturer without a case, giving false.
        return false;
    }

    /**
     * 进入全面屏模式
     *
     * @param window
     * @param hideNavigation
     */
    public static void openFullScreenModel(Window window, boolean hideNavigation) {
        loggerD("openFullScreenModel Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);

        // Returns before any flag is touched if the window or its decor view is missing.
        if (window == null || window.getDecorView() == null) {
            return;
        }

        //隐藏状态栏
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The attributes object is edited and then handed back through setAttributes, which is
        // what makes the window apply the new cutout mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //将Cutout模式设为全屏模式，注意，需要添加控件避开相关区域
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        // The system UI flags go on the decor view last, after the window-level flag and cutout
        // mode above.
        hideSystemUI(window.getDecorView(), hideNavigation);
    }

    /**
     * 通知系统退出全面屏
     *
     * @param window
     */
    public static void exitFullScreenModel(Window window) {
        loggerD("exitFullScreenModel Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);

        if (window == null) {
            return;
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Setting 0 drops every system UI flag on the decor view, including any set by other code,
        // not only those added by hideSystemUI.
        window.getDecorView().setSystemUiVisibility(0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //恢复默认的Cutout模式
            WindowManager.LayoutParams lp = window.getAttributes();
            // Undoes the short-edges mode that openFullScreenModel sets on API 28 and above.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            window.setAttributes(lp);
        }
    }

    // 日志输出已关闭
    public static void loggerD(String log) {
    }

}
