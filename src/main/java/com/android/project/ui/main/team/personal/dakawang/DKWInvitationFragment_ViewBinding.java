/*
 * Stores four views from a DKWInvitationFragment's layout in its fields and clears them again in
 * unbind. No click listeners are set here.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DKWInvitationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws.
   */
  public DKWInvitationFragment target;

  @UiThread
  public DKWInvitationFragment_ViewBinding(DKWInvitationFragment target, View source) {
    this.target = target;

    // source is the fragment's root view to search. Each missing or mistyped id throws, with the
    // quoted field name in the message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_dkwinvitation_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_dkwinvitation_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.fragment_dkwinvitation_emptyText, "field 'emptyText'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.fragment_dkwinvitation_moreBtn, "field 'moreBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKWInvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before the fields are cleared through the local copy, so a repeat call
    // fails at the check above.
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.emptyText = null;
    target.moreBtn = null;
  }
}
