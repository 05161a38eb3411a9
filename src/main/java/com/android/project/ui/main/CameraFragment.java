/*
 * Runs the camera screen, hosting either a CameraX PreviewView for photos or a CameraView for
 * video inside cameraContainRel, chosen by takeBtnIndex (0 photo, 1 video). Over the preview it
 * keeps two copies of the selected watermark, one in mFrameLayout for photos and one in
 * videoMyFrameLayout for video, rotated to follow the device angle, plus QR code, logo and tip
 * overlays. A shutter press goes through onClick's permission checks, then clickCameraBtn, an
 * optional countdown, and clickTakeBtn, which either toggles video recording or asks MyCameraX for
 * a bitmap and hands it to CameraViewUtil for merging. The isEnableClick flag locks the shutter
 * from the press until showPicture, a failed capture or the recording timer releases it. Much
 * state lives in the hosting MainActivity, which is cast for sync counts, dialogs and navigation,
 * and onResume/onPause reopen and close the active camera and reset the timer.
 */
package com.android.project.ui.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.Util.DBLastWMUtil;
import com.android.project.db.Util.DBResultPictureUtil;
import com.android.project.logger.OssConfigUtil;
import com.android.project.pro.bean.luckdraw.LuckDrawInfoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.gaodelbs.GaoDeBean;
import com.android.project.ui.main.location.activity.CommonlyUsedLocationActivity;
import com.android.project.ui.main.luckdraw.LuckDrawActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.util.CameraViewUtil;
import com.android.project.ui.main.util.TakeCameraUtil;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil;
import com.android.project.ui.main.watermark.qrcode.QRCodeUtil;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMLocalBrandDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.ui.util.XianChangPaiZhaoUtil;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.DeviceInfoUtil;
import com.android.project.util.DeviceUtils;
import com.android.project.util.DialogUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.PermissionUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.VideoTimeUtil;
import com.android.project.util.camera.MyCameraX;
import com.android.project.util.camera.MyCameraXTouchUtil;
import com.android.project.util.camera.SoundPoolUtil;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.android.project.view.FocusView;
import com.bumptech.glide.Glide;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class CameraFragment extends BaseFragment implements WaterMarkPictureUtil.UploadPictureListener, BaseWaterMarkView.WMClickListener {

    public static final String TAG = "CameraFragment";

    /**
     * Preference key holding the path of the last saved photo or video; showPicture writes it and
     * reloads it into the album thumbnail, so the thumbnail survives restarts.
     */
    public static final String KEY_LASTIMG="key_lastimg";

    /**
     * Preference key whose presence means the first-run watermark tip was already shown;
     * showWaterTips writes it before showing the tip.
     */
    public static final String KEY_WHATEMARK_TIPS="key_whatemark_tips";

    /**
     * Preference key written when the edit entry is tapped; initView reads it to decide the edit
     * dot's visibility.
     */
    public static final String KEY_SHOW_EDITREDIMG = "key_show_editredimg";


    /**
     * Photo watermark container; drags on it are mirrored onto videoMyFrameLayout, and
     * setFrameAngle rotates it and reattaches it to watermarkContainRel.
     */
    @BindView(R.id.fragment_camera_frame)
    public MyFrameLayout mFrameLayout;

    @BindView(R.id.fragment_camer_topBarImg)
    public ImageView topBarImg;

    /**
     * Preview area whose width and height notifyRatio sets from the screen width and the selected
     * aspect ratio.
     */
    @BindView(R.id.fragment_camera_surfaceviewRel)
    public RelativeLayout mSufaceViewRel;

    /**
     * Holds the live camera view; openPicture and openVideo empty it and insert a new view, and
     * notifyRatio gives it the same size as mSufaceViewRel.
     */
    @BindView(R.id.fragment_camera_cameraContainRel)
    public RelativeLayout cameraContainRel;

    /**
     * setFrameAngle rebuilds this container's children each time: the watermark frame first, then
     * the QR code and the xianchangpaizhao image when those are visible, so later ones draw on
     * top.
     */
    @BindView(R.id.fragment_camera_watermarkContainRel)
    public RelativeLayout watermarkContainRel;

    @BindView(R.id.fragment_camera_cameraLine)
    public View cameraLine;

    /**
     * 摄像头顶部栏
     */
    @BindView(R.id.fragment_camera_titleBarRel)
    public RelativeLayout titleBarRel;

    @BindView(R.id.fragment_camera_tipsText)
    public TextView tipsText;

    @BindView(R.id.fragment_camera_xianchangpaizhaoImg)
    public ImageView xianchangpaizhaoImg;

    /**
     * 延迟时间文本框
     */
    @BindView(R.id.fragment_camera_delayText)
    public TextView delayText;

    /**
     * 设置常用地址
     */
    @BindView(R.id.fragment_camera_setCommonAddressLinear)
    public LinearLayout setCommonAddressLinear;

    /**
     * 刷新水印地址
     */
    @BindView(R.id.fragment_camera_locationBtn)
    public Button locationBtn;

    /**
     * 切换工地
     */
    @BindView(R.id.fragment_camera_switchProjectBtn)
    public Button switchProjectBtn;

    /**
     * 同步到云
     */
    @BindView(R.id.fragment_camera_syncCloud)
    public View syncCloud;

    @BindView(R.id.fragment_camera_qrCodeLinear)
    public LinearLayout qrCodeLinear;

    @BindView(R.id.fragment_camera_qrCodeImg)
    public ImageView qrCodeImg;

    /**
     * Focus indicator moved to the tap point in photo mode and to the frame pivot when a
     * full-screen watermark is tapped.
     */
    @BindView(R.id.fragment_camera_focusView)
    public FocusView focusView;

    @BindView(R.id.item_camera_bottom_takeLinear)
    public View takeLinear;

    @BindView(R.id.item_camera_bottom_leftLinear)
    public LinearLayout leftLinear;

    @BindView(R.id.item_camera_bottom_rightinear)
    public LinearLayout rightLinear;

    @BindView(R.id.item_camera_bottom_edit_redImg)
    public ImageView editRedImg;

    /**
     * Overlay shown by showCoverRel for ratioDelayTime after a photo is requested; showPicture
     * hides it early when the result is ready.
     */
    @BindView(R.id.fragment_camera_coverRel)
    public RelativeLayout coverRel;

    /**
     * 第一次上传，加载
     */
    @BindView(R.id.fragment_camera_progressRel)
    public RelativeLayout progressRel;

    /**
     * 拍照上传状态
     */
    @BindView(R.id.item_camera_top_synchronizationRel)
    public View synchronizationRel;

    @BindView(R.id.item_camera_top_syncLeftImg)
    public ImageView syncLeftImg;

    @BindView(R.id.item_camera_top_synchronizationText)
    public TextView syncText;

    @BindView(R.id.fragment_camera_luckdrawImg)
    public ImageView luckdrawImg;

    @BindView(R.id.item_camera_bottom_bottomRel)
    public View bottomRel;

    @BindView(R.id.item_camera_bottom_watermarkLinear)
    public View watermarkLinear;

    @BindView(R.id.item_camera_bottom_backLinear)
    public View backLinear;

    @BindView(R.id.item_camera_bottom_questionnaire)
    public ImageView questionnaireImg;

    @BindView(R.id.item_camera_bottom_album)
    public ImageView album;

    @BindView(R.id.item_camera_bottomEmptyView)
    public View bottomEmptyView;

    @BindView(R.id.item_camera_bottom_recordButton)
    public Button recordButton;

    //拍照
    @BindView(R.id.item_camera_bottom_pictureText)
    public TextView pictureTex;

    //拍视频
    @BindView(R.id.item_camera_bottom_videoText)
    public TextView videoText;

    @BindView(R.id.item_camera_bottom_team_redImg)
    public ImageView teamRedImg;

    @BindView(R.id.item_camera_bottom_videoTimeRel)
    public RelativeLayout videoTimeRel;

    @BindView(R.id.item_camera_bottom_videoTimeText)
    public TextView videoTimeText;

    /**
     * Dot on the preview entry, driven by TakeCameraUtil through updateUI.
     */
    @BindView(R.id.item_camera_bottom_previewRed)
    public ImageView previewRed;

    @BindView(R.id.fragment_camera_bottomRel)
    public RelativeLayout camerabottomRel;

    @BindView(R.id.testImg)
    public ImageView testImg;

    /**
     * Methods acting on the active camera test cameraView first, so a non-null cameraView means
     * video mode even though previewView keeps its last value after closePicture.
     */
    public PreviewView previewView;
    /**
     * Inflated CameraView used only in video mode; closeVideo destroys it and sets it to null.
     */
    public CameraView cameraView;

    /**
     * Overlay views found inside the inflated CameraView layout; closeVideo nulls all of them, so
     * every user null-checks them.
     */
    public MyFrameLayout videoMyFrameLayout;
    public LinearLayout qrCodeVideoLinear;
    public ImageView qrCodeVideoImg;

    public ImageView videoXCPZImg;

    /**
     * Three logo variants for the three rotations; only one is made visible, picked by 360-angle,
     * with 90 mapping to videoLogo270 and 270 to videoLogo90.
     */
    public ImageView videoLogo;
    public ImageView videoLogo90;
    public ImageView videoLogo270;


    /**
     * Tag of the selected watermark, or null for none; compared directly against "Brother",
     * "Punch" and "Localbrand" in this class.
     */
    public String mWaterMarkTag;

    /**
     * Two separate views are built from the same tag because the photo and video frames each need
     * their own child; a view can sit in only one parent.
     */
    public BaseWaterMarkView currentWaterMarkView;
    public BaseWaterMarkView currentVideoWaterMarkView;

    /**
     * Last value passed to isVisibleFrame.
     */
    public boolean isVisibleFrame = true;

    //封面延迟时间
    public int ratioDelayTime = 400;
    public static final int ratio34 = 400;
    public static final int ratio916 = 800;

    public float waterMarkScale = 1f;

    public Vibrator mVibrator;

    /**
     * Shutter lock: cleared at the start of a capture and set again by showPicture, onResume, a
     * null bitmap, the cloud-config wait, and timeRunnable once recording has run about two
     * seconds.
     */
    public boolean isEnableClick = true;

    /**
     * Set by notifyRatio: the negative overflow when the preview is taller than the screen,
     * otherwise 0.
     */
    public int waterMarkBottomMargin;

    //延迟拍照的类型
    public int delayTakeType;

    public CountDownTimer downTimer;

    public CameraViewUtil cameraViewUtil;

    /**
     * Device orientation in degrees as passed to setOrientation; overlays are rotated by 360-angle
     * to stay upright.
     */
    public int angle;

    /**
     * True while a video is being recorded; also keeps timeRunnable rescheduling itself.
     */
    public boolean isRecordIng;

    /**
     * Wall-clock time at which the last photo was requested.
     */
    public long takeTime;

    //0表示拍照
    public int takeBtnIndex = 0;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_camera;
    }

    @Override
    public void initViewsAndEvents() {
        initView();
        if (CONSTANT.sActionCameraBean != null){
            bottomRel.setVisibility(View.GONE);
            watermarkLinear.setVisibility(View.GONE);
            backLinear.setVisibility(View.VISIBLE);
        }else {
            bottomRel.setVisibility(View.VISIBLE);
            watermarkLinear.setVisibility(View.VISIBLE);
            backLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter ecm) {

    }

    private void initView() {
        // Created before openCamera because openVideo registers it as the CameraView listener and
        // clickTakeBtn sends captures through it.
        cameraViewUtil = new CameraViewUtil(CameraFragment.this);

        delayText.setVisibility(View.GONE);
        String lastPath = SharedPreferencesUtil.getInstance().getValue(KEY_SHOW_EDITREDIMG);
        if (TextUtils.isEmpty(lastPath)){
            editRedImg.setVisibility(View.GONE);
        }else {
            editRedImg.setVisibility(View.GONE);
        }

        // Used for the 35 ms vibration when video recording starts or stops.
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // 拖动水印时同步移动视频水印
        mFrameLayout.setMoveListener(new MyFrameLayout.MoveListener() {
            @Override
            public void move(float translationX, float translationY) {
                if (videoMyFrameLayout != null) videoMyFrameLayout.move(translationX, translationY);
            }
        });
        // Restores the frame to the position held in MyFrameLayout's static originTranslationX/Y;
        // the video frame does not exist yet, so only the photo frame moves here.
        mFrameLayout.move(MyFrameLayout.originTranslationX, MyFrameLayout.originTranslationY);


        // With the force flag, photo mode binds CameraX without starting it; onResume, which runs
        // afterwards, starts the camera.
        openCamera(true);

        // 底部栏初始化
        initBottomView();
        showWaterTips();

        WaterMarkPictureUtil.getInstance().setUploadPictureListener(this);

        // The extra title bar only appears on screens that ScreenUtils.isLongScreen2 reports as
        // long.
        if (ScreenUtils.isLongScreen2()){
            titleBarRel.setVisibility(View.VISIBLE);
        }else {
            titleBarRel.setVisibility(View.GONE);
        }
        updateUI();
    }

    /**
     * Closes the camera of the other mode before opening the one for takeBtnIndex; the force flag
     * only matters for the photo branch.
     */
    private void openCamera(boolean isForceOpen) {
        if (takeBtnIndex==1){
            closePicture();
            openVideo();
        }else {
            closeVideo();
            openPicture(isForceOpen);
        }
    }

    private void openPicture(boolean isForceOpen){
        // A fresh PreviewView replaces whatever was there, so MyCameraX is re-initialised on the
        // new view each time photo mode opens.
        cameraContainRel.removeAllViews();
        previewView = new PreviewView(getContext());
        previewView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        cameraContainRel.addView(previewView);

        MyCameraXTouchUtil touchUtil = new MyCameraXTouchUtil(getContext(),previewView);
        touchUtil.setViewClickListener(new MyCameraXTouchUtil.ViewClickListener() {


            // Taps on the preview only move the focus indicator here; MyCameraXTouchUtil handles
            // the rest of the touch.
            @Override
            public void clickSurfaceView(MotionEvent event) {
                if (focusView!=null){
                    focusView.setOriginXY(event.getX(),event.getY());
                }
            }
        });

        MyCameraX.instance().init(getContext(), CameraFragment.this, previewView);
        // When isForceOpen is false, as on a mode switch, the camera starts at once because no
        // onResume will follow.
        if (!isForceOpen){
            MyCameraX.instance().startCamera();
        }
    }

    private void openVideo(){
        // Finds every video overlay in the inflated layout before attaching it, so initVideoLogo
        // can set the logo for the current angle; -2 is WRAP_CONTENT for the height.
        cameraContainRel.removeAllViews();
        cameraView = (CameraView) LayoutInflater.from(getContext()).inflate(R.layout.view_cameraview, null);
        videoMyFrameLayout = cameraView.findViewById(R.id.view_cameraview_frame);
        qrCodeVideoLinear = cameraView.findViewById(R.id.view_cameraview_qrCodeLinear);
        qrCodeVideoImg = cameraView.findViewById(R.id.view_cameraview_qrCodeImg);
        videoLogo = cameraView.findViewById(R.id.view_cameraview_logo0);
        videoLogo90 = cameraView.findViewById(R.id.view_cameraview_logo90);
        videoLogo270 = cameraView.findViewById(R.id.view_cameraview_logo270);
        videoXCPZImg = cameraView.findViewById(R.id.view_cameraview_xianchangpaizhaoImg);
        initVideoLogo();

        cameraView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, -2));
        cameraContainRel.addView(cameraView);

        // The helper gets the view before open and before it is added as a listener, so callbacks
        // find the view already set.
        cameraViewUtil.setCameraView(cameraView);

        cameraView.open();


        cameraView.addCameraListener(cameraViewUtil);

        //关闭拍摄声音
        cameraView.setPlaySounds(false);

        cameraViewUtil.setCameraRation34();


        // Toggles CameraView's facing when the photo camera was on the front lens, so switching
        // modes keeps the user's lens choice.
        if (MyCameraX.instance().isFrontCamera()){
            cameraView.toggleFacing();
        }


        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On finger up, measures the tap from the corner where the watermark sits for this
                // angle: bottom-left at 0, bottom-right at 90 (width-x) and top-left at 270 (raw
                // y). A tap within 500 px across and 350 px of that corner opens the watermark
                // editor; e.g. a 1080×1440 view at angle 90 tapped at (900,1300) gives mx 180, my
                // 140, a hit.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    float x = event.getX();
                    float y = event.getY();
                    float z = cameraView.getHeight()-y;

                    float mx = x;
                    float my = z;
                    if (angle==90){
                        mx = cameraView.getWidth()-x;
                    }else if (angle==270){
                        my = y;
                    }
                    if (mx<500&&my<350){
                        ((MainActivity)getActivity()).clickCurrentWaterMarkItem();
                    }
                    // Autofocus is only requested for taps inside the view; returning false lets
                    // CameraView handle the touch as well.
                    if (x > 0 && y > 0 && x<=cameraView.getWidth() && y<=cameraView.getHeight()) {
                        cameraView.startAutoFocus(x, y);
                    }
                }
                // 返回false，不消费该事件
                return false;
            }

        });
        // For the "Brother" tag the overlay layout is run again 500 ms after the new CameraView is
        // in place.
        if ("Brother".equals(mWaterMarkTag)){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFrameAngle();
                }
            },500);
        }
    }


    /**
     * 问卷入口显示
     */
    public void isShowAsk(int askNum){
        if (questionnaireImg==null){
            return;
        }
        if (askNum==0){
            questionnaireImg.setVisibility(View.GONE);
        }else {
            questionnaireImg.setVisibility(View.VISIBLE);
        }
    }

    public void initFlash(){
        // flashType 0 is off and 1 is torch for both engines; for 2, CameraView also gets TORCH
        // while CameraX receives turnLightTouch.
        switch (MyCameraX.instance().flashType){
            case 0:
                if (cameraView!=null){
                    cameraView.setFlash(Flash.OFF);
                }else if (previewView!=null){
                    MyCameraX.instance().turnLightOff();
                }
                break;
            case 1:
                if (cameraView!=null){
                    cameraView.setFlash(Flash.TORCH);
                }else if (previewView!=null){
                    MyCameraX.instance().turnLightOn();
                }
                break;
            case 2:
                if (cameraView!=null){
                    cameraView.setFlash(Flash.TORCH);
                }else if (previewView!=null){
                    MyCameraX.instance().turnLightTouch();
                }
                break;
        }

    }

    //region 开关

    public void setswitchProjectBtn(){
        // The button label depends on whether the current watermark tag has a project: create when
        // it has none, switch when it has one.
        if (!WaterMarkTypeUtil.isHasProject(mWaterMarkTag)){
            switchProjectBtn.setText(R.string.creat_project);
        }else {
            switchProjectBtn.setText(R.string.switch_project);
        }
    }

    private void showCoverRel(){
        if (coverRel!=null){
            coverRel.setVisibility(View.VISIBLE);
        }
        // The delayed hide checks for null because it can run after the fragment's views are gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (coverRel!=null){
                    coverRel.setVisibility(View.GONE);
                }
            }
        },ratioDelayTime);
    }

    private void delayTakeBtn(){
        delayText.setVisibility(View.VISIBLE);
        // Example: delayTakeType 2 gives 5 seconds, so a 5000 ms timer ticking every 1000 ms.
        int timeCount = 3;
        if (delayTakeType==2){
            timeCount = 5;
        }else if (delayTakeType==3){
            timeCount = 10;
        }
        long delayMillis = timeCount*1000;

        downTimer = new CountDownTimer(delayMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the count never shows 0: a tick with 4998 ms left shows 5 and one
                // with 998 ms left shows 1.
                int secondTime = (int) (millisUntilFinished/1000)+1;

                if (delayText!=null){
                    delayText.setText(secondTime+"");
                }
            }

            @Override
            public void onFinish() {
                // The shutter stays locked during the whole countdown, since clickCameraBtn
                // cleared isEnableClick before starting it.
                clickTakeBtn();
            }

        };
        downTimer.start();

    }

    //endregion

    // 底部栏初始化
    public void initBottomView() {
        // Resets all bottom controls to visible first, then hides what the current mode and
        // recording state do not need.
        takeLinear.setVisibility(View.VISIBLE);
        leftLinear.setVisibility(View.VISIBLE);
        rightLinear.setVisibility(View.VISIBLE);
        if (CONSTANT.sActionCameraBean==null){
            bottomRel.setVisibility(View.VISIBLE);
        }else {
            bottomRel.setVisibility(View.GONE);
        }
        videoTimeRel.setVisibility(View.GONE);
        syncCloud.setVisibility(View.GONE);
        if (takeBtnIndex==1){
            synchronizationRel.setVisibility(View.GONE);
            pictureTex.setTextColor(getResources().getColor(R.color.white));
            videoText.setTextColor(getResources().getColor(R.color.color_fe483f));
            // While recording, the side controls are hidden and the bottom bar goes INVISIBLE,
            // keeping its space while the timer is shown.
            if (isRecordIng){
                recordButton.setBackgroundResource(R.drawable.btn_takevideo_end);
                leftLinear.setVisibility(View.GONE);
                rightLinear.setVisibility(View.GONE);
                takeLinear.setVisibility(View.GONE);
                bottomRel.setVisibility(View.INVISIBLE);
                videoTimeRel.setVisibility(View.VISIBLE);
            }else {
                recordButton.setBackgroundResource(R.drawable.btn_takevideo_start);
            }
        }else {
            recordButton.setBackgroundResource(R.drawable.btn_takepicture);

            // In photo mode, logged-in users get the sync status from setSyncBtn; others get the
            // cloud entry instead.
            if (UserInfo.getInstance().isLogin()){
                setSyncBtn();
            }else {
                synchronizationRel.setVisibility(View.GONE);
                syncCloud.setVisibility(View.VISIBLE);
            }

            pictureTex.setTextColor(getResources().getColor(R.color.back_blue));
            videoText.setTextColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * 第一次创建团队
     */
    public void initCreateTeamPrompt() {
        // Shows the create-team prompt at most once, only to logged-out users, and only after two
        // days have passed since the first check.
        MainActivity activity =  ((MainActivity) getActivity());
        if (activity==null){
            return;
        }
        RelativeLayout teamPromptRelayout = activity.teamPromptRelayout;
        if (teamPromptRelayout==null){
            return;
        }
        teamPromptRelayout.setVisibility(View.GONE);
        if (UserInfo.getInstance().isLogin()){
            return;
        }
        String value = SharedPreferencesUtil.getInstance().getValue("initCreateTeamPrompt");
        if (!TextUtils.isEmpty(value)){
            return;
        }
        long time_create = SharedPreferencesUtil.getInstance().getLongValue("initCreateTeamPrompt_time",0);
        // The first call only records the start time and returns, so the prompt can never appear
        // on the first day.
        if (time_create==0){
            SharedPreferencesUtil.getInstance().setLongValue("initCreateTeamPrompt_time",System.currentTimeMillis());
            return;
        }
        // 2*24*60*60*1000 is 172,800,000 ms, which still fits in an int before the long
        // comparison.
        if (System.currentTimeMillis()-time_create<2*24*60*60*1000){
            return;
        }
        activity.teamPromptRelayout.setVisibility(View.VISIBLE);
        // Storing the marker makes the earlier isEmpty check return on every later call, so the
        // prompt is never shown again.
        SharedPreferencesUtil.getInstance().setValue("initCreateTeamPrompt","initCreateTeamPrompt");

    }

    /**
     * 设置二维码
     */
    public void initQRCodeWM() {
        // When the QR overlay is on, the image goes to the video overlay if video mode is active,
        // otherwise to the photo overlay.
        if (QRCodeSetUtil.isQRCodeSelect()){
            if (qrCodeVideoLinear!=null){
                qrCodeVideoLinear.setVisibility(View.VISIBLE);
            }
            if (qrCodeLinear!=null){
                qrCodeLinear.setVisibility(View.VISIBLE);
            }
            int selectPosition = QRCodeSetUtil.getSelectPosition();
            // Position 0 builds a QR code from the current location link; getAdressLine returns
            // null when the address has not changed, so the existing image is kept and not
            // rebuilt.
            if (selectPosition==0){
                long time = System.currentTimeMillis();
                String data = getAdressLine();
                if (!TextUtils.isEmpty(data)){
                    Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(data,350,350);
                    if (qrCodeVideoImg!=null){
                        GlidUtil.showZhijiaoBitmapIcon(bitmap, qrCodeVideoImg);
                    }else {
                        GlidUtil.showZhijiaoBitmapIcon(bitmap, qrCodeImg);
                    }
                }
                Log.e("ceshi", "initQRCodeWM: adressLine == " + data+", "+(System.currentTimeMillis() - time));
            }else if (selectPosition==1){
                // Positions 1 and 2 show stored QR files and clear the cached address, so a later
                // switch back to position 0 rebuilds the location code.
                adressLinePath = null;
                if (qrCodeVideoImg!=null){
                    GlidUtil.showFileZhiJiaoIcon(QRCodeSetUtil.getUploadQRCodePath(), qrCodeVideoImg);
                }else {
                    GlidUtil.showFileZhiJiaoIcon(QRCodeSetUtil.getUploadQRCodePath(), qrCodeImg);
                }

            }else if (selectPosition==2){
                adressLinePath = null;
                if (qrCodeVideoImg!=null){
                    GlidUtil.showFileZhiJiaoIcon(QRCodeSetUtil.getCreateQRCodePath(), qrCodeVideoImg);
                }else {
                    GlidUtil.showFileZhiJiaoIcon(QRCodeSetUtil.getCreateQRCodePath(), qrCodeImg);
                }
            }
        }else {
            if (qrCodeVideoLinear!=null){
                qrCodeVideoLinear.setVisibility(View.GONE);
            }
            if (qrCodeLinear!=null){
                qrCodeLinear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Address last encoded into a location QR code; cleared on mode switches and when another QR
     * source is chosen, forcing the next position-0 call to rebuild.
     */
    public String adressLinePath;
    /**
     * 获取二维码地址链接，地址未变化时返回null
     */
    private String getAdressLine(){
        // Builds a map link from the current longitude, latitude and POI address. It returns null
        // when there is no POI or the address equals the cached one; e.g. with "A" cached, "A"
        // again gives null, while "B" gives a new link and caches "B".
        GaoDeBean.GDPoiBean gdPoiBean = LocationUtil.getGDPoiBean();
        if (gdPoiBean!=null){
            if (adressLinePath == null || (adressLinePath!=null && !adressLinePath.equals(gdPoiBean.address))){
                String line = "https://www.photo-map.example/#/map?lng="+ LocationUtil.getInstance().getLongitude()+
                        "&lat="+ LocationUtil.getInstance().getLatitude()+
                        "&name="+ gdPoiBean.address;
                adressLinePath = gdPoiBean.address;
                return line;
            }
        }
        return null;
    }

    @OnClick({R.id.item_camera_bottom_recordButton, R.id.item_camera_bottom_teamText,
            R.id.item_camera_bottom_albumLinear, R.id.item_camera_bottom_editText, R.id.item_camera_bottom_backLinear,
            R.id.item_camera_bottom_watermarkLinear, R.id.item_camera_bottom_videoText, R.id.item_camera_bottom_pictureText,
            R.id.fragment_camera_qrCodeImg, R.id.item_camera_top_synchronizationRel, R.id.fragment_camera_frame,
            R.id.fragment_camera_syncCloud, R.id.fragment_camera_locationBtn, R.id.fragment_camera_switchProjectBtn,
            R.id.item_camera_bottom_questionnaire, R.id.fragment_camera_luckdrawImg,
            R.id.fragment_camera_setCommonAddressEditLinear, R.id.fragment_camera_setCommonAddressRefreshLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the common-address list and hides the choice panel.
            case R.id.fragment_camera_setCommonAddressEditLinear:
                CommonlyUsedLocationActivity.jump(getActivity());
                setCommonAddressLinear.setVisibility(View.GONE);
                break;
            case R.id.fragment_camera_setCommonAddressRefreshLinear:
                // Clearing the shared static location before setData makes the watermark views
                // take a fresh location.
                BaseWaterMarkView.sLocation = null;
                setData();
                setCommonAddressLinear.setVisibility(View.GONE);
                ToastUtils.showToast(BaseApplication.getStringByResId(R.string.location_refresh_end));
                break;
            case R.id.fragment_camera_locationBtn:
                // Without location permission the button only asks for it.
                if (PermissionUtil.isNoLoactionPermission(getContext())) {
                    ((MainActivity) getActivity()).showLocationPermission();
                    return;
                }
                // For the "Punch" tag, or when the activity reports location closed, the button
                // toggles the common-address panel instead of refreshing.
                if ("Punch".equals(mWaterMarkTag) || ((MainActivity)getActivity()).isCloseLocation()){
                    if (setCommonAddressLinear.getVisibility()==View.VISIBLE){
                        setCommonAddressLinear.setVisibility(View.GONE);
                    }else {
                        setCommonAddressLinear.setVisibility(View.VISIBLE);
                    }
                }else {
                    BaseWaterMarkView.sLocation = null;
                    setData();
                    ToastUtils.showToast(BaseApplication.getStringByResId(R.string.location_refresh_end));
                }
                MobclickAgent.onEvent(getContext(), "camera_location");
                break;
            case R.id.fragment_camera_luckdrawImg:
                LuckDrawActivity.jump(getActivity());
                break;
            case R.id.fragment_camera_switchProjectBtn:
                // Switching project needs isSuperpunch; other users are sent to the VIP page.
                if (!UserInfo.getInstance().isSuperpunch()){
                    VipActivity.jump(getActivity());
                }else {
                    ((MainActivity)getActivity()).showSwitchProject(true);
                }
                break;
            case R.id.fragment_camera_syncCloud:
                // The cloud entry and the team entry differ only for logged-out users: one shows a
                // tip dialog, the other the login screen.
                if (!UserInfo.getInstance().isLogin()){
                    ((MainActivity)getActivity()).showDialogTip();
                }else {
                    showTeamList();
                }
                break;
            case R.id.item_camera_bottom_teamText:
                if (!UserInfo.getInstance().isLogin()){
                    ((MainActivity)getActivity()).showLogin();
                }else {
                    showTeamList();
                }
                MobclickAgent.onEvent(BaseApplication.getContext(), "camera_myteam");
                break;
            case R.id.item_camera_bottom_questionnaire:
                WebViewActivity.jump(getContext(), 1);
                Toast.makeText(mContext, "问卷调查", Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_camera_top_synchronizationRel:
                ((MainActivity) getActivity()).showSyncTeam(true);
                break;
            case R.id.fragment_camera_frame:
                // With a full-screen watermark in photo mode, a tap on the frame focuses at the
                // preview centre; in video mode it does nothing, and other watermarks open their
                // editor.
                if (WaterMarkTypeUtil.isFullScreen(mWaterMarkTag)){
                    if (takeBtnIndex==0){
                        MyCameraX.instance().cameraFocus(previewView,previewView.getWidth()/2,previewView.getHeight()/2);
                        if (focusView!=null) focusView.setOriginXY(mFrameLayout.getPivotX(),mFrameLayout.getPivotY());
                    }
                }else {
                    ((MainActivity) getActivity()).clickCurrentWaterMarkItem();
                }
                break;
            case R.id.item_camera_bottom_backLinear:
                ((MainActivity) getActivity()).returnActionPictures();
                break;
            case R.id.item_camera_bottom_watermarkLinear:
                ((MainActivity) getActivity()).isShowWaterMarkFragment(true);
                MobclickAgent.onEvent(getContext(), "main_click", "main_watermark_click");
                break;
            case R.id.item_camera_bottom_editText:
                if (PermissionUtil.isNoWriteStoragePermission(getContext())) {
                    ((MainActivity) getActivity()).showWriteStoragePermission();
                    return;
                }
                // Marks the edit entry as seen so its dot stays hidden.
                SharedPreferencesUtil.getInstance().setValue(KEY_SHOW_EDITREDIMG,KEY_SHOW_EDITREDIMG);
                editRedImg.setVisibility(View.GONE);
                ((MainActivity) getActivity()).showCameraOrTeam(1,1);

                MobclickAgent.onEvent(getContext(), "main_click", "main_edit_click");
                break;
            case R.id.item_camera_bottom_albumLinear:
                if (PermissionUtil.isNoWriteStoragePermission(getContext())) {
                    ((MainActivity) getActivity()).showWriteStoragePermission();
                    return;
                }
                PreviewActivity.jump(getActivity());
                MobclickAgent.onEvent(getContext(), "main_click", "main_album_click");
                // Opening the album clears the preview dot.
                TakeCameraUtil.syncPreviewRed(false);
                updateUI();
                break;
            case R.id.item_camera_bottom_recordButton:
                // The shutter checks camera, storage and location permissions in that order; the
                // first missing one is requested and the press ends there.
                if (PermissionUtil.isNoCameraPermission(getContext())) {
                    ((MainActivity) getActivity()).showCameraPermission();
                    return;
                }
                if (PermissionUtil.isNoWriteStoragePermission(getContext())) {
                    ((MainActivity) getActivity()).showWriteStoragePermission();
                    return;
                }
                if (PermissionUtil.isNoLoactionPermission(getContext())) {
                    ((MainActivity) getActivity()).showLocationPermission();
                    return;
                }

                clickCameraBtn();
                break;
            case R.id.item_camera_bottom_pictureText:
                // Tapping the current mode does nothing; takeBtnIndex must be set before
                // switchPictureVideo, which reads it.
                if (takeBtnIndex==0){
                    return;
                }
                takeBtnIndex=0;
                switchPictureVideo();
                break;
            case R.id.item_camera_bottom_videoText:
                // Video mode needs audio permission, checked before the mode is compared.
                if (PermissionUtil.isNoAudioPermission(getContext())) {
                    ((MainActivity) getActivity()).showAudioPermission();
                    return;
                }
                if (takeBtnIndex==1){
                    return;
                }
                takeBtnIndex=1;
                switchPictureVideo();
                break;
        }
    }

    /**
     * 开启水印后，点击水印
     */
    @Override
    public void clickWM(View view) {
        ((MainActivity) getActivity()).clickCurrentWaterMarkItem();
    }


    /**
     * Starts a capture unless the shutter is locked or the fragment is detached.
     */
    public void clickCameraBtn(){
        if (!isEnableClick){
            return;
        }
        MainActivity activity = ((MainActivity) getActivity());
        if (activity==null){
            return;
        }
        // Logged-in users who keep no local copies (saveLocalImage 0) and sync to no team would
        // keep nothing, so they get a dialog and no capture; its left button refreshes the save
        // setting under a progress dialog.
        if (UserInfo.getInstance().isLogin()&&
                UserInfo.getInstance().userBean.saveLocalImage==0&&
                activity.syncNum==0){
            DialogUtil.showTakePicatureDialog(activity, new DialogUtil.ClickListener() {
                @Override
                public void onClick(boolean isLeft) {
                    if (isLeft){
                        progressDialogShow();
                        TeamSyncDataUtil.instance().requestIsSaveLoation(new TeamSyncDataUtil.TeamDataListener() {
                            @Override
                            public void getTeamData(boolean isSuccess) {
                                progressDismiss();
                            }
                        });
                    }
                }
            });
            return;
        }
        // The lock is set before capture or countdown begins so repeated presses are ignored until
        // release.
        isEnableClick = false;

        //拍照模式下才延迟拍照
        if (delayTakeType!=0&&takeBtnIndex!=1){
            delayTakeBtn();
        }else {
            clickTakeBtn();
        }

        //非团队水印时记录最后使用的水印
        boolean isSelectTeamWM = SelectWMUtil.isSelectTeamWM();
        if (mWaterMarkTag!=null&&!isSelectTeamWM){
            DBLastWMUtil.saveLastWM(mWaterMarkTag);
        }
    }

    /**
     * Runs once a second while recording: it shows secondTime, then increments it. Posted at start
     * with 0, it shows 0, 1, 2…; on the run where secondTime is 2 the shutter unlocks, so
     * recording can be stopped about two seconds in.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (secondTime>1){
                isEnableClick = true;
            }
            if (videoTimeText!=null){
                String time = VideoTimeUtil.getTime(secondTime);

                videoTimeText.setText(time);

                secondTime++;
            }
            // Reschedules only while recording; initVideoTime(true) also removes any pending run.
            if (isRecordIng){
                mHandler.postDelayed(this,1000);
            }
        }
    };

    //视频录制时间
    public int secondTime = 0;

    /**
     * 点击拍照键
     */
    private void clickTakeBtn(){
        // A null view means the fragment's views are gone, e.g. a countdown that finished late, so
        // nothing is captured.
        if (delayText==null){
            return;
        }
        delayText.setVisibility(View.GONE);
        if (MyCameraX.instance().ratio == 0) {
            ratioDelayTime = ratio34;
        }else if (MyCameraX.instance().ratio == 1) {
            ratioDelayTime = ratio916;
        }
        // Video mode: a press either stops and saves the recording or starts one, with a short
        // vibration either way.
        if (takeBtnIndex==1){
            mVibrator.vibrate(35);
            if (isRecordIng){
                // The output path is read from the helper before stopVideoRecording is called.
                String videoPath = cameraViewUtil.videoPath;
                cameraViewUtil.stopVideoRecording();
                if (!TextUtils.isEmpty(videoPath)){
                    // Saved here unless the naming dialog opens and saves it once answered.
                    if (!CameraSetUtil.isCustomFileName() || !setCustomFileName(videoPath)){
                        DBALbumUtil.saveVideo(videoPath);
                        if (CONSTANT.sActionCameraBean != null) {
                            DBResultPictureUtil.saveVideo(videoPath);
                        }
                        // The duration is read from secondTime here, before initVideoTime(true)
                        // below resets it to 0.
                        CameraFileUtil.notifyAlbum(BaseApplication.getContext(), getVideoDuration(), cameraView.getWidth(), cameraView.getHeight(), videoPath);
                        showPicture(videoPath);
                    }
                }
                initVideoTime(true);
            }else {
                // Starts recording and the per-second timer; the shutter stays locked until
                // timeRunnable releases it.
                cameraViewUtil.captureVideoSnapshot(null);
                initVideoTime(false);
            }
            // Re-run after the recording flag changes so the bottom bar matches the new state.
            initBottomView();
        }else {
            // A photo is meant for teams when the user is logged in, the sync bar is visible and
            // at least one team is selected.
            boolean isSave2team = UserInfo.getInstance().isLogin()&&
                    synchronizationRel.getVisibility()==View.VISIBLE &&
                    ((MainActivity)getActivity()).syncNum>0;
            // Without valid upload config, the config is fetched under a spinner and the shutter
            // unlocked without taking a photo; the user presses again once it loads.
            if (isSave2team&&!OssConfigUtil.isValid()){
                progressRel.setVisibility(View.VISIBLE);

                OssConfigUtil.requestData(new OssConfigUtil.OssConfigListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        progressRel.setVisibility(View.GONE);
                    }
                });
                isEnableClick = true;
                return;
            }
            if (CameraSetUtil.isTakeCameraAudio()){
                SoundPoolUtil.getInstance(getActivity()).play();
            }
            // The cover and the timestamp are set before takePhoto so they precede the callback.
            showCoverRel();
            takeTime = System.currentTimeMillis();
            MyCameraX.instance().takePhoto(new MyCameraX.TakePictureListener() {
                @Override
                public void callBack(Bitmap bitmap) {
                    // A null bitmap only unlocks the shutter; otherwise the merge path takes over,
                    // and the prompt check is posted through mHandler instead of running inside
                    // the camera callback.
                    if (bitmap==null){
                        isEnableClick = true;
                        return;
                    }
                    cameraViewUtil.mergePicture(bitmap);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initCreateTeamPrompt();
                        }
                    });
                }
            });

            // Passing null means the name dialog, if it opens, hands the chosen name to
            // cameraViewUtil for the photo being merged instead of renaming a file.
            setCustomFileName(null);
        }
        // Unless TakeCameraUtil reports the dot already shown, the preview dot is set 500 ms after
        // any press in either mode.
        if (!TakeCameraUtil.isShowPreviewRedDown()){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TakeCameraUtil.syncPreviewRed(true);
                    updateUI();
                }
            },500);
        }

        //统计
        umengStatistics();

    }

    private void initVideoTime(boolean isReset){
        // true stops timing and clears the counter; false sets the flag before posting the first
        // tick, so that tick reschedules itself.
        if (isReset){
            secondTime = 0;
            isRecordIng = false;
            mHandler.removeCallbacks(timeRunnable);
        }else {
            isRecordIng = true;
            mHandler.post(timeRunnable);
        }
    }

    /**
     * Saves the ratio, rebuilds the CameraView in video mode or restarts CameraX in photo mode,
     * then resizes the preview areas.
     */
    public void switchRadio(int ratioType) {
        MyCameraX.instance().saveRadio();
        if (cameraView!=null){
            closeVideo();
            openVideo();
        }else if (previewView!=null){
            MyCameraX.instance().startCamera();
        }
        notifyRatio();
    }

    /**
     * Flips the lens of whichever camera is active; CameraView is checked first.
     */
    public void cameraSwitch(){
        if (cameraView!=null){
            cameraView.toggleFacing();
        }else if (previewView!=null){
            MyCameraX.instance().switchCamera();
        }
    }

    private void switchPictureVideo(){
        // false starts CameraX at once in photo mode; the overlay steps after it apply to the
        // newly created views.
        openCamera(false);
        initBottomView();

        XianChangPaiZhaoUtil.initViewShow(xianchangpaizhaoImg, videoXCPZImg);
        setFrameAngle();
        initFlash();
        // Clearing the cached address forces the location QR code to be rebuilt for the new mode's
        // image view.
        adressLinePath = null;
        initQRCodeWM();

    }


    private void closeVideo(){
        // The CameraView is closed and then destroyed, and every video overlay reference is
        // dropped so later calls skip the video branches; the QR overlay is hidden before its
        // reference goes.
        if (cameraView !=null){
            cameraView.close();
            cameraView.destroy();
            cameraView = null;
            videoMyFrameLayout.removeAllViews();
            videoMyFrameLayout = null;
            videoXCPZImg = null;
            videoLogo = null;
            videoLogo90 = null;
            videoLogo270 = null;
            if (qrCodeVideoLinear!=null){
                qrCodeVideoLinear.setVisibility(View.GONE);
            }
            qrCodeVideoLinear = null;
            qrCodeVideoImg = null;

        }
    }

    private void closePicture() {
        // Stops CameraX but keeps previewView, which openPicture replaces next time.
        MyCameraX.instance().stopCamera();
    }

    private void initVideoLogo(){
        // Shows one logo matching 360-angle: angle 90 gives 270 and videoLogo90, angle 270 gives
        // 90 and videoLogo270, and angle 0 gives 360, the default videoLogo.
        if (videoLogo==null||videoLogo90==null||videoLogo270==null){
            return;
        }
        if (!CameraSetUtil.isShowWaterMark()){
            videoLogo.setVisibility(View.GONE);
            videoLogo90.setVisibility(View.GONE);
            videoLogo270.setVisibility(View.GONE);
            return;
        }

        int mAngle = 360-angle;
        if (mAngle==90){
            videoLogo270.setVisibility(View.VISIBLE);
        }else if (mAngle==270){
            videoLogo90.setVisibility(View.VISIBLE);
        }else {
            videoLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the location text to both watermark copies so photo and video show the same address.
     */
    public void setLocationData(String data){
        if (currentWaterMarkView !=null){
            currentWaterMarkView.setLocation(data);
        }
        if (currentVideoWaterMarkView !=null){
            currentVideoWaterMarkView.setLocation(data);
        }
    }

    public void setSyncBtn(){
        MainActivity activity = ((MainActivity) getActivity());
        if (activity==null){
            return;
        }
        // Logged-in users with at least one team see the sync status; everyone else sees the cloud
        // entry.
        if (UserInfo.getInstance().isLogin()){
            if (activity.hasTeamNum>0){
                synchronizationRel.setVisibility(View.VISIBLE);
                syncCloud.setVisibility(View.GONE);
            }else {
                syncCloud.setVisibility(View.VISIBLE);
                synchronizationRel.setVisibility(View.GONE);
            }
        }else {
            syncCloud.setVisibility(View.VISIBLE);
            synchronizationRel.setVisibility(View.GONE);
        }

        // The status reads off when syncNum is 0; otherwise it carries the count, e.g. syncNum 2
        // gives "拍照上传2团队".
        if (synchronizationRel.getVisibility() == View.VISIBLE) {
            if (activity.syncNum == 0) {
                syncLeftImg.setImageResource(R.drawable.icon_upload_grey);
                synchronizationRel.setBackgroundResource(R.drawable.back_btn_white);
                syncText.setText("拍照上传已关");
                syncText.setTextColor(Color.BLACK);
            } else {
                syncLeftImg.setImageResource(R.drawable.icon_upload_white);
                synchronizationRel.setBackgroundResource(R.drawable.back_btn);
                syncText.setText("拍照上传"+activity.syncNum+"团队");
                syncText.setTextColor(Color.WHITE);
            }
        }

    }

    //region 公共设置

     /**
     * 题材设置
     */
    public void setTheme() {
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setTheme();
        }
        if (currentVideoWaterMarkView!=null){
            currentVideoWaterMarkView.setTheme();
        }
    }

    /**
     * 刷新水印数据
     */
    public void setData() {
        // The QR code is refreshed first, then both watermark copies, then the project button
        // label if it is showing.
        initQRCodeWM();
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setData();
        }

        if (currentVideoWaterMarkView!=null){
            currentVideoWaterMarkView.setData();
        }

        if (switchProjectBtn!=null&&switchProjectBtn.getVisibility()==View.VISIBLE){
            setswitchProjectBtn();
        }
    }

    /**
     * Relayout only happens when the angle actually changes, so repeated orientation events with
     * the same value cost nothing.
     */
    public void setOrientation(int newConfig) {
        if (angle!=newConfig){
            angle = newConfig;
            setFrameAngle();
        }
    }

    public void notifyRatio() {
        // The top bar image shows only on long screens at ratio 0; its height is taken off the
        // bottom bar later.
        if (ScreenUtils.isLongScreen2()&&MyCameraX.instance().ratio==0){
            topBarImg.setVisibility(View.VISIBLE);
        }else {
            topBarImg.setVisibility(View.GONE);
        }
        int width = ScreenUtils.getWidth();
        RelativeLayout.LayoutParams mSurViewParams = (RelativeLayout.LayoutParams) mSufaceViewRel.getLayoutParams();
        mSurViewParams.width = width;
        RelativeLayout.LayoutParams bottomRelLayoutparams = (RelativeLayout.LayoutParams) camerabottomRel.getLayoutParams();
        if (MyCameraX.instance().ratio == 0) {
            double ration = CONSTANT.CAMERA_RATIO_4_3;
            int height = ScreenUtils.getHeight();
            int notchType = DeviceInfoUtil.getNotchType();
            if (notchType!=DeviceInfoUtil.NOTCH_TYPE_NONE){
                height = DeviceUtils.getStatusBarHeight(getActivity());
            }
            // Preview height is the screen width divided by the ratio constant for the selected
            // aspect.
            mSurViewParams.height = (int) (width / ration);

        } else{
            mSurViewParams.height = (int) (width / CONSTANT.CAMERA_RATIO_16_9);
        }
        int minBottomHeight = ScreenUtils.dip2px(115f);
        // Bottom bar height is the screen height minus the preview height plus a virtual-bar
        // correction; e.g. a 2340 px screen, 1440 px preview and 0 px virtual bar give 900.
        if (ScreenUtils.getNavigationBarHeight()<=10){
            bottomRelLayoutparams.height = ScreenUtils.getHeight()-mSurViewParams.height + ScreenUtils.getVirtualBarHeigh();
        }else {
            int subHeight = ScreenUtils.getVirtualBarHeigh()-ScreenUtils.getNavigationBarHeight();
            if (subHeight>=0){
                bottomRelLayoutparams.height = ScreenUtils.getHeight()-mSurViewParams.height + subHeight;
            }else {
                bottomRelLayoutparams.height = ScreenUtils.getHeight()-mSurViewParams.height + ScreenUtils.getVirtualBarHeigh();
            }
        }
        if (topBarImg.getVisibility()==View.VISIBLE){
            bottomRelLayoutparams.height -= ScreenUtils.dip2px(75f);
        }
        // Heights under 115 dp are replaced by a fixed 170 dp bar.
        if (bottomRelLayoutparams.height<minBottomHeight){
            bottomRelLayoutparams.height=ScreenUtils.dip2px(170f);
        }

        camerabottomRel.setLayoutParams(bottomRelLayoutparams);
        mSufaceViewRel.setLayoutParams(mSurViewParams);
        RelativeLayout.LayoutParams cameraContainParams = (RelativeLayout.LayoutParams) cameraContainRel.getLayoutParams();
        cameraContainParams.width = mSurViewParams.width;
        cameraContainParams.height =mSurViewParams.height;
        // When the preview is taller than the screen, the overflow becomes a negative bottom
        // margin; e.g. a 2000 px screen and 2160 px preview give -160, also kept in
        // waterMarkBottomMargin.
        if (mSurViewParams.height>ScreenUtils.getHeight()){
            cameraContainParams.bottomMargin = ScreenUtils.getHeight()-mSurViewParams.height;
            waterMarkBottomMargin = cameraContainParams.bottomMargin;
        }else {
            waterMarkBottomMargin = 0;
        }
        cameraContainRel.setLayoutParams(cameraContainParams);

    }

//endregion

    //region 辅助线
    public void setCameraLine() {
        // Shows or hides the guide lines according to the stored camera setting.
        if (CameraSetUtil.isCameraLineShow()) {
            cameraLine.setVisibility(View.VISIBLE);
        } else {
            cameraLine.setVisibility(View.GONE);
        }
    }

    //endregion

    public void addWaterMarkView(String mWaterMarkTag) {
        // Stores the tag first because setswitchProjectBtn and setFrameAngle read the field.
        this.mWaterMarkTag = mWaterMarkTag;
        if (WaterMarkTypeUtil.isShowCreatProjectBtn(mWaterMarkTag)){
            switchProjectBtn.setVisibility(View.VISIBLE);
            setswitchProjectBtn();
        }else {
            switchProjectBtn.setVisibility(View.GONE);
        }
        if (WaterMarkTypeUtil.isNeedLocation(mWaterMarkTag)){
            // The location button is hidden when the action-camera mode already supplies an
            // address.
            if (CONSTANT.sActionCameraBean!= null && !TextUtils.isEmpty(CONSTANT.sActionCameraBean.address)){
                locationBtn.setVisibility(View.GONE);
            }else {
                locationBtn.setVisibility(View.VISIBLE);
            }
        }else {
            locationBtn.setVisibility(View.GONE);
        }

        // A null tag clears both copies; otherwise two independent views are built, themed and
        // wired to clickWM.
        if (mWaterMarkTag == null) {
            currentWaterMarkView = null;
            currentVideoWaterMarkView = null;
        } else {
            currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getActivity(), mWaterMarkTag);
            currentVideoWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getActivity(), mWaterMarkTag);
            currentWaterMarkView.setTheme();
            currentVideoWaterMarkView.setTheme();
            currentWaterMarkView.setWmClickListener(this);
            currentVideoWaterMarkView.setWmClickListener(this);
        }
        // Attaches and rotates the new views for the current angle.
        setFrameAngle();
    }

    public void isVisibleFrame(boolean isVisibleFrame) {
        // The frame is visible only when both the request and a watermark view exist.
        this.isVisibleFrame = isVisibleFrame;
        if (isVisibleFrame && currentWaterMarkView != null) {
            mFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mFrameLayout.setVisibility(View.INVISIBLE);
        }
    }

    public Bitmap getDefaultWaterMark() {
        // Returns null when the logo watermark is off or no context is available; otherwise each
        // call decodes a new bitmap.
        if (!CameraSetUtil.isShowWaterMark()) {
            return null;
        }
        if (getContext() != null && getContext().getResources() != null) {
            return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.watermark_default);
        }
        return null;
    }


    /**
     * 按屏幕方向旋转水印
     */
    public void setFrameAngle() {
        // Full-screen watermarks only get setOrientation on their views; when the angle is
        // non-zero the frame is not rotated, and the early return also skips the setData refresh
        // at the end.
        if (WaterMarkTypeUtil.isFullScreen(mWaterMarkTag)){
            if (currentWaterMarkView!=null){
                currentWaterMarkView.setOrientation();
            }
            if (currentVideoWaterMarkView!=null){
                currentVideoWaterMarkView.setOrientation();
            }
            if (angle!=0){
                if ("Brother".equals(mWaterMarkTag)){
                    // For "Brother" in video mode the video view is reattached without rotation
                    // and the logo is picked by 360-angle.
                    if (videoMyFrameLayout != null && currentVideoWaterMarkView!=null) {
                        int mAngle = 360-angle;
                        videoMyFrameLayout.removeAllViews();
                        videoMyFrameLayout.addView(currentVideoWaterMarkView);
                        videoMyFrameLayout.invalidate();
                        videoLogo.setVisibility(View.GONE);
                        videoLogo90.setVisibility(View.GONE);
                        videoLogo270.setVisibility(View.GONE);
                        if (CameraSetUtil.isShowWaterMark()){
                            if (mAngle==90){
                                videoLogo270.setVisibility(View.VISIBLE);
                            }else if (mAngle==270){
                                videoLogo90.setVisibility(View.VISIBLE);
                            }else {
                                videoLogo.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return;
            }
        }

        if (xianchangpaizhaoImg!=null&&xianchangpaizhaoImg.getVisibility()==View.VISIBLE){
            // 360-angle undoes the device rotation; at angle 0 the value is 360, which looks the
            // same as 0.
            xianchangpaizhaoImg.setRotation(360-angle);
        }
        if (videoXCPZImg!=null&&videoXCPZImg.getVisibility()==View.VISIBLE){
            videoXCPZImg.setRotation(360-angle);
        }

        if (mFrameLayout != null) {
            if (currentWaterMarkView == null) {
                // With no watermark the frame is hidden and left empty of new views.
                mFrameLayout.setVisibility(View.INVISIBLE);
            } else {
                int mAngle = 360-angle;
                // The view is removed before being added again because a view that still has a
                // parent cannot be added to another.
                mFrameLayout.removeAllViews();

                mFrameLayout.addView(currentWaterMarkView);
                mFrameLayout.setRotation(mAngle);
                // Each rotation has its own placement routine in MyFrameLayout, keyed by the tag.
                if (mAngle==90){
                    mFrameLayout.initLocation90(mWaterMarkTag);
                }else if (mAngle==270){
                    mFrameLayout.initLocation270(mWaterMarkTag);
                }else {
                    mFrameLayout.initLocation(mWaterMarkTag);
                }

                watermarkContainRel.removeAllViews();
                watermarkContainRel.addView(mFrameLayout);
                if (qrCodeLinear.getVisibility()==View.VISIBLE){
                    watermarkContainRel.addView(qrCodeLinear);
                }
                if (xianchangpaizhaoImg.getVisibility()==View.VISIBLE){
                    watermarkContainRel.addView(xianchangpaizhaoImg);
                }

                // The video frame gets the same rotation; all three logos are hidden first so
                // exactly one, or none when the logo is off, is shown.
                if (videoMyFrameLayout != null && currentVideoWaterMarkView!=null) {
                    videoMyFrameLayout.removeAllViews();
                    videoMyFrameLayout.addView(currentVideoWaterMarkView);
                    videoMyFrameLayout.setRotation(mAngle);
                    videoLogo.setVisibility(View.GONE);
                    videoLogo90.setVisibility(View.GONE);
                    videoLogo270.setVisibility(View.GONE);
                    if (CameraSetUtil.isShowWaterMark()){
                        if (mAngle==90){
                            videoLogo270.setVisibility(View.VISIBLE);
                        }else if (mAngle==270){
                            videoLogo90.setVisibility(View.VISIBLE);
                        }else {
                            videoLogo.setVisibility(View.VISIBLE);
                        }
                    }
                    videoMyFrameLayout.invalidate();
                }
                mFrameLayout.invalidate();
                mSufaceViewRel.invalidate();
            }
        }
        // Data is refreshed after reattaching so the views show current values at the new
        // orientation.
        if (currentWaterMarkView !=null){
            currentWaterMarkView.setData();
        }
        if (currentVideoWaterMarkView !=null){
            currentVideoWaterMarkView.setData();
        }
    }

    /**
     * 拍照、视频完成
     */
    public void showPicture(String picturePath) {
        // The shutter is unlocked at once; only non-empty paths are stored, so a null call, as
        // from onResume, just reloads the last thumbnail.
        isEnableClick = true;

        if (!TextUtils.isEmpty(picturePath)){
            SharedPreferencesUtil.getInstance().setValue(KEY_LASTIMG,picturePath);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The posted UI work stops if the fragment is detached or its views are gone.
                if (getActivity()==null||album==null||coverRel==null){
                    return;
                }
                coverRel.setVisibility(View.GONE);
                String value = SharedPreferencesUtil.getInstance().getValue(KEY_LASTIMG);
                if (!TextUtils.isEmpty(value)){
                    Glide.with(mContext).load(new File(value)).into(album);
                }else {
                    // With no stored path the album entry shows a placeholder.
                    album.setImageResource(R.drawable.frame_gay);
                }
            }
        });
    }

    /**
     * Returns whether the naming dialog opened. There is none in the mode where sActionCameraBean
     * is set, or for logged-in users with saveLocalImage 0, or with custom names off.
     */
    private boolean setCustomFileName(String videoPath){
        if (CONSTANT.sActionCameraBean != null) {
            return false;
        }
        if (UserInfo.getInstance().isLogin() && UserInfo.getInstance().userBean.saveLocalImage==0){
            return false;
        }
        if (CameraSetUtil.isCustomFileName()){
            // The video's length is read now: clickTakeBtn resets the recording timer as soon as
            // this returns, before the dialog is answered.
            long videoDuration = getVideoDuration();
            DialogUtil.setWorksFileNameDilaog(getActivity(), new DialogUtil.ClickContentListener() {
                @Override
                public void onClick(boolean isFinish, String cFileName) {
                    // With an empty name a tip is shown and the video is saved under its original
                    // name; for a photo, videoPath is null and the empty name goes to
                    // cameraViewUtil.
                    if (isFinish){
                        if (TextUtils.isEmpty(cFileName)){
                            ToastUtils.showLongToast(R.string.custom_filename_tips);
                            if (!TextUtils.isEmpty(videoPath)){
                                DBALbumUtil.saveVideo(videoPath);
                                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), videoDuration, cameraView.getWidth(), cameraView.getHeight(), videoPath);
                                showPicture(videoPath);
                            }else {
                                cameraViewUtil.setCustomFileName(cFileName);
                            }
                        }else {
                            if (!TextUtils.isEmpty(videoPath)){
                                // The file is renamed, the media store is told about the old path,
                                // and the new path is saved and shown.
                                String newVideoPath = FileUtil.renameFileName(videoPath, cFileName);
                                FileUtil.updateMediaStore(videoPath);
                                DBALbumUtil.saveVideo(newVideoPath);
                                CameraFileUtil.notifyAlbum(BaseApplication.getContext(), videoDuration, cameraView.getWidth(), cameraView.getHeight(), newVideoPath);
                                showPicture(newVideoPath);
                            }else {
                                cameraViewUtil.setCustomFileName(cFileName);
                            }
                        }
                    }else {
                        // Cancelling saves the video unchanged, or passes the dialog's value on
                        // for a photo.
                        if (!TextUtils.isEmpty(videoPath)){
                            DBALbumUtil.saveVideo(videoPath);
                            CameraFileUtil.notifyAlbum(BaseApplication.getContext(), videoDuration, cameraView.getWidth(), cameraView.getHeight(), videoPath);
                            showPicture(videoPath);
                        }else {
                            cameraViewUtil.setCustomFileName(cFileName);
                        }
                    }
                }
            });
            return true;
        }
        return false;
    }

    private long getVideoDuration() {
        // After a stop secondTime is one past the last shown second: a timer showing 00:07 leaves
        // 8, giving 7000 ms; values up to 2 give 1000 ms.
        if (secondTime>2){
            return (secondTime-1)*1000;
        }
        return 1000;
    }

    public void showTeamList(){
        // Setting isInit keeps syncTeamRedImg hiding the team dot after the team page has been
        // opened.
        TeamSyncDataUtil.instance().isInit = true;
        teamRedImg.setVisibility(View.GONE);
        ((MainActivity)getActivity()).showCameraOrTeam(1,0);
    }

    public void syncTeamRedImg(){
        // The team dot shows only before the team page was opened and while TeamSyncDataUtil
        // reports news.
        if (!TeamSyncDataUtil.instance().isInit){
            if (TeamSyncDataUtil.instance().isHasNews()){
                teamRedImg.setVisibility(View.VISIBLE);
            }else {
                teamRedImg.setVisibility(View.GONE);
            }
        }else {
            teamRedImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPicture(final int type) {
        if (synchronizationRel==null){
            return;
        }
        // Types 3 and 4 show the limit dialog only when userBean.uploadNum is even, e.g. 4 shows
        // it and 3 does not.
        if (type==3||type==4){
            if (UserInfo.getInstance().userBean.uploadNum%2!=0){
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (type==3){
                        showLimitNumDialog();
                    }else {
                        showLimitNumDialog();
                    }
                }
            });
            return;
        }
        MainActivity mainActivity = ((MainActivity) getActivity());
        boolean isShow = synchronizationRel.getVisibility() == View.VISIBLE;
        // Other types report sync success to the activity only while the sync bar is visible and
        // at least one team is selected.
        if (isShow && mainActivity.syncNum > 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainActivity.syncSuccessTeam(type);
                }
            });
        }
    }

    private void showLimitNumDialog(){
        DialogUtil.showLimitNumDialog(getActivity(), new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isLeft) {
                // Only the left button acts, sending users who are not isSuperpunch to the VIP
                // page.
                if (!isLeft){
                    return;
                }
                if (!UserInfo.getInstance().isSuperpunch()){
                    VipActivity.jump(getActivity());
                }
            }
        });
    }
    private void updateUI(){
        // Shows the preview dot according to TakeCameraUtil.
        if (TakeCameraUtil.isShowPreviewRed()){
            previewRed.setVisibility(View.VISIBLE);
        }else {
            previewRed.setVisibility(View.GONE);
        }
    }

    private void showWaterTips(){
        String lastWS = SharedPreferencesUtil.getInstance().getValue(KEY_WHATEMARK_TIPS);
        // The marker is written before the tip appears, so it shows on the first run only; the
        // hide after 2.5 s checks for a null view.
        if (TextUtils.isEmpty(lastWS)){
            SharedPreferencesUtil.getInstance().setValue(KEY_WHATEMARK_TIPS, KEY_WHATEMARK_TIPS);
            tipsText.setVisibility(View.VISIBLE);
            tipsText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tipsText!=null){
                        tipsText.setVisibility(View.GONE);
                    }
                }
            },2500);

        }else {
            tipsText.setVisibility(View.GONE);
        }

    }

    public void showLuckDraw(LuckDrawInfoBean bean){
        luckdrawImg.setVisibility(View.VISIBLE);
        // Loads the draw's preview image with the application context, so the load is not tied to
        // this fragment's lifecycle.
        Glide.with(BaseApplication.getContext()).load(bean.content.activity.preview).into(luckdrawImg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens whichever camera was active, checking cameraView first, then resets the shutter
        // lock, the recording timer and the flash.
        if (cameraView!=null){
            cameraView.open();
        }else if (previewView!=null){
            MyCameraX.instance().startCamera();
        }
        setCameraLine();

        mFrameLayout.init();
        showPicture(null);
        notifyRatio();
        isEnableClick = true;
        initVideoLogo();
        initVideoTime(true);
        initFlash();

        // 1.2 s later, autofocus at the CameraView's centre; an unmeasured view gives a centre of
        // 0 and is skipped.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cameraView!=null){
                    int mx = cameraView.getWidth()/2;
                    int my = cameraView.getHeight()/2;
                    if (mx > 0 && my > 0 && mx<=cameraView.getWidth() && my<=cameraView.getHeight()) {
                        cameraView.startAutoFocus(mx, my);
                    }
                }
            }
        },1200);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the CameraView is closed here; resetting the timer also marks any recording as
        // stopped.
        if (cameraView !=null){
            cameraView.close();
        }
        initVideoTime(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the CameraView if video mode was still open.
        if (cameraView !=null){
            cameraView.destroy();
        }
    }

    private void umengStatistics(){
        // Analytics run on a new thread and read the fields when it runs, so they report the mode,
        // camera, ratio and tag at that moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(getContext(), "take_works_click", takeBtnIndex + "");
                MobclickAgent.onEvent(getContext(), "take_works_zipai_mirror", CameraSetUtil.isMirroPicture() + "");
                MobclickAgent.onEvent(getContext(), "take_works_show_logoWatermark", CameraSetUtil.isShowWaterMark() + "");
                MobclickAgent.onEvent(getContext(), "take_works_saveOriginPicture", CameraSetUtil.isSaveOriginpicture() + "");
                MobclickAgent.onEvent(getContext(), "take_works_Camera_orientation",  MyCameraX.instance().cameraId+"");
                MobclickAgent.onEvent(getContext(), "take_works_Camera_ratio", MyCameraX.instance().ratio+"");

                if (TextUtils.isEmpty(mWaterMarkTag)){
                    MobclickAgent.onEvent(getContext(), "shuiyin_click", "empty");
                    MobclickAgent.onEvent(getContext(), "approve_switch", "false");
                }else {
                    MobclickAgent.onEvent(getContext(), "shuiyin_click", mWaterMarkTag);
                    if ("Localbrand".equals(mWaterMarkTag)){
                        String value = WMLocalBrandDataUtil.instance().getSelectCode();
                        Log.e("ceshi", "run: code == "+value);
                        MobclickAgent.onEvent(getContext(), "brand_watermark", value);
                    }
                    // The approve switch is reported true only when the tag supports check-in and
                    // check-in is on for it.
                    if (CheckInUtil.isCheckInWMView(mWaterMarkTag)&&
                            CheckInUtil.getCheckIn(mWaterMarkTag)){
                        MobclickAgent.onEvent(getContext(), "approve_switch", "true");
                    }else {
                        MobclickAgent.onEvent(getContext(), "approve_switch", "false");
                    }

                }
            }
        }).start();

    }
}
