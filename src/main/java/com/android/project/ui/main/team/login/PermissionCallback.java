/*
 * Runs the same one-key phone login as LoginFragment's phoneLogin when PermissionUtil reports
 * back, working through the fragment's public fields. It shows the progress overlay, then hands a
 * non-null token to requestClickLogin, or falls back to the other-phone login screen.
 */
package com.android.project.ui.main.team.login;

import android.view.View;

import com.android.project.ui.main.util.OneKeyLoginUtil;
import com.android.project.util.PermissionUtil;

public class PermissionCallback implements PermissionUtil.CallLisenter {

    /**
     * The fragment's oneKeyLoginUtil, progressRel and permissionView must already be set by
     * onCreateView before onCall runs.
     */
    public final LoginFragment fragment;

    public PermissionCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall(boolean isAccess) {

        fragment.permissionView.show(-1);
        fragment.progressRel.setVisibility(View.VISIBLE);

        fragment.oneKeyLoginUtil.oneKeyLogin(fragment.getActivity(), new OneKeyLoginUtil.OneKeyListener() {
            @Override
            public void callBack(String token, int position) {
                if (token != null){
                    fragment.requestClickLogin(token);
                }else{
                    fragment.progressRel.setVisibility(View.GONE);
                    fragment.dismiss();
                    OtherPhoneLoginActivity.jump(fragment.getActivity());
                }
            }
        });
    }
}
