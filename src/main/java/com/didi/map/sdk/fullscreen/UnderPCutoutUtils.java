/*
 * Checks whether a device has a display cutout below API 28, using each manufacturer's own hooks,
 * and can also mark a window so content may lay out into the cutout. Detection goes through
 * reflection on vendor classes, a package manager system feature, a platform config resource or a
 * global setting. Reflection failures are caught and end in false. For two manufacturers, when
 * asked, the check also adds vendor window flags and then reports whether that step succeeded.
 * FullscreenUtils chooses which check runs from the manufacturer string.
 */
package com.didi.map.sdk.fullscreen;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.didi.map.sdk.fullscreen.util.ApolloUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class UnderPCutoutUtils {

    // 小米异形屏的extraFlags
    public static final int XIAOMI_EXTRAFLAGS_OPENCUTOUT = 0x00000100;
    public static final int XIAOMI_EXTRAFLAGS_OPEN_PORTRAIT = 0x00000200;// 竖屏
    public static final int XIAOMI_EXTRAFLAGS_OPEN_LANDSCAPE = 0x00000400;// 横屏
    // 华为刘海屏支持标志
    public static final int HUAWEI_FLAG_NOTCH_SUPPORT = 0x00010000;
    public static final int NOTCH_IN_SCREEN_VIVO = 0x00000020;
    public static final int ROUNDED_IN_SCREEN_VIVO = 0x00000008;
    public static final String TAG = "lcyUnderPCutout";
    /**
     * Cache for the resource-based check: -1 means not yet checked, 0 no cutout and 1 cutout; once
     * set, it is never recomputed in the process.
     */
    public static int sSamsungPunchHoleScreenState = -1;

    /**
     * 判断华为设备是否有刘海屏，需要时为window添加刘海屏标志
     *
     * @param context
     * @param window
     * @param changeCutoutWindowFlags 是否修改window的flags
     * @return 是否有刘海屏
     */
    public static boolean getHuaweiHasCutout(Context context, Window window, boolean changeCutoutWindowFlags) {
        try {
            try {
                // Loads the vendor notch utility through the context's class loader and invokes
                // its static no-argument method; the receiver argument is ignored for a static
                // method.
                ClassLoader cl = context.getClassLoader();
                Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
                boolean hasCutout = (boolean) get.invoke(hwNotchSizeUtil);
                if (hasCutout) {
                    loggerD("UnderPCutoutUtils hasHuaweiHasCutout true");
                    // With changeCutoutWindowFlags set, the result becomes whether adding the
                    // vendor flag succeeded, so a device with a notch can still report false.
                    if (changeCutoutWindowFlags) {
                        boolean useHuaweiHasCutout = useHuaweiHasCutout(window);
                        loggerD("UnderPCutoutUtils useHuaweiHasCutout :" + useHuaweiHasCutout);
                        return useHuaweiHasCutout;
                    } else {
                        return true;
                    }
                }
            } catch (Exception e) {
                // A missing class, a missing method or any other exception lands here and falls
                // through to false.
                e.printStackTrace();
            }
            return false;
        } finally {
        }
    }

    public static boolean getOppoHasCutout(Context context) {
        if (context == null) {
            return false;
        }
        // The result rests on the system feature alone; the property value read next is passed
        // only to loggerD.
        if (context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            String heteromorphism = RomHelper.getSystemProperties("ro.oppo.screen.heteromorphism");
            loggerD("getOppoHasCutout heteromorphism = " + heteromorphism);
            return true;
        }
        return false;
    }

    public static boolean getSamSungHasCutout(Context context) {
        if (context == null) {
            return false;
        }

        // Only the first call reads resources; later calls return the cached state.
        if (sSamsungPunchHoleScreenState == -1) {
            try {
                Resources resources = context.getResources();
                // Looks up the platform's built-in cutout spec string by name; an id of 0 means
                // the resource is absent and leaves the spec null.
                int id = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                String cutoutSpec = null;
                if (id > 0) {
                    cutoutSpec = resources.getString(id);
                }
                // A missing or empty spec counts as no cutout and any non-empty spec as a cutout,
                // whatever its content.
                sSamsungPunchHoleScreenState = (cutoutSpec == null || TextUtils.isEmpty(cutoutSpec)) ? 0 : 1;
            } catch (Throwable e) {
                // Anything thrown while reading sets the state to 0, so a failure is cached as no
                // cutout.
                sSamsungPunchHoleScreenState = 0;
            }
        }
        return sSamsungPunchHoleScreenState >= 1;
    }

    public static boolean getVivoHasCutout(Context context) {
        try {
            // A null context or a missing class throws here and is caught below, giving false.
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            //是否有凹槽
            boolean hasCutout = (boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VIVO);
            // When the feature query reports no notch, ApolloUtils.isSpecialPhoneModel gets a
            // second chance to report a cutout.
            if (!hasCutout) {
                hasCutout = ApolloUtils.isSpecialPhoneModel(context);
            }
            return hasCutout;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean getXiaomiHasCutout(Context context, Window window, boolean changeCutoutWindowFlags) {
        if (context == null) {
            return false;
        }

        // Settings.Global exists only from API 17, so older versions report false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 读不到时默认返回0
            boolean isXiaoMiBlackModel = (Settings.Global.getInt(context.getContentResolver(), "force_black", 0) == 1);
            // A force_black value of 1 makes the method report no cutout before the notch property
            // is checked.
            if (isXiaoMiBlackModel) {
                loggerD("UnderPCutoutUtils hasXiaomiHasCutout force_black true");
                return false;
            }

            // The RomHelper check on the named notch system property decides whether a cutout
            // exists.
            if (RomHelper.isXiaomiConcaveScreen("ro.miui.notch")) {
                loggerD("UnderPCutoutUtils hasXiaomiHasCutout true");
                if (changeCutoutWindowFlags) {
                    try {
                        Class<? extends Window> windowClass = Window.class;
                        Method addExtraFlags = windowClass.getMethod("addExtraFlags", int.class);
                        // Adds all three extra flags; a failure here is only printed and does not
                        // stop the next step.
                        addExtraFlags.invoke(window, XIAOMI_EXTRAFLAGS_OPENCUTOUT | XIAOMI_EXTRAFLAGS_OPEN_PORTRAIT | XIAOMI_EXTRAFLAGS_OPEN_LANDSCAPE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The call below adds two of those flags again, and its success becomes the
                    // result.
                    boolean useXiaomiHasCutout = useXiaomiCutout(window);
                    loggerD("UnderPCutoutUtils useXiaomiHasCutout :" + useXiaomiHasCutout);
                    return useXiaomiHasCutout;
                } else {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public static boolean useHuaweiHasCutout(Window window) {
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // 通过LayoutParamsEx为window添加华为刘海屏标志
        try {
            // Wraps the window's own LayoutParams in the vendor LayoutParamsEx and adds the
            // notch-support flag through it; the result is true only if every reflective step
            // succeeds.
            Class<?> clazz = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = clazz.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObject = con.newInstance(lp);

            Method method2 = clazz.getMethod("addHwFlags", int.class);
            method2.invoke(layoutParamsExObject, UnderPCutoutUtils.HUAWEI_FLAG_NOTCH_SUPPORT);
            return true;
        } catch (Exception e) {
            loggerD("useHuaweiHasCutout Exception e = " + e.getMessage());
            return false;
        }
    }

    public static boolean useXiaomiCutout(Window window) {
        if (window == null) {
            return false;
        }
        // 开启刘海区域（竖屏）
        try {
            // Adds the cutout and portrait extra flags through a reflective lookup of the Window
            // method; any exception, such as the method not existing, gives false.
            Class<? extends Window> windowClass = Window.class;
            Method addExtraFlags = windowClass.getMethod("addExtraFlags", int.class);
            addExtraFlags.invoke(window, UnderPCutoutUtils.XIAOMI_EXTRAFLAGS_OPENCUTOUT | UnderPCutoutUtils.XIAOMI_EXTRAFLAGS_OPEN_PORTRAIT);
            return true;
        } catch (Exception e) {
            // 不支持时返回false
        }
        return false;
    }

    // 日志输出已关闭
    public static void loggerD(String log) {
    }
}
