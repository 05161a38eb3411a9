/*
 * Hosts the attendance screen, a view pager whose first page is always the daily view and which
 * adds week and personal pages unless the shared team content marks a non-public team with a zero
 * user role. Tab taps and swipes both end in setCurrentItem, which keeps mCurrentTab, the pager
 * position and the tab styling in step. initData then sends loading to the page at mCurrentTab,
 * and clickDate passes a chosen date to the daily page only while that tab is current. The team
 * data comes from the TeamDataUtil singleton, read when the views are set up and again in
 * modifyName.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class CheckWorkFragment extends BaseFragment {

    @BindView(R.id.fragment_checkwork_viewpage)
    public XViewPager mXViewPager;

    @BindView(R.id.fragment_checkwork_dayWorkText)
    public TextView dayWorkText;
    @BindView(R.id.fragment_checkwork_dayWorkImg)
    public ImageView dayWorkImg;

    @BindView(R.id.fragment_checkwork_weekWorkText)
    public TextView weekWorkText;
    @BindView(R.id.fragment_checkwork_weekWorkImg)
    public ImageView weekWorkImg;

    @BindView(R.id.fragment_checkwork_myWorkText)
    public TextView myWorkText;
    @BindView(R.id.fragment_checkwork_myWorkImg)
    public ImageView myWorkImg;

    @BindView(R.id.fragment_checkwork_titleRel)
    public View titleRel;

    /**
     * Both arrays follow page order: index 0 is day, 1 is week, 2 is personal. They are filled in
     * initViewsAndEvents, after the views are bound.
     */
    public TextView[] titleTexts;
    public ImageView[] titleLines;

    /**
     * Index 0 is the text color of the selected tab and index 1 that of the others. Both are
     * packed ARGB ints passed straight to setTextColor.
     */
    public int[] titleTextColors = new int[]{-13530626, -16777216};

    public List<BaseFragment> mFragments;

    /**
     * Only setCurrentItem writes this field. initData and clickDate read it to choose a page.
     */
    public int mCurrentTab;//当前tab
    public DayWorkFragment dayWorkFragment;
    public WeekWorkFragment weekWorkFragment;
    public MyWorkFragment myWorkFragment;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_checkwork;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void initViewsAndEvents() {
        titleTexts = new TextView[]{dayWorkText, weekWorkText, myWorkText};
        titleLines = new ImageView[]{dayWorkImg, weekWorkImg, myWorkImg};

        mFragments = new ArrayList<>();

        dayWorkFragment = new DayWorkFragment();
        mFragments.add(dayWorkFragment);

        TeamBean.Content content = TeamDataUtil.initance().content;

        // With content present, isPublic == 0 and userRole == 0, the pager holds only the day page
        // and the tab bar is gone. If content is null, or either value is nonzero, the bar shows
        // and all three pages are added.
        if (content != null && content.isPublic == 0 && content.userRole == 0) {
            titleRel.setVisibility(View.GONE);
        } else {
            titleRel.setVisibility(View.VISIBLE);

            weekWorkFragment = new WeekWorkFragment();
            myWorkFragment = new MyWorkFragment();

            mFragments.add(weekWorkFragment);
            mFragments.add(myWorkFragment);
        }

        mXViewPager.setEnableScroll(true);
        // The limit equals the page count, so pages scrolled away from stay alive and keep their
        // views for later initData calls.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getChildFragmentManager(), mFragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reached on swipes and also when a tab tap changes the page. It resyncs the tab
                // state and then reloads the data of the newly shown page.
                Log.e("ceshi", "onPageSelected: position == " + position);
                setCurrentItem(position);

                initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 加载本页面数据
     */
    public void initData() {
        // The cases follow page order. Any other value of mCurrentTab loads nothing.
        switch (mCurrentTab) {
            case 0:
                dayWorkFragment.initData();
                break;
            case 1:
                weekWorkFragment.initData();
                break;
            case 2:
                myWorkFragment.initData();
                break;
        }

    }

    public void modifyName() {
        // Reloads the daily page for its last picked date and sends the team's current name to the
        // personal page.
        dayWorkFragment.clickDate(dayWorkFragment.currentDate);
        myWorkFragment.modifyName(TeamDataUtil.initance().content.name);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.fragment_checkwork_dayWorkRel, R.id.fragment_checkwork_weekWorkRel,
            R.id.fragment_checkwork_myWorkRel})
    public void onClick(View v) {
        // Each tab area sends its fixed page index to setCurrentItem.
        switch (v.getId()) {
            case R.id.fragment_checkwork_dayWorkRel: {
                setCurrentItem(0);
            }
            break;
            case R.id.fragment_checkwork_weekWorkRel: {
                setCurrentItem(1);
            }
            break;
            case R.id.fragment_checkwork_myWorkRel: {
                setCurrentItem(2);
            }
            break;
        }
    }

    public void setCurrentItem(int position) {
        mCurrentTab = position;
        // Passing false switches off the page-change animation. When the page really changes, the
        // listener above fires and calls back in here and then into initData.
        mXViewPager.setCurrentItem(position, false);
        selectTitleItem();
    }

    /**
     * 选择或者未选中标签
     */
    private void selectTitleItem() {
        // Loops over the pages that exist. With only the day page present, only index 0 is styled.
        for (int i = 0; i < mFragments.size(); i++) {

            if (mCurrentTab == i) {
                titleTexts[i].setTextColor(titleTextColors[0]);
                titleLines[i].setVisibility(View.VISIBLE);
            } else {
                titleTexts[i].setTextColor(titleTextColors[1]);
                titleLines[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public void clickDate(String date) {
        // Picked dates are dropped unless the daily tab is current.
        if (mCurrentTab == 0) {
            dayWorkFragment.clickDate(date);
        }
    }
}
