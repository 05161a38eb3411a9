/*
 * Binds VideoEditFragment's VideoView from the inflated layout: the constructor looks it up by id
 * and fails if it is absent or of another type. unbind clears the field and the target, and throws
 * if called a second time.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class VideoEditFragment_ViewBinding implements Unbinder {
  public VideoEditFragment target;

  @UiThread
  public VideoEditFragment_ViewBinding(VideoEditFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fragment_video_videoView, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
