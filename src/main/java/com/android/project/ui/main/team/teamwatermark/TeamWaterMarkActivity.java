/*
 * Template picker with two tabs, record and brand, shown as fragments in a swipeable pager. The
 * current tab index is held in mCurrentTab, which both page swipes and header taps update, and
 * setCurrentItem then moves the pager and restyles the headers to match. On start the screen
 * resets the shared watermark selection to the new-create content and clears the brand bean. It
 * clears the brand bean again on destroy. The team id from the launching intent is given to both
 * fragments.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.teamwatermark.fragment.BrandWMFragment;
import com.android.project.ui.main.team.teamwatermark.fragment.RecordWMFragment;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.view.WaterMarkItemView;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeamWaterMarkActivity extends BaseActivity implements WaterMarkItemView.clickListener,
        ViewPager.OnPageChangeListener {
    @BindView(R.id.activity_wmlibrary_brandImg)
    public ImageView brandImg;

    @BindView(R.id.activity_wmlibrary_brandText)
    public TextView brandText;

    @BindView(R.id.activity_wmlibrary_recordImg)
    public ImageView recordImg;

    @BindView(R.id.activity_wmlibrary_recordText)
    public TextView recordText;

    public List<BaseFragment> mFragments;
    /**
     * Index into mFragments, titleList and titleLineList at once: 0 is record and 1 is brand, so
     * all three lists must be filled in the same order.
     */
    public int mCurrentTab = 0;
    public List<TextView> titleList;
    public List<ImageView> titleLineList;

    @BindView(R.id.fragment_teamwatermark_viewpage)
    public XViewPager mXViewPager;

    public RecordWMFragment recordWMFragment;
    public BrandWMFragment brandWMFragment;
    public String teamId;

    public static void jump(Context context, String teamId) {
        Intent intent = new Intent(context, TeamWaterMarkActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();

        // Resetting here makes the picker start from a fresh new-create content rather than the
        // selection left by an earlier screen.
        WMTeamDataUtil.instance().setSelectContent(WMTeamDataUtil.instance().getNewCreateContent());
        EngineTeamUtil.setBrandBean(null);

        // getStringExtra returns null when the extra is missing, and that null is passed on to
        // both fragments.
        teamId = getIntent().getStringExtra("teamId");

        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("选择水印模板");

        titleLineList = new ArrayList<>();
        // The adds below are interleaved, but each list ends in record, brand order: lines
        // [recordImg, brandImg], fragments [record, brand], titles [recordText, brandText].
        titleLineList.add(recordImg);

        mFragments = new ArrayList<>();
        recordWMFragment = new RecordWMFragment();
        recordWMFragment.teamId = teamId;
        mFragments.add(recordWMFragment);

        titleLineList.add(brandImg);

        titleList = new ArrayList<>();
        titleList.add(recordText);
        titleList.add(brandText);

        brandWMFragment = new BrandWMFragment();
        brandWMFragment.teamId = teamId;
        mFragments.add(brandWMFragment);

        MyFragmentsAdapter adapter = new MyFragmentsAdapter(
                getSupportFragmentManager(), mFragments);

        // With two fragments the limit is 2, so neither page is destroyed when the user switches
        // tabs.
        mXViewPager.setOffscreenPageLimit(mFragments.size());//设置预加载页面数
        mXViewPager.setEnableScroll(true);
        mXViewPager.setAdapter(adapter);
        mXViewPager.addOnPageChangeListener(this);

        // Applies the initial tab 0 so the record header starts highlighted.
        setCurrentItem();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // A swipe updates the tab index so the header styling follows the page.
        mCurrentTab = i;
        setCurrentItem();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void subBusComming(EventCenter centerBus) {

    }

    @OnClick({ R.id.activity_wmlibrary_recordRel, R.id.activity_wmlibrary_brandRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_wmlibrary_recordRel:
                // Header taps set the index and use the same path as swipes, so the pager and the
                // headers stay in step.
                mCurrentTab = 0;
                setCurrentItem();
                break;

            case R.id.activity_wmlibrary_brandRel:
                mCurrentTab = 1;
                setCurrentItem();
                break;

            default:
                break;
        }
    }

    /**
     * Smoothly moves the pager to mCurrentTab, then colors the matching title blue and shows its
     * underline while graying and hiding the rest; for tab 1, recordText turns gray, recordImg is
     * gone, brandText is blue and brandImg is visible. It does nothing with fewer than two
     * fragments, and the title and line lists need at least as many entries as mFragments.
     */
    private void setCurrentItem() {
        if (mFragments.size() < 2) {
            return;
        }

        mXViewPager.setCurrentItem(mCurrentTab, true);
        for (int index = 0; index < mFragments.size(); index++) {
            TextView title = titleList.get(index);
            ImageView line = titleLineList.get(index);
            if (index == mCurrentTab) {
                title.setTextColor(getResources().getColor(R.color.color_049ef7));
                line.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(getResources().getColor(R.color.color_333333));
                line.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_teamwatermark;
    }

    @Override
    public void click(WaterMarkItemBean bean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the brand bean so it does not carry over into later screens after the picker
        // closes.
        EngineTeamUtil.setBrandBean(null);
    }
}
