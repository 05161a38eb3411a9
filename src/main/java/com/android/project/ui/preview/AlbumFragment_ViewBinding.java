/*
 * Looks up the fragment's one text view in the given root and stores it in textView; unbind clears
 * that field and throws if it is run twice.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class AlbumFragment_ViewBinding implements Unbinder {
  public AlbumFragment target;

  @UiThread
  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the root or the view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_album_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
