/*
 * Connects a PTCurrencyHead to its child views and later releases them. The constructor looks up
 * each layout id in the source view and stores the view in the matching public field of the
 * target. unbind clears those fields again. Binding must finish before the head's setData reads
 * the fields, and unbind may run only once per binding.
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

public class PTCurrencyHead_ViewBinding implements Unbinder {
  public PTCurrencyHead target;

  @UiThread
  public PTCurrencyHead_ViewBinding(PTCurrencyHead target) {
    // Uses the head itself as the source view, so the head's own layout must already be inside it.
    this(target, target);
  }

  @UiThread
  public PTCurrencyHead_ViewBinding(PTCurrencyHead target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. A layout change that drops or retypes a view therefore fails here, not later in
    // setData.
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_companyText, "field 'companyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_titleText, "field 'titleText'", TextView.class);
    target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_title2Text, "field 'title2Text'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_timeText, "field 'timeText'", TextView.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_reportText, "field 'reportText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_logoImg, "field 'logoImg'", ImageView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_remarkTxt, "field 'remarkTxt'", TextView.class);
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_weatherText, "field 'weatherTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PTCurrencyHead target = this.target;
    // A second call throws. target is cleared first so that this binding no longer holds the head.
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
  }
}
