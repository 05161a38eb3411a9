package com.android.project.ui.main;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stands in for the video encoder behind CameraView's snapshot recording, which needs a camera and
 * GL that Robolectric has none of: a started recording owns the file the app names, and stopping
 * it writes the recorded stream (a plain MP4 header box here) into that file. The rest of
 * CameraView and everything the app does with the file is real.
 */
@Implements(CameraView.class)
public class VideoRecorderStandIn extends ShadowViewGroup {
    private File recording;

    @Implementation
    protected void takeVideoSnapshot(File file) {
        recording = file;
    }

    @Implementation
    protected boolean isTakingVideo() {
        return recording != null;
    }

    @Implementation
    protected void stopVideo() {
        if (recording == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        recording = null;
    }
}
