/*
 * Connects SyncTeamFragment to its inflated view. It fills five view fields from the given root
 * and attaches click listeners to the prompt area, the close button and the save button, each
 * forwarding to the fragment's onClick. unbind reverses this by nulling those fields and detaching
 * the listeners. After that, the fragment's null checks on progressRel and promptRel skip them.
 */
package com.android.project.ui.main.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.NestedExpandableListView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SyncTeamFragment_ViewBinding implements Unbinder {
  /**
   * target marks whether binding is still active; unbind clears it and throws if it is already
   * null.
   */
  public SyncTeamFragment target;

  public View promptRelView;

  public View closeView;

  public View saveView;

  @UiThread
  public SyncTeamFragment_ViewBinding(final SyncTeamFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.fragment_syncteam_recycle, "field 'recycle'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_syncteam_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.allListview = Utils.findRequiredViewAsType(source, R.id.fragment_syncteam_allListview, "field 'allListview'", NestedExpandableListView.class);
    // This id uses a different prefix from the fragment's own ids, but it must still be found
    // under source or the lookup throws.
    target.promptText = Utils.findRequiredViewAsType(source, R.id.item_photo_prompt_title, "field 'promptText'", TextView.class);
    View view;
    // One lookup serves two roles: the view fills target.promptRel and is also kept as
    // promptRelView for its click listener.
    view = Utils.findRequiredView(source, R.id.fragment_syncteam_promptView, "field 'promptRel' and method 'onClick'");
    target.promptRel = view;
    promptRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_syncteam_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_syncteam_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.progressRel = null;
    target.allListview = null;
    target.promptText = null;
    target.promptRel = null;

    // The listeners are removed from the stored views so they stop referring to the fragment once
    // its view is released.
    promptRelView.setOnClickListener(null);
    promptRelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
