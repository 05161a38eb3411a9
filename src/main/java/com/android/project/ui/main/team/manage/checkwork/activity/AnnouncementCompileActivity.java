/*
 * Lets the user write an announcement text and post it for the current team. jump starts the
 * screen for a result. The second right-hand title text acts as the submit button, sending the
 * editor text through requestAdd. A successful post sets RESULT_OK and closes the screen, so the
 * caller can react in onActivityResult. A text watcher keeps a remaining-characters counter in
 * step with the editor, while the close icon finishes without setting any result.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class AnnouncementCompileActivity extends BaseActivity {

    @BindView(R.id.view_title2_rightText)
    public TextView txtRight;
    @BindView(R.id.view_title2_rightText2)
    public TextView txtRight2;
    @BindView(R.id.view_title2_title)
    public TextView txtTitle;
    @BindView(R.id.announcement_compile_edTxt)
    public EditText editText;
    @BindView(R.id.view_title2_closeImg)
    public ImageView imgClose;
    @BindView(R.id.announcement_compile_contentNum)
    public TextView txtNum;

    /**
     * Character budget for the counter label; in this class it is used only to build that label's
     * text.
     */
    public final int maxNum = 500;

    /**
     * Uses startActivityForResult, so after a successful post the caller's onActivityResult
     * receives RESULT_OK with this same requestCode.
     */
    public static void jump(Activity activity, int requestCode){
        Intent intent = new Intent(activity,AnnouncementCompileActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_announcement_compile;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        txtTitle.setText("编辑公告");
        // The first right-hand text is hidden and the second is shown, because the second one
        // carries the submit click.
        txtRight.setVisibility(View.GONE);
        txtRight2.setVisibility(View.VISIBLE);
        txtRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Only a zero-length string is rejected; text made only of spaces passes and is
                // posted as it is.
                if(content.length()>0){
                    requestAdd(content);
                }else {
                    Toast.makeText(AnnouncementCompileActivity.this,"内容不能为空！",Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED for a caller
                // that used jump.
                AnnouncementCompileActivity.this.finish();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit from the whole current length. For example, 20 typed
                // characters give 500 - 20 = 480, and the label reads 480/500.
                int num = maxNum - s.length();
                txtNum.setText(num + "/" + maxNum);
            }
        });
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Sends teamId and content as a form post. The team id is read from TeamDataUtil's content,
     * which must be non-null when this runs.
     */
    public void requestAdd(String content){
        HashMap<String,String> params = new HashMap<>();
        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("content",content);
        NetRequest.postFormRequest(BaseAPI.announcementadd, params, TeamAnnouncementBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int i, String s) {
                // A null response object shows nothing and leaves the screen open.
                if(object != null){
                    TeamAnnouncementBean bean = (TeamAnnouncementBean) object;
                    if(isRequestSuccess(bean.success)){
                        Toast.makeText(AnnouncementCompileActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                        // The result is set before finish so that it reaches the activity that
                        // started this screen through jump.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {
                // A request-level failure only shows its message; the screen stays open with the
                // text intact for another try.
                ToastUtils.showToast(s);
            }
        });
    }
}
