/*
 * Edits the name stored for a target user within the current team. The target user id and current
 * name arrive as intent extras through jump; the field is pre-filled and, after a delay, focused
 * with the keyboard shown. The save button validates the text and posts it with the team id from
 * TeamDataUtil. On success it updates that shared team content, posts the new name on the EventBus
 * and finishes.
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
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ModifyNameActivity extends BaseActivity {
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {

        initCommonWindow();

        // The extras are read before the field is filled, because setText below uses name.
        targetUserId = getIntent().getStringExtra("targetUserId");
        name = getIntent().getStringExtra("name");

        mHeadView.setLeftButton(R.drawable.icon_return);

        mHeadView.setTitle("修改备注名称");

        // This screen shows only the name field: the tip and the subtitle row are hidden.
        tip.setVisibility(View.GONE);
        subtitleLinear.setVisibility(View.GONE);

        nameEdit.setText(name);

        // Runs 500 ms after setup. It makes the field focusable, moves the cursor after the
        // pre-filled name and opens the soft keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nameEdit.setFocusable(true);
                nameEdit.setFocusableInTouchMode(true);
                nameEdit.setSelection(nameEdit.getText().length());
                nameEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(nameEdit);
            }
        }, 500l);
    }

    /**
     * Both extras can be null; a null name leaves the field empty when it is set.
     */
    public static void jump(Activity activity,String targetUserId,String name){
        Intent intent = new Intent(activity, ModifyNameActivity.class);
        intent.putExtra("targetUserId",targetUserId);
        intent.putExtra("name",name);
        activity.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including after finish.
        SoftKeyboardUtil.hideSoftInput(this);
    }

    @OnClick({R.id.activity_modifyname_phoneLoginBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_modifyname_phoneLoginBtn:

                final String content = nameEdit.getText().toString();
                // Only zero-length text is rejected, so text made only of spaces passes.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast("名称不能为空");
                    return;
                }

                // Length counts UTF-16 chars: 14 are accepted, and 15 are rejected with a toast.
                if (content.length() > 14){
                    Toast.makeText(this,"输入字数不能超过14个字",Toast.LENGTH_SHORT).show();
                    return;
                }

                requestModifyName(content);

                break;
        }
    }

    private void requestModifyName(final String content){

        // Without loaded team content there is no teamId, so the request is skipped silently and
        // no progress dialog appears.
        if (TeamDataUtil.initance().content == null) return;
        progressDialogShow();

        Map<String,String> map = new HashMap<>();
        map.put("targetUserId",targetUserId);
        map.put("name",content);
        map.put("teamId", TeamDataUtil.initance().content.id);

        NetRequest.postFormRequest(BaseAPI.modifyName,map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int resultId, String tip) {

                // Progress is dismissed before the result is checked. A null result leaves the
                // screen open with no message.
                progressDismiss();

                if (result != null){
                    final BaseBean baseBean = (BaseBean) result;
                    if (isRequestSuccess(baseBean.success)){
                        // Overwrites name on the shared team content object with the entered text,
                        // then broadcasts that text with the success code and closes the screen.
                        TeamDataUtil.initance().content.name = content;
                        EventCenter<String> eventCenter = new EventCenter<>(CONSTANT.EVENT_MODIFYMUMBERNAME_SUCCESS_CODE,content);
                        EventBus.getDefault().post(eventCenter);
                        ModifyNameActivity.this.finish();
                    }else{
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int resultId, String tip) {
                progressDismiss();
                ToastUtils.showToast(tip);
            }
        });

    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_modifyname;
    }

    @BindView(R.id.activity_modifyname_nameEdit)
    public EditText nameEdit;

    @BindView(R.id.activity_modifyname_tips)
    public TextView tip;

    @BindView(R.id.activity_modifyname_subtitleLinear)
    public LinearLayout subtitleLinear;

    @BindView(R.id.activity_modifyname_subtitleEdit)
    public EditText subtitleEdit;

    public String name;
    public String targetUserId;
}
