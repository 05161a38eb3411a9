/*
 * Help menu listing seven topics about team features. Each row opens WebViewActivity with a fixed
 * help page address and a fixed title, both hard-coded in the switch. Adding a topic needs a new
 * row id in the layout, the @OnClick list, the switch, and the binder. The screen reads no data
 * and keeps no state.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.webview.WebViewActivity;

/**
 * 使用说明
 *
 */

public class TeamExplainActivity extends BaseActivity {

    /**
     * Starts this screen; it needs no extras.
     */
    public static void jump(Context context) {
        Intent intentUserAddress = new Intent(context, TeamExplainActivity.class);
        context.startActivity(intentUserAddress);
    }

    /**
     * The listed ids match the switch cases one to one, so each row reaches exactly one case.
     */
    @OnClick({R.id.activity_teamexplain_explainRel0, R.id.activity_teamexplain_explainRel1,R.id.activity_teamexplain_explainRel2, R.id.activity_teamexplain_explainRel3,
            R.id.activity_teamexplain_explainRel4, R.id.activity_teamexplain_explainRel5, R.id.activity_teamexplain_explainRel6
    })
    public void onClick(View v) {
        // An id not covered by a case falls through with no action.
        switch (v.getId()) {
            case R.id.activity_teamexplain_explainRel0:
                WebViewActivity.jump(this, "https://help.example/team-explain/0", "如何创建团队和加入团队？");
                break;
            case R.id.activity_teamexplain_explainRel1:
                WebViewActivity.jump(this, "https://help.example/team-explain/1", "团队功能介绍");
                break;
            case R.id.activity_teamexplain_explainRel2:
                WebViewActivity.jump(this, "https://help.example/team-explain/2", "如何创建团队水印？");
                break;
            case R.id.activity_teamexplain_explainRel3:
                WebViewActivity.jump(this, "https://help.example/team-explain/3", "如何分享水印？");
                break;
            case R.id.activity_teamexplain_explainRel4:
                WebViewActivity.jump(this, "https://help.example/team-explain/4", "如何设置拍照同步转发至【钉钉工作群】");
                break;
            case R.id.activity_teamexplain_explainRel5:
                WebViewActivity.jump(this, "https://help.example/team-explain/5", "如何设置拍照同步转发至【企业微信工作群】");
                break;
            case R.id.activity_teamexplain_explainRel6:
                WebViewActivity.jump(this, "https://help.example/team-explain/6", "如何配置企业API功能？");
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_teamexplain;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // mHeadView comes from the base activity and is used here only after initCommonWindow has
        // run.
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("使用手册");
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
