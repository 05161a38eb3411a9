package com.android.project.util;

import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;

import java.io.File;

/**
 * The clip files of a segmented video recording, in the app's video folder.
 */
public class RecordFileUtil {

    public static File getRecordDir() {
        return FileUtil.getSDCardFile(CameraFileUtil.videoPath);
    }

    /**
     * Deletes the newest file of the video folder (the clip recorded last). Nothing when the
     * folder is missing or empty.
     */
    public static void deleteLastFile() {
        File dir = getRecordDir();
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        File last = null;
        for (File file : files) {
            if (file.isFile() && (last == null || file.lastModified() > last.lastModified())) {
                last = file;
            }
        }
        if (last != null) {
            FileUtil.deleteFile(last);
        }
    }
}
