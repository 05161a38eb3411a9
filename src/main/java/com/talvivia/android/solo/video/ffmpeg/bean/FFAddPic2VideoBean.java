package com.talvivia.android.solo.video.ffmpeg.bean;

/**
 * 视频加图片: the picture inputPicFile laid over the video at (x, y) from start to end, in seconds.
 */
public class FFAddPic2VideoBean {
    public String inputPicFile;
    public int x;
    public int y;
    public int start;
    public int end;

    /**
     * The overlay step of the filter graph; the caller puts the video and picture labels before it
     * and the output label after it.
     */
    public String filterComplexCommands() {
        return "overlay=" + x + ":" + y + ":enable='between(t," + start + "," + end + ")'";
    }
}
