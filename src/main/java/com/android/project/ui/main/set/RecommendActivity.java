/*
 * Shows a share screen with a QR code image and a button that sends a picture through WeiXinUtil.
 * On open it makes sure the picture exists at a fixed file under FileUtil.getSharePath. When the
 * file is missing, it writes the picture from a bundled asset on a background thread. The share
 * click joins that thread before sending, so saveThread is the state shared between setup and the
 * click.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ConUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;

/**
 * 推荐分享
 */
public class RecommendActivity extends BaseActivity {
    @BindView(R.id.activity_recommend_qrCodeImg)
    public ImageView qrCodeImg;
    /**
     * Full path of the share picture; it is set in initViewsAndEvents and read by the share click.
     */
    public String sharePath;
    /**
     * Stays null when the file already existed, and the click then skips waiting.
     */
    private Thread saveThread;
    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, RecommendActivity.class));
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow(R.color.whiteColor);
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("推荐分享");
        try {
            // The same file name is reused across launches, so once the picture is written it is
            // not rebuilt.
            sharePath= FileUtil.getSharePath().getPath()+"/invitefrand11";
            boolean is= FileUtil.isFileExists(sharePath);
            // Only a missing file triggers the write; an existing file is not overwritten here.
            if(!is){
                // The bitmap is written off the main thread; the share click waits for it to
                // finish before sending.
                saveThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.saveBitmap(ConUtil.getFilterBitmap("share/share.png"),sharePath);
                    }
                });
                saveThread.start();
            }
        }catch (Exception e){

        }
        Log.e("ceshi", "initViewsAndEvents: android.os.Build.MANUFACTURER == " + android.os.Build.MANUFACTURER );
        // An exact, case-sensitive match on the device manufacturer picks the alternate QR
        // drawable; every other value, including a differently cased one, gets the default.
        if("HUAWEI".equals(android.os.Build.MANUFACTURER)){
            qrCodeImg.setImageResource(R.drawable.qrcode_hw);
        }else {
            qrCodeImg.setImageResource(R.drawable.qrcode);
        }
    }

    @OnClick({R.id.activity_recommend_shareBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_recommend_shareBtn:
                //分享到微信
                if (saveThread != null) {
                    try {
                        // join returns at once if the write has already ended, so later clicks do
                        // not wait again.
                        saveThread.join();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that join cleared; the send below still
                        // runs.
                        Thread.currentThread().interrupt();
                    }
                }
                WeiXinUtil.getInstance().sendPicture(sharePath,false);
                break;

        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_recommend;
    }
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }


}
