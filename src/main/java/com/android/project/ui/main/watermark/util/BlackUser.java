/*
 * Compares the device IMEI with the fixed uuids list; a match returns true, otherwise the static
 * isBlackUser flag, which starts false, is returned.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.util.PhoneUtil;

public class BlackUser {
    public static final String[] uuids = {"000000000000001","000000000000002","000000000000003",
    "0000000000000abc","000000000000004"};
    public static boolean isBlackUser  = !true;

    public static void init() {
    }

    public static boolean isBlackUser() {
        String deviceIMEI = PhoneUtil.getDeviceIMEI();
        if(!TextUtils.isEmpty(deviceIMEI)){
            for(int i = 0; i < uuids.length; i++) {
                if(uuids[i].equals(deviceIMEI)) {
                    return true;
                }
            }
        }
        return isBlackUser;
    }

    public static boolean isRequestSuccess(String s) {
        if(TextUtils.isEmpty(s)) return false;
        // Non-empty strings of one or two characters count as success; empty or longer strings do
        // not.
        return s.length()<= 2;
    }
}
