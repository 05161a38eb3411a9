/*
 * Invite screen that shares an invitation image through WeChat, in one of two modes. A team passed
 * through jump selects team mode, which shows the team image and the QR-code entry. No team
 * selects the other image, hides the QR entry and uses a different share call. In both modes the
 * share sends a bitmap captured from the image view.
 */
package com.android.project.ui.main.team.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.BitmapUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.weixin.WeiXinUtil;

public class InvitationFriendActivity extends BaseActivity {
    @BindView(R.id.activity_invitationfriend_invitationImg)
    public ImageView invitationImg;
    @BindView(R.id.activity_invitationfriend_scanRel)
    public RelativeLayout scanRel;
    /**
     * Team from the launch intent; null selects the mode with no QR-code entry, and onClick reads
     * it again to pick the share call.
     */
    public TeamBean.Content content;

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

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_invitationfriend;
    }

    /**
     * content may be null, and initViewsAndEvents then switches to the mode with no team.
     */
    public static void jump(Context context, TeamBean.Content content) {
        Intent intent = new Intent(context, InvitationFriendActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("邀请同事");
        mHeadView.setLeftButton(R.drawable.icon_return);

        content = (TeamBean.Content) getIntent().getSerializableExtra("content");
        if (content != null) {
            scanRel.setVisibility(View.VISIBLE);
            invitationImg.setImageResource(R.drawable.share_team_weixin);
        } else {
            scanRel.setVisibility(View.GONE);
            invitationImg.setImageResource(R.drawable.share_vip_weixin);
        }

        // When the user has a portrait it is loaded into the same invitationImg, so it replaces
        // the drawable chosen above; the user bean is used without a null check.
        UserBean userBean = UserInfo.getInstance().userBean;
        if (!TextUtils.isEmpty(userBean.portrait)) {
            GlidUtil.showZhiJiaoIcon(userBean.portrait, invitationImg);
        }

    }

    @OnClick({R.id.activity_invitationfriend_scanRel, R.id.activity_invitationfriend_weichatRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_invitationfriend_scanRel:
                // Reachable only in team mode, because scanRel is GONE when content is null and a
                // gone view receives no clicks.
                MyQRcodeActivity.jump(this, content);
                break;
            case R.id.activity_invitationfriend_weichatRel:
                Bitmap viewBitmap;
                if (content == null) {
                    // The bitmap is captured from what invitationImg currently shows, including a
                    // portrait if one was loaded.
                    viewBitmap = BitmapUtil.getViewBitmap(invitationImg);
                    Log.e("ceshi", "onClick: " + viewBitmap.getHeight() + ", " + viewBitmap.getWidth());
                    WeiXinUtil.getInstance().invitationFriend1Html(viewBitmap);
                } else {
                    viewBitmap = BitmapUtil.getViewBitmap(invitationImg);
                    Log.e("ceshi", "onClick111: " + viewBitmap.getHeight() + ", " + viewBitmap.getWidth());
                    WeiXinUtil.getInstance().invitationFriendHtml(viewBitmap);
                }
                break;
        }
    }

}
