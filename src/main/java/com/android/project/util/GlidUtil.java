package com.android.project.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.project.application.BaseApplication;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * Image loading through Glide. "ZhiJiao" (right-angle) loads keep square corners; showIcon rounds
 * them. Loads into a view whose activity is already destroyed are dropped.
 */
public class GlidUtil {

    /**
     * Corner radius of showIcon, in dp.
     */
    public static final int ICON_ROUND_DP = 5;

    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * filePath is the saved copy in the album folder, or "" when the download or copy failed.
     * Called on the main thread.
     */
    public interface DownloadListener {
        void download(String filePath);
    }

    /**
     * Glide.with throws IllegalArgumentException for a destroyed activity; callers catch it, as
     * there is nothing left to show.
     */
    private static RequestBuilder<Drawable> load(ImageView imageView, Object model) {
        return Glide.with(imageView).load(model);
    }

    /**
     * Avatars and logos, centre-cropped with rounded corners.
     */
    public static void showIcon(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        int radius = Dimens.dpToPxInt(imageView.getContext(), ICON_ROUND_DP);
        try {
            load(imageView, url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Centre-cropped, square corners.
     */
    public static void showZhiJiaoIcon(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            load(imageView, url).centerCrop().into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * The whole picture fitted inside the view (brand logos and previews).
     */
    public static void showZhiJiaoIcon1(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            load(imageView, url).fitCenter().into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * A local file that is rewritten under the same path (QR codes): read fresh every time.
     */
    public static void showZhiJiaoIcon3(String path, ImageView imageView) {
        showFileZhiJiaoIcon(path, imageView);
    }

    /**
     * Full pictures in the big-image pages, fitted inside the view.
     */
    public static void showZhiJiaoTip(String url, ImageView imageView) {
        showZhiJiaoIcon1(url, imageView);
    }

    /**
     * An empty URL clears the view instead of keeping an earlier picture.
     */
    public static void showEmptyIcon(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            try {
                Glide.with(imageView).clear(imageView);
            } catch (IllegalArgumentException e) {
            }
            imageView.setImageDrawable(null);
            return;
        }
        try {
            load(imageView, url).fitCenter().into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * A local file that may be rewritten under the same path: no memory or disk cache.
     */
    public static void showFileZhiJiaoIcon(String path, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            imageView.setImageDrawable(null);
            return;
        }
        try {
            load(imageView, new File(path)).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    public static void showZhijiaoBitmapIcon(Bitmap bitmap, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        try {
            load(imageView, bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Downloads the picture (Glide's disk cache is used), copies it into the album folder
     * (CameraFileUtil.getSaveRootPath()) under the URL's last path segment (a random name when that
     * file already exists) and registers it with
     * the media library.
     */
    public static void downloadPictureBitmap(final String url, final DownloadListener listener) {
        final Context context = BaseApplication.getContext();
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String savePath = "";
                try {
                    File file = Glide.with(context).downloadOnly().load(url).submit().get();
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    int query = fileName.indexOf('?');
                    if (query >= 0) {
                        fileName = fileName.substring(0, query);
                    }
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = CameraFileUtil.getRandomPngName();
                    }
                    File dir = new File(CameraFileUtil.getSaveRootPath());
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String target = dir.getAbsolutePath() + "/" + fileName;
                    if (FileUtil.isFileExists(target)) {
                        target = dir.getAbsolutePath() + "/" + CameraFileUtil.getRandomPngName();
                    }
                    if (FileUtil.fileChannelCopy(file.getAbsolutePath(), target)) {
                        CameraFileUtil.notifyAlbum(context, 0L, 0, 0, target);
                        savePath = target;
                    }
                } catch (Exception e) {
                    savePath = "";
                }
                final String result = savePath;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.download(result);
                        }
                    }
                });
            }
        });
    }
}
