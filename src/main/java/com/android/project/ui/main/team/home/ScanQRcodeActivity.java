/*
 * Runs a camera QR scanner that turns a scanned team invitation into a jump to ActionActivity. The
 * ZXingView reports results and brightness changes back to this class; onStart starts the camera
 * and scanning, onStop stops the camera and onDestroy releases the view. Results beginning with a
 * fixed marker are parsed as JSON for a team code and an invitation code, and then close the
 * screen; other results leave it open. A flashlight toggle and a low-light hint complete the
 * screen.
 */
package com.android.project.ui.main.team.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.project.R;
import com.android.project.pro.bean.WXInfoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanQRcodeActivity extends BaseActivity implements QRCodeView.Delegate {


    @BindView(R.id.activity_scanqrcode_zxingview)
    public ZXingView mZXingView;
    @BindView(R.id.activity_scanqrcode_touchImg)
    public ImageView touchImg;
    /**
     * Flashlight state for the toggle; it starts false, so the first tap turns the light on.
     */
    public boolean isOpenFlash;


    public static void jump(Context context) {
        Intent in = new Intent(context, ScanQRcodeActivity.class);
        context.startActivity(in);
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindowEmpty(false);
        mHeadView.setTitle("扫一扫", R.color.whiteColor);
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        mZXingView.setDelegate(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_sacnqrcode;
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

    //场景光线暗与亮时会回调此方法，长期回调此方法，表示光线过暗或强光，此时你可以开启闪光灯
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The warning is added at most once and removed by cutting the tip at the warning's start;
        // for example "Aim here" becomes "Aim here" plus the warning when dark, and "Aim here"
        // again when bright.
        String tipText = mZXingView.getScanBoxView().getTipText();
        if (isDark) {
            if (!tipText.contains("环境过暗，请打开闪光灯")) {
                mZXingView.getScanBoxView().setTipText(tipText + "环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("环境过暗，请打开闪光灯")) {
                String newTipText = tipText.substring(0, tipText.indexOf("环境过暗，请打开闪光灯"));
                mZXingView.getScanBoxView().setTipText(newTipText);
            }
        }
    }

    @OnClick({R.id.activity_scanqrcode_touchLinear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_scanqrcode_touchLinear://flashlight_on
                if (!isOpenFlash) {
                    mZXingView.openFlashlight();
                    touchImg.setImageResource(R.drawable.icon_flashlight_on);
                } else {
                    mZXingView.closeFlashlight();
                    touchImg.setImageResource(R.drawable.icon_flashlight_off);
                }
                // The flag flips after the light and icon change, so the next tap does the
                // opposite.
                isOpenFlash = !isOpenFlash;
                break;
        }
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("ceshi", "onScanQRCodeSuccess: result == " + result);
        // Empty or null results are dropped without closing the screen.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (result.startsWith("dakaxiangji")) {
            // Example: the marker followed by {"teamCode":"T1","invitationCode":"I9"} leaves that
            // JSON once the marker text is removed, giving teamCode T1 and invitationCode I9.
            String teamStr = result.replace("dakaxiangji", "");
            try {
                JSONObject object = new JSONObject(teamStr);
                WXInfoBean wxInfoBean = new WXInfoBean();
                wxInfoBean.teamCode = object.getString("teamCode");
                wxInfoBean.invitationCode = object.getString("invitationCode");
                ActionActivity.jump(this, wxInfoBean);
                Log.e("ceshi", "onScanQRCodeSuccess: teamCode == " + wxInfoBean.teamCode + ", " + wxInfoBean.invitationCode);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera is held only between onStart and onStop, so scanning resumes each time the
        // screen becomes visible.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }
}
