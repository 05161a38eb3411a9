/*
 * Shows the settings of the team held in TeamDataUtil.initance().content and sends each tap to the
 * screen or request that acts on it. setData repaints every view from that shared object. It runs
 * on each onResume, so the views always match whatever the object holds when the screen returns to
 * the front. The news-notify switch and leaving the team both use NetRequest form posts, and their
 * callbacks update the shared object or close the screen. A caller starts this screen with jump
 * and a request code. finishActivity returns RESULT_OK with an isTransferTeam extra only after a
 * transfer was reported back, and a successful leave returns RESULT_OK with no extra.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.CropActivity;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.util.CommonUtils;
import com.android.project.util.DialogUtil;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 管理页面
 */
public class ManageActivity extends BaseActivity {

	/**
	 * Request code for ManageTeamActivity; onActivityResult matches on it to learn whether the
	 * team was transferred.
	 */
	public static final int request_transfer_teamcode = 100;
	@BindView(R.id.activity_manage_icon)
	public ImageView icon;

	@BindView(R.id.activity_manage_iconTextRel)
	public RoundRectLayout iconTextRel;

	@BindView(R.id.activity_manage_iconTextTop)
	public TextView iconTextTop;

	@BindView(R.id.activity_manage_iconTextBottom)
	public TextView iconTextBottom;

	@BindView(R.id.activity_manage_teamNameText)
	public TextView teamNameText;

	@BindView(R.id.activity_manage_teamNumText)
	public TextView teamNumText;

	@BindView(R.id.activity_manage_teamManageImg)
	public ImageView teamManageImg;

	@BindView(R.id.activity_manage_teamManageText)
	public TextView teamManageText;

	@BindView(R.id.activity_manage_SyncSettingsText)
	public TextView teamSyncSettingsText;

	@BindView(R.id.view_title2_title)
	public TextView title;

	@BindView(R.id.activity_manage_newsNotifyImg)
	public ImageView newsNotifyImg;

	/**
	 * Becomes true only when a ManageTeamActivity result carries isTransferTeam true; once set,
	 * finishActivity passes it back to the caller.
	 */
	public boolean isTransferTeam;

	/**
	 * Opened for a result, so the caller sees RESULT_OK after a transfer or a successful leave. If
	 * neither happens, no result is set, and Android reports RESULT_CANCELED.
	 */
	public static void jump(Activity c, int requestCode) {
		c.startActivityForResult(new Intent(c, ManageActivity.class), requestCode);
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_manage;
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
		title.setText("团队管理");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Repaints on every resume rather than once at setup, so values changed while another
		// screen was on top show up on return.
		setData();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		if(resultCode == RESULT_OK) {
			// Only the team-management request is handled; a result without the extra leaves
			// isTransferTeam false.
			if(requestCode == request_transfer_teamcode) {
				isTransferTeam = data.getBooleanExtra("isTransferTeam", false);
				if(isTransferTeam) {
					setData();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Requires the shared team content to be set. userRole 0 is an ordinary member and any other
	 * value is an admin or founder. isReceive 1 shows the on-switch image and any other value
	 * shows the off image. The sync text asks TeamSyncDataUtil by team id.
	 */
	private void setData() {
		TeamBean.Content content = TeamDataUtil.initance().content;
		if(TeamSyncDataUtil.instance().isOneTeamSync(content.id)) {
			teamSyncSettingsText.setText("已开启");
		}else{
			teamSyncSettingsText.setText("已关闭");
		}
		if(content.userRole == 0) {
			//普通成员
			teamManageImg.setVisibility(View.INVISIBLE);
			teamManageText.setText("你不是管理员，暂无管理权限");
		}else{
			//管理员或创始人
			teamManageImg.setVisibility(View.VISIBLE);
			teamManageText.setText("权限管理，成员管理");
		}
		teamNameText.setText(content.name);
		teamNumText.setText(content.teamCode);
		// The background colour is set before setLogo, which gets the url, the name and both the
		// image and text views so it can fill either.
		iconTextRel.setBackColor(content.logoColour);
		TextViewUtil.setLogo(content.logoUrl, content.name, iconTextRel, iconTextTop, iconTextBottom, icon);
		if(content.isReceive == 1) {
			newsNotifyImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
		}else{
			newsNotifyImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
		}
	}

	/**
	 * One handler for all ten clickable views, branching on the id of the tapped view.
	 */
	@OnClick({R.id.activity_manage_iconRel, R.id.activity_manage_teamNameRel, R.id.activity_manage_teamNumCopyText,
			R.id.activity_manage_teamManageRel, R.id.activity_manage_logoutBtn, R.id.activity_manage_teamQRCodeRel,
			R.id.activity_manage_PhotoSyncSettings, R.id.view_title2_closeImg, R.id.view_title2_rightText,
			R.id.activity_manage_newsNotifyRel})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_manage_iconRel:
				CropBean bean = new CropBean();
				bean.teamId = TeamDataUtil.initance().content.id;
				CropActivity.jump(this, bean);
				break;
			case R.id.activity_manage_teamNameRel:
				AddNickActivity.jump(this, 2);
				break;
			case R.id.activity_manage_teamQRCodeRel:
				MyQRcodeActivity.jump(this, TeamDataUtil.initance().content);
				break;
			case R.id.activity_manage_teamNumCopyText:
				// Copies the text already shown, which setData filled from content.teamCode.
				String teamNum = teamNumText.getText().toString();
				CommonUtils.copy(teamNum, this);
				ToastUtils.showToast("已复制团队号：" + teamNum);
				break;
			case R.id.activity_manage_teamManageRel:
				// Ordinary members get no response, matching the hidden arrow set in setData.
				if(TeamDataUtil.initance().content.userRole != 0) {
					ManageTeamActivity.jump(this, request_transfer_teamcode);
				}
				break;
			case R.id.activity_manage_logoutBtn:
				// Loads the member list first. If the list is non-null with at most one entry, for
				// example only the current user, a confirmation dialog runs first, and quitting
				// happens only on OK. A null list or two or more members quits at once.
				MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
					@Override
					public void callBack(List<MemberBean.Member> memers) {
						if(memers != null && memers.size() <= 1) {
							DialogUtil.showLogoutDilaog(ManageActivity.this,new DialogUtil.ClickListener() {
								@Override
								public void onClick(boolean isOk) {
									if(isOk) {
										requestTeamLogout();
									}
								}
							});
						}else{
							requestTeamLogout();
						}
					}
				});
				break;
			case R.id.activity_manage_PhotoSyncSettings:
				SyncPhotoActivity.jump(this);
				break;
			case R.id.activity_manage_newsNotifyRel:
				requestSyncnewsNotify();
				break;
			case R.id.view_title2_closeImg:
				// Closes through finishActivity so a pending transfer result still reaches the
				// caller.
				finishActivity();
				break;
			case R.id.view_title2_rightText:
				InvitationFriendActivity.jump(this,TeamDataUtil.initance().content);
				break;
		}
	}

	/**
	 * Flips isReceive, where 0 becomes 1 and any other value becomes 0; for example, a stored 1
	 * sends the yes/no value for 0. The local field changes only after the server reports success,
	 * then setData redraws the switch; on failure the message is shown and nothing changes.
	 */
	private void requestSyncnewsNotify() {
		progressDialogShow();
		TeamBean.Content content = TeamDataUtil.initance().content;
		HashMap<String, String> map = new HashMap<>();
		map.put("teamId", TeamDataUtil.initance().content.id);
		// Captured by the callback, so the value stored on success is exactly the one that was
		// sent.
		final int finalIsReceive = content.isReceive == 0 ? 1 : 0;
		map.put("isSync", CONSTANT.getYesOrNo(finalIsReceive));
		NetRequest.postFormRequest(BaseAPI.isReceive_v3, map, BaseBean.class, new OnResponseListener() {
			@Override
			public void onComplete(Object response, int requestCode, String requestMessage) {
				progressDismiss();
				// A null response only dismisses the progress dialog.
				if(response != null) {
					BaseBean bean = (BaseBean) response;
					if(isRequestSuccess(bean.success)) {
						content.isReceive = finalIsReceive;
						setData();
					}else{
						ToastUtils.showToast(bean.message);
					}
				}
			}

			@Override
			public void onInternError(int errorCode, String errorMessage) {
				progressDismiss();
				ToastUtils.showToast(errorMessage);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key takes the same path as the close button, so the transfer flag is returned
		// either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void finishActivity() {
		if(isTransferTeam){
			Intent intent = new Intent();
			intent.putExtra("isTransferTeam", isTransferTeam);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	/**
	 * Posts the team id to BaseAPI.quit. On success it sets RESULT_OK with no extras and closes,
	 * so the caller gets the same code as after a transfer but no isTransferTeam extra.
	 */
	private void requestTeamLogout() {
		progressDialogShow();
		HashMap<String, String> map = new HashMap<>();
		map.put("teamId", TeamDataUtil.initance().content.id);
		NetRequest.postFormRequest(BaseAPI.quit, map, MemberBean.class, new OnResponseListener() {
			@Override
			public void onComplete(Object response, int requestCode, String requestMessage) {
				progressDismiss();
				if(response != null) {
					BaseBean bean = (BaseBean) response;
					if(isRequestSuccess(bean.success)) {
						setResult(RESULT_OK);
						finish();
					}else{
						ToastUtils.showToast(bean.message);
					}
				}
			}

			@Override
			public void onInternError(int errorCode, String errorMessage) {
				progressDismiss();
				ToastUtils.showToast(errorMessage);
			}
		});
	}

}
