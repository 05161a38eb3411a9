/*
 * Screen for viewing and changing whether photos are saved locally. The layout has two rows, each
 * with a check image, and initData shows exactly one of them based on the user's saveLocalImage
 * flag. Tapping either row shows a progress dialog and calls TeamSyncDataUtil's request. A
 * successful reply redraws the check marks from the flag, so the screen only changes after that
 * reply.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;

/**
 * 保存设置
 *
 */

public class SaveSetActivity extends BaseActivity {

    @BindView(R.id.view_title2_title)
    public TextView    titleTxt;

    @BindView(R.id.view_title2_rightText)
    public TextView    rightTitle;

    @BindView(R.id.activity_save_set_unSaveLocalImg)
    public ImageView unSaveLocalImg;

    @BindView(R.id.activity_save_set_saveLocalImg)
    public ImageView saveLocalImg;

    /**
     * Starts this screen from any Context. No extras are passed because the state is read from
     * UserInfo.
     */
    public static void jump(Context context) {
        Intent intentUserAddress = new Intent(context, SaveSetActivity.class);
        context.startActivity(intentUserAddress);
    }
    private void initData(){
        // Returns early when the views are not bound. Unbind nulls these fields, and a late
        // request callback can arrive after that.
        if (saveLocalImg==null){
            return;
        }
        // Only the value 1 selects the save row; 0 or any other value shows the unsave row.
        if (UserInfo.getInstance().userBean.saveLocalImage == 1){
            unSaveLocalImg.setVisibility(View.INVISIBLE);
            saveLocalImg.setVisibility(View.VISIBLE);
        }else{
            unSaveLocalImg.setVisibility(View.VISIBLE);
            saveLocalImg.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.activity_save_set_unSaveLocalRel,R.id.activity_save_set_saveLocalRel,R.id.view_title2_closeImg})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.activity_save_set_saveLocalRel:
            // Both rows share one branch. The request is given no sign of which row was tapped,
            // and the display follows the flag the user data holds once the reply arrives.
            case R.id.activity_save_set_unSaveLocalRel:
                progressDialogShow();
                TeamSyncDataUtil.instance().requestIsSaveLoation(new TeamSyncDataUtil.TeamDataListener() {
                    @Override
                    public void getTeamData(boolean success) {
                        // The dialog is dismissed on both outcomes; on failure the old check marks
                        // stay.
                        progressDismiss();
                        if (success){
                            initData();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_save_set;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        titleTxt.setText("保存设置");

        // The shared title bar's right text is not used on this screen.
        rightTitle.setVisibility(View.GONE);

        initData();


    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter event) {

    }
}
