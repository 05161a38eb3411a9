/*
 * Holds app-wide constants: preference keys, event codes, phone channel ids, camera ratios and
 * cache directory paths. It also has a few mutable static flags and small helpers that read or
 * write SharedPreferencesUtil or map codes to fixed answers. The cache paths are built from
 * getCacheName when the class is first loaded.
 */
package com.android.project.constant;

import android.text.TextUtils;

import com.android.project.pro.bean.util.ActionCameraBean;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.FileUtil;

public class CONSTANT {

    public static final String NO = "NO";
    public static final String YES = "YES";
    public static final int VIDEO_MIN_BITRATE = 150;
    public static final String AUTHORITY = "com.camera.dakaxiangji.fileProvider";
    public static final String INKWELL = "Inkwell";
    public static final String KEY_APPDOWNLOAD_NEWUSER = "key_appdownload_newuser";
    public static final String TEAMWM_NEWCREATE = "teamwm_newcreate";
    public static final String KEY_WATERMARK_TAG = "KEY_WATERMARK_TAG";
    public static final String KEY_CONSTANT_LOCATION = "key_constant_location";
    public static final int PAGE_CAMER = 0;
    public static final int PAGE_LOACTION = 1;
    /**
     * These paths are computed once, at class load, by appending a subfolder to getCacheName; a
     * later change in the default path does not update them.
     */
    public static final String share = getCacheName() + "/share";
    public static final String download = getCacheName() + "/download";
    public static final String cacheTemp = getCacheName() + "/temp";
    public static final String cacheText = getCacheName() + "/text";
    public static final String cachePicture = getCacheName() + "/picture";
    public static final int TEAM_PICTURE_SIZE = 5;


    /**
     * Short side over long side: 9/16 = 0.5625 and 3/4 = 0.75.
     */
    public static final double CAMERA_RATIO_16_9 = 0.5625;
    public static final double CAMERA_RATIO_4_3 = 0.75;
    /**
     * Mutable static state shared across classes; it stays null until some code assigns it.
     */
    public static ActionCameraBean sActionCameraBean;

    public static final String DD_WEB_KEY = "YOUR_DD_WEB_KEY";

    /**
     * Event codes 1000–1008 and 2000–2001, all distinct from one another.
     */
    public static final int EVENT_REFRESH_CODE = 1000;
    public static final int EVENT_LOGINSUCCESS_CODE = 1001;
    public static final int EVENT_LOGINOUT_CODE = 1002;
    public static final int EVENT_TAKEPICTURE_CODE = 1003;
    public static final int EVENT_SELECTHEADLOGO_CODE = 1004;
    public static final int EVENT_SELECTPICTURE_CODE = 1005;
    public static final int EVENT_WEIXINPAY_SUCCESS_CODE = 1006;
    public static final int EVENT_MODIFYMUMBERNAME_SUCCESS_CODE = 1007;
    public static final int EVENT_REFRESH_OPENCAMERA_CODE = 1008;
    public static final int EVENT_ADDSOFT_CODE = 2000;
    public static final int EVENT_UPDATEMEMBERSOFT_CODE = 2001;
    // 华为渠道的手机型号
    public static final int PHONE_TYPE_HW = 55;
    // 其他渠道 常规的
    public static final int PHONE_TYPE_NORMAL = 52;
    // 其他渠道 OPPO的
    public static final int PHONE_TYPE_OPPO = 53;
    // 其他渠道 VIVO的
    public static final int PHONE_TYPE_VIVO = 54;

    public static boolean isManagerAction = false;

    /**
     * Mutable and shared across classes; it starts at 1.
     */
    public static int sShowAdvertType = 1;

    public static String getCacheName() {
        return FileUtil.getDefaultPath("DaKaCamera");
    }

    public static boolean isLoginOut(int code) {
        // Only these three codes count as logged out; any other code, including 0, returns false.
        if (code == 5005 || code == 2019 || code == 5002) {
            return true;
        }
        return false;
    }

    public static boolean isNewDownloadUser() {
        String key = SharedPreferencesUtil.getInstance().getValue(KEY_APPDOWNLOAD_NEWUSER);
        // A missing or empty stored value gives false. After setNewDownloadUser writes its
        // non-empty marker, this returns true.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return true;
    }

    public static void setNewDownloadUser() {
        SharedPreferencesUtil.getInstance().setValue(KEY_APPDOWNLOAD_NEWUSER, "newUser");
    }

    public static String getYesOrNo(int i) {
        // Only 0 maps to NO; any other value, negatives included, maps to YES (for example, 2
        // gives YES).
        if (i == 0) {
            return NO;
        }
        return YES;
    }

    // 隐私协议
    public static final String KEY_PRIVACY = "key_privacy";
}
