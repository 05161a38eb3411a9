/*
 * Shows the camera settings page or the about page, chosen by an intent flag, and keeps each
 * setting's on/off switch image in step with the values stored by CameraSetUtil. initData reads
 * every stored setting into the boolean fields and redraws the switches, definition label, version
 * text and update dot. It runs on every resume and after each toggle. Each toggle click flips its
 * cached field, writes it back through CameraSetUtil, then calls initData so the screen shows the
 * stored value. Other rows open pages, web views, the app market or an update dialog, and most
 * clicks log a MobclickAgent event.
 */
package com.android.project.ui.main.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.set.TeamExplainActivity;
import com.android.project.ui.main.watermark.dialog.SetHomeUrlView;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.ui.workspath.WorkPathActivity;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.PermissionUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.VersionUtil;
import com.umeng.analytics.MobclickAgent;

public class SetActivity extends BaseActivity {

    /**
     * Each switch ImageView shows the _p drawable when its setting is on and the _n drawable when
     * it is off; only initData sets these images.
     */
    @BindView(R.id.activity_set_saveOriginPictureSwitch)
    public ImageView originImgSwitch;
    @BindView(R.id.activity_set_mirrorImagSwitch)
    public ImageView mirrorImgSwitch;
    @BindView(R.id.activity_set_takeCameraAudioSwitch)
    public ImageView takeCameraAudioSwitch;
    @BindView(R.id.activity_set_showWatermarkSwitch)
    public ImageView showWaterMarkSwitch;
    @BindView(R.id.activity_set_customFileNameSwitch)
    public ImageView customFileNameSwitch;
    @BindView(R.id.activity_set_waterMarkMoveSwitch)
    public ImageView waterMarkMoveSwitch;
    @BindView(R.id.activity_set_cameraLineSwitch)
    public ImageView cameraLineSwitch;
    @BindView(R.id.activity_set_saveAlbumSwitch)
    public ImageView saveAlbumSwitch;
    @BindView(R.id.activity_set_setHomeUrlText)
    public TextView setHomeUrlText;

    @BindView(R.id.activity_set_definitionText)
    public TextView definitionText;
    @BindView(R.id.activity_set_dateText)
    public TextView dateText;
    @BindView(R.id.activity_set_versionText)
    public TextView versionText;
    @BindView(R.id.activity_set_versionRedCircle)
    public ImageView versionRedCircle;

    @BindView(R.id.activity_set_setHomeUrlRel)
    public RelativeLayout setHomeUrlRel;
    @BindView(R.id.activity_set_savePathRel)
    public RelativeLayout savePathRel;


    @BindView(R.id.activity_set_setHomeUrlView)
    public SetHomeUrlView setHomeUrlView;

    @BindView(R.id.activity_set_linLayout)
    public LinearLayout setLayout;
    @BindView(R.id.activity_guanyu_linLayout)
    public LinearLayout guanyuLayout;

    /**
     * Created in initViewsAndEvents and used only by the version row click, to show the update
     * dialog.
     */
    public SetVersionUtil setVersionUtil;

    /**
     * Cached copies of CameraSetUtil settings, reloaded by initData. waterMarkIsChecked holds the
     * watermark-move setting, while showWaterMarkIsChecked holds the show-watermark setting.
     */
    public boolean originIsChecked, mirrorIsChecked, takeCameraAudioIsChecked, customFileNameIsChecked, waterMarkIsChecked, isCameraLineShow, showWaterMarkIsChecked,
            isSaveAlbum;

    /**
     * Read from the "versionBean" extra and null when the caller passed none; a null bean means no
     * update dot and the version row goes straight to the market.
     */
    public VersionBean mVersionBean;

    /**
     * Both fragments are created on first show and then reused.
     */
    public LoginFragment loginFragment;
    public PayFragment payFragment;

    @Override
    public void onResume() {
        // The stored values are reloaded on every resume, so a change made on another page, such
        // as the definition picker, shows here when the user comes back.
        super.onResume();
        initData();
        // A login dialog left open from an earlier show is closed whenever this page resumes.
        if (loginFragment != null) {
            loginFragment.dismiss();
        }
    }


    /**
     * isFrom 0 opens the camera settings layout, and any other value opens the about layout; the
     * bean is passed as a Serializable extra.
     */
    public static void jump(Activity activity,VersionBean versionBean,int isFrom) {
        Intent intent = new Intent(activity, SetActivity.class);
        intent.putExtra("versionBean",versionBean);
        intent.putExtra("isFrom",isFrom);//0显示相机设置，其他显示关于
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // The extra names must match the keys written by jump. A missing isFrom defaults to 0,
        // which gives the settings layout.
        mVersionBean = (VersionBean) getIntent().getSerializableExtra("versionBean");
        int isFromType = getIntent().getIntExtra("isFrom",0);//0显示相机设置，其他显示关于
        // Only one of the two layouts is visible at a time, and the header title changes with it.
        if(isFromType == 0){
            mHeadView.setTitle("相机设置");
            setLayout.setVisibility(View.VISIBLE);
            guanyuLayout.setVisibility(View.GONE);
        }else {
            mHeadView.setTitle("关于");
            setLayout.setVisibility(View.GONE);
            guanyuLayout.setVisibility(View.VISIBLE);
        }


        // The save path row is shown only when PhoneUtil.isAndroid11() is false.
        if (PhoneUtil.isAndroid11()) {
            savePathRel.setVisibility(View.GONE);
        } else {
            savePathRel.setVisibility(View.VISIBLE);
        }
        mHeadView.setLeftButton(R.drawable.icon_close);
        setVersionUtil = new SetVersionUtil();

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    /**
     * Each setting follows the same steps: read the stored value into its field, then pick the _p
     * or _n image. Callers change a field and persist it before calling this, so the screen always
     * shows what was stored.
     */
    private void initData() {
        originIsChecked = CameraSetUtil.isSaveOriginpicture();
        if (originIsChecked) {
            originImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            originImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        mirrorIsChecked = CameraSetUtil.isMirroPicture();
        if (mirrorIsChecked) {
            mirrorImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            mirrorImgSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        takeCameraAudioIsChecked = CameraSetUtil.isTakeCameraAudio();
        if (takeCameraAudioIsChecked) {
            takeCameraAudioSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            takeCameraAudioSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        showWaterMarkIsChecked = CameraSetUtil.isShowWaterMark();
        if (showWaterMarkIsChecked) {
            showWaterMarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            showWaterMarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        customFileNameIsChecked = CameraSetUtil.isCustomFileName();
        if (customFileNameIsChecked) {
            customFileNameSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            customFileNameSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        waterMarkIsChecked = CameraSetUtil.isWaterMarkMove();
        if (waterMarkIsChecked) {
            waterMarkMoveSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            waterMarkMoveSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        isCameraLineShow = CameraSetUtil.isCameraLineShow();
        if (isCameraLineShow) {
            cameraLineSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            cameraLineSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        isSaveAlbum = CameraSetUtil.isSaveAlbum();
        if (isSaveAlbum) {
            saveAlbumSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            saveAlbumSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // The definition type is used as an index into the three labels, so it must be 0, 1 or 2;
        // for example, 1 shows the second label.
        int def = CameraSetUtil.getDefinitionGQType();
        String[] str = {"标清", "高清", "超清"};
        definitionText.setText(str[def]);
        versionText.setText("V" + VersionUtil.versionName());
        // The red dot appears only when a bean was passed and its versionCode is greater than the
        // installed package code. For example, a bean code of 12 against an installed 11 shows the
        // dot, and 11 against 11 hides it.
        if (mVersionBean != null && mVersionBean.versionCode > VersionUtil.packageCode()) {
            versionRedCircle.setVisibility(View.VISIBLE);
        } else {
            versionRedCircle.setVisibility(View.GONE);
        }

        // The home URL row is hidden on every refresh, including the refresh run from the
        // SetHomeUrlView callback.
        setHomeUrlRel.setVisibility(View.GONE);
    }

    /**
     * Persists originIsChecked, which the caller has already flipped, then redraws.
     */
    private void saveOriginPicture() {
        CameraSetUtil.updateSaveOriginpicture(originIsChecked);
        initData();
    }


    @OnClick({R.id.activity_set_definitionRel,
            R.id.activity_set_saveOriginPictureSwitch,
            R.id.activity_set_mirrorImagSwitch,
            R.id.activity_set_takeCameraAudioSwitch,
            R.id.activity_set_showWatermarkSwitch,
            R.id.activity_set_versionRel,
            R.id.activity_set_customFileNameSwitch,
            R.id.activity_set_waterMarkMoveSwitch,
            R.id.activity_set_cameraLineSwitch,
            R.id.activity_set_useInfoRel,
            R.id.activity_set_ipFilingRel,
            R.id.activity_set_privacyRel,
            R.id.activity_set_savePathRel,
            R.id.activity_set_saveAlbumSwitch,
            R.id.activity_set_setHomeUrlRel,
            R.id.activity_set_userAgreementRel
    })
    public void onClick(View view) {
        // The toggle cases flip the cached field before persisting it. If initData ran first, the
        // switch would be redrawn from the old stored value and the click would seem to do
        // nothing.
        switch (view.getId()) {
            case R.id.activity_set_definitionRel:
                CameraDefinitionActivity.jump(this);
                break;
            case R.id.activity_set_saveOriginPictureSwitch:
                originIsChecked = !originIsChecked;
                saveOriginPicture();
                MobclickAgent.onEvent(this, "setView_click", "set_saveOriginPicture");
                break;
            case R.id.activity_set_mirrorImagSwitch:
                mirrorIsChecked = !mirrorIsChecked;
                CameraSetUtil.updateMirroPicture(mirrorIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_zipai_mirror");
                break;
            case R.id.activity_set_takeCameraAudioSwitch:
                takeCameraAudioIsChecked = !takeCameraAudioIsChecked;
                CameraSetUtil.updateTakeCameraAudio(takeCameraAudioIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_takeCameraAudio");
                break;
            case R.id.activity_set_showWatermarkSwitch:
                // Turning the watermark off is gated: when it is on and UserInfo reports
                // isSuperpunch() as false, the VIP page opens and the method returns before the
                // setting or analytics change. Turning it on is never gated.
                if (showWaterMarkIsChecked) {//如果打开
                    if (!UserInfo.getInstance().isSuperpunch()) {//当前不是vip
                        VipActivity.jump(this);//跳转到vip的页面，要求开通vip
                        return;
                    }
                }
                showWaterMarkIsChecked = !showWaterMarkIsChecked;
                CameraSetUtil.updateShowWaterMark(showWaterMarkIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_show_logoWatermark");

                break;
            case R.id.activity_set_versionRel:
                // With a newer version known, isToMarket of 1 sends the user to the market and any
                // other value shows the update dialog. Without a newer version, the market is
                // opened as well.
                if (mVersionBean != null && mVersionBean.versionCode > VersionUtil.packageCode()) {
                    // force is set to 1 on the shared bean before either path, so the dialog
                    // always receives a bean marked as forced.
                    mVersionBean.force = 1;
                    if (mVersionBean.isToMarket == 1) {
                        GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                    } else {
                        setVersionUtil.showVersionDiaolg(this, mVersionBean);
                    }
                } else {
                    GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                }
                MobclickAgent.onEvent(this, "setView_click", "set_version");
                break;
            case R.id.activity_set_customFileNameSwitch:
                customFileNameIsChecked = !customFileNameIsChecked;
                CameraSetUtil.updateCustomFileName(customFileNameIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_worksFileName");

                break;
            case R.id.activity_set_waterMarkMoveSwitch:
                waterMarkIsChecked = !waterMarkIsChecked;
                CameraSetUtil.updateWatermarkMove(waterMarkIsChecked);
                initData();
                MobclickAgent.onEvent(this, "setView_click", "set_watermarkmove");
                break;
            // This switch and the save-to-album switch log no analytics event.
            case R.id.activity_set_cameraLineSwitch:
                isCameraLineShow = !isCameraLineShow;
                CameraSetUtil.updateCameraLine(isCameraLineShow);
                initData();
                break;
            case R.id.activity_set_useInfoRel://查看使用说明
                TeamExplainActivity.jump(SetActivity.this);
                break;
            case R.id.activity_set_ipFilingRel://IP 备案号
                // Opens the filing lookup page in the in-app web view; the third argument is the
                // page title.
                WebViewActivity.jump(SetActivity.this, "https://beian.miit.gov.cn/#/Integrated/index", "App备案号");
                break;
            case R.id.activity_set_privacyRel://隐私政策
                WebViewActivity.jump(SetActivity.this, "https://static.example/config/privacyPolicy.html", "隐私政策");
                MobclickAgent.onEvent(this, "setView_click", "set_privacy");
                break;
            case R.id.activity_set_userAgreementRel://用户协议
                WebViewActivity.jump(SetActivity.this, "https://static.example/config/userAgreement.html", "用户协议");
                MobclickAgent.onEvent(this, "setView_click", "set_userAgreement");
                break;
            case R.id.activity_set_savePathRel://工作空间
                // The work path page opens only when the callback reports that all storage
                // permissions were granted. If any is denied, nothing happens and no event is
                // logged.
                PermissionUtil.checkWriteStoragePermission(this, new PermissionUtil.CallLisenter() {
                    @Override
                    public void onCall(boolean isAll) {
                        if (isAll) {
                            WorkPathActivity.jump(SetActivity.this);
                            MobclickAgent.onEvent(SetActivity.this, "setView_click", "set_workspath");
                        }
                    }
                });
                break;
            case R.id.activity_set_saveAlbumSwitch://保存到手机
                isSaveAlbum = !isSaveAlbum;
                CameraSetUtil.updateSaveAlbum(isSaveAlbum);
                initData();

                break;
            case R.id.activity_set_setHomeUrlRel:
                // After the dialog returns content, initData redraws the page. The content string
                // itself is not used here.
                setHomeUrlView.showView(new SetHomeUrlView.ClickListener() {
                    @Override
                    public void setContent(String content) {
                        initData();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * The isAdded check stops a second show of the same fragment instance while it is already
     * attached. The instance is kept so that onResume can dismiss it later.
     */
    public void showLogin() {
        try {
            // Created on first call and reused on later calls.
            if (loginFragment == null) {
                loginFragment = LoginFragment.newInstance();
            }
            if (!loginFragment.isAdded()) {//防止崩溃
                loginFragment.show(getSupportFragmentManager(), "SetActivity");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Works the same way as showLogin, but for the pay fragment, and it uses the same fragment
     * tag.
     */
    public void showDaKaWangPay() {
        try {
            if (payFragment == null) {
                payFragment = PayFragment.newInstance();
            }
            if (!payFragment.isAdded()) {//防止崩溃
                payFragment.show(getSupportFragmentManager(), "SetActivity");
            }
        } catch (Exception e) {

        }
    }


}
