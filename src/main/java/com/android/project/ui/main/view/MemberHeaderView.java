/*
 * Header row for a member list with two tappable areas: search opens SearchMemberActivity, and
 * add-member asks the hosting TeamManagerActivity to start an invitation. Both clicks are wired in
 * initViewsAndEvents against the view_member_header layout.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.search.SearchMemberActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;

public class MemberHeaderView extends BaseDialogView implements View.OnClickListener {
    public MemberHeaderView(@NonNull Context context) {
        super(context);
    }

    public MemberHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_member_header_searchRel).setOnClickListener(this);
        findViewById(R.id.view_member_header_addMemberRel).setOnClickListener(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_member_header;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_member_header_searchRel:
                SearchMemberActivity.jump(getContext());
                break;
            case R.id.view_member_header_addMemberRel:
                // The view's context must be the TeamManagerActivity itself; any other context,
                // including a wrapper around it, makes this cast throw ClassCastException.
                TeamManagerActivity teamActivity = (TeamManagerActivity) getContext();
                teamActivity.invitationFriend();
                break;
        }
    }
}
