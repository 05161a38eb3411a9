/*
 * Builds content URIs for the files that exist, picks one MIME type that covers all of them, and
 * opens the system chooser with a read grant on those URIs.
 */
package com.android.project.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares saved files with any app the user picks in the system chooser.
 */
public class ShareUtil {

    /**
     * Offers the files (one or more paths) to other apps; missing files are left out.
     */
    public static void shareMultipleFile(Context context, String... paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        String type = null;
        if (paths != null) {
            for (String path : paths) {
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                uris.add(IntentUtils.getFileUri(context, new File(path)));
                String fileType = isVideo(path) ? "video/*" : "image/*";
                type = type == null || type.equals(fileType) ? fileType : "*/*";
            }
        }
        // Returning here also keeps a null type from reaching setType.
        if (uris.isEmpty()) {
            ToastUtils.showToast("文件不存在");
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享到");
        // NEW_TASK lets the context be a non-activity context, such as the application.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static boolean isVideo(String path) {
        // Judged by extension only; every other file is shared as an image.
        String name = path.toLowerCase();
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mov");
    }
}
