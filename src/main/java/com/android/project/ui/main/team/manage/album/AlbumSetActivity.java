/*
 * Album settings screen, opened for a result through jump with the album passed as a serialized
 * PicturesSortBean.Content. On start it shows that album's title, subtitle and member count, then
 * loads the album's members from the server into a five-column grid. Viewing, adding or removing
 * members opens SelectMemberActivity with the current list placed in DataHolder, and a successful
 * return reloads the list. Deleting the album posts an EventBus event, and every exit goes through
 * finishActivity, which returns isClose and, once members have loaded, their count.
 */
package com.android.project.ui.main.team.manage.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.manage.album.adapter.NewCreateAlbumAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DataHolder;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 相册设置页面
 */
public class AlbumSetActivity extends BaseActivity {
	/**
	 * One request code serves all SelectMemberActivity launches, and onActivityResult reloads
	 * members only for this code with RESULT_OK.
	 */
	public static final int requestCode_selectMember_page = 100;
	@BindView(R.id.activity_albumset_nameText)
	public TextView nameText;
	@BindView(R.id.activity_albumset_secondNameText)
	public TextView secondNameText;
	@BindView(R.id.activity_albumset_mumberTitle)
	public TextView mumberTitle;
	@BindView(R.id.activity_albumset_recycler)
	public RecyclerView recycler;
	@BindView(R.id.activity_albumset_album_addView)
	public RelativeLayout addRel;
	@BindView(R.id.activity_albumset_allMemberBtn)
	public View allMemberBtn;


	public NewCreateAlbumAdapter newCreateAlbumAdapter;
	/**
	 * Null until the first member request succeeds. After that it holds the full server list,
	 * while the grid may show only part of it.
	 */
	public List<MemberBean.Member> mData;
	/**
	 * The album passed in by jump; its id is the labelId for every request and every member screen
	 * launch.
	 */
	public PicturesSortBean.Content content;

	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_albumset;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled return changes nothing. On success the list is fetched again behind a
		// progress dialog, which the request callback dismisses.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case requestCode_selectMember_page:     // 选择成员页面选择人回来
					progressDialogShow();
					requestOneLabelUsers();
					break;
			}
		}
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public boolean isBindEventBusHere() {
		return true;
	}

	@Override
	public void initViewsAndEvents() {
		initCommonWindow();
		mHeadView.setLeftButton(R.drawable.icon_return, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity(false);
			}
		});
		mHeadView.setTitle("相册设置");

		// Every later use of content depends on this extra, so it is read before any view is
		// filled.
		content = (PicturesSortBean.Content) getIntent().getSerializableExtra("content");

		nameText.setText(content.title);
		if (!TextUtils.isEmpty(this.content.subtitle)) {
			secondNameText.setVisibility(View.VISIBLE);
			secondNameText.setText(this.content.subtitle);
		} else {
			secondNameText.setVisibility(View.GONE);
		}
		// The first count comes from the passed album and is replaced by the loaded list's size
		// once the request succeeds.
		mumberTitle.setText("开启拍照上传成员（" + this.content.peopleNumber + "人）");

		// 自定义相册
		GridLayoutManager manager = new GridLayoutManager(this, 5);
		recycler.setLayoutManager(manager);
		newCreateAlbumAdapter = new NewCreateAlbumAdapter(this, 1);
		recycler.setAdapter(newCreateAlbumAdapter);

		requestOneLabelUsers();
	}

	/**
	 * 判断开启人列表是否显示
	 */
	private void setCustomAlbumRel() {
		// An empty list shows only the add placeholder; otherwise the grid and the view-all button
		// replace it. This is only called after mData has been assigned.
		if (mData.size() == 0) {
			addRel.setVisibility(View.VISIBLE);
			recycler.setVisibility(View.GONE);
			allMemberBtn.setVisibility(View.GONE);
		} else {
			addRel.setVisibility(View.GONE);
			recycler.setVisibility(View.VISIBLE);
			allMemberBtn.setVisibility(View.VISIBLE);
		}
	}

	// 点击增加或删除（type = 0  是增加   type = 1  是删除）
	public void clickAddRemoveBtn(int type) {
		// Both branches put the current list in DataHolder under "selectMembers" for the member
		// screen, using mode 2 to add and mode 3 to remove. Any other type does nothing.
		if (type == 0) {   // 增加
			DataHolder.getInstance().setData("selectMembers", mData);
			SelectMemberActivity.jump(this, 2, content.id, requestCode_selectMember_page);
		} else if (type == 1) {      // 删除
			DataHolder.getInstance().setData("selectMembers", mData);
			SelectMemberActivity.jump(this, 3, content.id, requestCode_selectMember_page);
		}
	}

	private void finishActivity(boolean isClose) {
		Intent intent = new Intent();
		intent.putExtra("isClose", isClose);
		// If the member list never loaded, peopleNum is left out and the caller gets only isClose.
		if (mData != null) {
			intent.putExtra("peopleNum", mData.size());
		}
		setResult(RESULT_OK, intent);
		finish();
	}


	/**
	 * 跳转到当前页面
	 */
	public static void jump(Activity activity, PicturesSortBean.Content content, int requestCode) {
		Intent intent = new Intent(activity, AlbumSetActivity.class);
		intent.putExtra("content", content);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Tapping the empty-list placeholder acts as add (type 0), while view-all opens mode 1 without
	 * passing the album id.
	 */
	@OnClick({R.id.activity_albumset_allMemberBtn, R.id.activity_albumset_updateBtn, R.id.activity_albumset_removeBtn, R.id.view_newcreate_album_addRel})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.activity_albumset_allMemberBtn:  // 全部成员查看
				DataHolder.getInstance().setData("selectMembers", mData);
				SelectMemberActivity.jump(this, 1, requestCode_selectMember_page);
				break;
			case R.id.activity_albumset_updateBtn:
				FileInfoBean fileInfo = new FileInfoBean();
				fileInfo.labelId = content.id;
				fileInfo.title = content.title;
				fileInfo.subtitle = content.subtitle;
				AddNickActivity.jump(this, fileInfo);
				break;
			case R.id.activity_albumset_removeBtn:
				requestDeleteLables();
				break;
			case R.id.view_newcreate_album_addRel:
				clickAddRemoveBtn(0);
				break;
		}
	}

	// 删除相册
	private void requestDeleteLables() {
		progressDialogShow();

		HashMap<String, String> param = new HashMap<>();
		param.put("teamId", TeamDataUtil.initance().content.id);
		param.put("labelId", content.id);

		// On success the event is posted, built with only its code, before finishing with isClose
		// true. A null result only dismisses the dialog.
		NetRequest.postFormRequest(BaseAPI.deleteLabel_v3, param, BaseBean.class, new OnResponseListener() {
			@Override
			public void onComplete(Object result, int responseStatus, String path) {
				progressDismiss();

				if (result != null) {
					BaseBean bean = (BaseBean) result;
					if (isRequestSuccess(bean.success)) {
						EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_ADDSOFT_CODE));
						finishActivity(true);
					} else {
						ToastUtils.showToast(bean.message);
					}
				}
			}

			@Override
			public void onInternError(int responseStatus, String path) {
				ToastUtils.showToast(path);
				progressDismiss();
			}
		});
	}

	private void requestOneLabelUsers() {
		HashMap<String, String> params = new HashMap<>();
		params.put("teamId", TeamDataUtil.initance().content.id);
		params.put("labelId", content.id);

		NetRequest.getFormRequest(BaseAPI.label_oneLabelUsers, params, MemberBean.class, new OnResponseListener() {
			@Override
			public void onComplete(Object result, int responseStatus, String path) {
				progressDismiss();

				if (result != null) {
					MemberBean bean = (MemberBean) result;
					if (isRequestSuccess(bean.success)) {
						mData = bean.content;
						// With 20 members the grid gets indices 0 to 11 (12 items), and with 13 or
						// fewer it gets the whole list. The title below always shows the full
						// size.
						if (mData.size() > 13) {
							newCreateAlbumAdapter.setData(mData.subList(0, 12));
						} else {
							newCreateAlbumAdapter.setData(bean.content);
						}
						setCustomAlbumRel();
						mumberTitle.setText("开启拍照上传成员（" + mData.size() + "人）");
					} else {
						ToastUtils.showToast(bean.message);
					}
				}
			}

			@Override
			public void onInternError(int responseStatus, String path) {
				progressDismiss();
				ToastUtils.showToast(path);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also finishes through finishActivity, so the caller always receives a
		// RESULT_OK result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void subBusComming(EventCenter event) {
		switch (event.eventCode) {
			case CONSTANT.EVENT_ADDSOFT_CODE:
				FileInfoBean data = (FileInfoBean) event.data;
				// Only events that carry a FileInfoBean update the header, and the subtitle row is
				// hidden when the new subtitle is empty.
				if (data != null) {
					nameText.setText(data.title);
					if (!TextUtils.isEmpty(data.subtitle)) {
						secondNameText.setVisibility(View.VISIBLE);
						secondNameText.setText(data.subtitle);
					} else {
						secondNameText.setVisibility(View.GONE);
					}
				}
				break;
		}
	}
}
