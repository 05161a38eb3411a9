package com.talvivia.android.solo.video.ffmpeg.bean;

/** Crops the picture to a rectangle (FFmpegBean's filter chain). */
public class FFCropVideoBean {

    public int x;
    public int y;
    public int width;
    public int height;

    public String filterComplexCommands(String input, String[] outputTags) {
        String outputTag = "[crop_video]";
        outputTags[0] = outputTag;
        return input + "crop=" + width + ":" + height + ":" + x + ":" + y + outputTag + ";";
    }
}
