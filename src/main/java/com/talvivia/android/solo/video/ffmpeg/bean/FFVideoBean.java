/*
 * Describes one clip for multi-clip joining and builds its own filter chain: optional even-width
 * scaling, optional crop, a forced square sample aspect ratio, and an optional speed change
 * applied to both video and audio. Labels carry the clip index so that the chains of several clips
 * can share one filter graph. The final video and audio labels are written into outputTags for the
 * caller.
 */
package com.talvivia.android.solo.video.ffmpeg.bean;

public class FFVideoBean {
    public String inputVideoFile;//原视频文件
    public int compressWidth;//压缩视频分辨率，只保留宽，高度自动匹配
    public float speed;//视频播放速度 , 0代表没有
    public float duration;//单位毫秒,视频时长，按顺序加起来，获得总时长

    public int cropWidth;
    public int cropHeight;//裁剪视频，宽与高必须同时存在

    public FFVideoBean() {
    }

    private String getPicInputFilterTag(int picIndex, int videoIndex){
        return "[" + (videoIndex + picIndex) + "]";
    }
    private String addPic2VideoFilterCommands(FFAddPic2VideoBean bean, int picIndex, int videoIndex, String input, String output){
        return input + getPicInputFilterTag(picIndex, videoIndex) + bean.filterComplexCommands() + output + ";";
    }


    public final String colorchannelmixer = ".3:.4:.3:0:.3:.4:.3:0:.3:.4:.3";
    /**
     * Each step reads the current video label and replaces it with its own output label. Audio
     * keeps its input label unless speed is set.
     */
    public String filterComplexCommands(int videoIndex, String inputVideoTag, String inputAudioTag, String[] outputTags){
        StringBuffer sb = new StringBuffer();
        String outputVideoTag = inputVideoTag;
        String outputAudioTag = inputAudioTag;

        if (compressWidth > 0) {
            String scaledVideoTag = "[scaled_video_" + videoIndex + "]";

            // Odd widths are rounded down and stored back into the field, so 641 becomes 640. The
            // -2 height keeps the aspect ratio and is also rounded to an even value.
            if (compressWidth % 2 != 0){
                compressWidth = compressWidth - 1;
            }

            //height为 -2,表示高度自动计算宽度
            sb.append(outputVideoTag + "scale=" + compressWidth + ":" + -2 + scaledVideoTag + ";");
            outputVideoTag = scaledVideoTag;
        }

        if (cropWidth > 0 && cropHeight > 0){
            String cropVideoTag = "[croped_video_" + videoIndex + "]";
            // 裁剪
            sb.append(outputVideoTag + "crop=" + cropWidth + ":" + cropHeight + cropVideoTag + ";");
            outputVideoTag = cropVideoTag;
        }

        outputAudioTag = inputAudioTag;

        String sarTag = "[sar_" + videoIndex + "]";
        //并设置转换后的宽高比为1:1 , 即1
        sb.append(outputVideoTag + "setsar=1" + sarTag + ";");
        outputVideoTag = sarTag;

        if (speed != 0) {
            String videoSpeedTag = "[speed_video_" + videoIndex + "]";
            String audioSpeedTag = "[speed_audio_" + videoIndex + "]";

            //加速视频：setpts
            sb.append(outputVideoTag);
            // Speed 2 gives setpts=0.5*PTS, halving the timestamps so video plays twice as fast.
            // atempo receives the factor directly.
            sb.append("setpts=" + (1.0f / speed) + "*PTS");
            sb.append(videoSpeedTag);
            sb.append(";");

            outputVideoTag = videoSpeedTag;

            //加速音频：atempo
            sb.append(inputAudioTag);
            sb.append("atempo=" + speed);
            sb.append(audioSpeedTag);
            sb.append(";");

            outputAudioTag = audioSpeedTag;
        }

        outputTags[0] = outputVideoTag;
        outputTags[1] = outputAudioTag;

        return sb.toString();
    }


}
