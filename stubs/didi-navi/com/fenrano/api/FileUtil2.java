// Stand-in for the DiDi navigation engine's file helper (absent from the repository): where its
// files go, the shared external storage.
package com.fenrano.api;

import android.os.Environment;

public final class FileUtil2 {
    private FileUtil2() {
    }

    public static String getStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
