/*
 * Connects a PTDiseaseHead to its child views and later releases them. The constructor looks up
 * each layout id in the source view and writes the view into the matching public field of the
 * target, including the divider and the content block. unbind nulls those same fields. Binding
 * must be done before the head's setData touches the fields, and unbind can run only once.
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

public class PTDiseaseHead_ViewBinding implements Unbinder {
  public PTDiseaseHead target;

  @UiThread
  public PTDiseaseHead_ViewBinding(PTDiseaseHead target) {
    // The head serves as its own source, so its layout must already be inside it when this runs.
    this(target, target);
  }

  @UiThread
  public PTDiseaseHead_ViewBinding(PTDiseaseHead target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from source or the view has another class, so a
    // mismatched layout fails at bind time.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_titleText, "field 'titleText'", TextView.class);
    target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_title2Text, "field 'title2Text'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_timeText, "field 'timeText'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked and any view class
    // at that id is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.header_ptribao6_vw, "field 'lineView'");
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_weatherText, "field 'weatherTxt'", TextView.class);
    target.contentRel = Utils.findRequiredViewAsType(source, R.id.disease_contentLyaout, "field 'contentRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PTDiseaseHead target = this.target;
    // Calling unbind twice throws. Clearing target first means this binding no longer holds the
    // head.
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
    target.lineView = null;
    target.weatherTxt = null;
    target.contentRel = null;
  }
}
