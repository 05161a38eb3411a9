/*
 * Collects up to MAX_LENGTH characters of feedback text and an optional contact, and posts both as
 * a form to the feedback path. initViewsAndEvents sets the white status bar and the title, keeps
 * the counter in step with the text, and fills in a logged-in user's phone number as the contact.
 * onClick rejects blank text. requestFeedBack then shows progressRel while it posts. On a success
 * flag it thanks the user, hides the keyboard and finishes; otherwise it shows the backend's
 * message or the error text. This screen does not use EventBus or handler messages.
 */
package com.android.project.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: the user's text and a way to reach them go to the backend.
 */
public class FeedBackActivity extends BaseActivity {

    /** The backend path that takes a feedback. */
    public static final String feedback = "/camera/user/feedback";
    /**
     * The counter text and the cut in afterTextChanged both use this limit.
     */
    public static final int MAX_LENGTH = 200;

    @BindView(R.id.activity_feedback_contentEdit)
    public EditText contentEdit;
    @BindView(R.id.activity_feedback_numText)
    public TextView numText;
    @BindView(R.id.activity_feedback_contactEdit)
    public EditText contactEdit;
    @BindView(R.id.activity_feedback_progressRel)
    public RelativeLayout progressRel;

    public static void jump(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // mHeadView is set by BaseActivity, in initHeadView, before initViewsAndEvents runs.
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("意见反馈");

        // The counter starts at "0/200" before any text is typed.
        numText.setText("0/" + MAX_LENGTH);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text beyond the limit is cut off, so the counter never passes it.
                if (s.length() > MAX_LENGTH) {
                    // The delete fires afterTextChanged once more; on that pass the length is
                    // exactly 200, so nothing more is cut. Pasting 250 characters keeps the first
                    // 200, and the counter then reads "200/200".
                    s.delete(MAX_LENGTH, s.length());
                }
                numText.setText(s.length() + "/" + MAX_LENGTH);
            }
        });

        // A logged-in user's phone number is offered as the contact.
        if (UserInfo.getInstance().isLogin() && UserInfo.getInstance().userBean != null
                && !TextUtils.isEmpty(UserInfo.getInstance().userBean.mobile)) {
            contactEdit.setText(UserInfo.getInstance().userBean.mobile);
        }
    }

    /**
     * Only the submit button is bound. The click arrives through FeedBackActivity_ViewBinding's
     * debouncing listener.
     */
    @OnClick({R.id.activity_feedback_submitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_submitBtn:
                // The text is trimmed, so input made only of spaces counts as empty and is
                // refused.
                String content = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入反馈内容");
                    return;
                }
                // The contact is optional; when it is blank it is sent as an empty string.
                requestFeedBack(content, contactEdit.getText().toString().trim());
                break;
        }
    }

    private void requestFeedBack(String content, String contact) {
        // progressRel stays visible until one of the two callbacks hides it again.
        progressRel.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        NetRequest.postFormRequest(feedback, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int flag, String msg) {
                progressRel.setVisibility(View.GONE);
                // A null response leaves the screen open and shows no toast.
                if (object != null) {
                    BaseBean bean = (BaseBean) object;
                    // BaseActivity.isRequestSuccess accepts a non-empty success string of at most
                    // two characters.
                    if (isRequestSuccess(bean.success)) {
                        ToastUtils.showToast("感谢您的反馈");
                        // The keyboard is hidden before finish, so it does not stay up over the
                        // previous screen.
                        SoftKeyboardUtil.hideSoftInput(FeedBackActivity.this);
                        finish();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {
                // The spinner is hidden on failure too, and the error text s is shown as a toast.
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(s);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
