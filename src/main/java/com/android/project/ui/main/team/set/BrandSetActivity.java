/*
 * Screen that explains custom brand watermarks and offers one link button. On setup it sets the
 * header; if the share image file does not exist yet, it writes the file on a background thread
 * from a bundled asset. Clicking the link sends users who are not superpunch to VipActivity and
 * everyone else to FeedBackActivity. It also holds login and pay dialog fragments that are created
 * on first use, reused afterwards, and shown only when not already added. The login dialog is
 * dismissed whenever the screen resumes.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.util.ConUtil;
import com.android.project.util.file.FileUtil;

/**
 * 品牌水印定制说明
 */
public class BrandSetActivity extends BaseActivity {


    /**
     * Absolute path of the cached share image. It is set in initViewsAndEvents before the worker
     * thread reads it.
     */
    public String sharePath;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_brandset;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_close);
        mHeadView.setTitle("品牌水印定制说明");

        // Any exception thrown while building the path or checking the file is caught and dropped,
        // so the screen still opens.
        try {
            sharePath = FileUtil.getSharePath().getPath() + "/invitefrand11.png";
            boolean fileExists = FileUtil.isFileExists(sharePath);
            // The file is written only when missing, so later visits skip the thread and reuse the
            // existing file.
            if (!fileExists) {
                // Decoding and saving run off the UI thread, and the screen does not wait for them
                // to finish.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap filterBitmap = ConUtil.getFilterBitmap("share/share.png");
                        FileUtil.saveBitmap(filterBitmap, sharePath);
                    }
                }).start();
            }
        } catch (Exception exception) {

        }

    }

    @Override
    public void handleMessage(Message msg) {

    }

    public static void jump(Context mContext) {
        Intent intent = new Intent(mContext, BrandSetActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.activity_brandset_linkBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_brandset_linkBtn:
                // UserInfo decides where the link leads: users without superpunch go to the VIP
                // page, the rest go to feedback.
                if (!UserInfo.getInstance().isSuperpunch()) {
                    VipActivity.jump(this);
                } else {
                    FeedBackActivity.jump(this);
                }
                break;
        }
    }

    public LoginFragment loginFragment;

    @Override
    public void onResume() {
        super.onResume();
        // A login dialog left over from showLogin is dismissed when the screen comes back; null
        // means it was never created.
        if (loginFragment != null) {
            loginFragment.dismiss();
        }
    }

    public PayFragment payFragment;

    //弹出开通打卡弹框
    public void showDaKaWangPay() {
        try {
            // Creates a single PayFragment on first use and reuses it. The isAdded check stops a
            // second show of a fragment that is already attached.
            if (payFragment == null) {
                payFragment = PayFragment.newInstance();
            }
            if (!payFragment.isAdded()) {
                payFragment.show(getSupportFragmentManager(), "BrandSetActivity");
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Follows the same pattern as showDaKaWangPay: one LoginFragment is created on first use,
     * reused, and shown only when it is not already added.
     */
    public void showLogin() {
        try {
            if (loginFragment == null) {
                loginFragment = LoginFragment.newInstance();
            }
            if (!loginFragment.isAdded()) {
                loginFragment.show(this.getSupportFragmentManager(), "BrandSetActivity");
            }
        } catch (Exception exception) {

        }
    }
}
