/*
 * Shows which of two options matches the current team's isPublic flag, and sends a change to the
 * publicteam endpoint when the user taps one. initData reads isPublic from the team content held
 * by TeamDataUtil and shows the check image of the matching row. onClick maps the first row to 1
 * and the second to 0 and calls requestData. A non-null reply writes the new value into that
 * shared content, refreshes the images and closes the screen, so later reads of TeamDataUtil see
 * the new value.
 */
package com.android.project.ui.main.team.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 照片设置权限
 */
public class PicturePermissionActivity extends BaseActivity {

    /**
     * Assigned by PicturePermissionActivity_ViewBinding; after initData exactly one of these two
     * images is visible.
     */
    @BindView(value = R.id.activity_picturepermission_allSelectImg)
    public ImageView allSelectImg;

    @BindView(value = R.id.activity_picturepermission_managerSelectImg)
    public ImageView managerSelectImg;


    /**
     * A value of 0 shows only managerSelectImg; any other value, such as 1, shows only
     * allSelectImg.
     */
    private void initData(){
        if(TeamDataUtil.initance().content.isPublic == 0){
            allSelectImg.setVisibility(View.GONE);
            managerSelectImg.setVisibility(View.VISIBLE);
        }else{
            allSelectImg.setVisibility(View.VISIBLE);
            managerSelectImg.setVisibility(View.GONE);
        }
    }

    public static void jump(Activity activity){
        Intent intent = new Intent(activity,PicturePermissionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * isPublic is final so that the callback can store the same value it sent; CONSTANT.getYesOrNo
     * turns it into the string that goes in the request.
     */
    private void requestData(final int isPublic){
        TeamBean.Content  content = TeamDataUtil.initance().content;
        HashMap<String,String> param = new HashMap<>();
        param.put("isPublic", CONSTANT.getYesOrNo(isPublic));
        param.put("teamId",content.id);
        NetRequest.postFormRequest(BaseAPI.publicteam, param, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int requestCode, String resultMsg) {
                if(obj != null){
                    // The shared content is changed only after a non-null reply; an internal error
                    // leaves it and the images unchanged apart from a toast.
                    TeamDataUtil.initance().content.isPublic = isPublic;
                    initData();
                    // The screen closes right after the refresh, so the updated images are shown
                    // only briefly.
                    PicturePermissionActivity.this.finish();
                }
            }

            @Override
            public void onInternError(int requestCode, String internMsg) {
                ToastUtils.showToast(internMsg);
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_picturepermission;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("\u7167\u7247\u8003\u52e4\u67e5\u770b\u6743\u9650");
        // The first selection comes from the shared team content; no request is made when the
        // screen opens.
        initData();
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @OnClick(value = {R.id.activity_picturepermission_allRel,R.id.activity_picturepermission_managerRel})
    public void onClick(View view){

        switch (view.getId()){

            // For example, a tap here calls requestData(1), the reply stores isPublic as 1, and
            // initData then shows allSelectImg.
            case R.id.activity_picturepermission_allRel:

                requestData(1);

                break;

            // Sends 0, which initData maps to showing managerSelectImg.
            case R.id.activity_picturepermission_managerRel:

                requestData(0);
                break;

            default:
                break;

        }

    }
}
