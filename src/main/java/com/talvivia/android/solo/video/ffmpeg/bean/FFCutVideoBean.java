package com.talvivia.android.solo.video.ffmpeg.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 裁剪视频: keeps the part of the input from start up to duration, both in seconds.
 */
public class FFCutVideoBean {
    public int start;//开始时间(秒)
    public int duration;//结束时间(秒)

    /**
     * The seek before the input ("-ss", start) and the length of the output after it ("-t", ...).
     * A speed other than 0 changes the length of the output in the same ratio.
     */
    public List<String> commands(float speed) {
        float length = duration - start;
        if (speed > 0) {
            length = length / speed;
        }
        List<String> commands = new ArrayList<>();
        commands.add("-ss");
        commands.add(String.valueOf(start));
        commands.add("-t");
        commands.add(String.valueOf(length));
        return commands;
    }
}
