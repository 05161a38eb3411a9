/*
 * Shows an invitation list as two pager pages under two tab headers: one DKWInvitationFragment
 * with type 0 and one with type 1. Taps on a header and swipes of the pager both end in
 * setCurrentItem. That method restyles the headers and moves the pager only when the tab changes.
 * mCurrentTab records the tab last applied.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡王邀请列表
 */
public class DKWInvitationActivity extends BaseActivity {

    @BindView(R.id.activity_dkwinvitation_viewpage)
    public XViewPager mXViewPager;

    @BindView(R.id.activity_dkwinvitation_alreadyInviteText)
    public TextView alreadyInviteText;
    @BindView(R.id.activity_dkwinvitation_alreadyInviteImg)
    public ImageView alreadyInviteImg;

    @BindView(R.id.activity_dkwinvitation_noInviteText)
    public TextView noInviteText;
    @BindView(R.id.activity_dkwinvitation_noInviteImg)
    public ImageView noInviteImg;

    /**
     * Index of the tab last passed to setCurrentItem. It starts at the first tab.
     */
    public int mCurrentTab = 0;
    public List<BaseFragment> mFragments;

    public DKWInvitationFragment alreadyInviteFragment;
    public DKWInvitationFragment noInviteFragment;

    /**
     * 跳转
     */
    public static void jump(Activity activity, int type) {
        // Starts this screen with the given type stored as the int extra "type".
        Intent intent = new Intent(activity, DKWInvitationActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @OnClick({R.id.activity_dkwinvitation_alreadyInviteRel, R.id.activity_dkwinvitation_noInviteRel})
    public void OnClick(View v) {
        // Maps the tapped header's container id to a page index: the first header to 0 and the
        // second to 1. Other ids are ignored.
        switch (v.getId()) {
            case R.id.activity_dkwinvitation_alreadyInviteRel:
                setCurrentItem(0);
                break;
            case R.id.activity_dkwinvitation_noInviteRel:
                setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_dkwinvitation;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("邀请列表");

        mFragments = new ArrayList<BaseFragment>();
        alreadyInviteFragment = new DKWInvitationFragment();
        // type must be set before the fragment builds its views, because the fragment passes it to
        // its adapter and its request when initializing.
        alreadyInviteFragment.type = 0;
        noInviteFragment = new DKWInvitationFragment();
        noInviteFragment.type = 1;

        mFragments.add(alreadyInviteFragment);
        mFragments.add(noInviteFragment);
        mXViewPager.setEnableScroll(true);
        // A limit equal to the page count, here 2, keeps both pages' fragments attached while
        // either one is shown.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), mFragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swipes reach setCurrentItem through here, so the header styling follows the
                // pager as well as taps.
                setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Applies the first tab's styling at start. mCurrentTab is already 0, so the pager is not
        // moved.
        setCurrentItem(0);
    }

    public void setCurrentItem(int currentTab) {
        // Any value other than 0 is styled as the second tab. The chosen header gets the back_blue
        // color and a visible image, and the other header turns black with its image gone.
        if (currentTab == 0) {
            alreadyInviteText.setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            alreadyInviteImg.setVisibility(View.VISIBLE);

            noInviteText.setTextColor(BaseApplication.getColorByResId(R.color.black));
            noInviteImg.setVisibility(View.GONE);
        } else {
            noInviteText.setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            noInviteImg.setVisibility(View.VISIBLE);

            alreadyInviteText.setTextColor(BaseApplication.getColorByResId(R.color.black));
            alreadyInviteImg.setVisibility(View.GONE);
        }
        // The pager scrolls smoothly only when the tab differs from the recorded one. For example,
        // tapping the first header while on tab 0 only restyles. mCurrentTab is updated afterward
        // in every case.
        if (mCurrentTab != currentTab) {
            mXViewPager.setCurrentItem(currentTab, true);
        }
        mCurrentTab = currentTab;
    }
}
