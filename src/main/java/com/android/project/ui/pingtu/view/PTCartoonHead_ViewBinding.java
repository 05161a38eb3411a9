/*
 * Binds the ten views of a PTCartoonHead to its public fields by resource id and releases them
 * again. The constructor looks up each id under source and assigns the view to the matching field,
 * which setData then reads. unbind nulls the stored target first and then the same fields, so a
 * binding can be unbound only once.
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

/**
 * 拼图模板 漫画样式
 */
public class PTCartoonHead_ViewBinding implements Unbinder {
    public PTCartoonHead target;

    @UiThread
    public PTCartoonHead_ViewBinding(PTCartoonHead target) {
        // Using the head as its own source searches the head's child hierarchy for every id.
        this(target, target);
    }

    @UiThread
    public PTCartoonHead_ViewBinding(PTCartoonHead target, View source) {
        this.target = target;

        // Each call throws when the id is missing under source or the view has another class; the
        // quoted field name only feeds that error message.
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_companyText, "field 'companyText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_titleText, "field 'titleText'", TextView.class);
        target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_title2Text, "field 'title2Text'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_timeText, "field 'timeText'", TextView.class);
        target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_reportText, "field 'reportText'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_logoImg, "field 'logoImg'", ImageView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_remarkTxt, "field 'remarkTxt'", TextView.class);
        target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_weatherText, "field 'weatherTxt'", TextView.class);
        // contentRel comes from pt_cartoon_head_rel; setData toggles this container from the
        // weather, time and reporter flags.
        target.contentRel = Utils.findRequiredViewAsType(source, R.id.pt_cartoon_head_rel, "field 'contentRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PTCartoonHead target = this.target;
        // Fails on a repeated unbind, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these resets the head must not use its view fields until a new binding fills them.
        target.rootRel = null;
        target.companyText = null;
        target.titleText = null;
        target.title2Text = null;
        target.timeText = null;
        target.reportText = null;
        target.logoImg = null;
        target.remarkTxt = null;
        target.weatherTxt = null;
        target.contentRel = null;
    }
}
