package com.android.project.util;

import android.content.Context;

import com.android.project.util.file.FileUtil;

import java.io.File;

/**
 * The FFmpeg native libraries the video editor downloads at run time. They are kept in the app's
 * private "libs" directory, where System.load can read them.
 */
public class SoFile {

    public static final String[] SO_NAMES = {"libffmpeg.so", "libffmpeg-cmd.so"};

    public static File getLibsDir(Context context) {
        return context.getDir("libs", Context.MODE_PRIVATE);
    }

    /**
     * The libs directory path when every library is in it, else null.
     */
    public static String isHasSoFile(Context context) {
        File dir = getLibsDir(context);
        for (String name : SO_NAMES) {
            File file = new File(dir, name);
            if (!file.exists() || file.length() == 0) {
                return null;
            }
        }
        return dir.getAbsolutePath();
    }

    /**
     * Copies the .so files found in fromPath (a directory or one file) into the libs directory.
     * True when every library is in place afterwards.
     */
    public static boolean loadSoFile(Context context, String fromPath) {
        File dir = getLibsDir(context);
        File from = new File(fromPath);
        File[] files = from.isDirectory() ? from.listFiles() : new File[]{from};
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".so")) {
                    FileUtil.fileChannelCopy(file.getAbsolutePath(), new File(dir, file.getName()).getAbsolutePath());
                }
            }
        }
        return isHasSoFile(context) != null;
    }
}
