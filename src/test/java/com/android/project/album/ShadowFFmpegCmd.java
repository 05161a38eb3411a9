package com.android.project.album;

import com.android.project.jni.FFmpegCmd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The native ffmpeg that FFmpegCmd.exec calls (downloaded at run time; no codec runs here): it
 * writes the command's output file as a copy of its last input and reports progress 100 and the end.
 */
@Implements(FFmpegCmd.class)
public class ShadowFFmpegCmd {

    @Implementation
    protected static int exec(int argc, String[] argv, FFmpegCmd.OnExecListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        int result = 1;
        String input = null;
        for (int i = 0; i + 1 < argc; i++) {
            if ("-i".equals(argv[i])) {
                input = argv[i + 1];
            }
        }
        if (input != null && argc > 2 && new File(input).isFile()) {
            try {
                Files.copy(new File(input).toPath(), new File(argv[argc - 1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
                result = 0;
            } catch (Exception e) {
                result = 1;
            }
        }
        if (listener != null) {
            if (result == 0) {
                listener.onProgress(100);
            }
            listener.onComplete(result);
        }
        return result;
    }
}
