/*
 * Binds the activity's VideoView field from its layout and clears it again in unbind. The
 * one-argument constructor searches the window's decor view, so it finds the view only after the
 * content view has been set.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
    public VideoActivity target;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.activity_video_videoView, "field 'mVideoView'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        if (target != null) {
            // Clearing target here makes a second unbind throw.
            this.target = null;

            target.mVideoView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
