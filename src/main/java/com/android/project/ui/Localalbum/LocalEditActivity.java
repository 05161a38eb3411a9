/*
 * Runs the screen for editing one local picture or video chosen from the shared static list,
 * stamping the current watermark on it and producing a finished work. The activity loads a picture
 * or video editor into the main container, plus one fragment per overlay container (watermark
 * list, location, project switcher, the edit pages, text and result). It opens and closes these
 * overlays by toggling container visibility. The activity holds the selected watermark tag and its
 * view, and every editor reports back through callbacks that refresh theme, data and layout ratio.
 * A capture shows a progress overlay until the fragment reports a saved path, then the result page
 * opens.
 */
package com.android.project.ui.Localalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.bean.PoiBean;
import com.android.project.logger.OssConfigUtil;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.fragment.PictureEditFragment;
import com.android.project.ui.Localalbum.fragment.ResultEditFragment;
import com.android.project.ui.Localalbum.fragment.VideoEditFragment;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.util.WMShareUtil;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.CommonEditFragment;
import com.android.project.ui.main.watermark.ConfigureEditFragment;
import com.android.project.ui.main.watermark.PoliceEditFragment;
import com.android.project.ui.main.watermark.SwitchProjectFragment;
import com.android.project.ui.main.watermark.WaterMarkFragment;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.preview.TextEditFragment;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.SoundPoolUtil;
import com.android.project.util.weixin.WeiXinUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

public class LocalEditActivity extends BaseActivity {
    /**
     * Request code that jump passes to startActivityForResult; the caller gets RESULT_OK back only
     * when isResultActivity was set during this visit.
     */
    public static final int requesetPageCode = 101;
    @BindView(R.id.activity_localedit_container)
    public FrameLayout container;
    @BindView(R.id.activity_localedit_frame0)
    public FrameLayout mFrameLayout0;
    @BindView(R.id.activity_localedit_frame0Rel)
    public RelativeLayout frame0Rel;
    @BindView(R.id.activity_localedit_waterMarkContainer)
    public FrameLayout waterMarkContainer;

    @BindView(R.id.activity_localedit_locationContainer)
    public FrameLayout locationContainer;

    @BindView(R.id.activity_localedit_switchPeojectContainer)
    public FrameLayout switchPeojectContainer;

    /**
     * Built from mWaterMarkTag in setCurrentWaterMark and null when the tag is null; it is placed
     * as the only child of mFrameLayout0, and most callers check it for null first.
     */
    public BaseWaterMarkView currentWaterMarkView;

    public WaterMarkFragment waterMarkFragment;
    public LocationFragment locationFragment;
    public SwitchProjectFragment switchProjectFragment;

    public PictureEditFragment pictureEditFragment;
    public VideoEditFragment videoEditFragment;
    /**
     * Both values come from the launching intent, where position indexes the static list.
     */
    public boolean isVideo;
    public int position;

    /**
     * Records the last visibility requested through isVisibleFrame0, independent of whether a
     * watermark view exists.
     */
    public boolean isVisibleFrame0 = true;

    @BindView(R.id.activity_localedit_progressRel)
    public RelativeLayout progressRel;

    @BindView(R.id.activity_localedit_progressText)
    public TextView progressText;

    // 当前水印   编辑页
    @BindView(R.id.activity_localedit_buildEditContainer)
    public FrameLayout buildEditContainer;
    public BuildEditFragment buildEditFragment;

    @BindView(R.id.activity_localedit_policeEditContainer)
    public FrameLayout policeEditContainer;
    public PoliceEditFragment policeEditFragment;

    @BindView(R.id.activity_localedit_commonEditContainer)
    public FrameLayout commonEditContainer;
    public CommonEditFragment commonEditFragment;

    @BindView(R.id.activity_localedit_configureEditContainer)
    public FrameLayout configureEditContainer;
    public ConfigureEditFragment configureEditFragment;

    @BindView(R.id.activity_localedit_textContainer)
    public FrameLayout textContainer;
    public TextEditFragment textEditFragment;

    // 编辑后的结果页面
    @BindView(R.id.activity_localedit_resultContainer)
    public FrameLayout resultContainer;
    public ResultEditFragment resultEditFragment;

    /**
     * Static, so the caller must fill it before jump and every instance sees the same list;
     * onDestroy sets it back to null. The picture fragment receives this same reference, so
     * inserts made here show up there.
     */
    public static ArrayList<PictureBean> list;

    /**
     * Starts as "Moment" and is replaced in initData by the stored tag; "Punch" is never kept as
     * the starting tag.
     */
    public String mWaterMarkTag = "Moment";

    public int ratio_9_16 = 56;

    public int selectPosition = 0;

    /**
     * Becomes true only when the page opened with request code 100 returns RESULT_OK, and
     * activityFinish then reports success to the caller.
     */
    public boolean isResultActivity;

    public LoginFragment loginFragment;

    public PayFragment payFragment;

    @BindView(R.id.activity_localedit_switchProjectBtn)
    public Button switchProjectBtn;
    @BindView(R.id.activity_localedit_wmshareImg)
    public ImageView wmshareImg;
    @BindView(R.id.activity_localedit_wmshareLinear)
    public LinearLayout wmshareLinear;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        // Non-long screens go full screen here, while long screens get initCommonWindowBlack in
        // initViewsAndEvents instead.
        if (ScreenUtils.isLongScreen(this) == false) {
            fullScreen();
        }
        return R.layout.activity_localedit;
    }

    @Override
    public void initViewsAndEvents() {
        if (ScreenUtils.isLongScreen(this)) {
            initCommonWindowBlack();
        }
        // Reset on each creation so a success result is reported only for work done in this
        // instance.
        isResultActivity = false;
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        position = getIntent().getIntExtra("position", 0);
        // init must run first because initData writes into the editor fragment fields that init
        // creates.
        init();
        initData();

        // 同步数据
        OssConfigUtil.syncData();
    }

    private void init() {
        MobclickAgent.onEvent(this, "camera_page", "LocalEditActivity");

        // Each overlay fragment is replaced into its own container. commit() schedules the
        // transaction rather than running it, so the fields hold the fragment objects at once
        // while their views come later; initData defers its watermark and ratio calls with delays.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isVideo) {//视频编辑页面
            // The percent text is shown only for video, where progressTakeVideo updates it during
            // export.
            progressText.setVisibility(View.VISIBLE);
            transaction.replace(R.id.activity_localedit_container, videoEditFragment = new VideoEditFragment());
        } else {//图片编辑页面
            progressText.setVisibility(View.GONE);
            transaction.replace(R.id.activity_localedit_container, pictureEditFragment = new PictureEditFragment());
        }
        transaction.commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_waterMarkContainer,
                waterMarkFragment = new WaterMarkFragment()).commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_locationContainer,
                locationFragment = new LocationFragment()).commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_buildEditContainer,
                buildEditFragment = new BuildEditFragment()).commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_policeEditContainer,
                policeEditFragment = new PoliceEditFragment()).commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_commonEditContainer,
                commonEditFragment = new CommonEditFragment()).commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_configureEditContainer,
                configureEditFragment = new ConfigureEditFragment()).commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_switchPeojectContainer,
                switchProjectFragment = new SwitchProjectFragment()).commit();

        // 编辑后的结果页面
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_resultContainer,
                resultEditFragment = new ResultEditFragment()).commit();
        // 文字编辑页
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_localedit_textContainer,
                textEditFragment = new TextEditFragment()).commit();
    }

    private void initData() {
        // The current value is the default, so with nothing stored the tag stays "Moment".
        mWaterMarkTag = SharedPreferencesUtil.getInstance().getValue(CONSTANT.KEY_WATERMARK_TAG, mWaterMarkTag);

        if (mWaterMarkTag.equals("Punch")) mWaterMarkTag = "Moment";
        if (isVideo) {//视频数据初始化
            initVideoData();
        } else {//图片数据初始化
            initPictureData();
        }
        // Schedules a layout refresh only when position falls inside the list, e.g. a size of 3
        // with position 3 skips it. The 500 ms watermark selection below therefore runs before
        // this 1000 ms ratio refresh.
        if (list != null && !list.isEmpty() && list.size() > position) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyRatio();
                }
            }, 1000);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectWaterMarkView();
            }
        }, 500);

        // Clears any location left from an earlier session before the editors load.
        locationInit();
    }

    private void initPictureData() {
        // Passes the shared list reference, not a copy, along with the starting page.
        pictureEditFragment.list = list;
        pictureEditFragment.currentPosition = position;
    }

    private void initVideoData() {
        if (list != null) {
            // Only the chosen item's path is handed over; the video editor works on a single file.
            videoEditFragment.videoPath = list.get(position).albumPath;
        }
    }

    /**
     * Callers must assign the static list before calling, because the activity reads only the
     * position and the video flag from the intent.
     */
    public static void jump(Activity activity, int position, boolean isVideo) {
        Intent intent = new Intent(activity, LocalEditActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("isVideo", isVideo);
        activity.startActivityForResult(intent, requesetPageCode);
    }

    /**
     * 选中默认  水印 view
     */
    private void selectWaterMarkView() {
        // The watermark list fragment is asked to select the tag.
        waterMarkFragment.setCurrentWaterMark(mWaterMarkTag);
    }

    /**
     * Updates the tag, then the project button, then builds a new watermark view; setFrameAngle
     * runs last so the new view is attached and filled.
     */
    public void setCurrentWaterMark(String tag) {
        mWaterMarkTag = tag;
        if (WaterMarkTypeUtil.isShowCreatProjectBtn(tag)) {
            setSwitchProjectBtnVisible();
            setswitchProjectBtn();
        } else {
            switchProjectBtn.setVisibility(View.GONE);
        }
        // A null tag leaves no watermark view, which setFrameAngle turns into a hidden frame.
        if (tag == null) currentWaterMarkView = null;
        else currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(this, tag);
        setFrameAngle();
    }

    /**
     * Uploads the current watermark image together with the JSON of whichever editor is open, with
     * the common editor taking precedence and an empty string when neither is open. On callback
     * the progress dialog is dismissed, and the UI work is posted to mHandler. An empty result
     * shows a failure toast; otherwise a snapshot of wmshareLinear is shared through WeiXinUtil.
     */
    public void shareWaterMark() {
        if (currentWaterMarkView == null) return;
        progressDialogShow();
        WMShareUtil wmShareUtil = new WMShareUtil();
        String json = "";
        if (commonEditContainer.getVisibility() == View.VISIBLE) {
            json = commonEditFragment.getShareJson();
        } else if (buildEditContainer.getVisibility() == View.VISIBLE) {
            json = buildEditFragment.getShareJson();
        }
        wmShareUtil.uploadWM(this, currentWaterMarkView.getWaterMarkBitmap(), json, mWaterMarkTag, new WMShareUtil.CallBackListener() {
            @Override
            public void callBack(String content) {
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

    /**
     * Showing the list reloads team data and hides the watermark frame; hiding it restores the
     * project button and frame. Either way the editor recomputes its ratio, since the visible area
     * changed.
     */
    public void isShowWaterMarkFragment(boolean isShow) {
        if (isShow) {
            waterMarkContainer.setVisibility(View.VISIBLE);
            waterMarkFragment.getTeamData(true);
            waterMarkFragment.showWaterMarkView();
        } else {
            waterMarkContainer.setVisibility(View.GONE);
            setSwitchProjectBtnVisible();
        }
        isVisibleFrame0(!isShow);
        if (isVideo) {
            videoEditFragment.notifyRatio();
        } else {
            pictureEditFragment.notifyRatio(pictureEditFragment.currentPosition);
        }
    }

    /**
     * removeAllViews keeps exactly one watermark view in the frame, and setData runs after the
     * view is attached.
     */
    private void setFrameAngle() {
        if (currentWaterMarkView == null) {
            mFrameLayout0.setVisibility(View.INVISIBLE);
            return;
        }
        mFrameLayout0.setVisibility(View.VISIBLE);
        mFrameLayout0.removeAllViews();
        mFrameLayout0.addView(currentWaterMarkView);
        currentWaterMarkView.setData();
    }

    /**
     * Refreshes the list immediately and the current watermark view after 200 ms. The project
     * button text is refreshed only while the button is visible.
     */
    public void setData() {
        waterMarkFragment.setData();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentWaterMarkView != null) currentWaterMarkView.setData();
            }
        }, 200);
        if (switchProjectBtn != null && switchProjectBtn.getVisibility() == View.VISIBLE) {
            setswitchProjectBtn();
        }
    }

    private void setWaterMarkTheme() {
        waterMarkFragment.setTheme();
        if (currentWaterMarkView != null) currentWaterMarkView.setTheme();
    }

    public void setLocationData(String address) {
        if (currentWaterMarkView != null)
            currentWaterMarkView.setLocation(address);
    }

    /**
     * viewType is handed to the location page and comes back through setLocationData(address,
     * viewType), which routes the chosen address.
     */
    public void setVisibilityLocation(int viewType) {
        locationContainer.setVisibility(View.VISIBLE);
        locationFragment.initData(viewType);
    }

    /**
     * 设置位置信息
     */
    public void setLocationData(String address, int viewType) {
        locationContainer.setVisibility(View.GONE);
        locationFragment.isShowLocationPage = false;
        if (address != null) {
            if (viewType == 0) {
                setLocationData(address);
                waterMarkFragment.setLocationData(address);
            } else if (viewType == 2) {
                buildEditFragment.setLocation(address);
            } else if (viewType == 3) {
                policeEditFragment.setLocation(address);
            } else if (viewType == 4) {
                commonEditFragment.setLocation(address);
            }
        } else {
            setData();
        }
    }

    public void showCommonEdit() {
        commonEditContainer.setVisibility(View.VISIBLE);
        // On close the callback relayouts, hides the page, reapplies theme and data, and then
        // pushes any non-empty address as viewType 0.
        commonEditFragment.setCurrentWaterMark(mWaterMarkTag, new CommonEditFragment.ClickListener() {
            @Override
            public void onClick(String address) {
                notifyRatio();
                commonEditContainer.setVisibility(View.GONE);
                setWaterMarkTheme();
                setData();

                if (!TextUtils.isEmpty(address)) setLocationData(address, 0);
            }
        });
    }

    /**
     * isNewCreatProject is set before setData so the build editor can tell project creation from
     * editing; closing also restores the project button.
     */
    public void showBuildEdit(boolean isNewCreatProject) {
        buildEditContainer.setVisibility(View.VISIBLE);
        buildEditFragment.isNewCreatProject = isNewCreatProject;
        buildEditFragment.setData(mWaterMarkTag, new BuildEditFragment.ClickListener() {
            @Override
            public void onClick(String address) {
                notifyRatio();
                buildEditContainer.setVisibility(View.GONE);
                setSwitchProjectBtnVisible();
                setWaterMarkTheme();
                setData();

                if (!TextUtils.isEmpty(address)) setLocationData(address, 0);
            }
        });
    }

    /**
     * 点击 相机按钮  -> 直接拍照/录视频   或者   弹框输入文件名称
     */
    private void clickCameraBtn() {
        // Without custom file names the capture starts at once with a null name. Otherwise the
        // dialog must be confirmed with non-empty text: an empty entry shows a toast and captures
        // nothing, and a cancel does nothing.
        boolean isCustomFileName = CameraSetUtil.isCustomFileName();

        if (isCustomFileName == false) {
            clickTakeBtn(null);
            return;
        }

        DialogUtil.setWorksFileNameDilaog(this, new DialogUtil.ClickContentListener() {
            @Override
            public void onClick(boolean mIsStart, String content) {
                if (mIsStart) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showLongToast("请输入作品文件名，或者到设置页面关闭自定义作品文件名");
                    } else {
                        clickTakeBtn(content);
                    }
                }
            }
        });
    }

    /**
     * 点击拍照   录制视频    按钮
     */
    private void clickTakeBtn(String fileName) {
        // The shutter sound plays only when camera audio is enabled in settings.
        if (CameraSetUtil.isTakeCameraAudio()) {
            SoundPoolUtil.getInstance(this).play();
        }

        boolean isCenterStyle = false;

        // The progress overlay stays until progressTakeVideo gets a path or successTakePicture
        // runs, and while it is visible the back key is swallowed.
        progressRel.setVisibility(View.VISIBLE);
        progressText.setText("0%");

        // Only the "Center" and "Red" tags count as centre style, and this flag is passed to both
        // capture paths.
        if (mWaterMarkTag != null && (mWaterMarkTag.equals("Center") || mWaterMarkTag.equals("Red"))) {
            isCenterStyle = true;
        }
        // 带上当前水印图生成作品
        if (isVideo) {
            // The current watermark bitmap is burned into the work, or null is passed when no
            // watermark view exists.
            if (currentWaterMarkView != null)
                videoEditFragment.takeVideo(currentWaterMarkView.getWaterMarkBitmap(), fileName, isCenterStyle);
            else videoEditFragment.takeVideo(null, fileName, isCenterStyle);
        } else {
            // The picture editor receives the tag before takePicture so it is set for the capture.
            pictureEditFragment.setWaterMarkTag(mWaterMarkTag);
            if (currentWaterMarkView != null)
                pictureEditFragment.takePicture(currentWaterMarkView.getWaterMarkBitmap(), fileName, isCenterStyle);
            else pictureEditFragment.takePicture(null, fileName, isCenterStyle);
        }

        umengStatistics();
    }

    private void umengStatistics() {
        if (isVideo) {
            MobclickAgent.onEvent(this, "take_worksLocal_click", "take_video");
        } else {
            MobclickAgent.onEvent(this, "take_worksLocal_click", "take_picture");
        }

        // The boolean is concatenated into the string "true" or "false" as the event value.
        MobclickAgent.onEvent(this, "take_works_show_logoWatermark", CameraSetUtil.isShowWaterMark() + "");
    }

    /**
     * 水印 view 是否显示（无当前水印时始终隐藏）
     */
    public void isVisibleFrame0(boolean isVisible) {
        isVisibleFrame0 = isVisible;
        // The frame is shown only when visibility is requested and a watermark view exists;
        // otherwise it is made invisible, which keeps its space in the layout.
        if (isVisible) {
            if (currentWaterMarkView != null) {
                mFrameLayout0.setVisibility(View.VISIBLE);
            } else {
                mFrameLayout0.setVisibility(View.INVISIBLE);
            }
        } else {
            mFrameLayout0.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 清除地址位输入的信息
     */
    public void locationInit() {
        // Clears the static location shared by watermark views and the selection held by both
        // editors; onDestroy also clears the static one.
        BaseWaterMarkView.sLocation = null;
        if (commonEditFragment != null) commonEditFragment.selectLocation = null;
        if (buildEditFragment != null) buildEditFragment.selectLocation = null;
    }

    @OnClick({R.id.item_localedit_bottom_recordButton, R.id.item_localedit_bottom_watermarkLinear,
            R.id.activity_localEdit_cancelImg, R.id.activity_localedit_frame0,
            R.id.activity_localedit_switchProjectBtn, R.id.item_localedit_bottom_addTextLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_localedit_bottom_recordButton:
                clickCameraBtn();
                break;
            case R.id.item_localedit_bottom_watermarkLinear:
                isShowWaterMarkFragment(true);
                break;
            case R.id.activity_localEdit_cancelImg:
                activityFinish();
                break;
            // Tapping the watermark frame opens the editor that matches the current tag.
            case R.id.activity_localedit_frame0:// 点击当前水印，打开对应的编辑页
                clickCurrentWaterMarkItem();
                break;
            case R.id.activity_localedit_switchProjectBtn:// 点击添加    切换项目
                showSwitchProject(true);
                break;
            case R.id.item_localedit_bottom_addTextLinear:// 添加文字
                // Text editing applies to pictures only, and videos get a toast instead.
                if (!isVideo) showTextEdit();
                else ToastUtils.showToast("视频暂时不能添加文字");
                break;
        }
    }

    public void notifyRatio() {
        if (isVideo) {
            videoEditFragment.notifyRatio();
        } else {
            // The picture editor is refreshed at its current page, which may differ from the
            // starting position once the user pages.
            pictureEditFragment.notifyRatio(pictureEditFragment.currentPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing static state stops the next launch from seeing this list or location, so
        // callers must assign the list again before jump.
        list = null;
        BaseWaterMarkView.sLocation = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // While the build editor is open, its contents are refreshed when the activity returns to
        // the foreground.
        if (buildEditContainer.getVisibility() == View.VISIBLE)
            buildEditFragment.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press closes only the first visible overlay in this order: project switcher,
        // location, common editor, build editor, police editor, watermark list. The common, build
        // and police editors save their data first. During capture the press is consumed with no
        // effect. Overlays not checked here (configure, text, result) fall through to
        // activityFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (switchPeojectContainer.getVisibility() == View.VISIBLE) {
                switchPeojectContainer.setVisibility(View.GONE);
            } else if (locationContainer.getVisibility() == View.VISIBLE) {
                // A null address with type -1 hides the location page and refreshes through
                // setData without changing any location.
                setLocationData(null, -1);
            } else if (commonEditContainer.getVisibility() == View.VISIBLE) {// 通用水印编辑页
                commonEditFragment.saveData();
                commonEditContainer.setVisibility(View.GONE);
            } else if (buildEditContainer.getVisibility() == View.VISIBLE) {
                buildEditFragment.saveData();
                buildEditContainer.setVisibility(View.GONE);
            } else if (policeEditContainer.getVisibility() == View.VISIBLE) {// 执法编辑页
                policeEditFragment.saveData();
                policeEditContainer.setVisibility(View.GONE);
            } else if (waterMarkContainer.getVisibility() == View.VISIBLE) {// 水印列表页
                isShowWaterMarkFragment(false);
            } else if (progressRel.getVisibility() == View.VISIBLE) {// 拍照   编辑过程中
                return true;
            } else {
                activityFinish();
            }
            return true;
        }
        // Both volume keys act as the capture button, and the event is consumed so the volume does
        // not change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            clickCameraBtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void activityFinish() {
        // RESULT_OK is reported only after the new-watermark page returned successfully; otherwise
        // the caller gets the default result.
        if (isResultActivity) setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            // Code 100 means the new-watermark page finished, so the list is told to refresh. Code
            // 1004 returns a location: a LocationBean goes with its position and type (each
            // defaulting to 0), and otherwise the PoiBean goes to the search handler. Both codes
            // expect data to be present.
            if (requestCode == 100) {// 跳转新水印编辑页面
                isResultActivity = true;
                waterMarkFragment.onActivityResult();
            } else if (requestCode == 1004) {
                LocationBean locationBean = (LocationBean) data.getSerializableExtra("locationBean");
                if (locationBean != null) {
                    int position = data.getIntExtra("position", 0);
                    int type = data.getIntExtra("type", 0);
                    locationFragment.clickListener(locationBean, position, type);
                } else {
                    PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
                    locationFragment.clickSearchAdress(poiBean);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 弹出水印编辑页
     */
    public void clickWaterMarkItem(String tag) {
        // For shareable types the frame with the watermark is snapshotted into wmshareImg, which
        // later forms part of the image that shareWaterMark shares.
        if (WaterMarkTypeUtil.isShareWM(tag)) {
            Bitmap bitmap = BitmapUtil.getViewBitmap(mFrameLayout0);
            wmshareImg.setImageBitmap(bitmap);
        }

        // The edit page type selects the editor: 0 common, 1 build (not a new project), 2 police,
        // 3 location with viewType 0, 4 configure. Any other value shows a "no edit" toast.
        switch (WaterMarkTypeUtil.getBuildEditPageType(tag)) {
            case 0:
                showCommonEdit();//展示通用水印编辑页面
                break;
            case 1:
                showBuildEdit(false);//展示项目编辑页面
                break;
            case 2:
                policeEditContainer.setVisibility(View.VISIBLE);//展示执法编辑页面
                // The police editor's close callback follows the same sequence as the common one:
                // relayout, hide, theme, data, then any address as viewType 0.
                policeEditFragment.setData(tag, new PoliceEditFragment.ClickListener() {
                    @Override
                    public void onClick(String address) {
                        notifyRatio();
                        policeEditContainer.setVisibility(View.GONE);
                        setWaterMarkTheme();
                        setData();
                        if (!TextUtils.isEmpty(address)) setLocationData(address, 0);
                    }
                });
                break;
            case 3:
                setVisibilityLocation(0);//展示位置信息编辑页面
                break;
            case 4:
                showConfigureEdit();// 展示配置编辑页面
                break;
            default:
                ToastUtils.showToast(getString(R.string.noEdit_watermark));
                break;
        }
    }

    /**
     * A null path is a progress tick, so 42 shows as "42%"; a non-null path means the export
     * finished and the result page opens.
     */
    public void progressTakeVideo(String localPath, int progress) {
        Log.e("ceshi", "progressTakeVideo: path == " + localPath + ", " + progress);
        if (localPath == null) {
            progressText.setText(progress + "%");
        } else {
            progressRel.setVisibility(View.GONE);
            showRsultPage(localPath, true);
        }
    }

    public void successTakePicture() {
        progressRel.setVisibility(View.GONE);
        // The result page shows the path stored under "key_lastimg" rather than a value passed in.
        showRsultPage(SharedPreferencesUtil.getInstance().getValue("key_lastimg"), true);
    }

    /**
     * The result fragment receives the path and media type only when the page is being shown.
     */
    public void showRsultPage(String localPath, boolean isShow) {
        if (isShow) {
            resultContainer.setVisibility(View.VISIBLE);
            resultEditFragment.show(localPath, isVideo);
        } else {
            resultContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 设置文件的时间和位置信息
     */
    public void setFileTimeAddress(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            SelectTimeUtil.localTime = 0;
            return;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // 纬度
            String latitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            // 经度
            String lontitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            // 南北、东西半球标识
            String latitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lontitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(lontitude)) {
                LocationUtil.getAddress(0, 0);
            } else {
                // Each coordinate is a degrees, minutes, seconds triple of rationals, e.g.
                // "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
                double latitude1 = dms2Dbl(latitude);
                double lontitude1 = dms2Dbl(lontitude);

                // The 999 failure value exceeds 180, so a coordinate that could not be parsed is
                // treated like missing GPS.
                if (latitude1 > 180 || lontitude1 > 180) {
                    LocationUtil.getAddress(0, 0);
                } else {
                    // EXIF stores magnitudes only, so the "S" and "W" references turn the values
                    // negative.
                    if ("S".equals(latitudeRef)) latitude1 = -latitude1;
                    if ("W".equals(lontitudeRef)) lontitude1 = -lontitude1;

                    LocationUtil.getAddress(lontitude1, latitude1);
                }
            }
            File file = new File(filePath);
            // File.lastModified returns 0 when the file is absent, so the time falls back to 0 in
            // that case as well.
            SelectTimeUtil.localTime = file.lastModified();
        } catch (Exception e) {
            SelectTimeUtil.localTime = 0;
            e.printStackTrace();
        }
        setData();
    }

    /**
     * tem starts at the 999 failure value. If parsing throws after the degrees part, the sum
     * parsed so far is kept, e.g. degrees only. A failure in the first part leaves 999. The result
     * is rounded to six decimals.
     */
    private double dms2Dbl(String dms) {
        double tem = 999.0;
        try {
            String[] dms_temps = dms.split(",", 3);
            // 依次累加度、分、秒
            String[] du_temps = dms_temps[0].split("/", 2);
            // A zero denominator does not throw here. Double division gives Infinity or NaN, which
            // is replaced by the 999.0 sentinel before double6Point.
            tem = new Double(du_temps[0]) / new Double(du_temps[1]);

            // Minutes are divided by 60 and added to the degrees.
            String[] fen_temps = dms_temps[1].split("/", 2);
            tem += (new Double(fen_temps[0]) / new Double(fen_temps[1])) / 60;

            String[] miao_temps = dms_temps[2].split("/", 2);
            // Seconds are divided by 3600, so 3600/100 = 36 seconds adds 0.01.
            tem += (new Double(miao_temps[0]) / new Double(miao_temps[1])) / 3600;
        } catch (Exception e) {
        }
        if (Double.isNaN(tem) || Double.isInfinite(tem)) tem = 999.0;
        tem = double6Point(tem);
        return tem;
    }

    /**
     * Going through String.valueOf rounds the shortest decimal form rather than the binary
     * expansion, so 30.1234565 becomes 30.123457 with half-up rounding.
     */
    public static double double6Point(double d) {
        return new BigDecimal(String.valueOf(d)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void showTextEdit() {
        textContainer.setVisibility(View.VISIBLE);
        // The text editor gets the picture shown on the current page, not the one the activity
        // opened with.
        textEditFragment.setImagePath(list.get(pictureEditFragment.currentPosition).albumPath);
    }

    public void goneTextEdit(String path) {
        textContainer.setVisibility(View.GONE);
        // An empty path means the text edit was cancelled, so the list and editors stay unchanged.
        if (TextUtils.isEmpty(path)) return;

        PictureBean bean = new PictureBean();
        bean.albumPath = path;
        bean.lastModified = System.currentTimeMillis();
        // Inserts the edited image at the pager's page rather than replacing the item. The
        // original shifts one on, and the page now shows the new file.
        list.add(pictureEditFragment.currentPosition, bean);

        // Both editors are reinitialised so they reload from the updated path or list, and
        // notifyRatio then resizes for the new image.
        if (isVideo) {
            videoEditFragment.videoPath = path;
            videoEditFragment.init();
        } else {//图片编辑页面
            pictureEditFragment.init();
        }
        notifyRatio();
    }

    private void setSwitchProjectBtnVisible() {// 添加项目     按钮
        // The button is hidden while the watermark list or project switcher covers the screen.
        // Otherwise it is shown only for tags that support projects, and for other tags its
        // visibility is left unchanged.
        if (waterMarkContainer.getVisibility() == View.VISIBLE
                || switchPeojectContainer.getVisibility() == View.VISIBLE) {
            switchProjectBtn.setVisibility(View.GONE);
            return;
        }
        if (WaterMarkTypeUtil.isShowCreatProjectBtn(mWaterMarkTag)) {
            switchProjectBtn.setVisibility(View.VISIBLE);
        }
    }

    public void showSwitchProject(boolean isVisibility) {
        if (isVisibility) {
            // Without a project, non-members get the pay page and stop here, while members open
            // the build editor to create one. With a project, the switcher opens for the tag.
            if (!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)) {// 显示编辑页面
                if (isWMShareViewDialog(1)) return;
                showBuildEdit(true);
            } else {// 切换项目
                switchPeojectContainer.setVisibility(View.VISIBLE);
                switchProjectFragment.setData(mWaterMarkTag);
            }
        } else {
            // Closing restores the button and data, then relayouts after 300 ms.
            switchPeojectContainer.setVisibility(View.GONE);
            setSwitchProjectBtnVisible();

            setData();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVideo) {
                        videoEditFragment.notifyRatio();
                    } else {
                        pictureEditFragment.notifyRatio(pictureEditFragment.currentPosition);
                    }
                }
            }, 300);
        }
    }

    // 设置项目按钮文字：创建项目 / 切换项目
    public void setswitchProjectBtn() {
        // The label reads "create" when the tag has no project and "switch" when it has one.
        if (WaterMarkTypeUtil.isHasProject(mWaterMarkTag) == false) {
            switchProjectBtn.setText(R.string.creat_project);
        } else {
            switchProjectBtn.setText(R.string.switch_project);
        }
    }

    // 点击当前水印，打开对应的编辑页
    public void clickCurrentWaterMarkItem() {
        // The selected team content is forwarded as-is, so a null value clears the selection
        // before the editor opens.
        TeamMarkBean.Content content = SelectWMUtil.getContent();
        if (content != null) WMTeamDataUtil.instance().setSelectContent(content);
        else WMTeamDataUtil.instance().setSelectContent(null);
        clickWaterMarkItem(mWaterMarkTag);
    }

    /**
     * 非会员时弹出付费页并返回 true
     */
    public boolean isWMShareViewDialog(int type) {
        // Non-members get the pay page and a true result, which callers use to abort the action;
        // members get false and continue.
        if (UserInfo.getInstance().isSuperpunch() == false) {
            showDaKaWangPay();
            return true;
        }
        return false;
    }

    public void showDaKaWangPay() {
        // Created lazily once, and the isAdded check stops the same dialog from being shown twice.
        if (payFragment == null) payFragment = PayFragment.newInstance();
        if (payFragment.isAdded() == false) {
            payFragment.show(getSupportFragmentManager(), "LocalEditActivity");
        }
    }

    public void showConfigureEdit() {
        // The window mode is switched on while the configure page is open and switched off again
        // in its close callback.
        initCommonWindowEmpty(true);

        configureEditContainer.setVisibility(View.VISIBLE);
        configureEditFragment.show(mWaterMarkTag, new ConfigureEditFragment.ClickListener() {
            @Override
            public void onClick(String address) {
                initCommonWindowEmpty(false);
                configureEditContainer.setVisibility(View.GONE);
                setWaterMarkTheme();
                setData();
                if (!TextUtils.isEmpty(address)) setLocationData(address, 0);
            }
        });
    }

    public void showLogin() {
        // Same lazy, single-show pattern as the pay dialog.
        if (loginFragment == null) loginFragment = LoginFragment.newInstance();
        if (loginFragment.isAdded() == false) {
            loginFragment.show(getSupportFragmentManager(), "LocalEditActivity");
        }
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
        Log.e("ceshi", "getInvationIntent: localEditActivity subBusComming == ");
        // A refresh event closes the first open build or common editor and reloads the watermark
        // list. A login-success event dismisses the login dialog and reloads the list after 800
        // ms.
        int code = eventCenter.eventCode;
        if (code == CONSTANT.EVENT_REFRESH_CODE) {
            if (buildEditContainer.getVisibility() == View.VISIBLE) {
                buildEditContainer.setVisibility(View.GONE);
            } else if (commonEditContainer.getVisibility() == View.VISIBLE) {
                commonEditContainer.setVisibility(View.GONE);
            }
            waterMarkFragment.refreshWM();
        } else if (code == CONSTANT.EVENT_LOGINSUCCESS_CODE) {
            if (loginFragment != null) loginFragment.dismiss();

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waterMarkFragment.refreshWM();
                }
            }, 800);
        }
    }
}
