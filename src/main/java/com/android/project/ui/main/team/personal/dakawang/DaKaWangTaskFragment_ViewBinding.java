/*
 * Binds the views of a fragment layout into fields of a DaKaWangTaskFragment and sends clicks on
 * four of them to its OnClick, and unbind undoes both. The constructor needs the inflated layout
 * as source, because every lookup requires its view to be there. unbind may run only once, and
 * afterwards the fragment's view fields are null again. The four View fields keep the clickable
 * views only so that unbind can detach their listeners.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.AddTeamDialogView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DaKaWangTaskFragment_ViewBinding implements Unbinder {
    public DaKaWangTaskFragment target;

    public View view7f0905c3;

    public View view7f0905c4;

    public View view7f0905c5;

    public View view7f0905bf;

    /**
     * Three buttons are stored on the target and made clickable. Two text views and the dialog
     * view are only stored. The close image is only made clickable, so it has no target field.
     */
    @UiThread
    public DaKaWangTaskFragment_ViewBinding(final DaKaWangTaskFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if the id is missing from source, so
        // a layout mismatch fails at bind time rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.fragment_dakawangtask_invitationTxt, "field 'invitationTxt' and method 'OnClick'");
        target.invitationTxt = Utils.castView(view, R.id.fragment_dakawangtask_invitationTxt, "field 'invitationTxt'", Button.class);
        view7f0905c3 = view;
        // Every listener forwards the clicked view to the same target.OnClick, which must tell the
        // views apart by id. The debouncing wrapper drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_dakawangtask_joinTxt, "field 'joinTxt' and method 'OnClick'");
        target.joinTxt = Utils.castView(view, R.id.fragment_dakawangtask_joinTxt, "field 'joinTxt'", Button.class);
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_dakawangtask_scoreTxt, "field 'scoreTxt' and method 'OnClick'");
        target.scoreTxt = Utils.castView(view, R.id.fragment_dakawangtask_scoreTxt, "field 'scoreTxt'", Button.class);
        view7f0905c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.content1Txt = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangtask_content1Txt, "field 'content1Txt'", TextView.class);
        target.content2Txt = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangtask_content2Txt, "field 'content2Txt'", TextView.class);
        target.addTeamDialogView = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangtask_addTeamDialogView, "field 'addTeamDialogView'", AddTeamDialogView.class);
        view = Utils.findRequiredView(source, R.id.fragment_dakawangtask_closeImg, "method 'OnClick'");
        view7f0905bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * target is cleared first, so a second call hits the null check and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        DaKaWangTaskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.invitationTxt = null;
        target.joinTxt = null;
        target.scoreTxt = null;
        target.content1Txt = null;
        target.content2Txt = null;
        target.addTeamDialogView = null;

        // The listeners capture target, so removing them stops the kept views from reaching the
        // fragment after unbind.
        view7f0905c3.setOnClickListener(null);
        view7f0905c3 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f0905c5.setOnClickListener(null);
        view7f0905c5 = null;
        view7f0905bf.setOnClickListener(null);
        view7f0905bf = null;
    }
}
