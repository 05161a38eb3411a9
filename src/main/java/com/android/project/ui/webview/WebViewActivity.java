/*
 * Shows a web page inside the shared activity frame and picks the page from the launching Intent.
 * Either jump overload starts it: one passes a url and title, the other an int type.
 * initViewsAndEvents prefers a non-empty url extra and otherwise falls back to type, where 1
 * selects the questionnaire page and any other value selects the privacy page.
 */
package com.android.project.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

	public final static String ask_url = "https://www.wjx.cn/jq/102990237.aspx";
	public final static String explain_url = "https://mp.weixin.qq.com/s/yZGjUKcq2ZhrGgLoSMGykg";
	public final static String privacy_url = "https://images.example/cameraconfig/PrivacyPolicy.html";

	/**
	 * Defaults to 0, which maps to the privacy page; it is read from the Intent only when no url
	 * is given.
	 */
	public int type = 0; // 1, 问卷调查跳转

	@BindView(R.id.activity_webview)
	public WebLoadingView webView;

	/**
	 * No url extra is set, so the page and title come from type.
	 */
	public static void jump(Context context, int type) {
		Intent i = new Intent(context, WebViewActivity.class);
		i.putExtra("type", type);
		context.startActivity(i);
	}

	public static void jump(Context context, String url, String title){
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	@Override
	public void subBusComming(EventCenter eventCenter) {

	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_webview;
	}

	@Override
	public void initViewsAndEvents() {
		initCommonWindow();
		mHeadView.setLeftButton(R.drawable.icon_close);
		String title = getIntent().getStringExtra("title");
		String url = getIntent().getStringExtra("url");
		// For example, jump(ctx, 1) leaves url null, so type becomes 1 and the questionnaire
		// address loads.
		if(TextUtils.isEmpty(url)){
			type = getIntent().getIntExtra("type", type);
			if (type == 1) {
				mHeadView.setTitle("调查问卷");
				url = ask_url;
			} else {
				mHeadView.setTitle("用户协议与隐私政策");
				url = privacy_url;
			}
			webView.loadUrl(url);
		}else{
			mHeadView.setTitle(title);
			webView.loadUrl(url);
		}
	}

	@Override
	public void handleMessage(Message msg) {

	}
}
