/*
 * Hosts the camera preview and the overlay panels stacked around it. init wires one fragment into
 * each container, and public show methods toggle those containers as the user moves between
 * watermark picking, editing, location, team and project screens. Edit panels report back through
 * ClickListener callbacks. Each callback clears the dim, hides its panel, reapplies the theme,
 * calls setData and forwards a non-empty location through setLocationData. Lifecycle hooks start
 * and stop location, orientation and home-key listening, and event bus codes refresh team and
 * login state. syncHandler animates the team sync bar from a count of syncs in flight.
 */
package com.android.project.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBAdvertUtil;
import com.android.project.db.Util.DBResultPictureUtil;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.bean.PoiBean;
import com.android.project.db.bean.ResultPictureBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.logger.OssConfigUtil;
import com.android.project.pro.bean.MyVersionBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.WXInfoBean;
import com.android.project.pro.bean.luckdraw.GetAwardBean;
import com.android.project.pro.bean.luckdraw.LuckDrawInfoBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.util.AdvertBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.receiver.HomeWatcherReceiver;
import com.android.project.receiver.MyPushReceiver;
import com.android.project.ui.advert.AdvertActivity;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.luckdraw.LuckDrawFragment;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.set.SetVersionUtil;
import com.android.project.ui.main.team.SyncTeamFragment;
import com.android.project.ui.main.team.datautil.ServiceTimeUtil;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.home.AnnouncementDialogFragment;
import com.android.project.ui.main.team.home.TeamHomeFragment;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.PreviewTipFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.ui.main.team.search.InvitationActivity;
import com.android.project.ui.main.util.WMShareUtil;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.ConfigureEditFragment;
import com.android.project.ui.main.watermark.PoliceEditFragment;
import com.android.project.ui.main.watermark.SwitchProjectFragment;
import com.android.project.ui.main.watermark.WaterMarkFragment;
import com.android.project.ui.main.watermark.dialog.MoodStickerView;
import com.android.project.ui.main.watermark.dialog.MoodZhuFuView;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.util.AdvertVideoUtil;
import com.android.project.ui.util.XianChangPaiZhaoUtil;
import com.android.project.util.AudioUtil;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CleanUtil;
import com.android.project.util.ClipboardUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.DeviceInfoUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.PermissionManagement;
import com.android.project.util.PermissionUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.VersionUtil;
import com.android.project.util.camera.MyCameraX;
import com.android.project.util.camera.SoundPoolUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.util.weixin.WeiXinUtil;
import com.android.project.view.CameraSetBlackView;
import com.android.project.view.CameraTopLightView;
import com.android.project.view.PermissionView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements TeamSyncDataUtil.TeamDataListener, CameraSetBlackView.ViewClickListener, PermissionUtil.CallLisenter {
    /**
     * Preference key used as a one-shot marker. initViewsAndEvents stores it the first time it
     * finds it missing, so the location permission prompt there is offered only on that first run.
     */
    public static final String KEY_GETLOACTION_PERMISSION = "key_getloaction_permission";
    @BindView(R.id.activity_main_container)
    public FrameLayout cameraContainer;//相机界面
    public CameraFragment cameraFragment;//相机界面

    /**
     * One click handler serves the top bar, the create-team prompt, the light button and the
     * update button, branching on view id. The flash and camera-settings icons fall through to the
     * same settings panel.
     */
    @OnClick({R.id.item_camera_top_flashRel, R.id.item_camera_top_cameraSetRel, R.id.item_camera_top_setRel,
            R.id.fragment_camera_create_teamBtn, R.id.fragment_camera_create_teamCloseImg, R.id.item_camera_top_cameraSwitchRel,
            R.id.activity_main_lightImg, R.id.activity_main_versionBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_camera_top_flashRel://闪光灯
            case R.id.item_camera_top_cameraSetRel://相机设置
                // The panel is opened with the live ratio, flash mode, delay type and camera
                // facing, so it shows the current selections.
                cameraSetBlackView.show(MyCameraX.instance().ratio, MyCameraX.instance().flashType, cameraFragment.delayTakeType, MyCameraX.instance().isCameraBack());
                break;
            case R.id.item_camera_top_cameraSwitchRel://相机切换(前后置)
                // The flash icon is refreshed after the switch because initFlashImgRes hides the
                // flash control when the front camera is active.
                cameraFragment.cameraSwitch();
                initFlashImgRes();
                MobclickAgent.onEvent(this, "main_click", "main_cameraSwitch_click");
                break;
            case R.id.item_camera_top_setRel://设置界面
                // mVersionBean is null here until requestVersion has parsed a response.
                PersonalSetActivity.jump(this, mVersionBean);
                MobclickAgent.onEvent(this, "main_click", "main_set_click");
                break;
            case R.id.fragment_camera_create_teamBtn://创建团队
                cameraFragment.showTeamList();
                teamPromptRelayout.setVisibility(View.GONE);
                break;
            case R.id.fragment_camera_create_teamCloseImg:
                teamPromptRelayout.setVisibility(View.GONE);
                break;
            case R.id.activity_main_lightImg:
                cameraTopLightView.show();
                break;
            case R.id.activity_main_versionBtn://版本更新
                // isToMarket == 1 opens the store page for this package. Any other value uses the
                // in-app updater, which is prepared by initVersionUpdate before the version dialog
                // is shown.
                if (mVersionBean.isToMarket == 1) {//去应用市场
                    GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                } else {//去下载
                    setVersionUtil.initVersionUpdate(this);
                    setVersionUtil.showVersionDiaolg(this, mVersionBean);
                }
                break;
        }
    }

    @BindView(R.id.item_camera_cameraSetBlackView)
    public CameraSetBlackView cameraSetBlackView;//相机的主设置界面
    @BindView(R.id.item_camera_cameraTopLightView)
    public CameraTopLightView cameraTopLightView;//相机的补光灯设置界面

    @BindView(R.id.activity_main_team)
    public FrameLayout teamHomeContainer;//团队界面
    public TeamHomeFragment teamHomeFragment;//团队界面

    @BindView(R.id.activity_main_syncTeam)
    public FrameLayout activity_main_syncTeam;//同步团队界面
    public SyncTeamFragment syncTeamFragment;

    @BindView(R.id.activity_main_waterMarkContainer)
    public FrameLayout waterMarkContainer;//水印
    public WaterMarkFragment waterMarkFragment;

    @BindView(R.id.activity_main_locationContainer)
    public FrameLayout locationContainer;//定位
    public LocationFragment locationFragment;

    @BindView(R.id.activity_main_buildEditContainer)
    public FrameLayout buildEditContainer;//建筑
    public BuildEditFragment buildEditFragment;

    @BindView(R.id.activity_main_policeEditContainer)
    public FrameLayout policeEditContainer;//警察
    public PoliceEditFragment policeEditFragment;

    @BindView(R.id.activity_main_commonEditContainer)
    public FrameLayout commonEditContainer;//通用
    public CommonEditFragment commonEditFragment;//通用

    @BindView(R.id.activity_main_configureEditContainer)
    public FrameLayout configureEditContainer;//可配置的水印添加
    public ConfigureEditFragment configureEditFragment;//可配置的水印添加

    @BindView(R.id.activity_main_switchPeojectContainer)
    public FrameLayout switchPeojectContainer;//工程
    public SwitchProjectFragment switchProjectFragment;

    @BindView(R.id.activity_main_permissionView)
    public PermissionView permissionView;

    @BindView(R.id.activity_main_titleBarRel)
    public RelativeLayout titleBarRel;//长屏预留状态栏高度

    @BindView(R.id.activity_main_lightBarImg)
    public ImageView lightBarImg;//适配补光灯

    @BindView(R.id.activity_main_wmshareLinear)
    public LinearLayout wmshareLinear;//分享水印的布局
    @BindView(R.id.activity_main_wmshareImg)
    public ImageView wmshareImg;
    @BindView(R.id.activity_main_moodZhuFuView)
    public MoodZhuFuView moodZhuFuView;//分享的祝福语
    @BindView(R.id.activity_main_moodStickerView)
    public MoodStickerView moodStickerView;//分享的贴纸

    @BindView(R.id.item_camera_top_flashImg)
    public ImageView flashImg;
    @BindView(R.id.item_camera_top_flashRel)
    public RelativeLayout flashRel;
    /**
     * Keeps the flash icon in step with the camera. The control is visible only for the back
     * camera, and flashType 0, 1 and 2 select the off, on and torch icons; any other value leaves
     * the current icon. It returns early when the views are not bound.
     */
    public void initFlashImgRes() {
        if (flashRel == null || flashImg == null) return;
        boolean isCameraBack = MyCameraX.instance().isCameraBack();
        if (isCameraBack) {
            flashRel.setVisibility(View.VISIBLE);
            switch (MyCameraX.instance().flashType) {
                case 0:
                    flashImg.setImageResource(R.drawable.icon_flash_off);
                    break;
                case 1:
                    flashImg.setImageResource(R.drawable.icon_flash_on);
                    break;
                case 2:
                    flashImg.setImageResource(R.drawable.icon_flash_touch);
                    break;
            }
        } else {
            flashRel.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.item_camera_top_setRedCircle)
    public CircleImageView leftSetRedCircle;//设置红点

    @BindView(R.id.item_camera_top_setRel)
    public View setRel;//设置
    //同步进度条
    @BindView(R.id.activity_main_top_syncLinear)
    public View syncLinear;//同步状态的控件
    @BindView(R.id.activity_main_top_syncProgress)
    public ProgressBar syncProgressBar;//同步进度条
    @BindView(R.id.activity_main_top_syncImg)
    public ImageView syncImg;//同步状态图标
    @BindView(R.id.activity_main_top_syncText)
    public TextView syncText;//同步状态文字

    @BindView(R.id.fragment_camera_create_teamRel)
    public RelativeLayout teamPromptRelayout;//创建团队提示红点的父布局的

    @BindView(R.id.activity_main_versionView)
    public LinearLayout versionView;//强制更新的

    /**
     * Tag of the watermark currently on the preview. It starts as "Moment", and initData replaces
     * it with the stored KEY_WATERMARK_TAG value. It decides which editor clickWaterMarkItem opens
     * and which project rules showSwitchProject applies.
     */
    public String mWaterMarkTag = "Moment";//当前水印tag
    /**
     * Number of teams a photo is synced to, set through setSyncNum. syncSuccessTeam uses it to
     * choose between the single-team text and the "N teams" text.
     */
    public int syncNum;

    /**
     * Whatever SelectWMUtil holds, including null, becomes the selected team content before the
     * editor for mWaterMarkTag opens. A missing selection therefore clears any earlier one.
     */
    public void clickCurrentWaterMarkItem() {
        TeamMarkBean.Content content = SelectWMUtil.getContent();
        if (content != null) {
            WMTeamDataUtil.instance().setSelectContent(content);
        } else {
            WMTeamDataUtil.instance().setSelectContent(null);
        }
        clickWaterMarkItem(mWaterMarkTag);
    }

    /**
     * Both counts are stored before setSyncBtn is called on the camera fragment.
     */
    public void setSyncNum(int syncNum, int teamSize) {
        this.syncNum = syncNum;
        this.hasTeamNum = teamSize;
        cameraFragment.setSyncBtn();
    }

    /**
     * Closes the location panel and routes a chosen address by locationType: 0 goes to the preview
     * and the watermark list, and 2 to 5 go to the build, police, common and configure editors. A
     * non-null value with any other type only closes the panel. A null value refreshes everything
     * through setData instead.
     */
    public void setLocationData(String locationData, int locationType) {
        initCommonWindowEmpty(false);
        locationContainer.setVisibility(View.GONE);//位置界面影藏
        // Cleared here because the panel has just been hidden.
        locationFragment.isShowLocationPage = false;
        if (locationData != null) {
            if (locationType == 0) {
                cameraFragment.setLocationData(locationData);
                waterMarkFragment.setLocationData(locationData);
            } else if (locationType == 2) {
                buildEditFragment.setLocation(locationData);
            } else if (locationType == 3) {
                policeEditFragment.setLocation(locationData);
            } else if (locationType == 4) {
                commonEditFragment.setLocation(locationData);
            } else if (locationType == 5) {
                configureEditFragment.setLocation(locationData);
            }
        } else {
            setData();
        }
    }

    /**
     * Checks the selected team watermark before refreshing. getSelectWMType 1 means an admin
     * deleted it, so the selection is cleared, the preview falls back to "Moment" and a tip is
     * shown. Type 2 means it was edited, so the pending update ids are cleared and a tip says the
     * change is live. Any other type goes straight to the refresh.
     */
    public void setData() {
        //防止被管理员删除水印记录
        String selectWMId = SelectWMUtil.getSelectWMId();
        if (!TextUtils.isEmpty(selectWMId)) {
            int wmType = WMTeamDataUtil.instance().getSelectWMType(selectWMId);
            if (wmType == 1 || wmType == 2) {
                if (wmType == 1) {
                    SelectWMUtil.setSelectWMId(null, null);
                    waterMarkFragment.setCurrentWaterMark("Moment");
                    DialogUtil.showTipsDilaog2(this, "管理员删除了当前团队水印， 请重新选择水印！");
                } else if (wmType == 2) {
                    WMTeamDataUtil.instance().clearUpdateWMIds();//删除刚才的水印的需要更新的水印
                    DialogUtil.showTipsDilaog2(this, "管理员修改了当前团队水印 已自动生效！");
                }
            }
        }
        // The watermark list is refreshed before the camera overlay on every path through this
        // method.
        waterMarkFragment.setData();
        cameraFragment.setData();
    }

    /**
     * Records the tag, applies its lock time and draws the overlay on the preview. initWMLocation
     * is posted 1000 ms later so the frame angle is set after the new overlay has been added.
     */
    public void setCurrentWaterMark(String tag) {
        this.mWaterMarkTag = tag;
        GaoDeLocation.getInstance().setWMLockTime(tag);
        cameraFragment.addWaterMarkView(tag);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWMLocation();
            }
        }, 1000);

        // The on-site photo icons on the preview are updated for the new tag.
        XianChangPaiZhaoUtil.setIsYuandaoJinWei(cameraFragment.xianchangpaizhaoImg, cameraFragment.videoXCPZImg, tag);
    }

    public void initWMLocation() {
        cameraFragment.setFrameAngle();
    }

    /**
     * True when either the common or the build editor reports its location closed; the police and
     * configure editors are not asked.
     */
    public boolean isCloseLocation() {
        boolean isClose = (commonEditFragment.isCloseLocation()) || (buildEditFragment.isCloseLocation());
        return isClose;
    }

    /**
     * Dims the screen behind the panel and opens the build editor. isNewCreatProject is set before
     * setData so the editor has it when it loads. On confirm the listener undoes the dim, hides
     * the panel, reapplies theme and data, forwards a non-empty location as type 0 and recomputes
     * the frame angle.
     */
    public void showBuildEdit(boolean isNewCreatProject) {
        initCommonWindowEmpty(true);
        buildEditContainer.setVisibility(View.VISIBLE);//背景不影藏
        buildEditFragment.isNewCreatProject = isNewCreatProject;
        buildEditFragment.setData(mWaterMarkTag, new BuildEditFragment.ClickListener() {
            @Override
            public void onClick(String location) {
                initCommonWindowEmpty(false);
                buildEditContainer.setVisibility(View.GONE);//点击确定后影藏
                // Only the "Coordinates" watermark has its on-site photo icons reset after
                // editing.
                if ("Coordinates".equals(mWaterMarkTag)) {
                    XianChangPaiZhaoUtil.initViewShow(cameraFragment.xianchangpaizhaoImg, cameraFragment.videoXCPZImg);
                }
                setWaterMarkTheme();
                setData();
                if (!TextUtils.isEmpty(location)) {
                    setLocationData(location, 0);
                }
                initWMLocation();
            }
        });
    }

    /**
     * Same confirm sequence as the build editor, without the Coordinates reset.
     */
    public void showCommonEdit() {
        initCommonWindowEmpty(true);
        commonEditContainer.setVisibility(View.VISIBLE);//背景不影藏

        commonEditFragment.setCurrentWaterMark(mWaterMarkTag, new CommonEditFragment.ClickListener() {
            @Override
            public void onClick(String location) {
                initCommonWindowEmpty(false);
                commonEditContainer.setVisibility(View.GONE);//点击确定后影藏
                setWaterMarkTheme();
                setData();
                if (!TextUtils.isEmpty(location)) {
                    setLocationData(location, 0);
                }
                initWMLocation();
            }
        });
    }

    /**
     * Same open and confirm flow for configurable watermarks; the fragment is started with show
     * instead of setData.
     */
    public void showConfigureEdit() {
        initCommonWindowEmpty(true);
        configureEditContainer.setVisibility(View.VISIBLE);//背景不影藏

        configureEditFragment.show(mWaterMarkTag, new ConfigureEditFragment.ClickListener() {
            @Override
            public void onClick(String location) {
                initCommonWindowEmpty(false);
                configureEditContainer.setVisibility(View.GONE);//点击确定后影藏
                setWaterMarkTheme();
                setData();
                if (!TextUtils.isEmpty(location)) {
                    setLocationData(location, 0);
                }
                initWMLocation();
            }
        });
    }

    /**
     * The theme goes to both the picker and the preview overlay so the two stay in step.
     */
    private void setWaterMarkTheme() {
        waterMarkFragment.setTheme();
        cameraFragment.setTheme();
    }

    /**
     * The picker and the preview frame are toggled in opposite directions, so the frame is visible
     * exactly when the picker is hidden.
     */
    public void isShowWaterMarkFragment(boolean visible) {
        if (visible) {
            waterMarkContainer.setVisibility(View.VISIBLE);
            waterMarkFragment.showWaterMarkView();
        } else {
            waterMarkContainer.setVisibility(View.GONE);
        }
        cameraFragment.isVisibleFrame(!visible);
    }

    /**
     * index picks the settings row and type the option chosen in it. For example, index 1 with
     * type 2 stores flash mode 2, reinitialises the camera flash, switches the icon to torch and
     * shows the torch toast. Index 4 opens the settings page, and other indexes do nothing.
     */
    @Override
    public void clickCameraSetBlackItem(int index, int type) {//点击相机设置的下拉项部分
        if (index == 0) {//相机比例
            cameraFragment.switchRadio(type);//设置相机的比例
            // The empty space under the picker depends on the preview ratio, so it is recalculated
            // after the ratio changes.
            waterMarkFragment.setEmptyBottomViewHeight();
        } else if (index == 1) {//闪光灯
            MyCameraX.instance().setFlashType(type);//设置闪光灯
            cameraFragment.initFlash();
            initFlashImgRes();
            switch (type) {
                case 0:
                    ToastUtils.showToast("已关闭闪光灯");
                    break;
                case 1:
                    ToastUtils.showToast("已打开闪光灯");
                    break;
                case 2:
                    ToastUtils.showToast("已打开手电筒");
                    break;
            }

        } else if (index == 2) {//定时拍摄
            cameraFragment.delayTakeType = type;//延迟拍摄的类型：0 不延迟；1 延迟3秒；2 延迟5秒；3 延迟10秒
            delayTake();
        } else if (index == 3) {//关联相机辅助线
            cameraFragment.setCameraLine();
        } else if (index == 4) {//跳转到设置页面
            SetActivity.jump(this, mVersionBean, 0);
        }
    }

    /**
     * Parallel tables of four entries indexed by delayTakeType: no delay, 3, 5 and 10 seconds.
     * They are filled in initData, so delayTake must not run before initData.
     */
    public int[] delayImgs;
    public int[] delayTexts;

    /**
     * A delay type past the end of the tables, 4 or more, is reset to 0 before the lookup, so
     * delayTexts is never read out of range. For example, type 3 shows the 10-second text, while
     * type 4 becomes 0 and shows the no-delay text.
     */
    private void delayTake() {
        if (cameraFragment.delayTakeType >= delayImgs.length) {
            cameraFragment.delayTakeType = 0;
        }
        ToastUtils.showToast(BaseApplication.getStringByResId(delayTexts[cameraFragment.delayTakeType]));
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Both location clients are initialised first. init then builds the fragments, and after it
     * come the restored data, the version check, delayed background requests, invitation handling
     * and the lucky-draw check, which all reach those fragments through fields.
     */
    @Override
    public void initViewsAndEvents() {
        initCommonWindowEmpty(false);

        LocationUtil.getInstance().init();
        GaoDeLocation.getInstance().init(this);

        //初始化界面
        init();
        //初始化数据
        initData();
        //检查更新版本
        requestVersion();
        //初始化后台启动内容
        initBackRun();
        //邀请团队
        getInvationIntent();
        //抽奖信息
        luckDrawInfo();

        // A non-null sActionCameraBean marks a launch that only takes pictures for the caller. In
        // that case the settings entry is hidden, the launch advert is skipped, and onKeyDown
        // returns pictures to the caller.
        if (CONSTANT.sActionCameraBean != null) {//只拍照
            setRel.setVisibility(View.GONE);
        } else {
            setRel.setVisibility(View.VISIBLE);
        }

        //启动广告
        HomeWatcherReceiver.isClickHome = false;
        if (CONSTANT.sActionCameraBean == null) {
            // AdvertActivity.jump returns an advert type that is stored globally; only type 1 goes
            // on to initAdvert.
            int type = AdvertActivity.jump(this);
            CONSTANT.sShowAdvertType = type;
            Log.e("OpenScreenUtil", "initViewsAndEvents: showAdvertType = " + CONSTANT.sShowAdvertType);
            if (CONSTANT.sShowAdvertType == 1) {
                initAdvert();
            }
        }

        // For manager launches the login dialog is shown 500 ms after setup rather than during it.
        if (CONSTANT.isManagerAction) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLogin();
                }
            }, 500);
        }

        if (ScreenUtils.isLongScreen2()) {
            lightBarImg.setVisibility(View.VISIBLE);
        } else {
            lightBarImg.setVisibility(View.GONE);
        }

        // The marker is stored before asking, so this first-run check prompts at most once even if
        // the user declines. The dialog only appears when location permission is actually missing.
        if (SharedPreferencesUtil.getInstance().getValue(KEY_GETLOACTION_PERMISSION) == null) {
            SharedPreferencesUtil.getInstance().setValue(KEY_GETLOACTION_PERMISSION, "KEY_GETLOACTION_PERMISSION");
            if (PermissionUtil.isNoLoactionPermission(this)) {
                showLocationPermission();//申请定位权限
            }
        }
    }

    /**
     * Two seconds after start, fetches lucky-draw info. The questionnaire flag is applied whenever
     * a result arrives, and the draw entry is shown only when haveActivity == 1. A first-time user
     * gets dialog mode 0. Otherwise, when isWin is not -1, mode 1 opens with a GetAwardBean built
     * from the phase, isWin and winnings. Any exception, such as a missing content field, is
     * swallowed.
     */
    private void luckDrawInfo() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LuckDrawUtil.getLuckDrawInfo(new LuckDrawUtil.LuckDrawListener() {
                    @Override
                    public void callBack(final LuckDrawInfoBean luckDrawInfoBean) {
                        if (luckDrawInfoBean != null) {
                            try {
                                cameraFragment.isShowAsk(luckDrawInfoBean.content.questionnaire);
                                if (luckDrawInfoBean.content.haveActivity == 1) {
                                    cameraFragment.showLuckDraw(luckDrawInfoBean);//抽奖
                                    if (LuckDrawUtil.isFirst()) {
                                        //第一次抽，领取奖励的弹窗
                                        LuckDrawFragment.getInstance(0).show(getSupportFragmentManager(), "MainActivity");
                                    } else if (luckDrawInfoBean.content.isWin != -1) {
                                        //isWin表示有没有中奖，-1 为没有抽奖结果
                                        LuckDrawFragment luckDrawFragment = LuckDrawFragment.getInstance(1);
                                        luckDrawFragment.show(getSupportFragmentManager(), "MainActivity");

                                        GetAwardBean getAwardBean = new GetAwardBean();
                                        getAwardBean.phase = luckDrawInfoBean.content.activity.phase;
                                        getAwardBean.isWin = luckDrawInfoBean.content.isWin;
                                        // winning is always created as a new list, so a null list
                                        // from the server yields an empty one rather than null.
                                        getAwardBean.winning = new ArrayList<>();
                                        if (luckDrawInfoBean.content.winning != null) {
                                            getAwardBean.winning.addAll(luckDrawInfoBean.content.winning);
                                        }

                                        luckDrawFragment.setLuckDrawInfoBean(getAwardBean);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            }
        }, 2000);

    }

    /**
     * isActionOrientation stays false for the first second, so orientation callbacks do not reach
     * cameraFragment during startup. After that the flag is set and the config sync, user-info
     * refresh and advert list refresh are started together.
     */
    private void initBackRun() {
        isActionOrientation = false;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isActionOrientation = true;
                OssConfigUtil.syncData();
                requesUserInfo();
                requesAdvertOpenScreen();
            }
        }, 1000);
    }

    /**
     * Latest version info from the server. It is null until requestVersion parses a response and
     * is reset to null when parsing fails.
     */
    public VersionBean mVersionBean;
    public SetVersionUtil setVersionUtil;

    /**
     * Skipped when ConUtil.isUseOkhttp is false. The response's content field holds a JSON string
     * that is parsed a second time into VersionBean. Only a versionCode above the installed one
     * changes the UI. For example, with version 40 installed and the server returning 41 with
     * prompting 1 and force 0, the red dot and the optional dialog appear; with force 1 the
     * blocking update bar appears instead.
     */
    private void requestVersion() {
        if (!ConUtil.isUseOkhttp()) {
            return;
        }
        NetRequest.getFormRequest(BaseAPI.version, null, MyVersionBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object content, int requesCode, String message) {
                if (content != null) {
                    MyVersionBean myVersionBean = (MyVersionBean) content;
                    try {
                        mVersionBean = ConUtil.parseJsonWithGson(myVersionBean.content, VersionBean.class);
                    } catch (Exception e) {
                        mVersionBean = null;
                    }

                    if (mVersionBean != null && mVersionBean.versionCode > VersionUtil.packageCode()) {
                        if (mVersionBean != null && mVersionBean.prompting == 1) {
                            leftSetRedCircle.setVisibility(View.VISIBLE);
                            if (mVersionBean.force == 1) {//强制更新
                                versionView.setVisibility(View.VISIBLE);
                            } else {
                                setVersionUtil.showVersionDiaolg(MainActivity.this, mVersionBean);
                            }
                        } else {
                            leftSetRedCircle.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onInternError(int requesCode, String errorMessage) {
                Log.e("version", "onInternError: errorMessage == " + requesCode + ", " + errorMessage);
            }
        });
    }

    /**
     * Set by AdvertVideoInitRunnable when it runs and destroyed in onDestroy if it was created.
     */
    public AdvertVideoUtil advertVideoUtil;

    private void initAdvert() {
    }

    /**
     * Restores the stored watermark tag before the delayed tasks read it. The picker selection
     * runs at 500 ms and the frame angle at 1000 ms, after the fragments committed in init. The
     * analytics calls sit in a try block so a failure there does not stop setup.
     */
    private void initData() {
        delayImgs = new int[]{R.drawable.icon_replay_0, R.drawable.icon_replay_3, R.drawable.icon_replay_5, R.drawable.icon_replay_10};
        delayTexts = new int[]{R.string.take_picture_delay0, R.string.take_picture_delay3, R.string.take_picture_delay5, R.string.take_picture_delay10};
        try {
            MobclickAgent.onEvent(this, "camera_page", "MainActivity");//进入MainActivity
            MobclickAgent.onEvent(this, "version_name", VersionUtil.versionName());//VersionName
            MobclickAgent.onEvent(this, "phone_model", PhoneUtil.getDeviceModel());//机型
        } catch (Exception e) {

        }

        mWaterMarkTag = SharedPreferencesUtil.getInstance().getValue("KEY_WATERMARK_TAG", mWaterMarkTag);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectWaterMarkView();
            }
        }, 500);


        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWMLocation();
            }
        }, 1000);
    }

    /**
     * Runs on each return to the screen. It re-registers this activity as the team-data listener,
     * resets the static time offset and page type, restarts both location clients and enables the
     * orientation detector when the device supports it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ServiceTimeUtil.inistance().init();

        AudioUtil.closeTipsVoice(this);
        TeamSyncDataUtil.instance().setTeamDataListener(this);

        SelectTimeUtil.localTime = 0;
        BaseWaterMarkView.pageType = 0;
        LocationUtil.getInstance().onStart();
        GaoDeLocation.getInstance().onStart();
        if (myOrientationDetector.canDetectOrientation()) {
            myOrientationDetector.enable();
        }
        // The build editor's list is refreshed only if that panel was left open.
        if (buildEditContainer.getVisibility() == View.VISIBLE) {
            buildEditFragment.notifyDataSetChanged();
        }
        // Leftover APK files are deleted on each resume.
        CleanUtil.cleanTemp(FileUtil.getFile(FileUtil.getApkPath()));//清除Apk文件

        initFlashImgRes();
        BaseWaterMarkView.initLocation();
        setWaterMarkTheme();
        setData();

        HomeWatcherReceiver.registerHomeKeyReceiver(this);

        // Once the user is logged in, open login and pay dialogs are dismissed and their
        // references dropped, so the next show creates fresh instances.
        if (UserInfo.getInstance().isLogin()) {
            if (loginFragment != null) {
                loginFragment.dismiss();
                loginFragment = null;
            }
            if (payFragment != null) {
                payFragment.dismiss();
                payFragment = null;
            }
        }

        // A pending push is handled once and then cleared so the next resume does not repeat it.
        // "TeamMsg" opens the team list for that team, "SysMsg" opens the notifications page, and
        // both notice actions show the announcement dialog.
        if (MyPushReceiver.pushReceiverBean != null) {
            if ("TeamMsg".equals(MyPushReceiver.pushReceiverBean.action)) {
                teamHomeFragment.setPushReceiverTeamId(MyPushReceiver.pushReceiverBean.teamId);
                cameraFragment.showTeamList();
            } else if ("SysMsg".equals(MyPushReceiver.pushReceiverBean.action)) {
                cameraFragment.showTeamList();
                teamHomeFragment.intoNotifyPage();
            } else if ("TeamNotice".equals(MyPushReceiver.pushReceiverBean.action) || "SysNotice".equals(MyPushReceiver.pushReceiverBean.action)) {
                AnnouncementDialogFragment.newInstance(MyPushReceiver.pushReceiverBean)
                        .show(getSupportFragmentManager(), "0");
            }
            MyPushReceiver.pushReceiverBean = null;
        }

        // After 150 ms the clipboard is read, and any non-empty text is passed to
        // getShareWaterMark as a share code.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String mClipContent = ClipboardUtil.getClipContent();
                if (!TextUtils.isEmpty(mClipContent)) getShareWaterMark(mClipContent);
            }
        }, 150);
    }

    /**
     * Mirrors onResume: prompt voice back on, both location clients stopped, orientation detector
     * disabled and home-key receiver unregistered.
     */
    @Override
    public void onPause() {
        super.onPause();
        AudioUtil.openTipsVoice(this);
        LocationUtil.getInstance().onStop();
        GaoDeLocation.getInstance().onStop();
        if (myOrientationDetector.canDetectOrientation()) {
            myOrientationDetector.disable();
        }
        HomeWatcherReceiver.unregisterHomeKeyReceiver(this);
    }

    /**
     * setIntent replaces the stored intent, so getInvationIntent reads the extras of the new
     * launch rather than the first one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getInvationIntent();
    }

    public MyOrientationDetector myOrientationDetector;

    /**
     * Snaps the raw sensor angle to 0, 90, 180 or 270 only inside windows of about ±10 degrees;
     * angles between windows keep the previous value. For example, 95 becomes 90, 120 leaves the
     * last value, and 355 or 5 become 0.
     */
    public class MyOrientationDetector extends OrientationEventListener {

        public int currentOrientation = 0;

        public MyOrientationDetector(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            if (orientation > 350 || orientation < 10) {//0度
                currentOrientation = 0;
            } else if (orientation > 80 && orientation < 100) {//90度
                currentOrientation = 90;
            } else if (orientation > 170 && orientation < 190) {
                currentOrientation = 180;
            } else if (orientation > 260 && orientation < 280) {
                currentOrientation = 270;
            }
            BaseWaterMarkView.currentOrientation = currentOrientation;
            if ("Copyright".equals(mWaterMarkTag)) currentOrientation = 0;
            // Ignored until initBackRun sets isActionOrientation, one second after start.
            if (isActionOrientation) cameraFragment.setOrientation(currentOrientation);
        }
    }

    /**
     * Request code for the settings page that picks a location; its result refreshes data after
     * 1.5 seconds.
     */
    public static final int REQUESPOSITIONSETPAGE = 1005;//去设置页面定位选择位置

    /**
     * Only RESULT_OK results are acted on: 100 and 102 refresh the picker, 1001 hides the team red
     * dot, REQUESPOSITIONSETPAGE refreshes after a delay, and 1004 delivers a chosen place. super
     * is called for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                case 102:
                    waterMarkFragment.onActivityResult();
                    break;

                case 1001:
                    teamHomeFragment.goneRedImg();
                    break;
                case REQUESPOSITIONSETPAGE:
                    Log.e("ceshi", "onActivityResult: REQUESPOSITIONSETPAGE ");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    }, 1500);
                    break;
                case 1004://定位选择地址
                    // Code 1004 carries either a LocationBean with its list position and type, or
                    // a PoiBean from a search.
                    LocationBean locationBean = (LocationBean) data.getSerializableExtra("locationBean");
                    if (locationBean != null) {
                        int position = data.getIntExtra("position", 0);
                        int type = data.getIntExtra("type", 0);
                        locationFragment.clickListener(locationBean, position, type);
                    } else {
                        PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
                        locationFragment.clickSearchAdress(poiBean);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles event bus codes. Refresh rechecks teams, closes the team page and editors, and
     * reloads watermarks. Login success dismisses the login dialog, refreshes, reopens team tab 0
     * if the team page is showing, opens the team list for manager launches and resyncs config.
     * Logout hides the team, sync and project panels.
     */
    @Override
    public void subBusComming(EventCenter eventCenter) {
        switch (eventCenter.eventCode) {
            case CONSTANT.EVENT_REFRESH_CODE:
                notifySyncTeam();
                teamHomeContainer.setVisibility(View.GONE);//关闭团队界面
                goneEditContainer();
                waterMarkFragment.refreshWM();
                break;
            case CONSTANT.EVENT_LOGINSUCCESS_CODE:
                if (UserInfo.getInstance().isLogin()) {
                    if (loginFragment != null) {
                        loginFragment.dismiss();
                        loginFragment = null;
                    }
                }
                notifySyncTeam();
                waterMarkFragment.refreshWM();
                teamHomeFragment.goneEmpty();
                if (teamHomeContainer.getVisibility() == View.VISIBLE) {
                    showCameraOrTeam(1, 0);
                }
                if (CONSTANT.isManagerAction) {
                    cameraFragment.showTeamList();
                }
                OssConfigUtil.syncData();
                break;
            case CONSTANT.EVENT_LOGINOUT_CODE:
                teamHomeContainer.setVisibility(View.GONE);//关闭团队界面
                syncLinear.setVisibility(View.GONE);//关闭团队同步弹窗
                switchPeojectContainer.setVisibility(View.GONE);//切换项目
                cameraFragment.synchronizationRel.setVisibility(View.GONE);
                notifySyncTeam();
                break;
            // The dim is cleared only if the team page was open when the picture was taken.
            case CONSTANT.EVENT_TAKEPICTURE_CODE:
                if (teamHomeContainer.getVisibility() == View.VISIBLE) {
                    initCommonWindowEmpty(false);
                }
                teamHomeContainer.setVisibility(View.GONE);//关闭团队界面
                break;
            case CONSTANT.EVENT_SELECTHEADLOGO_CODE://修改用户信息的头像
                // The new avatar URL goes to the first visible editor, checked in the order build,
                // common, police, configure.
                String imgUrl = (String) eventCenter.data;
                if (buildEditContainer.getVisibility() == View.VISIBLE) {
                    buildEditFragment.setHeadLogo(imgUrl);
                } else if (commonEditContainer.getVisibility() == View.VISIBLE) {
                    commonEditFragment.setHeadLogo(imgUrl);
                } else if (policeEditContainer.getVisibility() == View.VISIBLE) {
                    policeEditFragment.setHeadLogo(imgUrl);
                } else if (configureEditContainer.getVisibility() == View.VISIBLE) {
                    configureEditFragment.setHeadLogo(imgUrl);
                }

                break;
            case CONSTANT.EVENT_SELECTPICTURE_CODE:
                if (commonEditContainer.getVisibility() == View.VISIBLE) {
                    commonEditFragment.setData();
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * The wxInfoBean extra is read by getInvationIntent, both at startup and in onNewIntent.
     */
    public static void jump(Activity activity, WXInfoBean wxInfoBean) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("wxInfoBean", wxInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Result launch; returnActionPictures supplies the result through setResult.
     */
    public static void jump(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public LoginFragment loginFragment;

    /**
     * Reuses one LoginFragment and shows it only if it is not already added. Exceptions from show,
     * such as the IllegalStateException a DialogFragment throws after state is saved, are
     * swallowed.
     */
    public void showLogin() {
        try {
            if (loginFragment == null) {
                loginFragment = LoginFragment.newInstance();
            }
            Log.e("ceshi", "showLogin: loginFragment.isAdded() == " + loginFragment.isAdded());
            if (!loginFragment.isAdded()) {
                loginFragment.show(getSupportFragmentManager(), "MainActivity");
            }
        } catch (Exception e) {
            //禁制栈异常
        }
    }

    public PayFragment payFragment;

    /**
     * Same single-instance show pattern for the pay dialog.
     */
    public void showDaKaWangPay() {
        try {
            if (payFragment == null) {
                payFragment = PayFragment.newInstance();
            }
            if (!payFragment.isAdded()) {
                payFragment.show(getSupportFragmentManager(), "MainActivity");
            }
        } catch (Exception e) {
            //禁制栈异常
        }
    }

    public PreviewTipFragment previewTipFragment;

    /**
     * Same single-instance show pattern for the preview tip dialog.
     */
    public void showDialogTip() {
        try {
            if (previewTipFragment == null) {
                previewTipFragment = PreviewTipFragment.newInstance();
            }
            if (!previewTipFragment.isAdded()) {
                previewTipFragment.show(getSupportFragmentManager(), "PreviewActivity");
            }
        } catch (Exception e) {
            //禁制栈异常
        }
    }

    /**
     * Returns true, after opening the pay dialog, when the user is not a superpunch user;
     * otherwise it returns false.
     */
    public boolean isWMShareViewDialog(String tag) {
        boolean isShare = false;
        if (!UserInfo.getInstance().isSuperpunch()) {
            showDaKaWangPay();
            isShare = true;
        }
        return isShare;
    }

    /**
     * For share watermarks, a bitmap of the preview frame is put into wmshareImg before the editor
     * opens. Page type 0 opens the common editor, 1 the build editor, 2 the police editor with the
     * usual confirm sequence, 3 the location panel from page 0 and 4 the configure editor; any
     * other type shows a toast.
     */
    public void clickWaterMarkItem(String waterMarkTag) {
        if (WaterMarkTypeUtil.isShareWM(waterMarkTag)) {
            Bitmap shareBitmap = BitmapUtil.getViewBitmap(cameraFragment.mFrameLayout);
            wmshareImg.setImageBitmap(shareBitmap);
        }
        switch (WaterMarkTypeUtil.getBuildEditPageType(waterMarkTag)) {
            case 0:
                showCommonEdit();//通用
                break;
            case 1:
                showBuildEdit(false);//建筑
                break;
            case 2:
                initCommonWindowEmpty(true);
                policeEditContainer.setVisibility(View.VISIBLE);//显示
                policeEditFragment.setData(waterMarkTag, new PoliceEditFragment.ClickListener() {
                    @Override
                    public void onClick(String location) {
                        initCommonWindowEmpty(false);
                        policeEditContainer.setVisibility(View.GONE);//点击确定后影藏
                        setWaterMarkTheme();
                        setData();
                        if (!TextUtils.isEmpty(location)) {
                            setLocationData(location, 0);
                        }
                        initWMLocation();
                    }
                });
                break;
            case 3:
                setVisibilityLocation(0);
                break;
            case 4:
                showConfigureEdit();
                break;
            default:
                ToastUtils.showToast(getString(R.string.noEdit_watermark));
                break;
        }
    }

    /**
     * Reloads team watermark data and the team list only when the team count differs from
     * hasTeamNum. hasTeamNum starts at -1 and is updated by setSyncNum, so, for example, a stored
     * 2 against a current 3 reloads. The camera's bottom bar is redrawn either way.
     */
    public void notifySyncTeam() {
        if (teamHomeFragment.getTeamNum() != hasTeamNum) {
            WMTeamDataUtil.instance().initData();
            syncTeamFragment.requestTeamList();
        }
        cameraFragment.initBottomView();
    }

    /**
     * Listener callback from TeamSyncDataUtil. Both fragments get the result. On true, the sync
     * and team counts are refreshed from TeamSyncDataUtil and the camera's team red dot is
     * updated.
     */
    @Override
    public void getTeamData(boolean content) {
        syncTeamFragment.getTeamData(content);
        waterMarkFragment.getTeamData(content);
        if (content) {
            setSyncNum(TeamSyncDataUtil.instance().getSyncTeamSize(), TeamSyncDataUtil.instance().getTeamSize());
            cameraFragment.syncTeamRedImg();
        }
    }

    /**
     * Creates each fragment and places it in its container. The transactions are committed
     * asynchronously, so a fragment's views may not exist yet right after this returns, which is
     * why later setup work is posted with delays.
     */
    private void init() {
        SoundPoolUtil.getInstance(this);
        setVersionUtil = new SetVersionUtil();

        //判断设备的类别
        DeviceInfoUtil.init(this);

        //相机界面
        cameraFragment = new CameraFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_container, cameraFragment).commit();

        //团队界面
        teamHomeFragment = new TeamHomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_team, teamHomeFragment).commit();
        //同步团队界面
        syncTeamFragment = new SyncTeamFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_syncTeam, syncTeamFragment).commit();

        //水印界面
        waterMarkFragment = new WaterMarkFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_waterMarkContainer, waterMarkFragment).commit();

        //位置信息界面
        locationFragment = new LocationFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_locationContainer, locationFragment).commit();

        //建筑水印定义编辑
        buildEditFragment = new BuildEditFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_buildEditContainer, buildEditFragment).commit();

        policeEditFragment = new PoliceEditFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_policeEditContainer, policeEditFragment).commit();

        commonEditFragment = new CommonEditFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_commonEditContainer, commonEditFragment).commit();

        configureEditFragment = new ConfigureEditFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_configureEditContainer, configureEditFragment).commit();

        //工程
        switchProjectFragment = new SwitchProjectFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_main_switchPeojectContainer, switchProjectFragment).commit();

        myOrientationDetector = new MyOrientationDetector(this);

        // A refresh from either location provider triggers a full setData, so the overlays show
        // the new position.
        GaoDeLocation.getInstance().setLocationRefrushListener(new GaoDeLocation.LocationRefrushListener() {
            @Override
            public void refrush() {
                setData();
            }
        });
        LocationUtil.getInstance().setLocationRefrushListener(new LocationUtil.LocationRefrushListener() {
            @Override
            public void refrush() {
                setData();
            }
        });

        // Choices made in the camera settings panel come back through clickCameraSetBlackItem.
        cameraSetBlackView.setViewClickListener(this);

        SelectTimeUtil.getTimeList();

        // On long screens a bar is shown at the top to leave room for the status bar.
        if (ScreenUtils.isLongScreen2() == true) {
            titleBarRel.setVisibility(View.VISIBLE);
        } else {
            titleBarRel.setVisibility(View.GONE);
        }

        // The location-services check runs 3.5 seconds after setup.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowLocationDialog();
            }
        }, 3500L);
    }

    /**
     * 根据位置开关来显示弹框，提示怎么进入位置设置界面
     */
    private void isShowLocationDialog() {
        // When location is off, a dialog offers to open the system settings, and confirming
        // launches the settings screen.
        if (LocationUtil.isHasLocation(this) == false) {
            DialogUtil.isShowLocationDialog(this, new DialogUtil.ClickListener() {
                @Override
                public void onClick(boolean isConfirm) {
                    if (isConfirm) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Dims the screen and opens the location panel, passing fromPage through to the fragment;
     * clickWaterMarkItem uses 0.
     */
    public void setVisibilityLocation(int fromPage) {
        initCommonWindowEmpty(true);
        locationContainer.setVisibility(View.VISIBLE);//显示
        locationFragment.initData(fromPage);
    }

    /**
     * Gate for orientation updates to the camera. It is false until initBackRun's one-second task
     * sets it.
     */
    public boolean isActionOrientation = false;

    //分享水印
    public void shareWaterMark() {
        // The share JSON comes from the visible common or build editor, or is empty otherwise. A
        // bitmap of the preview frame is uploaded with that JSON and the current tag. The callback
        // dismisses the progress dialog and then posts the result handling to mHandler: empty
        // content shows a failure toast, and otherwise a bitmap of wmshareLinear is shared with
        // the returned content.
        progressDialogShow();
        WMShareUtil wmShareUtil = new WMShareUtil();

        String jsonString = "";
        if (commonEditContainer.getVisibility() == View.VISIBLE) {
            jsonString = commonEditFragment.getShareJson();
        } else if (buildEditContainer.getVisibility() == View.VISIBLE) {
            jsonString = buildEditFragment.getShareJson();
        }
        Bitmap shareBitmap = BitmapUtil.getViewBitmap(cameraFragment.mFrameLayout);
        wmShareUtil.uploadWM(this, shareBitmap, jsonString, mWaterMarkTag, new WMShareUtil.CallBackListener() {
            @Override
            public void callBack(final String content) {
                progressDismiss();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showToast("分享失败");
                        } else {
                            Bitmap bitmap = BitmapUtil.getViewBitmap(wmshareLinear);
                            WeiXinUtil.getInstance().shareWM(bitmap, content);
                        }
                    }
                });
            }
        });
    }

    private void selectWaterMarkView() {
        waterMarkFragment.setCurrentWaterMark(mWaterMarkTag);
    }

    /**
     * A share markCode takes priority over a team invitation. The invitation screen opens one
     * second later, and only when both teamCode and invitationCode are non-empty.
     */
    private void getInvationIntent() {
        final WXInfoBean wxInfoBean = (WXInfoBean) getIntent().getSerializableExtra("wxInfoBean");
        if (wxInfoBean != null) {
            if (!TextUtils.isEmpty(wxInfoBean.markCode)) {
                getShareWaterMark(wxInfoBean.markCode);
            } else if (!TextUtils.isEmpty(wxInfoBean.teamCode)
                    && !TextUtils.isEmpty(wxInfoBean.invitationCode)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InvitationActivity.jump(MainActivity.this, wxInfoBean.teamCode, wxInfoBean.invitationCode);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Closes the editors and the picker and shows the preview frame before resolving the code. A
     * non-empty result is used as the watermark to select, followed by a notice dialog and a theme
     * and data refresh.
     */
    private void getShareWaterMark(String markCode) {
        goneEditContainer();
        waterMarkContainer.setVisibility(View.GONE);//影藏
        cameraFragment.isVisibleFrame(true);
        new WMShareUtil().getWaterMarkInfo(markCode, new WMShareUtil.CallBackListener() {
            @Override
            public void callBack(String content) {
                if (!TextUtils.isEmpty(content)) {
                    waterMarkFragment.setCurrentWaterMark(content);
                    DialogUtil.showShareWMDilaog(MainActivity.this);
                    setWaterMarkTheme();
                    setData();
                }
            }
        });
    }

    /**
     * Hides only the first visible panel among build, common and police, then clears the dim.
     */
    private void goneEditContainer() {
        if (buildEditContainer.getVisibility() == View.VISIBLE) {
            buildEditContainer.setVisibility(View.GONE);
        } else if (commonEditContainer.getVisibility() == View.VISIBLE) {
            commonEditContainer.setVisibility(View.GONE);
        } else if (policeEditContainer.getVisibility() == View.VISIBLE) {
            policeEditContainer.setVisibility(View.GONE);
        }
        initCommonWindowEmpty(false);
    }

    /**
     * Runs only for logged-in users with OkHttp enabled. A successful response replaces the stored
     * user info; errors are ignored.
     */
    private void requesUserInfo() {
        if (!ConUtil.isUseOkhttp()) {
            return;
        }
        if (UserInfo.getInstance().isLogin()) {
            NetRequest.getFormRequest(BaseAPI.userInfo, null, LogonBean.class, new OnResponseListener() {
                @Override
                public void onComplete(Object content, int requesCode, String message) {
                    if (content != null) {
                        LogonBean bean = (LogonBean) content;
                        if (isRequestSuccess(bean.success)) {
                            UserInfo.getInstance().setUserInfo(bean.content);
                        }
                    }
                }

                @Override
                public void onInternError(int requesCode, String errorMessage) {
                }
            });
        }
    }

    /**
     * Any non-null response replaces the local advert table. Rows are deleted first, so an empty
     * list leaves the table empty, while a failed request keeps the existing rows.
     */
    private void requesAdvertOpenScreen() {
        if (!ConUtil.isUseOkhttp()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "adverType");
        NetRequest.getFormRequest(BaseAPI.advertOpenScreen, hashMap, AdvertBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object content, int requesCode, String message) {
                if (content != null) {
                    AdvertBean bean = (AdvertBean) content;
                    DBAdvertUtil.deleteAll();
                    if (bean.content != null && bean.content.size() > 0) {
                        for (AdvertBean.Content adbean : bean.content) {
                            DBAdvertUtil.saveItemData(adbean);
                        }
                    }
                }
            }

            @Override
            public void onInternError(int requesCode, String errorMessage) {
                Log.e("version", "onInternError: errorMessage == " + requesCode + ", " + errorMessage);
            }
        });
    }


    /**
     * Serialises all saved result pictures to JSON in the "dakaPictures" extra, returns them as
     * RESULT_OK and finishes.
     */
    public void returnActionPictures() {
        List<ResultPictureBean> list = DBResultPictureUtil.getAllData();
        Gson gson = new Gson();
        String dakaPictures = gson.toJson(list);
        Intent intent = new Intent();
        intent.putExtra("dakaPictures", dakaPictures);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back first clears the dim, then closes only the first visible panel in this order: project
     * switcher, location, build, common, police, configure, picker, team home, sync team. Editors
     * save before hiding. Volume keys take a picture. Any key not consumed returns pictures when
     * sActionCameraBean is set, and otherwise goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initCommonWindowEmpty(false);
            if (switchPeojectContainer.getVisibility() == View.VISIBLE) {
                switchPeojectContainer.setVisibility(View.GONE);
                return true;
            } else if (locationContainer.getVisibility() == View.VISIBLE) {
                // Passing -1 closes the panel without applying the stored location to any target,
                // or runs setData if none is stored.
                setLocationData(BaseWaterMarkView.sLocation, -1);
                return true;
            } else if (buildEditContainer.getVisibility() == View.VISIBLE) {
                buildEditFragment.buildContentView.setVisibility(View.GONE);
                buildEditFragment.saveData();
                buildEditContainer.setVisibility(View.GONE);
                return true;
            } else if (commonEditContainer.getVisibility() == View.VISIBLE) {
                commonEditFragment.saveData();
                commonEditContainer.setVisibility(View.GONE);
                return true;
            } else if (policeEditContainer.getVisibility() == View.VISIBLE) {
                policeEditFragment.saveData();
                policeEditContainer.setVisibility(View.GONE);
                return true;
            } else if (configureEditContainer.getVisibility() == View.VISIBLE) {
                configureEditFragment.saveData();
                configureEditContainer.setVisibility(View.GONE);
                return true;
            } else if (waterMarkContainer.getVisibility() == View.VISIBLE) {
                isShowWaterMarkFragment(false);
                return true;
            } else if (teamHomeContainer.getVisibility() == View.VISIBLE) {
                teamHomeContainer.setVisibility(View.GONE);
                notifySyncTeam();
                return true;
            } else if (activity_main_syncTeam.getVisibility() == View.VISIBLE) {
                activity_main_syncTeam.setVisibility(View.GONE);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            cameraFragment.clickCameraBtn();
            return true;
        }

        if (CONSTANT.sActionCameraBean != null) {
            returnActionPictures();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initSaveSet() {
        // Shows the save-setting dialog and reports the choice with a short toast.
        DialogUtil.setSaveSetDialog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    Toast.makeText(MainActivity.this, "已开启", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this, "取消", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clears the manager-launch flag and the static location, releases both location clients and
     * the server-time helper, deletes temporary cache files and destroys the advert video helper
     * if it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CONSTANT.isManagerAction = false;
        LocationUtil.getInstance().release();
        GaoDeLocation.getInstance().release();
        BaseWaterMarkView.sLocation = null;
        ServiceTimeUtil.inistance().release();
        CleanUtil.cleanTemp(FileUtil.getFile(CONSTANT.cacheTemp));//清除临时文件
        if (advertVideoUtil != null) {
            advertVideoUtil.destroy();
        }
    }

    /**
     * Progress shown on the sync bar and the number of sync requests still in flight;
     * syncSuccessTeam raises and lowers the count.
     */
    public int syncProgress;
    public int syncCurrentIndex = 0;
    /**
     * Message 0 advances the bar by 5 and re-posts itself while syncs are in flight, waiting 300
     * ms below 65, 600 ms from 65 and 1000 ms from 85. For example, after the first tick at 5,
     * reaching 65 takes twelve more ticks, about 3.6 seconds. Message 1 fills the bar and hides
     * it.
     */
    public Handler syncHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    syncProgress += 5;
                    // Progress is capped at 98 so the bar reaches 100 only on message 1. For
                    // example, 95 plus 5 becomes 98 and stays there while ticks continue.
                    if (syncProgress >= 100) syncProgress = 98;
                    if (syncProgressBar != null) {
                        syncProgressBar.setProgress(syncProgress);
                    }
                    //同步进行中时，进度越高刷新越慢
                    if (syncCurrentIndex > 0) {
                        if (syncProgress >= 85) {
                            syncHandler.sendEmptyMessageDelayed(0, 1000);
                        } else if (syncProgress >= 65) {
                            syncHandler.sendEmptyMessageDelayed(0, 600);
                        } else {
                            syncHandler.sendEmptyMessageDelayed(0, 300);
                        }
                    }
                    break;
                case 1:
                    if (syncProgressBar != null) {
                        syncProgressBar.setProgress(100);
                        syncProgressBar.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * requestCode 0 marks a sync start; the first start resets the bar and begins ticking. Any
     * other code marks a finish, and once the count drops to 0 the bar completes. Code 1 shows a
     * success banner and code 2 a failure banner, each hidden after one second. For example, two
     * starts and one success leave the count at 1, so the bar keeps running while the banner
     * shows.
     */
    public void syncSuccessTeam(int requestCode) {
        if (requestCode == 0) {
            if (syncCurrentIndex <= 0) {//点击刚开始
                syncProgress = 0;
                syncProgressBar.setProgress(syncProgress);
                syncProgressBar.setVisibility(View.VISIBLE);
                syncHandler.sendEmptyMessage(0);
            }
            syncCurrentIndex++;
        } else {
            syncCurrentIndex--;
            if (syncCurrentIndex <= 0) {
                syncHandler.sendEmptyMessage(1);
            }

            if (syncImg == null || syncLinear == null || syncText == null) {
                return;
            }
            if (requestCode == 1) {
                syncImg.setImageResource(R.drawable.icon_sync_success);
                syncLinear.setBackgroundColor(getResources().getColor(R.color.project_theme_color1));
                String teamName = TeamSyncDataUtil.instance().getSyncTeamName();
                // With one team only its name is shown; otherwise the text gives the name plus the
                // total, such as three teams.
                if (syncNum == 1) {
                    syncText.setText("已同步至：" + teamName);
                } else {
                    syncText.setText("已同步至：" + teamName + "等" + syncNum + "个团队");
                }
            } else if (requestCode == 2) {
                syncImg.setImageResource(R.drawable.icon_fail);
                syncLinear.setBackgroundColor(getResources().getColor(R.color.color_FE8D3F));
                syncText.setText("同步失败，网络错误");
            }

            syncLinear.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {//一秒后隐藏同步提示
                @Override
                public void run() {
                    syncLinear.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Type 1 shows the team page on tab index, redraws the bottom bar and dims. Any other type
     * rechecks teams, pauses the team pager scrolling, hides the page, refreshes watermarks and
     * clears the dim.
     */
    public void showCameraOrTeam(int type, int index) {
        if (type == 1) {
            teamHomeContainer.setVisibility(View.VISIBLE);//显示团队界面
            teamHomeFragment.setCurrentItem(index);
            cameraFragment.initBottomView();
            initCommonWindowEmpty(true);
        } else {
            notifySyncTeam();
            teamHomeFragment.onPauseScroolteamVp();
            teamHomeContainer.setVisibility(View.GONE);//关闭团队界面
            waterMarkFragment.refreshWM();
            initCommonWindowEmpty(false);
        }
    }

    //团队
    public int hasTeamNum = -1;

    /**
     * For a watermark without project support, showing requires login and then opens the build
     * editor in new-project mode; otherwise the project switcher opens. Hiding refreshes both
     * views and reopens the build editor if it is visible.
     */
    public void showSwitchProject(boolean isShow) {
        if (isShow) {
            if (!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)) {
                if (!UserInfo.getInstance().isLogin()) {
                    showLogin();
                    return;
                }
                showBuildEdit(true);
            } else {
                initCommonWindowEmpty(true);
                switchPeojectContainer.setVisibility(View.VISIBLE);
                switchProjectFragment.setData(mWaterMarkTag);
            }
        } else {
            initCommonWindowEmpty(false);
            switchPeojectContainer.setVisibility(View.GONE);
            waterMarkFragment.setData();
            cameraFragment.setData();
            if (buildEditContainer.getVisibility() == View.VISIBLE) {
                showBuildEdit(false);
            }
        }
    }

    /**
     * The team list is requested each time the sync panel is shown.
     */
    public void showSyncTeam(boolean isShow) {
        if (isShow) {
            syncTeamFragment.requestTeamList();
            initCommonWindowEmpty(true);
            activity_main_syncTeam.setVisibility(View.VISIBLE);
        } else {
            initCommonWindowEmpty(false);
            activity_main_syncTeam.setVisibility(View.GONE);
        }
    }

    //分享
    public void showWriteStoragePermission() {
        // On confirm, permissionView shows overlay 2 and the storage request starts; the result
        // arrives in onCall. The audio, camera and location helpers below follow the same pattern
        // with codes 4, 0 and 1.
        DialogUtil.showWritePermissionDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(2);
                    PermissionUtil.checkWriteStoragePermission(MainActivity.this, MainActivity.this);
                }
            }
        });
    }

    public void showAudioPermission() {
        //获取录音权限 RECORD_AUDIO
        DialogUtil.showAudioDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(4);
                    PermissionUtil.checkAudioPermission(MainActivity.this, MainActivity.this);
                }
            }
        });
    }

    //相机
    public void showCameraPermission() {
        //获取相机权限 camera
        DialogUtil.showCameraPermissionDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(0);
                    PermissionUtil.checkCameraPermission(MainActivity.this, MainActivity.this);
                }
            }
        });
    }

    //定位
    public void showLocationPermission() {
        DialogUtil.showLocationDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isConfirm) {
                if (isConfirm) {
                    permissionView.show(1);
                    PermissionUtil.checkLocationPermission(MainActivity.this, MainActivity.this);
                }
            }
        });
    }

    /**
     * Hides the permission overlay with -1. A denial shows a long toast and opens the app's
     * permission settings. A grant for any of the requests restarts the location client so it
     * starts again after the permission change.
     */
    @Override
    public void onCall(boolean isCalled) {
        permissionView.show(-1);
        if (!isCalled) {
            ToastUtils.showLongToast("获取权限失败！请到设置权限页面打开需要的权限");
            PermissionManagement.goToSetting(this);
        } else {
            LocationUtil.getInstance().release();
            LocationUtil.getInstance().init();
            LocationUtil.getInstance().onStart();
        }
    }
}
