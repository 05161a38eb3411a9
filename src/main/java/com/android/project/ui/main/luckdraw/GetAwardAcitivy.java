/*
 * Screen for claiming a prize, with a header titled 领取奖品 and a back icon. Its single copy button
 * copies a fixed WeChat account name to the clipboard, confirms it with a toast and calls
 * WeiXinUtil.openWeiXin. The click handler is wired through the @OnClick annotation by the
 * generated binding class.
 */
package com.android.project.ui.main.luckdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.CommonUtils;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

/****领取奖品**/
public class GetAwardAcitivy extends BaseActivity {


	public static void jump(Context context) {
		Intent intent = new Intent(context, GetAwardAcitivy.class);
		context.startActivity(intent);
	}

	@Override
	public int getContentViewLayoutID() {
		fullScreen();
		return R.layout.activity_getaward;
	}

	@Override
	public void initViewsAndEvents() {
		mHeadView.setTitle("领取奖品");
		mHeadView.setLeftButton(R.drawable.icon_return);

	}

	@OnClick({ R.id.activity_getaward_copyBtn})
	public void onClick(View view)
	{
		switch (view.getId()) {
			case R.id.activity_getaward_copyBtn:
				// The toast text repeats the copied account name, so both literals must change
				// together.
				CommonUtils.copy("examplewechat",this);
				ToastUtils.showToast("已经复制微信号：examplewechat");
				WeiXinUtil.openWeiXin(this);
				break;

		}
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

}
