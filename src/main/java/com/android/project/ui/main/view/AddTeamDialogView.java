/*
 * Shows an overlay with ways to create or join a team, and hides itself after any choice.
 * initViewsAndEvents sends clicks from five child views to onClick. Background and cancel only
 * hide the overlay; the other three open the create, scan or search screen and then hide it.
 * Search needs a logged-in user, so a user who is not logged in gets the login dialog from
 * showLogin instead.
 */
package com.android.project.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.ui.main.team.home.ScanQRcodeActivity;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.view.BaseView;

/**
 * 添加团队弹窗view
 */
public class AddTeamDialogView  extends BaseView implements View.OnClickListener{

    /**
     * Created on the first showLogin call and reused on later calls, so repeated taps share one
     * fragment instance.
     */
    public LoginFragment loginFragment;
    public AddTeamDialogView(@NonNull  Context context, @Nullable  AttributeSet attrs) {

        super(context, attrs);
    }

    public AddTeamDialogView(@NonNull  Context context) {
        super(context);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_addteamdialog;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_addteamdialog_tanBg).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_addTeamLinear).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_QRCodeJoin).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_seekJoin).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every listed branch ends by setting GONE, so the overlay closes whether or not a screen
        // was opened.
        switch (v.getId()){
            case R.id.view_addteamdialog_tanBg:
            case R.id.view_addteamdialog_cancel:
                this.setVisibility(View.GONE);
                break;
            case R.id.view_addteamdialog_addTeamLinear:
                // The cast needs the view's context to be an Activity itself, not a wrapped
                // context.
                CreateTeamActivity.jump((Activity) getContext(), 0);
                this.setVisibility(View.GONE);
                break;
            case R.id.view_addteamdialog_QRCodeJoin:
                ScanQRcodeActivity.jump(getContext());
                this.setVisibility(View.GONE);
                break;
            case R.id.view_addteamdialog_seekJoin:
                if(UserInfo.getInstance().isLogin()){
                    SearchTeamActivity.jump(getContext());
                }else{
                    //先弹出登录页面
                    showLogin();
                }
                // Runs on both paths, so the overlay also closes when only the login dialog was
                // shown.
                this.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void showLogin(){
        if(loginFragment == null){
            loginFragment = LoginFragment.newInstance();
        }
        // isAdded stops the same fragment instance being shown twice while it is already attached.
        // The cast needs the view's context to be a FragmentActivity.
        if(!loginFragment.isAdded()){
            loginFragment.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "AddTeamDialogView");
        }
    }

}
