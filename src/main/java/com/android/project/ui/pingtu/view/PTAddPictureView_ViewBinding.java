/*
 * Binds PTAddPictureView by hand in the ButterKnife style. The constructor looks up each required
 * child in source, stores it in the view's public fields and attaches a debounced click listener
 * that calls target.onClick; unbind reverses this. The binding holds its own reference to the
 * add-picture container so it can detach the listener later, and an instance can be unbound only
 * once.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PTAddPictureView_ViewBinding  implements Unbinder{

    public PTAddPictureView target;

    /**
     * Kept here rather than on the target, so that unbind can remove its click listener.
     */
    public View addPictureLinear;

    @UiThread
    public PTAddPictureView_ViewBinding(PTAddPictureView target) {
        // The custom view is its own layout root, so it is both the target and the view that is
        // searched.
        this(target, target);
    }

    @UiThread
    public PTAddPictureView_ViewBinding(final PTAddPictureView target, View source) {
        this.target = target;


        // Each findRequiredView call throws IllegalStateException naming the given field
        // description if the id is absent from source, so a layout missing any of these ids fails
        // at bind time.
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.view_ptaddpictureview_emptyImg, "field 'emptyImg'", ImageView.class);
        target.addPictureItem34Linear = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPictureItem34Linear, "field 'addPictureItem34Linear'");
        target.addPicture34Item1 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture34Item1, "field 'addPicture34Item1'");
        target.addPicture34Item2 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture34Item2, "field 'addPicture34Item2'");
        target.addPictureItem916Linear = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPictureItem916Linear, "field 'addPictureItem916Linear'");
        target.addPicture916Item1 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture916Item1, "field 'addPicture916Item1'");
        target.addPicture916Item2 = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPicture916Item2, "field 'addPicture916Item2'");

        addPictureLinear = Utils.findRequiredView(source, R.id.view_ptaddpictureview_addPictureLinear, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a
        // double tap runs onClick once.
        addPictureLinear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PTAddPictureView target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call is caught by the check above.
        this.target = null;

        target.emptyImg = null;
        target.addPictureItem34Linear = null;
        target.addPicture34Item1 = null;
        target.addPicture34Item2 = null;
        target.addPictureItem916Linear = null;
        target.addPicture916Item1 = null;
        target.addPicture916Item2 = null;

        // Detaching the listener drops the anonymous listener's reference to target.
        addPictureLinear.setOnClickListener(null);
        addPictureLinear = null;
    }


}
