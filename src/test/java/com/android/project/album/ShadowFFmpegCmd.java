package com.android.project.album;

import com.android.project.jni.FFmpegCmd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the native ffmpeg library behind FFmpegCmd.exec (a phone build, downloaded at run
 * time, can't load here): runs this machine's ffmpeg program with the app's arguments (the first,
 * "ffmpeg", is the program) and reports start, progress in percent of the longest input and
 * completion with ffmpeg's exit code.
 */
@Implements(FFmpegCmd.class)
public class ShadowFFmpegCmd {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    /** The app's arguments of the last run. */
    static volatile String[] lastArgs;

    @Implementation
    protected static int exec(int argc, String[] argv, FFmpegCmd.OnExecListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        lastArgs = Arrays.copyOf(argv, argc);
        int result;
        try {
            Process ffmpeg = new ProcessBuilder(Arrays.asList(argv).subList(0, argc))
                    .redirectInput(new File("/dev/null")).redirectOutput(new File("/dev/null")).start();
            // ffmpeg writes the inputs' durations, then its progress lines (ended by \r), to stderr.
            Reader err = new InputStreamReader(ffmpeg.getErrorStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            double total = 0;
            int percent = -1;
            for (int c = err.read(); c != -1; c = err.read()) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher d = DURATION.matcher(line);
                if (d.find()) {
                    total = Math.max(total, seconds(d));
                }
                Matcher t = TIME.matcher(line);
                if (t.find() && total > 0 && listener != null) {
                    int p = (int) Math.min(100, seconds(t) * 100 / total);
                    if (p != percent) {
                        percent = p;
                        listener.onProgress(p);
                    }
                }
                line.setLength(0);
            }
            result = ffmpeg.waitFor();
        } catch (Exception e) {
            result = -1;
        }
        if (listener != null) {
            listener.onComplete(result);
        }
        return result;
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
