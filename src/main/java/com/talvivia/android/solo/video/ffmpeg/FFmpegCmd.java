package com.talvivia.android.solo.video.ffmpeg;

/**
 * 执行FFmpeg命令的本地接口
 */
public class FFmpegCmd {
    public interface OnExecListener{
        void onStart();
        void onProgress(int progress);
        void onComplete(int i);
    }

    public static OnExecListener listener;

    /**
     * Keeps the latest listener in a static field, replacing any earlier one, before the native
     * call.
     */
    public static void exec(String[] commands, OnExecListener listener){
        FFmpegCmd.listener = listener;
        exec(commands.length, commands,listener);
    }

    public static native int exec(int argc, String[] mArgv, OnExecListener listener);

}
