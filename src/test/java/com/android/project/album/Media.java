/*
 * Writes small media files for the album tests. jpeg saves a solid blue ARGB_8888 bitmap of the
 * given size as a JPEG at quality 90. file writes eight fixed bytes ending in the ASCII letters
 * ftyp. Both create any missing parent folders and return the File they were given.
 */
package com.android.project.album;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Media files the album tests start from. */
final class Media {
    private Media() {
    }

    static File jpeg(File file, int width, int height) throws IOException {
        // The file must have a parent path, or getParentFile() returns null here. The mkdirs
        // result is ignored, so an existing folder is fine.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static File file(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file;
    }
}
