/*
 * Lets the user choose whether joining a team is open to anyone (isExamine 0) or needs
 * verification (isExamine 1), in one of two modes set by the type extra. With type 0 the choice
 * stays in this screen and goes back to the caller as an isExamine extra with RESULT_OK. With any
 * other type the choice is posted to BaseAPI.isExamine and, on success, written into
 * TeamDataUtil.initance().content before closing. Two check images mark the current choice. They
 * are drawn from the local field in type 0 and from the shared team object otherwise.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 管理页面 -- 团队设置 -- 加入团队设置页面（是否需要验证）
 */
public class ManageJoinTeamSetActivity extends BaseActivity {

	@BindView(R.id.activity_manageteam_JoinTeamSet_anyoneImg)
	public ImageView anyoneImg;

	@BindView(R.id.activity_manageteam_JoinTeamSet_auditImg)
	public ImageView auditImg;

    @BindView(R.id.manage_join_team_set_progressRel)
    public RelativeLayout progressRel;

	/**
	 * Read from the intent with the field's initial 0 as default, so a missing extra selects the
	 * local mode.
	 */
	public int type;

	/**
	 * Also defaults to 0, which marks the anyone row.
	 */
	public int isExamine;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_manage_join_team_set;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter msg) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        type = getIntent().getIntExtra("type", type);
        isExamine = getIntent().getIntExtra("isExamine", isExamine);
        // The back arrow and the back key both go through activityFinish, so in type 0 the caller
        // always gets a result.
        mHeadView.setLeftButton(R.drawable.icon_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityFinish();
            }
        });
        mHeadView.setTitle("加入团队设置");
        if (type == 0) {
            //是在创建团队的时候设置的；
            setCreateTeamData();
        } else {
            //是在团队设置的时候设置的
            setTeamData();
        }
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    @OnClick({R.id.activity_manageteam_JoinTeamSet_anyoneRel, R.id.activity_manageteam_JoinTeamSet_auditRel})
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.activity_manageteam_JoinTeamSet_anyoneRel:
            clickSelect(0);
			break;
		case R.id.activity_manageteam_JoinTeamSet_auditRel:
            clickSelect(1);
			break;
		}
	}

    /**
     * In type 0 a tap updates the marks and closes at once. Otherwise the marks stay as they are
     * until the server answers.
     */
    private void clickSelect(int isExamine) {
        if (type == 0) {
            this.isExamine = isExamine;
            setCreateTeamData();
            activityFinish();
        } else {
            setTeamRequest(isExamine);
        }
    }

    /**
     * Only type 0 sets a result; for example, tapping the verification row returns isExamine 1. In
     * the other mode the caller gets no data.
     */
    private void activityFinish() {
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra("isExamine", isExamine);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void setCreateTeamData() {
        // Any value other than 0 marks the verification row.
        if (isExamine == 0) {
            anyoneImg.setVisibility(View.VISIBLE);
            auditImg.setVisibility(View.GONE);
        } else {
            anyoneImg.setVisibility(View.GONE);
            auditImg.setVisibility(View.VISIBLE);
        }
    }

    private void setTeamData() {
        if (TeamDataUtil.initance().content.isExamine == 0) {
            anyoneImg.setVisibility(View.VISIBLE);
            auditImg.setVisibility(View.GONE);
        } else {
            anyoneImg.setVisibility(View.GONE);
            auditImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否被邀请后需要验证——-非设置页面
     */
    public static void jump(Activity c, int type, int isExamine, int requestCode) {
        Intent intent = new Intent(c, ManageJoinTeamSetActivity.class);
        // These become the extras read back in initViewsAndEvents.
        intent.putExtra("type", type);
        intent.putExtra("isExamine", isExamine);
        c.startActivityForResult(intent, requestCode);
    }

	public static void jump(Activity c, int type) {
		// Uses isExamine 0 and request code 0; a non-negative code still makes Android deliver a
		// result to the caller.
		jump(c, type, 0, 0);
	}

	/**
	 * 设置是否需要经过验证
	 */
	public void setTeamRequest(final int isExamine) {
		// The progress overlay stays visible until either callback hides it.
		progressRel.setVisibility(View.VISIBLE);
		HashMap<String, String> map = new HashMap<>();
		map.put("isExamine", CONSTANT.getYesOrNo(isExamine));
		map.put("teamId", TeamDataUtil.initance().content.id);
		NetRequest.postFormRequest(BaseAPI.isExamine, map, BaseBean.class, new OnResponseListener() {
			@Override
			public void onComplete(Object response, int requestCode, String requestMessage) {
				progressRel.setVisibility(View.GONE);
				BaseBean bean = (BaseBean) response;
				// On success the shared object takes the new value before the screen finishes.
				// setTeamData runs in every branch, so the marks always follow that object.
				if(isRequestSuccess(bean.success)) {
					TeamDataUtil.initance().content.isExamine = isExamine;
					finish();
				}else{
					ToastUtils.showToast(bean.message);
				}
				setTeamData();
			}

			@Override
			public void onInternError(int errorCode, String errorMessage) {
                progressRel.setVisibility(View.GONE);
				ToastUtils.showToast(errorMessage);
				setTeamData();
			}
		});
	}
}
