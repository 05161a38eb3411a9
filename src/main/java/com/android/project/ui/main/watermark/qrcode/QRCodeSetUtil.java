/*
 * Static accessors over shared preferences for the QR code watermark settings: whether the
 * watermark is on, which source position is chosen, and the paths of the uploaded and the
 * generated QR image. Nothing is cached here; each call reads or writes through
 * SharedPreferencesUtil.getInstance(), so any screen sees the latest value.
 */
package com.android.project.ui.main.watermark.qrcode;

import android.text.TextUtils;

import com.android.project.util.SharedPreferencesUtil;

/**
 * 二维码水印设置
 */

public class QRCodeSetUtil {
    public static final String KEY_QRCODE_UPLOADIMG_PATH="key_qrcode_uploadimg_path_qrcodesetutil";
    public static final String KEY_QRCODE_CREATE_PATH="key_qrcode_create_path_qrcodesetutil";
    public static final String KEY_QRCODESET_SELECT="key_qrcodeset_select_QRCodeSetUtil";
    public static final String KEY_QRCODESET_SELECTPOSITION="key_qrcodeset_selectposition_QRCodeSetUtil";

    /**
     * The on or off state is stored as a string: a non-empty marker means on and an empty string
     * means off.
     */
    public static void setQRCodeSelect(boolean isSelect){
        if(isSelect){
            SharedPreferencesUtil.getInstance().setValue(KEY_QRCODESET_SELECT,"KEY_QRCODESET_SELECT");
        }else {
            SharedPreferencesUtil.getInstance().setValue(KEY_QRCODESET_SELECT,"");
        }
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so a key that was never written reads as off.
     */
    public static boolean isQRCodeSelect(){
        return !TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_QRCODESET_SELECT));
    }

    public static void setSelectPosition(int selectPosition){
        SharedPreferencesUtil.getInstance().setIntValue(KEY_QRCODESET_SELECTPOSITION,selectPosition);
    }

    public static int getSelectPosition(){
        // Defaults to 0, the address option, until some screen stores a different position.
        return SharedPreferencesUtil.getInstance().getIntValue(KEY_QRCODESET_SELECTPOSITION,0);
    }

    public static void setUploadQRCodePath(String path){
        SharedPreferencesUtil.getInstance().setValue(KEY_QRCODE_UPLOADIMG_PATH,path);
    }
    /**
     * Callers test the result with TextUtils.isEmpty, which covers both an unset key and an empty
     * path.
     */
    public static String getUploadQRCodePath(){
        return SharedPreferencesUtil.getInstance().getValue(KEY_QRCODE_UPLOADIMG_PATH);
    }
    public static void setCreateQRCodePath(String path){
        SharedPreferencesUtil.getInstance().setValue(KEY_QRCODE_CREATE_PATH,path);
    }
    public static String getCreateQRCodePath(){
        return SharedPreferencesUtil.getInstance().getValue(KEY_QRCODE_CREATE_PATH);
    }
}
