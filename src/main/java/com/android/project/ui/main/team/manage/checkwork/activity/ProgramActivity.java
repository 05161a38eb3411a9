/*
 * Shows a QR card for the current team, held by TeamDataUtil, and a switch that turns its public
 * state on or off. From this screen the user can share a rendered card or save the QR card to the
 * gallery. initViewsAndEvents fills the share card once and then calls initData. initData draws
 * the switch, the QR module, the logo, the QR image and the team name from the shared team object.
 * A tap on the switch sends the flipped state; on success requestData writes the new state into
 * that same shared object and calls initData to redraw.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.AppletsBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.util.BitmapUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;

import java.util.HashMap;

/**
 * Description < 小程序显示 和 分享Activity >
 */
public class ProgramActivity extends BaseActivity {

    @BindView(R.id.view_title2_closeImg)
    public ImageView imgClose;
    @BindView(R.id.view_title2_title)
    public TextView txtTitle;
    @BindView(R.id.view_title2_rightText)
    public TextView txtRightTitle;
    @BindView(R.id.program_activity_switchImg)
    public ImageView switchImg;
    @BindView(R.id.program_activity_QRcode_module)
    public ConstraintLayout QRcodeModule;
    @BindView(R.id.activity_program_icon)
    public ImageView icon;
    @BindView(R.id.activity_program_iconTextRel)
    public RoundRectLayout iconTextRel;
    @BindView(R.id.activity_program_iconTextTop)
    public TextView iconTextTop;
    @BindView(R.id.activity_program_iconTextBottom)
    public TextView iconTextBottom;
    @BindView(R.id.program_activity_teamName)
    public TextView teamName;
    @BindView(R.id.program_activity_QRcode)
    public ImageView imgQRcode;
    @BindView(R.id.program_activity_contentLinear)
    public View contentLinear;

    @BindView(R.id.activity_invitationfriend_wxshareLinear)
    public LinearLayout wxshareLinear;
    @BindView(R.id.activity_invitationfriend_iconRel)
    public RoundRectLayout iconRel;
    @BindView(R.id.activity_invitationfriend_iconTextTop)
    public TextView iconTextTopFriend;
    @BindView(R.id.activity_invitationfriend_iconTextBottom)
    public TextView iconTextBottomFriend;
    @BindView(R.id.activity_invitationfriend_iconImg)
    public ImageView iconImg;
    @BindView(R.id.activity_invitationfriend_teamName)
    public TextView teamNameText;
    @BindView(R.id.activity_invitationfriend_teamNum)
    public TextView teamNumText;


    /**
     * Plain start with no extras; all data comes from the shared team object.
     */
    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, ProgramActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Redraws from the shared team and runs again after each successful toggle. An isPublicApplets
     * of 0 means off: the QR module is hidden and the off switch image is shown. Any other value
     * shows the module and the on image.
     */
    private void initData() {
        TeamBean.Content team = TeamDataUtil.initance().content;
        if (team.isPublicApplets == 0) {
            QRcodeModule.setVisibility(View.GONE);
            switchImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        } else {
            QRcodeModule.setVisibility(View.VISIBLE);
            switchImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }

        // The background colour is set before setLogo, which decides whether the logo image or the
        // name text is shown inside this frame.
        iconTextRel.setBackColor(team.logoColour);
        TextViewUtil.setLogo(team.logoUrl, team.name, iconTextRel, iconTextTop, iconTextBottom, icon);

        // Shows the code image from appletsUrl, which requestData may have just replaced.
        GlidUtil.showZhiJiaoIcon(team.appletsUrl, imgQRcode);
        teamName.setText(team.name);
    }

    @OnClick({R.id.view_title2_closeImg, R.id.view_title2_rightText, R.id.program_activity_switchImg, R.id.program_activity_btnFen, R.id.program_activity_btnSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_title2_closeImg :
                finish();
                break;
            case R.id.view_title2_rightText :
                //使用介绍
                ProgramIntroduceActivity.jump(this, 2);
                break;
            case R.id.program_activity_switchImg :
                // A userRole of 0 is refused with a toast before any request is sent; every other
                // role may toggle.
                if (TeamDataUtil.initance().content.userRole == 0) {
                    ToastUtils.showToast("只有管理员才能操作");
                    return;
                }
                requestData();
                break;
            case R.id.program_activity_btnFen :
                // Renders the share card into a bitmap and hands it to WeiXinUtil. The share card
                // is a different view from the one the save button captures.
                Bitmap wxshareMap = BitmapUtil.getViewBitmap(wxshareLinear);
                WeiXinUtil.getInstance().shareProgram(wxshareMap);
                break;
            case R.id.program_activity_btnSave :
                // Captures the visible QR card as laid out. If no bitmap comes back, the click
                // ends without a message.
                Bitmap map = BitmapUtil.getViewBitmap(contentLinear);
                if (map == null)
                    return;
                String qrPath;
                // When PhoneUtil.isAndroid11 is true, the image goes through saveImageToGallery
                // under a random png name. Otherwise it is written as a file under the system
                // camera path.
                if (PhoneUtil.isAndroid11()) {
                    qrPath = FileUtil.saveImageToGallery(map, CameraFileUtil.getRandomPngName(null));
                } else {
                    qrPath = FileUtil.saveBitmap(map, CameraFileUtil.getSystemCameraPath(null));
                }
                // Tells the album about the new image, passing its path and the bitmap's size, so
                // it shows up in the gallery.
                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), 0L, map.getWidth(), map.getHeight(), qrPath);
                ToastUtils.showToast("二维码已经保存到图库");
                Log.e("ceshi", "onClick: qrPath == "+qrPath );
                break;
        }
    }

    /**
     * Sends the opposite of the current state. The int is converted by CONSTANT.getYesOrNo, and 0
     * sends 1 while any other value sends 0. For example, a team at 1 sends 0; on success its
     * field becomes 0 and initData hides the QR module.
     */
    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        TeamBean.Content team = TeamDataUtil.initance().content;
        params.put("teamId", team.id);
        int isPublic = 0;
        if (team.isPublicApplets == 0) {
            isPublic = 1;
        }
        params.put("isPublic", CONSTANT.getYesOrNo(isPublic));
        // Copied into an effectively final local so the anonymous listener can read it.
        int finalIsPublic = isPublic;
        NetRequest.postFormRequest(BaseAPI.teamApplets, params, AppletsBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int what, String content) {
                // A null result ends the callback without a toast and without changing state.
                if (result == null) {
                    return;
                }
                AppletsBean bean = (AppletsBean) result;
                if (isRequestSuccess(bean.success)) {
                    // State changes only after success. The field is written on the object
                    // TeamDataUtil holds, not on a copy. A non-empty content replaces appletsUrl;
                    // an empty one keeps the old code image.
                    team.isPublicApplets = finalIsPublic;
                    if (!TextUtils.isEmpty(bean.content)) {
                        team.appletsUrl = bean.content;
                    }
                    initData();
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int ecode, String emsg) {
                // No progress dialog is shown for this request, so this callback has nothing to
                // dismiss.
                ToastUtils.showToast(emsg);
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_program;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();

        txtTitle.setText("取信于客");
        txtRightTitle.setText("使用介绍");
        // The share card is filled here once, because toggling does not change its content;
        // initData then draws the rest.
        TeamBean.Content team = TeamDataUtil.initance().content;

        iconRel.setBackColor(team.logoColour);
        setLogo(team.logoUrl, team.name, iconRel, iconTextTopFriend, iconTextBottomFriend, iconImg);
        teamNameText.setText(team.name);
        initData();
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
