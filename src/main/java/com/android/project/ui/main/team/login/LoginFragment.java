/*
 * Shows a full-screen login dialog that offers WeChat login or one-key phone login, with both
 * gated by a privacy-agreement checkbox. A click on either login button records the choice in
 * isWeiXin. If the box is unchecked, a confirm panel appears, and its OK button resumes the
 * remembered choice. Phone login gets a token from OneKeyLoginUtil, posts it to the click-login
 * endpoint, stores the returned user token, and then fetches user info. A successful user-info
 * reply dismisses the dialog and posts the login-success event, while a failed reply clears the
 * stored token again.
 */
package com.android.project.ui.main.team.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.main.team.login.adapter.LoginAdapter;
import com.android.project.ui.main.util.OneKeyLoginUtil;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.ConUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import com.android.project.view.PermissionView;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * PermissionCallback reads and calls the public fields and requestClickLogin directly, so
 * onCreateView must have set those fields before that callback runs.
 */
public class LoginFragment extends DialogFragment {

    public PermissionView permissionView;

    public RelativeLayout progressRel;

    // true while the privacy agreement box is unchecked
    public boolean isCancelselect = true;
    /**
     * Remembers which login button was pressed last: true for WeChat, false for phone. The confirm
     * panel's OK button uses it to start the same login.
     */
    public boolean isWeiXin;

    public ImageView checkoutImg;

    /**
     * Created in onCreateView, so phoneLogin and PermissionCallback can only use it after the view
     * exists.
     */
    public OneKeyLoginUtil oneKeyLoginUtil;

    /**
     * Keeps the checkbox image in step with isCancelselect. It is called after each toggle and
     * once at the end of onCreateView.
     */
    private void initCheckoutImg(){
        if (!isCancelselect){
            checkoutImg.setImageResource(R.drawable.icon_select_square);
        }else{
            checkoutImg.setImageResource(R.drawable.icon_unchecked);
        }
    }

    /**
     * Passes an empty argument bundle, and nothing in the fragment reads arguments back.
     */
    public static LoginFragment newInstance() {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the progress overlay and then waits for the one-key token. A non-null token goes on to
     * the server login, which hides the overlay itself on failure. A null token hides the overlay,
     * closes this dialog and opens the other-phone login screen instead.
     */
    private void phoneLogin(){

        progressRel.setVisibility(View.VISIBLE);

        oneKeyLoginUtil.oneKeyLogin(getActivity(), new OneKeyLoginUtil.OneKeyListener() {
            @Override
            public void callBack(String token, int position) {

                if (token != null){
                    requestClickLogin(token);
                }else{
                    progressRel.setVisibility(View.GONE);
                    dismiss();
                    OtherPhoneLoginActivity.jump(getActivity());
                }
            }
        });
    }

    /**
     * Exchanges the one-key access token for a user token. On success the overlay stays visible,
     * because requestUserInfo hides it when that request finishes. A server failure toasts the
     * server message, and a null result or transport error toasts the tip; each of these hides the
     * overlay.
     */
    final void requestClickLogin(String accessToken){

        progressRel.setVisibility(View.VISIBLE);
        Map<String,String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        NetRequest.postFormRequest(BaseAPI.clicklogin, map, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int resultId, String tip) {
                if (result != null){
                    final LogonBean logonBean = (LogonBean) result;
                    if (ConUtil.isRequestSuccess(logonBean.success)){
                        // Stored before the user-info request; if that request fails,
                        // requestUserInfo clears the token again.
                        UserInfo.getInstance().setUserToken(logonBean.content);
                        requestUserInfo();
                    }else{
                        ToastUtils.showToast(logonBean.message);
                        progressRel.setVisibility(View.GONE);
                    }
                }else{
                    progressRel.setVisibility(View.GONE);
                    ToastUtils.showToast(tip);
                }
            }

            @Override
            public void onInternError(int resultId, String tip) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(tip);
            }
        });
    }

    /**
     * No callback is registered here, so this path neither shows the progress overlay nor
     * dismisses the dialog.
     */
    private void wxLogin(){
        WeiXinUtil.getInstance().scopeWeiXin(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Makes the dialog's window transparent, full width and screen height, with dimAmount 0 so
        // nothing behind the dialog is darkened.
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight());
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme without a title bar, which works together with the window sizing in
        // onActivityCreated.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it is applied
        // to the freshly created dialog here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        oneKeyLoginUtil = new OneKeyLoginUtil();

        View viewList = inflater.inflate(R.layout.fragment_login,container, false);

        TextView privacyText = (TextView) viewList.findViewById(R.id.team_view_privacyText);
        final RelativeLayout privacyDialogRel = (RelativeLayout) viewList.findViewById(R.id.fragment_login_privacyDialogRel);
        TextView privacyDialogPrivacyText = (TextView) viewList.findViewById(R.id.team_view_privacyDialogPrivacyText);
        progressRel = (RelativeLayout) viewList.findViewById(R.id.team_view_nologin_loadRel);
        checkoutImg = (ImageView) viewList.findViewById(R.id.team_view_checkBoxImg);
        permissionView = (PermissionView) viewList.findViewById(R.id.fragment_login_permissionView);

        // Each tap flips isCancelselect. While it is true, both login buttons open the confirm
        // panel instead of logging in.
        checkoutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelselect = !isCancelselect;
                initCheckoutImg();
            }
        });

        // Turns the two titled phrases in the sentence into links. Callback position 0 opens the
        // user agreement, and any other position opens the privacy policy. Exceptions are
        // swallowed so that the view still inflates.
        try{
            TextViewUtil.callService(getContext(), "已阅读并同意《隐私政策》和《用户协议》", "用户协议", "隐私政策", privacyText, new TextViewUtil.CallBackListener() {
                @Override
                public void callBack(int position) {

                    if (position == 0){

                        WebViewActivity.jump(getContext(),"https://static.example/config/userAgreement.html","用户协议");
                    }else{
                        WebViewActivity.jump(getContext(),"https://static.example/config/privacyPolicy.html","隐私政策");
                    }
                }
            });
        }catch (Exception e){

        }

        // Same link setup for the sentence inside the confirm panel.
        try{
            TextViewUtil.callService(getContext(), "请选同意《隐私政策》和《用户协议》", "用户协议", "隐私政策", privacyDialogPrivacyText, new TextViewUtil.CallBackListener() {
                @Override
                public void callBack(int position) {
                    if (position == 0){

                        WebViewActivity.jump(getContext(),"https://static.example/config/userAgreement.html","用户协议");
                    }else{
                        WebViewActivity.jump(getContext(),"https://static.example/config/privacyPolicy.html","隐私政策");
                    }
                }
            });
        }catch (Exception e){

        }

        // A horizontal list where PagerSnapHelper snaps to one item at a time, like a pager.
        RecyclerView recyclerView = (RecyclerView) viewList.findViewById(R.id.fragment_login_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new LoginAdapter(getContext()));

        viewList.findViewById(R.id.team_view_nologin_closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewList.findViewById(R.id.fragment_login_wxBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the checkbox test so that OK in the confirm panel can replay this
                // choice.
                isWeiXin = true;
                if (isCancelselect){
                    privacyDialogRel.setVisibility(View.VISIBLE);
                    return;
                }
                wxLogin();
            }
        });

        viewList.findViewById(R.id.fragment_login_phoneBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWeiXin = false;
                if (isCancelselect){
                    privacyDialogRel.setVisibility(View.VISIBLE);
                    return;
                }
                phoneLogin();
            }
        });

        viewList.findViewById(R.id.fragment_login_privacyDialogCancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialogRel.setVisibility(View.GONE);
            }
        });

        // Hides the panel and starts the remembered login without ticking the checkbox, so
        // isCancelselect stays true and the next button press shows the panel again.
        viewList.findViewById(R.id.fragment_login_privacyDialogOKText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialogRel.setVisibility(View.GONE);

                if (isWeiXin){
                    wxLogin();
                }else {
                    phoneLogin();
                }
            }
        });

        // isCancelselect starts true, so the unchecked icon is shown first.
        initCheckoutImg();

        return viewList;
    }

    /**
     * Forwards every dismissal to the host activity when it implements
     * DialogInterface.OnDismissListener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        FragmentActivity activity = getActivity();
        if ( activity instanceof DialogInterface.OnDismissListener ) {
            ( (DialogInterface.OnDismissListener)activity ).onDismiss(dialog);
        }
    }

    /**
     * Sends the request with no parameters and hides the overlay first, whatever the outcome. On
     * success it saves the user, may open the nickname screen, dismisses the dialog and posts the
     * login-success event. On failure it clears the stored token.
     */
    public void requestUserInfo(){

        NetRequest.getFormRequest(BaseAPI.userInfo,null,LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int resultId, String tip) {

                progressRel.setVisibility(View.GONE);
                if (result != null){
                    final LogonBean logonBean = (LogonBean) result;
                    if (ConUtil.isRequestSuccess(logonBean.success)){

                        UserInfo.getInstance().setLoginUser(logonBean.content);

                        // For example, isNew true with a null or zero-length nickname opens
                        // AddNickActivity, while isNew true with a nickname set skips it. The
                        // dialog is dismissed in both cases.
                        if (logonBean.content.isNew && TextUtils.isEmpty(logonBean.content.nickname)){
                            AddNickActivity.jump(getActivity(),0);
                        }

                        dismiss();
                        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_LOGINSUCCESS_CODE));

                    }else{
                        UserInfo.getInstance().setUserTokenEmpty();
                        ToastUtils.showToast(logonBean.message);
                    }

                }else{
                    // A null result clears the token without any toast, unlike the error branch
                    // below.
                    UserInfo.getInstance().setUserTokenEmpty();
                }
            }

            @Override
            public void onInternError(int resultId, String tip) {
                ToastUtils.showToast(tip);
                UserInfo.getInstance().setUserTokenEmpty();
                progressRel.setVisibility(View.GONE);
            }
        });
    }

}
