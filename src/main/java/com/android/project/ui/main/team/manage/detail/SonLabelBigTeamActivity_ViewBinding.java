/*
 * Connects SonLabelBigTeamActivity's annotated fields to views found by id in a layout, and sends
 * clicks on the take-picture button to the activity's onClick. The constructor does all the
 * lookups in one pass. unbind clears the fields and the listener again and may run only once per
 * binding.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SonLabelBigTeamActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the activity's fields. unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  public SonLabelBigTeamActivity target;

  /**
   * Kept separately because unbind has to detach the listener after the activity's own
   * takePicturebtn field has been cleared.
   */
  public View takePicturebtnView;

  @UiThread
  public SonLabelBigTeamActivity_ViewBinding(SonLabelBigTeamActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SonLabelBigTeamActivity_ViewBinding(final SonLabelBigTeamActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from source or the view is not of the given
    // class, so the layout must contain every id listed here.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.activity_sonlabel_empty, "field 'empty'");
    target.noTakeCameraLinear = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_noTakeCameraLinear, "field 'noTakeCameraLinear'", TextView.class);
    target.invateLinear = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_Linear, "field 'invateLinear'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn' and method 'onClick'");
    target.takePicturebtn = Utils.castView(view, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn'", Button.class);
    takePicturebtnView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.setTeamWMbtn = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_setTeamWMbtn, "field 'setTeamWMbtn'", Button.class);
    target.invatebtn = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_btn, "field 'invatebtn'", Button.class);
    target.tipsRel = Utils.findRequiredViewAsType(source, R.id.fragment_picturesoft_sonlabel, "field 'tipsRel'", RelativeLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonLabelBigTeamActivity target = this.target;
    // A second unbind throws here, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.empty = null;
    target.noTakeCameraLinear = null;
    target.invateLinear = null;
    target.takePicturebtn = null;
    target.setTeamWMbtn = null;
    target.invatebtn = null;
    target.tipsRel = null;
    target.progressRel = null;

    // Removes the listener so the button no longer keeps a reference to the activity through the
    // anonymous class.
    takePicturebtnView.setOnClickListener(null);
    takePicturebtnView = null;
  }
}
