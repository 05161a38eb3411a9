/*
 * Builds filter graph text that mixes a second audio input into the video's sound and applies a
 * speed change.
 */
package com.talvivia.android.solo.video.ffmpeg.bean;

/** Mixes an extra audio track into the video's own sound (FFmpegBean's filter chain). */
public class FFMixAudio2VideoBean {

    public float videoDuration;//视频时长，秒
    public float originalVolume = 1f;//原声音量
    public float audioVolume = 1f;//配乐音量

    public String filterComplexCommands(String inputVideo, String inputAudio, String inputAudio1, float speed, String[] outputTags) {
        String videoTag = "[mix_video]";
        String audioTag = "[mix_audio]";
        outputTags[0] = videoTag;
        outputTags[1] = audioTag;
        // A speed of 0 means no change: setpts becomes the pass-through null filter and atempo is
        // left out. Speed 2 gives setpts=PTS/2.0 and ,atempo=2.0.
        String setpts = speed != 0 ? "setpts=PTS/" + speed : "null";
        String atempo = speed != 0 ? ",atempo=" + speed : "";
        // The extra track is trimmed to videoDuration, and duration=first makes the mix as long as
        // the original audio. outputTags must hold at least two slots.
        return inputVideo + setpts + videoTag + ";"
                + inputAudio + "volume=" + originalVolume + "[mix_a0];"
                + inputAudio1 + "atrim=0:" + videoDuration + ",volume=" + audioVolume + "[mix_a1];"
                + "[mix_a0][mix_a1]amix=inputs=2:duration=first" + atempo + audioTag + ";";
    }
}
