/*
 * Binds LocalEditActivity's ten containers, progress views, share views and buttons into the
 * activity's fields, and routes six tap targets to its single onClick. Two of them, the frame0
 * view and the switch-project button, are both fields and click sources, so one lookup is cast to
 * the field type and also given a listener. The other four are click-only and are referenced only
 * from this object. unbind reverses all of this once: it nulls every bound field and detaches
 * every listener, and a second call throws.
 */
package com.android.project.ui.Localalbum;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocalEditActivity_ViewBinding implements Unbinder {
    public LocalEditActivity target;

    public View frame0ClickView;
    public View switchProjectClickView;
    public View recordButtonView;
    public View watermarkLinearView;
    public View addTextLinearView;
    public View cancelImgView;

    @UiThread
    public LocalEditActivity_ViewBinding(LocalEditActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalEditActivity_ViewBinding(final LocalEditActivity target, View source) {
        this.target = target;

        // Every container is required; a missing id or a view that is not a FrameLayout fails
        // here, naming the quoted field.
        target.container = Utils.findRequiredViewAsType(source, R.id.activity_localedit_container, "field 'container'", FrameLayout.class);
        target.waterMarkContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_waterMarkContainer, "field 'waterMarkContainer'", FrameLayout.class);
        target.switchPeojectContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_switchPeojectContainer, "field 'switchPeojectContainer'", FrameLayout.class);
        target.policeEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_policeEditContainer, "field 'policeEditContainer'", FrameLayout.class);
        target.locationContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_locationContainer, "field 'locationContainer'", FrameLayout.class);
        target.buildEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_buildEditContainer, "field 'buildEditContainer'", FrameLayout.class);
        target.commonEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_commonEditContainer, "field 'commonEditContainer'", FrameLayout.class);
        target.configureEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_configureEditContainer, "field 'configureEditContainer'", FrameLayout.class);
        target.textContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_textContainer, "field 'textContainer'", FrameLayout.class);
        target.resultContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_resultContainer, "field 'resultContainer'", FrameLayout.class);
        // frame0Rel is bound as a field only, unlike mFrameLayout0 below, which also takes taps.
        target.frame0Rel = Utils.findRequiredViewAsType(source, R.id.activity_localedit_frame0Rel, "field 'frame0Rel'", RelativeLayout.class);
        View view;
        // A single lookup serves both roles; the description names both the field and the method
        // so that a missing id reports both.
        view = Utils.findRequiredView(source, R.id.activity_localedit_frame0, "field 'mFrameLayout0' and method 'onClick'");
        // castView checks that the found view is a FrameLayout, while the uncast view is kept in
        // frame0ClickView for detaching its listener later.
        target.mFrameLayout0 = Utils.castView(view, R.id.activity_localedit_frame0, "field 'mFrameLayout0'", FrameLayout.class);
        frame0ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same dual binding as frame0: the view is cast to Button for the field and kept uncast in
        // switchProjectClickView.
        view = Utils.findRequiredView(source, R.id.activity_localedit_switchProjectBtn, "field 'switchProjectBtn' and method 'onClick'");
        target.switchProjectBtn = Utils.castView(view, R.id.activity_localedit_switchProjectBtn, "field 'switchProjectBtn'", Button.class);
        switchProjectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These field-only lookups sit between click bindings; each lookup is independent, so
        // their order does not matter.
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_localedit_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.activity_localedit_progressText, "field 'progressText'", TextView.class);
        target.wmshareLinear = Utils.findRequiredViewAsType(source, R.id.activity_localedit_wmshareLinear, "field 'wmshareLinear'", LinearLayout.class);
        target.wmshareImg = Utils.findRequiredViewAsType(source, R.id.activity_localedit_wmshareImg, "field 'wmshareImg'", ImageView.class);
        // The remaining four targets are click-only: no activity field receives them, so this
        // object's fields are the only handle used to detach their listeners.
        view = Utils.findRequiredView(source, R.id.item_localedit_bottom_recordButton, "method 'onClick'");
        recordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_localedit_bottom_watermarkLinear, "method 'onClick'");
        watermarkLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_localedit_bottom_addTextLinear, "method 'onClick'");
        addTextLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_localEdit_cancelImg, "method 'onClick'");
        cancelImgView = view;
        // As with the other five, the debouncing wrapper drops rapid repeats before onClick sorts
        // taps by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalEditActivity target = this.target;
        // target is cleared on the next line, so calling unbind twice throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.waterMarkContainer = null;
        target.switchPeojectContainer = null;
        target.policeEditContainer = null;
        target.locationContainer = null;
        target.buildEditContainer = null;
        target.commonEditContainer = null;
        target.configureEditContainer = null;
        target.textContainer = null;
        target.resultContainer = null;
        target.frame0Rel = null;
        // These two fields are nulled here, while their listeners are detached below through
        // frame0ClickView and switchProjectClickView, which hold the same views.
        target.mFrameLayout0 = null;
        target.switchProjectBtn = null;
        target.progressRel = null;
        target.progressText = null;
        target.wmshareLinear = null;
        target.wmshareImg = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        frame0ClickView.setOnClickListener(null);
        frame0ClickView = null;
        switchProjectClickView.setOnClickListener(null);
        switchProjectClickView = null;
        recordButtonView.setOnClickListener(null);
        recordButtonView = null;
        watermarkLinearView.setOnClickListener(null);
        watermarkLinearView = null;
        addTextLinearView.setOnClickListener(null);
        addTextLinearView = null;
        cancelImgView.setOnClickListener(null);
        cancelImgView = null;
    }
}
