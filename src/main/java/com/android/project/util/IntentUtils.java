/*
 * Builds ACTION_SEND intents for a file. shareFile checks the file, wraps it in a URI from
 * getFileUri and grants read access, then either targets one package or falls back to the system
 * chooser. sharePicture and shareVideo only fix the MIME type. shareWechatMoment targets WeChat's
 * Moments screen directly and has no chooser fallback.
 */
package com.android.project.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.android.project.constant.CONSTANT;

import java.io.File;

/**
 * Share intents for saved pictures and videos. Files are handed out through the app's
 * FileProvider (CONSTANT.AUTHORITY) from Android 7 on.
 */
public class IntentUtils {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WECHAT_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, CONSTANT.AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    public static void sharePicture(Context context, File file, String title, String packageName) {
        shareFile(context, file, "image/*", title, packageName);
    }

    public static void shareVideo(Context context, File file, String title, String packageName) {
        shareFile(context, file, "video/*", title, packageName);
    }

    /**
     * Sends the file to the given app; with no package given (or the app missing), the system
     * chooser titled title is shown instead.
     */
    public static void shareFile(Context context, File file, String mimeType, String title, String packageName) {
        if (file == null || !file.exists()) {
            ToastUtils.showToast("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, file));
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The context may be an application context, which needs NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // Clears the target so the chooser lists every app that accepts the MIME type, not
                // only the missing one.
                intent.setPackage(null);
            }
        }
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens WeChat's Moments composer with the picture at imagePath and text as its description.
     */
    public static void shareWechatMoment(Context context, String text, String imagePath) {
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            ToastUtils.showToast("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This is an explicit component: if WeChat or that screen is absent, the toast is shown
        // and nothing else is tried.
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_TIMELINE_UI));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, new File(imagePath)));
        intent.putExtra("Kdescription", text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请先安装微信");
        }
    }
}
