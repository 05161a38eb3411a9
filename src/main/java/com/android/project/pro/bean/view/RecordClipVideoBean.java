package com.android.project.pro.bean.view;

/**
 * One recorded clip of a segmented recording: its file, its length in milliseconds and its state
 * (0 recording, 1 finished).
 */
public class RecordClipVideoBean {
    public int state;
    public long timeInterval;
    public String videoPath;
}
