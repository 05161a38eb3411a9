/*
 * Binds PTBrandHeadView by hand in the ButterKnife style. It fills the four view fields and sends
 * clicks on the switch image and on the root row to the same target.onClick, which tells them
 * apart by id. Both clickable views are kept here so unbind can detach their listeners. unbind
 * works once and throws if called again.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PTBrandHeadView_ViewBinding  implements Unbinder {

    public PTBrandHeadView target;
    public  View selectImgView;
    public  View rootRelView;


    @UiThread
    public PTBrandHeadView_ViewBinding(PTBrandHeadView target) {
        // The view is its own layout root, so it is both the target and the search source.
        this(target, target);
    }

    @UiThread
    public PTBrandHeadView_ViewBinding(PTBrandHeadView target, View source) {
        this.target = target;

        View view;
        // The switch image is both a field and a click source, so it is looked up once and then
        // cast, not looked up twice.
        selectImgView = view = Utils.findRequiredView(source, R.id.view_brandheader_selectImg, "field 'selectImg' and method 'onClick'");
        // castView throws IllegalStateException naming the field if the view found is not an
        // ImageView.
        target.selectImg = Utils.castView(view, R.id.view_brandheader_selectImg, "field 'selectImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.view_brandheader_title, "field 'title'", TextView.class);
        target.decText = Utils.findRequiredViewAsType(source, R.id.view_brandheader_decText, "field 'decText'", TextView.class);
        target.brandImg = Utils.findRequiredViewAsType(source, R.id.view_brandheader_brandImg, "field 'brandImg'", ImageView.class);
       // The root row is not stored on the target; it is kept here only to carry the click
       // listener.
       rootRelView =  Utils.findRequiredView(source, R.id.view_brandheader_rootRel, "method 'onClick'");
        rootRelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PTBrandHeadView target = this.target;
        // A repeated unbind is rejected with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectImg = null;
        target.title = null;
        target.decText = null;
        target.brandImg = null;

        selectImgView.setOnClickListener(null);
        selectImgView = null;

        rootRelView.setOnClickListener(null);
        rootRelView = null;
    }


}
