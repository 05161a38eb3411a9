package com.android.project.jni;

import android.media.MediaMetadataRetriever;

import java.util.List;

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

    /**
     * Progress of one command list over an input video: progress in percent and pts, the position
     * reached in the input in milliseconds. The end of the run is reported once as (0, 0).
     */
    public interface ProgressListener {
        void onProgressUpdate(int progress, long pts);
    }

    /**
     * Runs the command list through the native exec; the native percentages become positions in
     * inputVideoFile, whose length is read from its metadata.
     */
    public static void exec(List<String> commands, String inputVideoFile, final ProgressListener listener) {
        final long duration = getDuration(inputVideoFile);
        exec(commands.toArray(new String[0]), new OnExecListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null && progress > 0) {
                    listener.onProgressUpdate(progress, Math.max(1, duration * progress / 100));
                }
            }

            @Override
            public void onComplete(int i) {
                if (listener != null) {
                    listener.onProgressUpdate(0, 0);
                }
            }
        });
    }

    private static long getDuration(String videoFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

}
