/*
 * Team header that shows a date, a count of members who have and have not taken photos, and an
 * unread-notice badge. Its taps lead to the news, upload and check-work screens, or to a callback
 * supplied by the caller. The view fields are looked up in `initViewsAndEvents`, so `setData`,
 * `setDate`, `showBottomview` and `showTipsView` need that to have run first. The news and upload
 * branches cast the context to `Activity`, so the header must be inflated with an Activity
 * context.
 */
package com.android.project.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.logger.OssConfigUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.TeamNewsActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.CheckWorkActivity;
import com.android.project.ui.main.team.manage.upload.TeamFileActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;

public class TeamWorkHeader extends BaseDialogView implements View.OnClickListener {
    public TextView timeText;
    public RelativeLayout timeRel;
    public RelativeLayout tipsRel;
    public RelativeLayout bottomview;
    public TextView dakaNumText;
    public TextView notifyRedText;

    public TeamWorkHeader(Context context) {
        super(context);
    }

    public TeamWorkHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_dakacircle_header;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_dakacircle_header_timeRel).setOnClickListener(this);
        tipsRel = findViewById(R.id.view_dakacircle_header_tipsRel);
        bottomview = findViewById(R.id.view_dakacircle_header_bottomview);
        bottomview.setOnClickListener(this);
        timeText = findViewById(R.id.view_dakacircle_timeText);
        findViewById(R.id.view_dakacircle_header_newsRel).setOnClickListener(this);
        findViewById(R.id.view_dakacircle_header_uploadText).setOnClickListener(this);
        notifyRedText = findViewById(R.id.view_dakacircle_header_notifyRedText);
        dakaNumText = findViewById(R.id.view_dakacircle_dakaNumText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_dakacircle_header_newsRel:
                // Clears the badge and zeroes the shared unread count in `TeamDataUtil` before
                // opening news, so both agree the notices are read.
                notifyRedText.setVisibility(GONE);
                TeamDataUtil.initance().content.unreadNum = 0;
                TeamNewsActivity.jump((Activity) getContext(), 1);
                break;
            case R.id.view_dakacircle_header_uploadText:
                // The sync runs on every tap. Only users for whom `isGaojiVip` is true reach the
                // file screen with request code 103; everyone else is sent to `VipActivity`.
                OssConfigUtil.syncData();
                // 上传
                if (UserInfo.getInstance().isGaojiVip()) {
                    TeamFileActivity.jump((Activity) getContext(), 103);
                } else {
                    VipActivity.jump((Activity) getContext());
                }
                break;
            case R.id.view_dakacircle_header_timeRel:
                // The time row has no built-in action, and the tap is ignored when no listener is
                // set.
                if (callBackListener != null) {
                    callBackListener.callBack();
                }
                break;
            case R.id.view_dakacircle_header_bottomview:
                // Check-work opens only when the header sits inside `TeamManagerActivity`; in any
                // other host the tap does nothing.
                if (getContext() instanceof TeamManagerActivity) {
                    CheckWorkActivity.jump(getContext());
                }
                break;
        }
    }

    public interface CallBackListener {
        void callBack();
    }

    public CallBackListener callBackListener;

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * `deakNum` fills the photographed count and `dakaNum` the not-photographed count. For
     * example, `setData(3, 5, 0)` shows 5 photographed and 3 not, and hides the badge.
     */
    public void setData(int dakaNum, int deakNum, int notifyTotal) {
        dakaNumText.setText("已拍照 " + deakNum + "人，未拍照" + dakaNum + "人");
        // Only zero hides the badge; any other value, negatives included, is shown as plain text.
        if (notifyTotal == 0) {
            notifyRedText.setVisibility(GONE);
        } else {
            notifyRedText.setVisibility(VISIBLE);
            notifyRedText.setText(notifyTotal + "");
        }
    }

    /**
     * Null or empty input returns early and keeps the previous text.
     */
    public void setDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        // The input needs at least three dash-separated parts with numeric second and third parts;
        // otherwise the parsing throws. Parsing drops leading zeros, so "a-03-07" becomes
        // "a年3月7日".
        String[] split = time.split("-");
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        time = split[0] + "年" + month + "月" + day + "日";
        timeText.setText(time);
    }

    public void showBottomview(boolean b) {
        if (b) {
            bottomview.setVisibility(VISIBLE);
        } else {
            bottomview.setVisibility(GONE);
        }
    }

    public void showTipsView(boolean b) {
        if (b) {
            tipsRel.setVisibility(VISIBLE);
        } else {
            tipsRel.setVisibility(GONE);
        }
    }
}
