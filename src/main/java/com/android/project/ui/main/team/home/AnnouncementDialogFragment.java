/*
 * Shows a team-announcement dialog built from a push payload that is passed in through the
 * fragment arguments. newInstance stores the payload, onCreateDialog reads it back into a field,
 * and onViewCreated fills the inflated layout from that field. The payload's action decides
 * whether the button that opens the team's announcement screen is shown. Cancel only closes the
 * dialog.
 */
package com.android.project.ui.main.team.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.project.R;
import com.android.project.pro.bean.team.PushReceiverBean;
import com.android.project.ui.main.team.manage.checkwork.activity.TeamAnnouncementActivity;
import com.android.project.util.TimeUtil;

/**
 * 团队公告弹框
 */

public class AnnouncementDialogFragment extends DialogFragment {
    /**
     * Root of the inflated layout, kept so that onViewCreated can look up the child views through
     * it.
     */
    public View inflate;
    public PushReceiverBean pushReceiverBean;

    /**
     * Puts the payload into the arguments Bundle rather than a field, so it is restored if the
     * system recreates the fragment.
     */
    public static AnnouncementDialogFragment newInstance(PushReceiverBean pushReceiverBean) {
        Bundle args = new Bundle();
        args.putSerializable("pushReceiverBean", pushReceiverBean);
        AnnouncementDialogFragment fragment = new AnnouncementDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; an instance built any other way has no
        // arguments here.
        pushReceiverBean = (PushReceiverBean) this.getArguments().getSerializable("pushReceiverBean");
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_announcement_dialog, null);

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView dialog_content = (TextView) inflate.findViewById(R.id.fragment_dialog_content);
        TextView dialog_time = (TextView) inflate.findViewById(R.id.fragment_dialog_time);
        TextView dialog_teamName = (TextView) inflate.findViewById(R.id.fragment_dialog_teamName);
        TextView dialog_name = (TextView) inflate.findViewById(R.id.fragment_dialog_name);
        TextView dialog_examine = (TextView) inflate.findViewById(R.id.fragment_dialog_examine);
        TextView dialog_cancel = (TextView) inflate.findViewById(R.id.fragment_dialog_cancel);

        // With no payload the texts keep their layout defaults, and the view button keeps its
        // layout visibility.
        if (null != pushReceiverBean){

            dialog_content.setText(pushReceiverBean.content);
            dialog_time.setText(TimeUtil.couponTimeFormat6(pushReceiverBean.time));
            dialog_teamName.setText(pushReceiverBean.teamName);

            // Only these two actions change the button; any other action leaves its visibility as
            // the layout set it.
            if ("TeamNotice".equals(pushReceiverBean.action)){

                dialog_examine.setVisibility(View.VISIBLE);

            } else if ("SysNotice".equals(pushReceiverBean.action)){

                dialog_examine.setVisibility(View.GONE);

            }
        }

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        dialog_examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the announcement screen for the payload's team and the user's role, then
                // closes this dialog.
                TeamAnnouncementActivity.jump(getActivity(), pushReceiverBean.teamId, pushReceiverBean.userRole);
                dismiss();
            }
        });
    }
}
