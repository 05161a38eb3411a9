/*
 * Connects a PTHygieneHead to its child views and later releases them. The constructor finds each
 * layout id in the source view and stores the view in the matching public field of the target,
 * including the divider and contentRel2. unbind nulls the same fields. Binding must precede the
 * head's setData, and unbind may run only once per binding.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class PTHygieneHead_ViewBinding implements Unbinder {
  public PTHygieneHead target;

  @UiThread
  public PTHygieneHead_ViewBinding(PTHygieneHead target) {
    // The head is used as its own source view, so its layout must already be inside it.
    this(target, target);
  }

  @UiThread
  public PTHygieneHead_ViewBinding(PTHygieneHead target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is missing from source or the view is of a different
    // class, so a layout mismatch fails here.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_titleText, "field 'titleText'", TextView.class);
    target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_title2Text, "field 'title2Text'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_timeText, "field 'timeText'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_weatherText, "field 'weatherTxt'", TextView.class);
    // The divider is looked up as a plain View, so any class at that id passes and only its
    // presence is checked.
    target.lineView = Utils.findRequiredView(source, R.id.pt_hygiene_head_vw, "field 'lineView'");
    target.contentRel2 = Utils.findRequiredViewAsType(source, R.id.hygiene_content_layout, "field 'contentRel2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PTHygieneHead target = this.target;
    // A repeated unbind throws. target is cleared first so this binding stops holding the head.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRel = null;
    target.companyText = null;
    target.titleText = null;
    target.title2Text = null;
    target.timeText = null;
    target.reportText = null;
    target.logoImg = null;
    target.remarkTxt = null;
    target.weatherTxt = null;
    target.lineView = null;
    target.contentRel2 = null;
  }
}
