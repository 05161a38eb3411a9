/*
 * Shows a form for one forwarding webhook entry and either adds a new entry or deletes the
 * existing one, each through a form POST request. The entry arrives through jump as a serialized
 * ForwardBean.Content. initViewsAndEvents reads it and picks the mode: no entry or no webhook
 * means add mode, with empty fields and only the save button; otherwise the saved values are shown
 * with only the delete button. Both requests show a progress dialog, and on success they set
 * RESULT_OK and finish, so the screen that started this one for a result knows its list changed.
 * The entry's type string picks the label text and which help page opens.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.ForwardBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * Description < 添加转发Activity >
 */
public class ForwardSetActivity extends BaseActivity {

    @BindView(R.id.activity_forwardset_getAddressText)
    public TextView getAddressText;
    @BindView(R.id.activity_forwardSet_addNameEdit)
    public EditText addNameEdit;
    @BindView(R.id.activity_forwardSet_addWebhookEdit)
    public EditText addWebhookEdit;
    @BindView(R.id.activity_forwardSet_saveBtn)
    public Button saveBtn;
    @BindView(R.id.activity_forwardSet_deleteBtn)
    public Button deleteBtn;
    /**
     * Entry read from the launching intent in initViewsAndEvents, before any click can reach it.
     * Its type is read in both modes, and in add mode it is the type sent with the new entry.
     */
    public ForwardBean.Content forwardBean;
    /**
     * Opens this screen for a result under reqCode. The caller receives RESULT_OK only after a
     * successful add or delete. The entry is read back with getSerializableExtra, so it travels as
     * a Serializable extra.
     */
    public static void jump(Activity activity, ForwardBean.Content forwardBean, int reqCode) {
        Intent intent = new Intent(activity, ForwardSetActivity.class);
        intent.putExtra("forwardBean", forwardBean);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * 添加webhook地址
     *
     * @param name
     * @param webhook
     */
    private void requestAddOne(String name, String webhook) {
        // The dialog is closed in both callbacks, so it goes away on success, on a server-side
        // failure and on a transport error.
        progressDialogShow();
        HashMap<String, String> params = new HashMap<>();
        // The team id comes from the current team shared through TeamDataUtil, not from the entry;
        // the type, by contrast, comes from the entry passed in.
        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("webhook", webhook);
        params.put("name", name);
        params.put("type", forwardBean.type);
        NetRequest.postFormRequest(BaseAPI.addOne, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int what, String content) {
                progressDismiss();
                BaseBean bean = (BaseBean) result;
                // On success the result code tells the caller to reload. On failure the screen
                // stays open with its input intact, and the server's message is shown.
                if (isRequestSuccess(bean.success)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int ecode, String emsg) {
                ToastUtils.showToast(emsg);
                progressDismiss();
            }
        });
    }

    /**
     * 删除webhook地址
     */
    private void requestDeleteOne() {
        progressDialogShow();
        HashMap<String, String> params = new HashMap<>();
        // Delete identifies the entry by its own teamId and sends its id as robotId, so it needs
        // an entry that was loaded with those fields.
        params.put("teamId", forwardBean.teamId);
        params.put("robotId", forwardBean.id);
        NetRequest.postFormRequest(BaseAPI.forwardDelete, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int what, String content) {
                progressDismiss();
                BaseBean bean = (BaseBean) result;
                if (isRequestSuccess(bean.success)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int ecode, String emsg) {
                ToastUtils.showToast(emsg);
                progressDismiss();
            }
        });
    }

    /**
     * Maps an entry type to the bracketed label placed in the help text. The three known values
     * each return a label padded with spaces, and anything else returns an empty string. Because
     * equals is called on the argument, a null type throws NullPointerException.
     */
    public String getTypeName(String type) {
        if (type.equals("dingding")) {
            return " [钉钉] ";
        } else if (type.equals("wechat")) {
            return " [企业微信] ";
        } else if (type.equals("forward")) {
            return " [企业管理系统] ";
        } else {
            return "";
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_forwardset;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("转发绑定设置");
        mHeadView.setLeftButton(R.drawable.icon_return);

        forwardBean = (ForwardBean.Content) getIntent().getSerializableExtra("forwardBean");
        // A null entry and an entry without a webhook are both treated as new. Only the webhook
        // decides the mode; the name plays no part.
        if (forwardBean == null || forwardBean.webhook == null) {
            deleteBtn.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
            addNameEdit.setText("");
            addWebhookEdit.setText("");
        } else {
            saveBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);
            addNameEdit.setText(forwardBean.name);
            addWebhookEdit.setText(forwardBean.webhook);
        }
        // Builds the help row text from the label. For example, type "dingding" gives 获取 [钉钉]
        // Webhook地址, and an unknown type gives 获取Webhook地址 with no label.
        getAddressText.setText("获取" + getTypeName(forwardBean.type) + "Webhook地址");
    }

    /**
     * The generated binding routes all three views here through debounced listeners. The help row
     * has no field of its own and is bound for clicks only.
     */
    @OnClick({R.id.activity_forwardSet_deleteBtn, R.id.activity_forwardSet_getDDAddressRel, R.id.activity_forwardSet_saveBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Picks the help page by the entry type and opens it in a web view. A type outside the
            // three known values does nothing.
            case R.id.activity_forwardSet_getDDAddressRel :
                //帮助
                if (forwardBean.type.equals("dingding")) {
                    //跳转网页教程
                    WebViewActivity.jump(this, "https://mp.weixin.qq.com/s/gjgxsqBCsHSC2f8B_TFTBg", "获取钉钉绑定地址");
                } else if (forwardBean.type.equals("wechat")) {
                    //跳转网页教程
                    WebViewActivity.jump(this, "https://mp.weixin.qq.com/s/NgpRi3RIdqoARM84eGj_ew", "获取企业微信绑定地址");
                } else if (forwardBean.type.equals("forward")) {
                    //跳转网页教程
                    WebViewActivity.jump(this, "https://mp.weixin.qq.com/s/XR-FMbyvHvUxARl_qv1deA", "获取企业管理系统绑定地址");
                }
                break;
            case R.id.activity_forwardSet_saveBtn :
                //保存
                String name = addNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("工作群名称不能为空");
                    return;
                }
                String webhook = addWebhookEdit.getText().toString().trim();
                if (TextUtils.isEmpty(webhook)) {
                    ToastUtils.showToast("Webhook地址不能为空");
                    return;
                }
                requestAddOne(name, webhook);
                break;
            case R.id.activity_forwardSet_deleteBtn :
                //删除
                requestDeleteOne();
                break;
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false so this screen asks not to be bound to the event bus; the two empty
        // handlers below do no work.
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

}
