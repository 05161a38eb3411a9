/*
 * Copies trimmed text to the clipboard and builds random strings from letters and digits.
 */
package com.android.project.util;

import android.content.ClipboardManager;
import android.content.Context;

public class CommonUtils {

    public static void copy(String request, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying. A null request throws before anything reaches the
        // clipboard.
        cmb.setText(request.trim());
    }


    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Math.random() is below 1, so the index runs from 0 to 61 and stays within the
            // 62-character alphabet. A length of 0 or less returns "".
            int number = (int) (Math.random() * str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }


}
