/*
 * Binds the team RecyclerView of PreviewTeamFragment and sends clicks on the close image to its
 * onClick, keeping that image so unbind can detach the listener.
 */
package com.android.project.ui.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewTeamFragment_ViewBinding implements Unbinder {
  public PreviewTeamFragment target;

  public View closeTeamImgView;

  @UiThread
  public PreviewTeamFragment_ViewBinding(final PreviewTeamFragment target, View source) {
    this.target = target;

    View view;
    target.teamRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_previewteam_teamRecycler, "field 'teamRecycler'", RecyclerView.class);
    // Throws if the close image id is missing from the fragment's root view.
    view = Utils.findRequiredView(source, R.id.fragment_previewteam_closeTeamImg, "method 'onClick'");
    closeTeamImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewTeamFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecycler = null;

    // Removes the listener so the view no longer references the fragment.
    closeTeamImgView.setOnClickListener(null);
    closeTeamImgView = null;
  }
}
