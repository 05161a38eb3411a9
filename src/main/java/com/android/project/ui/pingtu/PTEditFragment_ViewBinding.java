/*
 * Looks up the views of PTEditFragment's layout inside a source view, stores them in the
 * fragment's fields, and wires seventeen views so that each click goes to the fragment's single
 * onClick method. The constructor does all of the binding at once. Every lookup is required, so a
 * missing view or one of the wrong class throws instead of leaving a null field. Each clickable
 * view is also kept in a field of this class so that unbind can later detach its listener. unbind
 * nulls the fragment's view fields and removes every listener, and a second call throws
 * IllegalStateException.
 */
package com.android.project.ui.pingtu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.pingtu.view.PTBrandHeadView;
import com.android.project.view.BuildContentView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PTEditFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value here means the bindings
   * have already been cleared.
   */
  public PTEditFragment target;

  /**
   * Each field below keeps one view that received a click listener, only so unbind can detach it.
   * All seventeen are set in the constructor and nulled in unbind.
   */
  public View view7f0906a2;

  public View view7f090693;

  public View view7f0906a7;

  public View view7f0906af;

  public View view7f090697;

  public View view7f090698;

  public View view7f09069c;

  public View view7f09068b;

  public View view7f0904f8;

  public View view7f0904f9;

  public View view7f090685;

  public View view7f09068f;

  public View view7f0906a0;

  public View view7f09069e;

  public View view7f0906a5;

  public View view7f0906ad;

  public View view7f09069a;

  /**
   * Must run on the main thread, after the fragment's layout has been inflated into source. Views
   * are bound in the order listed. If one lookup throws, the fields set before it stay assigned,
   * and because the constructor never returns, there is no binding whose unbind could clear them.
   */
  @UiThread
  public PTEditFragment_ViewBinding(final PTEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted text
    // names the field in the exception thrown when the view is absent or of another class.
    target.headTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'headTitleText'", TextView.class);
    target.ptBrandHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_brandHeadView, "field 'ptBrandHeadView'", PTBrandHeadView.class);
    target.companyNameTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_companyName_ContentTxt, "field 'companyNameTxt'", TextView.class);
    target.mainTitleTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_mainTitleTxt, "field 'mainTitleTxt'", TextView.class);
    // secondTitleRel is bound as a plain View with no cast, so any view class in the layout is
    // accepted; reporterRel and weatherRel below work the same way.
    target.secondTitleRel = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_secondTitleRel, "field 'secondTitleRel'");
    // The local variable view is reused for every clickable view: it is found, cast into a
    // fragment field if there is one, recorded in its own field here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_secondSwitch, "field 'secondSwitch' and method 'onClick'");
    // castView checks the class of the view that was already found. The switch stays a field of
    // the fragment and also receives clicks.
    target.secondSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_secondSwitch, "field 'secondSwitch'", ImageView.class);
    view7f0906a2 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables clicks on
    // the next main-thread pass, so a quick double tap calls onClick once. The anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the fragment tells the
        // views apart by their ids.
        target.onClick(p0);
      }
    });
    target.secondTitleTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_secondContentTxt, "field 'secondTitleTxt'", TextView.class);
    target.reporterRel = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_reporterRel, "field 'reporterRel'");
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_name_reporterSwitchImg, "field 'reporterSwitch' and method 'onClick'");
    target.reporterSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_name_reporterSwitchImg, "field 'reporterSwitch'", ImageView.class);
    view7f090693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reporterText = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_name_reporterText, "field 'reporterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_timeSwitchImg, "field 'timeSwitch' and method 'onClick'");
    target.timeSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_timeSwitchImg, "field 'timeSwitch'", ImageView.class);
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_timeText, "field 'timeTxt'", TextView.class);
    target.weatherRel = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_weatherRel, "field 'weatherRel'");
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_weatherSwitchImg, "field 'weatherSwitch' and method 'onClick'");
    target.weatherSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_weatherSwitchImg, "field 'weatherSwitch'", ImageView.class);
    view7f0906af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_weatherText, "field 'weatherTxt'", TextView.class);
    // progressRel is both a fragment field and a click source. The other row containers that
    // become fields (secondTitleRel, reporterRel, weatherRel, dakaRel) get no listener.
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_progressRel, "field 'progressRel' and method 'onClick'");
    target.progressRel = view;
    view7f090697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_progressSwitchImg, "field 'progressSwitch' and method 'onClick'");
    target.progressSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_progressSwitchImg, "field 'progressSwitch'", ImageView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_progressText, "field 'progressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_remarkSwitchImg, "field 'remarkSwitch' and method 'onClick'");
    target.remarkSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_remarkSwitchImg, "field 'remarkSwitch'", ImageView.class);
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_remarkText, "field 'remarkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_dakaSwitchImg, "field 'dakaSwitch' and method 'onClick'");
    target.dakaSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_dakaSwitchImg, "field 'dakaSwitch'", ImageView.class);
    view7f09068b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dakaRel is cast to RelativeLayout, so the layout must declare that class or a subclass at
    // this id.
    target.dakaRel = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_dakaRel, "field 'dakaRel'", RelativeLayout.class);
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_buildContentView, "field 'buildContentView'", BuildContentView.class);
    // The remaining views are bound only for clicks. The fragment gets no field for them, and the
    // reference kept here exists solely so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "method 'onClick'");
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_companyContentRel, "method 'onClick'");
    view7f090685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_mainTitleContentRel, "method 'onClick'");
    view7f09068f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_secondContentRel, "method 'onClick'");
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_reporterContentRel, "method 'onClick'");
    view7f09069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_timeContentRel, "method 'onClick'");
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_weatherContentRel, "method 'onClick'");
    view7f0906ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_remarkContentRel, "method 'onClick'");
    view7f09069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's bound views and detaches every listener, so the views no longer hold
   * listeners that capture the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PTEditFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the clearing, so the check above fails for any later call; the
    // clearing itself goes through the local copy.
    this.target = null;

    target.headTitleText = null;
    target.ptBrandHeadView = null;
    target.companyNameTxt = null;
    target.mainTitleTxt = null;
    target.secondTitleRel = null;
    target.secondSwitch = null;
    target.secondTitleTxt = null;
    target.reporterRel = null;
    target.reporterSwitch = null;
    target.reporterText = null;
    target.timeSwitch = null;
    target.timeTxt = null;
    target.weatherRel = null;
    target.weatherSwitch = null;
    target.weatherTxt = null;
    target.progressRel = null;
    target.progressSwitch = null;
    target.progressTxt = null;
    target.remarkSwitch = null;
    target.remarkText = null;
    target.dakaSwitch = null;
    target.dakaRel = null;
    target.buildContentView = null;

    // Each listener is removed before its field is nulled. Reversing that order would throw
    // NullPointerException on the null field.
    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
    view7f090693.setOnClickListener(null);
    view7f090693 = null;
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f0906af.setOnClickListener(null);
    view7f0906af = null;
    view7f090697.setOnClickListener(null);
    view7f090697 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f09068b.setOnClickListener(null);
    view7f09068b = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f090685.setOnClickListener(null);
    view7f090685 = null;
    view7f09068f.setOnClickListener(null);
    view7f09068f = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
    view7f09069e.setOnClickListener(null);
    view7f09069e = null;
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f0906ad.setOnClickListener(null);
    view7f0906ad = null;
    view7f09069a.setOnClickListener(null);
    view7f09069a = null;
  }
}
