/*
 * Keeps the camera and notification settings as strings in the SharedPreferencesUtil singleton,
 * one key per setting. Flags are stored as "true" or "false" and the definition level as "type0"
 * to "type2". Each update method writes one key, and each is-method reads it back. initData fills
 * in defaults only for keys that are still unset, so it never overwrites a user's choice. The
 * readers treat a missing value as false, or as type 0. Before initData runs, the settings whose
 * default is "true" therefore read as false.
 */
package com.android.project.util;

import android.os.Build;

import com.android.project.constant.CONSTANT;

/**
 * 相机拍照功能设置
 */
public class CameraSetUtil {


    public static final String KEY_SAVE_ORIGINPICTURE = "key_save_originpicture";//  相机保存原图 类型 true false
    public static final String KEY_MIRROPICTURE = "key_mirropicture";//  相机镜像 类型 true false
    public static final String KEY_TAKECAMERAAUDIO = "key_takecameraaudio";//  相机声音 类型 true false
    public static final String KEY_SHOW_DEFAULT_WATERMARK = "key_show_default_watermark";//  默认添加水印(相机原水印) 类型 true false
    public static final String KEY_CUSTOM_FILENAME = "key_custom_filename";// 是否启动用户自定文件名 类型 true false

    public static final String KEY_WATERMARK_MOVE = "key_watermark_move";// 水印可移动
    public static final String KEY_DEFINITION_GQ = "key_definition_gq";// 摄影清晰度  类型 type0 type1 type2
    public static final String KEY_CAMERALINE_SHOW = "key_cameraline_show";// 相机辅助线
    public static final String KEY_SAVEALBUM_SHOW = "key_saveAlbum_show";// 是否保存到相册

    public static final String KEY_TEAMNEWPUSH_SHOW = "key_teamnewpush_show";// 团队有新消息提醒

    /**
     * Stored values are compared with equals, so only the exact lowercase "true" reads as enabled.
     * "True" or any other string counts as false.
     */
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";
    public static final String VALUE_TYPE0 = "type0";
    public static final String VALUE_TYPE1 = "type1";
    public static final String VALUE_TYPE2 = "type2";

    /**
     * Each block checks for null before writing, so calling this again is harmless and keeps
     * existing values. Three keys default to "true": KEY_SHOW_DEFAULT_WATERMARK,
     * KEY_WATERMARK_MOVE and KEY_TEAMNEWPUSH_SHOW. The others default to "false", apart from the
     * definition level.
     */
    public static void initData() {

        //保存原版的图
        if (SharedPreferencesUtil.getInstance().getValue(KEY_SAVE_ORIGINPICTURE) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_SAVE_ORIGINPICTURE, VALUE_FALSE);
        }


        //镜像照片
        if (SharedPreferencesUtil.getInstance().getValue(KEY_MIRROPICTURE) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_MIRROPICTURE, VALUE_FALSE);
        }

        //拍照声音
        if (SharedPreferencesUtil.getInstance().getValue(KEY_TAKECAMERAAUDIO) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_TAKECAMERAAUDIO, VALUE_FALSE);
        }

        //原水印
        if (SharedPreferencesUtil.getInstance().getValue(KEY_SHOW_DEFAULT_WATERMARK) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_SHOW_DEFAULT_WATERMARK, VALUE_TRUE);
        }


        //文件名
        if (SharedPreferencesUtil.getInstance().getValue(KEY_CUSTOM_FILENAME) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_CUSTOM_FILENAME, VALUE_FALSE);
        }

        //水印可移动
        if (SharedPreferencesUtil.getInstance().getValue(KEY_WATERMARK_MOVE) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_WATERMARK_MOVE, VALUE_TRUE);
        }


        //摄影清晰度
        if (SharedPreferencesUtil.getInstance().getValue(KEY_DEFINITION_GQ) == null) {

            // The default definition depends on the OS: type0 on API 25 (N_MR1) and below, type1
            // on newer releases. This runs only when no level has been saved yet.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                SharedPreferencesUtil.getInstance().setValue(KEY_DEFINITION_GQ, VALUE_TYPE0);
            } else {
                SharedPreferencesUtil.getInstance().setValue(KEY_DEFINITION_GQ, VALUE_TYPE1);
            }


        }

        //相机辅助线
        if (SharedPreferencesUtil.getInstance().getValue(KEY_CAMERALINE_SHOW) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_CAMERALINE_SHOW, VALUE_FALSE);
        }


        //是否保存到相册
        if (SharedPreferencesUtil.getInstance().getValue(KEY_SAVEALBUM_SHOW) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_SAVEALBUM_SHOW, VALUE_FALSE);
        }


        //团队新消息提醒
        if (SharedPreferencesUtil.getInstance().getValue(KEY_TEAMNEWPUSH_SHOW) == null) {

            SharedPreferencesUtil.getInstance().setValue(KEY_TEAMNEWPUSH_SHOW, VALUE_TRUE);
        }
    }


    //保存原片
    public static void updateSaveOriginpicture(boolean flag) {

        // The boolean is turned into the "true" or "false" string that isSaveOriginpicture
        // compares against.
        if (flag) {
            SharedPreferencesUtil.getInstance().setValue(KEY_SAVE_ORIGINPICTURE, VALUE_TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_SAVE_ORIGINPICTURE, VALUE_FALSE);
        }

    }

    //相机镜像
    public static void updateMirroPicture(boolean flag) {

        if (flag) {
            SharedPreferencesUtil.getInstance().setValue(KEY_MIRROPICTURE, VALUE_TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_MIRROPICTURE, VALUE_FALSE);
        }

    }

    //相机声音
    public static void updateTakeCameraAudio(boolean flag) {

        if (flag) {
            SharedPreferencesUtil.getInstance().setValue(KEY_TAKECAMERAAUDIO, VALUE_TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_TAKECAMERAAUDIO, VALUE_FALSE);
        }

    }


    //显示默认水印
    public static void updateShowWaterMark(boolean flag) {

        if (flag) {
            SharedPreferencesUtil.getInstance().setValue(KEY_SHOW_DEFAULT_WATERMARK, VALUE_TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_SHOW_DEFAULT_WATERMARK, VALUE_FALSE);
        }

    }

    //自定义文件名
    public static void updateCustomFileName(boolean flag) {

        if (flag) {
            SharedPreferencesUtil.getInstance().setValue(KEY_CUSTOM_FILENAME, VALUE_TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_CUSTOM_FILENAME, VALUE_FALSE);
        }

    }

    //水印可移动
    public static void updateWatermarkMove(boolean flag) {

        if (flag) {
            SharedPreferencesUtil.getInstance().setValue(KEY_WATERMARK_MOVE, VALUE_TRUE);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_WATERMARK_MOVE, VALUE_FALSE);
        }

    }

    //摄影清晰度
    public static void updateDefinitionGQ(int type) {

        // Only 0, 1 and 2 map to their own values. Any other number, for example 5 or -1, is saved
        // as type0.
        if (type == 0) {

            SharedPreferencesUtil.getInstance().setValue(KEY_DEFINITION_GQ, VALUE_TYPE0);

        } else if (type == 1) {

            SharedPreferencesUtil.getInstance().setValue(KEY_DEFINITION_GQ, VALUE_TYPE1);

        } else if (type == 2) {

            SharedPreferencesUtil.getInstance().setValue(KEY_DEFINITION_GQ, VALUE_TYPE2);

        } else {

            SharedPreferencesUtil.getInstance().setValue(KEY_DEFINITION_GQ, VALUE_TYPE0);

        }

    }


    //摄影清晰度
    public static int getDefinitionGQType() {

        // This is the reverse of updateDefinitionGQ. A missing key or an unrecognised string such
        // as "type3" reads as 0, so the result is always 0, 1 or 2.
        String typeString = SharedPreferencesUtil.getInstance().getValue(KEY_DEFINITION_GQ);
        if (typeString != null) {
            if (typeString.equals(VALUE_TYPE0)) {
                return 0;
            } else if (typeString.equals(VALUE_TYPE1)) {
                return 1;
            } else if (typeString.equals(VALUE_TYPE2)) {
                return 2;
            }
        }
        return 0;
    }


    //相机辅助线
    public static void updateCameraLine(boolean flag) {

        if (flag) {

            SharedPreferencesUtil.getInstance().setValue(KEY_CAMERALINE_SHOW, VALUE_TRUE);

        } else {

            SharedPreferencesUtil.getInstance().setValue(KEY_CAMERALINE_SHOW, VALUE_FALSE);

        }

    }


    //是否保存到相册
    public static void updateSaveAlbum(boolean flag) {

        if (flag) {

            SharedPreferencesUtil.getInstance().setValue(KEY_SAVEALBUM_SHOW, VALUE_TRUE);

        } else {

            SharedPreferencesUtil.getInstance().setValue(KEY_SAVEALBUM_SHOW, VALUE_FALSE);

        }

    }

    //团队新消息提醒
    public static void updateTeamNewPush(boolean flag) {

        if (flag) {

            SharedPreferencesUtil.getInstance().setValue(KEY_TEAMNEWPUSH_SHOW, VALUE_TRUE);

        } else {

            SharedPreferencesUtil.getInstance().setValue(KEY_TEAMNEWPUSH_SHOW, VALUE_FALSE);

        }

    }


    //保存原片
    public static boolean isSaveOriginpicture() {

        // When CONSTANT.sActionCameraBean is set, this returns true without reading the stored
        // preference. A saved "false" has no effect in that state.
        if (CONSTANT.sActionCameraBean != null) {
            return true;
        }

        // A missing key reads as false here, which matches the default that initData seeds.
        String s = SharedPreferencesUtil.getInstance().getValue(KEY_SAVE_ORIGINPICTURE);

        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }
    }

    //镜像照片
    public static boolean isMirroPicture() {

        String s = SharedPreferencesUtil.getInstance().getValue(KEY_MIRROPICTURE);

        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }
    }

    //拍照声音
    public static boolean isTakeCameraAudio() {

        String s = SharedPreferencesUtil.getInstance().getValue(KEY_TAKECAMERAAUDIO);

        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }
    }

    //显示默认水印
    public static boolean isShowWaterMark() {

        // This defaults to "true" in initData, but it returns false until initData has stored that
        // default.
        String s = SharedPreferencesUtil.getInstance().getValue(KEY_SHOW_DEFAULT_WATERMARK);
        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }

    }

    //水印可移动
    public static boolean isWaterMarkMove() {

        // Like the watermark flag, this reads false until initData has written its "true" default.
        String s = SharedPreferencesUtil.getInstance().getValue(KEY_WATERMARK_MOVE);
        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }

    }

    //自定义文件名
    public static boolean isCustomFileName() {

        String s = SharedPreferencesUtil.getInstance().getValue(KEY_CUSTOM_FILENAME);

        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }

    }

    //相机辅助线
    public static boolean isCameraLineShow() {

        String s = SharedPreferencesUtil.getInstance().getValue(KEY_CAMERALINE_SHOW);

        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }
    }

    //是否保存到相册
    public static boolean isSaveAlbum() {

        String s = SharedPreferencesUtil.getInstance().getValue(KEY_SAVEALBUM_SHOW);

        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }
    }


    //团队有新消息提醒
    public static boolean isTeamNewPushShow() {

        // The default written by initData is "true". An unset key still reads false here.
        String s = SharedPreferencesUtil.getInstance().getValue(KEY_TEAMNEWPUSH_SHOW);

        if (s != null && s.equals(VALUE_TRUE)) {

            return true;

        } else {

            return false;
        }
    }

}
