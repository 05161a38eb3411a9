/*
 * Assigns UpSelectImgFragment's recycler, empty view and progress bar from the given root view,
 * and clears them in unbind. Each lookup throws if a required view is absent or has another type.
 * The fragment's posted scan callback checks that progressBar is not null, so the nulling done
 * here stops that callback from touching views once they are unbound.
 */
package com.android.project.ui.main.team.manage.upload;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.Utils;

public class UpSelectImgFragment_ViewBinding implements Unbinder {
    public UpSelectImgFragment target;

    @UiThread
    public UpSelectImgFragment_ViewBinding(UpSelectImgFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_upselectimg_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.fragment_upselectimg_empty, "field 'emptyView'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_upselectimg_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpSelectImgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.progressBar = null;
    }
}
