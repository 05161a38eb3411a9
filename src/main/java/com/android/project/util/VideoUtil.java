package com.android.project.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.android.project.pro.bean.VideoBean;

/**
 * Video file facts read with MediaMetadataRetriever.
 */
public class VideoUtil {

    /**
     * Fills width, height and degree (rotation) of the video at videoBean.path. Fields stay as
     * they were when the file cannot be read.
     */
    public static void getLocalVideoWidthHeight(VideoBean videoBean) {
        if (videoBean == null || TextUtils.isEmpty(videoBean.path)) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoBean.path);
            videoBean.width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoBean.height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoBean.degree = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (Exception e) {
        } finally {
            release(retriever);
        }
    }

    /**
     * Duration in milliseconds; 0 when the file cannot be read.
     */
    public static long getVideoDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * True for a video this phone's camera did not record: its container duration differs from
     * the known duration by more than a second, or it cannot be read. Those are cut by seeking
     * the input and encoding again instead of copying the streams.
     */
    public static boolean isOtherPlantformVideo(String path, long duration) {
        long fileDuration = getVideoDuration(path);
        if (fileDuration <= 0) {
            return true;
        }
        return Math.abs(fileDuration - duration) > 1000;
    }

    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
        }
    }
}
