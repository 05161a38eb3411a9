/*
 * Builds the ffmpeg argument list for editing a single video: an optional time cut, scale, colour
 * filter, square background padding, crop, image overlays, speed change and mixing with an extra
 * audio file. Inputs are added as overlay images first, then the optional audio file, then the
 * video, so the video's input index is picNum plus 0 or 1. The mCurrentOutput tags hold the newest
 * labels, and mOutputFilterTags is the scratch pair each step writes its output labels into before
 * they are copied over.
 */
package com.talvivia.android.solo.video.ffmpeg.bean;

import java.util.ArrayList;
import java.util.List;

public class FFmpegBean {

    // 输入
    public String inputVideoFile;
    public String inputAudioFile;//原声音频文件

    //视频播放
    public float speed; // 视频播放速度 , 0代表没有处理

    public int scaleWidth;

    public boolean enble1080p;

    public String filterPath;
    public FFCutVideoBean cutVideo;//裁剪视频
    public List<FFAddPic2VideoBean> addPic2VideoList;
    public FFMixAudio2VideoBean mixAudio2Video;

    //加背景
    public FFAddBg2VideoBean addBg2Video;

    //剪切视频
    public FFCropVideoBean cropVideo;

    private String getPicInputFilterTag(int index){
        return "[" + index + "]";
    }
    /**
     * Image i reads input [i] because images are the first inputs. Its output label [pic_video i]
     * goes to outputTags[0] so the next overlay builds on it.
     */
    private String addPic2VideoFilterCommands(FFAddPic2VideoBean bean, int index, String input, String[] outputTags){
        String outputTag = "[pic_video"+index+"]";
        outputTags[0] = outputTag;
        return input + getPicInputFilterTag(index) + bean.filterComplexCommands() + outputTag + ";";
    }



    private boolean needScaleVideo(){
        return scaleWidth > 0;
    }

    private boolean needAddPic2Video(){
        return addPic2VideoList != null && addPic2VideoList.size() > 0;
    }

    private boolean needCutVideo(){
        return cutVideo != null;
    }
    /**
     * True for a cut with no filter graph and no 1080p, in which case streams are copied without
     * re-encoding.
     */
    private boolean justCutVideo(StringBuilder sb){
        return needCutVideo() && sb.length() <=0 && !enble1080p;
    }
    /**
     * With no graph, no colour filter, no 1080p and no cut, commandList returns null instead of a
     * command.
     */
    private boolean doNothing(StringBuilder sb){
        return sb.length() <= 0 && (!hasFilter()) && (!enble1080p) && !needCutVideo();
    }


    private boolean needMixAudio2Video(){
        return (inputAudioFile != null && !inputAudioFile.isEmpty());
    }
    /**
     * 有多个输入
     */
    private boolean hasMultiInput(){
        return needMixAudio2Video() || needAddPic2Video();
    }

    private boolean hasFilter(){
        return (filterPath != null && !filterPath.isEmpty());
    }


    public final String colorchannelmixer = ".3:.4:.3:0:.3:.4:.3:0:.3:.4:.3";
    public String mCurrentOutputVideoFilterTag;
    public String mCurrentOutputAudioFilterTag;
    public String[] mOutputFilterTags = new String[2];
    /**
     * Returns null when doNothing holds. scaleWidth may be rounded in place, and
     * mixAudio2Video.videoDuration is overwritten on each call.
     */
    public List<String> commandList(String outputPath){

        // The mix step gets cutVideo.duration minus cutVideo.start as the video length.
        if (mixAudio2Video != null && cutVideo != null){
            mixAudio2Video.videoDuration = cutVideo.duration - cutVideo.start;
        }

        List<String> commandList = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        List<String> outputOptionsList = new ArrayList<String>();
        commandList.add("ffmpeg");


        int picNum = 0;
        if (needAddPic2Video()){
            picNum = addPic2VideoList.size();

            for (int i = 0; i < picNum; i++){
                FFAddPic2VideoBean bean = addPic2VideoList.get(i);
                commandList.add("-i");
                commandList.add(bean.inputPicFile);
            }
        }

        int audioNum = 0;
        if (needMixAudio2Video()){
            audioNum = 1;
            commandList.add("-i");
            commandList.add(inputAudioFile);
        }

        commandList.add("-i");
        commandList.add(inputVideoFile);
        String filterFlag = "-filter_complex";
        // -vf is used only with a single input and no speed change. Otherwise the labelled streams
        // need -filter_complex.
        if (!hasMultiInput() && speed == 0) {
            filterFlag = "-vf";
        }



        if (needMixAudio2Video()){
            // With an audio file, the audio is input picNum and the video is input picNum+1. For
            // example, with 2 images the audio is [2:a] and the video is [3:v].
            String inputVideoTag = "[" + (picNum + audioNum) + ":v]";
            String inputAudioTag = "[" + (picNum + audioNum) + ":a]";

            String inputAudioTag1 = "[" + (picNum + 0) + ":a]";

            sb.append(mixAudio2Video.filterComplexCommands(inputVideoTag, inputAudioTag, inputAudioTag1, speed, mOutputFilterTags));
            mCurrentOutputVideoFilterTag = mOutputFilterTags[0];
            mCurrentOutputAudioFilterTag = mOutputFilterTags[1];
        }else{
            if (speed != 0){
                String inputVideoTag = "[" + (picNum + 0) + ":v]";
                String inputAudioTag = "[" + (picNum + 0) + ":a]";
                mCurrentOutputVideoFilterTag = inputVideoTag;
                mCurrentOutputAudioFilterTag = inputAudioTag;
            }else{
                // Only a video label is needed here. audioNum is 0 in this branch, so this is the
                // video's plain input index, such as [2].
                mCurrentOutputVideoFilterTag = "[" + (picNum + audioNum) + "]";
            }
        }




        if (needScaleVideo()){
            mOutputFilterTags[0] = "[res_scale]";

            // Odd widths are rounded down to even and stored back, so 721 becomes 720. The -2
            // height keeps the aspect ratio and is even.
            if (scaleWidth % 2 != 0){
                scaleWidth = scaleWidth - 1;
            }

            //height为 -2,表示高度自动计算宽度
            sb.append(mCurrentOutputVideoFilterTag + "scale=" + scaleWidth + ":" + -2 + mOutputFilterTags[0] + ";");
            mCurrentOutputVideoFilterTag = mOutputFilterTags[0];
        }

        if (hasFilter()) {
            mOutputFilterTags[0] = "[colorFilter]";

            if (filterPath.equals("Inkwell")){
                sb.append(mCurrentOutputVideoFilterTag + "colorchannelmixer=" + colorchannelmixer + mOutputFilterTags[0] + ";");

            }else{
                sb.append(mCurrentOutputVideoFilterTag + "curves=psfile='" + filterPath + "'" + mOutputFilterTags[0] + ";");
            }
            mCurrentOutputVideoFilterTag = mOutputFilterTags[0];
        }

        // 添加背景
        if (addBg2Video != null) {
            // Background padding and then crop each consume the current label and leave their
            // output label in mOutputFilterTags[0].
            sb.append(addBg2Video.filterComplexCommands(mCurrentOutputVideoFilterTag, mOutputFilterTags));
            mCurrentOutputVideoFilterTag = mOutputFilterTags[0];
        }

        //裁剪视频
        if (cropVideo != null) {
            sb.append(cropVideo.filterComplexCommands(mCurrentOutputVideoFilterTag, mOutputFilterTags));
            mCurrentOutputVideoFilterTag = mOutputFilterTags[0];
        }

        // 添加小图片
        if (needAddPic2Video()) {
            int addPic2VideoLength = addPic2VideoList.size();
            for (int i = 0; i < addPic2VideoLength; i++){
                FFAddPic2VideoBean bean = addPic2VideoList.get(i);
                sb.append(addPic2VideoFilterCommands(bean, i, mCurrentOutputVideoFilterTag, mOutputFilterTags));
                mCurrentOutputVideoFilterTag = mOutputFilterTags[0];
            }
        }


        if (speed != 0){
            mOutputFilterTags[0] = "[speed_video]";

            //加速视频：setpts
            sb.append(mCurrentOutputVideoFilterTag);
            // Speed 2 gives setpts=0.5*PTS. Audio gets atempo=2.0 below unless it is being mixed.
            sb.append("setpts=" + (1.0f / speed) + "*PTS");
            sb.append(mOutputFilterTags[0]);
            sb.append(";");

            mCurrentOutputVideoFilterTag = mOutputFilterTags[0];

            //混音的音频输出不在此处做播放速度
            if (!needMixAudio2Video()) {
                mOutputFilterTags[1] = "[speed_audio]";

                //加速音频：atempo
                sb.append(mCurrentOutputAudioFilterTag);
                sb.append("atempo=" + speed);
                sb.append(mOutputFilterTags[1]);
                sb.append(";");
                mCurrentOutputAudioFilterTag = mOutputFilterTags[1];
            }
        }



        if (sb.length() > 0){
            if (sb.charAt(sb.length() - 1) == ';'){
                sb.deleteCharAt(sb.length() - 1);
            }
            // With no mixing and no speed change, the last output label is cut so the chain feeds
            // the output directly: '[0]scale=640:-2[res_scale]' becomes '[0]scale=640:-2'.
            // Otherwise both final labels are mapped.
            if (!needMixAudio2Video() && (speed == 0)){
                sb.delete(sb.length() - mCurrentOutputVideoFilterTag.length(), sb.length());
            }else{
                outputOptionsList.add("-map");
                outputOptionsList.add(mCurrentOutputVideoFilterTag);
                outputOptionsList.add("-map");
                outputOptionsList.add(mCurrentOutputAudioFilterTag);
            }
            outputOptionsList.add("-metadata:s:v:0");
            outputOptionsList.add("rotate=" + 0);
        }



        if (needCutVideo()) {
            List<String> cropCommandList = cutVideo.commands(speed);
            // 插入到视频输入的 "-i" 前后
            int index = 1 + picNum * 2 + audioNum * 2;
            commandList.add(index, cropCommandList.get(0));
            commandList.add(index + 1, cropCommandList.get(1));

            commandList.add(index + 4, cropCommandList.get(2));
            commandList.add(index + 5, cropCommandList.get(3));

            if (justCutVideo(sb)){
                outputOptionsList.add("-c:v");
                outputOptionsList.add("copy");
                outputOptionsList.add("-c:a");
                outputOptionsList.add("copy");
            }
        }


        //libx264
        if (hasFilter()) {
            outputOptionsList.add("-c:v");
            outputOptionsList.add("libx264");
            outputOptionsList.add("-profile:v");
            outputOptionsList.add("baseline"); // or baseline or main
            outputOptionsList.add("-pix_fmt");
            outputOptionsList.add("yuv420p");
        }
        //1080P
        if (enble1080p){
            outputOptionsList.add("-preset");
            outputOptionsList.add("fast");
            outputOptionsList.add("-crf");
            outputOptionsList.add("12");
        }
        outputOptionsList.add(outputPath);



        if (sb.length() > 0){
            commandList.add(filterFlag);
            commandList.add(sb.toString());
        }
        // Checked after the graph is added, but before the output options, so the caller gets null
        // rather than a partial list.
        if (doNothing(sb)){
            return null;
        }
        commandList.addAll(outputOptionsList);
        return commandList;
    }


}
