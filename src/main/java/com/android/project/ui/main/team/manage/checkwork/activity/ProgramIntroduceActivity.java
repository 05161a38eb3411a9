/*
 * Shows an introduction screen with a close-icon header, a web view that loads a fixed page, and a
 * start panel whose visibility depends on an int passed through jump. Callers start it with jump,
 * initViewsAndEvents reads that extra back and sets the panel state, and tapping the start button
 * opens ProgramActivity and closes this screen.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.webview.WebLoadingView;
import com.android.project.view.HeaderView;

public class ProgramIntroduceActivity extends BaseActivity {

    @BindView(R.id.header_view)
    public HeaderView mHeadView;
    @BindView(R.id.activity_program_introduce_web)
    public WebLoadingView webView;
    @BindView(R.id.activity_program_introduce_btn)
    public Button startBtn;
    @BindView(R.id.activity_program_introduce_rlayout)
    public RelativeLayout reLayout;

    public int isEnterthe;

    /**
     * Stores the flag under the same key that initViewsAndEvents reads, and only the value 1 makes
     * the start panel visible.
     */
    public static void jump(Context context, int isEnterthe) {
        Intent intent = new Intent(context, ProgramIntroduceActivity.class);
        intent.putExtra("isEnterthe", isEnterthe);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_program_introduce;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();

        mHeadView.setLeftButton(R.drawable.icon_close);
        mHeadView.setTitle("取信于客使用介绍");

        // A missing extra yields 0, so the panel is hidden; for example, jump(ctx, 1) shows it and
        // jump(ctx, 2) hides it.
        isEnterthe = getIntent().getIntExtra("isEnterthe", 0);
        webView.loadUrl("https://mp.weixin.qq.com/s/3sO5d0nxr7J0ILLNN0hUFg");
        if (isEnterthe == 1){
            reLayout.setVisibility(View.VISIBLE);
        }else {
            reLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.activity_program_introduce_btn})
    public void OnClick(View v) {
        int i = v.getId();
        if (i == R.id.activity_program_introduce_btn) {
            ProgramActivity.jump(this);
            // Finishing after the jump takes this screen off the back stack, so going back from
            // ProgramActivity does not return here.
            finish();
        }
    }
}
