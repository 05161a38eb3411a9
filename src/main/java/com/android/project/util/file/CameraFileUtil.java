/*
 * Builds file names and full save paths for captured photos and videos, and registers saved files
 * with the system media store. Each name starts from a timestamp made by
 * TimeUtil.timeFormatSecond. The value of PhoneUtil.getDeviceIMEI() is put in front when the
 * shared CONSTANT.sActionCameraBean has a watermarkId, and an optional caller prefix and an
 * extension are added at the end. Full save paths join such a name with the work directory stored
 * in SharedPreferencesUtil, or with the DCIM/Camera directory when that directory is missing or
 * cannot be created.
 */
package com.android.project.util.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.android.project.constant.CONSTANT;
import com.android.project.ui.workspath.WorkPathActivity;
import com.android.project.util.AlbumNotifyUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TimeUtil;

import java.io.File;

public class CameraFileUtil {

    /**
     * 根目录
     */
    public static final String rootPath = "DaKaCamera";
    /**
     * 视频路径
     */
    public static final String videoPath = rootPath + "/video";
    /**
     * 图片路径
     */
    public static final String picturePath = rootPath + "/picture";
    /**
     * 图片路径
     */
    public static final String pictureWorksPath = picturePath + "/works";
    /**
     * 图片路径
     */
    public static final String pictureOriginPath = picturePath + "/origin";

    /**
     * 图片路径
     */
    public static final String pictureThumbPath = picturePath + "/thumb";
    /**
     * 滤镜路径
     */
    public static final String filterPath = rootPath + "/filter";

    //获取MP4随机名称
    public static String getRandomMP4Name(String prefix) {
        // Uses the same stem as the picture names, so a video and a photo made for the same prefix
        // at the same moment differ only in extension.
        return getRandomName(prefix) + ".mp4";
    }

    //获取图片随机名称
    public static String getRandomPngName() {
        // A null prefix skips the suffix step in getRandomName. The name is then just the optional
        // device part and the timestamp, plus .jpg, which matches the JPEG encoding in
        // FileUtil.saveBitmap.
        return getRandomName(null) + ".jpg";
    }

    //获取原图随机名称
    public static String getRandomOriginPngName(String prefix) {
        return getRandomOriginName(prefix) + ".jpg";
    }

    //获取图片随机名称
    public static String getRandomPngName(String prefix) {
        return getRandomName(prefix) + ".jpg";
    }

    /**
     * Worked example: with a watermarkId set and prefix "a", the result is "<device>_<time>_a".
     * With no watermark and a null or empty prefix, it is just "<time>", with no trailing
     * underscore.
     */
    public static String getRandomName(String prefix) {
        String random = TimeUtil.timeFormatSecond(System.currentTimeMillis());
        // Reads shared static state. Both the bean and its watermarkId must be non-null for the
        // device part to be added.
        if (CONSTANT.sActionCameraBean != null && CONSTANT.sActionCameraBean.watermarkId != null) {
            random = PhoneUtil.getDeviceIMEI() + "_" + random;
        }

        if (!TextUtils.isEmpty(prefix)) {
            random = random + "_" + prefix;
        }
        return random;
    }

    public static String getRandomOriginName(String prefix) {
        // "_origin" goes straight after the timestamp, before the device part is prepended and
        // before the prefix is appended. This gives "<device>_<time>_origin_<prefix>".
        String random = TimeUtil.timeFormatSecond(System.currentTimeMillis()) + "_origin";
        if (CONSTANT.sActionCameraBean != null && CONSTANT.sActionCameraBean.watermarkId != null) {
            random = PhoneUtil.getDeviceIMEI() + "_" + random;
        }

        if (!TextUtils.isEmpty(prefix)) {
            random = random + "_" + prefix;
        }
        return random;
    }


    //获取保存跟路径，用户选择的，若是没有则是系统默认相机
    public static final String getSaveRootPath() {
        // A missing or empty preference value means the user chose no directory, so the system
        // camera folder is used.
        String path = SharedPreferencesUtil.getInstance().getValue(WorkPathActivity.KEY_WORKPATH_FILEPATH);
        if (TextUtils.isEmpty(path)) {
           return getSystemCameraPath();
        }

        // If the stored directory no longer exists, it is recreated. If mkdirs fails, the
        // DCIM/Camera path is returned instead, and that fallback is not created here.
        File f = new File(path);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return getSystemCameraPath();
            }
        }

        return path;
    }

    //获取原图保存路径
    public static String getSystemCameraOriginPath(String prefix) {
        // FileUtil.getFile creates the directory when it is missing and returns null when it
        // cannot. A null result here therefore means no usable directory, and the method returns
        // null.
        File file = FileUtil.getFile(getSaveRootPath());
        if (file != null) {
            return file.getPath() + "/" + getRandomOriginPngName(prefix);
        }
        return null;
    }

    public static String getSystemCameraPath(String prefix) {
        File file = FileUtil.getFile(getSaveRootPath());
        if (file != null) {
            return file.getPath() + "/" + getRandomPngName(prefix);
        }
        return null;
    }

    public static String getSystemCameraVideoPath(String prefix) {
        File file = FileUtil.getFile(getSaveRootPath());
        if (file != null) {
            return file.getPath() + "/" + getRandomMP4Name(prefix);
        }
        return null;
    }

    /**
     * This overload takes no prefix and returns a directory, not a file. The overloads that take a
     * prefix return full file paths inside the save root.
     */
    public static String getSystemCameraPath() {
        return Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera";
    }


    /**
     * 通知系统图库
     *
     * @param context 上下文
     * @param duration 时长，duration <= 0 为图片
     * @param width 宽
     * @param height 高
     * @param savePath 路径
     */
    public static void notifyAlbum(Context context, long duration, int width, int height, String savePath) {
        // Exceptions from the insert or the scan are swallowed, so a failed notification never
        // reaches the caller, and the saved file is left in place.
        try {
            // The duration decides the media type. For example, 3000 goes to the video insert,
            // while 0 or -1 goes to the image insert.
            if (duration > 0) {
                AlbumNotifyUtil.insertVideoToMediaStore(context, savePath, width, height, duration);
            } else {
                AlbumNotifyUtil.insertImageToMediaStore(context, savePath, width, height);
            }
            // The media scan runs after either insert, for both images and videos.
            FileUtil.updateMediaStore(savePath);
        } catch (Exception ignored) {
        }
    }

    public static final String[] randomStrs = {"q", "a", "z", "w", "s", "x", "e",
            "d", "c", "r", "f", "v", "t", "g", "b", "y", "h", "n",
            "u", "j", "m", "i", "k", "o", "l", "p"};


}
