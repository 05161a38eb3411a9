package com.android.project.pro.bean;

/**
 * A local video: its path, size in pixels, rotation in degrees and duration in milliseconds.
 */
public class VideoBean {
    public String path;
    public int width;
    public int height;
    public int degree;
    public long duration;
}
