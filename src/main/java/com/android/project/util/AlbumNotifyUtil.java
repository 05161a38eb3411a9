/*
 * Registers photo and video files with the Android media store so that gallery apps can list them.
 * The insert methods first confirm with checkFile that the file exists. They then build the shared
 * columns with initCommonContentValues, add type-specific columns and a MIME type guessed from the
 * file extension, and insert the row through a ContentResolver. Last, they ask
 * MediaScannerConnection to scan the same path. scanFile and refreshAlbumByReceiver take a
 * different route and broadcast ACTION_MEDIA_SCANNER_SCAN_FILE for one file. No state is kept
 * between calls.
 */
package com.android.project.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class AlbumNotifyUtil {
    public static final String TAG = "AlbumNotifyUtil";


    //检查文件是否存在
    public static boolean checkFile(String path) {
        // A null or empty path counts as missing before any File is built. Both outcomes are
        // logged at error level.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (file.exists()) {
            Log.e(TAG, "文件存在 path = " + path);
            return true;
        }

        Log.e(TAG, "文件不存在 path = " + path);

        return false;
    }

    //获取照片类型
    public static String getPhotoMimeType(String path) {
        // The extension is matched without its dot and without regard to case. For example,
        // "a.PNG" becomes "a.png" and maps to image/png. The path must not be null.
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg")) {
            return "image/jpeg";
        } else if (lowerPath.endsWith("png")) {
            return "image/png";
        } else if (lowerPath.endsWith("gif")) {
            return "image/gif";
        }
        // Any extension not listed, such as ".webp", falls back to image/jpeg.
        return "image/jpeg";
    }

    //获取视频类型
    public static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gp";
        }
        // Other extensions, such as ".mov", also fall back to video/mp4. For example, "clip.3GP"
        // lowercases to a "3gp" ending and gives video/3gp.
        return "video/mp4";
    }

    public static long getTimeWrap(long time) {
        // A zero or negative time means "now" in milliseconds. A positive value is kept as given,
        // so a value that has already been wrapped passes through unchanged.
        return (time > 0 ? time : System.currentTimeMillis());
    }

    public static ContentValues initCommonContentValues(String path, long timestamp) {
        ContentValues contentValues = new ContentValues();

        File file = new File(path);
        long wrapTime = getTimeWrap(timestamp);
        contentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // MediaStore date columns take seconds, so the millisecond time is divided by 1000. For
        // example, 5000 ms is stored as 5.
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, wrapTime / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, wrapTime / 1000);
        contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // File.length() gives 0 when the file does not exist, so callers check existence first.
        contentValues.put(MediaStore.MediaColumns.SIZE, file.length());

        return contentValues;
    }

    //通知系统广播更新,发送媒体扫描
    public static void scanFile(Context context, String path) {
        if (!checkFile(path)) {
            return;
        }
        // Unlike refreshAlbumByReceiver, this builds the Uri with Uri.fromFile and does nothing
        // for a missing file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File temp = new File(path);
        intent.setData(Uri.fromFile(temp));
        context.sendBroadcast(intent);
    }

    public static void notifyScanDcim(Context context, String path) {
        scanFile(context, path);
    }

    public static boolean isSystemDcim(String path) {
        // This is a case-insensitive substring test anywhere in the path. For example,
        // "/sdcard/MyCamera/x.jpg" matches on "camera" even though it has no "dcim".
        return path.toLowerCase().contains("dcim") || path.toLowerCase().contains("camera");
    }

    //插入图片到媒体库
    public static void insertImageToMediaStore(Context context, String path, int width, int height) {
        // Passing timestamp 0 makes getTimeWrap use the current time.
        insertImageToMediaStore(context, path, 0, width, height);
    }

    //插入视频到媒体库
    public static void insertVideoToMediaStore(Context context, String path, int width,
                                               int height, long duration) {
        insertVideoToMediaStore(context, path, 0, width, height, duration);
    }

    //插入图片到媒体库
    public static void insertImageToMediaStore(Context context, String path, long timestamp,
                                               int width, int height) {
        if (!checkFile(path)) {
            return;
        }
        // The time is resolved once, so DATE_TAKEN and the shared date columns hold the same
        // moment.
        long wrapTime = getTimeWrap(timestamp);

        ContentValues imageValues = initCommonContentValues(path, wrapTime);
        imageValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, wrapTime);
        imageValues.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);

        imageValues.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // Width and height are only written on API levels above JELLY_BEAN, and only when
        // positive. A zero or negative size leaves the column unset.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (width > 0) {
                imageValues.put(MediaStore.Images.ImageColumns.WIDTH, width);
            }
            if (height > 0) {
                imageValues.put(MediaStore.Images.ImageColumns.HEIGHT, height);
            }
        }

        imageValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, getPhotoMimeType(path));
        // The insert is skipped when no context is available, but the scan below still runs with
        // that same context.
        if (context != null && context.getApplicationContext() != null) {
            context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media
                    .EXTERNAL_CONTENT_URI, imageValues);
        }

        // The scan runs after the insert whether or not the insert produced a row.
        refrshAlbumByMediaScannerConnection(context, path);
    }

    //插入视频到媒体库
    public static void insertVideoToMediaStore(Context context, String path, long timestamp,
                                               int width, int height, long duration) {
        if (!checkFile(path)) {
            return;
        }
        long wrapTime = getTimeWrap(timestamp);

        ContentValues videoValues = initCommonContentValues(path, wrapTime);
        videoValues.put(MediaStore.Video.Media.DATE_TAKEN, wrapTime);
        // A duration of zero or less is left out rather than stored.
        if (duration > 0) {
            videoValues.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (width > 0) {
                videoValues.put(MediaStore.Video.VideoColumns.WIDTH, width);
            }
            if (height > 0) {
                videoValues.put(MediaStore.Video.VideoColumns.HEIGHT, height);
            }
        }

        videoValues.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(path));

        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);

        // Videos use the MP4 scanner variant regardless of the MIME type chosen above.
        refreshAlbumByMediaScannerConnectionMP4(context, path);
    }

    public static void refrshAlbumByMediaScannerConnection(Context context, String path) {

        String[] paths = new String[]{path};
        // MediaScannerConnection pairs MIME types with paths by index. This array holds two types
        // for a single path.
        String[] mimeType = new String[]{"image/jpeg", "image/png"};
        MediaScannerConnection.scanFile(context, paths, mimeType,
                new MediaScannerConnection.OnScanCompletedListener() {

                    // The callback is empty, so callers get no signal when the scan finishes or
                    // what Uri it produced.
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

    }

    public static void refreshAlbumByMediaScannerConnectionMP4(Context context, String path) {
        String[] paths = new String[]{path};

        String[] mimeType = new String[]{"video/mp4"};
        MediaScannerConnection.scanFile(context, paths, mimeType,
                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    public static void refreshAlbumByReceiver(Context context, String path) {
        // The Uri comes from plain string concatenation, and there is no existence check, unlike
        // scanFile.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }
}
