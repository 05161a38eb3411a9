/*
 * Shows a team-management menu whose rows open separate settings screens, and passes a completed
 * team transfer back to whoever opened it. initViewsAndEvents reads the shared TeamDataUtil
 * content once, to show or hide the transfer row by role. onResume rereads that same content every
 * time the screen comes back to the front, so the summary texts reflect changes made in the
 * sub-screens. The transfer screen is started with REQUEST_TRANSFER_TEAMCODE. When it returns
 * isTransferTeam true, this activity forwards the flag to its own caller with RESULT_OK and
 * closes.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.upload.UploadSetActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.set.ManagerSetActivity;
import com.android.project.ui.main.team.set.MemberSetActivity;
import com.android.project.ui.main.team.set.PicturePermissionActivity;

public class ManageTeamActivity extends BaseActivity {

    @BindView(R.id.activity_manageteam_prictureText)
    public TextView prictureText;

    @BindView(R.id.activity_manageteam_joinTeamSetText)
    public TextView joinTeamSetText;

    @BindView(R.id.activity_manageteam_uploadSetSetText)
    public TextView uploadSetSetText;

    @BindView(R.id.activity_manageteam_transferRel)
    public RelativeLayout transferRel;

    /**
     * Request code that lets onActivityResult pick out the transfer screen's reply. Replies under
     * any other code, such as the 1 passed to the join-settings screen, fall through without
     * effect.
     */
    public static final int REQUEST_TRANSFER_TEAMCODE = 1000;

    /**
     * Starts this screen for a result, so the caller's onActivityResult receives the
     * isTransferTeam flag once a transfer finishes here.
     */
    public static void jump(Activity context, int requestCode) {
        Intent intent = new Intent(context, ManageTeamActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_manageteam;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("管理团队");

        // Only the team owner may transfer the team
        if (TeamDataUtil.initance().content.userRole == 2) {
            transferRel.setVisibility(View.VISIBLE);
        } else {
            transferRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply is acted on, so backing out of the transfer screen leaves this
        // menu open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TRANSFER_TEAMCODE) {
                boolean isTransferTeam = data.getBooleanExtra("isTransferTeam", false);
                // The flag is forwarded instead of simply finishing, so the caller can tell that a
                // transfer happened and not just that this menu closed.
                if (isTransferTeam) {
                    Intent intent = new Intent();
                    intent.putExtra("isTransferTeam", isTransferTeam);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @OnClick({R.id.activity_manageteam_managerSetRel, R.id.activity_manageteam_prictureRel, R.id.activity_manageteam_addMemberRel, R.id.activity_manageteam_joinTeamSetRel,
            R.id.activity_manageteam_uploadSetRel, R.id.activity_manageteam_transferRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_manageteam_managerSetRel:
                ManagerSetActivity.jump(this);
                break;
            case R.id.activity_manageteam_prictureRel:
                PicturePermissionActivity.jump(this);
                break;
            case R.id.activity_manageteam_addMemberRel:
                MemberSetActivity.jump(this);
                break;
            case R.id.activity_manageteam_joinTeamSetRel:
                // Passes request code 1, which onActivityResult does not check, so any result from
                // the join settings is ignored here.
                ManageJoinTeamSetActivity.jump(this, 1);
                break;
            case R.id.activity_manageteam_uploadSetRel:
                UploadSetActivity.jump(this);
                break;
            case R.id.activity_manageteam_transferRel:
                // Started for a result so its success reply comes back to onActivityResult above.
                ManageTransferTeamActivity.jump(this, REQUEST_TRANSFER_TEAMCODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // The texts are refreshed here rather than once in initViewsAndEvents, so edits saved in
        // the sub-screens show when the user returns.
        super.onResume();
        // isPublic 0 selects the admin-only label; any other value selects the all-members label.
        if (TeamDataUtil.initance().content.isPublic == 0) {
            prictureText.setText("仅管理员查看");
        } else {
            prictureText.setText("允许所有成员查看");
        }

        // isExamine 0 selects the open-join label; any other value selects the review-required
        // label.
        if (TeamDataUtil.initance().content.isExamine == 0) {
            joinTeamSetText.setText("允许任何人加入团队");
        } else {
            joinTeamSetText.setText("需要管理员审核");
        }

        int uploadTyp = TeamDataUtil.initance().content.uploadType;
        // Only the values 0, 1 and 2 set a label. Any other value, say 3, leaves whatever text the
        // layout or an earlier resume put there.
        if (uploadTyp == 0) {
            uploadSetSetText.setText("不允许上传照片");
        } else if (uploadTyp == 1) {
            uploadSetSetText.setText("仅允许上传打卡水相机拍摄或编辑的照片");
        } else if (uploadTyp == 2) {
            uploadSetSetText.setText("允许上传任何照片");
        }
    }
}
