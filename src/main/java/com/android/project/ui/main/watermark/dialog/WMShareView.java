/*
 * A panel with a share row and a switch row that forwards taps to the host activity.
 * init(isAuthor) shows or hides the switch row and its divider, so it must run after
 * initViewsAndEvents has looked up those views. A tap checks whether the context is MainActivity
 * or LocalEditActivity and calls the matching method there. Any other context makes the tap do
 * nothing.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;

public class WMShareView extends BaseDialogView implements View.OnClickListener {
    public interface ClickListener {
        void wmShareClick(int i);
    }
    public ClickListener listener;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_wmshare;
    }
    public LinearLayout switchLinear;
    public LinearLayout shareLinear;
    public View lineView;


    public WMShareView(@NonNull Context context) {
        super(context);
    }

    public WMShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Needs the fields filled by initViewsAndEvents, so it must be called after that method.
     */
    public void init(boolean isAuthor){
        if (isAuthor){
            switchLinear.setVisibility(VISIBLE);
            lineView.setVisibility(VISIBLE);
        }else {
            switchLinear.setVisibility(GONE);
            lineView.setVisibility(GONE);
        }
    }



    @Override
    public void initViewsAndEvents() {
        switchLinear = findViewById(R.id.view_wmshare_switchLinear);
        shareLinear = findViewById(R.id.view_wmshare_shareLinear);
        lineView =findViewById(R.id.view_wmshare_line);

        switchLinear.setOnClickListener(this);
        shareLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Sharing requires a logged-in user. The host is told isShowWaterMarkFragment(false)
            // before shareWaterMark() is called, in that order, for both activity types.
            case R.id.view_wmshare_shareLinear:
                if (UserInfo.getInstance().isLogin()) {
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).isShowWaterMarkFragment(false);
                        ((MainActivity) getContext()).shareWaterMark();
                    }else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).isShowWaterMarkFragment(false);
                        ((LocalEditActivity) getContext()).shareWaterMark();
                    }
                } else {
                    // When the user is not logged in, only showLogin() is called on the host, and
                    // nothing is shared.
                    if (getContext() instanceof MainActivity) {
                        ((MainActivity) getContext()).showLogin();
                    }else if (getContext() instanceof LocalEditActivity) {
                        ((LocalEditActivity) getContext()).showLogin();
                    }
                }
                break;

            // The switch row needs no login check. It calls showSwitchProject(true) on whichever
            // of the two activities hosts the view.
            case R.id.view_wmshare_switchLinear:
                if (getContext() instanceof MainActivity) {

                    ((MainActivity) getContext()).showSwitchProject(true);
                }else if (getContext() instanceof LocalEditActivity) {

                    ((LocalEditActivity) getContext()).showSwitchProject(true);
                }
                break;
        }
    }


    /**
     * Only stores the callback; onClick dispatches straight to the host activity.
     */
    public void setListener(WMShareView.ClickListener listener) {
        this.listener = listener;
    }
}
