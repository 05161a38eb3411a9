/*
 * Binds six views of AnnouncementCompileActivity into its fields by id (the title bar texts and
 * close icon, the editor, and the counter) and clears them in unbind.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class AnnouncementCompileActivity_ViewBinding implements Unbinder {
  public AnnouncementCompileActivity target;

  @UiThread
  public AnnouncementCompileActivity_ViewBinding(AnnouncementCompileActivity target) {
    // With no root given, the search starts at the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementCompileActivity_ViewBinding(AnnouncementCompileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, naming the
    // quoted field in the message.
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'txtRight'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText2, "field 'txtRight2'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'txtTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.announcement_compile_edTxt, "field 'editText'", EditText.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.announcement_compile_contentNum, "field 'txtNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementCompileActivity target = this.target;
    // A second unbind fails here. The target is nulled before the fields so that any later call
    // sees it as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRight = null;
    target.txtRight2 = null;
    target.txtTitle = null;
    target.editText = null;
    target.imgClose = null;
    target.txtNum = null;
  }
}
