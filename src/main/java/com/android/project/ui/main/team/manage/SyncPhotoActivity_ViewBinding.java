/*
 * Assigns SyncPhotoActivity's view fields from the window and sends clicks on the prompt area and
 * the switch button to target.onClick. The one-argument constructor searches from the activity's
 * decor view. unbind clears these fields and listeners, and it may be called only once.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SyncPhotoActivity_ViewBinding implements Unbinder {
    public SyncPhotoActivity target;

    public View promptView;
    public View switchBtnView;
    @UiThread
    public SyncPhotoActivity_ViewBinding(SyncPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyncPhotoActivity_ViewBinding(final SyncPhotoActivity target, View source) {
        this.target = target;

        target.oneFile =  Utils.findRequiredView(source, R.id.activity_syncphoto_oneteam_oneFile, "field 'oneFile'");
        target.moreFileRel =  Utils.findRequiredViewAsType(source, R.id.activity_syncphoto_oneteam_moreFileRel, "field 'moreFileRel'", RelativeLayout.class);
        target.moreFile =  Utils.findRequiredView(source, R.id.activity_syncphoto_oneteam_moreFile, "field 'moreFile'");
        target.recyclerView =  Utils.findRequiredViewAsType(source, R.id.activity_syncphoto_oneteam_moreFileRecycle, "field 'recyclerView'", RecyclerView.class);

        // One lookup serves both the promptRel field and the click handler; the view is also kept
        // in promptView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.activity_syncphoto_oneteam_promptView, "field 'promptRel' and method 'onClick'");
        target.promptRel = view;
        promptView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.promptText =  Utils.findRequiredViewAsType(source, R.id.item_photo_prompt_title, "field 'promptText'", TextView.class);

        // Both included rows contain a view with this id, but findRequiredView returns a single
        // match, so one switch gets this listener.
        View view2 = Utils.findRequiredView(source, R.id.item_syncteam_switchBtn, "method 'onClick'");
        switchBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SyncPhotoActivity target = this.target;
        // target is cleared below, so a second unbind call is detected here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.oneFile = null;
        target.moreFileRel = null;
        target.moreFile = null;
        target.recyclerView = null;
        target.promptRel = null;
        target.promptText = null;

        promptView.setOnClickListener(null);
        promptView = null;
        switchBtnView.setOnClickListener(null);
        switchBtnView = null;
    }
}
