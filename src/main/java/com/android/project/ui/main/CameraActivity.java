/*
 * Hosts a camera screen whose clicks either open personal settings or run camera, location and
 * storage permission requests before handing off to MainActivity. initViewsAndEvents shows the
 * settings entry points, hides two views and calls notifyRatio. notifyRatio sizes the preview, the
 * bottom panel and the preview container from screen and bar heights, and records the container's
 * offset in waterMarkBottomMargin. The bound view fields are filled by CameraActivity_ViewBinding
 * and are dereferenced by both initViewsAndEvents and onClick.
 */
package com.android.project.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.util.CleanUtil;
import com.android.project.util.DeviceInfoUtil;
import com.android.project.util.DeviceUtils;
import com.android.project.util.PermissionUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.file.FileUtil;
import com.android.project.view.PermissionView;

public class CameraActivity extends BaseActivity {

    /**
     * setRel, teamText and editText are the only views whose clicks skip the permission flow and
     * open PersonalSetActivity.
     */
    @BindView(R.id.item_camera_top_setRel)
    public View setRel;
    @BindView(R.id.item_camera_bottom_teamText)
    public View teamText;
    @BindView(R.id.item_camera_bottom_editText)
    public View editText;
    @BindView(R.id.fragment_camera_bottomRel)
    public RelativeLayout camerabottomRel;
    @BindView(R.id.fragment_camera_surfaceviewRel)
    public RelativeLayout mSufaceViewRel;
    @BindView(R.id.fragment_camera_cameraContainRel)
    public RelativeLayout cameraContainRel;
    @BindView(R.id.activity_main_wmshareLinear)
    public View wmshareLinear;
    @BindView(R.id.fragment_camera_cameraLine)
    public View cameraLine;


    /**
     * Written only by notifyRatio: 0 when the preview fits the screen height, otherwise the
     * negative overflow that is also set as cameraContainRel's bottom margin.
     */
    public int waterMarkBottomMargin;

    public static void  jump(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_camera;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindowEmpty(false);
        wmshareLinear.setVisibility(View.GONE);
        cameraLine.setVisibility(View.GONE);

        setRel.setVisibility(View.VISIBLE);
        teamText.setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);


        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 200);

        // notifyRatio casts each view's layout params to RelativeLayout.LayoutParams, so these
        // views must sit inside RelativeLayout parents or the cast throws.
        notifyRatio();

    }

    @OnClick({R.id.item_camera_top_flashRel, R.id.activity_main_versionBtn,
            R.id.item_camera_top_cameraSwitchRel, R.id.fragment_camera_create_teamBtn, R.id.fragment_camera_create_teamCloseImg,

            R.id.item_camera_top_setRel, R.id.item_camera_bottom_teamText, R.id.item_camera_bottom_editText, R.id.item_camera_top_synchronizationRel, R.id.item_camera_bottom_recordButton, R.id.item_camera_bottom_pictureText,

            R.id.item_camera_bottom_albumLinear, R.id.fragment_camera_switchProjectBtn, R.id.fragment_camera_locationBtn, R.id.fragment_camera_luckdrawImg, R.id.item_camera_bottom_videoText, R.id.item_camera_bottom_watermarkLinear, R.id.item_camera_bottom_questionnaire, R.id.fragment_camera_setCommonAddressEditLinear, R.id.fragment_camera_setCommonAddressRefreshLinear,

            R.id.fragment_camera_coverRel, R.id.fragment_camera_syncCloud,R.id.fragment_camera_frame})
    public void onClick(View v) {
        // The three settings ids return here, so only the other ids in the annotation reach the
        // permission chain.
        switch (v.getId()) {
            case R.id.item_camera_top_setRel:
            case R.id.item_camera_bottom_teamText:
            case R.id.item_camera_bottom_editText:
                PersonalSetActivity.jump(this,null);
                return;
        }
        /*
            动态权限申请
         */
        permissionView.show(0);
        PermissionUtil.checkCameraPermission(this, new PermissionUtil.CallLisenter() {
            @Override
            public void onCall(boolean b) {
                permissionView.show(1);
                PermissionUtil.checkLocationPermission(CameraActivity.this, new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean b) {
                        permissionView.show(2);
                        PermissionUtil.checkWriteStoragePermission(CameraActivity.this, new PermissionUtil.CallLisenter() {
                            @Override
                            public void onCall(boolean b) {
                                // If anything is still lacking, nothing happens and a later tap
                                // restarts the chain; otherwise the indicator goes to -1, the
                                // CONSTANT.cacheText file is passed to CleanUtil.cleanTemp,
                                // MainActivity opens, and finish removes this screen from the back
                                // stack.
                                if (!PermissionUtil.lacksPermissions(CameraActivity.this)){
                                    permissionView.show(-1);
                                    CleanUtil.cleanTemp(FileUtil.getFile(CONSTANT.cacheText));
                                    MainActivity.jump(CameraActivity.this, null);
                                    finish();
                                }
                            }
                        });
                    }
                });
            }
        });


    }

    @BindView(R.id.activity_camera_permissionView)
    public PermissionView permissionView;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message message) {

    }


    /**
     * 分辨率适配
     */
    public void notifyRatio() {

        RelativeLayout.LayoutParams params;
        RelativeLayout.LayoutParams bottomRelPara;


        int screenW = ScreenUtils.getWidth();
        params = (RelativeLayout.LayoutParams) mSufaceViewRel.getLayoutParams();
        params.width = screenW;

        bottomRelPara = (RelativeLayout.LayoutParams) camerabottomRel.getLayoutParams();
        int statusbarH = 0;
        if (DeviceInfoUtil.getNotchType() != DeviceInfoUtil.NOTCH_TYPE_NONE) {
            statusbarH = DeviceUtils.getStatusBarHeight(this);
        }

        // The existing params objects are changed in place and re-applied later with
        // setLayoutParams; were the ratio constant 0.75, a width of 1080 would give a truncated
        // height of 1440.
        params.height = (int) (screenW / CONSTANT.CAMERA_RATIO_4_3);
        int defaulMinBottom = ScreenUtils.dip2px(115);

        int cutStatusBarValue = ScreenUtils.getNavigationBarHeight();

        // A navigation bar height of 10 or less counts as no bar, and the full virtual bar height
        // is added to the space left below the preview.
        if(cutStatusBarValue <= 10){
            bottomRelPara.height = ScreenUtils.getHeight() - params.height + ScreenUtils.getVirtualBarHeigh();

        } else {
            // With a navigation bar, only the virtual bar height above it is added, falling back
            // to the full virtual bar when that is negative; e.g. screen 2000, preview 1440,
            // virtual bar 150 and navigation bar 120 give 2000 - 1440 + 30 = 590.
            int all = ScreenUtils.getVirtualBarHeigh() - ScreenUtils.getNavigationBarHeight();
            if (all >= 0) {
                bottomRelPara.height = ScreenUtils.getHeight() - params.height + all;

            } else {
                bottomRelPara.height = ScreenUtils.getHeight() - params.height + ScreenUtils.getVirtualBarHeigh();

            }

        }
        // A panel under 115 dp jumps to 170 dp, not to 115 dp; on a 3x screen a computed 300 px
        // (minimum 345 px) becomes 510 px.
        if (bottomRelPara.height < defaulMinBottom) {
            bottomRelPara.height = ScreenUtils.dip2px(170);
        }

        camerabottomRel.setLayoutParams(bottomRelPara);

        mSufaceViewRel.setLayoutParams(params);

        RelativeLayout.LayoutParams cameraContainParams = (RelativeLayout.LayoutParams) cameraContainRel.getLayoutParams();
        cameraContainParams.width = params.width;
        cameraContainParams.height = params.height;
        // The container takes the preview's size; when the preview overflows the screen the
        // difference becomes a negative bottom margin (screen 2000, preview 2100 give -100),
        // otherwise the margin is left unchanged and the field is reset to 0.
        if (params.height > ScreenUtils.getHeight()) {
            waterMarkBottomMargin = ScreenUtils.getHeight() - params.height;
            cameraContainParams.bottomMargin = waterMarkBottomMargin;
        } else {
            waterMarkBottomMargin = 0;

        }

        cameraContainRel.setLayoutParams(cameraContainParams);


    }

}
