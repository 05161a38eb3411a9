/*
 * Builds ffmpeg argument arrays for trimming, scaling or re-encoding, format conversion,
 * reversing, speed change, thumbnail extraction and concatenation, and hands them to
 * FFmpegCmd.exec. The listener calls from exec (start, progress, complete) are turned into
 * Callback or CallbackThumbnail calls. A lazily created shared instance holds the output
 * directories resolved in its constructor, plus fileName and outPutPath. executeCommand and
 * executeMultiVideoCommand write outPutPath before building their commands, while concatOnly only
 * reads it, so it must be set before concatOnly runs. The single-file operations check their input
 * path first and return without any callback when it is missing.
 */
package com.talvivia.android.solo.video.ffmpeg;

import android.os.Environment;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.android.project.constant.CONSTANT;
import com.android.project.jni.FFmpegCmd;
import com.android.project.util.PhoneModelUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.VideoUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.talvivia.android.solo.video.ffmpeg.bean.FFMultiVideoBean;
import com.talvivia.android.solo.video.ffmpeg.bean.FFVideoBean;
import com.talvivia.android.solo.video.ffmpeg.bean.FFmpegBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 执行ffmpeg命令的工具类。
 */
@SuppressWarnings("WeakerAccess")
public class FFmpegTool {
    /** 调试TAG*/
    public static final String TAG = "FFmpegTool";

    /**
     * Heights used in the scale filter; scaleOrClip chooses between P640 and P720.
     */
    public static final int P640 = 640;
    public static final int P720 = 720;
    public static final int P120 = 120;

    //实现单例
    public static FFmpegTool mInstance;

    /**
     * 分辨率设置，用于压缩视频方法
     */
    @IntDef({P640, P720, P120})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RESULATION {}

    /**
     * onEnd receives only the output path. The integer that FFmpegCmd passes to onComplete is not
     * forwarded, so onEnd alone does not carry the native result code.
     */
    public interface Callback {
        public void onStart();//开始
        public void onProgress(int progress);//处理中
        public void onEnd(String outputFile);//处理完成
    }
    /**
     * onEnd receives the list of frame paths built before the run from the requested count, not a
     * listing of the files that ffmpeg actually wrote.
     */
    public interface CallbackThumbnail {
        public void onStart();//开始
        public void onEnd(List<String> outputFiles);//处理完成
    }

    //region 文件路径
    //输出文件保存的路径
    public String OUTPUT = CameraFileUtil.getSaveRootPath();
    //缩略图保存路径
    public String OUTPUT_THUMBNAIL;
    //临时文件夹
    public String OUTPUT_TEMP;

    /**
     * Not assigned in this class. Whatever value it holds when an output name is generated is
     * passed to CameraFileUtil.getRandomName.
     */
    public String fileName;

    /**
     * The last generated output path. getOutPutPath, executeCommand and executeMultiVideoCommand
     * overwrite it, and concatOnly writes to it. Because the instance is shared, a later call
     * replaces the value an earlier call set.
     */
    public String outPutPath;

    //时间格式  yyyyMMdd-kkmmss-SSS
    public Calendar mCalendar = Calendar.getInstance();
    /**
     * In SimpleDateFormat, kk gives hours 1–24 and SSS gives milliseconds.
     */
    public SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMdd-kkmmss-SSS");

    //无参构造方法
    public FFmpegTool() {
        // Directories are resolved once, at construction; each path field stays null when
        // FileUtil.getFile returns null.
        File pictureDir = FileUtil.getFile(CONSTANT.cachePicture);
        if (null != pictureDir) {
            OUTPUT_THUMBNAIL = pictureDir.getAbsolutePath();
        }
        File tempDir = FileUtil.getFile(CONSTANT.cacheTemp);
        if (null != tempDir) {
            OUTPUT_TEMP = tempDir.getAbsolutePath();
        }
    }

    /** 静态公共方法，取得FFmpegTool的方法*/
    public static FFmpegTool getInstance() {
        // The outer null check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (FFmpegTool.class) {
                if (mInstance == null) {
                    mInstance = new FFmpegTool();
                }
            }
        }
        return mInstance;
    }

    /**
     * 判断输入的视频地址正确性
     *
     * @param inputFile 输入的视频地址
     * @return True:地址正确，False:地址错误
     */
    public static boolean isInputFileValidate(String inputFile) {
        // An empty string is rejected the same way as null; callers return without invoking their
        // callback.
        if (inputFile == null || inputFile.equals("")) {
            Log.e(TAG, "inputFile cannot be null");
            return false;
        }
        // Only existence is checked, so File.exists also accepts a directory path here.
        File temp = new File(inputFile);
        if (!temp.exists()) {
            Log.e(TAG, inputFile + " not exists");
            return false;
        }
        return true;
    }

    /**
     * 在输出目录生成输出文件名
     *
     * @param inputFile 输入视频的地址
     * @param outputDir 视频的输出文件夹地址
     * @param format    输出视频的格式(扩展名)
     * @return 输出文件的完整地址
     */
    private String generateOutputFile4Video(String inputFile, String outputDir, @Nullable String format) {
        // With a null format, the extension is copied from the input path through
        // getInputFileFormat; otherwise format is used as given, without a leading dot.
        StringBuilder outputFile = new StringBuilder();
        if (format == null) {
            outputFile.append(outputDir).append("/").append(generateTimeString4OutputName()).append(".")
                    .append(getInputFileFormat(inputFile));
        } else {
            outputFile.append(outputDir).append("/").append(generateTimeString4OutputName()).append(".").append(format);
        }
        File tempFile = new File(outputFile.toString());

        // Name collisions get a numeric suffix before the extension. For example, if a.mp4 exists,
        // "-0" is inserted to give a-0.mp4. If that also exists, i is 1: the text from the last
        // "-" up to the last "." is removed and "-1" is inserted, giving a-1.mp4. The file is not
        // created here, so the name is only free at the moment of the check.
        int i = 0;
        while (tempFile.exists()) {
            if (i != 0) {
                outputFile.delete(outputFile.lastIndexOf("-"), outputFile.lastIndexOf("."));
            }
            outputFile.insert(outputFile.lastIndexOf("."), "-" + i);
            tempFile = new File(outputFile.toString());
            i++;
        }
        return outputFile.toString();
    }

    /**
     * 根据fileName生成随机的输出文件名
     *
     * @return 输出文件名
     */
    private String generateTimeString4OutputName() {
        // fileName is read at call time, so each generated name depends on its current value.
        return  CameraFileUtil.getRandomName(fileName);
    }

    /**
     * 拿到输入文件的格式
     *
     * @param inputFile 输入文件的地址
     * @return 输入文件的格式
     */
    public static String getInputFileFormat(String inputFile) {
        // Takes everything after the last dot. For "/a/b.mp4" the result is "mp4". If there is no
        // dot, lastIndexOf returns -1 and the whole path comes back. If the only dot is in a
        // directory name, as in "/a.d/b", the result is "d/b".
        return inputFile.substring(inputFile.lastIndexOf(".") + 1, inputFile.length());
    }

    /**
     * 打印ffmpeg的命令
     *
     * @param cmds 输入的命令
     */
    private void printCommand(List<String> cmds) {
        // Copies the list into an array, joins the items with leading spaces and logs the result
        // at error level for inspection.
        String[] cmdStrings = new String[cmds.size()];
        int cmdSize = cmds.size();
        for (int i = 0; i < cmdSize; i++) {
            cmdStrings[i] = cmds.get(i);
        }

        String command = "";
        for (String cmdString : cmdStrings) {
            command += (" " + cmdString);
        }
        Log.e("TEST COMMAND", "command: " + command);
    }

    /**
     * 根据输入视频在输出目录生成输出文件地址
     *
     * @param cmds FFmpegBean类，输入的ffmpeg命令
     */
    public void getOutPutPath( FFmpegBean cmds) {
        // Returns nothing; its only effect is to set outPutPath to a fresh name in OUTPUT with the
        // input's extension.
        outPutPath = generateOutputFile4Video(cmds.inputVideoFile, OUTPUT, null);
    }

    /**
     * ffmpeg使用多个命令 一次性执行
     *
     * @param cmds     FFmpegBean类，输入的ffmpeg命令
     * @param callback Callback接口，用于实现ffmpeg 方法的异常处理接口
     */
    public void executeCommand( FFmpegBean cmds, Callback callback) {
        // The output path is captured in a final local, so the callbacks below report this call's
        // file even if outPutPath is changed later.
        outPutPath = generateOutputFile4Video(cmds.inputVideoFile, OUTPUT, null);
        final String outputFile = outPutPath;
        List<String> commands = cmds.commandList(outputFile);

        // Logging only; it has no effect on the commands.
        if (cmds.cutVideo!=null){
            Log.e("ff","bean.cutVideo.start= " + cmds.cutVideo.start);
        }else {
            Log.e("ff","cutVideo = null ");
        }
        // A null command list from commandList means no processing is needed. In that case the
        // input is copied unchanged to the output path, with onStart and onEnd both called on this
        // thread.
        if (commands != null) {
            //执行命令前callback
            callback.onStart();
            // Uses the overload that maps percentages onto the input's duration. That overload
            // reports progress only above 0, with pts at least 1, so (0, 0) can only be its
            // completion signal, which becomes onEnd. callback.onStart is called directly above
            // because this overload ignores the native onStart.
            com.android.project.jni.FFmpegCmd.exec(commands, cmds.inputVideoFile,
                    new com.android.project.jni.FFmpegCmd.ProgressListener() {
                @Override
                public void onProgressUpdate(int progress, long pts) {
                    if (progress == 0 && pts == 0){
                        callback.onEnd(outputFile);
                    }else {
                        //执行命令中callback
                        callback.onProgress(progress);
                    }
                }
            });
        } else {
            //直接复制视频
            callback.onStart();
            FileUtil.fileChannelCopy( cmds.inputVideoFile,outputFile);
            callback.onEnd(outputFile);
        }
    }

    /**
     * ffmpeg使用多个Video拼接命令一次性执行
     *
     * @param cmds     FFMultiVideoBean类，输入的ffmpeg命令
     * @param callback Callback接口，用于实现ffmpeg 方法的异常处理接口
     */
    public void executeMultiVideoCommand(FFMultiVideoBean cmds, final Callback callback) {
        // A null bean, or fewer than two videos, only logs and returns; the callback is never
        // called.
        if (cmds == null) {
            Log.e(TAG, "executeMultiVideoCommand  FFMultiVideoBean 不能为空");
            return;
        }
        List<FFVideoBean> videoList = cmds.videoList;
        if (videoList.size() <= 1) {
            Log.e(TAG, "executeMultiVideoCommand 视频数量需>=2");
            return;
        }

        // The output name takes its extension from the second video in the list (index 1).
        outPutPath = generateOutputFile4Video(videoList.get(1).inputVideoFile, OUTPUT, null);
        final String outputFile = outPutPath;
        List<String> commands = cmds.commandList(outputFile);


        if (commands != null) {
            printCommand(commands);
            // Copies the command list into the String[] form that FFmpegCmd.exec expects.
            String[] cmdList = new String[commands.size()];
            int cmdSize = commands.size();
            for (int i = 0; i < cmdSize; i++) {
                cmdList[i] = commands.get(i);
            }
            Log.e(TAG, "onLineCommand commands=" + cmdList.toString());
            // Unlike executeCommand, this forwards the native onStart and raw progress percentages
            // directly.
            FFmpegCmd.exec(cmdList, new FFmpegCmd.OnExecListener() {
                @Override
                public void onStart() {
                    //执行命令前callback
                    callback.onStart();
                }

                @Override
                public void onProgress(int progress) {
                    //执行命令中callback
                    callback.onProgress(progress);
                }

                @Override
                public void onComplete(int cmd) {
                    //执行命令后callback
                    callback.onEnd(outputFile);
                }
            });
        } else {
            Log.e(TAG, "executeMultiVideoCommand : 命令为空");
        }
    }

    /**
     * 视频剪切,分两种方案，一种处理非其他平台的视频，一种用于处理其他平台的视频
     *
     * @param inputVideoFile  输入视频的地址
     * @param outputVideoFile 输出视频的地址
     * @param VideoDuration   输入视频的时长
     * @param startSecond     剪切视频的开始时间
     * @param durationSecond  剪切时长
     * @param callback        Callback接口，用于实现ffmpeg 方法的异常处理接口
     */

    public void cut(String inputVideoFile, final String outputVideoFile, final long VideoDuration, final float startSecond, final float durationSecond, final Callback callback) {
        if (!isInputFileValidate(inputVideoFile)) {
            return;
        }
        String[] commands;
        // For inputs that are not flagged by isOtherPlantformVideo, -ss and -t come after -i with
        // "-c copy", so streams are copied without re-encoding. Flagged inputs put -ss before -i,
        // which seeks the input first, and they omit "-c copy" and "-y", so they are re-encoded
        // with default codecs. Float seconds become text through concatenation, for example 1.5f
        // gives "1.5" and 2f gives "2.0".
        boolean isOtherP= VideoUtil.isOtherPlantformVideo(inputVideoFile, VideoDuration);
        if (!isOtherP) {
            commands = new String[]{
                    "ffmpeg", "-i", inputVideoFile,
                    "-ss", "" + startSecond,
                    "-t", "" + durationSecond,
                    "-c", "copy",
                    "-y",// 不询问是否覆盖到现有文件
                    outputVideoFile
            };

        } else {
            commands = new String[]{
                    "ffmpeg",
                    "-ss", "" + startSecond,
                    "-i", inputVideoFile,
                    "-t", "" + durationSecond,
                    outputVideoFile
            };
        }

        printCommand(commands);
        // Used only to log elapsed milliseconds at start and completion.
        final long time = System.currentTimeMillis();
        FFmpegCmd.exec(commands, new FFmpegCmd.OnExecListener() {
            @Override
            public void onStart() {
                Log.e("cliptime", "onComplete: onStart time == " +( System.currentTimeMillis() - time));
                if (callback != null) {
                    callback.onStart();
                }
            }

            // Native progress is dropped for cuts; callers only see onStart and onEnd.
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(int cmd) {
                Log.e("cliptime", "onComplete: onComplete time == " + (System.currentTimeMillis() - time));
                if (callback != null) {
                    callback.onEnd(outputVideoFile);
                }
            }

        });
    }

    /**
     * 压缩视频的方法
     *
     * @param inputFile  输入视频的地址
     * @param outputFile 输出视频的地址
     * @param callback   Callback接口，用于实现ffmpeg 方法的异常处理接口
     */
    public void scaleOrClip(String inputFile, final String outputFile, boolean isClip, String startTime, String endTime, final Callback callback) {
        if (!isInputFileValidate(inputFile)) {
            return;
        }
        // scale=-2:H sets the height and keeps the aspect ratio, with the width worked out from
        // it and rounded to an even number. A model matched by isXT1662 gets 720 instead of 640.
        int scaleHeight = P640;
        // scale=-2:H sets the height and derives an even width that keeps the aspect ratio.
        if (PhoneModelUtil.isXT1662(PhoneUtil.getSystemModel())) {
            scaleHeight = P720;
        }
        String[] commands;
        // The clip branch always uses P640, so the XT1662 height applies only to the full
        // re-encode. startTime and endTime are passed through as given; -to is an end position,
        // not a duration.
        if (!isClip){
            commands = new String[]{
                    "ffmpeg", "-i", inputFile,

                    "-y",// 不询问是否覆盖到现有文件
                    "-c:v", "libx264",
                    "-vf", "scale=-2:" + scaleHeight,
                    outputFile
            };
        }else{
            commands = new String[]{
                    "ffmpeg",
                    "-i", inputFile,
                    "-y",// 不询问是否覆盖到现有文件
                    "-ss", startTime, "-to", endTime,
                    "-c:v", "libx264",
                    "-vf", "scale=-2:" + P640,
                    outputFile
            };
        }
        // Joins the arguments with leading spaces for the log line only.
        String command = "";
        for (int i = 0; i < commands.length; i++) {
            command += (" " + commands[i]);
        }

        Log.e("TEST COMMAND", "command clip: " + command);

        FFmpegCmd.exec(commands, new FFmpegCmd.OnExecListener() {
                @Override
                public void onStart() {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onComplete(int cmd) {
                    if (callback != null) {
                        callback.onEnd(outputFile);
                    }
                }
        });

    }

    /**
     * 输出视频文件格式
     *
     * @param videoPath 视频路径
     * @param callback  Callback接口，用于实现ffmpeg 方法的异常处理接口
     */
    public void format(String videoPath, final Callback callback) {
        if (!isInputFileValidate(videoPath)) {
            return;
        }

        // Always the same file name under OUTPUT, and "-y" overwrites it, so each call replaces
        // the previous result.
        final String outputVideoFile = OUTPUT + "/" + "format_from_avi.mp4";
        String[] commands = new String[]{"ffmpeg", "-i", videoPath, "-y", outputVideoFile};
        printCommand(commands);
        FFmpegCmd.exec(commands, new FFmpegCmd.OnExecListener() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(int cmd) {
                if (callback != null) {
                    callback.onEnd(outputVideoFile);
                }
            }
        });
    }

    /**
     * 制作反转视频
     *
     * @param inputVideoFile  输入视频的地址
     * @param outputVideoFile 输出视频的地址
     * @param scaleW          设置分辨率宽度
     * @param callback        FFmpegCallback接口，用于实现ffmpeg 方法的异常处理接口
     */
    public void reverse(String inputVideoFile, final String outputVideoFile, int scaleW, final Callback callback) {
        if (!isInputFileValidate(inputVideoFile)) {
            return;
        }

        // Exactly 11 slots, filled in order. With scaleW above 0, the graph scales to width scaleW
        // with height -1, keeping the aspect ratio, and then reverses. With scaleW of 0 or less,
        // the frames are only reversed.
        String[] commands = new String[11];
        commands[0] = "ffmpeg";
        commands[1] = "-vsync";
        commands[2] = "0";
        commands[3] = "-i";
        commands[4] = inputVideoFile;
        commands[5] = "-y";
        commands[6] = "-c:v";
        commands[7] = "libx264";
        commands[8] = "-vf";
        if (scaleW > 0) {
            commands[9] = "[0]scale=" + scaleW + ":-1" + "[output_scale];[output_scale]reverse";
        } else {
            commands[9] = "reverse";
        }
        commands[10] = outputVideoFile;

        printCommand(commands);
        FFmpegCmd.exec(commands, new FFmpegCmd.OnExecListener() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            // Unlike cut and speed, reverse forwards native progress to the callback.
            @Override
            public void onProgress(int progress) {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onComplete(int cmd) {
                if (callback != null) {
                    callback.onEnd(outputVideoFile);
                }
            }
        });
    }

    /**
     * 生成慢动作视频或者快进视频
     *
     * @param inputVideoFile  输入视频的地址
     * @param outputVideoFile 输出视频的地址
     * @param factor          控制快慢的倍数
     * @param callback        FFmpegCallback接口，用于实现ffmpeg 方法的异常处理接口
     */
    public void speed(String inputVideoFile, final String outputVideoFile, float factor, final Callback callback) {
        if (!isInputFileValidate(inputVideoFile)) {
            return;
        }

        // Video timestamps are multiplied by 1/factor and audio is retimed by atempo=factor. For
        // example, factor 2 gives "setpts=0.5*PTS" and "atempo=2.0", so playback runs twice as
        // fast. No "-y" is passed.
        String[] commands = new String[]{
                "ffmpeg",
                "-i", inputVideoFile,
                "-filter_complex", "[0:v]setpts=" + 1 / factor + "*PTS;[0:a]atempo=" + factor + ";",
                outputVideoFile
        };

        printCommand(commands);
        FFmpegCmd.exec(commands, new FFmpegCmd.OnExecListener() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(int cmd) {
                if (callback != null) {
                    callback.onEnd(outputVideoFile);
                }
            }
        });
    }

    /**
     * 截取缩略图流程：设置缩略图网格 -》设置缩略图所需图片张数
     *
     * @param inputVideoFile 输入视频的地址
     * @param width    最小宽度
     * @param height   最小高度
     * @param num      缩略图数量，需大于0
     * @param duration 输入视频的实际时长
     * @param stub     截取的图片张数
     * @param callback CallbackThumbnail接口，用于实现ffmpeg 方法的异常处理接口
     */
    public void thumbnail(String inputVideoFile,int width, int height, int num, final long duration, final int stub, final CallbackThumbnail callback) {

        if (!isInputFileValidate(inputVideoFile)) {
            return;
        }

        // A non-positive width, height, num or duration returns silently without any callback.
        if (width <= 0 || height <= 0 || num <= 0 || duration <= 0) {
            return;
        }

        // The crop filter takes a square of side min(width, height); without x and y, ffmpeg
        // centres the crop.
        int compare = Math.min(width, height);

        float num1 = stub;
        // duration is in milliseconds and becomes whole seconds, at least 1, through integer
        // division. fps is stub divided by those seconds. For example, stub 10 and duration 20000
        // give 0.5 fps, which is one frame every 2 s.
        long time = duration;
        // duration is in milliseconds and becomes whole seconds, at least 1, through integer
        // division. fps = stub / seconds. For example, stub 10 and duration 20000 give 0.5 fps,
        // which is one frame every 2 s.
        time = Math.max(1, time / 1000);
        float fps = num1 / time;

        // Expected paths clip_1 to clip_stub, matching the "%d" numbering in the output pattern,
        // which starts at 1. The list is built from stub, so its length does not depend on how
        // many frames ffmpeg writes.
        final List<String> list = new ArrayList<>();
        for (int i = 1; i <= stub; i++) {
            list.add(OUTPUT_THUMBNAIL+ "/clip_" + i + ".png");
        }

        // fps is written through float concatenation, for example "fps=0.5". The "[r0]" label
        // chains the fps output into the crop.
        String[]commands = new String[]{
                "ffmpeg",
                "-i",
                inputVideoFile,

                "-y",
                "-vf", "[0]fps="+ fps +"[r0];[r0]crop="+ compare + ":" + compare,
                OUTPUT_THUMBNAIL + "/clip_%d.png"
        };

        printCommand(commands);
        FFmpegCmd.exec(commands, new FFmpegCmd.OnExecListener() {
            @Override
            public void onStart() {
                // callback is used without a null check here, so callers must pass a non-null
                // CallbackThumbnail.
                callback.onStart();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(int cmd) {
                callback.onEnd(list);
            }
        });
    }

    //打印命令
    private void printCommand(String[] commands) {
        // Array counterpart of the List overload above; it logs the space-joined command at error
        // level.
        String command = "";
        for (String commandItem : commands) {
            command += (" " + commandItem);
        }
        Log.e("TEST COMMAND", "command: " + command);
    }


    // 将视频列表写入文件后用concat直接拼接
    private void concatOnly(final Callback callback, List<FFVideoBean> videoList, int listSize) {
        // The list file has a fixed name at the external storage root and is rewritten on every
        // call.
        String fileName = Environment.getExternalStorageDirectory() + "/videolist.txt";

        // Writes one line per video in the concat demuxer format, file '<path>', for the first
        // listSize entries. listSize must not exceed videoList.size().
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listSize; i++) {
            sb.append("file ");
            sb.append("'");
            sb.append(videoList.get(i).inputVideoFile);
            sb.append("'");
            sb.append("\n");
        }

        File tmpFile = new File(fileName);
        Log.e(TAG, " tmpFile = " + fileName);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        BufferedOutputStream stream = null;
        try {
            stream = new BufferedOutputStream(new FileOutputStream(fileName));
            // getBytes uses the platform default charset. A write failure is only printed, and the
            // ffmpeg command below still runs.
            stream.write(sb.toString().getBytes());
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The output is outPutPath, which must already hold a path set by an earlier call. With
        // "-c copy", streams are joined without re-encoding.
        String[] commands = new String[]{
                "ffmpeg",
                "-f", "concat",
                "-i", fileName,
                "-c","copy",
                outPutPath
        };
        printCommand(commands);
        FFmpegCmd.exec(commands, new FFmpegCmd.OnExecListener() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(int cmd) {
                // outPutPath is read when completion arrives, not captured beforehand, so a call
                // that changes it in the meantime changes the path reported here.
                callback.onEnd(outPutPath);
            }
        });
    }

}
