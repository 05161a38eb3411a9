/*
 * Connects ManageTransferTeamActivity's five annotated fields to views found by id under the
 * source view. Taps on the delete icon go through a debouncing listener to target.OnClick.
 * deleteImg is both a field and a click source, so its view is kept in deleteImgView for unbind to
 * detach the listener. unbind clears every field and throws if the bindings were already cleared.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageTransferTeamActivity_ViewBinding implements Unbinder {
  public ManageTransferTeamActivity target;

  public View deleteImgView;

  @UiThread
  public ManageTransferTeamActivity_ViewBinding(ManageTransferTeamActivity target) {
    // Searches from the window's decor view, so all five ids must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageTransferTeamActivity_ViewBinding(final ManageTransferTeamActivity target,
      View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_manage_transfer_editTxt, "field 'editText'", EditText.class);
    // A single lookup serves both the field and the click binding, and the description string
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.activity_manage_transfer_deleteImg, "field 'deleteImg' and method 'OnClick'");
    target.deleteImg = Utils.castView(view, R.id.activity_manage_transfer_deleteImg, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each required lookup throws, naming the field, if the id is absent or has a different view
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_manage_transfer_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noTxt = Utils.findRequiredViewAsType(source, R.id.activity_manage_transfer_noTxt, "field 'noTxt'", TextView.class);
    // The spinner is found through an id with the fragment_member prefix, so this screen's layout
    // must contain a view with that id.
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_member_progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageTransferTeamActivity target = this.target;
    // A second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.deleteImg = null;
    target.recyclerView = null;
    target.noTxt = null;
    target.progressRel = null;

    // The listener is removed before the reference is dropped, so the icon no longer calls into
    // the activity.
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
  }
}
