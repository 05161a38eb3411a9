/*
 * Connects UploadResultFragment to its inflated view. The constructor finds every required view
 * under source and stores it in the fragment's fields, then hooks debounced click listeners on the
 * two home buttons and the retry button, each forwarding to the fragment's onClick. unbind clears
 * the fields, detaches those listeners, and refuses a second call.
 */
package com.android.project.ui.main.team.manage.upload;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadResultFragment_ViewBinding implements Unbinder {
    public UploadResultFragment target;

    public View returnHomeBtn2ClickView;
    public View returnHomeBtnClickView;
    public View againLoadBtnClickView;

    /**
     * Unlike the activity binding there is no one-argument form; the fragment's root view must be
     * passed as source.
     */
    @UiThread
    public UploadResultFragment_ViewBinding(final UploadResultFragment target, View source) {
        this.target = target;

        // Plain View fields use findRequiredView without a type check. It still throws, with the
        // quoted description, when the id is missing from the layout.
        target.resultIconSpace = Utils.findRequiredView(source, R.id.fraagment_uploadresult_resultIconSpace, "field 'resultIconSpace'");
        target.resultIcon = Utils.findRequiredViewAsType(source, R.id.fraagment_uploadresult_resultIcon, "field 'resultIcon'", ImageView.class);
        target.resultText = Utils.findRequiredViewAsType(source, R.id.fraagment_uploadresult_resultText, "field 'resultText'", TextView.class);
        target.resultText2 = Utils.findRequiredViewAsType(source, R.id.fraagment_uploadresult_resultText2, "field 'resultText2'", TextView.class);
        target.resultRecyclerTips = Utils.findRequiredViewAsType(source, R.id.fraagment_uploadresult_resultRecyclerTips, "field 'resultRecyclerTips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fraagment_uploadresult_recycle, "field 'recyclerView'", RecyclerView.class);
        target.returnHomeLinear = Utils.findRequiredView(source, R.id.fraagment_uploadresult_returnHomeLinear, "field 'returnHomeLinear'");
        // The second home button is both a field, which show toggles, and a click source, so one
        // lookup serves both.
        View view = Utils.findRequiredView(source, R.id.fraagment_uploadresult_returnHomeBtn2, "field 'returnHomeBtn2' and method 'onClick'");
        target.returnHomeBtn2 = Utils.castView(view, R.id.fraagment_uploadresult_returnHomeBtn2, "field 'returnHomeBtn2'", Button.class);
        returnHomeBtn2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The first home button and the retry button have no field in the fragment; only their
        // listeners are set, and onClick tells them apart by id.
        view = Utils.findRequiredView(source, R.id.fraagment_uploadresult_returnHomeBtn, "method 'onClick'");
        returnHomeBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fraagment_uploadresult_againLoadBtn, "method 'onClick'");
        againLoadBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadResultFragment target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.resultIconSpace = null;
        target.resultIcon = null;
        target.resultText = null;
        target.resultText2 = null;
        target.resultRecyclerTips = null;
        target.recyclerView = null;
        target.returnHomeLinear = null;
        target.returnHomeBtn2 = null;

        // Detaching the listeners stops the views from keeping a reference to the fragment after
        // unbinding.
        returnHomeBtn2ClickView.setOnClickListener(null);
        returnHomeBtn2ClickView = null;
        returnHomeBtnClickView.setOnClickListener(null);
        returnHomeBtnClickView = null;
        againLoadBtnClickView.setOnClickListener(null);
        againLoadBtnClickView = null;
    }
}
