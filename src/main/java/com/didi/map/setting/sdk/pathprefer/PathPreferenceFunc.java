/*
 * Entry points that open the path-preference dialog, plus helpers that read a route-preference bit
 * mask. Each open method packs refer and bizType into a Bundle, attaches it to a new
 * MapSettingPathPreferenceDialog and shows it under the tag pathprefrence. It logs and returns
 * early when the host is null or unusable. Each is* check tests one flag: 1 auto recommend, 2
 * avoid charge, 4 time first, 8 highway first and 16 avoid jam, while 0 means none is set.
 */
package com.didi.map.setting.sdk.pathprefer;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.MapSettingLog;

/**
 * 路线偏好设置入口
 */
public class PathPreferenceFunc {

    public static final String TAG = "PathPreferenceFunc";

    public static final String MAP_SETTING_PATH_PREFERENCE    = "setting_path_preference";
    public static final String MAP_SETTING_PATH_CLOSE_PREFERENCE    = "setting_path_close_preference";


    /**
     * 打开路线偏好设置
     */
    public static void startChoosePathPreference(AppCompatActivity activity, String referName,  int bizType) {
        // referName does not reach the dialog; refer is fixed at 1.
        startChoosePathPreference(activity, 1, bizType);
    }

    /**
     * Chosen over the FragmentActivity overload when the caller's static type is
     * AppCompatActivity; the body matches that overload.
     */
    public static void startChoosePathPreference(AppCompatActivity activity, int refer, int bizType) {
        if (activity == null) {
            MapSettingLog.log2sd(TAG, "startChoosePathPreference failed for context is null, refer = " + refer);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("refer", refer);
        bundle.putInt("bizType", bizType);
        // isUseStorage is written as true here, while the Context overload does not set it.
        bundle.putBoolean("isUseStorage", true);
        MapSettingPathPreferenceDialog dialog = new MapSettingPathPreferenceDialog();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "pathprefrence");
    }

    /**
     * 打开路线偏好设置
     */
    public static void startChoosePathPreference(FragmentActivity activity, String referName,  int bizType) {
        startChoosePathPreference(activity, 1, bizType);

    }

    public static void startChoosePathPreference(FragmentActivity activity, int refer, int bizType) {
        if (activity == null) {
            MapSettingLog.log2sd(TAG, "startChoosePathPreference failed for context is null, refer = " + refer);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("refer", refer);
        bundle.putInt("bizType", bizType);
        bundle.putBoolean("isUseStorage", true);
        MapSettingPathPreferenceDialog dialog = new MapSettingPathPreferenceDialog();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "pathprefrence");
    }

    /**
     * 打开路线偏好设置
     */
    public static void startChoosePathPreference(Context context, String refer) {

        if (context == null) {
            MapSettingLog.log2sd(TAG, "startChoosePathPreference failed for context is null, refer = " + refer);
            return;
        }

        // Showing a DialogFragment needs a FragmentManager, so only FragmentActivity hosts get
        // through; any other context is logged and ignored.
        if (!(context instanceof FragmentActivity)) {
            MapSettingLog.log2sd(TAG, "startChoosePathPreference failed for context is not a FragmentActivity, refer = " + refer);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("refer", 1);
        // bizType -1 makes the dialog use the manager's default storage rather than an extra
        // storage.
        bundle.putInt("bizType", -1);
        MapSettingPathPreferenceDialog dialog = new MapSettingPathPreferenceDialog();
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "pathprefrence");
    }

    /**
     * 判断是否是高速优先
     */
    public static boolean isHighWayFirst(int preference) {
        // Example: preference 10 (8 | 2) gives true here and in isAvoidCharge, and false in the
        // other checks.
        int sb = preference & 8;
        return sb == 8;
    }

    /**
     * 判断是不是避开收费
     */
    public static boolean isAvoidCharge(int preference) {
        int sb = preference & 2;
        return sb == 2;
    }

    /**
     * 判断是不是避开拥堵
     */
    public static boolean isAvoidJam(int preference) {
        int sb = preference & 16;
        return sb == 16;
    }

    /**
     * 判断是不是时间优先
     */
    public static boolean isTimeFirst(int preference) {
        int sb = preference & 4;
        return sb == 4;
    }

    /**
     * 判断是否为自动推荐
     */
    public static boolean isAutoRec(int preference) {
        int sb = preference & 1;
        return sb == 1;
    }

    /**
     * 判断是否未设置任何偏好
     */
    public static boolean isUnknown(int preference) {
        // Only an exact 0 counts; any set bit, even one none of the checks above tests, such as
        // 32, makes this false.
        return preference == 0;
    }
}
