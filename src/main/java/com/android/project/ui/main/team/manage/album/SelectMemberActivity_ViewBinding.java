/*
 * Binds the views of a SelectMemberActivity layout into the activity's fields and sends clicks on
 * three controls (the confirm button, the search-clear image and the search button) to the
 * activity's single onClick. The one-argument constructor uses the window's decor view as the
 * search root and passes it to the two-argument constructor, which does every lookup. Views that
 * get a listener are also kept in fields here, so that unbind can detach them. unbind works once:
 * it nulls the activity's bound fields and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.android.project.ui.main.team.manage.album;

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

public class SelectMemberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  public SelectMemberActivity target;

  /**
   * The three views given click listeners, kept so unbind can remove them; the search button has
   * no field on the activity, so this is its only reference.
   */
  public View view7f0902bc;
  public View view7f0902b8;
  public View view7f0902b7;

  @UiThread
  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the full
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.activity_selecctmember_sureBtn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.activity_selecctmember_sureBtn, "field 'sureBtn'", TextView.class);
    view7f0902bc = view;
    // All three listeners call the same target.onClick, so the activity must tell the buttons
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_selecctmember_recycle, "field 'recyclerView'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_selecctmember_searchEdit, "field 'searchEdit'", EditText.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_selecctmember_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_selecctmember_searchDeleteImg, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.activity_selecctmember_searchDeleteImg, "field 'deleteImg'", ImageView.class);
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.activity_selecctmember_emptyView, "field 'emptyView'");
    // This id comes from a different layout resource than the other ids, but it is still searched
    // under source, so that view must be inside the same hierarchy.
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_layout_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_selecctmember_searchBtn, "method 'onClick'");
    view7f0902b7 = view;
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
    SelectMemberActivity target = this.target;
    // Reading and clearing target before the field resets means a repeated unbind fails fast
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureBtn = null;
    target.recyclerView = null;
    target.searchEdit = null;
    target.progressRel = null;
    target.deleteImg = null;
    target.emptyView = null;
    target.emptyText = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
  }
}
