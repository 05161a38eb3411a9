/*
 * A single name field serves three jobs, chosen by the launch extras: creating or renaming a label
 * when a FileInfoBean is passed, entering or changing the user's name, and renaming the current
 * team. initViewsAndEvents reads the extras and sets the title, the hints and which extra views
 * show. The submit button checks the text and sends it to the matching endpoint. Each request
 * closes the screen on success and shows the server message otherwise. Label saves and first-time
 * name entry also post an EventBus event.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/*修改姓名*/
public class AddNickActivity extends BaseActivity {

    @BindView(R.id.activity_addnick_nameEdit)
    public EditText nameEdit;
    @BindView(R.id.view_weixinlogin_weixinBtn)
    public View weixinBtn;
    @BindView(R.id.activity_addnick_tips)
    public TextView tip;

    @BindView(R.id.activity_addnick_subtitleLinear)
    public LinearLayout subtitleLinear;
    @BindView(R.id.activity_addnick_subtitleEdit)
    public EditText subtitleEdit;

    public String originName;
    /**
     * Read from the "addNickType" extra with this field's own value, 0, as the default, so a
     * launch without that extra behaves as first-time name entry; it is ignored whenever a
     * FileInfoBean is passed.
     */
    public int addNickType;//0 - 填写名字   1 - 修改名字   2 - 团队名称
    public FileInfoBean fileInfoBean;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_addnick;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // A non-null bean switches the whole screen to label mode, whatever addNickType holds.
        fileInfoBean = (FileInfoBean) getIntent().getSerializableExtra("nickInfoBean");
        originName = getIntent().getStringExtra("originName");
        addNickType = getIntent().getIntExtra("addNickType", addNickType);

        mHeadView.setLeftButton(R.drawable.icon_return);
        tip.setVisibility(View.GONE);
        weixinBtn.setVisibility(View.GONE);
        subtitleLinear.setVisibility(View.GONE);

        if (fileInfoBean != null) {
            subtitleLinear.setVisibility(View.VISIBLE);
            tip.setVisibility(View.VISIBLE);
            nameEdit.setHint("请输入标题，例：地基浇灌");
            // A non-empty labelId marks an existing label, so its title and subtitle are prefilled
            // for editing; otherwise the screen creates a new folder.
            if (!TextUtils.isEmpty(fileInfoBean.labelId)) {
                nameEdit.setText(fileInfoBean.title);
                subtitleEdit.setText(fileInfoBean.subtitle);
                mHeadView.setTitle("修改名称");
            } else {
                mHeadView.setTitle("新建文件夹");
            }
        } else {
            if (addNickType == 0) {
                mHeadView.setTitle("填写名字");
                nameEdit.setHint("输入你的名字");
                // Only first-time entry shows weixinBtn, whose tap goes to WeiXinUtil instead of
                // submitting the typed name.
                weixinBtn.setVisibility(View.VISIBLE);

            } else if (addNickType == 1) {
                mHeadView.setTitle("修改名字");
                nameEdit.setHint("输入你的新名字");
                // The two-argument jump overload sets no originName, so in that case the field
                // starts empty.
                if (originName != null) {
                    nameEdit.setText(originName);
                }

            } else if (addNickType == 2) {
                mHeadView.setTitle("团队名称");
                // Team mode prefills from the team data held by TeamDataUtil and reads
                // content.name directly, so that content must be loaded before this screen opens.
                TeamBean.Content teamContent = TeamDataUtil.initance().content;
                nameEdit.setText(teamContent.name);
            }
        }

        // Half a second after setup the field gets focus, the cursor moves past any prefilled text
        // and the soft keyboard opens; a prefilled "Lee" leaves the cursor at 3.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);

                nameEdit.setSelection(nameEdit.getText().length());
                nameEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(nameEdit);
            }
        }, 500);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.view_weixinlogin_weixinBtn, R.id.activity_addnick_phoneLoginBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_weixinlogin_weixinBtn:
                WeiXinUtil.getInstance().scopeWeiXin(this);
                break;

            case R.id.activity_addnick_phoneLoginBtn:
                final String name = nameEdit.getText().toString();
                // Empty text stops here with a toast; length counts UTF-16 chars, so a
                // 15-character name is rejected and a 14-character one passes.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("名称不能为空");
                    return;
                } else if (name.length() > 14) {
                    Toast.makeText(this, "输入字数不能超过14个字", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The same order of checks as in initViewsAndEvents picks the request: label mode
                // first, then team rename for type 2, and the user-name request for every other
                // type.
                if (fileInfoBean != null) {
                    requestFileData(name);
                } else {
                    if (addNickType == 2) {
                        requestTeamName(name);
                    } else {
                        requestNickName(name);
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard opened by the delayed focus whenever the screen leaves the
        // foreground.
        SoftKeyboardUtil.hideSoftInput(this);
    }

    /**
     * 修改团队名字
     */
    private void requestTeamName(final String name) {
        HashMap<String, String> param = new HashMap<>();
        param.put("name", name);
        // The team id comes from the same shared team data that receives the new name on success.
        param.put("teamId", TeamDataUtil.initance().content.id);

        NetRequest.postFormRequest(BaseAPI.updateName, param, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int type, String msg) {
                progressDismiss();
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (isRequestSuccess(bean.success)) {
                        // Writes the new name into the shared team content, so screens that read
                        // TeamDataUtil see it without a reload.
                        TeamDataUtil.initance().content.name = name;
                        AddNickActivity.this.finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int error, String errorMsg) {
                progressDismiss();
                ToastUtils.showToast(errorMsg);
            }
        });
    }


    /**
     * 修改昵称
     */
    private void requestNickName(String name) {
        HashMap<String, String> param = new HashMap<>();
        param.put("name", name);

        NetRequest.postFormRequest(BaseAPI.nickname, param, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int type, String msg) {
                progressDismiss();
                if (result != null) {
                    LogonBean bean = (LogonBean) result;
                    // On success the returned content replaces the stored login user before any
                    // event is posted, so event listeners see the updated user data.
                    if (isRequestSuccess(bean.success)) {
                        // Only the first-fill mode (0) passes EventCenter code 1001 to EventBus.getDefault().post
                        // before closing; renames just close.
                        UserInfo.getInstance().updateLoginUser(bean.content);
                        if (addNickType == 0) {
                            EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_LOGINSUCCESS_CODE));
                        }
                        AddNickActivity.this.finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int error, String errorMsg) {
                progressDismiss();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 新建、修改标签
     */
    private void requestFileData(final String title) {
        // Starts with the create endpoint; an existing label's labelId switches the URL to the
        // update endpoint and is sent along with the request.
        String getUrl = BaseAPI.createLabel_v3;

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("teamId", TeamDataUtil.initance().content.id);
        parameters.put("title", title);
        // The subtitle is sent as typed and may be empty.
        parameters.put("subtitle", subtitleEdit.getText().toString());

        if (!TextUtils.isEmpty(fileInfoBean.labelId)) {
            getUrl = BaseAPI.updateLabel_v3;
            parameters.put("labelId", fileInfoBean.labelId);
        }

        NetRequest.postFormRequest(getUrl, parameters, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int type, String msg) {
                progressDismiss();
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (isRequestSuccess(bean.success)) {
                        EventCenter eventCenter = new EventCenter<>(CONSTANT.EVENT_ADDSOFT_CODE);
                        // The event carries a fresh bean with only title and subtitle set; the
                        // subtitle is read again from the field when the response arrives.
                        FileInfoBean infoBean = new FileInfoBean();
                        infoBean.title = title;
                        infoBean.subtitle = subtitleEdit.getText().toString();
                        eventCenter.data = infoBean;
                        EventBus.getDefault().post(eventCenter);
                        AddNickActivity.this.finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int error, String errorMsg) {
                progressDismiss();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /*修改昵称*/
    public static void jump(Activity activity, String originName, int addNickType) {
        // Used for modes 0 and 1; originName prefills the field only in mode 1.
        Intent intent = new Intent(activity, AddNickActivity.class);
        intent.putExtra("originName", originName);
        intent.putExtra("addNickType", addNickType);
        activity.startActivity(intent);
    }

    public static void jump(Activity activity, int addNickType) {
        Intent intent = new Intent(activity, AddNickActivity.class);
        intent.putExtra("addNickType", addNickType);
        activity.startActivity(intent);
    }

    /*新建、修改标签*/
    public static void jump(Activity activity, FileInfoBean fileInfoBean) {
        // Passes no addNickType; the bean alone selects label mode, and its labelId decides
        // between create and rename.
        Intent intent = new Intent(activity, AddNickActivity.class);
        intent.putExtra("nickInfoBean", fileInfoBean);
        activity.startActivity(intent);
    }

}
