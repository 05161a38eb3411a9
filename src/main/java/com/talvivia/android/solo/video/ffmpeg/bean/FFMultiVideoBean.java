/*
 * Builds an ffmpeg argument list that joins several clips into one output. Each clip first runs
 * its own filter chain. The results are joined with concat, and then an optional colour filter,
 * image overlays and audio volume or mixing are applied to the joined stream. On the command line,
 * all videos come first, then overlay images, then the optional extra audio file, and filter
 * labels refer to inputs by that position. outputFilterTagList holds one [video, audio] label pair
 * per clip, and after concatenation entry 0 is reused as the running current output.
 */
package com.talvivia.android.solo.video.ffmpeg.bean;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FFMultiVideoBean {

    public final String TAG = "FFMultiVideoBean";

    public List<FFVideoBean> videoList;
    public String inputAudioFile;//原声音频文件
    public float videoVolume = 1.0f;//原视频音量大小
    public float audioVolume = 1.0f;//原声音频音大小
    /**
     * When set, adds a fast preset and crf 12 to the output options.
     */
    public boolean enble1080p;
    /**
     * The literal "Inkwell" selects the grey channel mix. Any other non-empty value is passed to
     * ffmpeg's curves filter as a Photoshop curves file.
     */
    public String filterPath;

    public List<FFAddPic2VideoBean> addPic2VideoList;

    private String getPicInputFilterTag(int index){
        return "[" + index + "]";
    }
    private String addPic2VideoFilterCommands(FFAddPic2VideoBean bean, int index, String input, String[] outputTags){
        String outputTag = "[pic_video"+index+"]";
        outputTags[0] = outputTag;
        return input + getPicInputFilterTag(index) + bean.filterComplexCommands() + outputTag + ";";
    }


    /**
     * True when an extra audio file is set. It then becomes the last ffmpeg input and is mixed
     * with the clips' joined audio.
     */
    private boolean needMixAudio2Video(){
        return (inputAudioFile != null && !inputAudioFile.isEmpty());
    }

    private boolean hasFilter(){
        return (filterPath != null && !filterPath.isEmpty());
    }

    /**
     * Each output channel becomes 0.3R + 0.4G + 0.3B, so all three channels are equal and the
     * picture turns grey.
     */
    public final String colorchannelmixer = ".3:.4:.3:0:.3:.4:.3:0:.3:.4:.3";
    public String mCurrentOutputVideoFilterTag;
    public String mCurrentOutputAudioFilterTag;
    /**
     * Three preset label pairs. commandList adds them to outputFilterTagList and appends more
     * pairs when there are more clips.
     */
    public String[] mOutputFilterTags1 = new String[2];
    public String[] mOutputFilterTags2 = new String[2];
    public String[] mOutputFilterTags3 = new String[2];
    public List<String[]> outputFilterTagList = new ArrayList<String[]>();
    /**
     * Returns null when there are fewer than two clips. Otherwise it returns the full argument
     * list, starting with "ffmpeg" and ending with outputPath.
     */
    public List<String> commandList(String outputPath){

        outputFilterTagList.add(mOutputFilterTags1);
        outputFilterTagList.add(mOutputFilterTags2);
        outputFilterTagList.add(mOutputFilterTags3);

        if (videoList == null || videoList.size() <=1){
            Log.e(TAG, "视频的数量必须大于1");
            return null;
        }
        // Ensures there is one label pair per clip: with 5 clips, the three preset pairs plus two
        // new ones.
        while (outputFilterTagList.size() < videoList.size()){
            outputFilterTagList.add(new String[2]);
        }

        List<String> commandList = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        List<String> outputOptionsList = new ArrayList<String>();
        commandList.add("ffmpeg");

        int videoNum = videoList.size();
        int picNum = 0;

        for (int i = 0; i < videoNum; i++){

            FFVideoBean videoBean = videoList.get(i);

            commandList.add("-i");
            commandList.add(videoBean.inputVideoFile);
        }

        if (addPic2VideoList != null && addPic2VideoList.size() > 0){
            picNum = addPic2VideoList.size();
            for (int i = 0; i < picNum; i++){
                FFAddPic2VideoBean bean = addPic2VideoList.get(i);
                commandList.add("-i");
                commandList.add(bean.inputPicFile);
            }
        }

        // Index of the extra audio input. With 3 clips and 2 images it is input 5, so its label is
        // [5:a].
        int audioNum = videoNum + picNum;
        String inputAudioTag = "[" + audioNum + ":a]";

        if (needMixAudio2Video()){
            commandList.add("-i");
            commandList.add(inputAudioFile);
        }


        // Seeds each pair with the clip's raw input labels, such as [2:v] and [2:a] for clip 2.
        // FFVideoBean then replaces them with the last labels of its chain.
        for (int i = 0; i < videoNum; i++){
            String[] outputTags = outputFilterTagList.get(i);

            String inputVideoTag = "[" + i + ":v]";
            String inputAudioTag1 = "[" + i + ":a]";

            outputTags[0] = inputVideoTag;
            outputTags[1] = inputAudioTag1;
        }

        for (int i = 0; i < videoNum; i++){
            FFVideoBean videoBean = videoList.get(i);
            String inputVideoTag = outputFilterTagList.get(i)[0];
            String inputAudioTag1 = outputFilterTagList.get(i)[1];

            sb.append(videoBean.filterComplexCommands(i, inputVideoTag, inputAudioTag1, outputFilterTagList.get(i)));
        }

        // concat needs, per segment, one video label and then one audio label in order, e.g.
        // [sar_0][0:a][sar_1][1:a]concat=n=2:v=1:a=1[v][a].
        for (int i = 0; i < videoNum; i++){
            sb.append(outputFilterTagList.get(i)[0]);
            sb.append(outputFilterTagList.get(i)[1]);
        }

        sb.append("concat=n=");
        sb.append(videoNum);
        sb.append(":v=1:a=1");
        sb.append("[v]");
        sb.append("[a]");
        sb.append(";");

        // From here on, pair 0 holds the newest video and audio labels of the joined stream. Each
        // later step reads it as input and overwrites it.
        outputFilterTagList.get(0)[0] = "[v]";
        outputFilterTagList.get(0)[1] = "[a]";


        //颜色滤镜
        if (hasFilter()){
            if (filterPath.equals("Inkwell")){
                sb.append(outputFilterTagList.get(0)[0] + "colorchannelmixer=" + colorchannelmixer + "[colorFilter];");

            }else{
                sb.append(outputFilterTagList.get(0)[0] + "curves=psfile='" + filterPath + "'" + "[colorFilter]" + ";");
            }
            outputFilterTagList.get(0)[0] = "[colorFilter]";
        }


        // Image i is input videoNum+i. Each overlay takes the previous result as its base, so
        // images stack in list order.
        if (addPic2VideoList != null && addPic2VideoList.size() > 0) {
            picNum = addPic2VideoList.size();
            for (int i = 0; i < picNum; i++){
                FFAddPic2VideoBean bean = addPic2VideoList.get(i);

                String outputTag = "[pic_filter_" + i + "]";

                //图片 overlay 到视频
                sb.append(outputFilterTagList.get(0)[0] + "[" + (videoNum + i) + "]" + bean.filterComplexCommands() + outputTag + ";");
                outputFilterTagList.get(0)[0] = outputTag;
            }
        }

        // Without an extra audio file, the joined audio only gets a volume change. With one, the
        // same volume step happens inside the mixing branch below.
        if (!needMixAudio2Video()){
            //输一个视频的音量
            sb.append(outputFilterTagList.get(0)[1]);
            sb.append("volume=" + videoVolume);
            sb.append("[audio_from_video]");
            sb.append(";");

            outputFilterTagList.get(0)[1] = "[audio_from_video]";
        }


        // Total playback length in milliseconds after speed changes: a 6000 ms clip at speed 2
        // adds 3000, and speed 0 adds the duration unchanged.
        float videototolDuration = 0;
        for (int i = 0; i < videoNum; i++){
            videototolDuration += (videoList.get(i).speed == 0 ? (videoList.get(i).duration) : (1.0f * videoList.get(i).duration / videoList.get(i).speed));

            Log.e(TAG, "duration_" + i + "=" + videoList.get(i).duration);
        }


        inputAudioTag = "[" + audioNum + ":a]";

        //额外输入一个音频
        if (needMixAudio2Video()){
            //输一个视频的音量
            sb.append(outputFilterTagList.get(0)[1]);
            sb.append("volume=" + videoVolume);
            sb.append("[audio_from_video]");
            sb.append(";");

            //输入音频的音量
            sb.append(inputAudioTag);
            sb.append("volume=" + audioVolume);
            sb.append(",");

            //音频截取到视频总时长
            sb.append("atrim=" + 0.0f + ":" + (videototolDuration / 1000));
            sb.append("[just_audio]");
            sb.append(";");

            //混合原声和背景音乐
            sb.append("[audio_from_video]");
            sb.append("[just_audio]");
            // duration=longest keeps the mix as long as the longer input. dropout_transition=1
            // gives a one-second volume renormalisation when an input ends.
            sb.append("amix=inputs=2:duration=longest:dropout_transition=1");
            sb.append("[mixed_audio]");
            sb.append(";");
            outputFilterTagList.get(0)[1] = "[mixed_audio]";
        }




        // Every chain is appended with a trailing ';', so the last one is stripped. The final
        // labels in pair 0 are then mapped to the output.
        if (sb.length() > 0){
            if (sb.charAt(sb.length() - 1) == ';'){
                sb.deleteCharAt(sb.length() - 1);
            }

            outputOptionsList.add("-map");
            outputOptionsList.add(outputFilterTagList.get(0)[0]);
            outputOptionsList.add("-map");
            outputOptionsList.add(outputFilterTagList.get(0)[1]);
            outputOptionsList.add("-metadata:s:v:0");
            outputOptionsList.add("rotate=" + 0);
        }


        // A colour filter forces re-encoding with libx264, baseline profile and yuv420p pixel
        // format.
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



        // The filter graph goes after all inputs and before the output options, and the output
        // path is last.
        if (sb.length() > 0){
            commandList.add("-filter_complex");
            commandList.add(sb.toString());
        }
        commandList.addAll(outputOptionsList);
        return commandList;
    }


}
