/*
 * Lists the winners of past lottery phases in a vertical list. initViewsAndEvents sets up the
 * header, a LinearLayoutManager and a HistoryAwardAdapter, then calls requestPastList. That method
 * shows a progress dialog and loads the list with no form fields. On success it passes the content
 * to the adapter, and on failure it toasts the server message.
 */
package com.android.project.ui.main.luckdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.luckdraw.HistoryAwardBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.luckdraw.adapter.HistoryAwardAdapter;
import com.android.project.util.ToastUtils;

/**
 * 往期中奖
 */
public class HistoryAwardActivity extends BaseActivity {
	@BindView(R.id.activity_historyaward_recyclerView)
	public RecyclerView recyclerView;

	public HistoryAwardAdapter historyAwardAdapter;

	public static void jump(Context context) {
		Intent intent = new Intent(context, HistoryAwardActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getContentViewLayoutID() {
		fullScreen();
		return R.layout.activity_historyaward;
	}

	@Override
	public void initViewsAndEvents() {
		mHeadView.setLeftButton(R.drawable.icon_return);
		mHeadView.setTitle("往期中奖名单");
		LinearLayoutManager manager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(manager);
		historyAwardAdapter = new HistoryAwardAdapter(this);
		recyclerView.setAdapter(historyAwardAdapter);

		requestPastList();

	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void subBusComming(EventCenter event) {

	}

	@Override
	public void handleMessage(Message msg) {

	}

	/****
	 * 获取往期列表
	 */
	private void requestPastList() {
		// The dialog shown here is dismissed in both onComplete and onInternError, so it closes
		// whether or not the request returns a result.
		progressDialogShow();
		NetRequest.getFormRequest(BaseAPI.activitypastList, null, HistoryAwardBean.class, new OnResponseListener() {
			@Override
			public void onComplete(Object requestResult, int errorCode, String errorMessage) {
				progressDismiss();
				// A null result leaves the list empty and shows no message. Only a parsed response
				// with a failed success flag produces a toast.
				if (requestResult != null) {
					HistoryAwardBean historyAwardBean = (HistoryAwardBean) requestResult;
					if (isRequestSuccess(historyAwardBean.success)) {
						historyAwardAdapter.setData(historyAwardBean.content);
					} else {
						ToastUtils.showToast(historyAwardBean.message);
					}

				}
			}

			@Override
			public void onInternError(int errorCode, String errorMessage) {
				progressDismiss();
			}

		});
	}

}
