/*
 * Acts as the app's launch screen and decides where the user goes first. Until the user agrees to
 * the privacy terms, it shows only a consent panel. After that it shows an intro panel to
 * first-run users, and otherwise either an opening-screen ad with a skip button or a direct
 * hand-off. Extras from an external caller are parsed into the shared CONSTANT.sActionCameraBean,
 * which inToNextPage reads to choose between the configured watermark camera (fetching its config
 * first if needed), photo selection, or the plain main page. Flags in SharedPreferences carry
 * state across launches, and results from child screens are passed back to the caller before this
 * activity finishes.
 */
package com.android.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBResultPictureUtil;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.WXInfoBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.teamwm.EnterpriseBean;
import com.android.project.pro.bean.util.ActionCameraBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.datautil.ServiceTimeUtil;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.util.ConfigureDataUtil;
import com.android.project.ui.preview.PhotoSelectActivity;
import com.android.project.ui.util.OpenScreenUtil;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.CleanUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.PermissionUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TTAdManagerHolder;
import com.android.project.util.TextViewUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.FileUtil;
import com.android.project.view.PermissionView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

public class ActionActivity extends BaseActivity {

    public static final String TAG = "ActionActivity";

    /**
     * Created on a background thread only when an opening ad is shown, so it can be null;
     * onDestroy releases it when set.
     */
    public OpenScreenUtil openScreenUtil;
    @BindView(R.id.activity_action_adFrame)
    public FrameLayout adFrame;

    /**
     * Used for both the MainActivity and PhotoSelectActivity launches; onActivityResult forwards a
     * result only when it carries this code.
     */
    public final static int requestActionCode = 1000;
    /**
     * Set once the user passes the intro. A null value here or under KEY_APPACTION_UPDATE makes
     * initViewsAndEvents treat the launch as a first run.
     */
    public static final String KEY_APPACTION = "key_appaction";
    /**
     * Marks that a watermark config was fetched and saved. inToNextPage skips the download only
     * when this is set and the engine file exists.
     */
    public static final String KEY_REQUEST_CONFIG = "key_request_config";
    /**
     * Millisecond time of the first main-page entry, written once. Ads show only after a day has
     * passed since it, and a value above 0 lets the skip button go straight to the main page.
     */
    public static final String KEY_APPACTION_ACTIONTIME = "key_appaction_actiontime";
    public static final String KEY_APPACTION_UPDATE = "KEY_APPACTION_update0";

    @BindView(R.id.activity_action_action0Rel)
    public RelativeLayout action0Rel;
    @BindView(R.id.activity_action_action1Rel)
    public RelativeLayout action1Rel;
    @BindView(R.id.activity_action_action1JumpBtn)
    public View action1JumpBtn;

    @BindView(R.id.activity_action_privacy)
    public RelativeLayout privacyRel;
    @BindView(R.id.view_privacy_text)
    public TextView privacyText;

    @BindView(R.id.activity_action_permissionView)
    public PermissionView permissionView;

    @BindView(R.id.activity_action_progressBar)
    public View progressBar;

    /**
     * Kept so the dialog is created once, reused by showLogin, and dismissed in onResume once the
     * user is logged in.
     */
    public LoginFragment loginFragment;

    /**
     * 静态启动页跳转
     */
    private void cleanIntoMainPage(){
        // Only the first entry stores the time; later entries keep it, so the one-day ad rule
        // counts from first use.
        if(SharedPreferencesUtil.getInstance().getLongValue(KEY_APPACTION_ACTIONTIME,0)==0){
            SharedPreferencesUtil.getInstance().setLongValue(KEY_APPACTION_ACTIONTIME,System.currentTimeMillis());
        }

        CONSTANT.sActionCameraBean=null;//清除之前的持久化值
        // Passes a null wxInfoBean and finishes, so pressing back from the main page does not
        // return to this screen.
        MainActivity.jump(this,null);
        finish();
    }
    /**
     * Unlike cleanIntoMainPage, this does not finish. MainActivity is started for a result so
     * onActivityResult can hand its pictures back to the external caller.
     */
    private void configureIntoMainPage(){
        SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_WATERMARK_TAG, "Configure");
        MainActivity.jump(this,requestActionCode);
    }

    /**
     * Shows the permission hint, then hides it with -1 once the check calls back, whatever isAll
     * is.
     */
    public void clickIntoBtn() {
        permissionView.show(0);
        PermissionUtil.checkCameraPermission(this, new PermissionUtil.CallLisenter() {
            @Override
            public void onCall(boolean isAll) {
                //如果拒绝，依然跳到首页，之后拍照的时候在提示权限
                permissionView.show(-1);
                clickStartBtn();
            }
        });
    }

    /**
     * Writes both first-run markers so the next launch skips the intro, clears the temp cache
     * folder, then routes.
     */
    private void clickStartBtn() {
        SharedPreferencesUtil.getInstance().setValue(KEY_APPACTION, "action");
        SharedPreferencesUtil.getInstance().setValue(KEY_APPACTION_UPDATE, "actionUpdate");
        clearCatch();
        inToNextPage();
    }

    private void clearCatch() {
        CleanUtil.cleanTemp(FileUtil.getFile(CONSTANT.cacheText));
    }

    @Override
    public void initViewsAndEvents() {

        initCommonWindowEmpty(false);
        getChannel();
        // Reset on each launch; requestTeamList sets it again after a successful login.
        CONSTANT.isManagerAction = false;
        initPrivacy();

        // Cleared so that a launch without extras does not reuse a bean from an earlier launch and
        // falls through to the plain main page.
        CONSTANT.sActionCameraBean=null;
        //处理外部调用启动的事件
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // JSON payload from the external caller. DKCameraType and backAction are read from
            // separate extras. A missing DKCameraType reads as 0, which selects the
            // watermark-config route. If parsing throws, the bean stays null.
            String str=bundle.getString("DKCameraParame");
            try {
                if(str!=null &&!str.isEmpty()){
                    Gson gson = new GsonBuilder().create();
                    CONSTANT.sActionCameraBean =gson.fromJson(str,ActionCameraBean.class);
                    //内部跳转的对应值
                    CONSTANT.sActionCameraBean.DKCameraType=bundle.getInt("DKCameraType");
                    //保存上一个模块的返回值的动态注册原始界面Action名
                    CONSTANT.sActionCameraBean.backAction=bundle.getString("backAction");
                }
            }catch (Exception e){

            }
        }

        // If either marker is missing, the launch counts as a first run: the intro panel is shown
        // and the user is flagged as a new download.
        if (SharedPreferencesUtil.getInstance().getValue(KEY_APPACTION) == null || SharedPreferencesUtil.getInstance().getValue(KEY_APPACTION_UPDATE) == null) {
            action0Rel.setVisibility(View.VISIBLE);
            action1Rel.setVisibility(View.GONE);
            CONSTANT.setNewDownloadUser();
        } else {
            // A wxInfoBean passed through jump() goes straight to the main page and skips the ad
            // and bean routing.
            WXInfoBean wxInfoBean = (WXInfoBean) getIntent().getSerializableExtra("wxInfoBean");
            if (wxInfoBean != null) {
                MainActivity.jump(this, wxInfoBean);
                finish();
                return;
            }
            showJump1();
            if (!(UserInfo.getInstance().isShowAdvert())) {
                inToNextPage();
            } else {
                if(!TTAdManagerHolder.isInitAdManager()){//没有初始化广告直接进入mainactivity页面更新配置消息
                    inToNextPage();
                }else {
                    action1JumpBtn.setVisibility(View.GONE);//广告加载出来之前先隐藏跳过按钮
                    // With no stored time, the default is now, so the difference is about 0 and no
                    // ad is shown. For example, a first start at 12:00 and a launch at 13:00 the
                    // next day exceeds one day, so the ad is shown.
                    long firstByeTime = SharedPreferencesUtil.getInstance().getLongValue(KEY_APPACTION_ACTIONTIME, System.currentTimeMillis());
                    if(System.currentTimeMillis() -firstByeTime> TimeUtil.get1dayTime()){
                            //超过一天才展示开屏广告
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // When the ad reports loading, the skip button is revealed one
                                    // second later. The mHandler check avoids posting once no
                                    // handler exists.
                                    openScreenUtil=new OpenScreenUtil(ActionActivity.this, adFrame, new OpenScreenUtil.ADLoadListener() {
                                        @Override
                                        public void adLoad(boolean isAdPlay) {
                                            if(mHandler==null){
                                                return;
                                            }
                                            mHandler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(action1JumpBtn!=null){
                                                        action1JumpBtn.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            },1000);//1秒后显示跳过
                                        }
                                    });
                                }
                            }).start();

                            // Fallback: the skip button appears after 1.5 s even if the ad never
                            // reports back.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(action1JumpBtn!=null){
                                        action1JumpBtn.setVisibility(View.VISIBLE);
                                    }
                                }
                            },1500);//1.5秒后超时，显示跳过
                    }else {
                        inToNextPage();
                    }
                }
            }
        }
    }

    /**
     * Routes by DKCameraType: 0 goes to the watermark config, 1 to photo selection for a result,
     * and a null bean or any other type to the plain main page.
     */
    private void inToNextPage(){
        //如果水印引擎从远程下载下来，使用远程下载的，保存在文件里面
        ActionCameraBean cameraBean=CONSTANT.sActionCameraBean;
        if(cameraBean!=null && cameraBean.DKCameraType==0){
            // The engine file is looked up by watermarkId under the same "ConfigureTeamID" key
            // that getWaterMarkInfo saves it with.
            File file = ConfigureDataUtil.getEngineJsonFile("ConfigureTeamID",cameraBean.watermarkId);
            //file并没有做校验
            if(SharedPreferencesUtil.getInstance().getValue(KEY_REQUEST_CONFIG)!=null&&FileUtil.isFileExists(file)){
                configureIntoMainPage();
            }else {//没有下载配置文件，需要重新下载
                getWaterMarkInfo(CONSTANT.sActionCameraBean.watermarkId);
            }
        }else if(cameraBean!=null && cameraBean.DKCameraType==1){//调用选择图片
            PhotoSelectActivity.jump(this,requestActionCode);
        } else {
            cleanIntoMainPage();
        }
    }

    private void initPrivacy() {
        // A null or empty flag shows only the consent panel; any stored value shows the intro
        // panel instead.
        String isPric = SharedPreferencesUtil.getInstance().getValue(CONSTANT.KEY_PRIVACY);
        if (TextUtils.isEmpty(isPric)) {
            action0Rel.setVisibility(View.GONE);
            action1Rel.setVisibility(View.GONE);
            privacyRel.setVisibility(View.VISIBLE);
            try {
                TextViewUtil.callService(this, "请你务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款，点击“同意”按钮代表你已同意前述协议及以下约定。", "《用户协议》", "《隐私政策》", privacyText, new TextViewUtil.CallBackListener() {
                    @Override
                    public void callBack(int position) {
                        // Position 0 is the first highlighted text (user agreement); any other
                        // position opens the privacy policy, each in the in-app web view.
                        if (position == 0) {
                            WebViewActivity.jump(ActionActivity.this, "https://static.example/cameraconfig/userAgreement.html", "用户协议");
                        } else {
                            WebViewActivity.jump(ActionActivity.this, "https://static.example/cameraconfig/privacyPolicy.html", "隐私政策");
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            action0Rel.setVisibility(View.VISIBLE);
            action1Rel.setVisibility(View.GONE);
            privacyRel.setVisibility(View.GONE);
        }
    }

    private void getChannel() {
        // Logs two analytics events: the install channel, and a page view tagged with TAG.
        MobclickAgent.onEvent(this, "apk_channel", AnalyticsConfig.getChannel(this));
        MobclickAgent.onEvent(this, "camera_page", ActionActivity.TAG);

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_action;
    }

    /**
     * No messages are handled; mHandler is used here only to post delayed runnables.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true lets subBusComming receive the login-success event.
        return true;
    }


    /**
     * A null wxInfoBean puts a null extra, which leads to normal routing in initViewsAndEvents.
     */
    public static void jump(Activity context, WXInfoBean wxInfoBean) {
        Intent intent = new Intent(context, ActionActivity.class);
        intent.putExtra("wxInfoBean", wxInfoBean);
        context.startActivity(intent);
    }


    /**
     * Swaps the intro panel for the panel that holds the ad frame and skip button.
     */
    private void showJump1() {
        action0Rel.setVisibility(View.GONE);
        action1Rel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.activity_action_action0JumpBtn, R.id.activity_action_action1JumpBtn,R.id.view_privacy_sureBtn,R.id.view_privacy_cancleBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // On consent, the flag is stored and the intro panel is shown. SDK and service-time
            // setup run here only after agreement.
            case R.id.view_privacy_sureBtn:
                SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_PRIVACY, "key_privacy");
                privacyRel.setVisibility(View.GONE);
                action0Rel.setVisibility(View.VISIBLE);
                action1Rel.setVisibility(View.GONE);
                SharedPreferencesUtil.getInstance().setValue("key_whatemark_tips", "");
                BaseApplication.getInstance().initSDK();
                ServiceTimeUtil.inistance().init();
                break;
            case R.id.view_privacy_cancleBtn:
                // The right-hand choice closes this screen; the other shows the consent panel
                // again.
                DialogUtil.showRefuseDilaog(ActionActivity.this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isRightText) {
                        if (isRightText) {
                            finish();
                        } else {
                            privacyRel.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.activity_action_action1JumpBtn:
                // A stored first-start time means the main page was reached before, so skip goes
                // straight there. Otherwise a dialog asks about the camera: the right-hand choice
                // requests permission, and the other proceeds without it.
                if(SharedPreferencesUtil.getInstance().getLongValue(KEY_APPACTION_ACTIONTIME,0)>0){
                    cleanIntoMainPage();
                }else {
                    DialogUtil.showCameraPermissionDilaog(this, new DialogUtil.ClickListener() {
                        @Override
                        public void onClick(boolean isRightText) {
                            if (isRightText) {
                                clickIntoBtn();
                            } else {
                                clickStartBtn();
                            }
                        }
                    });

                }
                break;
            case R.id.activity_action_action0JumpBtn:
                // Only switches panels; routing happens from the second panel's button.
                showJump1();
                break;
        }
    }


    /**
     * On success with content, the config is marked as requested and its JSON is saved under the
     * key inToNextPage checks, then the configured main page opens. A failed response shows the
     * server message and stays here; a network error falls back to the plain main page.
     */
    public void getWaterMarkInfo(String watermarkId) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> param = new HashMap<>();
        param.put("watermarkId", watermarkId);
        NetRequest.getFormRequest(BaseAPI.enterprise, param, EnterpriseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int tag, String message) {
                progressBar.setVisibility(View.GONE);
                // A null object only hides the progress bar and leaves the user on this screen.
                if (object != null) {
                    EnterpriseBean body = (EnterpriseBean) object;
                    if (isRequestSuccess(body.success)&&body.content!=null) {
                        //标记配置已请求并保存配置
                        SharedPreferencesUtil.getInstance().setValue(KEY_REQUEST_CONFIG, "KEY_REQUEST_CONFIG");
                        String json = ConfigureDataUtil.getJson(body.content);
                        ConfigureDataUtil.saveJson(json, "ConfigureTeamID", watermarkId);
                        configureIntoMainPage();
                    } else {
                        ToastUtils.showToast(body.message);
                    }
                }
            }

            @Override
            public void onInternError(int tag, String message) {
                progressBar.setVisibility(View.GONE);
                cleanIntoMainPage();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only an OK result with this request code and data. When backAction is set, the
        // intent carries that action and a fixed content URI so the caller can match it.
        if (resultCode == RESULT_OK && requestActionCode == requestCode && data != null) {
            String dakaPictures = data.getStringExtra("dakaPictures");
            Intent intent;
            ActionCameraBean aBean=CONSTANT.sActionCameraBean;
            //获取到返回值，对应的返回当前
            if (aBean!= null && aBean.backAction!=null) {
                intent= new Intent(aBean.backAction,Uri.parse("content://result_uri"));
            }else {
                intent= new Intent();
            }
            intent.putExtra("dakaPictures", dakaPictures);
            setResult(RESULT_OK, intent);
        }

        // Runs for any result, including cancel, so stored result pictures are cleared and this
        // screen ends after every child returns.
        DBResultPictureUtil.deleteAll();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(openScreenUtil!=null){
            openScreenUtil.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a login dialog left open once the user comes back logged in.
        if (UserInfo.getInstance().isLogin()) {
            if (loginFragment != null) {
                loginFragment.dismiss();
                loginFragment = null;
            }
        }
    }

    public void showLogin() {
        try {
            // Reuses the existing fragment and shows it only if it is not already added, so
            // repeated calls do not add it twice.
            if (loginFragment == null) {
                loginFragment = LoginFragment.newInstance();
            }
            if (!loginFragment.isAdded()) {
                loginFragment.show(getSupportFragmentManager(), TAG);
            }

        } catch (Exception e) {

        }
    }
    @Override
    public void subBusComming(EventCenter eventCenter) {
        // Only login-success events trigger the team list request.
        if(eventCenter.eventCode==CONSTANT.EVENT_LOGINSUCCESS_CODE){
            requestTeamList();
        }
    }
    /**
     * After login, the team list is fetched and the manager flag is set. Zero teams opens team
     * creation; otherwise the permission-and-enter flow runs. The team count is stored either way.
     */
    private void requestTeamList() {
        progressDialogShow();
        NetRequest.getFormRequest(BaseAPI.teamList, null, TeamBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object content, int tag, String message) {
                progressDismiss();
                if (content != null) {
                    TeamBean body = (TeamBean) content;
                    if (isRequestSuccess(body.success)) {
                        CONSTANT.isManagerAction=true;
                        if (body.content.size() == 0) {
                            CreateTeamActivity.jump(ActionActivity.this,0);
                        } else {
                            clickIntoBtn();
                        }
                        UserInfo.getInstance().setUserTeamSize(body.content.size());
                    } else {
                        ToastUtils.showToast(message);
                    }
                }
            }

            @Override
            public void onInternError(int tag, String message) {
                progressDismiss();
                ToastUtils.showToast(message);
            }
        });
    }
}
