/*
 * Shows the outcome of joining a team through an invitation. It reads a team code and an
 * invitation code from the launching Intent. For a logged-in user it posts them to the invite-join
 * endpoint; otherwise it hands off to WeiXinUtil for authorization and sends no request. A
 * progress overlay covers the screen while the request runs. A successful reply fills in the team
 * name and a two-part text logo and shows one of two panels, while a rejected reply or an error
 * shows a toast and closes the screen with a fade.
 */
package com.android.project.ui.main.team.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.InvitationBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

import java.util.HashMap;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.activity_invitation_auditLinear)
    public LinearLayout auditLinear;
    @BindView(R.id.activity_invitation_HasJoinedLinear)
    public LinearLayout HasJoinLinear;
    @BindView(R.id.activity_invitation_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_invitation_teamNameText)
    public TextView teamNameText;
    @BindView(R.id.activity_invitation_logoText)
    public TextView logoText;
    @BindView(R.id.activity_invitation_logoSubText)
    public TextView logoSubText;

    /**
     * Starts the screen. The activityCode argument travels under the extra key invitationCode,
     * which is the key initViewsAndEvents reads back, so the two key strings must stay in step.
     */
    public static void jump(Activity context, String teamCode, String activityCode) {
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("teamCode", teamCode);
        intent.putExtra("invitationCode", activityCode);
        context.startActivity(intent);
    }


    /**
     * Posts both codes as form fields and parses the reply into InvitationBean. The overlay is
     * shown first and hidden on every callback path. When onComplete delivers a null object, only
     * the overlay is hidden; the screen stays open and no panel is switched.
     */
    private void requestData(String teamCode, String activityCode) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> param = new HashMap<>();
        param.put("teamCode", teamCode);
        param.put("invitationCode", activityCode);
        NetRequest.postFormRequest(BaseAPI.inviteJoin, param, InvitationBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int id, String msg) {
                progressRel.setVisibility(View.GONE);
                if (o != null) {
                    InvitationBean d = (InvitationBean) o;
                    // isRequestSuccess decides whether the reply counts as accepted. Among
                    // accepted replies, a success value of exactly "1" selects the joined panel,
                    // and any other value selects the review panel.
                    if (isRequestSuccess(d.success)) {
                        teamNameText.setText(d.content.teamName);
                        setLogo(d.content.teamName, logoText, logoSubText);
                        if ("1".equals(d.success)) {
                            //已加入
                            HasJoinLinear.setVisibility(View.VISIBLE);
                            auditLinear.setVisibility(View.GONE);
                        } else {
                            //等待审核
                            HasJoinLinear.setVisibility(View.GONE);
                            auditLinear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A rejected reply shows the server's message and leaves the screen, since
                        // there is no team to display.
                        ToastUtils.showToast(d.message);
                        activityFinish();
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {
                // Errors reported by NetRequest take the same exit as a rejected reply: the
                // overlay is hidden, the message is shown and the screen closes.
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(s);
                activityFinish();
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        // fullScreen() runs each time this layout id is requested, before the id is returned.
        fullScreen();
        return R.layout.activity_invitation;
    }

    @Override
    public void initViewsAndEvents() {
        String team = getIntent().getStringExtra("teamCode");
        String invitation = getIntent().getStringExtra("invitationCode");
        // Without a login, no request is sent and the two codes are not kept anywhere; only the
        // WeiXin authorization flow is started.
        if (UserInfo.getInstance().isLogin()) {
            requestData(team, invitation);
        } else {
            WeiXinUtil.getInstance().scopeWeiXin(InvitationActivity.this);
        }
    }

    @OnClick({R.id.activity_invitation_auditBtn, R.id.activity_invitation_HasJoinedBtn})
    public void onClick(View view) {
        // Both button ids share one branch, so the button on either panel closes the screen.
        switch (view.getId()) {
            case R.id.activity_invitation_auditBtn:
            case R.id.activity_invitation_HasJoinedBtn:
                activityFinish();
                break;
        }
    }

    private void activityFinish() {
        // overridePendingTransition must follow finish() directly for the fade to replace the
        // default exit animation.
        finish();
        overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in);
    }


    /**
     * Splits a team name into a main logo line and a secondary logo line. Example: "ABCDE" (5
     * chars) gives t = "ABCD", so logoText is "AB" and logoSubText is "CD"; characters past the
     * fourth are dropped. An empty or null name falls back to a fixed three-character default,
     * which takes the three-character branch.
     */
    public void setLogo(String name, TextView logoText, TextView logoSubText) {
        if (TextUtils.isEmpty(name)) {
            name = "工作蜂";
        }
        // The secondary line is made visible up front because an earlier call may have hidden it
        // in the short-name branch.
        logoSubText.setVisibility(View.VISIBLE);
        String t = "";
        if (name.length() >= 4) {
            //4字及以上：前两字与后两字
            t = name.substring(0, 4);
            String tLogo = t.substring(0, 2);
            String tLogoSub = t.substring(2, 4);
            logoText.setText(tLogo);
            logoSubText.setText(tLogoSub);
        } else if (name.length() == 3) {
            //3字：前两字与最后一字
            t = name.substring(0, 2);
            String tLogo = t;
            String tLogoSub = name.substring(2, 3);
            logoText.setText(tLogo);
            logoSubText.setText(tLogoSub);
        } else {
            //隐藏副文字
            logoSubText.setVisibility(View.GONE);
            logoText.setText(name);
            logoSubText.setText("");
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
